/*
 * Handles the OK button of the video delete dialog. It deletes the file at
 * VideoGalleryActivity.videos[position], leaves selection mode, hides both control layouts and
 * turns long press back on. It starts two LoadVideosTask reloads, then asks the media scanner to
 * scan the deleted path. DeleteScanListener starts a third reload when that scan ends.
 */
package melvinex.hdvideoplayer.NewAct;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.util.Log;
import android.view.View;

import java.io.File;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final VideoDeleteClickListener parent;

    DeleteConfirmListener(VideoDeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface p1, int p2)
    {
        // The path is read before any reload starts, so parent.position still matches the list the
        // user tapped.
        String path =VideoGalleryActivity.videos.get(parent.position).path;
        Log.i("vx", "onClick: " + path);
        File file = new File(path);
        parent.activity.deleteRecursively(file);

        LoadVideosTask videoLoadTask = new LoadVideosTask(parent.activity);

        videoLoadTask.execute(new String[0]);
        VideoGalleryActivity.selectionMode=false;
        parent.activity.controlsLayout.setVisibility(View.GONE);
        parent.activity.secondaryControlsLayout.setVisibility(View.GONE);
        parent.activity.enableLongClick();

        LoadVideosTask loadVideosTask=new LoadVideosTask(parent.activity);
        loadVideosTask.execute(new String[0]);

        // The scan lets the media store catch up with the removed file, which the callback's
        // reload then reflects.
        MediaScannerConnection.scanFile(
            parent.activity,
            new String[]{path},
            null,
            new DeleteScanListener(this));


    }
}
