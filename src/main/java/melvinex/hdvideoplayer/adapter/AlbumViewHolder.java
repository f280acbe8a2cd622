/*
 * Caches one album row's views so getView can find them through the row's tag instead of looking
 * them up again.
 */
package melvinex.hdvideoplayer.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class AlbumViewHolder {
    TextView titleView;
    TextView countView;
    LinearLayout itemLayout;
  final AlbumAdapter adapter;

  AlbumViewHolder(AlbumAdapter adapter) {
    this.adapter = adapter;
  }
}
