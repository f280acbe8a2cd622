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

        // InfoDialog reads path, lastIndex and albumName from the activity in its onCreate, so
        // these must be set before show().
        activity.path = activity.videoAlbums.get(position).path;
        activity.lastIndex = activity.videoAlbums.get(position).videoCount;
        activity.albumName = activity.videoAlbums.get(position).folderName;
        Log.i("xxxxx", "onClick: "+activity.path+activity.lastIndex+activity.albumName);
        new InfoDialog(activity,activity).show();
    }
}
