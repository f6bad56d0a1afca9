/*
 * Collects one birth date per partner before the result step. onCreate reads the tag and both
 * names from the intent, then initViews binds the views and shows the names; a single listener
 * dispatches taps by view id. Each date view opens a date picker whose pick is formatted into that
 * view and raises that partner's flag. The next button starts ShowResultActivity only when both
 * flags are up.
 */
package solledor.calculate.x.loveyou.activity;

import solledor.calculate.loveyou.R;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DateFormat;
import java.util.Calendar;

import net.selvarel.BaseActivity;
import net.selvarel.StatusBarHelper;

/**
 * Each partner picks a birth date. The next button only moves on once both are picked; the dates
 * are not passed on.
 */
public class BirthdayCalculateActivity extends BaseActivity {
    private Toolbar toolbar;
    private BirthdayClickListener clickListener;
    private TextView femaleDateView;
    private TextView maleDateView;
    private TextView femaleNameView;
    private TextView maleNameView;
    private ImageView nextButton;

    private String femaleName;
    private String maleName;
    /**
     * Forwarded unchanged to the result screen and used for nothing else.
     */
    private String tag;

    /**
     * Set only in onDateSet and kept in plain fields, so a recreated activity starts with both
     * false.
     */
    private boolean femaleDatePicked = false;
    private boolean maleDatePicked = false;

    private void pickDate(final TextView dateView) {
        // The picker always opens on today's date, not on an earlier pick.
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                // DatePicker months count from 0, as Calendar's do, so they pass through as is:
                // 1990, 4, 12 means 12 May 1990.
                picked.set(year, month, dayOfMonth);
                // Formatted in the default locale's date style; the text is only for display and
                // is never read back.
                dateView.setText(DateFormat.getDateInstance().format(picked.getTime()));
                // Compared by identity: any view other than femaleDateView counts as the male one.
                if (dateView == femaleDateView) {
                    femaleDatePicked = true;
                } else {
                    maleDatePicked = true;
                }
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void initViews() {
        toolbar = findViewById(R.id.pair_toolbar);
        femaleDateView = findViewById(R.id.female_date);
        maleDateView = findViewById(R.id.male_date);
        femaleNameView = findViewById(R.id.female_name);
        maleNameView = findViewById(R.id.male_name);
        nextButton = findViewById(R.id.next_button);
        clickListener = new BirthdayClickListener();

        // setupToolbar reads showBack now, so onCreate has to set it before calling initViews.
        setupToolbar(this, toolbar);

        femaleNameView.setText(femaleName);
        maleNameView.setText(maleName);
        maleDateView.setOnClickListener(clickListener);
        femaleDateView.setOnClickListener(clickListener);
        nextButton.setOnClickListener(clickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birthday);
        StatusBarHelper.setLightMode(this, true);
        StatusBarHelper.setTransparent(this);
        // setShowBack and the extras must come before initViews, which builds the toolbar and
        // fills the name views.
        setShowBack(false);
        tag = getIntent().getStringExtra("tag");
        femaleName = getIntent().getStringExtra("femaleName");
        maleName = getIntent().getStringExtra("maleName");
        initViews();
    }

    class BirthdayClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.female_date:
                    pickDate(femaleDateView);
                    break;
                case R.id.male_date:
                    pickDate(maleDateView);
                    break;
                case R.id.next_button:
                    if (femaleDatePicked && maleDatePicked) {
                        Intent calIntent = new Intent(BirthdayCalculateActivity.this, ShowResultActivity.class);
                        calIntent.putExtra("tag", tag);
                        calIntent.putExtra("femaleName", femaleName);
                        calIntent.putExtra("maleName", maleName);
                        startActivity(calIntent);
                        // finish() removes this screen from the back stack, so going back from the
                        // result skips the date step.
                        finish();
                    } else {
                        // With either date missing, the user stays here and sees a toast.
                        Toast.makeText(BirthdayCalculateActivity.this, R.string.steps_incomplete, Toast.LENGTH_LONG).show();
                    }
                    break;
            }
        }
    }
}
