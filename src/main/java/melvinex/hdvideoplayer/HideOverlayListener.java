package melvinex.hdvideoplayer;

import android.view.View;

/**
 * Hides the top bar and toggles controls, except while LockScreenListener's 55 flag is set.
 */
class HideOverlayListener implements View.OnClickListener{

	final Last_VideoView videoView;
	HideOverlayListener(Last_VideoView videoView){
		this.videoView=videoView;
	}
	@Override
	public void onClick(View arg0) {
		
		videoView.topLayout.setVisibility(View.GONE);
if(PlayerState.lockState!=55){
	videoView.toggleControls();
}
	}

}
