/*
 * Drives the birth date screen as a user would. It picks dates through the real dialog and checks
 * the next button against the toast and the started intent.
 */
package solledor.calculate.x.loveyou.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static solledor.calculate.x.loveyou.activity.Screens.*;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import solledor.calculate.loveyou.R;

@RunWith(RobolectricTestRunner.class)
public class BirthdayCalculateActivityTest {

    private static void pickDate(BirthdayCalculateActivity birthday, int dateId, int year, int month, int day) {
        click(birthday, dateId);
        DatePickerDialog dialog = (DatePickerDialog) latestDialog();
        // Month 4 is May, because DatePicker months count from 0.
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles so the positive click's listener has run before the test reads the views.
        idle(0);
    }

    @Test
    public void bothDatesPickedThenNextOpensTheResult() {
        BirthdayCalculateActivity birthday = start(BirthdayCalculateActivity.class, "birthday", "Anna", "Ben");
        assertEquals("Anna", text(birthday, R.id.female_name));
        pickDate(birthday, R.id.female_date, 1990, 4, 12);
        // Only the female date view leaves its placeholder text; the male one keeps it.
        assertNotEquals(string(R.string.pick_date), text(birthday, R.id.female_date));
        assertEquals(string(R.string.pick_date), text(birthday, R.id.male_date));
        // One date is not enough: the test expects a toast and no started activity.
        click(birthday, R.id.next_button);
        assertEquals(string(R.string.steps_incomplete), latestToast());
        assertNull(nextStarted());

        pickDate(birthday, R.id.male_date, 1988, 0, 3);
        // The two picks, 12 May 1990 and 3 January 1988, must format to different texts.
        assertNotEquals(text(birthday, R.id.female_date), text(birthday, R.id.male_date));
        click(birthday, R.id.next_button);
        Intent intent = opened(ShowResultActivity.class, "birthday");
        assertEquals("Anna", intent.getStringExtra("femaleName"));
        assertEquals("Ben", intent.getStringExtra("maleName"));
    }
}
