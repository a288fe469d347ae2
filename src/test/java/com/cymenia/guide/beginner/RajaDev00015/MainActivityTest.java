/*
 * Drives MainActivity under Robolectric. Its list must hold 34 entries from "Chapter 1" to "Google
 * Play", and a tap must start the screen for that position. The Up button on a screen must start
 * MainActivity and finish that screen.
 */
package com.cymenia.guide.beginner.RajaDev00015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listsEveryScreenAndOpensTheTappedOne() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Takes the list as the first child of the content view, so the test expects the list to
        // be the activity's root view.
        ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(34, list.getAdapter().getCount());
        assertEquals("Chapter 1", list.getAdapter().getItem(0));
        assertEquals("Google Play", list.getAdapter().getItem(33));

        // Position 3 is the fourth entry, and clicking it must start
        // Custompage_1605310376_96b105888a.
        list.performItemClick(null, 3, 3);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Custompage_1605310376_96b105888a.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void upLeadsFromAScreenBackToTheStartScreen() {
        Custompage_1605310376_96b105888a page = Robolectric.buildActivity(Custompage_1605310376_96b105888a.class).setup().get();
        assertTrue(shadowOf(page).clickMenuItem(android.R.id.home));
        Intent up = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), up.getComponent().getClassName());
        // Up must both start the start screen and finish this one.
        assertTrue(page.isFinishing());
    }
}
