package melvinex.hdvideoplayer;

import android.os.AsyncTask;
import android.view.View;

/**
 * Moves playback back by a fixed step, never before the start, and shows the new time in
 * scaleText until scaleHider hides it again.
 */
class BackwardSeekTask extends AsyncTask<String, Void, Void> {

    static final int STEP_MS = 10000;

    final Last_VideoView videoView;
    private final int step;

    BackwardSeekTask(Last_VideoView videoView) {
        this(videoView, -STEP_MS);
    }

    BackwardSeekTask(Last_VideoView videoView, int step) {
        this.videoView = videoView;
        this.step = step;
    }

    @Override
    protected Void doInBackground(String... params) {
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        int position = Math.max(0, videoView.videoView.getCurrentPosition() + step);
        int duration = videoView.videoView.getDuration();
        // The duration is unknown (-1) until the video is prepared.
        if (duration > 0) {
            position = Math.min(position, duration);
        }
        videoView.videoView.seekTo(position);
        videoView.scaleText.setText(Last_VideoView.formatTime(position, true));
        videoView.scaleText.setVisibility(View.VISIBLE);
        videoView.scaleText.removeCallbacks(videoView.scaleHider);
        videoView.scaleText.postDelayed(videoView.scaleHider, 2000);
    }
}
