/*
 * Describes one video album; it is Serializable so AlbumClickListener can pass it as an Intent
 * extra.
 */
package melvinex.hdvideoplayer.model;

import java.io.Serializable;

public class VideoAlbum  implements Serializable {

    public long id;
    public String title;
    public String folderName;
    public String path;
    public int videoCount;

}
