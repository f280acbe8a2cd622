/*
 * Handles the OK button of the rename dialog. It takes the typed name and builds the new path in
 * the old file's folder. It renames the file through activity.renameFile and broadcasts media scan
 * intents for both paths. When the rename succeeds, it scans the new path, and RenameScanListener
 * then reloads the gallery. When it fails, it shows a "Try again.." toast.
 */
package melvinex.hdvideoplayer.NewAct;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

class VideoRenameConfirmListener implements DialogInterface.OnClickListener
{
    final EditText input;
    final VideoRenameClickListener parent;



    VideoRenameConfirmListener(VideoRenameClickListener parent,EditText input){
        this.parent=parent;
        this.input=input;
    }

    @Override
    public void onClick(DialogInterface p1, int p2)
    {
        // The text is used as typed, with no extension added. For example, old
        // "/sdcard/Movies/a.mp4" with input "b.mp4" gives "/sdcard/Movies/b.mp4", while input "b"
        // gives "/sdcard/Movies/b".
        String newName=input.getText().toString();
            String oldName = VideoGalleryActivity.videos.get(parent.position).path;
            File oldFile = new File(oldName);
            // The old path must contain '/', otherwise lastIndexOf returns -1 and substring
            // throws.
            String folderPath = oldName.substring(0, oldName.lastIndexOf('/'));
            final File newFile = new File(folderPath + "/" + newName);

            Log.i("xxxxx", "onClick: " + oldName);
            Log.i("xxxxx", "onClick: " + folderPath + "/" + newName);
            boolean fileSuccess = parent.activity.renameFile(parent.activity.getApplicationContext(), oldFile, newFile);
            // Both scan broadcasts are sent whether or not the rename succeeded.
            parent.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(oldFile)));
            parent.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(newFile)));


            // Only a successful rename gets the scan with a callback, so the gallery reloads only
            // in that case.
            if (fileSuccess) {

                MediaScannerConnection.scanFile(
                    parent.activity, new String[]{folderPath + "/" + newName}, null,
                    new RenameScanListener(this));
            } else {
                Toast.makeText(parent.activity, "Try again..", Toast.LENGTH_SHORT).show();
            }
    }
}
