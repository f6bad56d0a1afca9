/*
 * Robolectric tests of what tapping R.id.ex on ShowResultActivity opens. With an ad cached, the
 * tap shows a LoadingDialog for 2000 ms of looper time, finishes the result screen and opens
 * RetryFullActivity, whose Close control then opens InputActivity with the same tag; with no ad
 * cached, InputActivity opens at once.
 */
package solledor.calculate.x.loveyou.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static solledor.calculate.x.loveyou.activity.Screens.*;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import net.selvarel.AdManager;
import net.selvarel.LoadingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import solledor.calculate.loveyou.R;

@RunWith(RobolectricTestRunner.class)
public class ShowResultActivityTest {

    @Test
    public void retryWhileAnAdIsCachedGoesThroughRetryFullActivityToInput() {
        ShowResultActivity result = start(ShowResultActivity.class, "finger", "Anna", "Ben");
        // Loads the calcuInter key and idles 5000 ms, well past AdNetwork's 1000 ms answer delay;
        // the full-screen activity still shows the retryInter ad.
        AdManager.getInstance(result).load("calcuInter", new AdManager.Options.Builder().build());
        idle(5000);

        click(result, R.id.ex);
        assertTrue(latestDialog() instanceof LoadingDialog && latestDialog().isShowing());
        idle(2000);
        assertFalse(latestDialog().isShowing());
        Intent intent = opened(RetryFullActivity.class, "finger");
        assertTrue(result.isFinishing());

        RetryFullActivity full = start(RetryFullActivity.class, intent);
        ViewGroup adContainer = fullScreenAd(full);
        assertEquals("Ad retryInter", adIn(adContainer));
        ((Button) adContainer.getChildAt(1)).performClick();
        opened(InputActivity.class, "finger");
    }

    @Test
    public void retryWithNoAdCachedOpensInputAtOnce() {
        ShowResultActivity result = start(ShowResultActivity.class, "phone", "Anna", "Ben");
        click(result, R.id.ex);
        opened(InputActivity.class, "phone");
        assertTrue(result.isFinishing());
    }
}
