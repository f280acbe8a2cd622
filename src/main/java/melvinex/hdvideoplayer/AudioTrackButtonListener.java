/*
 * Shows a single-choice dialog of two audio options over the player activity, with the option at
 * index videoView.audioTrack already checked; AudioTrackSelectListener applies the user's choice.
 */
package melvinex.hdvideoplayer;

import android.app.AlertDialog;
import android.view.View;

class AudioTrackButtonListener implements View.OnClickListener{
final Last_VideoView videoView;
AudioTrackButtonListener(Last_VideoView videoView){
	this.videoView=videoView;
}
@Override
public void onClick(View arg0) {
	final CharSequence[] items={"Audio track #1 -English","Disable"};
	AlertDialog.Builder builder = new AlertDialog.Builder(videoView);
	builder.setTitle("Select audio track");
	builder.setSingleChoiceItems( items, -1, new AudioTrackSelectListener(this,items));  
	final AlertDialog audioalert = builder.create();   
	audioalert.show();	
	// Restores the previous choice as checked, since the -1 passed above leaves nothing checked.
	audioalert.getListView().setItemChecked(videoView.audioTrack, true);
	
}
}
