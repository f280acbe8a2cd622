/*
 * Reports a failed splash-data request: it logs the Volley error message and passes null to the
 * Context's onSplashData, the same signal used when a response cannot be parsed.
 */
package melvinex.hdvideoplayer.api;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SplashErrorListener implements Response.ErrorListener {
    final AdDataLoader loader;
    final Context context;

    SplashErrorListener(AdDataLoader loader, Context context) {
        this.loader = loader;
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("Error", "Error: " + error.getMessage());
        loader.callback = (DataLoadCallback) context;
        loader.callback.onSplashData(null);
    }
}
