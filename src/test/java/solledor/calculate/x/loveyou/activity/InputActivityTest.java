/*
 * Robolectric tests of InputActivity that type two names, tap submit and check the Intent the
 * screen starts. They cover a direct path to ShowResultActivity and its count, an empty name, a
 * path through CalFullActivity when an ad is cached, and the title chosen for each tag.
 */
package solledor.calculate.x.loveyou.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static solledor.calculate.x.loveyou.activity.Screens.*;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import net.selvarel.LoadingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import solledor.calculate.loveyou.R;

@RunWith(RobolectricTestRunner.class)
public class InputActivityTest {

    /**
     * Only the tag goes in the Intent and both name extras are null, so the names reach the screen
     * by being typed into the two fields.
     */
    private static InputActivity startWithNames(String tag, String femaleName, String maleName) {
        InputActivity input = start(InputActivity.class, tag, null, null);
        ((EditText) input.findViewById(R.id.female_input)).setText(femaleName);
        ((EditText) input.findViewById(R.id.male_input)).setText(maleName);
        return input;
    }

    @Test
    public void bothNamesSubmittedShowACountThatStopsAtItsTargetWithRetry() throws Exception {
        InputActivity input = startWithNames("name", "Anna", "Ben");
        click(input, R.id.submit_button);
        Intent intent = opened(ShowResultActivity.class, "name");
        assertTrue(input.isFinishing());

        ShowResultActivity result = start(ShowResultActivity.class, intent);
        assertEquals("Anna", text(result, R.id.ev));
        assertEquals("Ben", text(result, R.id.ew));
        assertNotNull("the heart plays", ((ImageView) result.findViewById(R.id.ey)).getDrawable());
        // Waits until R.id.ez first shows text: up to 500 rounds of a 5 ms real sleep, each
        // followed by running the main-looper tasks due now, so about 2.5 s of wall time at most.
        for (int i = 0; i < 500 && text(result, R.id.ez).isEmpty(); i++) {
            Thread.sleep(5);
            idle(0);
        }
        assertEquals("0", text(result, R.id.ez));

        View retry = result.findViewById(R.id.ex);
        assertEquals(View.GONE, retry.getVisibility());
        // Then steps looper time 40 ms at a time, up to 200 steps or 8 s, until R.id.ex shows,
        // checking that the number at R.id.ez never goes down.
        int lastCount = 0;
        for (int i = 0; i < 200 && retry.getVisibility() != View.VISIBLE; i++) {
            idle(40);
            int count = Integer.parseInt(text(result, R.id.ez));
            assertTrue("counts up", count >= lastCount);
            lastCount = count;
        }
        assertEquals(View.VISIBLE, retry.getVisibility());
        // The number stopped between 60 and 99 inclusive, and a further second of looper time must
        // leave it unchanged, which shows it stopped rather than paused.
        assertTrue(lastCount >= 60 && lastCount <= 99);
        idle(1000);
        assertEquals(String.valueOf(lastCount), text(result, R.id.ez));
    }

    @Test
    public void anEmptyNameShowsAToastAndOpensNothing() {
        InputActivity input = startWithNames("name", "Anna", "");
        click(input, R.id.submit_button);
        // A name left empty yields the names_empty toast, starts no activity and keeps the input
        // screen open.
        assertEquals(string(R.string.names_empty), latestToast());
        assertNull(nextStarted());
        assertFalse(input.isFinishing());
    }

    @Test
    public void submitWhileAnAdIsCachedGoesThroughCalFullActivityToTheTagsScreen() {
        InputActivity input = startWithNames("zodiac", "Anna", "Ben");
        // One second of looper time equals AdNetwork.ANSWER_DELAY_MILLIS, so an ad request made
        // when the screen started has been answered before submit.
        idle(1000);
        click(input, R.id.submit_button);
        assertTrue(latestDialog() instanceof LoadingDialog && latestDialog().isShowing());
        // The LoadingDialog stays for 2000 ms of looper time before CalFullActivity opens with the
        // same tag.
        idle(2000);
        assertFalse(latestDialog().isShowing());
        Intent intent = opened(CalFullActivity.class, "zodiac");
        assertTrue(input.isFinishing());

        CalFullActivity full = start(CalFullActivity.class, intent);
        ViewGroup adContainer = fullScreenAd(full);
        assertEquals("Ad calcuInter", adIn(adContainer));
        full.onBackPressed();
        Intent zodiac = opened(ZodiacActivity.class, "zodiac");
        assertEquals("Anna", zodiac.getStringExtra("femaleName"));
        assertEquals("Ben", zodiac.getStringExtra("maleName"));
    }

    @Test
    public void theTitleIsTheLayoutsForNameAndFriendShipAndTheInputTitleForTheOthers() {
        for (String tag : new String[]{"name", "friendShip"}) {
            assertEquals(string(R.string.input_title_layout), text(start(InputActivity.class, tag, null, null), R.id.input_title));
        }
        for (String tag : new String[]{"birthday", "finger", "phone", "zodiac"}) {
            assertEquals(string(R.string.input_title_text), text(start(InputActivity.class, tag, null, null), R.id.input_title));
        }
    }
}
