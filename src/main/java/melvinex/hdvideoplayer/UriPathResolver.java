package melvinex.hdvideoplayer;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * File path of a Uri handed in by another app: the path of a file:// Uri, or the media store's
 * DATA column of a content:// Uri (null when the store has no such row).
 */
class UriPathResolver {

    static String getPath(Context context, Uri uri) {
        if ("content".equals(uri.getScheme())) {
            String[] projection = {MediaStore.Video.Media.DATA};
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            String path = null;
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
                cursor.close();
            }
            return path;
        }
        return uri.getPath();
    }
}
