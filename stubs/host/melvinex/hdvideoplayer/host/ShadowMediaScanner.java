// Stand-in for the device's media scanner: Robolectric's own shadow of MediaScannerConnection
// drops the callback, while the device calls each OnScanCompletedListener back on the main thread
// once a path is scanned. The MediaStore stand-in reads the files at each query, so scanning
// itself has nothing to record. Registered for the tests and the start in robolectric.properties.
package melvinex.hdvideoplayer.host;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MediaScannerConnection.class)
public class ShadowMediaScanner {

    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                   MediaScannerConnection.OnScanCompletedListener callback) {
        if (callback == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        for (String path : paths) {
            main.post(() -> callback.onScanCompleted(path, null));
        }
    }
}
