/*
 * Runs every custom page activity listed in pages() through the same checks under Robolectric.
 * Each test builds the page with open(), then reads its toolbar title, the URL its WebView last
 * loaded, or the WebViewClient it installed. Link routing is checked by passing URLs to
 * shouldOverrideUrlLoading, then reading either the intent the application recorded as started or
 * the latest toast. Every name in the list must match an activity class in the app's package, or
 * Class.forName fails that row.
 */
package com.cymenia.guide.beginner.RajaDev00015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Every custom page, as the start screen opens it, and the routing of its links. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class CustompageTest {
    /**
     * Serves two purposes: the prefix of each page's class name, and the package used to look up
     * string resources by name.
     */
    private static final String PACKAGE = "com.cymenia.guide.beginner.RajaDev00015";
    private static final String TARGET = "Custompage_1605310376_96b105888a";

    /**
     * The pattern {0} puts the page name into each test's display name, so a failure shows which
     * page broke. Each Object[] holds the one constructor argument.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> pages() {
        List<Object[]> pages = new ArrayList<>();
        for (String name : new String[]{
                "Custompage_1605307596_08c1a41b89",
                "Custompage_1605307618_48a1dcb6f2",
                "Custompage_1605308069_b0c5e14552",
                "Custompage_1605310376_96b105888a",
                "Custompage_1605310786_20d9c6b8e0",
                "Custompage_1605310985_351169be00",
                "Custompage_1605312203_bc1319ddff",
                "Custompage_1605312948_5835fc3760",
                "Custompage_1605313383_6c3c011157",
                "Custompage_1605314543_0fce2a6a23",
                "Custompage_1605315573_6a73e2679b",
                "Custompage_1608216215_a99af836c1",
                "Custompage_1608216352_d20fe082eb",
                "Custompage_1608217054_6735665fa0",
                "Custompage_1608281027_92ff3d3e61",
                "Custompage_1608281333_7d5f682c50",
                "Custompage_1608281460_cc114c7dde",
                "Custompage_1608281595_d703993bf2",
                "Custompage_1608281858_93974775a7",
                "Custompage_1608282060_438e4777eb",
                "Custompage_1608282344_d92508b1ea",
                "Custompage_1608282583_d3241f46c0",
                "Custompage_1610129415_36a0021892",
                "Custompage_1610162957_80756981e5",
                "Custompage_1610162978_68ca85e51e",
                "Custompage_1610162987_2aa7b6de07",
                "Custompage_1610162994_b874e7b190",
                "Custompage_1610163490_6f7f2ad186",
                "Custompage_1610163494_f72044ea9a",
                "Custompage_1610163498_13ac2c9d33",
                "Custompage_1610163502_b5d638133f",
        })
            pages.add(new Object[]{name});
        return pages;
    }

    /**
     * The simple class name of the page under test, fixed for one parameter row.
     */
    private final String page;

    public CustompageTest(String page) {
        this.page = page;
    }

    /**
     * Sets the component on the intent and also loads the class by name, because buildActivity
     * needs a Class. setup() takes the activity through create, start and resume, so the WebView
     * has loaded before any assertion runs.
     */
    private Activity open(Intent intent) throws Exception {
        intent.setClassName(RuntimeEnvironment.getApplication(), PACKAGE + "." + page);
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(PACKAGE + "." + page);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Every page is expected to put its WebView under R.id.webView1; the cast fails the test if
     * that view is something else.
     */
    private static WebView webView(Activity activity) {
        return (WebView) activity.findViewById(R.id.webView1);
    }

    /**
     * The resource name is built from the page name, so it is resolved at runtime. An unknown name
     * gives id 0, and getString then throws, which fails the test.
     */
    private static String string(String name) {
        Application app = RuntimeEnvironment.getApplication();
        return app.getString(app.getResources().getIdentifier(name, "string", PACKAGE));
    }

    @Test
    public void opensWithItsTitleAndContent() throws Exception {
        Activity activity = open(new Intent());
        assertEquals(string(page + "_activity_title"), ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        // With no extras, the page loads index.html from an asset folder named after its own
        // class.
        assertEquals("file:///android_asset/" + page + "/index.html", shadowOf(webView(activity)).getLastLoadedUrl());
    }

    @Test
    public void navigationPageOpensThatAsset() throws Exception {
        // The NAVIGATION_PAGE path, which starts with a slash, is joined to the page's asset
        // folder in place of /index.html.
        Activity activity = open(new Intent().putExtra(IntentUtils.NAVIGATION_PAGE, "/more/page.html"));
        assertEquals("file:///android_asset/" + page + "/more/page.html", shadowOf(webView(activity)).getLastLoadedUrl());
    }

    @Test
    public void routesItsLinks() throws Exception {
        Activity activity = open(new Intent());
        WebView view = webView(activity);
        WebViewClient client = shadowOf(view).getWebViewClient();
        Application app = RuntimeEnvironment.getApplication();

        // The dial intent must carry tel:555-0100 with the slashes after the scheme removed, the
        // same form that UriUtils.toDialUri yields.
        assertTrue(client.shouldOverrideUrlLoading(view, "tel://555-0100"));
        // getNextStartedActivity removes the intent it returns, so each check sees only the start
        // caused by the call just before it.
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:555-0100", dial.getDataString());

        // For each of these schemes, the URL is expected to go unchanged into an ACTION_VIEW
        // intent.
        for (String url : new String[]{"mailto:a@example.com", "geo:1.5,2.5", "market://details?id=x.y", "vnd.youtube:abc", "sms:555"}) {
            assertTrue(url, client.shouldOverrideUrlLoading(view, url));
            Intent viewed = shadowOf(app).getNextStartedActivity();
            assertEquals(url, Intent.ACTION_VIEW, viewed.getAction());
            assertEquals(url, viewed.getDataString());
        }

        // The host names the screen's class in the app package, and the path travels as the
        // NAVIGATION_PAGE extra.
        assertTrue(client.shouldOverrideUrlLoading(view, "andromo://" + TARGET + "/more/page.html"));
        Intent screen = shadowOf(app).getNextStartedActivity();
        assertEquals(PACKAGE + "." + TARGET, screen.getComponent().getClassName());
        assertEquals("/more/page.html", screen.getStringExtra(IntentUtils.NAVIGATION_PAGE));

        // An unknown screen still returns true, so the WebView does not try to load it. The toast
        // text is the failure string formatted with the URL.
        assertTrue(client.shouldOverrideUrlLoading(view, "andromo://NoSuchScreen"));
        assertEquals(app.getString(R.string.failed_to_open_url, "andromo://NoSuchScreen"), ShadowToast.getTextOfLatestToast());

        // A web URL returns false, so the WebView loads it itself and no intent is queued.
        assertFalse(client.shouldOverrideUrlLoading(view, "http://example.com/"));
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        assertTrue(client.shouldOverrideUrlLoading(view, "intent://example.com/a#Intent;scheme=https;end"));
        assertEquals("https://example.com/a", shadowOf(app).getNextStartedActivity().getDataString());

        // From here on, starting an activity that nothing resolves throws, as on a device with no
        // handler, so nosuchapp:x yields the no-app toast.
        shadowOf(app).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(view, "nosuchapp:x"));
        assertEquals(app.getString(R.string.no_app_found_to_open_url), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAfterTheRendererIsGoneLeavesThePage() throws Exception {
        Activity activity = open(new Intent());
        WebView view = webView(activity);
        // Returning true claims the lost renderer is handled. The detail argument is null here, so
        // the handler must not depend on it.
        assertTrue(shadowOf(view).getWebViewClient().onRenderProcessGone(view, null));
        // Both the down and the up events are sent, so the check holds whichever of the two the
        // back handling acts on.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void savesItsViewsWithThePageHistory() throws Exception {
        Activity activity = open(new Intent());
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, state);
        // The presence of this key shows that the view hierarchy, the WebView included, was saved.
        assertTrue(state.containsKey("android:viewHierarchyState"));
    }
}
