/*
 * Keeps app-wide settings in public static fields that any class can read or reassign, plus one
 * shared list of app items.
 */
package melvinex.hdvideoplayer.helper;

import java.util.ArrayList;

import melvinex.hdvideoplayer.model.AppItem;

public class AppConfig {

    public static String serviceUrl = "http://service.example/service";
    public static String categoryId = "81";
    public static String deviceToken = "DEVICE_ID";
    /**
     * storeLink and privacyLink stay null until something assigns them.
     */
    public static String storeLink;
    public static String privacyLink;
    /**
     * Starts empty and is one list shared by every caller, so changes made anywhere are seen
     * everywhere.
     */
    public static ArrayList<AppItem> itemList = new ArrayList<>();
}
