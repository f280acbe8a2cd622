package melvinex.hdvideoplayer;

/**
 * Holds the path of the video that the player has loaded.
 */
class MediaEntry {

    private String path;

    String getPath() {
        return path;
    }

    void setPath(String path) {
        this.path = path;
    }
}
