package melvinex.hdvideoplayer;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns swipes and taps on the video into PlayerControls calls: left seekBackward(), right
 * seekForward(), up volumeUp(), down volumeDown(), and a single tap toggleControlsIfUnlocked().
 */
class GestureTouchListener extends GestureDetector.SimpleOnGestureListener implements
        View.OnTouchListener {

    // A swipe must travel this far, in pixels, along its main direction.
    private static final int SWIPE_DISTANCE = 100;

    final PlayerControls controls;
    private final GestureDetector gestureDetector;

    GestureTouchListener(Context context, PlayerControls controls) {
        this.controls = controls;
        gestureDetector = new GestureDetector(context, this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        controls.toggleControlsIfUnlocked();
        return true;
    }

    @Override
    public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
        float dx = end.getX() - start.getX();
        float dy = end.getY() - start.getY();
        if (Math.abs(dx) >= Math.abs(dy)) {
            if (dx <= -SWIPE_DISTANCE) {
                controls.seekBackward();
            } else if (dx >= SWIPE_DISTANCE) {
                controls.seekForward();
            }
        } else if (dy <= -SWIPE_DISTANCE) {
            controls.volumeUp();
        } else if (dy >= SWIPE_DISTANCE) {
            controls.volumeDown();
        }
        return true;
    }
}
