/*
 * Robolectric tests for the Last_VideoView player. It is reached either through album list,
 * gallery and a tap (play) or by an ACTION_VIEW intent built directly (start). setUp writes three
 * videos into Movies and resets the static PlayerState fields and both selection flags, because
 * they persist between tests. prepared() fires the video view's OnPreparedListener with a
 * MediaPlayer whose shadow reports 640x360 and a view duration of 125000 ms; tests that check
 * playback, the seek bar or media properties must call it after play. swipe sends down, move and
 * up events to the video view, and a swipe whose start equals its end acts as a tap.
 */
package melvinex.hdvideoplayer;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import melvinex.hdvideoplayer.NewAct.VideoAlbumListActivity;
import melvinex.hdvideoplayer.NewAct.VideoGalleryActivity;
import melvinex.hdvideoplayer.host.Host;

import static melvinex.hdvideoplayer.VideoFiles.STORAGE;
import static melvinex.hdvideoplayer.VideoFiles.idle;
import static melvinex.hdvideoplayer.VideoFiles.mp4;
import static melvinex.hdvideoplayer.VideoFiles.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The player, started from the gallery as the app starts it, or by another app.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    File movies;
    /**
     * Kept so positionIsKeptWhenLeftAndResumedAndBackCloses can drive the player through pause,
     * stop, restart and resume.
     */
    ActivityController<Last_VideoView> controller;
    Last_VideoView player;
    AudioManager audio;

    @Before
    public void setUp() throws Exception {
        movies = new File(storage.getRoot(), "Movies");
        mp4(movies, "a.mp4", 125000, 5242880);
        mp4(movies, "b.mp4", 3000, 20000);
        mp4(movies, "c.mp4", 61000, 20000);
        Host.start(storage.getRoot());
        // Static player state carries over between tests, and a stale lock or paused state would
        // change what taps and buttons do.
        PlayerState.counter = 0;
        PlayerState.lockState = 0;
        PlayerState.playState = 0;
        VideoGalleryActivity.selectionMode = false;
        VideoAlbumListActivity.selectionMode = false;
        // The same AudioManager the player adjusts, so volume and mute changes can be read back
        // here.
        audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
    }

    // Album list, gallery, then a tap on the video's row, as the user goes.
    void play(int position) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        VideoAlbumListActivity albums = Robolectric.buildActivity(VideoAlbumListActivity.class)
                .setup().get();
        idle();
        ListView albumList = albums.findViewById(R.id.gcGridViewServices);
        // Movies is the only album in this setup, so position 0 of the album list is that album.
        albumList.getAdapter().getView(0, null, albumList).findViewById(R.id.itemOfAlbum)
                .performClick();
        VideoGalleryActivity gallery = Robolectric.buildActivity(VideoGalleryActivity.class,
                nextStarted(albums)).setup().get();
        idle();
        ListView videos = gallery.findViewById(R.id.PhoneImageGrid);
        // position indexes the gallery's rows; in these tests 0 is a.mp4 and 1 is b.mp4.
        videos.getAdapter().getView(position, null, videos).findViewById(R.id.itemOfAlbum)
                .performClick();
        start(nextStarted(gallery));
    }

    void start(Intent intent) {
        // setup() runs create, start and resume, and idle then drains what the player posted.
        controller = Robolectric.buildActivity(Last_VideoView.class, intent).setup();
        player = controller.get();
        idle();
    }

    ShadowVideoView video() {
        return shadowOf(player.videoView);
    }

    // The device's decoder reports the video ready, 640x360 and 125 s long.
    void prepared() {
        MediaPlayer mediaPlayer = new MediaPlayer();
        // The shadow has no public setter for the video size, so the fields are set by reflection;
        // they show up as "640*360" in the properties dialog.
        ReflectionHelpers.setField(shadowOf(mediaPlayer), "videoWidth", 640);
        ReflectionHelpers.setField(shadowOf(mediaPlayer), "videoHeight", 360);
        // The duration comes from the video view's shadow, so the player reads 125000 ms, shown as
        // "02:05".
        video().setDuration(125000);
        video().getOnPreparedListener().onPrepared(mediaPlayer);
    }

    String name() {
        return ((TextView) player.findViewById(R.id.songname)).getText().toString();
    }

    void click(int id) {
        player.findViewById(id).performClick();
        idle();
    }

    void swipe(float fromX, float fromY, float toX, float toY) {
        // All three events share down time t; the move goes to the midpoint at t+20 and the up
        // comes at t+40.
        long t = SystemClock.uptimeMillis();
        View view = player.videoView;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE,
                (fromX + toX) / 2, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, toY, 0));
        idle();
    }

    @Test
    public void playsTheChosenVideoAndStepsThroughTheAlbumWrapping() {
        play(1);
        assertEquals("b.mp4", name());
        assertEquals(new File(movies, "b.mp4").getPath(), video().getVideoPath());
        prepared();
        assertTrue(player.videoView.isPlaying());
        assertEquals("02:05", ((TextView) player.findViewById(R.id.end)).getText().toString());
        // The seek bar's max is the duration in ms, not in seconds.
        assertEquals(125000, ((SeekBar) player.findViewById(R.id.seekBar1)).getMax());

        // Three videos: from index 1 (b), next gives 2 (c), then wraps to 0 (a); previous from 0
        // wraps to 2 (c), then 1 (b).
        click(R.id.btnnext);
        assertEquals("c.mp4", name());
        click(R.id.btnnext);
        assertEquals("a.mp4", name());
        assertEquals(new File(movies, "a.mp4").getPath(), video().getVideoPath());
        click(R.id.btnprevise);
        assertEquals("c.mp4", name());
        click(R.id.btnprevise);
        assertEquals("b.mp4", name());
    }

    @Test
    public void playPauseTogglesPlaybackAndPlayState() {
        play(0);
        prepared();
        click(R.id.puaseplay);
        assertFalse(player.videoView.isPlaying());
        // playState is 1 while paused and 0 while playing.
        assertEquals(1, PlayerState.playState);
        click(R.id.puaseplay);
        assertTrue(player.videoView.isPlaying());
        assertEquals(0, PlayerState.playState);
    }

    @Test
    public void swipesSeekAndChangeVolumeAndTapTogglesBars() {
        play(0);
        prepared();
        player.videoView.seekTo(30000);
        // A 300 px leftward swipe moves from 30000 to 20000 ms, 10 s back, and shows "00:20" in
        // scaleText; the same swipe to the right returns to 30000.
        swipe(400, 300, 100, 300);
        assertEquals(20000, player.videoView.getCurrentPosition());
        assertEquals("00:20", player.scaleText.getText().toString());
        assertEquals(View.VISIBLE, player.scaleText.getVisibility());
        swipe(100, 300, 400, 300);
        assertEquals(30000, player.videoView.getCurrentPosition());

        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        // An upward swipe of 400 px raises the music volume from 5 to 6, and the volume bar shows
        // the new level; a downward 400 px lowers it back to 5.
        swipe(200, 600, 200, 200);
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(View.VISIBLE, player.volumeSeekBar.getVisibility());
        assertEquals(6, player.volumeSeekBar.getProgress());
        swipe(200, 200, 200, 600);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        int bottom = player.bottomLayout.getVisibility();
        // A zero-length swipe is a tap: it toggles the bottom bar and hides the volume bar.
        swipe(200, 300, 200, 300);
        assertEquals(bottom == View.VISIBLE ? View.GONE : View.VISIBLE,
                player.bottomLayout.getVisibility());
        assertEquals(View.GONE, player.volumeSeekBar.getVisibility());
    }

    @Test
    public void screenSizeAndBrightnessDialogs() {
        play(0);
        click(R.id.zoominout);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Item 0 of the screen-size dialog sets screenMode 0, after which the view measures 500
        // high; item 2 gives 1500.
        assertEquals(0, player.screenMode);
        player.videoView.measure(0, 0);
        assertEquals(500, player.videoView.getMeasuredHeight());
        click(R.id.zoominout);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        player.videoView.measure(0, 0);
        assertEquals(1500, player.videoView.getMeasuredHeight());

        click(R.id.btnplayerbrithness);
        SeekBar brightness = (SeekBar) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        brightness.setProgress(30);
        assertEquals(0.3f, player.getWindow().getAttributes().screenBrightness, 0.001f);
        brightness.setProgress(0);
        // Progress 30 gives brightness 0.3, and progress 0 gives 0.01 rather than 0.
        assertEquals(0.01f, player.getWindow().getAttributes().screenBrightness, 0.001f);
    }

    @Test
    public void audioTrackMutesAndUnmutes() {
        play(0);
        click(R.id.btnaudio);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Item 1 of the audio dialog mutes the music stream and records track 1; item 0 unmutes
        // it.
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        assertEquals(1, player.audioTrack);
        click(R.id.btnaudio);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void propertiesDialogShowsFileAndMedia() {
        play(0);
        prepared();
        click(R.id.btnpro);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        LinearLayout layout = (LinearLayout) shadowOf(dialog).getView();
        // Child 1 of the dialog's layout holds the file text; 5242880 bytes is 5 × 1048576, shown
        // as "5.0 MB".
        String file = ((TextView) layout.getChildAt(1)).getText().toString();
        assertTrue(file, file.contains("a.mp4") && file.contains(movies.getPath())
                && file.contains("5.0 MB"));
        // Child 3 holds the media text, with the size and duration that prepared() reported.
        String media = ((TextView) layout.getChildAt(3)).getText().toString();
        assertTrue(media, media.contains("640*360") && media.contains("02:05"));
    }

    @Test
    public void lockKeepsTapsFromTheBarsUntilUnlocked() {
        play(0);
        click(R.id.screenlock);
        assertEquals(View.VISIBLE, player.unlockScreen.getVisibility());
        int bottom = player.bottomLayout.getVisibility();
        swipe(200, 300, 200, 300);
        // While locked, a tap leaves the bottom bar as it was; after unlocking, the same tap
        // toggles it.
        assertEquals(bottom, player.bottomLayout.getVisibility());

        click(R.id.unsreecnlock);
        assertEquals(View.GONE, player.unlockScreen.getVisibility());
        bottom = player.bottomLayout.getVisibility();
        swipe(200, 300, 200, 300);
        assertEquals(bottom == View.VISIBLE ? View.GONE : View.VISIBLE,
                player.bottomLayout.getVisibility());
    }

    @Test
    public void positionIsKeptWhenLeftAndResumedAndBackCloses() {
        play(0);
        prepared();
        player.videoView.seekTo(42000);
        controller.pause().stop();
        // The device's player loses its position with its surface.
        player.videoView.seekTo(0);
        // After restart and resume the player seeks back to the saved 42000 ms and stays paused
        // instead of playing.
        controller.restart().resume();
        assertEquals(42000, player.videoView.getCurrentPosition());
        assertFalse(player.videoView.isPlaying());

        click(R.id.btnback);
        assertTrue(player.isFinishing());
        // Back finishes the player and resets the saved position to 0.
        assertEquals(0, PlayerState.resumePosition);
    }

    @Test
    public void openVideoFromAnotherApp() {
        File video = new File(movies, "c.mp4");
        // Registers a 61000 ms duration for this path with the metadata retriever's shadow, so the
        // player can read it.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "61000");
        start(new Intent(Intent.ACTION_VIEW, Uri.fromFile(video)));
        assertEquals("c.mp4", name());
        // 61000 ms is 1 min 1 s, shown as "01:01"; the title comes from the file name.
        assertEquals("01:01", PlayerState.lastDuration);
        // A file Uri plays from its bare path, and the properties button is hidden for videos
        // opened this way.
        assertEquals(video.getPath(), video().getVideoURIString());
        assertEquals(View.INVISIBLE, player.findViewById(R.id.btnpro).getVisibility());

        // Looks up the media store row whose _data column is this file's path, to build a content
        // Uri by id; the test assumes that row exists.
        android.database.Cursor row = player.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data = ?",
                new String[]{video.getPath()}, null);
        row.moveToFirst();
        Uri uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row.getString(0));
        row.close();
        // A content Uri resolves to the same file name as the file Uri did.
        start(new Intent(Intent.ACTION_VIEW, uri));
        assertEquals("c.mp4", name());

        // A file whose metadata gives no duration still plays.
        start(new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(movies, "b.mp4"))));
        assertEquals("b.mp4", name());
        // With no duration in the metadata, lastDuration stays null instead of holding a text.
        assertEquals(null, PlayerState.lastDuration);
    }
}
