/*
 * Rename action for one gallery video. It builds a dialog around an EditText, and
 * VideoRenameConfirmListener later reads that same EditText and this listener's position to rename
 * the file.
 */
package melvinex.hdvideoplayer.NewAct;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

class VideoRenameClickListener implements View.OnClickListener
{
    final VideoGalleryActivity activity;

    final int position;
    VideoRenameClickListener(VideoGalleryActivity activity, int position)
    {
        this.activity=activity;
        this.position=position;
    }

    @Override
    public void onClick(View p1)
    {
            // Opens a rename prompt prefilled with the current title, all text selected so typing
            // replaces it. OK passes the EditText to VideoRenameConfirmListener.
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
            // This single field is both shown in the dialog and handed to the confirm listener,
            // which reads its text only when OK is pressed.
            final EditText input=new EditText(activity);
            dialogBuilder.setMessage("Rename to");

            // The title comes from the static videos list as it stands at click time, not from the
            // row's view.
            input.setText(VideoGalleryActivity.videos.get(position).title);
            input.setSelectAllOnFocus(true);

            dialogBuilder.setView(input);
            dialogBuilder.setPositiveButton("OK", new VideoRenameConfirmListener(this,input));
            dialogBuilder.setNegativeButton("CANCEL",new CancelClickListener(this));
            dialogBuilder.show();
        }
}
