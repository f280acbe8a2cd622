/*
 * Carries out the album list's overflow menu choices: opening the store page, rating the app,
 * sharing the app, and showing the privacy page in WebActivity. The activity is reached through
 * the menu button listener, and every branch calls methods on it. Returning true marks each tap as
 * handled, including a tap on an unknown item.
 */
package melvinex.hdvideoplayer.NewAct;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import melvinex.hdvideoplayer.R;
import melvinex.hdvideoplayer.WebActivity;
import melvinex.hdvideoplayer.helper.AppConfig;

class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    final MenuButtonClickListener parent;

    MenuItemClickListener(MenuButtonClickListener menuButtonClickListener){

        parent = menuButtonClickListener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {

        switch (menuItem.getItemId()) {

            case R.id.more:
                // Opens the store link only when online and AppConfig.storeLink is set. Otherwise
                // it shows the no-connection toast.
                if(parent.activity.isNetworkAvailable() && AppConfig.storeLink!= null){
                    parent.activity.openPlayStoreLink();
                }else{
                    Toast.makeText(parent.activity, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.rate:
                // Rating is attempted without any network or link check.
                parent.activity.rateApp();
                break;

            case R.id.share:
                // Below Android 6.0, storage access is granted at install, so sharing goes ahead
                // at once. From 6.0 on, sharing runs only if READ_EXTERNAL_STORAGE is already
                // granted; otherwise the permission is requested with code 22 and nothing is
                // shared on this tap.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (parent.activity.checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        parent.activity.shareApp();
                    }else if(parent.activity.checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                        parent.activity.requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 22);
                    }
                }else{
                    parent.activity.shareApp();
                }
                break;

            case R.id.privacy_policy:
                // Requires AppConfig.privacyLink as well as a network. Otherwise the same
                // no-connection toast is shown.
                if(parent.activity.isNetworkAvailable() && AppConfig.privacyLink != null) {
                    // The page address is not put in the intent; the check only makes sure that
                    // AppConfig.privacyLink is set.
                    Intent intent = new Intent(parent.activity, WebActivity.class);
                    parent.activity.startActivity(intent);
                }else{
                    Toast.makeText(parent.activity, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                break;
        }
        return true;

    }
}
