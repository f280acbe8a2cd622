package melvinex.hdvideoplayer.helper;

import java.util.ArrayList;

import melvinex.hdvideoplayer.model.AppItem;

public class AppConfig {

    public static String serviceUrl = "http://service.example/service";
    public static String categoryId = "81";
    public static String deviceIdKey = "DEVICE_ID";
    /**
     * deviceId and serverKey stay null until something assigns them.
     */
    public static String deviceId;
    public static String serverKey;
    public static ArrayList<AppItem> itemList = new ArrayList<>();
}
