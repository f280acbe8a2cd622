/*
 * Attached to each row's layout, this listener returns false, so the long press is reported as not
 * handled.
 */
package melvinex.hdvideoplayer.NewAct;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener{

    final VideoGalleryAdapter adapter;
    ItemLongClickListener(VideoGalleryAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View view) {

        return false;
    }
}
