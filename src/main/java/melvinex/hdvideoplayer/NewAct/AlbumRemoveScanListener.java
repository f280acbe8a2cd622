package melvinex.hdvideoplayer.NewAct;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

class AlbumRemoveScanListener implements MediaScannerConnection.OnScanCompletedListener {

    final AlbumDeleteListener deleteListener;
    AlbumRemoveScanListener(AlbumDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public void onScanCompleted(String p1, Uri p2)
    {
        Log.i("xxxxx", "deleted ");
        Log.i("xxxxx", "onScanCompleted:before "+deleteListener.holder.activity.videoAlbums.size());
        // Runs after the scan of the deleted folder ends and rebuilds the list from the media
        // store, which no longer holds the deleted album.
        AlbumLoadTask albumLoadTask = new AlbumLoadTask(deleteListener.holder.activity);
        albumLoadTask.execute(new String[0]);
        Log.i("xxxxx", "onScanCompleted:after "+deleteListener.holder.activity.videoAlbums.size());
    }
}
