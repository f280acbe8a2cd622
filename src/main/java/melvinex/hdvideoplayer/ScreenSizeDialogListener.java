/*
 * One object is both the button's listener and the dialog's choice listener. Tapping an item
 * applies that size at once and closes the dialog, with no OK button.
 */
package melvinex.hdvideoplayer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * Offers the four screen sizes, with the one in screenMode checked, and applies the choice.
 */
class ScreenSizeDialogListener implements View.OnClickListener, DialogInterface.OnClickListener {

    final Last_VideoView videoView;

    ScreenSizeDialogListener(Last_VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View view) {
        final CharSequence[] sizes = {"Small", "Medium", "Large", "Full screen"};
        // screenMode is used as the checked index, so it should stay within 0 to 3.
        new AlertDialog.Builder(videoView).setTitle("Screen size")
                .setSingleChoiceItems(sizes, videoView.screenMode, this).show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // screenMode is stored before resizing, so the next dialog checks this choice. Index 3,
        // Full screen, falls through to the last branch.
        videoView.screenMode = which;
        if (which == 0) {
            videoView.setSmallSize();
        } else if (which == 1) {
            videoView.setMediumSize();
        } else if (which == 2) {
            videoView.setLargeSize();
        } else {
            videoView.setFullScreenSize();
        }
        dialog.dismiss();
    }
}
