/*
 * Tracks whether the gallery's full-screen ad is on screen and loads the next one once the shown
 * ad is closed. The other ad callbacks do nothing.
 */
package melvinex.hdvideoplayer.NewAct;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class InterstitialListener implements InterstitialAdListener{

    final VideoGalleryActivity gallery;

    InterstitialListener(VideoGalleryActivity activity){
        gallery = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        gallery.setAdShowing(true);
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        gallery.setAdShowing(false);
        // The flag was just set to false, so this test always passes, and each dismissal starts a
        // new load ready for the next showAd.
        if (!gallery.isAdShowing()) {
            gallery.loadAd();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

}
