package melvinex.hdvideoplayer;

/**
 * The player's gesture actions: seeking, the music volume by one step, and the control bars.
 */
public interface PlayerControls {

    void seekBackward();

    void seekForward();

    void volumeUp();

    void volumeDown();

    void toggleControlsIfUnlocked();
}
