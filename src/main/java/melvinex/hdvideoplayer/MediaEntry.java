package melvinex.hdvideoplayer;

/**
 * Holds the path of the video that the player has loaded.
 */
class MediaEntry {

    private String title;

    String getTitle() {
        return title;
    }

    void setTitle(String title) {
        this.title = title;
    }
}
