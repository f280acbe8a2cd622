/*
 * A broadcast receiver created with the album activity that copies a saved device token into the
 * static AppConfig.deviceToken. On each broadcast it reads the app's default shared preferences
 * and checks the sentTokenToServer flag before copying device_token.
 */
package melvinex.hdvideoplayer.NewAct;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import melvinex.hdvideoplayer.helper.AppConfig;

class TokenReceiver extends BroadcastReceiver {

    final VideoAlbumListActivity activity;
    TokenReceiver(VideoAlbumListActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onReceive(Context context, Intent intent) {
        // These are the app-wide default preferences, so the keys read here must be written to the
        // same file elsewhere.
        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context);
        // A missing sentTokenToServer key reads as false, so nothing is copied until the flag has
        // been stored as true.
        boolean sentToken = sharedPreferences
                .getBoolean("sentTokenToServer", false);
        // The token is copied into AppConfig only when sentTokenToServer is true. Otherwise
        // deviceToken keeps its earlier value. A missing device_token key gives null.
        if (sentToken) {
            AppConfig.deviceToken=sharedPreferences.getString("device_token",null);

            Log.d("TAG", "onReceive() called with: DEVICE_ID[ " +AppConfig.deviceToken + " ]");
        } else {
            Log.d("TAG", "onReceive: error");
        }
    }
}
