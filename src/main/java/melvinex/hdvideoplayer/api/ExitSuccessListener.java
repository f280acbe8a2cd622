/*
 * Handles a successful exit-data response by storing its raw JSON through the loader's GcmManager
 * under "exit_json" and passing the parsed "data" array to the Context's onExitData.
 */
package melvinex.hdvideoplayer.api;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

class ExitSuccessListener implements Response.Listener<JSONObject> {
    final AdDataLoader loader;
    final Context context;

    ExitSuccessListener(AdDataLoader loader, Context context) {
        this.loader = loader;
        this.context = context;
    }

    @Override
    public void onResponse(JSONObject response) {
        try{
            // This line runs before the null check, so a null response throws here and lands in
            // the catch, which also reports null.
            Log.e("reponse v exit",response.toString());
            if (response!=null){
                loader.preferences.putString("exit_json",response.toString());
                // A missing "data" key throws JSONException, so the raw JSON has already been
                // stored when the callback receives null.
                JSONArray array = response.getJSONArray("data");
                if (array!=null){
                    loader.callback = (DataLoadCallback) context;
                    loader.callback.onExitData(loader.parseApps(array));
                }
            }else {
                loader.callback = (DataLoadCallback) context;
                loader.callback.onExitData(null);
            }
        }catch (Exception e){
            e.printStackTrace();
            loader.callback = (DataLoadCallback) context;
            loader.callback.onExitData(null);
        }
    }
}
