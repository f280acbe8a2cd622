package melvinex.hdvideoplayer.NewAct;

import android.support.v4.content.ContextCompat;
import android.view.View;

import melvinex.hdvideoplayer.R;

class AlbumSelectListener implements View.OnClickListener {
    final VideoAlbumListActivity activity;
    final View view;

    AlbumSelectListener(VideoAlbumListActivity activity, View v) {
        this.activity = activity;
        this.view = v;
    }

    @Override
    public void onClick(View v) {
        // Leaves selection mode: hides both action bars and reloads the albums, sets this item's
        // background back to cyan_50 and lets a long press start a new selection.
        VideoAlbumListActivity.selectionMode = false;
        activity.bottomLayout.setVisibility(View.GONE);
        activity.topLayout.setVisibility(View.GONE);
        AlbumLoadTask albumLoadTask = new AlbumLoadTask(activity);
        albumLoadTask.execute(new String[0]);
        view.setBackgroundColor(ContextCompat.getColor(activity, R.color.cyan_50));
        activity.enableLongClick();
    }
}
