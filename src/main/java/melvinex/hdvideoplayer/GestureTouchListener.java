package melvinex.hdvideoplayer;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns swipes and taps on the video into PlayerControls calls: left play(), right pause(), up
 * stop(), down next(), and a single tap previous().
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
        controls.previous();
        return true;
    }

    @Override
    public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
        float dx = end.getX() - start.getX();
        float dy = end.getY() - start.getY();
        if (Math.abs(dx) >= Math.abs(dy)) {
            if (dx <= -SWIPE_DISTANCE) {
                controls.play();
            } else if (dx >= SWIPE_DISTANCE) {
                controls.pause();
            }
        } else if (dy <= -SWIPE_DISTANCE) {
            controls.stop();
        } else if (dy >= SWIPE_DISTANCE) {
            controls.next();
        }
        return true;
    }
}
