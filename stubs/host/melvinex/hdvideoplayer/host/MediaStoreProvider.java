// Stand-in for the device's MediaStore (content authority "media"); the host, Robolectric, has
// none. On each call it reads the video files under the emulated external storage into SQLite
// rows and runs the query or delete there. The thumbnails table stays empty: no renderer here.
package melvinex.hdvideoplayer.host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;

import org.mp4parser.IsoFile;
import org.mp4parser.boxes.iso14496.part12.MovieHeaderBox;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class MediaStoreProvider extends ContentProvider {

    private static final String[] VIDEO_ENDINGS = {".mp4", ".m4v", ".3gp", ".mov", ".mkv", ".webm", ".avi"};

    private SQLiteDatabase db;
    // Keeps each file's _id stable between scans, as the device's store does.
    private final Map<String, Long> ids = new HashMap<>();

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT,"
                + " title TEXT, _size INTEGER, duration INTEGER, date_added INTEGER,"
                + " datetaken INTEGER, bucket_id INTEGER, bucket_display_name TEXT)");
        db.execSQL("CREATE TABLE thumbnails (_id INTEGER PRIMARY KEY, _data TEXT, video_id INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        scan();
        return db.query(table(uri), projection, where(uri, selection), args(uri, selectionArgs),
                null, null, sortOrder);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        scan();
        return db.delete(table(uri), where(uri, selection), args(uri, selectionArgs));
    }

    @Override
    public String getType(Uri uri) {
        // getType gives null for every Uri in this stub, while the platform's MediaStore reports a
        // MIME type for its video Uris.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Insert throws here, unlike the platform's MediaStore, which accepts new rows; in this
        // stub, rows come only from scanning the files under external storage.
        throw new UnsupportedOperationException("the store is filled from the files");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Update also throws, while the platform's MediaStore lets callers change existing rows
        // such as a title.
        throw new UnsupportedOperationException("the store is filled from the files");
    }

    private static String table(Uri uri) {
        return uri.getPathSegments().contains("thumbnails") ? "thumbnails" : "video";
    }

    // An item Uri such as content://media/external/video/media/3 names one row by _id.
    private static boolean isItem(Uri uri) {
        return uri.getLastPathSegment().matches("\\d+");
    }

    private static String where(Uri uri, String selection) {
        if (!isItem(uri)) {
            return selection;
        }
        return selection == null ? "_id = ?" : "_id = ? AND (" + selection + ")";
    }

    private static String[] args(Uri uri, String[] selectionArgs) {
        if (!isItem(uri)) {
            return selectionArgs;
        }
        String[] args = new String[1 + (selectionArgs == null ? 0 : selectionArgs.length)];
        args[0] = uri.getLastPathSegment();
        if (selectionArgs != null) {
            System.arraycopy(selectionArgs, 0, args, 1, selectionArgs.length);
        }
        return args;
    }

    private void scan() {
        // Every query or delete wipes and rebuilds the video rows from the files. A row removed
        // through delete therefore returns at the next query while its file remains.
        db.delete("video", null, null);
        addVideos(Environment.getExternalStorageDirectory());
    }

    private void addVideos(File folder) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                addVideos(file);
            } else if (isVideo(file.getName())) {
                String name = file.getName();
                ContentValues row = new ContentValues();
                row.put("_id", ids.computeIfAbsent(file.getAbsolutePath(), path -> ids.size() + 1L));
                row.put("_data", file.getAbsolutePath());
                row.put("_display_name", name);
                row.put("title", name.substring(0, name.lastIndexOf('.')));
                row.put("_size", file.length());
                row.put("duration", durationMs(file));
                row.put("date_added", file.lastModified() / 1000);
                row.put("datetaken", file.lastModified());
                // As on the device, a folder's bucket id is the hash of its lower-cased path.
                row.put("bucket_id", folder.getAbsolutePath().toLowerCase().hashCode());
                row.put("bucket_display_name", folder.getName());
                db.insert("video", null, row);
            }
        }
    }

    private static boolean isVideo(String name) {
        for (String ending : VIDEO_ENDINGS) {
            if (name.toLowerCase().endsWith(ending)) {
                return true;
            }
        }
        return false;
    }

    // The movie header's duration in ms, or 0 where the file is no readable ISO media file.
    private static long durationMs(File file) {
        try (IsoFile isoFile = new IsoFile(file)) {
            MovieHeaderBox header = isoFile.getMovieBox().getMovieHeaderBox();
            return header.getDuration() * 1000 / header.getTimescale();
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }
}
