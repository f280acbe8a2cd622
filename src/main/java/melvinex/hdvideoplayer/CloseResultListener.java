package melvinex.hdvideoplayer;

import android.app.Activity;
import android.view.View;

/**
 * Yes on the exit screen: closes it with RESULT_OK, so the album list (request 54) closes too.
 */
class CloseResultListener implements View.OnClickListener {

    final BackActivity activity;

    CloseResultListener(BackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
