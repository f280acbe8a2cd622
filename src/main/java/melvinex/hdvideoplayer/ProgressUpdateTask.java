/*
 * A progress tick: it copies the current position into the seek bar and start-time label, reposts
 * seekUpdater after one second while playing, and hides the volume bar and scale text on every
 * run.
 */
package melvinex.hdvideoplayer;

import android.view.View;

class ProgressUpdateTask implements Runnable {
	final Last_VideoView videoView;
	ProgressUpdateTask(Last_VideoView videoView){
		this.videoView=videoView;
	}
	@Override
	public void run() {
		if (videoView.seekBar != null) {
	videoView.seekBar.setProgress(videoView.videoView.getCurrentPosition());
	videoView.startTime.setText(Last_VideoView.formatTime(videoView.videoView.getCurrentPosition(), true));
        }
		if(videoView.videoView.isPlaying()){
	        videoView.seekBar.postDelayed(videoView.seekUpdater, 1000);
		}
		else if(PlayerState.playState==1){
		}	
		else { 
		videoView.videoView.seekTo(0);
	        videoView.seekBar.postDelayed(videoView.seekUpdater, 1000);
		}
			videoView.volumeSeekBar.setVisibility(View.GONE);
			videoView.scaleText.setVisibility(View.GONE);
	}
}
