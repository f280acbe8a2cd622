/*
 * Adapts a list of video albums into rows showing each album's title and video count, and owns one
 * interstitial ad that row clicks can show. The constructor creates the ad and starts loading it.
 * AlbumClickListener calls showAd after opening an album, and InterstitialListener calls requestAd
 * again once a shown ad closes. Each row's clickable layout carries its current VideoAlbum as a
 * tag, which is how the click listener finds the album.
 */
package melvinex.hdvideoplayer.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

import melvinex.hdvideoplayer.R;
import melvinex.hdvideoplayer.model.VideoAlbum;

public class AlbumAdapter extends BaseAdapter {
    public final Activity activity;
    public List<VideoAlbum> albums;
    public static LayoutInflater inflater = null;
  private InterstitialAd interstitial;

    public AlbumAdapter(Activity activity, List<VideoAlbum> albums) {
        this.activity = activity;
        this.albums = albums;
        inflater = LayoutInflater.from(activity);
// The ad object must exist before requestAd loads into it, so these two calls must stay in this
// order.
createInterstitial();
      requestAd();

    }

  public void createInterstitial() {
    interstitial = new InterstitialAd(activity);
    interstitial.setAdUnitId(activity.getString(R.string.inter_google));
    interstitial.setAdListener(new InterstitialListener(this));
  }

  public void requestAd() {
    interstitial.loadAd(new AdRequest.Builder().build());
  }
    public void showAd() {
        // Because only a loaded ad is shown, a tap before loading finishes just opens the album
        // with no ad.
        if (interstitial!=null && interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        AlbumViewHolder holder;

        // Listeners are attached once, when a row is inflated; recycled rows keep them and only
        // get new text and a new tag below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.wtd_album_item, null);
            holder = new AlbumViewHolder(this);
            holder.itemLayout = convertView.findViewById(R.id.itemOfAlbum);
            holder.titleView = convertView.findViewById(R.id.gcTextViewServiceTitle);
            holder.countView = convertView.findViewById(R.id.gcTextCounter);
            holder.itemLayout.setOnClickListener(new AlbumClickListener(this));
            holder.itemLayout.setOnLongClickListener(new AlbumLongClickListener(this));
            convertView.setTag(holder);
        }else {
            holder = (AlbumViewHolder) convertView.getTag();
        }
      holder.titleView.setText(albums.get(i).title);
      Log.i("vv", "getView: "+albums.get(i).videoCount);
        // For example, a videoCount of 3 is shown as "3 Video".
        holder.countView.setText(albums.get(i).videoCount+" Video");
        // The tag is reset on every bind so a recycled row points at the album now at position i,
        // not the one it first showed.
        holder.itemLayout.setTag(albums.get(i));

        return convertView;
    }

}
