/*
 * Starts the main, input and result screens and checks that each banner container ends up with the
 * placeholder ad for its own key.
 */
package solledor.calculate.x.loveyou.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static solledor.calculate.x.loveyou.activity.Screens.*;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import solledor.calculate.loveyou.R;

@RunWith(RobolectricTestRunner.class)
public class BannersTest {

    @Test
    public void theMainInputAndResultScreensShowAPlaceholderBanner() {
        Activity main = start(MainActivity.class, new Intent());
        Activity input = start(InputActivity.class, "name", null, null);
        Activity result = start(ShowResultActivity.class, "name", "Anna", "Ben");
        // Before any idling, the main container is still empty, because the requested ad has not
        // arrived yet.
        assertNull(adIn((ViewGroup) main.findViewById(R.id.main_banner_container)));
        // One second of idling delivers the ads requested by all three screens.
        idle(1000);
        assertEquals("Ad mainBottom", adIn((ViewGroup) main.findViewById(R.id.main_banner_container)));
        assertEquals("Ad upperBanner", adIn((ViewGroup) input.findViewById(R.id.input_banner_container)));
        assertEquals("Ad calResultBanner", adIn((ViewGroup) result.findViewById(R.id.f0)));
    }
}
