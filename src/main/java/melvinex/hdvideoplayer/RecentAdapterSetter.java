/*
 * Runnable that sets the given adapter on the activity's appGrid2 grid.
 */
package melvinex.hdvideoplayer;

class RecentAdapterSetter extends ListAdapterSetter {

    RecentAdapterSetter(BackActivity activity, RecentItemAdapter adapter) {
        super(activity.appGrid2, adapter);
    }
}
