package net.selvarel;

import android.app.Activity;

public class ActivityChecker {

    /**
     * False once the activity is finishing or destroyed, when it can no longer show a dialog.
     */
    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
