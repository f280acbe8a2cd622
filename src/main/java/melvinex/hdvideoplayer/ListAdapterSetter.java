package melvinex.hdvideoplayer;

import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * Sets an adapter on one of the exit screen's grids; this one on appGrid.
 */
class ListAdapterSetter implements Runnable {

    final GridView grid;
    final ListAdapter adapter;

    ListAdapterSetter(BackActivity activity, ListItemAdapter adapter) {
        this(activity.appGrid, adapter);
    }

    ListAdapterSetter(GridView grid, ListAdapter adapter) {
        this.grid = grid;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        grid.setAdapter(adapter);
    }
}
