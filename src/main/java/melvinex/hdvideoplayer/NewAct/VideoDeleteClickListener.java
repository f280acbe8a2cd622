/*
 * Per-item click handler in the video gallery that asks before deleting the video at position. OK
 * hands off to DeleteConfirmListener, which deletes the file and reloads. CANCEL goes to
 * DismissClickListener.
 */
package melvinex.hdvideoplayer.NewAct;

import android.app.AlertDialog;
import android.view.View;

class VideoDeleteClickListener implements View.OnClickListener
{
    final VideoGalleryActivity activity;

    final int position;

    VideoDeleteClickListener(VideoGalleryActivity activity, int position)
    {
        this.activity=activity;
        this.position=position;
    }
    @Override
    public void onClick(View p1)
    {
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
            // set message
            alertDialogBuilder
                .setMessage("This video will be deleted..");
            alertDialogBuilder.setTitle("DELETE");
            // The listener gets this object so that it can read activity and position when OK is
            // pressed.
            alertDialogBuilder.setPositiveButton("OK", new DeleteConfirmListener(this));
            alertDialogBuilder.setNegativeButton("CANCEL", new DismissClickListener(this));
            // show() returns at once, and the deletion runs only from the OK callback.
            alertDialogBuilder.show();
        }
}
