/*
 * Turns the cursor's current row from the video media table into a VideoItem, using a thumbnail
 * path supplied by the caller.
 */
package melvinex.hdvideoplayer.media;

import android.database.Cursor;
import android.provider.MediaStore;

import melvinex.hdvideoplayer.model.VideoItem;

public class AlbumCursorMapper {

    public static VideoItem fromCursor(Cursor cursor, String albumThumb) {
        VideoItem video = new VideoItem();
        // The cursor must already be on a row and must include every column read here; a missing
        // column gives index -1, and the getter then fails.
        video.id = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media._ID));
        video.bucketId = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_ID));
        video.bucketName = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));
        // Images.Media.TITLE names the same shared title column that the video table uses.
        video.title = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.TITLE));
        video.path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
        // The thumbnail path passed in; the adapter decodes it for the row's image.
        video.thumbnailPath = albumThumb;
        video.duration = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
        video.size = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.SIZE));
        video.selected = false;
        return video;
    }
}
