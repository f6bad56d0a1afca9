/*
 * Saves one boolean in the app's default SharedPreferences; apply() updates memory at once and
 * writes to disk in the background.
 */
package net.common;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Writes to the app's SharedPreferences.
 */
public class PrefsUtils {

    public static void putBoolean(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}
