/*
 * Collects the two names for the chosen test and sends the user to that test's screen. onCreate
 * reads the tag, builds the views (focusing the female field and raising the keyboard after a
 * delay) and preloads ads. Submitting with both names filled asks AdManager for the "calcuInter"
 * interstitial. With nothing cached, control goes straight to openCalculator, which picks the next
 * activity by tag. With an ad cached, a loading dialog shows for two seconds, and then
 * CalFullActivity opens with the tag and names. The handler and loadingDialog are shared between
 * that delayed step and onDestroy, which cancels the step and closes the dialog.
 */
package solledor.calculate.x.loveyou.activity;

import solledor.calculate.loveyou.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import net.selvarel.ActivityChecker;
import net.selvarel.AdCallback;
import net.selvarel.AdManager;
import net.selvarel.BaseActivity;
import net.selvarel.LoadingDialog;
import net.selvarel.StatusBarHelper;

public class InputActivity extends BaseActivity {
    private static final String TAG = InputActivity.class.getSimpleName();
    private Toolbar toolbar;
    private EditText femaleInput;
    private EditText maleInput;
    private TextView titleView;
    private ImageView submitButton;
    private LoadingDialog loadingDialog;
    /**
     * Bound to the main looper, so the delayed launch runs on the UI thread, and onDestroy can
     * cancel it with removeCallbacksAndMessages(null).
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private String tag;

    private String femaleName;
    private String maleName;

    private ViewGroup adContainer;

    /**
     * With a null tag, pressing submit has no effect, because neither AdManager callback is
     * registered.
     */
    private void showInterstitialAd() {
        Log.d(TAG, "flag : " + tag);
        if (tag != null) {
            AdManager.getInstance(InputActivity.this).load("calcuInter", new AdManager.Options.Builder().setListener(new AdCallback() {
                @Override
                public <T> void onNoCached(T object) {
                    super.onNoCached(object);
                    Log.d(TAG, "onNoCached: ");
                    // No cached interstitial: skip the ad and route by tag immediately.
                    openCalculator();
                }

                @Override
                public <T> void onCacheLoaded(T object) {
                    super.onCacheLoaded(object);
                    // If the activity is no longer alive, nothing is shown and no next screen is
                    // opened.
                    if (ActivityChecker.isAlive(InputActivity.this)) {
                        loadingDialog = new LoadingDialog(InputActivity.this);
                        loadingDialog.show();
                        loadingDialog.setCancelable(false);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // After the 2000 ms delay the dialog closes and CalFullActivity
                                // receives the tag and names instead of going through
                                // openCalculator; this screen then finishes.
                                loadingDialog.close();
                                Intent calIntent = new Intent(InputActivity.this, CalFullActivity.class);
                                calIntent.putExtra("tag", tag);
                                calIntent.putExtra("femaleName", femaleName);
                                calIntent.putExtra("maleName", maleName);
                                startActivity(calIntent);
                                finish();
                            }
                        }, 2000);
                    }
                }
            }).build());
        }
    }

    /**
     * The "birthday", "finger", "phone" and "zodiac" tags all set the same title string. "name",
     * "friendShip", unknown tags and a null tag keep the title from the layout.
     */
    private void setTitleByTag() {
        if (tag != null) {
            switch (tag) {
                case "name":
                    break;
                case "birthday":
                    titleView.setText(R.string.input_title_text);
                    break;
                case "finger":
                    titleView.setText(R.string.input_title_text);
                    break;
                case "phone":
                    titleView.setText(R.string.input_title_text);
                    break;
                case "zodiac":
                    titleView.setText(R.string.input_title_text);
                    break;
                case "friendShip":
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Stores both names into the fields as a side effect, and both routes forward those fields.
     * getText().toString() yields a string, so in practice the test is for emptiness only; for
     * example, a single space counts as filled.
     */
    private boolean checkNamesFilled() {
        femaleName = femaleInput.getText().toString();
        maleName = maleInput.getText().toString();
        Log.d(TAG, "getEditText: femaleName = " + femaleName + " maleName=" + maleName);
        return !(femaleName == null || "".equals(femaleName)) && !(maleName == null || "".equals(maleName));
    }

    private void showKeyboardDelayed() {
        // Each call builds a new single-thread executor, shut down once its one delayed task has run.
        // The keyboard request runs 600 ms later on that pool thread, not on the main thread.
        ScheduledThreadPoolExecutor poolExecutor = new ScheduledThreadPoolExecutor(1, new ShowResultActivity.NamedThreadFactory());
        poolExecutor.schedule(new Runnable() {
            @Override
            public void run() {

                Log.d(TAG, "run: schedule");

                // Called on the executor's thread after 600 ms; the service is looked up through
                // the EditText's context.
                InputMethodManager imm = (InputMethodManager) femaleInput.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(femaleInput, 0);
                }
            }
        }, 600, TimeUnit.MILLISECONDS);
        poolExecutor.shutdown();
    }

    private void initViews() {
        toolbar = findViewById(R.id.input_toolbar);
        femaleInput = findViewById(R.id.female_input);
        femaleInput.setFocusable(true);
        femaleInput.setFocusableInTouchMode(true);
        femaleInput.requestFocus();
        showKeyboardDelayed();
        maleInput = findViewById(R.id.male_input);
        titleView = findViewById(R.id.input_title);
        submitButton = findViewById(R.id.submit_button);
        setTitleByTag();
        submitButton.setOnClickListener(new SubmitClickListener());

        // This container receives the "upperBanner" ad in loadAds, so it must be found before
        // loadAds runs.
        adContainer = findViewById(R.id.input_banner_container);
    }

    /**
     * Called only from onNoCached inside showInterstitialAd's non-null tag check, so the switch
     * never sees null. "name" and "friendShip" share ShowResultActivity, and "phone" opens
     * PhotoActivity.
     */
    private void openCalculator() {
        switch (tag) {
            case "name":
            case "friendShip":
                Intent calIntent = new Intent(this, ShowResultActivity.class);
                calIntent.putExtra("tag", tag);
                calIntent.putExtra("femaleName", femaleName);
                calIntent.putExtra("maleName", maleName);
                startActivity(calIntent);
                break;
            case "birthday":
                Intent birthdayIntent = new Intent(this, BirthdayCalculateActivity.class);
                birthdayIntent.putExtra("tag", tag);
                birthdayIntent.putExtra("femaleName", femaleName);
                birthdayIntent.putExtra("maleName", maleName);
                startActivity(birthdayIntent);
                break;
            case "finger":
                Intent fingerIntent = new Intent(this, FingerActivity.class);
                fingerIntent.putExtra("tag", tag);
                fingerIntent.putExtra("femaleName", femaleName);
                fingerIntent.putExtra("maleName", maleName);
                startActivity(fingerIntent);
                break;
            case "phone":
                Intent phoneIntent = new Intent(this, PhotoActivity.class);
                phoneIntent.putExtra("tag", tag);
                phoneIntent.putExtra("femaleName", femaleName);
                phoneIntent.putExtra("maleName", maleName);
                startActivity(phoneIntent);
                break;
            case "zodiac":
                Intent zodiacIntent = new Intent(this, ZodiacActivity.class);
                zodiacIntent.putExtra("tag", tag);
                zodiacIntent.putExtra("femaleName", femaleName);
                zodiacIntent.putExtra("maleName", maleName);
                startActivity(zodiacIntent);
                break;
            default:
                break;
        }
        // Runs for every tag, so an unknown tag closes this screen without opening another.
        finish();
    }

    private void loadAds() {
        // Shows the top banner in adContainer and preloads two keys; "calcuInter" is the key
        // showInterstitialAd later checks for a cached ad.
        AdManager.getInstance(this).show("upperBanner", new AdManager.Options.Builder().setContainer(adContainer).build());
        AdManager.getInstance(this).load("upperBanner2", new AdManager.Options.Builder().build());
        AdManager.getInstance(this).load("calcuInter", new AdManager.Options.Builder().build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing the layout when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_input);

        // Must be read before initViews, because setTitleByTag switches on it.
        tag = getIntent().getStringExtra("tag");

        initViews();
        StatusBarHelper.setLightMode(this, true);
        StatusBarHelper.setTransparent(this);
        setShowBack(false);
        setupToolbar(this, toolbar);

        loadAds();
    }

    @Override
    protected void onDestroy() {
        // Drops a pending delayed launch so CalFullActivity is not started after this activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        if (loadingDialog != null) {
            loadingDialog.close();
        }
        super.onDestroy();
    }

    class SubmitClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (!checkNamesFilled()) {
                Toast.makeText(InputActivity.this, R.string.names_empty, Toast.LENGTH_LONG).show();
            } else {
                showInterstitialAd();
            }
        }
    }
}
