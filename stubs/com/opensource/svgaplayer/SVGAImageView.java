/*
 * Stand-in for the view of an SVGA animation player, a renderer that no registry here serves. It
 * shows the movie as one still frame while it plays and clears it when the animation stops, after
 * the given loops of one second each (0: when stopped).
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    private static final long LOOP_MILLIS = 1000;

    private final Runnable stopper = new Runnable() {
        @Override
        public void run() {
            stopAnimation();
        }
    };

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation(Bitmap frame, int loops) {
        removeCallbacks(stopper);
        setImageBitmap(frame);
        if (loops > 0) {
            postDelayed(stopper, loops * LOOP_MILLIS);
        }
    }

    public void stopAnimation() {
        removeCallbacks(stopper);
        setImageDrawable(null);
    }
}
