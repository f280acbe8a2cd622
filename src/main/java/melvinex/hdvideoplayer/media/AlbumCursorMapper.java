package melvinex.hdvideoplayer.media;

import android.database.Cursor;
import android.provider.MediaStore;

import melvinex.hdvideoplayer.model.Video;

public class AlbumCursorMapper {

    /**
     * Reads the cursor's current row; the caller must position the cursor on a row that includes
     * all these columns.
     */
    public static Video fromCursor(Cursor cursor, String albumThumb) {
        Video video = new Video();
        video.id = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media._ID));
        video.bucketId = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_ID));
        video.bucketName = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));
        // Images.Media.TITLE and Video.Media.TITLE name the same column, so this reads the video's
        // title.
        video.title = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.TITLE));
        video.path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
        // folder receives the album thumbnail passed in, not a folder name.
        video.folder = albumThumb;
        video.duration = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
        video.size = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.SIZE));
        video.selected = false;
        return video;
    }
}
