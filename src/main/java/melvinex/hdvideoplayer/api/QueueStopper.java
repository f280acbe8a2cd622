package melvinex.hdvideoplayer.api;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

/**
 * AdDataLoader makes a queue for each request; this stops that queue, and so its threads, once
 * the request has finished with its response or error.
 */
class QueueStopper implements RequestQueue.RequestFinishedListener<Object> {
    final RequestQueue queue;

    QueueStopper(RequestQueue queue) {
        this.queue = queue;
    }

    @Override
    public void onRequestFinished(Request<Object> request) {
        queue.stop();
    }
}
