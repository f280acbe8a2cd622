/*
 * Callback run when the media scanner finishes the path deleted by DeleteConfirmListener. It logs
 * the static video list size and then reloads the gallery through parent.parent.activity.
 */
package melvinex.hdvideoplayer.NewAct;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

class DeleteScanListener implements MediaScannerConnection.OnScanCompletedListener {

    final DeleteConfirmListener parent;
    DeleteScanListener(DeleteConfirmListener parent) {
        this.parent = parent;
    }
    @Override
    public void onScanCompleted(String p1, Uri p2)
    {
        Log.i("xxxxx", "deleted ");
        Log.i("xxxxx", "onScanCompleted:before "+VideoGalleryActivity.videos.size());
        // Both logs run before the new task starts, so they print the same size.
        Log.i("xxxxx", "onScanCompleted:after "+VideoGalleryActivity.videos.size());
        new LoadVideosTask(parent.parent.activity).execute(new String[0]);
    }
}
