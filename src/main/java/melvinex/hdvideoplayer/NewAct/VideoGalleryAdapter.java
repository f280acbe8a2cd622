/*
 * Adapts the gallery's shared videos list to list rows, showing each video's thumbnail, file name,
 * size and duration. Row views are reused through a ViewHolder kept in the view's tag, and each
 * bind attaches new tap and long-press listeners that carry the row position.
 */
package melvinex.hdvideoplayer.NewAct;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.io.File;
import java.util.ArrayList;

import melvinex.hdvideoplayer.R;
import melvinex.hdvideoplayer.Last_VideoView;
import melvinex.hdvideoplayer.model.VideoItem;

public class VideoGalleryAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    final VideoGalleryActivity gallery;

    public VideoGalleryAdapter(VideoGalleryActivity activity) {
        super();
        gallery = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The count of rows that LoadVideosTask kept in videos.
        return gallery.videoCount;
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
    public View getView(int position,final View convertView,final ViewGroup parent) {

        View v = convertView;

        // A new row inflates the layout once and caches its views in a ViewHolder stored as the
        // tag; a recycled row takes its holder back from the tag and skips the lookups.
        if(v == null){
            // gallery.viewHolder is one shared field that every call overwrites, so it refers to
            // the row bound most recently.
            gallery.viewHolder = new ViewHolder(gallery);
            v = inflater.inflate(R.layout.wtd_galleryitem, null);

            gallery.viewHolder.thumbnail = v.findViewById(R.id.thumbImage);
            gallery.viewHolder.itemLayout = v.findViewById(R.id.itemOfAlbum);
            gallery.viewHolder.fileNameView = v.findViewById(R.id.filename);
            gallery.viewHolder.fileSizeView = v.findViewById(R.id.filesize);
            gallery.viewHolder.durationView = v.findViewById(R.id.fileduration);
            gallery.selectedPaths = new ArrayList<>();

            v.setTag(gallery.viewHolder);
        }else {
            gallery.viewHolder = (ViewHolder) v.getTag() ;
        }

        final VideoItem item = gallery.videos.get(position);

        Log.e("tag", item.path);
        gallery.currentFile = new File(item.path);
        String size = gallery.fileSizeMb(gallery.currentFile);

        // item.size must parse as a long here, and item.duration as an int below, or a
        // NumberFormatException ends the bind.
        Log.e("tag", "getView: " +gallery.formatFileSize(Long.parseLong(item.size), true));

        String duration = Last_VideoView.formatTime(Integer.parseInt(item.duration), true);

        gallery.viewHolder.fileNameView.setText(gallery.currentFile.getName());
        gallery.viewHolder.fileSizeView.setText(size);
        File img = new File(item.thumbnailPath);
        // The thumbnail is decoded on the calling thread at every bind; if the file can't be
        // decoded, the result is null and the image is cleared.
        Bitmap b= BitmapFactory.decodeFile(img.getAbsolutePath());

        gallery.viewHolder.thumbnail.setImageBitmap(b);

        Log.i(VideoGalleryActivity.tag, "getView: "+img);

        gallery.viewHolder.durationView.setText(duration);

        gallery.viewHolder.position = position;

        // The listeners are replaced at every bind, so a recycled row opens the video at its new
        // position rather than its old one.
        gallery.viewHolder.itemLayout.setOnClickListener(new ItemClickListener(this, position));
        gallery.viewHolder.itemLayout.setOnLongClickListener(new ItemLongClickListener(this));

          return v;


    }




}
