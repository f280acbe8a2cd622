/*
 * Full-screen video player screen. onCreate takes the video either from ACTION_VIEW data, resolved
 * to a file path, or from the extras "videofilename" and "songpostion", an index into
 * VideoGalleryActivity.videos. It then wires many small listener classes that call back into the
 * fields and methods here. Next and previous walk that list by currentIndex with wrap-around,
 * keeping a MediaStore cursor at the same position and setting a new prepared listener before each
 * load. The static PlayerState is shared with those listeners: it holds the panel toggle counter,
 * the lock state, the orientation flag and the saved position. onPause writes the position into
 * it, and onResume seeks back to it.
 */
package melvinex.hdvideoplayer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

import melvinex.hdvideoplayer.NewAct.VideoGalleryActivity;

public class Last_VideoView extends Activity implements
		PlayerControls {

	LinearLayout bottomLayout, topLayout;
	TextView scaleText, startTime, endTime,songName;
	int screenWidth, screenHeight;
	AlertDialog dialog;
	AudioManager audioManager;
	SeekBar seekBar;
	ImageButton btnBack, screenLock, playPause, btnNext, btnPrevious,
			btnBrightness ,zoomInOut,unlockScreen;
	
	int maxVolume, volume;
	VerticleSeekbar volumeSeekBar;
	Cursor cursor;
	/**
	 * totalCount is the size of VideoGalleryActivity.videos, and currentIndex is the playing
	 * entry's index there. Next and previous rely on 0 <= currentIndex < totalCount.
	 */
	int totalCount, currentIndex;
	LayoutInflater inflater;
	View rootView;
	String videoPath;
	CustomVideoView videoView;

	public int screenMode;
	int count = 0;
	// Filled by VideoSizePreparedListener and shown by ShowPropertiesListener.
	int videoWidth, videoHeight;
	// The row of the audio track dialog that is checked: 0 plays sound, 1 mutes.
	int audioTrack;
	/**
	 * Path of the current video; next and previous update it before loading it into the view.
	 */
	private MediaEntry pathHolder = new MediaEntry();
	/**
	 * seekUpdater is first posted by the prepared listeners; scaleHider is posted two seconds
	 * after onCreate.
	 */
	Runnable seekUpdater = new ProgressUpdateTask(this);
	Runnable scaleHider = new HideViewsTask(this);

	// Convert a millisecond value to mm:ss
	public static String formatTime(int milliseconds, boolean padMinutes) {
		// Example: 125000 ms gives 2 minutes and 5 seconds, so "02:05", or "2:05" without padding.
		// Minutes are not folded into hours, so 3725000 ms gives "62:05".
		int minutes = milliseconds / 60000;
		int seconds = (milliseconds - minutes * 60 * 1000) / 1000;
		String timeString = (padMinutes && minutes < 10 ? "0" : "") + minutes + ":";
		return seconds < 10 ? timeString + "0" + seconds : timeString + seconds;
	}

	// Show or hide the top and bottom control panels
	final void toggleControls() {

		// Counter 0 plays slide_up and top_slide_down and then becomes 1, and counter 1 plays the
		// reverse pair and becomes 0. In both branches each panel's visibility is flipped from its
		// own current state, so the counter only chooses the animations.
		if (PlayerState.counter == 0) {
			// Animate bottom layout
			Animation bot = AnimationUtils.loadAnimation(getApplicationContext(),
					R.anim.slide_up);
			bottomLayout.startAnimation(bot);
			if (bottomLayout.getVisibility() == View.VISIBLE) {
				bottomLayout.setVisibility(View.GONE);
			} else {
				bottomLayout.setVisibility(View.VISIBLE);
			}

			// Animate top layout
			Animation top = AnimationUtils.loadAnimation(getApplicationContext(),
					R.anim.top_slide_down);
			topLayout.startAnimation(top);
			if (topLayout.getVisibility() == View.VISIBLE) {
				topLayout.setVisibility(View.GONE);
			} else {
				topLayout.setVisibility(View.VISIBLE);
			}

			PlayerState.counter = 1;
		} else {
			// Animate bottom layout
			Animation botupdown = AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.slide_down);
			bottomLayout.startAnimation(botupdown);
			if (bottomLayout.getVisibility() == View.VISIBLE) {
				bottomLayout.setVisibility(View.GONE);
			} else {
				bottomLayout.setVisibility(View.VISIBLE);
			}

			// Animate top layout
			Animation topupdown = AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.top_slide_up);
			topLayout.startAnimation(topupdown);
			if (topLayout.getVisibility() == View.VISIBLE) {
				topLayout.setVisibility(View.GONE);
			} else {
				topLayout.setVisibility(View.VISIBLE);
			}

			PlayerState.counter = 0;
		}
	}

	@Override
	public void seekBackward() {
		new BackwardSeekTask(this).execute(new String[0]);
	}

	@Override
	public void seekForward() {
		new ForwardSeekTask(this).execute(new String[0]);
	}

	@Override
	public void volumeUp() {
		// The live volume is read first, so each step starts from the current level even if it was
		// changed elsewhere. Flag 0 shows no system volume UI.
		volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume + 1,
										0);

		new VolumeShowTask(this).execute(new Void[0]);
	}

	@Override
	public void volumeDown() {
		volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume - 1,
										0);
		new VolumeAdjustTask(this).execute(new Void[0]);

	}

	@Override
	public void toggleControlsIfUnlocked() {
		// While PlayerState.lockState equals 55, taps leave the panels, the scale text and the
		// volume bar unchanged.
		if (PlayerState.lockState != 55) {
			toggleControls();
			scaleText.setVisibility(View.GONE);
			volumeSeekBar.setVisibility(View.GONE);
		}
	}

    /**
     * The size presets keep the full screen width and set a fixed height of 500, 800 or 1500
     * pixels, independent of screen density.
     */
    public void setSmallSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;

        videoView.setVideoSize(width, 500);
    }

    public void setMediumSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;

        videoView.setVideoSize(width, 800);
    }

    public void setLargeSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;

        videoView.setVideoSize(width, 1500);
    }

    public void setFullScreenSize() {
        // With orientationFlag 1, 500 pixels of height are left out: a 1080 by 1920 display gives
        // 1080 by 1420; otherwise the view takes the whole display.
        if (PlayerState.orientationFlag == 1) {
            DisplayMetrics metrics = new DisplayMetrics();
            this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int height = metrics.heightPixels;
            int width = metrics.widthPixels;

            videoView.setVideoSize(width, height - 500);
        } else {
            DisplayMetrics metrics = new DisplayMetrics();
            this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int height = metrics.heightPixels;
            int width = metrics.widthPixels;

            videoView.setVideoSize(width, height);
        }
    }

	public void playPrevious() {
		// From index 0 it wraps to the last entry; with 5 videos, 0 becomes 4.
		if (currentIndex > 0) {
			cursor.moveToPosition(currentIndex - 1);

			// The path comes from the gallery list, not the cursor, so the cursor only tracks the
			// position.
			String srcVideoPath = VideoGalleryActivity.videos
					.get(currentIndex - 1).path;
			pathHolder.setPath(srcVideoPath);
			File file = new File(srcVideoPath);
			songName.setText(file.getName().toString());
			// The prepared listener is set before the new path so it is in place when preparation
			// completes.
			videoView.setOnPreparedListener(new PlaybackStartListener(
					this));
			videoView.setVideoPath(pathHolder.getPath());

			currentIndex = currentIndex - 1;
		} else {
			// Wrap around to the last video
			cursor.moveToPosition(totalCount - 1);
			Log.i("size", "btnPrevious: " + VideoGalleryActivity.videos.size());
			String srcVideoPath = VideoGalleryActivity.videos
					.get(totalCount - 1).path;
			pathHolder.setPath(srcVideoPath);
			File file = new File(srcVideoPath);
			songName.setText(file.getName().toString());
			videoView.setOnPreparedListener(new PlaybackResumeListener(
					this));
			videoView.setVideoPath(pathHolder.getPath());
			currentIndex = totalCount - 1;

		}

	}

	public void playNext() {
		// From the last index it wraps to 0; with 5 videos, 4 becomes 0.
		if (currentIndex < totalCount - 1) {
			cursor.moveToPosition(currentIndex + 1);
			// Play next video from the list
			String srcVideoPath = VideoGalleryActivity.videos
					.get(currentIndex + 1).path;
			pathHolder.setPath(srcVideoPath);
			File file = new File(srcVideoPath);
			songName.setText(file.getName().toString());
			videoView
					.setOnPreparedListener(new PlaybackBeginListener(
							this));
			videoView.setVideoPath(pathHolder.getPath());

			currentIndex = currentIndex + 1;

		} else {

			// Wrap around to the first video
			cursor.moveToPosition(0);
			String srcVideoPath = VideoGalleryActivity.videos
					.get(0).path;
			pathHolder.setPath(srcVideoPath);
			File file = new File(srcVideoPath);
			songName.setText(file.getName().toString());
			videoView.setOnPreparedListener(new VideoPreparedListener(
					this));
			videoView.setVideoPath(pathHolder.getPath());
			currentIndex = 0;

		}

	}

	// Handle back key event
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		PlayerState.resumePosition = 0;
	}

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Hide the status bar on the screen
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Set the content of the screen from the layout
		setContentView(R.layout.last_video_activity);

		// Get layout from the view

		bottomLayout = findViewById(R.id.linearlayoutbottm);
		topLayout = findViewById(R.id.linearlayouttop);
		volumeSeekBar = findViewById(R.id.seekVolume);
		volumeSeekBar.setClickable(false);
		volumeSeekBar.setOnTouchListener(new ConsumeTouchListener(this));
		bottomLayout.setOnClickListener(new ShowPanelListener(this));
		topLayout.setOnClickListener(new ShowTopClickListener(this));

		// Define all the projection need while fetching video name
		String[] proj = { MediaStore.Video.Media._ID,
				MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME,
				MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION,
				MediaStore.Video.Media.DATE_ADDED };

		// Launched from another app: the album tag of the file goes into PlayerState.currentAlbum
		// for the query filter below.
		if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
			Uri videoUri = getIntent().getData();
			System.out.println("Path-->" + videoUri);
			String videoNamePath = UriPathResolver.getPath(
					getApplicationContext(), videoUri);
			MediaMetadataRetriever retriever = new MediaMetadataRetriever();
			retriever.setDataSource(Last_VideoView.this, Uri.parse(videoNamePath));

			retriever
					.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
			PlayerState.currentAlbum=(retriever
					.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM));
			try {
				retriever.release();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}else{


			// Launched from the gallery: the extra gives the starting index into
			// VideoGalleryActivity.videos.
			currentIndex = getIntent().getExtras().getInt("songpostion");
		}
		audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

		// Matches DATA paths that contain the album text anywhere. A null album is concatenated as
		// the text "null".
		String[] mSelectionArgs = { "%" + PlayerState.currentAlbum + "%" };

		// Newest first by DATE_TAKEN; the cursor is managed by the activity.
		cursor = managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
				proj, MediaStore.Video.Media.DATA + " like?", mSelectionArgs,
				MediaStore.Video.VideoColumns.DATE_TAKEN + " DESC");

		// Bounds for next and previous come from the gallery list, not from the cursor's row
		// count.
		totalCount = VideoGalleryActivity.videos.size();

		scaleText = findViewById(R.id.txtScalView);
		scaleText.setVisibility(View.GONE);
		scaleText.postDelayed(scaleHider, 2000);


		// get the file path from calling activity
		cursor.moveToPosition(currentIndex);

		if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
			Uri videoUri = getIntent().getData();
			videoPath = UriPathResolver.getPath(
					getApplicationContext(), videoUri);
			MediaMetadataRetriever retriever = new MediaMetadataRetriever();
			retriever.setDataSource(Last_VideoView.this, Uri.parse(videoPath));

			// METADATA_KEY_DURATION is a millisecond string, or null when the file gives none. It is
			// narrowed to int for formatting, which stays exact up to about 24.8 days.
			String duration = retriever
					.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
			try {
				retriever.release();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Example: a duration string of "3725000" is stored as "62:05".
			PlayerState.lastDuration
					= duration == null ? null : formatTime((int)Long.parseLong(duration), true);
		}
		else {

			videoPath = getIntent().getStringExtra("videofilename");
		}

		pathHolder.setPath(videoPath);
		seekBar = findViewById(R.id.seekBar1);
		songName = findViewById(R.id.songname);
		zoomInOut = findViewById(R.id.zoominout);
		File file = new File(videoPath);
		songName.setText(file.getName().toString());
		unlockScreen = findViewById(R.id.unsreecnlock);
		videoView = findViewById(R.id.video_view);
		// Sizing happens before any video is loaded, so the view already fills the screen when
		// playback starts.
		setFullScreenSize();

		// play pause button
		playPause = findViewById(R.id.puaseplay);
		playPause.setOnClickListener(new PlayPauseListener(this));

		// Next button
		btnNext = findViewById(R.id.btnnext);
		btnNext.setOnClickListener(new NextVideoListener(this));

		// Previous button
		btnPrevious = findViewById(R.id.btnprevise);
		btnPrevious.setOnClickListener(new PreviousVideoListener(this));
		// Brightness button

		btnBrightness = findViewById(R.id.btnplayerbrithness);
		btnBrightness.setOnClickListener(new BrightnessDialogListener(this));

		// backbutton
		btnBack = findViewById(R.id.btnback);
		btnBack.setOnClickListener(new BackPressListener(this));
		
		// screen size
		zoomInOut = findViewById(R.id.zoominout);
		zoomInOut.setOnClickListener(new ScreenSizeDialogListener(this));

		// Select audio track
		final ImageButton btnAudioChanger = findViewById(R.id.btnaudio);
		btnAudioChanger.setOnClickListener(new AudioTrackButtonListener(this));

		// properties button
		final ImageButton btnProperties = findViewById(R.id.btnpro);
		if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
			// Properties are hidden for videos opened from another app.
			btnProperties.setVisibility(View.INVISIBLE);

		} else {
			btnProperties.setVisibility(View.VISIBLE);

		}
		btnProperties
				.setOnClickListener(new ShowPropertiesListener(this, this));

		// lock screen button
		screenLock = findViewById(R.id.screenlock);
		screenLock.setOnClickListener(new LockScreenListener(this));

		// unlockscreen button

		unlockScreen = findViewById(R.id.unsreecnlock);
		unlockScreen
				.setOnClickListener(new UnlockScreenListener(this));

		// Elapsed and total time labels
		startTime = findViewById(R.id.start);
		endTime = findViewById(R.id.end);

		// Set before the video is loaded so the first preparation fills videoWidth and
		// videoHeight; next and previous later replace it.
		videoView.setOnPreparedListener(new VideoSizePreparedListener(this));

		if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
			Uri videoUri = getIntent().getData();
			System.out.println("Path-->" + videoUri);
			String videoPath = UriPathResolver.getPath(
					getApplicationContext(), videoUri);
			System.out.println("ss-->" + videoPath);
			// The external path is resolved again here and loaded as a URI; the gallery case loads
			// the stored path.
			videoView.setVideoURI(Uri.parse(videoPath));
		} else {
			System.out.println("DD-->" + pathHolder.getPath());
			videoView.setVideoPath(pathHolder.getPath());
		}

		// Set listener for touch event
		videoView.setOnTouchListener(new GestureTouchListener(this,this));
		// Set click listener
		videoView.setOnClickListener(new HideOverlayListener(this));		
		
		seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));

	}


	// Keeps the position when the player is left, so that onResume restores it. Leaving with back
	// keeps the reset that onBackPressed made.
	@Override
	protected void onPause() {
		super.onPause();
		if (!isFinishing()) {
			PlayerState.resumePosition = videoView.getCurrentPosition();
			PlayerState.resumeRequested = true;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The view is paused just before the check, so the button shows play unless the view still
		// reports playing.
		if (PlayerState.resumeRequested) {
			videoView.pause();

			System.out.println("Value-" + PlayerState.resumePosition);
			videoView.seekTo(PlayerState.resumePosition);
			System.out.println("Resume");
			if (!videoView.isPlaying()) {
				BitmapDrawable playButton = (BitmapDrawable) getResources()
						.getDrawable(R.drawable.play);
				playPause.setBackgroundDrawable(playButton);

			} else {
				BitmapDrawable pauseButton = (BitmapDrawable) getResources()
						.getDrawable(R.drawable.pause);
				playPause.setBackgroundDrawable(pauseButton);
			}
		}
	}

}
