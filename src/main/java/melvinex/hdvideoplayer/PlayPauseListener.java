package melvinex.hdvideoplayer;

import android.view.View;

/**
 * Toggles playback. The button shows play while paused and pause while playing. playState 1 tells
 * ProgressUpdateTask that the user paused, so it stops polling instead of rewinding.
 */
class PlayPauseListener implements View.OnClickListener {

    final Last_VideoView videoView;

    PlayPauseListener(Last_VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View button) {
        if (videoView.videoView.isPlaying()) {
            videoView.videoView.pause();
            PlayerState.playState = 1;
            button.setBackgroundResource(R.drawable.play);
        } else {
            videoView.videoView.start();
            PlayerState.playState = 0;
            button.setBackgroundResource(R.drawable.pause);
            videoView.seekBar.removeCallbacks(videoView.seekUpdater);
            videoView.seekBar.post(videoView.seekUpdater);
        }
    }
}
