package melvinex.hdvideoplayer;

/**
 * Moves playback forward by the same step as BackwardSeekTask, never past the end.
 */
class ForwardSeekTask extends BackwardSeekTask {

    ForwardSeekTask(Last_VideoView videoView) {
        super(videoView, STEP_MS);
    }
}
