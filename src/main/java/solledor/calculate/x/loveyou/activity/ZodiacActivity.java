/*
 * Shows the two names passed in and lets the user pick a sign for each side by opening
 * SelectZodiacActivity for a result: request code 3 for the female side and 4 for the male side.
 * onActivityResult uses the returned position to show the matching image and marks that side as
 * chosen. The calculate button opens ShowResultActivity only when both sides are marked,
 * forwarding tag and the two names; otherwise it shows a toast. One listener instance handles all
 * three clickable views by id.
 */
package solledor.calculate.x.loveyou.activity;

import solledor.calculate.loveyou.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import net.selvarel.BaseActivity;
import net.selvarel.StatusBarHelper;

/**
 * Collects a sign for each partner before moving on to ShowResultActivity.
 */
public class ZodiacActivity extends BaseActivity {

    private Toolbar toolbar;
    private ImageView femaleZodiacImage;
    private ImageView maleZodiacImage;
    private LinearLayout femaleZodiacLayout;
    private LinearLayout maleZodiacLayout;
    private TextView femaleNameView;
    private TextView maleNameView;
    private ImageView calculateButton;
    /**
     * Shared by both sign layouts and the calculate button; onClick switches on the view id.
     */
    private ZodiacClickListener clickListener;

    private String tag;
    private String femaleName;
    private String maleName;

    /**
     * Set only in onActivityResult when a valid position comes back, and both must be true for
     * calculate to proceed.
     */
    private boolean femaleZodiacSelected = false;
    private boolean maleZodiacSelected = false;

    /**
     * Must keep the same order as SelectZodiacActivity's zodiacImages, since the returned position
     * indexes this array directly.
     */
    Integer[] zodiacImages = {
            R.mipmap.e,//牡羊
            R.mipmap.a_,
            R.mipmap.m,
            R.mipmap.i,
            R.mipmap.x,
            R.mipmap.aa,
            R.mipmap.y,
            R.mipmap.a8,
            R.mipmap.a7,
            R.mipmap.j,
            R.mipmap.d,
            R.mipmap.a6
    };


    private void initViews() {
        toolbar = findViewById(R.id.e4);
        femaleZodiacImage = findViewById(R.id.e7);
        maleZodiacImage = findViewById(R.id.e_);
        femaleZodiacLayout = findViewById(R.id.f1);
        maleZodiacLayout = findViewById(R.id.f2);
        femaleNameView = findViewById(R.id.e6);
        maleNameView = findViewById(R.id.e9);
        calculateButton = findViewById(R.id.eb);

        clickListener = new ZodiacClickListener();
        setupToolbar(this, toolbar);
        femaleNameView.setText(femaleName);
        maleNameView.setText(maleName);
        maleZodiacLayout.setOnClickListener(clickListener);
        femaleZodiacLayout.setOnClickListener(clickListener);
        calculateButton.setOnClickListener(clickListener);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A back press in the picker yields RESULT_CANCELED, so the earlier choice and image stay
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 3:
                    // The picker returns -1 when it was confirmed without a tap. That value is
                    // skipped so the array is never indexed with it.
                    int femalePosition = data.getIntExtra("position", -1);
                    if (femalePosition != -1) {
                        femaleZodiacSelected = true;
                        // Example: position 4 shows zodiacImages[4], the fifth image in grid
                        // order.
                        femaleZodiacImage.setImageResource(zodiacImages[femalePosition]);
                    }
                    break;
                case 4:
                    int malePosition = data.getIntExtra("position", -1);
                    if (malePosition != -1) {
                        maleZodiacSelected = true;
                        maleZodiacImage.setImageResource(zodiacImages[malePosition]);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ab);
        StatusBarHelper.setLightMode(this, true);
        StatusBarHelper.setTransparent(this);
        setShowBack(false);

        tag = getIntent().getStringExtra("tag");
        femaleName = getIntent().getStringExtra("femaleName");
        maleName = getIntent().getStringExtra("maleName");
        initViews();
    }

    class ZodiacClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.f1:
                    Intent femaleIntent = new Intent(ZodiacActivity.this, SelectZodiacActivity.class);
                    // Request code 3 routes the answer to the female case in onActivityResult, and
                    // 4 does the same for the male side.
                    startActivityForResult(femaleIntent, 3);
                    break;
                case R.id.f2:
                    Intent maleIntent = new Intent(ZodiacActivity.this, SelectZodiacActivity.class);
                    startActivityForResult(maleIntent, 4);
                    break;
                case R.id.eb:
                    // both zodiac signs must be chosen before calculating
                    if (femaleZodiacSelected && maleZodiacSelected) {
                        // Only tag and the names are forwarded; the chosen signs are not passed
                        // on.
                        Intent intent = new Intent(ZodiacActivity.this, ShowResultActivity.class);
                        intent.putExtra("tag", tag);
                        intent.putExtra("femaleName", femaleName);
                        intent.putExtra("maleName", maleName);
                        startActivity(intent);
                        // Because this screen is finished, going back from the result screen does
                        // not return here.
                        finish();
                    }else{
                        Toast.makeText(ZodiacActivity.this,R.string.bp,Toast.LENGTH_LONG).show();
                    }
                    break;
                default:
                    break;
            }
        }

    }

}
