/*
 * A click handler tied to one list item view, built around the album activity. A click clears the
 * static selectionMode flag, hides the top and bottom layouts and starts a new AlbumLoadTask to
 * rebuild the list. It also restores this view's cyan_50 background.
 */
package melvinex.hdvideoplayer.NewAct;

import android.support.v4.content.ContextCompat;
import android.view.View;

import melvinex.hdvideoplayer.R;

/**
 * Exits selection mode the same way AlbumSelectListener does, calling enableLongClick() on the
 * activity after resetting the item's background.
 */
class AlbumSelectRefreshListener implements View.OnClickListener {
    final VideoAlbumListActivity activity;
    final View view;

    AlbumSelectRefreshListener(VideoAlbumListActivity activity, View v) {
        this.activity = activity;
        this.view = v;
    }

    @Override
    public void onClick(View v) {
        VideoAlbumListActivity.selectionMode = false;
        activity.bottomLayout.setVisibility(View.GONE);
        activity.topLayout.setVisibility(View.GONE);

        AlbumLoadTask albumLoadTask = new AlbumLoadTask(activity);
        // The reload runs in the background, so the bars are already hidden and the color reset
        // before the new adapter is bound.
        albumLoadTask.execute(new String[0]);
        view.setBackgroundColor(ContextCompat.getColor(activity, R.color.cyan_50));
        activity.enableLongClick();
    }
}
