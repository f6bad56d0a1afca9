/*
 * Runs the launch steps in a fixed order. It resolves and starts the activity, lets queued
 * main-thread work run, and lays out the window. It then reads the texts and draws the pixels from
 * that same laid-out tree.
 */
package solledor.calculate.x.loveyou;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app as a phone would, with Robolectric as its host: finds the launcher activity
 * through the manifest's MAIN/LAUNCHER intent, starts it, prints the texts on screen and writes
 * target/screenshot.png. Run it with: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The class is loaded by the name in the launch intent's component, so whichever activity
        // the manifest declares is the one started.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, as a real launch would.
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        // Three seconds of idling lets delayed main-thread work, such as ad arrivals, run before
        // the screen is read.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        View decor = activity.getWindow().getDecorView();
        // Measured and laid out explicitly at 1080×1920, so the printed texts and the drawing use
        // that frame size.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        System.out.println("Started " + launcher.getName());
        printTexts(decor);

        // The class's NATIVE graphics mode is what makes decor.draw paint real pixels into this
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File screenshot = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(screenshot)) {
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + screenshot.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // An invisible or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews too, so their labels are printed as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
