package melvinex.hdvideoplayer;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: MP4 files whose movie header gives their duration, the main looper, dialogs and
 * started activities.
 */
public class VideoFiles {

    public static final String STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;

    /**
     * Writes folder/name as an MP4 of durationMs that is sizeBytes long (an ftyp box, a moov box
     * with only its movie header, and an empty mdat box).
     */
    public static File mp4(File folder, String name, int durationMs, int sizeBytes)
            throws IOException {
        folder.mkdirs();
        File file = new File(folder, name);
        ByteBuffer mvhd = ByteBuffer.allocate(108);
        mvhd.putInt(108).put("mvhd".getBytes()).putInt(0).putInt(0).putInt(0)
                .putInt(1000).putInt(durationMs).putInt(0x10000).putShort((short) 0x100)
                .position(52);
        mvhd.putInt(0x10000).putInt(0).putInt(0).putInt(0).putInt(0x10000).putInt(0)
                .putInt(0).putInt(0).putInt(0x40000000).position(104);
        mvhd.putInt(2);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.write(new byte[]{0, 0, 0, 16, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0});
            out.writeInt(116);
            out.write("moov".getBytes());
            out.write(mvhd.array());
            out.writeInt(sizeBytes - 132);
            out.write("mdat".getBytes());
            out.setLength(sizeBytes);
        }
        return file;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Types text, when given, into the latest alert dialog's field and presses its OK button.
     */
    public static void confirm(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (text != null) {
            ((EditText) shadowOf(dialog).getView()).setText(text);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
