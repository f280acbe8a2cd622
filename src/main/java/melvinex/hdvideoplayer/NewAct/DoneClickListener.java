/*
 * Ends selection mode from the done control with the same steps as the back control: it hides both
 * control bars, clears the shared flag, reloads the videos, restores long-click and returns the
 * pressed row to cyan_50.
 */
package melvinex.hdvideoplayer.NewAct;

import android.support.v4.content.ContextCompat;
import android.view.View;

import melvinex.hdvideoplayer.R;

class DoneClickListener implements View.OnClickListener{

    final VideoGalleryActivity gallery;
    final View view;

    DoneClickListener(VideoGalleryActivity activity, View view){
        gallery = activity;
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        gallery.secondaryControlsLayout.setVisibility(View.GONE);
        gallery.controlsLayout.setVisibility(View.GONE);
        gallery.selectionMode = false;
        new LoadVideosTask(gallery).execute(new String[0]);
        gallery.enableLongClick();
        this.view.setBackgroundColor(ContextCompat.getColor(gallery, R.color.cyan_50));

    }
}
