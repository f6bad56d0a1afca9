package net.selvarel;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.opensource.svgaplayer.SVGAImageView;

import java.io.IOException;
import java.io.InputStream;

public class SvgaPlayerHelper {

    private static final String TAG = SvgaPlayerHelper.class.getSimpleName();

    /**
     * Plays the named asset on the view for the given loops; 0 plays it until it is stopped.
     */
    public static void play(Context context, SVGAImageView view, String asset, int loops) {
        try (InputStream in = context.getAssets().open(asset)) {
            view.startAnimation(BitmapFactory.decodeStream(in), loops);
        } catch (IOException e) {
            Log.e(TAG, "play: " + asset, e);
        }
    }
}
