/*
 * VideoView whose measured size is whatever setVideoSize last set, 800 by 300 pixels until the
 * first call, whatever the parent allows. setVideoSize also fixes the surface buffer to the same
 * size and requests a new layout, so the change takes effect on the next pass.
 */
package melvinex.hdvideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class CustomVideoView extends VideoView {

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVideoView(Context context) {
        super(context);
    }

    int videoWidth = 800;
    int videoHeight = 300;

    public void setVideoSize(int width, int height) {
        videoHeight = height;
        videoWidth = width;
        getHolder().setFixedSize(width, height);
        this.requestLayout();
        this.invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(videoWidth, videoHeight);
    }

}
