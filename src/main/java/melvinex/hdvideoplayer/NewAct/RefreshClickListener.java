package melvinex.hdvideoplayer.NewAct;

import android.view.View;

class RefreshClickListener implements View.OnClickListener{

    final VideoAlbumListActivity activity;

    /**
     * Reloads the album list, not the video gallery.
     */
    RefreshClickListener(VideoAlbumListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        new AlbumLoadTask(activity).execute(new String[0]);

    }
}
