/*
 * Deletes the album chosen through a DeleteClickListener and refreshes the album screen. The
 * folder at videoAlbums[holder.position] is removed from disk with deleteRecursively, and an
 * AlbumLoadTask rebuilds the list. Selection mode is turned off and both action bars are hidden.
 * The media scanner is then run on the removed path, and its AlbumRemoveScanListener reloads the
 * list again once the scan ends.
 */
package melvinex.hdvideoplayer.NewAct;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.util.Log;
import android.view.View;

import java.io.File;

class AlbumDeleteListener implements DialogInterface.OnClickListener {
    final DeleteClickListener holder;
    AlbumDeleteListener(DeleteClickListener deleteClickListener) {
        this.holder = deleteClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The path is read before the reload replaces activity.videoAlbums, so holder.position
        // still points into the list the user saw.
        String path = holder.activity.videoAlbums.get(holder.position).path;
        Log.i("vx", "onClick: " + path);
        File file = new File(path);
        holder.activity.deleteRecursively(file);

        // This reload starts before the media store knows about the deletion. AlbumLoadTask drops
        // albums whose folder is gone from disk, so the deleted album does not come back.
        AlbumLoadTask albumLoadTask = new AlbumLoadTask(holder.activity);

        albumLoadTask.execute(new String[0]);
        VideoAlbumListActivity.selectionMode=false;
        holder.activity.topLayout.setVisibility(View.GONE);
        holder.activity.bottomLayout.setVisibility(View.GONE);
        holder.activity.enableLongClick();

        // Scanning a path that no longer exists lets the media store catch up with the deletion.
        MediaScannerConnection.scanFile(
            holder.activity,
            new String[]{path},
            null,
            new AlbumRemoveScanListener(this));
    }
}
