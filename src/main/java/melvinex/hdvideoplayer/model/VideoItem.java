package melvinex.hdvideoplayer.model;

/**
 * One video row of the media store, as AlbumCursorMapper reads it. duration (ms) and size (bytes)
 * keep the store's text.
 */
public class VideoItem {

    public long id;
    public String bucketId;
    public String bucketName;
    public String title;
    public String path;
    public String thumbnailPath;
    public String duration;
    public String size;
    public boolean selected;
}
