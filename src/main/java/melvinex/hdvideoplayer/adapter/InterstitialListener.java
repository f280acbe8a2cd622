package melvinex.hdvideoplayer.adapter;

import com.google.android.gms.ads.AdListener;

/**
 * Keeps the adapter's single interstitial reloaded; the other ad events are ignored.
 */
class InterstitialListener extends AdListener {
  final AlbumAdapter adapter;

  InterstitialListener(AlbumAdapter adapter) {
    this.adapter = adapter;
  }

  // Load the next interstitial as soon as the current one is dismissed
  @Override
  public void onAdClosed() {
    adapter.requestAd();
  }
  @Override
  public void onAdLoaded() {
  }
  @Override
  public void onAdOpened() {
  }
}
