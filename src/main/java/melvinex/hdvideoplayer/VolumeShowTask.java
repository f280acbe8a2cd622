package melvinex.hdvideoplayer;

import android.media.AudioManager;
import android.os.AsyncTask;
import android.view.View;

/**
 * Shows the volume bar with the music stream's current volume out of maxVolume, and hides it
 * again two seconds later through scaleHider.
 */
class VolumeShowTask extends AsyncTask<Void, Void, Void> {

    final Last_VideoView videoView;

    VolumeShowTask(Last_VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        videoView.maxVolume = videoView.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        videoView.volume = videoView.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        videoView.volumeSeekBar.setMax(videoView.maxVolume);
        videoView.volumeSeekBar.setProgress(videoView.volume);
        videoView.volumeSeekBar.setVisibility(View.VISIBLE);
        videoView.volumeSeekBar.removeCallbacks(videoView.scaleHider);
        videoView.volumeSeekBar.postDelayed(videoView.scaleHider, 2000);
    }
}
