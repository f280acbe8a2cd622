/*
 * Copies the path, duration and size of the video at its position into the gallery's selected
 * fields, then opens FileInfoDialog, which reads those fields while it is being created.
 */
package melvinex.hdvideoplayer.NewAct;

import android.util.Log;
import android.view.View;

class InfoClickListener implements View.OnClickListener{

    final VideoGalleryActivity gallery;
    final int position;

    InfoClickListener(VideoGalleryActivity activity, int position){
        gallery = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        gallery.selectedPath = gallery.videos.get(position).path;
        gallery.selectedDuration = gallery.videos.get(position).duration;
        gallery.selectedSize = gallery.videos.get(position).size;

        Log.i("xxxxx", "onClick: "+gallery.selectedPath+"/ "+gallery.selectedDuration+"/"+gallery.selectedSize);

        // The fields are set first because the dialog reads them in its onCreate; the gallery
        // serves as both the data source and the owner.
        FileInfoDialog fileInfoDialog = new FileInfoDialog(gallery, gallery);
        fileInfoDialog.show();

    }
}
