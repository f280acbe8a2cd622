package melvinex.hdvideoplayer;

/**
 * Click handler for appGrid2, over appItems3.
 */
class RecentItemClickListener extends AppItemClickListener {

    RecentItemClickListener(BackActivity activity) {
        super(activity, activity.appItems3);
    }
}
