/*
 * Gives screens a shared toolbar setup and an optional back arrow that closes the screen.
 */
package net.selvarel;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

/**
 * Base of every screen: its own Toolbar as the action bar, with a back arrow only after
 * setShowBack(true).
 */
public class BaseActivity extends AppCompatActivity {

    private boolean showBack = false;

    public void setShowBack(boolean showBack) {
        this.showBack = showBack;
    }

    /**
     * showBack is read here, so setShowBack must be called before this for the arrow to match.
     */
    public void setupToolbar(AppCompatActivity activity, Toolbar toolbar) {
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(showBack);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only while showBack is set does the home item finish the screen; every other item goes
        // to the superclass.
        if (showBack && item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
