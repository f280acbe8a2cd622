// Stand-in for Facebook Audience Network's InterstitialAd (an ad service, not rebuilt here): no
// ad ever loads; loadAd reports onError to the listener and isAdLoaded() stays false.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onError(this, new AdError(1001, "No fill"));
        }
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }
}
