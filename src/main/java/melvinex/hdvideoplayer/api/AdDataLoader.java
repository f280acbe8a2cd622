/*
 * Fetches two app lists over HTTP with Volley, one for the splash screen and one for the exit
 * screen, and turns the JSON rows into AppItem objects. Each load method builds a GET URL from
 * AppConfig and queues the request on a new queue. Success and error listeners then parse the
 * response with parseApps and report to the Context, which must implement DataLoadCallback.
 * Failures reach that callback as a null list.
 */
package melvinex.hdvideoplayer.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import melvinex.hdvideoplayer.gcm_notification.GcmManager;
import melvinex.hdvideoplayer.helper.AppConfig;
import melvinex.hdvideoplayer.model.AppItem;

public class AdDataLoader {
    DataLoadCallback callback;
    /**
     * Each load method sets this before queuing its request, and it must be set first because the
     * success listeners write the raw response through it.
     */
    GcmManager preferences;

    public ArrayList<AppItem> parseApps(JSONArray response){
        ArrayList<AppItem> appItemList =new ArrayList<AppItem>();
        try{
            for (int i = 0; i < response.length(); i++) {

                AppItem appItem = new AppItem();
                appItem.setName(response.getJSONObject(i).getString("application_name"));
                appItem.setLink(response.getJSONObject(i).getString("application_link"));
                // Only the icon value gets a base-URL prefix; the name and the link are stored as
                // received.
                appItem.setIconUrl("http://apps.example/images/"+response.getJSONObject(i).getString("icon"));

                appItemList.add(appItem);
            }
        }catch (Exception e){
            appItemList= null;
        }
        return appItemList;
    }

    public void loadSplashData(Context context, String path){
        preferences = GcmManager.getInstance(context);
        try{
	// For example, path "/abc" and category 7 give serviceUrl + "/abc/7".
	String url = AppConfig.serviceUrl+path+"/"+AppConfig.categoryId;
            RequestQueue queue = Volley.newRequestQueue(context);
            JSONObject object = new JSONObject();

            JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, object,
                    new SplashSuccessListener(this, context),
                    new SplashErrorListener(this, context));
            queue.addRequestFinishedListener(new QueueStopper(queue));
            queue.add(request);
        }catch (Exception e){
            e.printStackTrace();
            // Here and in the listeners the Context is cast to DataLoadCallback, so a Context that
            // does not implement it throws ClassCastException.
            callback = (DataLoadCallback) context;
            callback.onSplashData(null);
        }
    }

    public void loadExitData(Context context,String path){
        preferences = GcmManager.getInstance(context);
        try{
            String url = AppConfig.serviceUrl+path+"/"+AppConfig.categoryId;
            RequestQueue queue = Volley.newRequestQueue(context);
            JSONObject object = new JSONObject();

            JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, object,
                    new ExitSuccessListener(this, context),
                    new ExitErrorListener(this, context));
            queue.addRequestFinishedListener(new QueueStopper(queue));
            queue.add(request);
        }catch (Exception e){
            e.printStackTrace();
            callback = (DataLoadCallback) context;
            callback.onExitData(null);
        }
    }
}
