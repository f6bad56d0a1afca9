/*
 * Stand-in for an ad network, a service that can't be had here. It fills each request for a key
 * with a plain placeholder ad, a solid block that shows the word "Ad" and the key, and answers
 * later, on the main looper, as a network would.
 */
package adnetwork;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class AdNetwork {

    /**
     * How long a request takes to be answered.
     */
    public static final long ANSWER_DELAY_MILLIS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface Receiver {
        void onAdLoaded(Ad ad);
    }

    public static class Ad {
        private final String key;

        Ad(String key) {
            this.key = key;
        }

        public View createView(Context context) {
            TextView view = new TextView(context);
            view.setText("Ad " + key);
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(0xFF455A64);
            return view;
        }
    }

    public void request(final String key, final Receiver receiver) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                receiver.onAdLoaded(new Ad(key));
            }
        }, ANSWER_DELAY_MILLIS);
    }
}
