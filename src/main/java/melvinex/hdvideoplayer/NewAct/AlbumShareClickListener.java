/*
 * Share button of an album row. It sends the album's stored path as a video stream through the
 * system chooser, so the user picks the receiving app.
 */
package melvinex.hdvideoplayer.NewAct;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class AlbumShareClickListener implements View.OnClickListener {
    final int position;
    final VideoAlbumListActivity activity;
    AlbumShareClickListener(VideoAlbumListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // position is fixed when the listener is built, but videoAlbums is read at click time.
        String path = activity.videoAlbums.get(position).path;
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The stored path is parsed directly into the URI that receivers read as EXTRA_STREAM.
        Uri uri = Uri.parse(path);
        shareIntent.setType("video/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // The chooser is shown even when only one app can take the video.
        activity.startActivity(Intent.createChooser(shareIntent, "Share video using"));
    }
}
