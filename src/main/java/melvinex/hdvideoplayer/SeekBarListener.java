/*
 * Seeks the video to wherever the user drags the seek bar.
 */
package melvinex.hdvideoplayer;

import android.widget.SeekBar;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener{
    final Last_VideoView videoView;
    SeekBarListener(Last_VideoView videoView){
    	this.videoView=videoView;
    }
	@Override
	public void onProgressChanged(SeekBar arg0, int progress, boolean fromUser) {
		// Updates made by ProgressUpdateTask come with fromUser false and are skipped, so each
		// tick does not cause a seek.
		if (fromUser) {
	videoView.videoView.seekTo(progress);
}		
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		
	}



}
