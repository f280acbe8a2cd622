package melvinex.hdvideoplayer;

/**
 * Click handler for appGrid1, over appItems2.
 */
class VideoItemClickListener extends AppItemClickListener {

    VideoItemClickListener(BackActivity activity) {
        super(activity, activity.appItems2);
    }
}
