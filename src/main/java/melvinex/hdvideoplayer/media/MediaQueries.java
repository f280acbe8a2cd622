/*
 * Looks up videos in the external MediaStore by bucket or by video id. It returns a thumbnail path
 * for a bucket, a video count for a bucket, or a thumbnail path for one video. Each method opens a
 * ContentResolver cursor, reads what it needs and closes it before returning. Thumbnail lookups
 * query the Video.Thumbnails table by VIDEO_ID; getVideoThumbnail returns an empty string when no
 * thumbnail row matches.
 */
package melvinex.hdvideoplayer.media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

public class MediaQueries {

    // Thumbnail of the first video in the bucket, or that video's own path when it has none
    public static String getBucketThumbnail(Context context, long bucket) {
        String id = String.valueOf(bucket);
        Log.e("id", "" + id);
        String[] selectionArgs = new String[]{id};
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // The bucket id is bound as an argument, not concatenated into the selection. No sort
        // order is given, so the provider decides which video comes first.
        Cursor videoCursor = context.getContentResolver().query(uri, null, "bucket_id = ?", selectionArgs, null);
        String videoPath = "";
        Log.e("id", "c count2 " + videoCursor.getCount());
        // If the bucket has no videos, the result stays an empty string.
        if (videoCursor.moveToNext()) {
            String videoId = videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Video.Media._ID));
            String[] selectionArgs1 = new String[]{videoId};
            uri = MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI;
            Cursor thumbCursor = context.getContentResolver().query(uri, null, MediaStore.Video.Thumbnails.VIDEO_ID+" = ?", selectionArgs1, null);
            if(thumbCursor != null && thumbCursor.moveToNext()){
                videoPath = thumbCursor.getString(thumbCursor.getColumnIndex(MediaStore.Video.Thumbnails.DATA));
            } else {
                videoPath = videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Video.Media.DATA));
            }
            if (thumbCursor != null) {
                thumbCursor.close();
            }

        }else {
            Log.e("id","from else");
        }
        videoCursor.close();
        return videoPath;
    }

    public static int countBucketVideos(Context context, long bucket) {
        String id = String.valueOf(bucket);
        Log.e("id", "" + id);
        String[] selectionArgs = new String[]{id};
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Cursor videoCursor = context.getContentResolver().query(uri, null, MediaStore.Video.Media.BUCKET_ID+" = ?", selectionArgs, null);
        Log.e("id", "c count2 " + videoCursor.getCount());
        // Counts all rows the query returns for the bucket; for example, 3 matching videos give 3,
        // and an unknown bucket gives 0.
        int count = videoCursor.getCount();
        videoCursor.close();
        return count;
    }

    public static String getVideoThumbnail(Context context, long videoID) {
        // The id is turned into a string so it can be bound to the ? placeholder.
        String[] selectionArgs1 = new String[]{videoID + ""};
        Log.e("id", "" + videoID);
        Uri uri = MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI;
        Cursor thumbCursor = context.getContentResolver().query(uri, null, MediaStore.Video.Thumbnails.VIDEO_ID + " = ?", selectionArgs1, null);
        String videoPath = "";
        if (thumbCursor != null && thumbCursor.moveToNext()) {
            videoPath = thumbCursor.getString(thumbCursor.getColumnIndex(MediaStore.Video.Thumbnails.DATA));
        }
        if (thumbCursor != null) {
            thumbCursor.close();
        }
        return videoPath;
    }

}
