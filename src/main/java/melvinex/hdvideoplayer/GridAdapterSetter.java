/*
 * Runnable that sets the given adapter on the activity's appGrid1 grid.
 */
package melvinex.hdvideoplayer;

class GridAdapterSetter extends ListAdapterSetter {

    GridAdapterSetter(BackActivity activity, GridItemAdapter adapter) {
        super(activity.appGrid1, adapter);
    }
}
