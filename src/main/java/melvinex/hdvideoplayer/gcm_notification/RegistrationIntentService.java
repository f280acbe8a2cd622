/*
 * onHandleIntent runs on IntentService's worker thread, so the blocking token request stays off
 * the main thread. A failure is recorded as sentTokenToServer false, and the broadcast is sent in
 * both cases.
 */
package melvinex.hdvideoplayer.gcm_notification;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

import melvinex.hdvideoplayer.R;

/**
 * Gets this device's push token, saves it as "device_token" with "sentTokenToServer", and tells
 * the app through the local broadcast "registrationComplete".
 */
public class RegistrationIntentService extends IntentService {

    public RegistrationIntentService() {
        super("RegistrationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        try {
            // The sender id comes from the gcm_defaultSenderId string resource, and the scope
            // "GCM" asks for a push token for that sender.
            String token = InstanceID.getInstance(this)
                    .getToken(getString(R.string.gcm_defaultSenderId), "GCM");
            preferences.edit().putString("device_token", token)
                    .putBoolean("sentTokenToServer", true).apply();
        } catch (IOException e) {
            Log.d("TAG", "Failed to get the token", e);
            // Any earlier device_token is left in place; only the flag is cleared.
            preferences.edit().putBoolean("sentTokenToServer", false).apply();
        }
        // The broadcast is sent after both branches, so receivers hear back on success and failure
        // alike. The saved flag tells the two apart.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("registrationComplete"));
    }
}
