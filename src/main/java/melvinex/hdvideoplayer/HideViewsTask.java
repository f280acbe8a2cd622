/*
 * A Runnable that hides the player's volume seek bar and, when it is showing, the scale text.
 */
package melvinex.hdvideoplayer;

import android.view.View;

class HideViewsTask implements Runnable{
	final Last_VideoView videoView;
	HideViewsTask(Last_VideoView videoView){
		this.videoView=videoView;
	}
	@Override
	public void run() {
		// Hidden whether or not it was showing; setting GONE on an already hidden view has no
		// effect.
		videoView.volumeSeekBar.setVisibility(View.GONE);
	if(videoView.scaleText.getVisibility()==View.VISIBLE){
		videoView.scaleText.setVisibility(View.GONE);
		videoView.volumeSeekBar.setVisibility(View.GONE);
	}
	if(videoView.volumeSeekBar.getVisibility()==View.VISIBLE){
		videoView.volumeSeekBar.setVisibility(View.GONE);
	}
	
  }	
}
