package melvinex.hdvideoplayer;

/**
 * Click handler for appGrid2, over appItems3.
 */
class RelatedItemClickListener extends AppItemClickListener {

    RelatedItemClickListener(BackActivity activity) {
        super(activity, activity.appItems3);
    }
}
