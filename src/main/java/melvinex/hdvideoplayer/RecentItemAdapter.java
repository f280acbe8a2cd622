package melvinex.hdvideoplayer;

import android.content.Context;

import java.util.ArrayList;

import melvinex.hdvideoplayer.model.AppItem;

/**
 * The last grid of promoted apps, in the same cells as GridItemAdapter.
 */
public class RecentItemAdapter extends GridItemAdapter {

    public RecentItemAdapter(Context context, ArrayList<AppItem> items) {
        super(context, items);
    }
}
