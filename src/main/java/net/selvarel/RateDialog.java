/*
 * Two-button rating prompt: both buttons set the flag RateChecker reads, and the positive one also
 * opens the app's store page.
 */
package net.selvarel;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import net.common.PrefsUtils;
import solledor.calculate.loveyou.R;

/**
 * Asks the user to rate the app. Either answer is saved, so it is not asked again; closing it with
 * back saves nothing.
 */
public class RateDialog extends AlertDialog {

    public RateDialog(final Activity activity) {
        super(activity);
        setMessage(activity.getString(R.string.rate_message));
        setButton(BUTTON_POSITIVE, activity.getString(R.string.rate_button), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The flag is written before the store is opened, so it is set even if the user
                // never comes back from the store.
                PrefsUtils.putBoolean(activity, RateChecker.KEY_RATE_ANSWERED, true);
                // The market URI carries this package's name, so the store opens on this app.
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + activity.getPackageName())));
            }
        });
        setButton(BUTTON_NEGATIVE, activity.getString(R.string.rate_no_thanks), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PrefsUtils.putBoolean(activity, RateChecker.KEY_RATE_ANSWERED, true);
            }
        });
    }
}
