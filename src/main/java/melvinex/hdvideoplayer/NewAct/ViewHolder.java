/*
 * Caches the views of one gallery row so that a recycled row skips its findViewById lookups; the
 * position is written again at each bind.
 */
package melvinex.hdvideoplayer.NewAct;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ViewHolder {

    ImageView thumbnail;
    TextView durationView;
    TextView fileNameView;
    TextView fileSizeView;
    LinearLayout itemLayout;

    int position;

    final VideoGalleryActivity gallery;

    ViewHolder(VideoGalleryActivity activity){
        gallery = activity;
    }
}
