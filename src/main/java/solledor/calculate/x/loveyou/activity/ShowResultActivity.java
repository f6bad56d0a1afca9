/*
 * Animates a counter from 0 up to a random target between 60 and 99 beside the two names passed
 * in, then reveals the retry button. Counting starts on a new thread that sends the first value to
 * ResultHandler and reposts itself every 40 ms on that handler, so later ticks run on the main
 * thread. The shared stopped flag ends the loop once the handler sees the target or the -2
 * sentinel sent by onDestroy. Retry loads an interstitial whose callbacks decide the next screen,
 * forwarding tag. On create a banner is shown and a second interstitial is preloaded.
 */
package solledor.calculate.x.loveyou.activity;

import solledor.calculate.loveyou.R;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGAImageView;

import java.lang.ref.WeakReference;
import java.util.Random;
import java.util.concurrent.ThreadFactory;

import net.common.PrefsUtils;
import net.selvarel.ActivityChecker;
import net.selvarel.AdCallback;
import net.selvarel.AdManager;
import net.selvarel.BaseActivity;
import net.selvarel.LoadingDialog;
import net.selvarel.StatusBarHelper;
import net.selvarel.SvgaPlayerHelper;

public class ShowResultActivity extends BaseActivity {

    private Toolbar toolbar;
    private ViewGroup adContainer;
    private TextView maleNameView;
    private TextView femaleNameView;
    private TextView countView;
    private TextView retryButton;
    private SVGAImageView animationView;


    private String femaleName;
    private String maleName;
    /**
     * Holds the next value to send; the ticking runnable reads and advances it.
     */
    private int counter = 0;
    private ResultHandler handler;
    /**
     * Set by ResultHandler. The ticking runnable checks it before each tick and stops reposting
     * once it is true.
     */
    private boolean stopped = false;
    ThreadFactory threadFactory;
    private LoadingDialog loadingDialog;
    /**
     * Replaced by randomBetween in onCreate. The first tick is handled on the main thread only
     * after onCreate returns, so comparisons already see the random value.
     */
    private int targetCount = 60;
    /**
     * Runs the delayed navigation after the loading dialog. onDestroy clears it so the jump cannot
     * fire after the screen is gone.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private String tag;

    private void startCounting() {
        // Only the first run happens on the new thread. postDelayed queues the same runnable on
        // ResultHandler, which runs it on the main thread every 40 ms.
        threadFactory.newThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!stopped) {
                        Message msg = new Message();
                        // The message is queued before the 40 ms repost and before counter++, so
                        // the handler receives 0, 1, 2 and so on in order.
                        msg.arg1 = counter;
                        handler.sendMessage(msg);
                        handler.postDelayed(this, 40L);
                        counter++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public static int randomBetween(int min, int max) {
        // nextInt(max) gives 0..max-1, the modulo folds that into 0..max-min, and adding min
        // shifts it up. Example for (60, 99): nextInt returns 75, 75 % 40 = 35, so the result is
        // 95. A draw of 0 gives 60 and a draw of 39 gives 99.
        return new Random().nextInt(max) % (max - min + 1) + min;
    }

    /**
     * onCacheLoaded keeps a non-cancellable loading dialog up for 2 s and then opens
     * RetryFullActivity. onNoCached opens InputActivity. Both forward tag and close this screen.
     */
    private void showInterstitial() {
        // "calcuInter" is loaded only when retry is pressed, and the listener's callbacks pick the
        // screen that follows.
        AdManager.getInstance(this).load("calcuInter",
                new AdManager.Options.Builder()
                        .setListener(new AdCallback() {
                            @Override
                            public <T> void onNoCached(T result) {
                                super.onNoCached(result);
                                Intent intent = new Intent(ShowResultActivity.this, InputActivity.class);
                                intent.putExtra("tag",tag);
                                startActivity(intent);
                                finish();
                            }

                            @Override
                            public <T> void onCacheLoaded(T result) {
                                super.onCacheLoaded(result);
                                // If this check fails nothing is scheduled, so this screen stays
                                // open.
                                if (ActivityChecker.isAlive(ShowResultActivity.this)) {
                                    loadingDialog = new LoadingDialog(ShowResultActivity.this);
                                    loadingDialog.show();
                                    // Keeps back presses from dismissing the dialog during the
                                    // two-second wait.
                                    loadingDialog.setCancelable(false);
                                    mainHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadingDialog.close();
                                            Intent intent = new Intent(ShowResultActivity.this, RetryFullActivity.class);
                                            intent.putExtra("tag",tag);
                                            startActivity(intent);
                                            finish();
                                        }
                                    }, 2000);
                                }
                            }
                        })
                        .build());
    }


    private void initViews() {
        // Created on the main thread before startCounting sends to it, so its messages and the
        // reposted ticks run on the main thread.
        handler = new ResultHandler(this);
        threadFactory = new NamedThreadFactory();

        toolbar = findViewById(R.id.eu);
        adContainer = findViewById(R.id.f0);
        femaleNameView = findViewById(R.id.ev);
        maleNameView = findViewById(R.id.ew);
        countView = findViewById(R.id.ez);
        retryButton = findViewById(R.id.ex);
        animationView = findViewById(R.id.ey);

        setupToolbar(this, toolbar);
        femaleNameView.setText(femaleName);
        maleNameView.setText(maleName);

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInterstitial();
            }
        });

        SvgaPlayerHelper.play(this, animationView, "hart_beat_result.svga", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aa);
        StatusBarHelper.setLightMode(this, true);
        StatusBarHelper.setTransparent(this);
        setShowBack(false);

        femaleName = getIntent().getStringExtra("femaleName");
        maleName = getIntent().getStringExtra("maleName");
        tag = getIntent().getStringExtra("tag");


        initViews();
        startCounting();
        targetCount = randomBetween(60, 99);

        // Writes the "had_cleaned" preference as true each time this screen is created.
        PrefsUtils.putBoolean(this, "had_cleaned", true);
        /**
         * 加载广告Banner
         */
        AdManager.getInstance(this).show("calResultBanner",
                new AdManager.Options.Builder()
                        .setContainer(adContainer)
                        .build());

        // Only preloads "retryInter"; no container or listener is attached here.
        AdManager.getInstance(this).load("retryInter",
                new AdManager.Options.Builder()
                        .build());
    }

    /**
     * Gives every thread it creates the fixed name "Thread". It is used only for the first tick.
     */
    public static class NamedThreadFactory implements ThreadFactory {

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r);
            t.setName("Thread");
            return t;
        }
    }

    class ResultHandler extends Handler {

        /**
         * Held weakly, and handleMessage ignores messages once the reference is null or has been
         * cleared.
         */
        private WeakReference<BaseActivity> activityRef;

        public ResultHandler(BaseActivity activity) {
            activityRef = new WeakReference<BaseActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseActivity activity = activityRef.get();
            if (activity != null) {
                int count = msg.arg1;
                // -2 is the sentinel from onDestroy. Clearing the reference turns later ticks into
                // no-ops, and stopped ends the reposting loop.
                if (count == -2) {
                    activityRef.clear();
                    stopped = true;
                } else {
                    countView.setText(count + "");
                    // Exact equality is enough because counting starts at 0 and rises by one per
                    // tick, so it reaches any target in 60..99.
                    if (count == targetCount) {
                        stopped = true;
                        retryButton.setVisibility(View.VISIBLE);
                    }
                }
            }

        }
    }

    @Override
    protected void onDestroy() {
        // The -2 message is queued behind any pending tick message, and the handler sets stopped
        // when it reaches it.
        Message message = new Message();
        message.arg1 = -2;
        handler.sendMessage(message);
        handler = null;
        // Cancels the pending two-second navigation so RetryFullActivity is not opened from a
        // destroyed screen.
        mainHandler.removeCallbacksAndMessages(null);
        if (loadingDialog != null) {
            loadingDialog.close();
        }
        super.onDestroy();
    }

}
