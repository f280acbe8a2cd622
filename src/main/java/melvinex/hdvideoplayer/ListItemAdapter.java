/*
 * getView inflates a row only when no recycled view is given, then fills the name and icon from
 * the AppItem at that position. The NetworkImageView asks the adapter's ImageLoader for the icon.
 * The loader looks in this adapter's cache through getBitmap before fetching, and stores fetched
 * icons through putBitmap.
 */
package melvinex.hdvideoplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import melvinex.hdvideoplayer.model.AppItem;

/**
 * Rows of promoted apps: the app's name and its icon, which Volley loads from iconUrl.
 */
public class ListItemAdapter extends BaseAdapter implements ImageLoader.ImageCache {

    final ArrayList<AppItem> items;
    private final LayoutInflater inflater;
    private final int layout;
    private final ImageLoader imageLoader;
    /**
     * sizeOf is not overridden, so the limit counts entries: at most 20 icons stay in memory, and
     * the least recently used is dropped first.
     */
    private final LruCache<String, Bitmap> icons = new LruCache<>(20);

    public ListItemAdapter(Context context, ArrayList<AppItem> items) {
        this(context, items, R.layout.app_list_item);
    }

    /**
     * The layout is a parameter so that subclasses can reuse this adapter with another cell
     * layout. Any layout passed here must contain appName and appIcon views.
     */
    ListItemAdapter(Context context, ArrayList<AppItem> items, int layout) {
        this.items = items;
        this.layout = layout;
        inflater = LayoutInflater.from(context);
        // Each adapter builds its own Volley request queue, so separate instances do not share
        // network threads or this cache.
        imageLoader = new ImageLoader(Volley.newRequestQueue(context), this);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view already has this layout, so only its content is rebound below.
        if (convertView == null) {
            convertView = inflater.inflate(layout, parent, false);
        }
        AppItem item = items.get(position);
        ((TextView) convertView.findViewById(R.id.appName)).setText(item.getName());
        ((NetworkImageView) convertView.findViewById(R.id.appIcon))
                .setImageUrl(item.getIconUrl(), imageLoader);
        return convertView;
    }

    @Override
    public Bitmap getBitmap(String url) {
        // A miss returns null, and ImageLoader then fetches the icon over the network.
        return icons.get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        icons.put(url, bitmap);
    }
}
