/*
 * Robolectric tests of MainActivity: that it is the launcher screen with six visible, labelled
 * entries, and what tapping an entry opens. With an ad cached, a tap shows a LoadingDialog for
 * exactly 2000 ms of looper time, then EnterFullActivity shows the ad, and its Close control leads
 * to InputActivity; with none cached, InputActivity opens at once with no dialog.
 */
package solledor.calculate.x.loveyou.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static solledor.calculate.x.loveyou.activity.Screens.*;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import net.selvarel.LoadingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import solledor.calculate.loveyou.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsFromTheLauncherIntentAndShowsSixEntries() {
        Context context = RuntimeEnvironment.getApplication();
        // Resolving the package's launch Intent checks that the manifest marks MainActivity as the
        // launcher entry.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity main = start(MainActivity.class, launch);
        int[] entries = {R.id.name_entry, R.id.birthday_entry, R.id.phone_entry, R.id.finger_entry,
                R.id.friendship_entry, R.id.zodiac_entry};
        for (int id : entries) {
            TextView entry = main.findViewById(id);
            assertEquals(View.VISIBLE, entry.getVisibility());
            assertFalse(entry.getText().toString().isEmpty());
        }
    }

    @Test
    public void anEntryTappedWhileAnAdIsCachedGoesThroughEnterFullActivity() {
        MainActivity main = start(MainActivity.class, new Intent());
        idle(1000);

        click(main, R.id.zodiac_entry);
        Dialog loading = latestDialog();
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());
        // At 1999 ms nothing has started yet; the one more millisecond, reaching 2000 ms, closes
        // the dialog and starts EnterFullActivity.
        idle(1999);
        assertNull(nextStarted());
        idle(1);
        assertFalse(loading.isShowing());
        Intent enter = opened(EnterFullActivity.class, "zodiac");

        EnterFullActivity full = start(EnterFullActivity.class, enter);
        ViewGroup adContainer = fullScreenAd(full);
        assertEquals("Ad entryInter", adIn(adContainer));
        assertNull(nextStarted());
        // Child 0 of the ad container is the ad view and child 1 the Close Button; no activity
        // starts until it is clicked.
        Button close = (Button) adContainer.getChildAt(1);
        close.performClick();
        opened(InputActivity.class, "zodiac");
        assertTrue(full.isFinishing());
    }

    @Test
    public void anEntryTappedWithNoAdCachedOpensInputActivityAtOnce() {
        MainActivity main = start(MainActivity.class, new Intent());

        click(main, R.id.friendship_entry);
        opened(InputActivity.class, "friendShip");
        assertNull(latestDialog());
    }
}
