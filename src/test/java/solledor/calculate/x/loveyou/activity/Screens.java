package solledor.calculate.x.loveyou.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Drives the screens in the tests as the app and a user would.
 */
final class Screens {

    private Screens() {
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <T extends Activity> T start(Class<T> screen, String tag, String femaleName, String maleName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("tag", tag);
        intent.putExtra("femaleName", femaleName);
        intent.putExtra("maleName", maleName);
        return start(screen, intent);
    }

    /**
     * The next activity that the app started, or null.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Checks that the next activity that the app started is the screen, with the tag.
     */
    static Intent opened(Class<? extends Activity> screen, String tag) {
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(tag, intent.getStringExtra("tag"));
        return intent;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * What a full-screen ad activity shows: the ad, then its Close control.
     */
    static ViewGroup fullScreenAd(Activity full) {
        ViewGroup content = full.findViewById(android.R.id.content);
        return (ViewGroup) content.getChildAt(0);
    }

    /**
     * The text of the ad that a container shows, or null when it shows none.
     */
    static String adIn(ViewGroup container) {
        if (container.getChildCount() == 0) {
            return null;
        }
        View ad = container.getChildAt(0);
        return ((TextView) ad).getText().toString();
    }
}
