/*
 * Lists video albums and manages album selection. onCreate wires the views, starts the
 * registration service and loads albums through AlbumLoadTask once storage may be read, requesting
 * the permission otherwise. onResume registers the token and connectivity receivers, which onPause
 * unregisters, and reloads the albums. A long press enters selection mode: it disables further
 * long presses, shows the top and bottom action bars and binds the action buttons to the pressed
 * album. In selection mode, back restores the list; otherwise back opens BackActivity, and an OK
 * result from it finishes this activity.
 */
package melvinex.hdvideoplayer.NewAct;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.facebook.ads.AdSettings;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import melvinex.hdvideoplayer.BackActivity;
import melvinex.hdvideoplayer.R;
import melvinex.hdvideoplayer.adapter.AlbumAdapter;
import melvinex.hdvideoplayer.gcm_notification.RegistrationIntentService;
import melvinex.hdvideoplayer.helper.AppConfig;
import melvinex.hdvideoplayer.helper.NetworkChangeReceiver;
import melvinex.hdvideoplayer.api.AdDataLoader;
import melvinex.hdvideoplayer.api.DataLoadCallback;
import melvinex.hdvideoplayer.model.AppItem;
import melvinex.hdvideoplayer.model.VideoAlbum;

public class VideoAlbumListActivity extends Activity implements
        AdapterView.OnItemLongClickListener, DataLoadCallback {

    ImageView editButton;
    List<VideoAlbum> videoAlbums;
    ImageView moreButton;
    AdDataLoader appLinkHelper;
    AlbumAdapter albumAdapter;
    String albumName;
    String albumPath;
    int albumVideoCount;
    LinearLayout bottomLayout;
    LinearLayout topLayout;
    ImageView refreshButton;
    private ImageView backButton;
    private ImageView deleteButton;
    ImageView shareButton;
    private ImageView infoButton;
    private ImageView doneButton;
    /**
     * Static, so every instance shares it and other classes can read it without a reference; it is
     * set on long press and cleared when back leaves selection mode.
     */
    public static boolean selectionMode = false;
    /**
     * Created in startRegistrationService and registered with the local broadcast manager on each
     * onResume.
     */
    private BroadcastReceiver registrationReceiver;
    private BroadcastReceiver networkReceiver;
    ListView albumListView;
    /**
     * Removes the MediaStore video row whose DATA column equals the file's absolute path, so the
     * index no longer lists a path that was moved away; the file on disk is not touched.
     */
    private void deleteFromMediaStore(Context context, File file) {
        ContentResolver contentResolver = context.getContentResolver();
        contentResolver.delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Video.Media.DATA + "=?",
                new String[]{file.getAbsolutePath()});
    }



    /**
     * Offers the app's store listing link as shared text through a system chooser.
     */
    final void shareApp() {

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(
                Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=melvinex.hdvideoplayer&hl=en");
        startActivity(Intent.createChooser(share, "Share Image using"));

    }

    final void openPlayStoreLink() {
        // Opens whatever URI AppConfig.storeLink holds. If no app handles it, a toast is shown
        // instead of a crash.
        Uri uri = Uri.parse(AppConfig.storeLink);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed",
                    Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Re-attaches this activity as the long-click listener, which onItemLongClick removes while
     * selection mode lasts.
     */
    final void enableLongClick() {
        albumListView.setOnItemLongClickListener(this);
    }

    /**
     * Below API 23 the load starts at once. On 23 and later it starts only if storage read is
     * already granted; otherwise the permission is requested with code 22, and
     * onRequestPermissionsResult starts the load when it is granted.
     */
    private void loadAlbums() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                new AlbumLoadTask(VideoAlbumListActivity.this).execute();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                22);
                    }
                }
            }
        } else {
            new AlbumLoadTask(VideoAlbumListActivity.this).execute();
        }
    }

    /**
     * Creates the token receiver before starting RegistrationIntentService; onResume, which runs
     * after onCreate, registers it for the "registrationComplete" local broadcast.
     */
    private void startRegistrationService() {
        registrationReceiver = new TokenReceiver(this);
        startService(new Intent(this, RegistrationIntentService.class));
    }

    /**
     * Passes this activity as the callback for the exit-screen app-link request.
     */
    private void loadExitAppLink() {
        appLinkHelper.loadExitData(this, "/app_link/melvinex_exit");

    }

    /**
     * Passes this activity as the callback for the splash-screen app-link request.
     */
    private void loadSplashAppLink() {
        appLinkHelper.loadSplashData(this, "/app_link/melvinex_splash");

    }

    /**
     * Opens this package's details page through the market scheme; if no app handles that scheme,
     * a toast is shown instead of a crash.
     */
    public void rateApp() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Broadcasts a media scan request for a single file so that the media index picks up its path;
     * moveFile uses it after a successful rename.
     */
    public void scanFile(Context context, File file) {

        Intent i = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        i.setData(Uri.fromFile(file));
        context.sendBroadcast(i);
    }

    /**
     * Depth-first: a directory's children are deleted before the directory itself, because
     * File.delete fails on a non-empty directory.
     */
    public void deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursively(child);
        fileOrDirectory.delete();
    }

    @Override
    public void onSplashData(ArrayList<AppItem> items) {
    }

    /**
     * Moves the file with File.renameTo, which can fail, for example across mount points. Only on
     * success is the old MediaStore row deleted and the new path scanned, so a failed move leaves
     * the index alone. Example: moving /a/x.mp4 to /b/x.mp4 removes the /a row and scans /b/x.mp4.
     */
    public boolean moveFile(Context context, File source, File dest) {
        boolean status = source.renameTo(dest);
        if (status) {
            deleteFromMediaStore(context, source);
            scanFile(context, dest);
        }
        return status;
    }

    public Activity getActivity() {
        return this;
    }

    /**
     * AppConfig.itemList is replaced only by a non-empty result, so a null or empty response keeps
     * any list stored earlier.
     */
    @Override
    public void onExitData(ArrayList<AppItem> items) {
        if (items != null && items.size() > 0)
            AppConfig.itemList = items;
    }

    /**
     * A network that is still connecting counts as available, so true can come before the
     * connection is usable.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // if no network is available networkInfo will be null, otherwise check
        // if we are connected
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()){
            return true;
        }
        return false;
    }

    /**
     * Does nothing when offline. Splash links are requested on every call, but exit links only
     * while AppConfig.itemList is empty, so once onExitData stores a list it is not fetched again.
     */
    public void loadAppLinksIfOnline() {
        boolean status = isNetworkAvailable();
        if (status) {
            loadSplashAppLink();
            if (AppConfig.itemList.size() <= 0) {
                loadExitAppLink();
            }
        }
    }


    /**
     * Code 54 pairs with the BackActivity launch in onBackPressed; an OK result closes this
     * activity too, and any other result keeps it open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 54:
                    finish();
                    break;
            }
        }
    }


    /**
     * When both action bars are visible, selection mode is active. Back then restores long press,
     * reloads the albums and hides the bars instead of leaving the activity.
     */
    @Override
    public void onBackPressed() {
        if (topLayout.getVisibility() == View.VISIBLE && bottomLayout.getVisibility() == View.VISIBLE) {
            enableLongClick();
            new AlbumLoadTask(VideoAlbumListActivity.this).execute();
            selectionMode = false;
            topLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);

        } else {
            Intent exitIntent = new Intent(this, BackActivity.class);
            startActivityForResult(exitIntent, 54);
        }
    }

    /**
     * startRegistrationService runs here, so registrationReceiver exists before onResume registers
     * it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.wtd_activity_album_list);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID_HASH");
        appLinkHelper = new AdDataLoader();
        albumListView = findViewById(R.id.gcGridViewServices);
        editButton = findViewById(R.id.imgedit);
        deleteButton = findViewById(R.id.imgdelete);
        shareButton = findViewById(R.id.imgshare);
        infoButton = findViewById(R.id.imginfo);
        doneButton = findViewById(R.id.imgdone);
        backButton = findViewById(R.id.imgback);
        topLayout = findViewById(R.id.lay);
        bottomLayout = findViewById(R.id.lay2);
        refreshButton = findViewById(R.id.refresh);
        moreButton = findViewById(R.id.more);
        startRegistrationService();
        loadAlbums();
        albumListView.setOnItemLongClickListener(this);
        refreshButton.setOnClickListener(new RefreshClickListener(this));
        moreButton.setOnClickListener(new MenuButtonClickListener(this));
    }

    /**
     * Enters selection mode for one album. The long-click listener is removed so a second long
     * press cannot start another selection. The row is then tinted, and each action button gets a
     * listener bound to this position. Returning false reports the long press as not consumed.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        albumListView.setOnItemLongClickListener(null);
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.cyan_100));
        selectionMode = true;
        topLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        editButton.setOnClickListener(new RenameClickListener(this, position));
        deleteButton.setOnClickListener(new DeleteClickListener(this, position));
        shareButton.setOnClickListener(new AlbumShareClickListener(this, position));
        infoButton.setOnClickListener(new AlbumInfoClickListener(this, position));
        // Done and back receive the tinted row view instead of the position.
        doneButton.setOnClickListener(new AlbumSelectListener(this, view));
        backButton.setOnClickListener(new AlbumSelectRefreshListener(this, view));

        return false;
    }


    /**
     * Undoes both registrations made in onResume, so each resume and pause pair registers and
     * unregisters once.
     */
    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(registrationReceiver);
        unregisterReceiver(networkReceiver);
    }
    /**
     * Only code 22 is handled; it comes from loadAlbums and from the re-request below, and any
     * other code does nothing.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 22: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new AlbumLoadTask(VideoAlbumListActivity.this).execute();
                } else {
                    // A denial asks again immediately. This repeats until the permission is
                    // granted, or until the user asks not to be asked again, when no rationale
                    // is to be shown any more.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                                && shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            requestPermissions(
                                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                    22);
                        }
                    }
                }
                return;
            }
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(registrationReceiver,
                new IntentFilter("registrationComplete"));
        // A new receiver is built each time, because onPause unregistered the previous one.
        networkReceiver = new NetworkChangeReceiver(this);
        registerReceiver(networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        // Albums reload on every resume, including the first resume after onCreate's loadAlbums,
        // once storage may be read.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            new AlbumLoadTask(VideoAlbumListActivity.this).execute();
        }
    }

}
