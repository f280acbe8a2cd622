/*
 * Opens the main overflow menu as a popup anchored to the album list's more button. Item taps go
 * to MenuItemClickListener, which reaches the activity through this listener.
 */
package melvinex.hdvideoplayer.NewAct;

import android.view.View;
import android.widget.PopupMenu;

import melvinex.hdvideoplayer.R;

class MenuButtonClickListener implements View.OnClickListener{

    final VideoAlbumListActivity activity;

    MenuButtonClickListener(VideoAlbumListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        PopupMenu popupMenu = new PopupMenu(activity, activity.moreButton);
        popupMenu.getMenuInflater().inflate(R.menu.main_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(this));
        popupMenu.show();

    }
}
