package melvinex.hdvideoplayer;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

/**
 * Click handler for appGrid. The position indexes appItems1, the list behind that grid's
 * ListItemAdapter.
 */
class AppItemClickListener implements AdapterView.OnItemClickListener {
    final BackActivity activity;

    AppItemClickListener(BackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {

        if (activity.isNetworkAvailable()) {
            final Intent apkLinkIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(activity.appItems1.get(position).getLink()));
            try {
                // ActivityNotFoundException is raised when no installed app handles the link; the
                // user gets a toast instead of a crash.
                activity.startActivity(apkLinkIntent);
            } catch (final ActivityNotFoundException e) {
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
