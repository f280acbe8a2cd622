/*
 * Robolectric tests for the promoted-apps feeds, the exit screen (BackActivity), the privacy
 * WebActivity and push registration. setUp passes the temporary folder to Host.start, empties
 * AppConfig.itemList, clears the links, sets a fixed device token and fetches the GcmManager
 * instance. That instance is used as a string cache for the "splash1_json" and "exit_json" feeds.
 * Online tests wait for loading with Host.runUntil and assert that it returned true. Offline tests
 * null the active network and use the cached feed.
 */
package melvinex.hdvideoplayer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import melvinex.hdvideoplayer.NewAct.VideoAlbumListActivity;
import melvinex.hdvideoplayer.api.AdDataLoader;
import melvinex.hdvideoplayer.gcm_notification.GcmManager;
import melvinex.hdvideoplayer.gcm_notification.RegistrationIntentService;
import melvinex.hdvideoplayer.helper.AppConfig;
import melvinex.hdvideoplayer.host.Host;
import melvinex.hdvideoplayer.model.AppItem;

import static melvinex.hdvideoplayer.VideoFiles.idle;
import static melvinex.hdvideoplayer.VideoFiles.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The promoted-apps feed, the exit screen, the privacy page and push registration.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotedAppsTest {

    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    /**
     * Read and written with getString and putString under the "splash1_json" and "exit_json" keys.
     */
    GcmManager cache;

    @Before
    public void setUp() throws Exception {
        Host.start(storage.getRoot());
        AppConfig.itemList = new ArrayList<>();
        AppConfig.privacyLink = null;
        AppConfig.storeLink = null;
        // A fixed token set before any feed loads;
        // registrationTokenReachesAppConfigThroughTheAlbumList checks that registration replaces
        // it.
        AppConfig.deviceToken = "DEVICE_ID";
        cache = GcmManager.getInstance(RuntimeEnvironment.getApplication());
    }

    void offline() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(null);
    }

    BackActivity exitScreen() {
        BackActivity exit = Robolectric.buildActivity(BackActivity.class).setup().get();
        idle();
        return exit;
    }

    int count(GridView grid) {
        // A grid that was never filled has no adapter, so it counts as 0 instead of throwing.
        return grid.getAdapter() == null ? 0 : grid.getAdapter().getCount();
    }

    // The first cell's icon holds a bitmap once Volley has loaded it over the placeholder.
    boolean firstIconLoaded(GridView grid) {
        // A grid that was not laid out has no children, so it reads as not loaded.
        Drawable icon = grid.getChildCount() == 0 ? null
                : ((ImageView) grid.getChildAt(0).findViewById(R.id.appIcon)).getDrawable();
        return icon instanceof BitmapDrawable && ((BitmapDrawable) icon).getBitmap() != null;
    }

    @Test
    public void connectivityLoadsSplashAndExitFeeds() throws Exception {
        VideoAlbumListActivity albums = Robolectric.buildActivity(VideoAlbumListActivity.class)
                .setup().get();
        // The album list reacts to this broadcast by fetching both the splash feed and the exit
        // feed checked below.
        albums.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

        // Waits until both the privacy link and all 12 apps are in; a false result means the wait
        // gave up.
        assertTrue(Host.runUntil(() -> AppConfig.privacyLink != null
                && AppConfig.itemList.size() == 12));
        assertTrue(AppConfig.privacyLink.startsWith("http://127.0.0.1:"));
        assertTrue(AppConfig.privacyLink.endsWith("/privacy"));
        assertTrue(AppConfig.storeLink.startsWith("market://"));
        // The raw splash response is cached, so it includes the privacy_link field.
        assertTrue(cache.getString("splash1_json").contains("privacy_link"));
        assertTrue(Host.runUntil(() -> !cache.getString("exit_json").isEmpty()));
        assertEquals("Photo Frames", AppConfig.itemList.get(0).getName());
        assertEquals("http://apps.example/images/photo_frames.png",
                AppConfig.itemList.get(0).getIconUrl());
    }

    @Test
    public void parseAppsGivesNullForAMalformedEntry() throws Exception {
        JSONArray apps = new JSONArray("[{\"application_name\":\"A\",\"application_link\":\"l\","
                + "\"icon\":\"i\"},{\"application_name\":\"B\"}]");
        // The second entry lacks link and icon, so the whole parse gives null rather than a list
        // with only the first app.
        assertNull(new AdDataLoader().parseApps(apps));
        // An empty array parses to an empty list, not to null.
        assertEquals(0, new AdDataLoader().parseApps(new JSONArray()).size());
    }

    @Test
    public void exitScreenOnlineFillsThreeGridsAndOpensLinks() throws Exception {
        BackActivity exit = exitScreen();
        // The third grid gets its adapter after the other two, so a set adapter there means all
        // three are filled: 6 + 4 + 2 = 12 apps.
        assertTrue(Host.runUntil(() -> exit.appGrid2.getAdapter() != null));
        assertEquals(6, count(exit.appGrid));
        assertEquals(4, count(exit.appGrid1));
        assertEquals(2, count(exit.appGrid2));
        assertEquals(12, AppConfig.itemList.size());
        assertTrue(Host.runUntil(() -> firstIconLoaded(exit.appGrid)));

        // Position 1 of the second grid opens that app's store details page.
        exit.appGrid1.performItemClick(null, 1, 1);
        assertEquals("market://details?id=com.example.weathernow", nextStarted(exit).getDataString());
        exit.appGrid2.performItemClick(null, 0, 0);
        assertEquals("market://details?id=com.example.compass", nextStarted(exit).getDataString());
        exit.findViewById(R.id.btnRate).performClick();
        assertEquals("market://details?id=melvinex.hdvideoplayer", nextStarted(exit).getDataString());
    }

    @Test
    public void exitScreenOfflineUsesTheCachedFeedOrStaysEmpty() throws Exception {
        offline();
        // Offline with no cached feed, the grid gets no adapter, so count gives 0.
        assertEquals(0, count(exitScreen().appGrid));

        // Cached text is read from stubs/host/promoted_apps.json, relative to the directory the
        // tests run in; offline, it fills the grids 6, 4 and 2.
        cache.putString("exit_json", new String(Files.readAllBytes(
                Paths.get("stubs/host/promoted_apps.json"))));
        BackActivity exit = exitScreen();
        assertEquals(6, count(exit.appGrid));
        assertEquals(4, count(exit.appGrid1));
        assertEquals(2, count(exit.appGrid2));

        exit.appGrid.performItemClick(null, 0, 0);
        // Offline, a tap on an app shows a toast and starts nothing.
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(exit));

        // A shorter feed fills the list only; one with a malformed entry leaves the grids empty.
        JSONObject feed = new JSONObject(cache.getString("exit_json"));
        // Cuts the feed to 3 entries, which fill the first grid and leave the second with none.
        while (feed.getJSONArray("data").length() > 3) {
            feed.getJSONArray("data").remove(3);
        }
        cache.putString("exit_json", feed.toString());
        exit = exitScreen();
        assertEquals(3, count(exit.appGrid));
        assertEquals(0, count(exit.appGrid1));
        // Without the first entry's icon the parse fails, so every grid stays empty.
        feed.getJSONArray("data").getJSONObject(0).remove("icon");
        cache.putString("exit_json", feed.toString());
        assertEquals(0, count(exitScreen().appGrid));
    }

    @Test
    public void yesLeavesWithOkAndNoReturnsToTheAlbums() {
        offline();
        BackActivity exit = exitScreen();
        // Back does not close the exit screen; only the Yes and No buttons finish it.
        exit.onBackPressed();
        assertFalse(exit.isFinishing());
        exit.findViewById(R.id.btnYes).performClick();
        assertTrue(exit.isFinishing());
        // Yes finishes with RESULT_OK, which makes the album list close, and No finishes with
        // RESULT_CANCELED.
        assertEquals(Activity.RESULT_OK, shadowOf(exit).getResultCode());

        BackActivity again = exitScreen();
        again.findViewById(R.id.btnNo).performClick();
        assertTrue(again.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
    }

    @Test
    public void privacyPageLoadsServerKeyKeepsLinksAndBackCloses() {
        AppConfig.privacyLink = "http://127.0.0.1:1/privacy";
        WebActivity web = Robolectric.buildActivity(WebActivity.class).setup().get();
        WebView view = web.findViewById(R.id.wvPrivacyPolicy);
        // The page loads AppConfig.privacyLink when it is created.
        assertEquals(AppConfig.privacyLink, shadowOf(view).getLastLoadedUrl());

        // The client returns true and loads the new URL in the same WebView, so links stay inside
        // the page.
        assertTrue(shadowOf(view).getWebViewClient()
                .shouldOverrideUrlLoading(view, "http://127.0.0.1:1/terms"));
        assertEquals("http://127.0.0.1:1/terms", shadowOf(view).getLastLoadedUrl());

        web.findViewById(R.id.backWeb).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void registrationTokenReachesAppConfigThroughTheAlbumList() {
        // Building the album list starts RegistrationIntentService, which is then run here by hand
        // through handleIntent.
        Robolectric.buildActivity(VideoAlbumListActivity.class).setup();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(),
                started.getComponent().getClassName());

        Robolectric.buildIntentService(RegistrationIntentService.class, started).create()
                .handleIntent();
        idle();
        String token = PreferenceManager.getDefaultSharedPreferences(
                RuntimeEnvironment.getApplication()).getString("device_token", null);
        // The service stores a 36-character token under "device_token" in the default preferences
        // and copies it into AppConfig.deviceToken, replacing "DEVICE_ID".
        assertEquals(36, token.length());
        assertEquals(token, AppConfig.deviceToken);
    }
}
