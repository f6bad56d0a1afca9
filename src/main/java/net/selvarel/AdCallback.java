package net.selvarel;

/**
 * Answers AdManager.load: callers override what they need and call super.
 */
public class AdCallback {

    /**
     * No ad is cached for the key, which is passed here; one is requested.
     */
    public <T> void onNoCached(T object) {
    }

    /**
     * An ad is cached for the key; it is passed here and stays cached until it is shown.
     */
    public <T> void onCacheLoaded(T object) {
    }
}
