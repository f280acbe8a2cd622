// The start: runs the app in Robolectric, its host here, the way a phone would. It registers the
// stand-ins over the folder of videos given, grants storage access as a user does at the prompt
// (request 22), runs the launcher activity through create, start and resume, and prints the album
// rows as the list shows them. It is no test.
// Run: mvn -q test-compile exec:exec -Dvideos=FOLDER
package melvinex.hdvideoplayer.host;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import melvinex.hdvideoplayer.NewAct.VideoAlbumListActivity;
import melvinex.hdvideoplayer.R;
import melvinex.hdvideoplayer.gcm_notification.RegistrationIntentService;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    public static void main(String[] args) {
        System.setProperty("videos", new File(args[0]).getAbsolutePath());
        Result result = new JUnitCore().run(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Host.start(new File(System.getProperty("videos")));
        VideoAlbumListActivity activity = Robolectric.buildActivity(VideoAlbumListActivity.class)
                .create().start().resume().get();
        String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        shadowOf(activity.getApplication()).grantPermissions(permission);
        activity.onRequestPermissionsResult(22, new String[]{permission},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // What the device does beside: it runs the started service and reports the network.
        Robolectric.buildIntentService(RegistrationIntentService.class).create().handleIntent();
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = activity.findViewById(R.id.gcGridViewServices);
        ListAdapter albums = list.getAdapter();
        System.out.println(albums.getCount() + " albums");
        for (int i = 0; i < albums.getCount(); i++) {
            View row = albums.getView(i, null, list);
            System.out.println(((TextView) row.findViewById(R.id.gcTextViewServiceTitle)).getText()
                    + "\t" + ((TextView) row.findViewById(R.id.gcTextCounter)).getText());
        }
    }
}
