/*
 * The window's attributes change on every move of the bar, so the brightness updates while
 * dragging and stays set after the dialog is dismissed.
 */
package melvinex.hdvideoplayer;

import android.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

/**
 * Opens a dialog with a seek bar from 1 to 100 that sets the window's screen brightness.
 */
class BrightnessDialogListener implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    final Last_VideoView videoView;

    BrightnessDialogListener(Last_VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View view) {
        SeekBar brightness = new SeekBar(videoView);
        brightness.setMax(100);
        // The value is scaled by 100 to match the bar, so 0.42 shows as 42.
        float current = videoView.getWindow().getAttributes().screenBrightness;
        // A negative value means the window follows the system brightness.
        brightness.setProgress(current < 0 ? 50 : Math.round(current * 100));
        // The listener is added after setProgress, so the starting value does not fire
        // onProgressChanged and rewrite the window.
        brightness.setOnSeekBarChangeListener(this);
        new AlertDialog.Builder(videoView).setTitle("Brightness").setView(brightness).show();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        WindowManager.LayoutParams params = videoView.getWindow().getAttributes();
        // Progress 0 becomes 0.01 rather than 0, and progress 37 gives 0.37.
        params.screenBrightness = Math.max(progress, 1) / 100f;
        videoView.getWindow().setAttributes(params);
    }

    /**
     * These two callbacks are required by the interface but do nothing, because each change is
     * already applied.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
