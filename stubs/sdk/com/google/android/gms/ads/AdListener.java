// Stand-in for Google Mobile Ads' AdListener (an ad service, not rebuilt here): the events that
// the app overrides, each doing nothing by default.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
