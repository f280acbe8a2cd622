package melvinex.hdvideoplayer;

/**
 * Shows the volume bar after the volume is lowered, as VolumeShowTask does after it is raised.
 */
class VolumeAdjustTask extends VolumeShowTask {

    VolumeAdjustTask(Last_VideoView videoView) {
        super(videoView);
    }
}
