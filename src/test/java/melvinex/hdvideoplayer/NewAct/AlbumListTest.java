/*
 * Robolectric tests that drive the album list screen as a user would, against video files written
 * into a fresh temporary folder. setUp writes two videos into Movies and one into Camera, passes
 * the folder root to Host.start, and resets the static selection flag and AppConfig links. It then
 * grants storage access, builds the activity and drains queued work with idle, so each test starts
 * from a filled list. The helpers read rows back as "title counter" strings, long-press a laid-out
 * row to enter selection mode, and click toolbar buttons or overflow items. The selection actions
 * (edit, delete, share, info) act on the album that select pressed, so a test must call select
 * before clicking them.
 */
package melvinex.hdvideoplayer.NewAct;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import melvinex.hdvideoplayer.BackActivity;
import melvinex.hdvideoplayer.R;
import melvinex.hdvideoplayer.WebActivity;
import melvinex.hdvideoplayer.helper.AppConfig;
import melvinex.hdvideoplayer.host.Host;

import static melvinex.hdvideoplayer.VideoFiles.STORAGE;
import static melvinex.hdvideoplayer.VideoFiles.confirm;
import static melvinex.hdvideoplayer.VideoFiles.idle;
import static melvinex.hdvideoplayer.VideoFiles.mp4;
import static melvinex.hdvideoplayer.VideoFiles.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The album list, its selection actions and its overflow menu.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumListTest {

    /**
     * TemporaryFolder gives each test its own storage root and removes it afterwards, so a folder
     * renamed or deleted by one test never reaches the next.
     */
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    File movies;
    File camera;
    VideoAlbumListActivity activity;

    @Before
    public void setUp() throws Exception {
        // Album titles on screen are these folder names, as the rows() assertions show.
        movies = new File(storage.getRoot(), "Movies");
        camera = new File(storage.getRoot(), "Camera");
        // The numbers after the name are duration in ms and size in bytes: GalleryTest shows
        // 125000 ms as "02:05" and 1572864 bytes as "1.5 MB".
        mp4(movies, "a.mp4", 125000, 20000);
        mp4(movies, "b.mp4", 3000, 20000);
        mp4(camera, "c.mp4", 61000, 20000);
        // Runs before the activity is built, because the list is already filled when setup()
        // returns.
        Host.start(storage.getRoot());
        // The flag is static and outlives the test instance, so a selection left open by an
        // earlier test would change how long presses behave here.
        VideoAlbumListActivity.selectionMode = false;
        // Both links are static; leaving them null is what gives
        // menuWithoutConnectionOrLinkShowsToast its first toast.
        AppConfig.storeLink = null;
        AppConfig.privacyLink = null;
        // Granting before the build lets onCreate load albums; without it the activity asks for
        // permission and leaves the list without an adapter.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        activity = Robolectric.buildActivity(VideoAlbumListActivity.class).setup().get();
        // Drains work the activity posted during setup so the adapter is ready before any test
        // reads it.
        idle();
    }

    ListView list() {
        return activity.findViewById(R.id.gcGridViewServices);
    }

    /**
     * Builds every row through the adapter rather than from on-screen children, so it works
     * without measuring or laying out the list.
     */
    List<String> rows() {
        ListView list = list();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.gcTextViewServiceTitle)).getText() + " "
                    + ((TextView) row.findViewById(R.id.gcTextCounter)).getText());
        }
        // Sorts in natural String order, so tests do not depend on the adapter's album order, e.g.
        // "Camera 1 Video" before "Movies 2 Video".
        rows.sort(null);
        return rows;
    }

    int rowOf(String title) {
        // Searches activity.videoAlbums and returns that index; select uses it as a child index,
        // so the list position must match the model index.
        for (int i = 0; i < activity.videoAlbums.size(); i++) {
            if (activity.videoAlbums.get(i).title.equals(title)) {
                return i;
            }
        }
        throw new AssertionError("no album " + title);
    }

    // Long-presses the album's row as the user does: the row passes the press on to the list.
    void select(String title) {
        // Measuring and laying out create the list's child views, without which getChildAt returns
        // null; 480x800 fits every row these tests create.
        list().measure(480, 800);
        list().layout(0, 0, 480, 800);
        // The child index equals the adapter position only because the list is not scrolled; the
        // long press goes to the row's inner itemOfAlbum view.
        list().getChildAt(rowOf(title)).findViewById(R.id.itemOfAlbum).performLongClick();
        // Fails right here if the long press did not turn selection on, instead of at some later
        // assertion.
        assertTrue(VideoAlbumListActivity.selectionMode);
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        // Lets the reload, dialog or intent that the click posts finish before the test checks its
        // effect.
        idle();
    }

    void menu(int item) {
        // R.id.more is the toolbar button that opens the overflow popup;
        // menuOpensLinksShareAndPrivacyPage also uses it as an item id inside that popup.
        click(R.id.more);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's item listener directly with the item found by id, which the shadow
        // exposes, instead of clicking a menu view.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        idle();
    }

    void offline() {
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        // A null active network is what makes the activity's connectivity check report no
        // connection.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @Test
    public void browseShowsOneRowPerFolderAndRefreshReloads() throws Exception {
        // Counters are one row per folder, and the label reads "Video" for both one and two
        // videos.
        assertEquals(List.of("Camera 1 Video", "Movies 2 Video"), rows());

        // The file is written after the list loaded and only shows once refresh reloads, so the
        // list does not follow the disk by itself.
        mp4(camera, "d.mp4", 1000, 20000);
        click(R.id.refresh);
        assertEquals(List.of("Camera 2 Video", "Movies 2 Video"), rows());
    }

    @Test
    public void withoutStorageAccessNothingLoadsAndNeverAskAgainStopsAsking() {
        // Denying and then building a second activity tests the path in which onCreate has no
        // storage access.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
        VideoAlbumListActivity asking = Robolectric.buildActivity(VideoAlbumListActivity.class)
                .setup().get();
        // Refresh without access still loads nothing; the adapter stays null rather than being
        // empty.
        asking.findViewById(R.id.refresh).performClick();
        idle();
        assertNull(asking.<ListView>findViewById(R.id.gcGridViewServices).getAdapter());
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        // 22 is the request code the activity uses, and deny reports its result with the same
        // code.
        assertEquals(22, request.requestCode);

        // A denial asks again, unless the user chose not to be asked again (no rationale then).
        shadowOf(asking.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        deny(asking);
        // Arguments are evaluated left to right, so the old request is captured before the
        // assignment stores the new one for the assertSame below.
        assertNotSame(request, request = shadowOf(asking).getLastRequestedPermission());
        shadowOf(asking.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, false);
        deny(asking);
        // With no rationale to show, the denial leads to no new request, so the last request is
        // still the same object.
        assertSame(request, shadowOf(asking).getLastRequestedPermission());
    }

    // The user denies at the prompt; the device closes the request before it reports the result.
    void deny(VideoAlbumListActivity asking) {
        // The Activity drops a new permission request while this flag says one is pending, so
        // clearing it lets the activity ask again after the denial.
        ReflectionHelpers.setField(asking, "mHasCurrentPermissionsRequest", false);
        asking.onRequestPermissionsResult(22, new String[]{STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
    }

    @Test
    public void renameAlbumRenamesTheFolderAndReloads() {
        select("Movies");
        // Selection mode shows topLayout, which holds the edit, delete, share and info buttons.
        assertEquals(View.VISIBLE, activity.topLayout.getVisibility());
        assertTrue(VideoAlbumListActivity.selectionMode);

        click(R.id.imgedit);
        // confirm enters the given text in the open dialog and confirms it; the delete tests pass
        // null because their dialog takes no text.
        confirm("Films");

        // The folder is moved on disk with its contents, and no Movies folder remains.
        assertTrue(new File(storage.getRoot(), "Films/a.mp4").exists());
        assertFalse(movies.exists());
        assertEquals(List.of("Camera 1 Video", "Films 2 Video"), rows());
    }

    @Test
    public void renameThatFailsShowsTryAgain() {
        select("Movies");
        click(R.id.imgedit);
        // Renaming onto a folder that holds files fails.
        confirm("Camera");

        // On a failed rename the user sees this exact toast text, and the source folder stays as
        // it was.
        assertEquals("Try again..", ShadowToast.getTextOfLatestToast());
        assertTrue(movies.exists());
    }

    @Test
    public void deleteAlbumAfterConfirmingRemovesFolderAndRow() {
        select("Movies");
        click(R.id.imgdelete);
        confirm(null);

        // Deleting removes the folder with its files, leaves selection mode, and keeps the
        // long-press listener so a new selection can start.
        assertFalse(movies.exists());
        assertEquals(View.GONE, activity.topLayout.getVisibility());
        assertEquals(List.of("Camera 1 Video"), rows());
        assertNotNull(list().getOnItemLongClickListener());
    }

    @Test
    public void deleteTheLastAlbumInTheList() {
        // Takes the model's last entry so deletion at index size-1 is covered, whichever album
        // that is.
        String last = activity.videoAlbums.get(activity.videoAlbums.size() - 1).title;
        select(last);
        click(R.id.imgdelete);
        confirm(null);

        // Both the model list and the adapter shrink from 2 to 1, so they stay in step after
        // removing the final position.
        assertEquals(1, activity.videoAlbums.size());
        assertFalse(new File(storage.getRoot(), last).exists());
        assertEquals(1, list().getAdapter().getCount());
    }

    @Test
    public void shareAndInfoActOnThePressedAlbum() {
        select("Camera");
        click(R.id.imgshare);
        // Sharing goes through a chooser, and the share intent travels inside it as EXTRA_INTENT.
        Intent chooser = nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared Uri's string is the bare folder path with no scheme, so it compares equal to
        // File.getPath().
        assertEquals(camera.getPath(), share.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        click(R.id.imginfo);
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals(camera.getPath(),
                ((TextView) info.findViewById(R.id.location)).getText().toString());
        // The info dialog shows the folder path and the same "1 Video" counter text as the row.
        assertEquals("1 Video", ((TextView) info.findViewById(R.id.count)).getText().toString());
    }

    @Test
    public void doneAndBackLeaveSelection() {
        select("Camera");
        click(R.id.imgback);
        assertFalse(VideoAlbumListActivity.selectionMode);
        assertEquals(View.GONE, activity.topLayout.getVisibility());

        select("Camera");
        // Back during selection only leaves selection; nextStarted being null shows no exit screen
        // was opened.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.bottomLayout.getVisibility());
        assertEquals(null, nextStarted(activity));

        select("Camera");
        click(R.id.imgdone);
        assertFalse(VideoAlbumListActivity.selectionMode);
        assertEquals(View.GONE, activity.bottomLayout.getVisibility());
        // After Done, a long press on another album starts a new selection.
        select("Movies");
    }

    @Test
    public void menuOpensLinksShareAndPrivacyPage() {
        AppConfig.storeLink = "market://search?q=pub:Example";
        AppConfig.privacyLink = "http://127.0.0.1/privacy";
        // With storeLink set, the overflow item R.id.more opens that link.
        menu(R.id.more);
        assertEquals(AppConfig.storeLink, nextStarted(activity).getDataString());
        menu(R.id.rate);
        // Rate opens the store details page for the app's own package.
        assertEquals("market://details?id=melvinex.hdvideoplayer",
                nextStarted(activity).getDataString());
        menu(R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, nextStarted(activity).getAction());
        menu(R.id.privacy_policy);
        assertEquals(WebActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void menuWithoutConnectionOrLinkShowsToast() {
        // With the link null and the device online, the user still sees the no-connection toast.
        menu(R.id.privacy_policy);
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());

        AppConfig.storeLink = "market://search?q=pub:Example";
        AppConfig.privacyLink = "http://127.0.0.1/privacy";
        offline();
        // The earlier toast had the same text, so resetting makes sure the next assertion sees a
        // toast from this step.
        ShadowToast.reset();
        menu(R.id.more);
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        menu(R.id.privacy_policy);
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
        // Offline, neither item started any activity.
        assertEquals(null, nextStarted(activity));
    }

    @Test
    public void backOpensExitScreenAndItsYesLeavesTheApp() {
        // Back outside selection mode opens BackActivity instead of closing the list.
        activity.onBackPressed();
        Intent exit = nextStarted(activity);
        assertEquals(BackActivity.class.getName(), exit.getComponent().getClassName());

        // Only RESULT_OK from the exit screen makes the album list finish itself.
        shadowOf(activity).receiveResult(exit, android.app.Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
    }
}
