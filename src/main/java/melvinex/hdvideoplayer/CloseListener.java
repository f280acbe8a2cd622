package melvinex.hdvideoplayer;

import android.view.View;

/**
 * No on the exit screen: closes it and returns to the album list.
 */
class CloseListener implements View.OnClickListener {

    final BackActivity activity;

    CloseListener(BackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
