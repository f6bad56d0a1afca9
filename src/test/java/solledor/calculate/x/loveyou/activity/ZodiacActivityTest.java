/*
 * Robolectric tests of ZodiacActivity and its picker, SelectZodiacActivity. pick drives one round
 * trip: it reads the for-result Intent a side tap started, runs the picker from that Intent,
 * optionally taps a grid cell, confirms with R.id.es, and hands the picker's result code and
 * Intent back to ZodiacActivity. Image checks compare the resource id each drawable was created
 * from.
 */
package solledor.calculate.x.loveyou.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static solledor.calculate.x.loveyou.activity.Screens.*;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import solledor.calculate.loveyou.R;

@RunWith(RobolectricTestRunner.class)
public class ZodiacActivityTest {

    private static int resourceOf(android.graphics.drawable.Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    /**
     * Taps a side, taps the cell at the position in the picker it opens (none for -1), and
     * confirms.
     */
    private static SelectZodiacActivity pick(ZodiacActivity zodiac, int sideId, int requestCode, int position) {
        click(zodiac, sideId);
        ShadowActivity.IntentForResult open = shadowOf(zodiac).getNextStartedActivityForResult();
        assertEquals(SelectZodiacActivity.class.getName(), open.intent.getComponent().getClassName());
        assertEquals(requestCode, open.requestCode);
        // Drains the same start from the app-wide queue so later nextStarted checks see only what
        // R.id.eb starts.
        nextStarted();
        SelectZodiacActivity select = start(SelectZodiacActivity.class, open.intent);
        GridView grid = select.findViewById(R.id.et);
        // Running the looper lets the GridView lay out its cells so getChildAt returns views; the
        // second idle lets the tap's effects apply.
        idle(0);
        if (position >= 0) {
            grid.performItemClick(grid.getChildAt(position), position, position);
            idle(0);
        }
        click(select, R.id.es);
        // ZodiacActivity receives exactly the result code and Intent the picker set, as the system
        // would deliver them.
        shadowOf(zodiac).receiveResult(open.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        return select;
    }

    @Test
    public void bothSignsPickedShowTheirImagesAndCalculateOpensTheResult() {
        ZodiacActivity zodiac = start(ZodiacActivity.class, "zodiac", "Anna", "Ben");
        // Side f1 opens the picker with request code 3 and side f2 with 4.
        pick(zodiac, R.id.f1, 3, 4);
        assertEquals(R.mipmap.x, resourceOf(((ImageView) zodiac.findViewById(R.id.e7)).getDrawable()));
        pick(zodiac, R.id.f2, 4, 11);
        assertEquals(R.mipmap.a6, resourceOf(((ImageView) zodiac.findViewById(R.id.e_)).getDrawable()));

        click(zodiac, R.id.eb);
        Intent intent = opened(ShowResultActivity.class, "zodiac");
        assertEquals("Ben", intent.getStringExtra("maleName"));
    }

    @Test
    public void thePickerHighlightsTheTappedCellOnly() {
        ZodiacActivity zodiac = start(ZodiacActivity.class, "zodiac", "Anna", "Ben");
        SelectZodiacActivity select = pick(zodiac, R.id.f1, 3, 4);
        GridView grid = select.findViewById(R.id.et);
        // Twelve cells in three columns; only cell 4 has the bj background and a white label, the
        // rest have bk and the b1 colour, and cell 4 reads Leo.
        assertEquals(12, grid.getAdapter().getCount());
        assertEquals(3, grid.getNumColumns());
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            TextView label = cell.findViewById(R.id.g2);
            boolean selected = i == 4;
            assertEquals(selected ? R.drawable.bj : R.drawable.bk, resourceOf(cell.getBackground()));
            assertEquals(selected ? Color.WHITE : select.getColor(R.color.b1), label.getCurrentTextColor());
        }
        assertEquals("Leo", ((TextView) grid.getChildAt(4).findViewById(R.id.g2)).getText().toString());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
    }

    @Test
    public void aMissingSignShowsAToastAndConfirmWithoutATapKeepsTheEarlierPick() {
        ZodiacActivity zodiac = start(ZodiacActivity.class, "zodiac", "Anna", "Ben");
        pick(zodiac, R.id.f1, 3, 2);
        // Reopening side f1 and confirming without a tap leaves the cell-2 image, R.mipmap.m, in
        // place.
        pick(zodiac, R.id.f1, 3, -1);
        assertEquals(R.mipmap.m, resourceOf(((ImageView) zodiac.findViewById(R.id.e7)).getDrawable()));
        // Side f2 confirmed without any tap keeps male_placeholder, and R.id.eb then shows the bp
        // toast and starts nothing.
        pick(zodiac, R.id.f2, 4, -1);
        assertEquals(R.drawable.male_placeholder, resourceOf(((ImageView) zodiac.findViewById(R.id.e_)).getDrawable()));

        click(zodiac, R.id.eb);
        assertEquals(string(R.string.bp), latestToast());
        assertNull(nextStarted());
    }
}
