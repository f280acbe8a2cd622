/*
 * A click handler that refreshes the video gallery by starting a new LoadVideosTask for the
 * activity.
 */
package melvinex.hdvideoplayer.NewAct;

import android.view.View;

class GalleryLoadClickListener implements View.OnClickListener
{
    final VideoGalleryActivity activity;

    GalleryLoadClickListener(VideoGalleryActivity videoGalleryActivity) {
        this.activity=videoGalleryActivity;
    }

    @Override
    public void onClick(View p1)
    {
        // Each click starts its own task, so fast repeated clicks run several loads.
        new LoadVideosTask(activity).execute(new String[0]);
    }
}
