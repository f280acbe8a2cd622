/*
 * Holds one app entry from the splash or exit feed: its name, its link and a full icon URL, all
 * filled in by AdDataLoader.parseApps.
 */
package melvinex.hdvideoplayer.model;

public class AppItem {

    private String name,link;
    private String iconUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
