/*
 * A dialog button handler that only dismisses the dialog it was pressed in. It keeps the
 * VideoRenameClickListener it was created with.
 */
package melvinex.hdvideoplayer.NewAct;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener
{
    final VideoRenameClickListener parent;
    CancelClickListener(VideoRenameClickListener parent) {
    this.parent = parent;
}
    @Override
    public void onClick(DialogInterface p1, int p2)
    {
        p1.dismiss();
    }

}
