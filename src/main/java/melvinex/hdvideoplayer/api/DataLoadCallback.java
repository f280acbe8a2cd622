/*
 * Receives loaded app lists from the Volley listeners; a null list means the request, the response
 * or the parse failed.
 */
package melvinex.hdvideoplayer.api;

import java.util.ArrayList;

import melvinex.hdvideoplayer.model.AppItem;

public interface DataLoadCallback {

    public void onSplashData(ArrayList<AppItem> splashData);
    public void onExitData(ArrayList<AppItem> exitData);
}
