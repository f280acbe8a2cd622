/*
 * A dialog button handler that dismisses its dialog and does nothing else. It stores the
 * DeleteClickListener it was given in holder.
 */
package melvinex.hdvideoplayer.NewAct;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
    final DeleteClickListener holder;

    DismissListener(DeleteClickListener deleteClickListener) {
        this.holder = deleteClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

    }
}
