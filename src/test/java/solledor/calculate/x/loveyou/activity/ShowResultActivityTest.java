package solledor.calculate.x.loveyou.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static solledor.calculate.x.loveyou.activity.Screens.*;

import android.content.Intent;
import android.widget.Button;
import android.widget.FrameLayout;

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
        AdManager.getInstance(result).load("calcuInter", new AdManager.Options.Builder().build());
        idle(5000);

        click(result, R.id.ex);
        assertTrue(latestDialog() instanceof LoadingDialog && latestDialog().isShowing());
        idle(2000);
        assertFalse(latestDialog().isShowing());
        Intent intent = nextStarted();
        assertEquals(RetryFullActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("finger", intent.getStringExtra("tag"));
        assertTrue(result.isFinishing());

        RetryFullActivity full = start(RetryFullActivity.class, intent);
        FrameLayout content = full.findViewById(android.R.id.content);
        FrameLayout adContainer = (FrameLayout) content.getChildAt(0);
        assertEquals("Ad retryInter", adIn(adContainer));
        ((Button) adContainer.getChildAt(1)).performClick();
        Intent input = nextStarted();
        assertEquals(InputActivity.class.getName(), input.getComponent().getClassName());
        assertEquals("finger", input.getStringExtra("tag"));
    }

    @Test
    public void retryWithNoAdCachedOpensInputAtOnce() {
        ShowResultActivity result = start(ShowResultActivity.class, "phone", "Anna", "Ben");
        click(result, R.id.ex);
        Intent input = nextStarted();
        assertEquals(InputActivity.class.getName(), input.getComponent().getClassName());
        assertEquals("phone", input.getStringExtra("tag"));
        assertTrue(result.isFinishing());
    }
}
