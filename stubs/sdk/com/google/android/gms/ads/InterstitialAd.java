// Stand-in for Google Mobile Ads' InterstitialAd (an ad service, not rebuilt here): no ad ever
// loads, so isLoaded() stays false and show() is never reached.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
