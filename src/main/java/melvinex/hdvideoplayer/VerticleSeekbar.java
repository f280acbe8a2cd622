/*
 * SeekBar turned on its side. Measuring swaps the width and height specs and the result,
 * onSizeChanged swaps them back for the base class, and drawing rotates the canvas a quarter turn
 * counterclockwise. Touches set progress from the Y position, with the top edge giving the
 * maximum. Each progress change repeats the size update so the base class redraws with the swapped
 * geometry.
 */
package melvinex.hdvideoplayer;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class VerticleSeekbar extends SeekBar {
    public VerticleSeekbar(Context context, AttributeSet attrs,
                         int defStyle) {
        super(context, attrs, defStyle);
    }

    public VerticleSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticleSeekbar(Context context) {
        super(context);
    }
 
    // Draw the horizontal bar rotated so it runs bottom to top
    protected void onDraw(Canvas c) {
        // After rotating by -90 degrees, the content lies above the view; shifting by the height
        // brings it back into bounds.
        c.rotate(-90);
        c.translate(-getHeight(), 0);

        super.onDraw(c);
    }

 
    protected synchronized void onMeasure(int widthMeasureSpec,
                                          int heightMeasureSpec) {
        // Measuring with the specs swapped and then swapping the result makes the base class lay
        // itself out as if horizontal.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }
 
    protected void onSizeChanged(int h, int w, int oldh, int oldw) {
        // Parameter names are swapped, so the base class receives the height as its width.
        super.onSizeChanged(w, h, oldw, oldh);
    }
 
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Example: max 15, height 300, touch at y 100: 15 * 100 / 300 = 5, so progress is
                // 10. A touch at y 0 gives 15, and one at the bottom gives 0.
                setProgress(getMax()
                        - (int) (getMax() * event.getY() / getHeight()));
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                break;

            case MotionEvent.ACTION_CANCEL:
                break;

        }
        // Every event is consumed while enabled, including cancel, which changes nothing.
        return true;
    }
 
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }
}
