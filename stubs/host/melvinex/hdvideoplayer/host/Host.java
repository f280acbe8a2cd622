// The host's part of the device, for the start and the tests under Robolectric: points the
// emulated external storage at a folder of videos, registers the MediaStore stand-in, runs
// AsyncTasks on the calling thread as a quiet phone would finish them, and starts the
// promoted-apps stand-in with AppConfig.serviceUrl pointed at it.
package melvinex.hdvideoplayer.host;

import android.os.Looper;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import melvinex.hdvideoplayer.helper.AppConfig;

import static org.robolectric.Shadows.shadowOf;

public class Host {

    private static String server;

    public static void start(File videos) throws IOException {
        ShadowEnvironment.setExternalStorageDirectory(videos.toPath());
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        if (server == null) {
            server = PromotedAppsServer.start();
        }
        AppConfig.serviceUrl = server + "/service";
    }

    /**
     * Runs the main looper until the condition holds, such as the answer of a request that
     * Volley's threads make, for at most ten seconds.
     */
    public static boolean runUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }
}
