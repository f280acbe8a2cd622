/*
 * Handles a successful splash-data response. It stores the raw JSON under "splash1_json", copies
 * the privacy and store links into AppConfig's static fields, and then passes the parsed "data"
 * array to the Context's onSplashData.
 */
package melvinex.hdvideoplayer.api;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import melvinex.hdvideoplayer.helper.AppConfig;

class SplashSuccessListener implements Response.Listener<JSONObject> {
    final AdDataLoader loader;
    final Context context;

    SplashSuccessListener(AdDataLoader loader, Context context) {
        this.loader = loader;
        this.context = context;
    }

    @Override
    public void onResponse(JSONObject response) {
        try{
            Log.e("reponse v splash",response.toString());
            if (response!=null){
                loader.preferences.putString("splash1_json",response.toString());
                // Both link keys are read before "data", so if either is missing the callback gets
                // null even when the app list is present.
                AppConfig.privacyLink =response.getString("privacy_link");
                AppConfig.storeLink =response.getString("ac_link");
                // getJSONArray throws rather than returning null when the key is absent, so that
                // failure goes to the catch.
                JSONArray array = response.getJSONArray("data");
                if (array!=null){
                    loader.callback = (DataLoadCallback) context;
                    loader.callback.onSplashData(loader.parseApps(array));
                }
            }else {
                loader.callback = (DataLoadCallback) context;
                loader.callback.onSplashData(null);
            }
        }catch (Exception e){
            e.printStackTrace();
            loader.callback = (DataLoadCallback) context;
            loader.callback.onSplashData(null);
        }
    }
}
