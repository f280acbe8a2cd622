package melvinex.hdvideoplayer;

import android.view.View;

class SeekForwardListener implements View.OnClickListener {

    final Last_VideoView videoView;

    SeekForwardListener(Last_VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View view) {
        videoView.playNext();
    }
}
