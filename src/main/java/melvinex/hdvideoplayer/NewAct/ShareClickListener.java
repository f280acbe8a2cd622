package melvinex.hdvideoplayer.NewAct;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

class ShareClickListener implements View.OnClickListener{

    final VideoGalleryActivity gallery;
    final int position;

    ShareClickListener(VideoGalleryActivity activity, int position){
        gallery = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        String videoPath = gallery.videos.get(position).path;

        Log.i("lll", "onClick: "+videoPath);

        Intent share = new Intent(Intent.ACTION_SEND);
        // Uri.parse receives the raw file path with no scheme added, and that Uri is what
        // receiving apps get in EXTRA_STREAM.
        Uri uri = Uri.parse(videoPath);
        share.setType("video/*");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        gallery.startActivity(Intent.createChooser(share, "Share video using"));

    }
}
