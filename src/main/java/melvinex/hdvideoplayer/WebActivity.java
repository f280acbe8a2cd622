/*
 * Shows the page at AppConfig.privacyLink in a WebView with JavaScript on and windows opened by
 * script allowed. The settings start the page zoomed out to its full width and allow pinch zoom
 * without on-screen buttons. The back button and WebLinkClient are attached before the page loads.
 */
package melvinex.hdvideoplayer;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import melvinex.hdvideoplayer.helper.AppConfig;

public class WebActivity extends Activity {

    private WebView webView;
    ImageView backButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        webView = findViewById(R.id.wvPrivacyPolicy);
        backButton = findViewById(R.id.backWeb);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // A 1 percent initial scale, together with wide viewport and overview mode below, lets the
        // page open at the smallest scale that still fits its width.
        webView.setInitialScale(1);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // Pinch zoom stays enabled while the zoom buttons are hidden.
        webView.getSettings().setDisplayZoomControls(false);

        backButton.setOnClickListener(new WebCloseListener(this));
        // Navigation inside the page goes through WebLinkClient's callbacks.
        webView.setWebViewClient(new WebLinkClient(this));

        // The page URL is taken from AppConfig.privacyLink.
        webView.loadUrl(AppConfig.privacyLink);
    }
}
