/*
 * Applies a choice from the audio track dialog. It stores the picked index in the player's
 * audioTrack field, so the next dialog opens with that index checked. It then unmutes or mutes the
 * music stream and closes the dialog.
 */
package melvinex.hdvideoplayer;

import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;

class AudioTrackSelectListener implements DialogInterface.OnClickListener{
    final CharSequence items[];
	final AudioTrackButtonListener audioListener;
	AudioTrackSelectListener(AudioTrackButtonListener audioListener,CharSequence items[]){
		this.audioListener=audioListener;
		this.items=items;
	}
	@Override
	public void onClick(DialogInterface dialog, int item) {
		
		// The match is by text, so this string must equal the first item built in
		// AudioTrackButtonListener; any other item, here "Disable", mutes.
		if(items[item].equals("Audio track #1 -English")){
			
			audioListener.videoView.audioTrack=item;
			AudioManager amanager=(AudioManager)audioListener.videoView.getSystemService(Context.AUDIO_SERVICE); 
			amanager.setStreamMute(AudioManager.STREAM_MUSIC,false);
			dialog.dismiss();
		
		}
		else{
			
			audioListener.videoView.audioTrack=item;
			AudioManager amanager=(AudioManager)audioListener.videoView.getSystemService(Context.AUDIO_SERVICE); 
			amanager.setStreamMute(AudioManager.STREAM_MUSIC,true);
			dialog.dismiss();
		}
			
		
		
	}
}
