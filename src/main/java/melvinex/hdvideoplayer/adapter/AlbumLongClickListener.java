/*
 * Handles long presses on album rows by returning false, so the press is not consumed and nothing
 * happens.
 */
package melvinex.hdvideoplayer.adapter;

import android.view.View;

class AlbumLongClickListener implements View.OnLongClickListener {
    final AlbumAdapter adapter;

    AlbumLongClickListener(AlbumAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }
}
