/*
 * Click handler that asks the player to go back one video through playPrevious, ignoring the
 * tapped view.
 */
package melvinex.hdvideoplayer;

import android.view.View;

class PreviousVideoListener implements View.OnClickListener {

    final Last_VideoView videoView;

    PreviousVideoListener(Last_VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View view) {
        videoView.playPrevious();
    }
}
