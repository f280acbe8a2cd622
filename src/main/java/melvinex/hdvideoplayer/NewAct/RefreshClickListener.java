/*
 * Runs AlbumLoadTask for the album list activity on a tap, guarded by a storage permission check.
 */
package melvinex.hdvideoplayer.NewAct;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

class RefreshClickListener implements View.OnClickListener{

    final VideoAlbumListActivity activity;

    /**
     * Reloads the album list, not the video gallery, once storage may be read.
     */
    RefreshClickListener(VideoAlbumListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // Runtime permissions start at Android 6.0, so below it the load always runs. From 6.0 on,
        // a missing grant makes the tap do nothing, and no permission is requested.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            new AlbumLoadTask(activity).execute(new String[0]);
        }

    }
}
