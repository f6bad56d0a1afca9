/*
 * Subclasses supply the ad key and the two hooks, and onCreate drives the rest. It puts an empty
 * FrameLayout on screen and asks AdManager whether an ad is cached. With none, it calls onAdClosed
 * at once, and AdManager requests an ad for a later visit. With one, it shows the ad there, adds
 * the Close button and calls onAdShown.
 */
package net.selvarel;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import solledor.calculate.loveyou.R;

/**
 * Shows the ad cached for getAdKey() full screen with a Close control. Closing it, or having no
 * ad cached, calls onAdClosed().
 */
public abstract class BaseFullActivity extends BaseActivity {

    protected abstract String getAdKey();

    protected abstract void onAdShown();

    protected abstract void onAdClosed();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final FrameLayout adContainer = new FrameLayout(this);
        setContentView(adContainer);
        // load() gets only the listener and no container; the ad reaches adContainer through the
        // later show() call.
        AdManager.getInstance(this).load(getAdKey(), new AdManager.Options.Builder().setListener(new AdCallback() {
            @Override
            public <T> void onNoCached(T object) {
                super.onNoCached(object);
                onAdClosed();
            }

            @Override
            public <T> void onCacheLoaded(T object) {
                super.onCacheLoaded(object);
                // show() must run before the button is added, because it clears the container
                // before adding the ad's view and would remove the button as well.
                AdManager.getInstance(BaseFullActivity.this).show(getAdKey(),
                        new AdManager.Options.Builder().setContainer(adContainer).build());
                Button closeButton = new Button(BaseFullActivity.this);
                closeButton.setText(R.string.ad_close);
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onAdClosed();
                    }
                });
                adContainer.addView(closeButton, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.TOP | Gravity.END));
                onAdShown();
            }
        }).build());
    }

    /**
     * Back does not finish the activity here; leaving is up to onAdClosed, as it is with the Close
     * button.
     */
    @Override
    public void onBackPressed() {
        onAdClosed();
    }
}
