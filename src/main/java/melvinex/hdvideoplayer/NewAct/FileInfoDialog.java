/*
 * Shows a dialog without a title that gives the path, size in megabytes and formatted duration of
 * the video picked in the gallery. It reads selectedPath and selectedDuration from the gallery in
 * onCreate, so those fields must be set before show(), as InfoClickListener does. Any click routed
 * to it dismisses the dialog.
 */
package melvinex.hdvideoplayer.NewAct;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import java.io.File;

import melvinex.hdvideoplayer.R;
import melvinex.hdvideoplayer.Last_VideoView;

public class FileInfoDialog extends Dialog implements
        android.view.View.OnClickListener {

    public Activity owner;
    public TextView okButton;
    TextView locationView, sizeView, durationView;

    final VideoGalleryActivity gallery;

    public FileInfoDialog(VideoGalleryActivity activity, Activity owner) {
        super(owner);
        gallery = activity;
        this.owner = owner;
    }

    /**
     * Whatever view is clicked, the dialog ends up dismissed, because the final dismiss runs after
     * the switch.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_yes:
                dismiss();
                break;
            default:
                break;
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to come before setContentView, because Android rejects window features
        // requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.info_dialog_new);

        locationView = findViewById(R.id.location);
        sizeView = findViewById(R.id.size);
        durationView = findViewById(R.id.count);
        okButton = findViewById(R.id.btn_yes);

        Log.i("xxxxxt", "onClick: "+gallery.selectedPath+gallery.selectedDuration+gallery.selectedSize);

        okButton.setOnClickListener(this);

        // The size is measured from the file on disk rather than taken from selectedSize; a
        // missing file reads as zero bytes, which gives "0.0 MB".
        String size = gallery.fileSizeMb((new File(gallery.selectedPath)));
        Log.e("tag", "getView: " +gallery.formatFileSize(Long.parseLong(gallery.selectedDuration), true));

        // selectedDuration must hold a whole number, or parseInt throws NumberFormatException.
        String duration = Last_VideoView.formatTime(Integer.parseInt(gallery.selectedDuration), true);

        locationView.setText(gallery.selectedPath);
        sizeView.setText(size);
        durationView.setText(""+duration);
    }
}
