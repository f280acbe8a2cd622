/*
 * Loads the videos of the gallery's current album from MediaStore off the main thread, then builds
 * a new adapter for the list. onPreExecute shows a progress dialog, doInBackground fills the
 * gallery's shared videos list and videoCount, and onPostExecute dismisses the dialog and attaches
 * the adapter. gallery.album must be set before execute, because the query uses its id.
 */
package melvinex.hdvideoplayer.NewAct;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import java.io.File;

import melvinex.hdvideoplayer.media.AlbumCursorMapper;
import melvinex.hdvideoplayer.media.MediaQueries;
import melvinex.hdvideoplayer.model.VideoItem;

public class LoadVideosTask extends AsyncTask {

    final VideoGalleryActivity gallery;
    private ProgressDialog progressDialog;

    public LoadVideosTask(VideoGalleryActivity activity){
        gallery = activity;
    }

    protected String loadVideos(String... params) {

        ContentResolver contentResolver = gallery.getContentResolver();
        String selection = MediaStore.Video.Media.BUCKET_ID + " = ?";
        // Matches the rows whose BUCKET_ID equals the album id; the null projection returns every
        // column, and the whole row is handed to AlbumCursorMapper.
        String selectionArgs[] = {"" + gallery.album.id};

        Cursor videoCursor = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, selection, selectionArgs, null);
        int idColumnIndex = videoCursor.getColumnIndex(MediaStore.Video.Media._ID);

        // The shared static videos list is cleared first, so it holds only this album's rows.
        gallery.videos.clear();
        while (videoCursor.moveToNext()) {
            int videoId = videoCursor.getInt(idColumnIndex);
            String thumbnailPath = MediaQueries.getVideoThumbnail(gallery, videoId);
            VideoItem item = AlbumCursorMapper.fromCursor(videoCursor, thumbnailPath);
            // Skips a file whose size shows as "0.0 MB" in its row.
            if(!gallery.fileSizeMb(new File(item.path)).equals("0.0 MB")){
                // fileSizeMb rounds to two decimals, so any file under about 5,243 bytes, or a
                // missing one, reads as "0.0 MB" and is left out.
                gallery.videos.add(item);
            }

        }
        // The adapter reports this count as its size, so it counts only the rows kept.
        gallery.videoCount = gallery.videos.size();
        videoCursor.close();
        return "";
    }

    protected void handleResult(String result) {
        super.onPostExecute(result);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        // grid setup
        if (result != null && result.equals("")) {
            gallery.listView.setVerticalScrollBarEnabled(false);
            gallery.listView.setHorizontalScrollBarEnabled(false);

            gallery.adapter = new VideoGalleryAdapter(gallery);
            gallery.listView.setAdapter(gallery.adapter);


        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Callers pass new String[0], which Java hands over as the params array itself, so the
        // cast to String[] holds.
        return loadVideos((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        handleResult((String) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = ProgressDialog.show(gallery, "", "loading data....");

    }
}
