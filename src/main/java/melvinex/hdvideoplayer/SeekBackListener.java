package melvinex.hdvideoplayer;

import android.view.View;

class SeekBackListener implements View.OnClickListener {

    final Last_VideoView videoView;

    SeekBackListener(Last_VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View view) {
        videoView.playPrevious();
    }
}
