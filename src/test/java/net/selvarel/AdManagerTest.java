/*
 * Robolectric checks of AdManager's cache rules, seen through the listener answers each test
 * records in order. The network's answer is delivered by idling the main looper, so a test
 * controls exactly when a requested ad arrives.
 */
package net.selvarel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Each test runs under a new application, so getInstance returns a manager with an empty
     * cache.
     */
    private final AdManager adManager = AdManager.getInstance(context);
    private final List<String> answers = new ArrayList<>();

    private void load(String key) {
        adManager.load(key, new AdManager.Options.Builder().setListener(new AdCallback() {
            @Override
            public <T> void onNoCached(T object) {
                answers.add("none " + object);
            }

            @Override
            public <T> void onCacheLoaded(T object) {
                answers.add("cached");
            }
        }).build());
    }

    private static void waitForTheNetwork() {
        // One second of idling is the time these tests allow for a requested ad to arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void aLoadedAdStaysCachedUntilItIsShownOnce() {
        // The first load finds nothing ("none k") and requests an ad. After the arrival, two loads
        // both see it ("cached" twice), since load keeps it. show takes it, so the last load gives
        // "none k" again.
        load("k");
        waitForTheNetwork();
        load("k");
        load("k");
        FrameLayout container = new FrameLayout(context);
        adManager.show("k", new AdManager.Options.Builder().setContainer(container).build());
        assertEquals(1, container.getChildCount());
        load("k");
        assertEquals(List.of("none k", "cached", "cached", "none k"), answers);
    }

    @Test
    public void showWithNothingCachedFillsTheContainerWhenTheAdArrivesAndCachesNothing() {
        FrameLayout container = new FrameLayout(context);
        // Nothing is cached, so the container is parked and stays empty until the arrival fills
        // it; the ad never enters the cache, hence "none banner".
        adManager.show("banner", new AdManager.Options.Builder().setContainer(container).build());
        assertEquals(0, container.getChildCount());
        waitForTheNetwork();
        assertEquals(1, container.getChildCount());
        load("banner");
        assertEquals(List.of("none banner"), answers);
    }

    @Test
    public void eachKeyHasItsOwnAdAndAnOptionsWithoutAListenerIsServed() {
        // Options without a listener must not fail, and the ad for "a" still gets cached.
        adManager.load("a", new AdManager.Options.Builder().build());
        waitForTheNetwork();
        load("b");
        load("a");
        assertEquals(List.of("none b", "cached"), answers);
    }
}
