package melvinex.hdvideoplayer;

/**
 * State shared by Last_VideoView and its listeners. It is static, so it outlives one player
 * screen: the resume fields carry the position from onPause to the next onResume.
 */
public class PlayerState {

    public static int counter;
    public static int lockState;
    public static int resumePosition;
    public static boolean resumeRequested;
    public static String currentAlbum;
    public static String lastDuration;
    public static int orientationFlag;
    public static int playState;
    public static int lastVideoIndex;
}
