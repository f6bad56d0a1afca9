/*
 * Robolectric tests of the rate prompt that MainActivity shows when it returns to the front after
 * a result screen. Dialogs are counted from the shown-dialog list, and the shown event is looked
 * for in the log by message prefix. Both the positive answer, which opens the store page, and the
 * negative answer keep a later resume from showing the dialog again; backing out of it does not,
 * so the next resume shows it again.
 */
package solledor.calculate.x.loveyou.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static solledor.calculate.x.loveyou.activity.Screens.*;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import net.selvarel.RateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {

    private static int rateDialogsShown() {
        int shown = 0;
        // ShadowDialog.getShownDialogs lists the dialogs shown so far, dismissed ones included, so
        // within a test this count only grows.
        for (Object dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof RateDialog) {
                shown++;
            }
        }
        return shown;
    }

    private static boolean logged(String event) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.startsWith(event)) {
                return true;
            }
        }
        return false;
    }

    /**
     * MainActivity goes to the back, a result screen is shown, and MainActivity comes back.
     */
    private static ActivityController<MainActivity> returnAfterAResult() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Pausing and stopping MainActivity before ShowResultActivity starts, then restarting and
        // resuming it, mimics leaving for a result and coming back.
        main.pause().stop();
        start(ShowResultActivity.class, "name", "Anna", "Ben");
        main.restart().start().resume();
        return main;
    }

    @Test
    public void aNewInstallShowsNoRateDialog() {
        start(MainActivity.class, new Intent());
        assertEquals(0, rateDialogsShown());
        assertFalse(logged("ACT_SHOW_RATE"));
    }

    @Test
    public void afterAResultTheRateDialogShowsUntilItIsAnswered() {
        ActivityController<MainActivity> main = returnAfterAResult();
        assertEquals(1, rateDialogsShown());
        assertTrue(logged("ACT_SHOW_RATE"));

        AlertDialog dialog = (AlertDialog) latestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=solledor.calculate.loveyou", store.getDataString());
        assertFalse(dialog.isShowing());

        // A further pause and resume leaves the count at 1: no second prompt after the positive
        // answer.
        main.pause().resume();
        assertEquals(1, rateDialogsShown());
    }

    @Test
    public void noThanksIsSavedAndBackIsNot() {
        ActivityController<MainActivity> main = returnAfterAResult();
        latestDialog().onBackPressed();
        main.pause().resume();
        // Backing out kept nothing, so the next resume showed a second RateDialog.
        assertEquals(2, rateDialogsShown());

        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertNull(nextStarted());
        main.pause().resume();
        assertEquals(2, rateDialogsShown());
    }
}
