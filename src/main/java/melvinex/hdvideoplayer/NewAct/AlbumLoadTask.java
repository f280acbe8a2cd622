/*
 * Builds the album list on a background thread from the media store's external videos and then
 * shows it on screen. onPreExecute creates the thumbnails list and shows a progress dialog.
 * doInBackground runs loadAlbums, which puts a new list of VideoAlbum objects into
 * activity.videoAlbums. onPostExecute runs showAlbums, which closes the dialog and binds a new
 * AlbumAdapter to albumListView. Each instance is started with execute(), and many listeners start
 * a fresh one to refresh the screen.
 */
package melvinex.hdvideoplayer.NewAct;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import melvinex.hdvideoplayer.adapter.AlbumAdapter;
import melvinex.hdvideoplayer.media.MediaQueries;
import melvinex.hdvideoplayer.model.VideoAlbum;

public class AlbumLoadTask extends AsyncTask {
    final VideoAlbumListActivity activity;
    /**
     * Created in onPreExecute, so loadAlbums depends on execute() having run that step first.
     */
    private List<String> thumbnails;
    ProgressDialog progressDialog;
    public AlbumLoadTask(VideoAlbumListActivity activity) {
        this.activity = activity;
    }
    /**
     * Returns "" after a normal scan of the cursor. It returns "text" only for a negative row
     * count, and showAlbums skips binding for that value.
     */
    protected String loadAlbums(String... params) {
        ContentResolver contentResolver = activity.getContentResolver();
        Uri mediaProvider = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = new String[] {
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Video.Media.BUCKET_ID
        };
        // A null selection asks for every external video. Sorting by BUCKET_ID puts the rows of
        // each folder next to each other, which the loop below depends on.
        Cursor cursor = contentResolver.query(
            mediaProvider,
            projection,
            null,
            null,
            MediaStore.Video.Media.BUCKET_ID);

        // Holds the bucket id of the last album made, so that later rows from the same bucket are
        // skipped.
        long lastBuckId = 0L;
        int nameColumn = cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
        int dataColumn = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
        int idColumn = cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_ID);
        // The list object is replaced rather than reused, so an adapter already bound keeps its
        // old list until showAlbums binds a new adapter.
        activity.videoAlbums = new ArrayList<VideoAlbum>();
        activity.videoAlbums.clear();
Log.e("xxxxxcountttt", ""+cursor.getCount());
if (cursor.getCount()<0) {
    Log.i("xxxxx", "doInBackground: ");
    return "text";
}else{
    activity.videoAlbums.clear();
        // rows are sorted by bucket id, so one album is made per new bucket
        while(cursor.moveToNext()){
        // With sorted bucket ids 5, 5, 9, the rows give albums for 5 and 9, and the second 5 is
        // skipped.
        long buckid = cursor.getInt(idColumn);
        if(lastBuckId == buckid){
            continue;
        }
        VideoAlbum album = new VideoAlbum();
        album.id = buckid;
        album.title = cursor.getString(nameColumn);
        Log.i("xxxxx", "doInBackground: counter"+album.videoCount);
        String thumbnail = MediaQueries.getBucketThumbnail(activity, album.id);

        // Both the thumbnail and the count come from extra per-bucket queries in MediaQueries, run
        // once for each album.
        album.videoCount = MediaQueries.countBucketVideos(activity, album.id);
        String data = cursor.getString(dataColumn);
        // The album path is the folder of the bucket's first row. For example,
        // "/sdcard/Movies/a.mp4" gives "/sdcard/Movies". This needs a '/' in the data value.
        album.path=data.substring(0,data.lastIndexOf('/'));
        Log.i("xxxxx", "path: "+album.path);
        File file=new File(album.path);
        // A folder missing from disk is left out of the list, but lastBuckId is still set below,
        // so its remaining rows are skipped too.
        if (file.exists()){
            activity.videoAlbums.add(album);
        }

        thumbnails.add(thumbnail);
        lastBuckId = buckid;
    }cursor.close();
    return "";
}
    }
/**
 * Runs on the UI thread. The progress dialog is closed even when nothing is bound.
 */
protected void showAlbums(String r){
    super.onPostExecute(r);
    if(progressDialog != null){
        progressDialog.dismiss();
    }
    progressDialog = null;
    // Only the "" result from loadAlbums replaces the adapter.
    if(r != null && r.equals("")){

        activity.albumAdapter = new AlbumAdapter(activity.getActivity(), activity.videoAlbums);
        activity.albumListView.setAdapter(activity.albumAdapter);
        activity.albumAdapter.notifyDataSetChanged();
    }
    thumbnails.clear();
}
    @Override
    protected Object doInBackground(Object[] p1)
    {
        return loadAlbums();
    }

    @Override
    protected void onPostExecute(Object p1)
    {
        showAlbums((String) p1);
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        thumbnails=new ArrayList<String>();
        thumbnails.clear();
        // The progress dialog is shown on the UI thread before loadAlbums starts, and showAlbums
        // closes it.
        progressDialog = ProgressDialog.show(activity, "", "loading data....");
    }






}
