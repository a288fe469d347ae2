/*
 * Checks the store entry at the end of the start screen's list, and the Glide setup. tapGooglePlay
 * builds MainActivity, clicks the last list item and returns the data of the intent that the click
 * started. Once checkActivities(true) makes unresolved starts fail, installViewerOf registers a
 * handler for one exact view intent, so only that URL can open. The tests set the installer
 * package to steer which store link is tried.
 */
package com.cymenia.guide.beginner.RajaDev00015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ListView;

import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.module.ManifestParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoogleplayTest {
    /**
     * Used both as the id inside the store links and as the package whose installer is set.
     */
    private static final String APP = "com.cymenia.guide.beginner.RajaDev00015";
    private final Application app = RuntimeEnvironment.getApplication();

    /** Lets an app of the given package open the URL. */
    private void installViewerOf(String url, String packageName) {
        // The package manager needs activityInfo with a package and a name to report a target; the
        // name here is made up.
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new ActivityInfo();
        viewer.activityInfo.packageName = packageName;
        viewer.activityInfo.name = packageName + ".View";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), viewer);
    }

    /** Taps the Google Play entry of the start screen; what it opened, or null. */
    private static String tapGooglePlay() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Assumes the list is the first child of the content view.
        ListView list = (ListView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        // The store entry must be last; the assertion fails early if the list order changes.
        int position = list.getCount() - 1;
        assertEquals("Google Play", list.getItemAtPosition(position));
        // The view argument is null, so the click handler must rely on the position alone.
        list.performItemClick(null, position, position);
        Intent opened = shadowOf(main).getNextStartedActivity();
        return opened == null ? null : opened.getDataString();
    }

    @Test
    public void opensThePlayStoreElseItsWebPage() {
        assertEquals("market://details?id=" + APP, tapGooglePlay());

        shadowOf(app).checkActivities(true);
        installViewerOf("http://play.google.com/store/apps/details?id=" + APP, "a.browser");
        // With the market link now unresolved, the web store page opens instead through the
        // registered browser.
        assertEquals("http://play.google.com/store/apps/details?id=" + APP, tapGooglePlay());
    }

    @Test
    public void followsTheStoreThatInstalledTheApp() {
        app.getPackageManager().setInstallerPackageName(APP, "com.amazon.venezia");
        assertEquals("amzn://apps/android?p=" + APP, tapGooglePlay());

        app.getPackageManager().setInstallerPackageName(APP, "another.store");
        shadowOf(app).checkActivities(true);
        // With another installer and no handler registered, the click starts nothing and the
        // helper returns null.
        assertEquals(null, tapGooglePlay());
        installViewerOf("market://details?id=" + APP, "another.store");
        // A handler for the market link makes that link open even under this installer.
        assertEquals("market://details?id=" + APP, tapGooglePlay());
    }

    @Test
    public void glideFindsTheAppModuleInTheManifest() {
        // ManifestParser reads Glide module entries from the app's manifest meta-data. Exactly one
        // entry must be found, and it must be GlideConfiguration.
        List<GlideModule> modules = new ManifestParser(app).parse();
        assertEquals(1, modules.size());
        assertTrue(modules.get(0) instanceof GlideConfiguration);
    }
}
