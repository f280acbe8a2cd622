package melvinex.hdvideoplayer.gcm_notification;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Strings kept in the app's default SharedPreferences, such as the cached promoted-apps feeds.
 */
public class GcmManager {

    private final SharedPreferences preferences;

    private GcmManager(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static GcmManager getInstance(Context context) {
        return new GcmManager(context);
    }

    /**
     * The stored value, or "" when the key is unset.
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
