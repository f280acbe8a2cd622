/*
 * Opens a rename dialog for the album at a given position, prefilled with its current title and
 * fully selected so that typing replaces it. OK goes to RenameConfirmListener together with the
 * text field, and CANCEL goes to CancelDialogListener.
 */
package melvinex.hdvideoplayer.NewAct;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

class RenameClickListener implements View.OnClickListener {

    final VideoAlbumListActivity activity;
    final int position;

    RenameClickListener(VideoAlbumListActivity activity, int position){
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        AlertDialog.Builder editDialog = new AlertDialog.Builder(activity);
        final EditText input = new EditText(activity);

        editDialog.setMessage("Rename to");
        input.setText(activity.videoAlbums.get(position).title);
        input.setSelectAllOnFocus(true);

        editDialog.setView(input);
        // The EditText is handed over so that the confirm handler reads the typed name when OK is
        // pressed.
        editDialog.setPositiveButton("OK", new RenameConfirmListener(this, input));
        editDialog.setNegativeButton("CANCEL", new CancelDialogListener(this));
        editDialog.show();

    }
}
