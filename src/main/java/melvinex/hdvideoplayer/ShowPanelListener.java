/*
 * Click handler that shows the player's bottom control bar; it never hides it, unlike the toggles
 * in the lock listeners.
 */
package melvinex.hdvideoplayer;

import android.view.View;

class ShowPanelListener implements View.OnClickListener{
  final Last_VideoView videoView;
  ShowPanelListener(Last_VideoView videoView){
	  this.videoView=videoView;
  }
	@Override
	public void onClick(View arg0) {
	
		videoView.bottomLayout.setVisibility(View.VISIBLE);

		
		
	}

}
