/*
 * Prepared listener used when next wraps to the first video. It starts playback if the view is not
 * playing and pauses it otherwise, then resizes the view to full screen. It sets the seek bar
 * maximum to the duration in milliseconds, shows the padded total time, and starts seekUpdater
 * after one second.
 */
package melvinex.hdvideoplayer;

import android.media.MediaPlayer;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    final Last_VideoView videoActivity;

    VideoPreparedListener(Last_VideoView videoActivity) {
        this.videoActivity = videoActivity;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        if (videoActivity.videoView.isPlaying()) {
            videoActivity.videoView.pause();
        } else {
            videoActivity.videoView.start();
        }
        videoActivity.setFullScreenSize();


        videoActivity.seekBar.setMax(videoActivity.videoView.getDuration());
        videoActivity.endTime.setText(Last_VideoView.formatTime(
                videoActivity.videoView.getDuration(), true));
        videoActivity.seekBar.postDelayed(videoActivity.seekUpdater, 1000);

    }
}
