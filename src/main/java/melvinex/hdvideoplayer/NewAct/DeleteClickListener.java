/*
 * Asks for confirmation before the album at a given list position is deleted, using an alert whose
 * OK button goes to AlbumDeleteListener and whose CANCEL button goes to DismissListener.
 */
package melvinex.hdvideoplayer.NewAct;

import android.app.AlertDialog;
import android.view.View;

class DeleteClickListener implements View.OnClickListener{

    final VideoAlbumListActivity activity;
    final int position;

    DeleteClickListener(
            VideoAlbumListActivity activity, int position){
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setMessage("All files under these folder will be deleted..");
        alert.setTitle("DELETE");
        // Both button handlers receive this listener, which carries the activity and the album
        // position.
        alert.setPositiveButton("OK", new AlbumDeleteListener(this));
        alert.setNegativeButton("CANCEL", new DismissListener(this));
        alert.show();

    }
}
