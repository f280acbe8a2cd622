/*
 * Callback run when the media scanner finishes the new path of a renamed video. It reloads the
 * gallery by starting a LoadVideosTask on the activity reached through parent.parent.
 */
package melvinex.hdvideoplayer.NewAct;

import android.media.MediaScannerConnection;
import android.net.Uri;

class RenameScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final VideoRenameConfirmListener parent;
    RenameScanListener(VideoRenameConfirmListener parent) {
        this.parent = parent;
    }
    @Override
    public void onScanCompleted(String p1, Uri p2)
    {
        new LoadVideosTask(parent.parent.activity).execute(new String[0]);
    }
}
