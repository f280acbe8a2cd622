package melvinex.hdvideoplayer.NewAct;

import android.util.Log;
import android.view.View;

class AlbumInfoClickListener implements View.OnClickListener {
    final VideoAlbumListActivity activity;
    final int position;
    AlbumInfoClickListener(VideoAlbumListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // InfoDialog reads albumPath, albumVideoCount and albumName from the activity in its
        // onCreate, so these must be set before show().
        activity.albumPath = activity.videoAlbums.get(position).path;
        activity.albumVideoCount = activity.videoAlbums.get(position).videoCount;
        activity.albumName = activity.videoAlbums.get(position).folderName;
        Log.i("xxxxx", "onClick: "+activity.albumPath+activity.albumVideoCount+activity.albumName);
        new InfoDialog(activity,activity).show();
    }
}
