package net.selvarel;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads "had_cleaned", which ShowResultActivity sets once a result has been shown.
 */
public class RateChecker {

    /**
     * Set by RateDialog once the user has answered it.
     */
    static final String KEY_RATE_ANSWERED = "rate_answered";

    public static boolean shouldShow(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getBoolean("had_cleaned", false) && !prefs.getBoolean(KEY_RATE_ANSWERED, false);
    }
}
