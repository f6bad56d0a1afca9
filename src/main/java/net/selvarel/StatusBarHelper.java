/*
 * Two independent window tweaks: the icon colour for a light bar, and a transparent status bar.
 */
package net.selvarel;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar look of a screen; the screen's content stays below the bar.
 */
public class StatusBarHelper {

    /**
     * True: dark status-bar icons, for a light bar.
     */
    public static void setLightMode(Activity activity, boolean light) {
        // The light-status-bar flag exists from API 23; on older versions the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // Starts from the current flags so other system UI bits survive; only this one bit
            // changes.
            int flags = decorView.getSystemUiVisibility();
            if (light) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }

    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        // A translucent status bar would override the colour with a system scrim, and the
        // draws-backgrounds flag is what lets setStatusBarColor take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
