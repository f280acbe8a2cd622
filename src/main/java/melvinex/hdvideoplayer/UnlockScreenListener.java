/*
 * Reverses LockScreenListener. It hides the unlock button, slides the bottom and top bars with the
 * opposite animations while flipping each bar's visibility, and clears PlayerState.lockState so
 * HideOverlayListener toggles the controls again.
 */
package melvinex.hdvideoplayer;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class UnlockScreenListener implements View.OnClickListener{

	final Last_VideoView videoView;
	UnlockScreenListener(Last_VideoView videoView){
		this.videoView=videoView;
	}
	@Override
	public void onClick(View arg0) {
		


		videoView.unlockScreen.setVisibility(View.GONE);
		Animation slideUpAnimation = AnimationUtils.loadAnimation(videoView.getApplicationContext(), R.anim.slide_up);
	  videoView.bottomLayout.startAnimation(slideUpAnimation);
	  if(videoView.bottomLayout.getVisibility()==View.VISIBLE){
		  videoView.bottomLayout.setVisibility(View.GONE);

  }
  else {
	  videoView.bottomLayout.setVisibility(View.VISIBLE);

  }
	  Animation Animation = AnimationUtils.loadAnimation(videoView.getApplicationContext(), R.anim.top_slide_down);
	videoView.topLayout.startAnimation(Animation);
	if(videoView.topLayout.getVisibility()==View.VISIBLE){
		videoView.topLayout.setVisibility(View.GONE);

}
else {
  videoView.topLayout.setVisibility(View.VISIBLE);

}
		PlayerState.lockState=0;
		// counter goes back to 1, the same value VideoSizePreparedListener sets after preparing
		// media.
		PlayerState.counter=1;
	
	
	}

}
