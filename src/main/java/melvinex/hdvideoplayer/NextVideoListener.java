/*
 * Click handler that asks the player for its next video through playNext, whatever view was
 * tapped.
 */
package melvinex.hdvideoplayer;

import android.view.View;

class NextVideoListener implements View.OnClickListener {

    final Last_VideoView videoView;

    NextVideoListener(Last_VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View view) {
        videoView.playNext();
    }
}
