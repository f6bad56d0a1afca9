/*
 * Shows the full-screen ad registered under "retryInter" through BaseFullActivity. When that ad
 * closes, the user returns to InputActivity with the same tag and this screen finishes. onCreate
 * also preloads the "upperBanner" ad.
 */
package solledor.calculate.x.loveyou.activity;

import android.content.Intent;
import android.os.Bundle;

import net.selvarel.AdManager;
import net.selvarel.BaseFullActivity;

public class RetryFullActivity extends BaseFullActivity {

    private String tag;

    @Override
    protected String getAdKey() {
        return "retryInter";
    }

    @Override
    protected void onAdClosed() {
        Intent inIntent = new Intent(RetryFullActivity.this, InputActivity.class);
        inIntent.putExtra("tag", tag);
        startActivity(inIntent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getIntent() != null) {
            // The tag is read before super.onCreate runs, so it is already set when any base-class
            // setup runs.
            tag = getIntent().getStringExtra("tag");
        }
        super.onCreate(savedInstanceState);
        AdManager.getInstance(this).load("upperBanner", new AdManager.Options.Builder().build());
    }

    @Override
    protected void onAdShown() {
    }
}
