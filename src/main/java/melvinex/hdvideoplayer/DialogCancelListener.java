/*
 * Cancels the dialog it is attached to; ShowPropertiesListener uses it for the Ok button of the
 * properties dialog.
 */
package melvinex.hdvideoplayer;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener{

	final ShowPropertiesListener propertiesListener;
	DialogCancelListener(ShowPropertiesListener propertiesListener){
		this.propertiesListener=propertiesListener;
	}
	@Override
	public void onClick(DialogInterface dialog,
							int arg1) {
						dialog.cancel();
					}
}
