// The host's part of the device, for the start and the tests under Robolectric: points the
// emulated external storage at a folder of videos, registers the MediaStore stand-in, runs
// AsyncTasks on the calling thread as a quiet phone would finish them, and starts the
// promoted-apps stand-in with AppConfig.serviceUrl pointed at it, and the JVM's HTTP proxy too, so
// that the feed's fixed icon host reaches it (127.0.0.1 stays direct, one of the JVM's default
// non-proxy hosts). Robolectric makes a new Application for each test, so what a library keeps
// in a static field for its process is reset here, as a fresh process would have it.
package melvinex.hdvideoplayer.host;

import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;

import org.robolectric.Robolectric;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import melvinex.hdvideoplayer.helper.AppConfig;

import static org.robolectric.Shadows.shadowOf;

public class Host {

    private static String server;

    public static void start(File videos) throws IOException {
        ShadowEnvironment.setExternalStorageDirectory(videos.toPath());
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        resetStatic(LocalBroadcastManager.class, "mInstance");
        if (server == null) {
            server = PromotedAppsServer.start();
        }
        AppConfig.serviceUrl = server + "/service";
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", server.substring(server.lastIndexOf(':') + 1));
    }

    /**
     * Clears a library's static singleton, which would otherwise stay bound to the Application of
     * the first test that asked for it.
     */
    private static void resetStatic(Class<?> owner, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper, its clock moving as real time passes, until the condition holds, such
     * as the answer of a request that Volley's threads make, for at most ten seconds.
     */
    public static boolean runUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }
}
