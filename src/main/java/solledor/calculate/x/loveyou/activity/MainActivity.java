/*
 * Home screen with six entries, each mapped to a test tag. A click turns the view into its tag and
 * hands it to openByTag, which loads the "entryInter" interstitial. With nothing cached it opens
 * InputActivity directly. With an ad cached it shows a loading dialog for two seconds and then
 * opens EnterFullActivity with the tag. This screen never finishes itself on the way out. onResume
 * offers a rating dialog whenever RateChecker allows it, and onDestroy cancels the pending delayed
 * launch and closes the dialog.
 */
package solledor.calculate.x.loveyou.activity;

import solledor.calculate.loveyou.R;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.selvarel.ActivityChecker;
import net.selvarel.AdCallback;
import net.selvarel.AdManager;
import net.selvarel.BaseActivity;
import net.selvarel.EventTracker;
import net.selvarel.LoadingDialog;
import net.selvarel.RateChecker;
import net.selvarel.RateDialog;
import net.selvarel.StatusBarHelper;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = MainActivity.class.getSimpleName();
    private Toolbar toolbar;

    private TextView nameButton;
    private TextView birthdayButton;
    private TextView phoneButton;
    private TextView fingerButton;
    private TextView friendShipButton;
    private TextView zodiacButton;

    private ViewGroup bottomBanner;

    private LoadingDialog loadingDialog;

    /**
     * Main-looper handler that holds the delayed launch of EnterFullActivity so that onDestroy can
     * remove it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private RateDialog rateDialog;

    private void loadAds() {
        // Shows the bottom banner and preloads "entryInter", the key openByTag checks later for a
        // cached ad.
        AdManager.getInstance(this).show("mainBottom", new AdManager.Options.Builder().setContainer(bottomBanner).build());
        AdManager.getInstance(this).load("entryInter", new AdManager.Options.Builder().build());
    }


    private void showRateDialog() {
        Log.d(TAG, "showRateDlg");
        // The event is tracked before the liveness check, so it is recorded even when the dialog
        // is not shown.
        EventTracker.getInstance(this).track("ACT_SHOW_RATE", "");
        if (ActivityChecker.isAlive(this)) {
            rateDialog = new RateDialog(this);
            rateDialog.show();
        }
    }

    /**
     * The tag is final because both callbacks capture it. The InputActivity or EnterFullActivity
     * opened here receives only the tag, with no names yet.
     */
    private void openByTag(final String tag) {
        AdManager.getInstance(this).load("entryInter", new AdManager.Options.Builder().setListener(new AdCallback() {
            @Override
            public <T> void onNoCached(T object) {
                super.onNoCached(object);
                Log.d(TAG, "onNoCached: ");
                Intent inIntent = new Intent(MainActivity.this, InputActivity.class);
                inIntent.putExtra("tag", tag);
                startActivity(inIntent);
            }

            @Override
            public <T> void onCacheLoaded(T object) {
                super.onCacheLoaded(object);
                Log.d(TAG, "onCacheLoaded : " + tag);
                // If the activity is gone when the ad reports cached, no dialog is shown and no
                // screen is opened.
                if (ActivityChecker.isAlive(MainActivity.this)) {
                    loadingDialog = new LoadingDialog(MainActivity.this);
                    loadingDialog.show();
                    loadingDialog.setCancelable(false);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Fires 2000 ms after the dialog appears, unless onDestroy removed it
                            // first.
                            loadingDialog.close();
                            Intent enterIntent = new Intent(MainActivity.this, EnterFullActivity.class);
                            enterIntent.putExtra("tag", tag);
                            startActivity(enterIntent);
                        }
                    }, 2000);
                }
            }
        }).build());
    }

    private void initViews() {
        toolbar = findViewById(R.id.main_toolbar);

        nameButton = findViewById(R.id.name_entry);
        birthdayButton = findViewById(R.id.birthday_entry);
        fingerButton = findViewById(R.id.finger_entry);
        phoneButton = findViewById(R.id.phone_entry);
        zodiacButton = findViewById(R.id.zodiac_entry);
        friendShipButton = findViewById(R.id.friendship_entry);

        bottomBanner = findViewById(R.id.main_banner_container);

        nameButton.setOnClickListener(this);
        birthdayButton.setOnClickListener(this);
        fingerButton.setOnClickListener(this);
        phoneButton.setOnClickListener(this);
        zodiacButton.setOnClickListener(this);
        friendShipButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Stays null for any view not listed, and openByTag then passes a null tag on.
        String tag = null;
        switch (v.getId()) {
            case R.id.name_entry:
                tag = "name";
                break;
            case R.id.birthday_entry:
                tag = "birthday";
                break;
            case R.id.phone_entry:
                tag = "phone";
                break;
            case R.id.finger_entry:
                tag = "finger";
                break;
            case R.id.friendship_entry:
                tag = "friendShip";
                break;
            case R.id.zodiac_entry:
                tag = "zodiac";
                break;
            default:
                break;
        }
        openByTag(tag);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        StatusBarHelper.setLightMode(this, true);
        StatusBarHelper.setTransparent(this);
        setShowBack(false);
        initViews();
        loadAds();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, not only the first, so returning to this screen can show the
        // dialog again.
        if (RateChecker.shouldShow(this)) {
            showRateDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the pending 2000 ms launch so EnterFullActivity does not open after this
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        if (loadingDialog != null) {
            loadingDialog.close();
        }
        super.onDestroy();
    }
}
