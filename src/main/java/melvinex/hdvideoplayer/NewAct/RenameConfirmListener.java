/*
 * Renames an album's folder to the name typed in the dialog, keeping it in the same parent
 * directory, then asks the media scanner to refresh both paths. On success a scan of the new path
 * starts and ScanCompletedListener reloads the album list; on failure a toast asks the user to try
 * again.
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

class RenameConfirmListener implements DialogInterface.OnClickListener {

    final RenameClickListener parent;
    final EditText input;
    RenameConfirmListener(RenameClickListener renameClickListener, EditText input){
        parent = renameClickListener;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        String updatedName = input.getText().toString();

        String oldPath = parent.activity.videoAlbums.get(parent.position).path;
        File oldLocationPath = new File(oldPath);
        // Keeps everything before the last slash: "/sdcard/Movies/Trip" renamed to "Holiday" gives
        // "/sdcard/Movies/Holiday". A path with no slash makes substring throw.
        String parentPath = oldPath.substring(0, oldPath.lastIndexOf('/'));
        File newLocationPath = new File(parentPath + "/" + updatedName);

        Log.i("xxxxx", "onClick: "+oldPath);
        Log.i("xxxxx", "onClick: "+parentPath+"/"+updatedName);

        boolean renamed = parent.activity.moveFile(parent.activity.getApplicationContext(), oldLocationPath, newLocationPath);

        // Both the old and the new path are broadcast whether or not the move worked.
        parent.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(oldLocationPath)));
        parent.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(newLocationPath)));

        if (renamed) {
            MediaScannerConnection.scanFile(parent.activity,
                    new String[]{parentPath + "/" + updatedName},
                    null,
                    new ScanCompletedListener(this));

        } else {
            Toast.makeText(parent.activity, "Try again..", Toast.LENGTH_SHORT).show();
        }
    }
}
