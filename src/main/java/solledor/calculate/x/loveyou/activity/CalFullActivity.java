/*
 * Interstitial step before a calculator screen. When the ad is closed, or none is cached,
 * screenForTag maps the tag to the next activity. That activity gets the tag and both names, and
 * this one finishes.
 */
package solledor.calculate.x.loveyou.activity;

import android.content.Intent;
import android.os.Bundle;

import net.selvarel.BaseFullActivity;

/**
 * Shows the "calcuInter" interstitial, then opens the tag's screen with the tag and both names,
 * routed as InputActivity routes them.
 */
public class CalFullActivity extends BaseFullActivity {

    private String tag;
    private String femaleName;
    private String maleName;

    @Override
    protected String getAdKey() {
        return "calcuInter";
    }

    private Class<?> screenForTag() {
        // Several tags can share a screen: "name" and "friendShip" both go to ShowResultActivity.
        // An unknown tag maps to null.
        switch (tag) {
            case "name":
            case "friendShip":
                return ShowResultActivity.class;
            case "birthday":
                return BirthdayCalculateActivity.class;
            case "finger":
                return FingerActivity.class;
            case "phone":
                return PhotoActivity.class;
            case "zodiac":
                return ZodiacActivity.class;
            default:
                return null;
        }
    }

    @Override
    protected void onAdClosed() {
        Class<?> screen = screenForTag();
        // With no screen for the tag, the activity only finishes and starts nothing.
        if (screen != null) {
            Intent intent = new Intent(this, screen);
            intent.putExtra("tag", tag);
            intent.putExtra("femaleName", femaleName);
            intent.putExtra("maleName", maleName);
            startActivity(intent);
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, which closes at once when no ad is cached.
        tag = getIntent().getStringExtra("tag");
        femaleName = getIntent().getStringExtra("femaleName");
        maleName = getIntent().getStringExtra("maleName");
        super.onCreate(savedInstanceState);
    }

    /**
     * Nothing extra happens when the ad appears.
     */
    @Override
    protected void onAdShown() {
    }
}
