/*
 * Exit screen that fills three grids with promoted apps and ignores the back key, so only its
 * buttons lead away. onCreate builds the views and empty lists, loads data, then attaches one
 * click listener per grid. With a connection, it asks AdDataLoader for the exit list, and the
 * reply comes back through onExitData. Without one, it parses the JSON cached under "exit_json".
 * Both paths end in distributeApps, which splits one list into the three backing lists and hands
 * new adapters to the UI thread. A network change receiver lives only between onResume and
 * onPause.
 */
package melvinex.hdvideoplayer;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import melvinex.hdvideoplayer.GridItemAdapter;
import melvinex.hdvideoplayer.ListItemAdapter;
import melvinex.hdvideoplayer.RecentItemAdapter;
import melvinex.hdvideoplayer.api.AdDataLoader;
import melvinex.hdvideoplayer.api.DataLoadCallback;
import melvinex.hdvideoplayer.gcm_notification.GcmManager;
import melvinex.hdvideoplayer.helper.AppConfig;
import melvinex.hdvideoplayer.helper.ExpandableGridView;
import melvinex.hdvideoplayer.helper.NetworkChangeReceiver;
import melvinex.hdvideoplayer.model.AppItem;

public class BackActivity extends Activity implements DataLoadCallback {

    ExpandableGridView appGrid;
    ExpandableGridView appGrid1;
    ExpandableGridView appGrid2;

    AdDataLoader adHelper;

    /**
     * Backing lists for the list, grid and recent grid. They are cleared and refilled in place,
     * never reassigned after initViews, because the click listeners hold these same references.
     */
    ArrayList<AppItem> appItems1;
    ArrayList<AppItem> appItems2;
    ArrayList<AppItem> appItems3;

    private TextView btnYes, btnNo, btnRate;

    BroadcastReceiver networkReceiver;
    private GcmManager gcmManager;

    /**
     * Splash data is part of DataLoadCallback but has no use on this screen.
     */
    @Override
    public void onSplashData(ArrayList<AppItem> appItems) {

    }

    private void initViews() {
        btnNo = findViewById(R.id.btnNo);
        btnYes = findViewById(R.id.btnYes);
        btnRate = findViewById(R.id.btnRate);

        appGrid = findViewById(R.id.gvAppList);
        appGrid.setExpanded(true);

        appGrid1 = findViewById(R.id.gvAppList1);
        appGrid1.setExpanded(true);
        appGrid2 = findViewById(R.id.gvAppList2);
        appGrid2.setExpanded(true);

        appItems1 = new ArrayList<>();

        appItems2 = new ArrayList<>();

        appItems3 = new ArrayList<>();

        btnRate.setOnClickListener(new OpenStoreListener(this));
        btnYes.setOnClickListener(new CloseResultListener(this));
        btnNo.setOnClickListener(new CloseListener(this));

    }


    private void requestExitApps() {
        // The result arrives asynchronously through onExitData with this activity as the callback.
        adHelper.loadExitData(this, "/app_link/melvinex_exit");
    }

    @Override
    public void onExitData(ArrayList<AppItem> appItems) {
        // A null or empty reply leaves both the grids and the cached AppConfig.itemList as they
        // were.
        if (appItems != null && appItems.size() > 0) {
            // Keeping the list in AppConfig lets a later checkNetworkAndLoad fill the grids at
            // once from memory.
            AppConfig.itemList = appItems;
            distributeApps(appItems);
        }
    }

    /**
     * Indices 0-5 go to the list, 6-9 to the grid, and the rest to the recent grid. With fewer
     * items the later groups stay short or empty.
     */
    private void distributeApps(ArrayList<AppItem> appItems) {
        // Clearing first makes repeated calls replace the content instead of appending to it.
        appItems1.clear();
        appItems2.clear();
        appItems3.clear();
        // For example, 12 items give 6 to the list, 4 to the grid and 2 to the recent grid. 7
        // items give 6, 1 and 0.
        for (int i = 0; i < 6 && i < appItems.size(); i++) {
            appItems1.add(appItems.get(i));
            Log.d("size", "setRecyclerView: " + appItems1.size());
        }
        final ListItemAdapter adapter = new ListItemAdapter(this,
                appItems1);
        // runOnUiThread runs the setter at once when already on the UI thread and posts it
        // otherwise, so this method works from a loader thread too.
        runOnUiThread(new ListAdapterSetter(this, adapter));

        for (int i = 6; i < 10 && i < appItems.size(); i++) {
            appItems2.add(appItems.get(i));
            Log.d("size", "setRecyclerView: " + appItems2.size());
        }
        final GridItemAdapter adapter1 = new GridItemAdapter(this,
                appItems2);
        runOnUiThread(new GridAdapterSetter(this, adapter1));

        for (int i = 10; i < appItems.size(); i++) {
            appItems3.add(appItems.get(i));
            Log.d("size", "setRecyclerView: " + appItems3.size());
        }
        final RecentItemAdapter adapter2 = new RecentItemAdapter(this,
                appItems3);
        runOnUiThread(new RecentAdapterSetter(this, adapter2));

    }

    /**
     * Without a call to super, the back key never closes this activity.
     */
    @Override
    public void onBackPressed() {
        // do nothing
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back);
        adHelper = new AdDataLoader();
        gcmManager = GcmManager.getInstance(this);

        // initViews must come before the listeners below, because AppItemClickListener reads
        // appItems1 in its constructor and would capture null otherwise.
        initViews();

        checkNetworkAndLoad();

        appGrid.setOnItemClickListener(new AppItemClickListener(this));
        appGrid1.setOnItemClickListener(new GridItemClickListener(this));
        appGrid2.setOnItemClickListener(new RecentItemClickListener(this));

    }

    /**
     * Check network connection
     * and make method calls
     */
    public void checkNetworkAndLoad() {
        if (isNetworkAvailable()) {
            requestExitApps();
            // A nonempty list from an earlier onExitData fills the grids immediately, without
            // waiting for the request above.
            if (AppConfig.itemList.size() > 0) {
                distributeApps(AppConfig.itemList);
            } else {
                requestExitApps();
            }
        } else {
            // Offline, the last cached JSON is the only source.
            loadExitApps();
        }
    }

    /**
     * Check whether the device is connected over mobile data or Wi-Fi
     *
     * @return true if connected otherwise false
     */
    final boolean isNetworkAvailable() {
        final ConnectivityManager connectivity = (ConnectivityManager) this.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which leaves the
        // result false.
        final NetworkInfo ni = connectivity.getActiveNetworkInfo();
        boolean isConnected = false;
        if (ni != null && ni.isConnectedOrConnecting()) {
            final NetworkInfo wifi = connectivity.getNetworkInfo(
                    ConnectivityManager.TYPE_WIFI);
            final NetworkInfo mm = connectivity.getNetworkInfo(
                    ConnectivityManager.TYPE_MOBILE);
            // Only Wi-Fi or mobile counts. An active network of any other type still yields false.
            if ((mm != null && mm.isConnectedOrConnecting()) || (wifi != null
                    && wifi.isConnectedOrConnecting())) {
                isConnected = true;
            }
        }
        return isConnected;
    }

    private void loadExitApps() {

        // The cache is expected to hold a JSON object whose "data" field is an array of app
        // entries.
        final String jsonCachedString = gcmManager.getString(
                "exit_json");

        // A missing or empty cache leaves the grids as they are.
        if (!TextUtils.isEmpty(jsonCachedString)) {
            try {
                final JSONObject jsonObject = new JSONObject(jsonCachedString);
                final JSONArray array = jsonObject.getJSONArray("data");

                // An empty array is skipped, so the grids keep their current content.
                if (array.length() != 0) {

                    // parseApps gives null for a malformed entry; the grids then stay empty.
                    final ArrayList<AppItem> appItems = adHelper.parseApps(array);
                    if (appItems != null) {
                        distributeApps(appItems);
                    }

                }
            } catch (final JSONException e) {
                // Malformed JSON is only logged; nothing on screen changes.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, which creates a new receiver each time.
        unregisterReceiver(networkReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        networkReceiver = new NetworkChangeReceiver(this);
        registerReceiver(networkReceiver, new IntentFilter(
                "android.net.conn.CONNECTIVITY_CHANGE"));
    }

}
