/*
 * Closes the rename dialog on CANCEL and leaves every file untouched, keeping the rename listener
 * that built the dialog as parent.
 */
package melvinex.hdvideoplayer.NewAct;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final RenameClickListener parent;

    CancelDialogListener(RenameClickListener renameClickListener){
        parent = renameClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        dialogInterface.dismiss();
    }
}
