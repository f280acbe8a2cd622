/*
 * Click handler that runs the player's onBackPressed when tapped, whichever view it was attached
 * to.
 */
package melvinex.hdvideoplayer;

import android.view.View;

class BackPressListener implements View.OnClickListener {

    final Last_VideoView videoView;

    BackPressListener(Last_VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View view) {
        videoView.onBackPressed();
    }
}
