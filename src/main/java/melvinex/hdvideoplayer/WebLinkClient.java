package melvinex.hdvideoplayer;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps followed links inside the privacy page's WebView instead of handing them to a browser.
 */
class WebLinkClient extends WebViewClient {

    final WebActivity activity;

    WebLinkClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
