/*
 * Click handler that finishes the web activity, closing the page and returning to the screen below
 * it.
 */
package melvinex.hdvideoplayer;

import android.view.View;

class WebCloseListener implements View.OnClickListener {

    final WebActivity activity;

    WebCloseListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
