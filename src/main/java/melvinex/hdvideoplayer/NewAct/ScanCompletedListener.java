/*
 * Once the media scanner finishes with the renamed folder, starts AlbumLoadTask on the album list
 * activity, which it reaches through the confirm listener and that listener's rename listener.
 */
package melvinex.hdvideoplayer.NewAct;

import android.media.MediaScannerConnection;
import android.net.Uri;

class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    final RenameConfirmListener parent;

    ScanCompletedListener(RenameConfirmListener renameConfirmListener){
        parent = renameConfirmListener;

    }
    @Override
    public void onScanCompleted(String s, Uri uri) {

        new AlbumLoadTask(parent.parent.activity).execute(new String[0]);
    }
}
