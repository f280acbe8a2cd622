package melvinex.hdvideoplayer;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes every touch on the volume bar, which only shows the volume.
 */
class ConsumeTouchListener implements View.OnTouchListener {

    final Last_VideoView videoView;

    ConsumeTouchListener(Last_VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
