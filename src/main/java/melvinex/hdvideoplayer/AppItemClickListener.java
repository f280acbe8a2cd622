/*
 * Opens the web link of a tapped app entry with an ACTION_VIEW intent, but only while the activity
 * reports a network connection. Otherwise it shows a short toast, and it shows a long one when no
 * installed app can open the link. The one-argument constructor binds it to the activity's
 * appItems1. The two-argument one takes any list, whose indices must match the adapter positions
 * of the grid it is set on.
 */
package melvinex.hdvideoplayer;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import java.util.ArrayList;

import melvinex.hdvideoplayer.model.AppItem;

/**
 * Click handler for appGrid. The position indexes appItems1, the list behind that grid's
 * ListItemAdapter; the other grids' listeners pass their own list.
 */
class AppItemClickListener implements AdapterView.OnItemClickListener {
    final BackActivity activity;
    /**
     * Captured as a reference when the listener is built, so the activity must have created the
     * list before that and must refill it in place rather than replace it.
     */
    final ArrayList<AppItem> items;

    AppItemClickListener(BackActivity activity) {
        this(activity, activity.appItems1);
    }

    AppItemClickListener(BackActivity activity, ArrayList<AppItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {

        if (activity.isNetworkAvailable()) {
            // The position is used directly as an index, so a list shorter than the grid's adapter
            // would throw here.
            final Intent apkLinkIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(items.get(position).getLink()));
            try {
                activity.startActivity(apkLinkIntent);
            } catch (final ActivityNotFoundException e) {
                // ActivityNotFoundException means no installed activity accepts this intent; the
                // text is the same whatever the link is.
                Toast.makeText(activity,
                        "You don't have Google Play installed",
                        Toast.LENGTH_LONG).show();
            }

        } else {
            Toast.makeText(activity, "No internet connection",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
