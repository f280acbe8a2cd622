/*
 * Lists the videos of one album, passed in the starting intent as "album", and runs a selection
 * mode that gives one long-pressed row edit, delete, share and info actions. LoadVideosTask fills
 * the static videos list and builds the adapter, and the row and action listeners read that list
 * and this activity's fields. A long press turns selection mode on and disables long-click; the
 * done control, the back control or the back key ends it and reloads the list. The activity also
 * owns an interstitial ad that is loaded at start and shown when a video is opened.
 */
package melvinex.hdvideoplayer.NewAct;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.facebook.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import melvinex.hdvideoplayer.R;
import melvinex.hdvideoplayer.model.VideoAlbum;
import melvinex.hdvideoplayer.model.VideoItem;

public class VideoGalleryActivity extends Activity implements AdapterView.OnItemLongClickListener{

    static final String tag = VideoGalleryActivity.class.getSimpleName();

    /**
     * The list is static, so it outlives this activity and is shared by every instance; each load
     * clears it and fills it again.
     */
    public static List<VideoItem> videos = new ArrayList<>();
    /**
     * This flag is also static; ItemClickListener reads it to ignore taps while a row is selected.
     */
    public static boolean selectionMode = false;
    /**
     * Reset to a new empty list each time the adapter inflates a fresh row view.
     */
    public List<String> selectedPaths;

    VideoGalleryAdapter adapter;
    ViewHolder viewHolder;
    File currentFile;
    int videoCount;
    ListView listView;

    VideoAlbum album;

    private ImageView editButton, deleteButton, shareButton, infoButton, backButton;

    LinearLayout controlsLayout, secondaryControlsLayout;
    /**
     * InfoClickListener sets these just before FileInfoDialog opens and reads them.
     */
    String selectedPath;
    String selectedDuration;
    String selectedSize;

    private ImageView refreshButton, doneButton;

    private InterstitialAd interstitialAd;
    private boolean adShowing;

    /**
     * Formats a byte count in SI (1000) or binary (1024) units with one decimal. For example,
     * 1,500,000 with si gives exp 2, prefix M and "1.5 MB"; 2,048 without si gives "2.0 KiB"; any
     * size under the unit prints as bytes, such as "999 B".
     */
    public static String formatFileSize(long size, boolean si) {
        int unit = si ? 1000 : 1024;
        if (size < unit)
            return size + " B";
        int exp = (int) (Math.log(size) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format("%.1f %sB", size / Math.pow(unit, exp), pre);
    }

    /**
     * Divides by 1024 twice and rounds to two decimals. For example, 1,500,000 bytes is 1.4305 MB,
     * which becomes 143 after multiplying by 100 and rounding, giving "1.43 MB". A missing file
     * has length 0 and gives "0.0 MB".
     */
    final String fileSizeMb(File file) {
        double size = (double) file.length() / 1024 / 1024;
        return Math.round(size * 100) / 100d + " MB";
    }

    private void deleteFromMediaStore(Context context, File file) {
        context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Video.Media.DATA + "=?", new String[] {file.getAbsolutePath()});
    }

    final void enableLongClick(){

        listView.setOnItemLongClickListener(VideoGalleryActivity.this);

    }

    /**
     * This must run before loadAd, which calls directly into the interstitial created here.
     */
    public void initAd() {
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.inter_fb));
        interstitialAd.setAdListener(new InterstitialListener(this));
    }

    public void scanFile(Context context, File savePath) {
        Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(savePath);
        scanFileIntent.setData(uri);
        context.sendBroadcast(scanFileIntent);
    }

    public void deleteRecursively(File file) {
        if (file.isDirectory()) {
            // Children are deleted first because File.delete fails on a directory that is not
            // empty.
            for (File child : file.listFiles()) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    public void setAdShowing(boolean showing) {
        adShowing = showing;
    }

    public boolean renameFile(Context context, File source, File destination) {
        // On success, the old path's MediaStore row is deleted and the new path is sent for
        // scanning; when renameTo fails, nothing else happens and false is returned.
        if (source.renameTo(destination)) {
            deleteFromMediaStore(context, source);
            scanFile(context, destination);
            return true;
        }
        return false;
    }

    public boolean isAdShowing() {
        return adShowing;
    }

    public void loadAd() {
        interstitialAd.loadAd();
    }

    public void showAd() {
        // Until the ad reports that it has loaded, this does nothing, so an early tap simply skips
        // the ad.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Both bars are visible only during selection mode, so in that case back ends the mode
        // instead of leaving the activity.
        if(controlsLayout.getVisibility() == View.VISIBLE && secondaryControlsLayout.getVisibility() == View.VISIBLE) {
            new LoadVideosTask(this).execute(new String[0]);
            selectionMode = false;
            controlsLayout.setVisibility(View.GONE);
            secondaryControlsLayout.setVisibility(View.GONE);
        }else{
            super.onBackPressed();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wtd_activity_custom_gallery);

        editButton = findViewById(R.id.imgedit);
        deleteButton = findViewById(R.id.imgdelete);
        shareButton = findViewById(R.id.imgshare);
        infoButton = findViewById(R.id.imginfo);
        listView = findViewById(R.id.PhoneImageGrid);
        doneButton = findViewById(R.id.imgdone);
        backButton = findViewById(R.id.imgback);
        controlsLayout = findViewById(R.id.lay);
        secondaryControlsLayout = findViewById(R.id.lay2);
        refreshButton = findViewById(R.id.refresh);

        listView.setOnItemLongClickListener(this);

        initAd();
        loadAd();

        // The album must be set before LoadVideosTask runs, because its query uses the album id.
        album = (VideoAlbum) getIntent().getExtras().getSerializable("album");
        new LoadVideosTask(this).execute(new String[0]);

        refreshButton.setOnClickListener(new GalleryLoadClickListener(this));
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long l) {

        // Long-click stays off for the rest of selection mode. BackClickListener and
        // DoneClickListener turn it back on through enableLongClick.
        listView.setOnItemLongClickListener(null);
        selectionMode = true;

        view.setBackgroundColor(ContextCompat.getColor(this, R.color.cyan_100));

        controlsLayout.setVisibility(View.VISIBLE);
        secondaryControlsLayout.setVisibility(View.VISIBLE);

        editButton.setOnClickListener(new VideoRenameClickListener(this, position));
        deleteButton.setOnClickListener(new VideoDeleteClickListener(this, position));
        shareButton.setOnClickListener(new ShareClickListener(this, position));
        infoButton.setOnClickListener(new InfoClickListener(this, position));
        doneButton.setOnClickListener(new DoneClickListener(this, view));
        backButton.setOnClickListener(new BackClickListener(this, view));
        return false;
    }

}
