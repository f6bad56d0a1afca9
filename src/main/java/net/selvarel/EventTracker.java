package net.selvarel;

import android.content.Context;
import android.util.Log;

/**
 * An analytics service can't be had here: each event is written to the log with its value.
 */
public class EventTracker {

    private static final String TAG = EventTracker.class.getSimpleName();

    private static EventTracker instance;

    public static synchronized EventTracker getInstance(Context context) {
        if (instance == null) {
            instance = new EventTracker();
        }
        return instance;
    }

    public void track(String event, String value) {
        Log.i(TAG, event + ": " + value);
    }
}
