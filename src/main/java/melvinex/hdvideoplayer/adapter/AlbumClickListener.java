/*
 * Opens the gallery screen for a tapped album, unless the list activity's static selectionMode
 * flag is set, in which case the tap does nothing.
 */
package melvinex.hdvideoplayer.adapter;

import android.content.Intent;
import android.view.View;

import melvinex.hdvideoplayer.NewAct.VideoAlbumListActivity;
import melvinex.hdvideoplayer.NewAct.VideoGalleryActivity;
import melvinex.hdvideoplayer.model.VideoAlbum;

class AlbumClickListener implements View.OnClickListener {
    final AlbumAdapter adapter;

    AlbumClickListener(AlbumAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (!VideoAlbumListActivity.selectionMode) {
            VideoAlbum album = (VideoAlbum) v.getTag();
            Intent intent = new Intent(adapter.activity, VideoGalleryActivity.class);
            intent.putExtra("album", album);
            // The album is passed as a Serializable extra under "album", and the result returns to
            // the adapter's activity with request code 5656.
            adapter.activity.startActivityForResult(intent, 5656);
            adapter.showAd();
        }
    }
}
