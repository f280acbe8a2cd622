/*
 * The store link is built from the running package name, so it opens the matching page under any
 * package id.
 */
package melvinex.hdvideoplayer;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * Rate button of the exit screen: opens this app's store page.
 */
class OpenStoreListener implements View.OnClickListener {

    final BackActivity activity;

    OpenStoreListener(BackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        // startActivity throws ActivityNotFoundException when no app handles market: links. A long
        // toast is then shown and nothing opens.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "You don't have Google Play installed",
                    Toast.LENGTH_LONG).show();
        }
    }
}
