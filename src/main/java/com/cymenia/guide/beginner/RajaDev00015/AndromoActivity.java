/*
 * Gives every screen the same start-up and Up navigation. onCreate applies the detail theme
 * overlay, then has the subclass lay out its content, then installs the toolbar as the action bar.
 * A subclass names its parent screens through getParentClassNamesArray. That array decides both
 * whether Up is offered (via ParentChecker, when a subclass uses it) and where Up leads in
 * onOptionsItemSelected.
 */
package com.cymenia.guide.beginner.RajaDev00015;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

/**
 * The base of every screen: lays out the subclass's content, sets up its toolbar and leads Up to
 * the screen named by {@link #getParentClassNamesArray()}.
 */
public abstract class AndromoActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The overlay goes on before super.onCreate and setContentView so that views inflated
        // afterwards take the detail styles; passing true lets it override attributes the theme
        // already sets.
        if (isDetailActivity())
            getTheme().applyStyle(getDetailOverridesResId(), true);
        super.onCreate(savedInstanceState);
        // The subclass layout must contain a view with id toolbar whenever isToolbarEnabled is
        // true, since it is looked up right after this call.
        setContentView();
        if (isToolbarEnabled()) {
            setSupportActionBar(findViewById(R.id.toolbar));
            // The Up arrow shows only when isParentReachable says so, and the base answer is
            // false.
            getSupportActionBar().setDisplayHomeAsUpEnabled(isParentReachable());
        }
    }

    protected abstract void setContentView();

    protected abstract String getActivityTypeForAnalytics();

    protected abstract String getActivityTitleForAnalytics();

    protected boolean isToolbarEnabled() {
        return true;
    }

    protected boolean isParentReachable() {
        return false;
    }

    protected boolean isDetailActivity() {
        return false;
    }

    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    protected int getDetailOverridesResId() {
        return R.style.DetailOverrides_UnpinnedNoImage;
    }

    /**
     * With the empty default, onOptionsItemSelected always hands Home to the superclass.
     */
    public String[] getParentClassNamesArray() {
        return new String[0];
    }

    protected void setToolbarTitle(int resId) {
        setTitle(resId);
    }

    public void onDelayedAdLoad() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String[] parents = getParentClassNamesArray();
        if (item.getItemId() != android.R.id.home || parents.length == 0)
            return super.onOptionsItemSelected(item);
        // Only the first parent is used. CLEAR_TOP brings an instance already in the task to the
        // front instead of stacking a new one, and finish drops this screen.
        startActivity(new Intent().setClassName(this, parents[0]).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
        return true;
    }

    /** Tells whether a screen has a parent screen to lead Up to. */
    public static class ParentChecker {
        /**
         * True as soon as any listed name differs from this activity's own class name; an empty
         * array, or one naming only this class, gives false.
         */
        public boolean isReachable(AndromoActivity activity, String style) {
            for (String name : activity.getParentClassNamesArray())
                if (!name.equals(activity.getClass().getName()))
                    return true;
            return false;
        }
    }
}
