/*
 * Wakeful broadcast receiver that ignores the intent's contents and tells the screen given at
 * construction to reload its network-dependent data, if that screen is one of two known activity
 * types.
 */
package melvinex.hdvideoplayer.helper;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import melvinex.hdvideoplayer.BackActivity;
import melvinex.hdvideoplayer.NewAct.VideoAlbumListActivity;

public class NetworkChangeReceiver extends WakefulBroadcastReceiver {

    Context host;

    /**
     * With this constructor host stays null, and instanceof is false for null, so onReceive does
     * nothing.
     */
    public NetworkChangeReceiver() {
    }

    public NetworkChangeReceiver(Context context) {
        this.host = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (host instanceof VideoAlbumListActivity) {
            ((VideoAlbumListActivity) host).loadAppLinksIfOnline();
        } else if (host instanceof BackActivity) {
            ((BackActivity) host).checkNetworkAndLoad();
        }

    }

}
