/*
 * Click listener that shows the player's top panel at once, with no animation and no change to
 * PlayerState.counter.
 */
package melvinex.hdvideoplayer;

import android.view.View;

class ShowTopClickListener implements View.OnClickListener {

    final Last_VideoView videoActivity;

    ShowTopClickListener(Last_VideoView videoActivity) {
        this.videoActivity = videoActivity;
    }

    @Override
    public void onClick(View v) {
        videoActivity.topLayout.setVisibility(View.VISIBLE);
    }
}
