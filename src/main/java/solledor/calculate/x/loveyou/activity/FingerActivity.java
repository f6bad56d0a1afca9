/*
 * Runs the fingerprint step: each partner's image must be long-pressed and held while a
 * three-second scan animation plays before that side counts as unlocked. FingerLongClickListener
 * starts the animation and posts a delayed message to MessageHandler. If the hold lasts,
 * handleMessage sets that side's unlocked flag and unlockReady, and the release click in
 * FingerClickListener swaps in the "done" image. An early release instead shows a toast and
 * cancels the pending message. The shared flags longPressed and unlockReady tie the three classes
 * together, and the next button opens ShowResultActivity only once both sides are unlocked.
 */
package solledor.calculate.x.loveyou.activity;

import solledor.calculate.loveyou.R;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.opensource.svgaplayer.SVGAImageView;

import java.lang.ref.WeakReference;

import net.selvarel.BaseActivity;
import net.selvarel.StatusBarHelper;
import net.selvarel.SvgaPlayerHelper;

public class FingerActivity extends BaseActivity {
    private Toolbar toolbar;
    private ImageView femaleImage;
    private ImageView maleImage;

    private SVGAImageView femaleAnimation;
    private SVGAImageView maleAnimation;

    private TextView femaleNameView;
    private TextView maleNameView;

    private ImageView nextButton;

    private FingerClickListener clickListener;
    private MessageHandler messageHandler;

    private String tag;

    private String femaleName;
    private String maleName;

    /**
     * Set by a long press and cleared by the next click on either image; handleMessage ignores
     * every message while it is false.
     */
    private boolean longPressed = false;
    /**
     * Set only in handleMessage after a full hold and never reset, so a later failed scan leaves a
     * side unlocked; the next button needs both flags.
     */
    private boolean femaleUnlocked = false;
    private boolean maleUnlocked = false;

    /**
     * Shared by both sides: true only between a completed hold and the release click that consumes
     * it.
     */
    private boolean unlockReady = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_finger);
        StatusBarHelper.setLightMode(this, true);
        StatusBarHelper.setTransparent(this);
        setShowBack(false);

        // The tag gates long presses and is passed on unchanged to ShowResultActivity.
        tag = getIntent().getStringExtra("tag");
        femaleName = getIntent().getStringExtra("femaleName");
        maleName = getIntent().getStringExtra("maleName");

        toolbar = findViewById(R.id.pair_toolbar);
        femaleImage = findViewById(R.id.female_image);
        maleImage = findViewById(R.id.male_image);
        femaleNameView = findViewById(R.id.female_name);
        maleNameView = findViewById(R.id.male_name);
        nextButton = findViewById(R.id.next_button);
        femaleAnimation = findViewById(R.id.female_svga);
        maleAnimation = findViewById(R.id.male_svga);

        clickListener = new FingerClickListener();

        setupToolbar(this, toolbar);

        femaleNameView.setText(femaleName);
        maleNameView.setText(maleName);
        maleImage.setOnClickListener(clickListener);
        femaleImage.setOnClickListener(clickListener);
        nextButton.setOnClickListener(clickListener);
        // Must exist before the first long press, which posts to it.
        messageHandler = new MessageHandler(this);

        maleImage.setOnLongClickListener(new FingerLongClickListener());
        femaleImage.setOnLongClickListener(new FingerLongClickListener());
    }

    @Override
    protected void onDestroy() {
        // This message has arg1 -2 and what 0, so it reaches handleMessage's else branch and
        // clears the weak reference, but only if longPressed is still true when it runs.
        Message msg = new Message();
        msg.arg1 = -2;
        messageHandler.sendMessage(msg);
        messageHandler = null;
        super.onDestroy();
    }

    class FingerLongClickListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {
            // Long presses do nothing unless the incoming tag is "finger". Returning false leaves
            // the press unconsumed, so releasing the finger still delivers a click to
            // FingerClickListener, which judges the scan.
            if ("finger".equals(tag)) {
                longPressed = true;
                switch (v.getId()) {
                    case R.id.female_image:
                        femaleImage.setVisibility(View.GONE);
                        femaleAnimation.setVisibility(View.VISIBLE);
                        SvgaPlayerHelper.play(FingerActivity.this, femaleAnimation, "finger.svga", 3);
                        // what and arg1 are both 2 for the female side. onClick cancels the
                        // message by what through removeMessages(2), and handleMessage picks its
                        // branch by arg1. The 3000 ms delay is the required hold time. For
                        // example, releasing at 1.5 s runs onClick with unlockReady false, shows
                        // the toast and removes this message, so the side stays locked.
                        Message msg2 = new Message();
                        msg2.arg1 = 2;
                        msg2.what = 2;
                        messageHandler.sendMessageDelayed(msg2, 3000);
                        break;
                    case R.id.male_image:
                        maleImage.setVisibility(View.GONE);
                        maleAnimation.setVisibility(View.VISIBLE);
                        SvgaPlayerHelper.play(FingerActivity.this, maleAnimation, "finger.svga", 3);
                        // Same scheme for the male side with what and arg1 both 1.
                        Message msg1 = new Message();
                        msg1.arg1 = 1;
                        msg1.what = 1;
                        messageHandler.sendMessageDelayed(msg1, 3000);
                        break;
                }
            }
            return false;
        }
    }

    class FingerClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.female_image:
                    // Success needs both a long press and the handler having already fired for the
                    // hold.
                    if (longPressed && unlockReady) {
                        femaleImage.setImageResource(R.mipmap.female_finger_done);
                    } else {
                        unlockReady = false;
                        Toast.makeText(FingerActivity.this, R.string.finger_not_scanned, Toast.LENGTH_LONG).show();
                    }
                    // Both flags reset and the image and animation are restored whatever the
                    // outcome, so the next attempt starts from a clean state.
                    unlockReady = false;
                    longPressed = false;
                    femaleImage.setVisibility(View.VISIBLE);
                    femaleAnimation.stopAnimation();
                    femaleAnimation.setVisibility(View.GONE);
                    // Cancels a pending unlock when the release comes before 3000 ms; it has no
                    // effect if the message has already run.
                    messageHandler.removeMessages(2);
                    break;
                case R.id.male_image:
                    if (longPressed && unlockReady) {
                        maleImage.setImageResource(R.mipmap.male_finger_done);
                    } else {
                        unlockReady = false;
                        Toast.makeText(FingerActivity.this, R.string.finger_not_scanned, Toast.LENGTH_LONG).show();
                    }
                    unlockReady = false;
                    longPressed = false;
                    maleImage.setVisibility(View.VISIBLE);
                    maleAnimation.stopAnimation();
                    maleAnimation.setVisibility(View.GONE);
                    messageHandler.removeMessages(1);
                    break;

                case R.id.next_button:
                    // Both sides must have completed a full hold; the tag and names then move on
                    // to ShowResultActivity, and this screen closes.
                    if (femaleUnlocked && maleUnlocked) {
                        Intent calIntent = new Intent(FingerActivity.this, ShowResultActivity.class);
                        calIntent.putExtra("tag", tag);
                        calIntent.putExtra("femaleName", femaleName);
                        calIntent.putExtra("maleName", maleName);
                        startActivity(calIntent);
                        finish();
                    } else {
                        Toast.makeText(FingerActivity.this, R.string.steps_incomplete, Toast.LENGTH_LONG).show();
                    }
                    break;
            }
        }
    }


    /**
     * The no-argument Handler constructor binds to the looper of the creating thread, which is the
     * main thread here, so the image and flag updates run on the UI thread. Being an inner class,
     * it reads and writes the activity's fields directly; the weak reference only gates whether a
     * message is acted on.
     */
    class MessageHandler extends Handler {
        private WeakReference<BaseActivity> activityRef;

        public MessageHandler(BaseActivity activity) {
            super();
            activityRef = new WeakReference<BaseActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseActivity activity = activityRef.get();
            // Messages that arrive after a click has reset longPressed are dropped.
            if (activity != null && longPressed) {
                if (msg.arg1 == 1) {
                    unlockReady = true;
                    maleImage.setVisibility(View.VISIBLE);
                    maleAnimation.setVisibility(View.GONE);
                    maleAnimation.stopAnimation();
                    maleUnlocked = true;
                } else if (msg.arg1 == 2) {
                    unlockReady = true;
                    femaleImage.setVisibility(View.VISIBLE);
                    femaleAnimation.setVisibility(View.GONE);
                    femaleAnimation.stopAnimation();
                    femaleUnlocked = true;
                } else {
                    // Any other arg1, such as the -2 sent from onDestroy, drops the activity
                    // reference, so later messages do nothing.
                    activityRef.clear();
                }
            }
        }
    }
}
