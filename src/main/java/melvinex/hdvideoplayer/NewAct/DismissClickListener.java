/*
 * Closes whichever dialog it is attached to and does nothing else, holding the
 * VideoDeleteClickListener given to its constructor as parent.
 */
package melvinex.hdvideoplayer.NewAct;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

    final VideoDeleteClickListener parent;

    DismissClickListener(VideoDeleteClickListener deleteClickListener){
        parent = deleteClickListener;

    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        dialogInterface.dismiss();
    }
}
