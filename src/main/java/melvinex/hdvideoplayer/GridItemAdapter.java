package melvinex.hdvideoplayer;

import android.content.Context;

import java.util.ArrayList;

import melvinex.hdvideoplayer.model.AppItem;

/**
 * Grid cells of promoted apps: the icon above the name.
 */
public class GridItemAdapter extends ListItemAdapter {

    public GridItemAdapter(Context context, ArrayList<AppItem> items) {
        super(context, items, R.layout.app_grid_item);
    }
}
