/*
 * On prepare, it records the video's pixel size, which the properties dialog reads, and starts
 * playback unless PlayerState.resumeRequested is set. Like the other prepared listeners, it then
 * sets the seek bar range and end time and queues the first progress update.
 */
package melvinex.hdvideoplayer;

import android.media.MediaPlayer;

class VideoSizePreparedListener implements MediaPlayer.OnPreparedListener {

	final Last_VideoView videoView;
	VideoSizePreparedListener(Last_VideoView videoView){
		this.videoView=videoView;
	}
	@Override
	public void onPrepared(MediaPlayer mp) {
	if(videoView.videoView.isPlaying()){
		videoView.videoView.pause(); 
	}
	else{
		videoView.videoWidth = mp.getVideoWidth();
		videoView.videoHeight = mp.getVideoHeight();
		PlayerState.counter=1;
		// When a resume was requested, the video stays prepared but not started.
		if(!PlayerState.resumeRequested){
			videoView.videoView.start();	
		}
		System.out.println("FFFFFFFFF");
	}
	videoView.seekBar.setMax(videoView.videoView.getDuration());
	videoView.endTime.setText(Last_VideoView.formatTime(videoView.videoView.getDuration(), true));
    videoView.seekBar.postDelayed(videoView.seekUpdater, 1000);

	}
}
