/*
 * Keeps at most one ready ad per key and serves it to two kinds of caller. load() only reports
 * through the AdCallback whether an ad is cached, and requests one when it is not. show() takes
 * the cached ad out and puts its view into a container, or parks the container and requests one.
 * When a requested ad arrives, a parked container for that key gets it first; otherwise the ad
 * goes into the cache.
 */
package net.selvarel;

import android.content.Context;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import adnetwork.AdNetwork;

/**
 * Banners and interstitials by key. An ad that arrives is cached for its key until it is shown,
 * and an ad is shown once.
 */
public class AdManager {

    private static AdManager instance;

    private final Context context;
    private final AdNetwork network = new AdNetwork();
    /**
     * Holds at most one ad per key; a later arrival for the same key replaces the earlier one.
     */
    private final Map<String, AdNetwork.Ad> cache = new HashMap<>();
    /**
     * Containers that show() was given while no ad was cached for their key.
     */
    private final Map<String, ViewGroup> waitingContainers = new HashMap<>();

    private AdManager(Context context) {
        this.context = context;
    }

    /**
     * One instance for the app; a new Application object, as a test host makes, gets a new one.
     */
    public static synchronized AdManager getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new AdManager(appContext);
        }
        return instance;
    }

    /**
     * Reading leaves the cache unchanged, so repeated loads keep answering onCacheLoaded until
     * show() takes the ad. With nothing cached, every call sends a new request, even while one is
     * already out.
     */
    public void load(String key, Options options) {
        AdNetwork.Ad ad = cache.get(key);
        if (ad != null) {
            if (options.listener != null) {
                options.listener.onCacheLoaded(ad);
            }
        } else {
            if (options.listener != null) {
                options.listener.onNoCached(key);
            }
            request(key);
        }
    }

    public void show(String key, Options options) {
        // remove() both fetches and consumes the ad, which is how an ad is shown once. A second
        // show() for the same key before an arrival replaces the parked container.
        AdNetwork.Ad ad = cache.remove(key);
        if (ad != null) {
            putInto(ad, options.container);
        } else {
            waitingContainers.put(key, options.container);
            request(key);
        }
    }

    private void request(final String key) {
        network.request(key, new AdNetwork.Receiver() {
            @Override
            public void onAdLoaded(AdNetwork.Ad ad) {
                // remove() lets only the parked container take this ad; without one, the ad is
                // kept for the next load() or show().
                ViewGroup container = waitingContainers.remove(key);
                if (container != null) {
                    putInto(ad, container);
                } else {
                    cache.put(key, ad);
                }
            }
        });
    }

    private static void putInto(AdNetwork.Ad ad, ViewGroup container) {
        // Clearing first leaves the ad's view as the container's only child, so showing again
        // replaces the old view rather than stacking on it.
        container.removeAllViews();
        container.addView(ad.createView(container.getContext()));
    }

    /**
     * Either field may be left unset: load() checks the listener for null, and show() reads only
     * the container.
     */
    public static class Options {
        private final ViewGroup container;
        private final AdCallback listener;

        private Options(ViewGroup container, AdCallback listener) {
            this.container = container;
            this.listener = listener;
        }

        public static class Builder {
            private ViewGroup container;
            private AdCallback listener;

            public Builder setContainer(ViewGroup container) {
                this.container = container;
                return this;
            }

            public Builder setListener(AdCallback listener) {
                this.listener = listener;
                return this;
            }

            public Options build() {
                return new Options(container, listener);
            }
        }
    }
}
