/*
 * Locks the player screen. It slides the bottom and top control bars with their animations,
 * flipping each bar's visibility, then shows the unlock button. It also sets PlayerState.lockState
 * so that taps no longer toggle controls. UnlockScreenListener reverses each of these steps.
 */
package melvinex.hdvideoplayer;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class LockScreenListener implements View.OnClickListener{

	final Last_VideoView videoView;
	LockScreenListener(Last_VideoView videoView){
		this.videoView=videoView;
	}
	@Override
	public void onClick(View arg0) {
		
		Animation slideUpAnimation = AnimationUtils.loadAnimation(videoView.getApplicationContext(), R.anim.slide_down);
		videoView.bottomLayout.startAnimation(slideUpAnimation);
		if(videoView.bottomLayout.getVisibility()==View.VISIBLE){
			videoView.bottomLayout.setVisibility(View.GONE);

  }
  else {
	  videoView.bottomLayout.setVisibility(View.VISIBLE);

  }
		
	
	
		Animation Animation = AnimationUtils.loadAnimation(videoView.getApplicationContext(), R.anim.top_slide_up);
		videoView.topLayout.startAnimation(Animation);
		if(videoView.topLayout.getVisibility()==View.VISIBLE){
			videoView.topLayout.setVisibility(View.GONE);

  }
  else {
	  videoView.topLayout.setVisibility(View.VISIBLE);

  }
		// Shown so the user has a control for UnlockScreenListener, which hides it again.
		videoView.unlockScreen.setVisibility(View.VISIBLE); 
		// The value 55 makes HideOverlayListener skip toggleControls until UnlockScreenListener
		// resets it.
		PlayerState.lockState=55;
	
	}

}
