/*
 * Leaves selection mode in the video gallery when the back control is tapped: it hides both
 * control bars, clears the shared selection flag, reloads the album's videos and restores the
 * long-pressed row's normal color.
 */
package melvinex.hdvideoplayer.NewAct;

import android.support.v4.content.ContextCompat;
import android.view.View;

import melvinex.hdvideoplayer.R;

class BackClickListener implements View.OnClickListener{

    final VideoGalleryActivity gallery;
    /**
     * The row that was long-pressed; its cyan_100 selection highlight is put back to cyan_50 here.
     */
    final View view;

    BackClickListener(VideoGalleryActivity activity, View view){
        gallery = activity;
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        gallery.secondaryControlsLayout.setVisibility(View.GONE);
        gallery.controlsLayout.setVisibility(View.GONE);
        gallery.selectionMode = false;
        new LoadVideosTask(gallery).execute(new String[0]);
        // Re-enables list long-click, so a new selection can start.
        gallery.enableLongClick();
        this.view.setBackgroundColor(ContextCompat.getColor(gallery, R.color.cyan_50));


    }
}
