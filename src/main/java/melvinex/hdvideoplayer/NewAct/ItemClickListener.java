/*
 * Opens the player for a tapped gallery row unless selection mode is on. It sends the row position
 * and file path as extras, then shows an interstitial ad if one has loaded.
 */
package melvinex.hdvideoplayer.NewAct;

import android.content.Intent;
import android.view.View;

import melvinex.hdvideoplayer.Last_VideoView;
import melvinex.hdvideoplayer.PlayerState;

class ItemClickListener implements View.OnClickListener{

    final VideoGalleryAdapter adapter;
    final int position;

    ItemClickListener(VideoGalleryAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        if(!adapter.gallery.selectionMode) {
            try {
                Intent intent = new Intent(adapter.gallery,
                        Last_VideoView.class);
                intent.putExtra("songpostion", position);
                // Resets the shared player state so playback starts at the beginning rather than
                // resuming an earlier position, and records this row as the last video.
                PlayerState.resumePosition = 0;
                PlayerState.resumeRequested = false;
                PlayerState.lastVideoIndex = position;

                intent.putExtra("videofilename", adapter.gallery.videos.get(position).path);

                adapter.gallery.startActivity(intent);
                adapter.gallery.showAd();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
