/*
 * Checks FingerActivity's scan rule as these tests define it. A long press held for at least 3000
 * ms and then released marks that finger done. A tap or a shorter hold shows a not-scanned toast.
 * Next opens the result only when both fingers are done.
 */
package solledor.calculate.x.loveyou.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static solledor.calculate.x.loveyou.activity.Screens.*;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import solledor.calculate.loveyou.R;

@RunWith(RobolectricTestRunner.class)
public class FingerActivityTest {

    private static int imageOf(FingerActivity finger, int id) {
        // Reads back the resource the image's drawable was made from, to tell the done image from
        // the placeholder.
        return shadowOf(((ImageView) finger.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * A long press held for the given time, then released.
     */
    private static void hold(FingerActivity finger, int imageId, int animationId, long millis) {
        View image = finger.findViewById(imageId);
        // The press starts the scan animation, so its view must be visible with a drawable right
        // away.
        image.performLongClick();
        assertEquals(View.VISIBLE, finger.findViewById(animationId).getVisibility());
        assertNotNull(((ImageView) finger.findViewById(animationId)).getDrawable());
        idle(millis);
        // A click after the idling stands for lifting the finger.
        image.performClick();
    }

    @Test
    public void bothFingersHeldThreeSecondsOpenTheResult() {
        FingerActivity finger = start(FingerActivity.class, "finger", "Anna", "Ben");
        hold(finger, R.id.female_image, R.id.female_svga, 3000);
        assertEquals(R.mipmap.female_finger_done, imageOf(finger, R.id.female_image));
        hold(finger, R.id.male_image, R.id.male_svga, 3000);
        assertEquals(R.mipmap.male_finger_done, imageOf(finger, R.id.male_image));
        assertEquals(View.GONE, finger.findViewById(R.id.male_svga).getVisibility());

        click(finger, R.id.next_button);
        Intent intent = opened(ShowResultActivity.class, "finger");
        assertEquals("Anna", intent.getStringExtra("femaleName"));
        assertEquals("Ben", intent.getStringExtra("maleName"));
    }

    @Test
    public void aTapOrAnEarlyReleaseScansNothingAndNextWaitsForBoth() {
        FingerActivity finger = start(FingerActivity.class, "finger", "Anna", "Ben");
        click(finger, R.id.female_image);
        assertEquals(string(R.string.finger_not_scanned), latestToast());

        // 2999 ms is one short of the 3000 ms that succeeded in the test above, so this release
        // must still fail.
        hold(finger, R.id.male_image, R.id.male_svga, 2999);
        assertEquals(string(R.string.finger_not_scanned), latestToast());
        // A further second of idling still leaves the placeholder, so the early release cancelled
        // the scan rather than delaying it.
        idle(1000);
        assertEquals(R.drawable.male_placeholder, imageOf(finger, R.id.male_image));

        // Only the female finger is done here, so next must refuse.
        hold(finger, R.id.female_image, R.id.female_svga, 3000);
        click(finger, R.id.next_button);
        assertEquals(string(R.string.steps_incomplete), latestToast());
        assertNull(nextStarted());
    }
}
