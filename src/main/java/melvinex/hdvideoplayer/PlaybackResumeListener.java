/*
 * Prepared-media callback with the same steps as PlaybackBeginListener: it flips play or pause,
 * fits the view to full screen, sizes the seek bar and end time to the duration, and starts
 * progress updates.
 */
package melvinex.hdvideoplayer;

import android.media.MediaPlayer;

class PlaybackResumeListener implements MediaPlayer.OnPreparedListener {
	final Last_VideoView videoView;
	PlaybackResumeListener(Last_VideoView videoView){
		this.videoView=videoView;
	}
	@Override
	public void onPrepared(MediaPlayer arg0) {
		if(videoView.videoView.isPlaying()){
			videoView.videoView.pause(); 
	    }
		else{
		    videoView.videoView.start();
		}
	
		videoView.setFullScreenSize();
		videoView.seekBar.setMax(videoView.videoView.getDuration());
		videoView.endTime.setText(Last_VideoView.formatTime(videoView.videoView.getDuration(), true));
		// Posting on the seek bar runs seekUpdater on the UI thread after 1000 ms, giving the
		// first progress tick.
		videoView.seekBar.postDelayed(videoView.seekUpdater, 1000);
	
		
	}
}
