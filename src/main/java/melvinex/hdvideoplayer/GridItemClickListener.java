package melvinex.hdvideoplayer;

/**
 * Click handler for appGrid1, over appItems2.
 */
class GridItemClickListener extends AppItemClickListener {

    GridItemClickListener(BackActivity activity) {
        super(activity, activity.appItems2);
    }
}
