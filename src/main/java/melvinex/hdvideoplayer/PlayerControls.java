package melvinex.hdvideoplayer;

/**
 * The player's gesture actions. Last_VideoView maps them onto seeking, volume and the control
 * bars, as its play() comment tells.
 */
public interface PlayerControls {

    void play();

    void pause();

    void stop();

    void next();

    void previous();
}
