package melvinex.hdvideoplayer.media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

/**
 * Lookups against MediaStore's external video tables, keyed by bucket id or video id.
 */
public class MediaQueries {

    // Thumbnail of the first video in the bucket, or that video's own path when it has none
    public static String getBucketThumbnail(Context context, long bucket) {
        String id = String.valueOf(bucket);
        Log.e("id", "" + id);
        String[] selectionArgs = new String[]{id};
        Uri thumCursor = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // The query has no sort order, so the "first" video is whatever row the provider returns
        // first.
        Cursor c2 = context.getContentResolver().query(thumCursor, null, "bucket_id = ?", selectionArgs, null);
        // Stays empty when the bucket holds no videos.
        String videoPath = "";
        Log.e("id", "c count2 " + c2.getCount());
        if (c2.moveToNext()) {
            String videoId = c2.getString(c2.getColumnIndex(MediaStore.Video.Media._ID));
            String[] selectionArgs1 = new String[]{videoId};
            thumCursor = MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI;
            Cursor cu = context.getContentResolver().query(thumCursor, null, MediaStore.Video.Thumbnails.VIDEO_ID+" = ?", selectionArgs1, null);
            // Falls back to the video file path when the thumbnail query returns null or has no
            // row.
            if(cu != null && cu.moveToNext()){
                videoPath = cu.getString(cu.getColumnIndex(MediaStore.Video.Thumbnails.DATA));
            } else {
                videoPath = c2.getString(c2.getColumnIndex(MediaStore.Video.Media.DATA));
            }
            if (cu != null) {
                cu.close();
            }

        }else {
            Log.e("id","from else");
        }
        c2.close();
        return videoPath;
    }

    /**
     * Number of videos whose bucket id matches; zero for an empty or unknown bucket.
     */
    public static int countBucketVideos(Context context, long bucket) {
        String id = String.valueOf(bucket);
        Log.e("id", "" + id);
        String[] selectionArgs = new String[]{id};
        Uri thumCursor = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Cursor c2 = context.getContentResolver().query(thumCursor, null, MediaStore.Video.Media.BUCKET_ID+" = ?", selectionArgs, null);
        Log.e("id", "c count2 " + c2.getCount());
        int count = c2.getCount();
        c2.close();
        return count;
    }

    /**
     * Thumbnail path for one video, or an empty string when no thumbnail row exists or the query
     * returns null.
     */
    public static String getVideoThumbnail(Context context, long videoID) {
        String[] selectionArgs1 = new String[]{videoID + ""};
        Log.e("id", "" + videoID);
        Uri thumCursor = MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI;
        Cursor cu = context.getContentResolver().query(thumCursor, null, MediaStore.Video.Thumbnails.VIDEO_ID + " = ?", selectionArgs1, null);
        String videoPath = "";
        if (cu != null && cu.moveToNext()) {
            videoPath = cu.getString(cu.getColumnIndex(MediaStore.Video.Thumbnails.DATA));
        }
        if (cu != null) {
            cu.close();
        }
        return videoPath;
    }

}
