/*
 * Robolectric tests for an album's gallery, opened the way the app opens it. A real album list is
 * built first, a row is tapped, and the intent that tap started is used to build the gallery.
 * setUp writes a.mp4 (125000 ms, 1572864 bytes) and b.mp4 into Movies and c.mp4 into Camera, and
 * resets both static selection flags. positionOf reads the static VideoGalleryActivity.videos list
 * directly, so the tests rely on that list holding the videos of the gallery opened last, in
 * adapter order.
 */
package melvinex.hdvideoplayer.NewAct;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import melvinex.hdvideoplayer.Last_VideoView;
import melvinex.hdvideoplayer.R;
import melvinex.hdvideoplayer.host.Host;

import static melvinex.hdvideoplayer.VideoFiles.STORAGE;
import static melvinex.hdvideoplayer.VideoFiles.confirm;
import static melvinex.hdvideoplayer.VideoFiles.idle;
import static melvinex.hdvideoplayer.VideoFiles.mp4;
import static melvinex.hdvideoplayer.VideoFiles.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An album's gallery, opened from the album list, and its video actions.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    File movies;
    VideoAlbumListActivity albumList;
    VideoGalleryActivity gallery;

    @Before
    public void setUp() throws Exception {
        movies = new File(storage.getRoot(), "Movies");
        // 1572864 bytes is 1.5 × 1048576, shown as "1.5 MB"; 125000 ms is 2 min 5 s, shown as
        // "02:05".
        mp4(movies, "a.mp4", 125000, 1572864);
        mp4(movies, "b.mp4", 3000, 20000);
        mp4(new File(storage.getRoot(), "Camera"), "c.mp4", 61000, 20000);
        Host.start(storage.getRoot());
        VideoAlbumListActivity.selectionMode = false;
        // Both flags are static, and the album list is used here too, so both are reset.
        VideoGalleryActivity.selectionMode = false;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        albumList = Robolectric.buildActivity(VideoAlbumListActivity.class).setup().get();
        idle();
    }

    // Taps the album's row in the list, as the user does, and opens the gallery it starts.
    VideoGalleryActivity open(String title) {
        ListView albums = albumList.findViewById(R.id.gcGridViewServices);
        // Rows come straight from the adapter without layout; a tap on the matching row's
        // itemOfAlbum starts the gallery.
        for (int i = 0; i < albums.getAdapter().getCount(); i++) {
            View row = albums.getAdapter().getView(i, null, albums);
            if (((TextView) row.findViewById(R.id.gcTextViewServiceTitle)).getText().equals(title)) {
                row.findViewById(R.id.itemOfAlbum).performClick();
            }
        }
        Intent intent = nextStarted(albumList);
        // Building from the started intent carries the same extras the app would pass, so the
        // gallery loads the album that was tapped.
        gallery = Robolectric.buildActivity(VideoGalleryActivity.class, intent).setup().get();
        idle();
        return gallery;
    }

    ListView list() {
        return gallery.findViewById(R.id.PhoneImageGrid);
    }

    View row(int position) {
        // Returns a fresh view from the adapter each call, so text reads do not need the list laid
        // out.
        return list().getAdapter().getView(position, null, list());
    }

    String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    List<String> names() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list().getAdapter().getCount(); i++) {
            names.add(text(row(i), R.id.filename));
        }
        names.sort(null);
        return names;
    }

    void select(int position) {
        // Layout is needed because the long press goes to an attached child; the child index
        // equals the position only while the list is not scrolled.
        list().measure(480, 800);
        list().layout(0, 0, 480, 800);
        list().getChildAt(position).findViewById(R.id.itemOfAlbum).performLongClick();
        assertTrue(VideoGalleryActivity.selectionMode);
    }

    int positionOf(String name) {
        for (int i = 0; i < VideoGalleryActivity.videos.size(); i++) {
            // Matching "/" + name keeps, say, "b.mp4" from matching a file named "ab.mp4".
            if (VideoGalleryActivity.videos.get(i).path.endsWith("/" + name)) {
                return i;
            }
        }
        throw new AssertionError("no video " + name);
    }

    void click(int id) {
        gallery.findViewById(id).performClick();
        idle();
    }

    @Test
    public void openAlbumShowsNameSizeAndDurationOfEachVideo() throws Exception {
        // Its size shows as 0.0 MB, so it has no row.
        mp4(movies, "e.mp4", 1000, 1000);
        // Only a.mp4 and b.mp4 are listed; the tiny e.mp4 is left out.
        open("Movies");
        assertEquals(List.of("a.mp4", "b.mp4"), names());
        View row = row(positionOf("a.mp4"));
        assertEquals("1.5 MB", text(row, R.id.filesize));
        assertEquals("02:05", text(row, R.id.fileduration));

        File extra = new File(movies, "d.mp4");
        mp4(movies, "d.mp4", 1000, 20000);
        click(R.id.refresh);
        // Refresh picked up the new file and left it on disk.
        assertTrue(extra.exists());
        assertEquals(List.of("a.mp4", "b.mp4", "d.mp4"), names());
    }

    @Test
    public void secondAlbumShowsItsOwnVideos() {
        open("Movies");
        open("Camera");
        // Opening a second album replaces the static list rather than adding to it: it holds c.mp4
        // alone, not four videos.
        assertEquals(List.of("c.mp4"), names());
        assertEquals(1, VideoGalleryActivity.videos.size());
    }

    @Test
    public void renameVideoRenamesTheFileAndReloads() {
        open("Movies");
        select(positionOf("b.mp4"));
        click(R.id.imgedit);
        confirm("clip.mp4");

        assertTrue(new File(movies, "clip.mp4").exists());
        assertEquals(List.of("a.mp4", "clip.mp4"), names());
        // After the rename, the reload leaves two entries with no duplicate of the old name.
        assertEquals(2, VideoGalleryActivity.videos.size());
    }

    @Test
    public void deleteVideoAfterConfirmingRemovesFileAndRow() {
        open("Movies");
        select(positionOf("a.mp4"));
        click(R.id.imgdelete);
        confirm(null);

        assertFalse(new File(movies, "a.mp4").exists());
        assertEquals(List.of("b.mp4"), names());
        // Deleting also ends selection mode.
        assertFalse(VideoGalleryActivity.selectionMode);
    }

    @Test
    public void doneAndBackLeaveSelection() {
        open("Movies");
        select(0);
        click(R.id.imgdone);
        assertFalse(VideoGalleryActivity.selectionMode);
        // Done hides controlsLayout and Back hides secondaryControlsLayout; after each, a new long
        // press must start a fresh selection.
        assertEquals(View.GONE, gallery.controlsLayout.getVisibility());

        // After Done, a long press on another video starts a new selection.
        select(1);
        click(R.id.imgback);
        assertFalse(VideoGalleryActivity.selectionMode);
        assertEquals(View.GONE, gallery.secondaryControlsLayout.getVisibility());
        select(0);
    }

    @Test
    public void shareAndInfoActOnThePressedVideo() {
        open("Movies");
        String path = new File(movies, "a.mp4").getPath();
        select(positionOf("a.mp4"));
        click(R.id.imgshare);
        Intent share = nextStarted(gallery).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", share.getType());
        assertEquals(path, share.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        click(R.id.imginfo);
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info instanceof FileInfoDialog);
        assertEquals(path, ((TextView) info.findViewById(R.id.location)).getText().toString());
        assertEquals("1.5 MB", ((TextView) info.findViewById(R.id.size)).getText().toString());
        // In this dialog the count view shows the video's duration, 125000 ms as "02:05", and the
        // size view shows "1.5 MB".
        assertEquals("02:05", ((TextView) info.findViewById(R.id.count)).getText().toString());
    }

    @Test
    public void tapVideoStartsThePlayerWithItsIndexAndPath() {
        open("Movies");
        int position = positionOf("b.mp4");
        row(position).findViewById(R.id.itemOfAlbum).performClick();

        Intent player = nextStarted(gallery);
        assertEquals(Last_VideoView.class.getName(), player.getComponent().getClassName());
        // The player gets the tapped position, an index into VideoGalleryActivity.videos, under
        // "songpostion", and the file path under "videofilename".
        assertEquals(position, player.getIntExtra("songpostion", -1));
        assertEquals(new File(movies, "b.mp4").getPath(), player.getStringExtra("videofilename"));
    }
}
