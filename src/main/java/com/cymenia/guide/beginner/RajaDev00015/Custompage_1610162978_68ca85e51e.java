/*
 * Shows one page of web content inside a WebView on a toolbar screen, loading a bundled asset
 * named by an intent extra, the saved WebView state, or a URL from string resources, in that order
 * of preference. PageWebViewClient decides for each navigation whether the view loads it or
 * another app receives it as an intent, and it records lastUrl and currentUrl so a blank page can
 * be undone and a failed load retried. PageChromeClient answers geolocation prompts, parking the
 * pending callback in geoCallback and geoOrigin until onRequestPermissionsResult resolves it. The
 * lifecycle methods pause, resume and destroy the WebView and its cookie syncing, while the
 * refresh menu item's expanded action view marks a page load in progress.
 */
package com.cymenia.guide.beginner.RajaDev00015;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;

/**
 * Custom Page
 */
public class Custompage_1610162978_68ca85e51e extends AndromoActivity {

    /**
     * The app's theme id, read once in onCreate (-1 until then).
     */
    int themeId = -1;

    /**
     * The associated navigation id.
     */
    private int navigationId = -1;

    /**
     * This is not a detail activity.
     */
    protected boolean isDetailActivity() { return false; }

    /**
     * Checks whether the parent activity is reachable.
     */
    private static AndromoActivity.ParentChecker sharedHelper = new AndromoActivity.ParentChecker();
    /**
     * The check is delegated to one static checker that every instance of this activity shares,
     * passing the fixed "material" key.
     */
    protected boolean isParentReachable() { return sharedHelper.isReachable(this, "material"); }
    /**
     * Candidate parent activity class names come from a string array resource rather than code, so
     * changing them needs no Java edit.
     */
    public String [] getParentClassNamesArray() { return getResources().getStringArray(R.array.activity_000_classes); }

    /**
     * Analytics
     */
    protected String getActivityTypeForAnalytics() { return "Custom Page"; }
    protected String getActivityTitleForAnalytics()
    {
        // Uses the same string resource that onCreate passes to setToolbarTitle, so the analytics
        // title and the visible title always match.
        return getString(R.string.Custompage_1610162978_68ca85e51e_activity_title);
    };

    /**
     * Specifies whether the activity requires custom color handling.
     */
    protected boolean getHandleCustomWindowColor() { return false; }

    /**
     * Enables the toolbar component
     */
    protected boolean isToolbarEnabled() { return true; }

    /**
     * The layout file for this activity.
     */
    protected void setContentView()
    {
        // The inflated layout must contain the webView1 and contentAdLayout views, because
        // initView and onCreate look them up by id.
        setContentView(R.layout.webview_main);
    }

    /**
     * Perform initialization of all fragments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        /**
         * Read the app's theme id once.
         */
        if (themeId == -1)
        {
            // Fields start at -1 in every new instance, so this lookup runs once per activity
            // instance, and a recreated activity reads the theme again.
            themeId = AppConfig.getThemeId(this);
        }

        // Sets the toolbar title
        setToolbarTitle(R.string.Custompage_1610162978_68ca85e51e_activity_title);

        // Initialize the web view
        initView(savedInstanceState);

        /**
         * Load the content ad.
         */
        AdLoader.loadAd(this,
                findViewById(R.id.contentAdLayout), AdConfig.AdUnitIds.CONTENT);
    }

    /**
     * Set in initView and reset to null by onRenderProcessGone and onDestroy, so the lifecycle and
     * menu methods below check it for null before use.
     */
    WebView webView;
    /**
     * Stays null until onCreateOptionsMenu runs; page callbacks can fire before the menu exists,
     * which is why each use is guarded.
     */
    MenuItem refreshItem;

    /**
     * Initialize the web view.
     */
    private void initView(Bundle savedInstanceState)
    {
        // Initialize the web chrome client
        CookieSyncManager.createInstance(this);
        // CookieSyncManager.createInstance just above has to run before onPageFinished, onPause
        // and onResume call getInstance, or those calls fail.
        webView = findViewById(R.id.webView1);
        webView.setWebChromeClient(new PageChromeClient());

        // Enable geolocation if specified in the Target.
        if (geolocationEnabled)
        {
            // geolocationEnabled starts false, so this runs only if that flag is changed;
            // PageChromeClient reads the same flag before it grants location.
            webView.getSettings().setGeolocationEnabled(true);
        }

        /**
         * Handle all clicks manually so we can launch other apps if need to.
         */
        webView.setWebViewClient(new PageWebViewClient());

        // Features 
        webView.getSettings().setJavaScriptEnabled(true); // Enable javascript
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true); // Enable light touch
        webView.getSettings().setDatabaseEnabled(true);
        // Builds a per-app path from the package name, for example
        // "/data/data/<package>/databases/", for WebSQL storage.
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);// Enable DOM storage.

        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptFileSchemeCookies(true);

        // Allow mixed content
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            // These two calls exist only from API 21. On those versions third-party cookies are
            // off unless the app turns them on, as it does here for this view.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        // Enable plugins.
        if (Build.VERSION.SDK_INT > 7)
        {
            // SDK_INT greater than 7 means API 8 or later, the level where setPluginState is
            // available.
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        // Zoom settings
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        // Pinch zoom follows zoomEnabled, but the on-screen zoom buttons stay hidden whatever that
        // flag says.
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomEnabled);

        // Sets the view to fit scree
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        // Wide viewport and overview mode share the zoom flag, so a page lays out zoomed-out to
        // fit only when zooming is allowed.
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        /**
         * Handle file downloads
         */
        webView.setDownloadListener(new DownloadListener() {
            // Downloads are not saved by the app. The URL is handed to whichever activity can view
            // the server-reported MIME type.
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), mimetype);
                try
                {
                    startActivity(intent);
                }
                catch (ActivityNotFoundException ex)
                {
                    // If no activity handles that MIME type, the same URL is opened again through
                    // IntentUtils without a type.
                    IntentUtils.openUrl(webView.getContext(), url);
                }
            }
        });

        // getStringExtra returns null when the extra is absent, so the check below treats both
        // null and "" as having no page.
        String page = "";
        Intent intent = getIntent();
        if (intent != null)
        {
            page = intent.getStringExtra("com.cymenia.guide.beginner.RajaDev00015.NAVIGATION_PAGE");
        }

        // Navigate to cached content if page exists
        if (page != null && !page.equals(""))
        {
            String url = "file:///android_asset/Custompage_1610162978_68ca85e51e".concat(page);
            webView.loadUrl(url);
        }
        else
        {
            // The page extra takes priority over saved state, so a recreated activity started with
            // a page reloads that asset and loses the restored history.
            if (savedInstanceState != null)
            {
                webView.restoreState(savedInstanceState);
            }
            else
            {
                webView.loadUrl(getString(R.string.Custompage_1610162978_68ca85e51e_webview_content));
            }
        }
    }

    // Setup with geolocation
    private boolean geolocationEnabled = false;

    // Indicates whether zooming is enabled.
    private boolean zoomEnabled = true;

    /**
     * Holds the location request that is waiting on a runtime permission. Each new prompt
     * overwrites it, so only the latest one can be answered.
     */
    private GeolocationPermissions.Callback geoCallback = null;
    private String geoOrigin = null;

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        if (webView != null)
        {
            // Stores the WebView's history and the URL it is on. initView restores them only when
            // no page extra was given.
            webView.saveState(outState);
        }
    }

    final class PageWebViewClient extends WebViewClient
    {
        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail)
        {
            // After a renderer crash this WebView cannot be used again, so it is destroyed and the
            // field is nulled; the later null checks then skip it.
            if (webView != null)
            {
                webView.destroy(); // Destroys the web view.
                webView = null; // Removes reference from the main 'webView' variable.
            }

            // Consume the event.
            return true;
        }

        /**
         * Shared by both onReceivedError overloads. Only the page currently tracked in currentUrl
         * triggers the dialog, so a failed image or script inside a page stays silent.
         */
        private void showNoConnectionDialog(final WebView view, String failingUrl) {
            if (currentUrl != null && currentUrl.equals(failingUrl)) {
                // Prevent Android web view from auto-retrying the connection.
                view.loadUrl("about:blank");

                // resumed is true only between onResume and onPause. Together with the isFinishing
                // check, it keeps a dialog from opening over a hidden or closing activity.
                if (resumed && !isFinishing()) {
                    // Displays a popup to prompt for another try.
                    AlertDialog.Builder builder = new AlertDialog.Builder(Custompage_1610162978_68ca85e51e.this);
                    builder.setTitle("No Internet connection");
                    builder.setMessage("Please check your connection and try again.");
                    builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (currentUrl != null) {
                                // currentUrl still holds the failed page here, because
                                // onPageStarted ignores the about:blank load issued just above.
                                view.loadUrl(currentUrl);
                            }
                        }
                    }).setNegativeButton("Cancel",  new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    builder.create().show();
                }
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            // Leaving about:blank out keeps currentUrl on the real page for the Retry button and
            // the refresh menu item.
            if (!url.equals("about:blank"))
            {
                currentUrl = url;
            }

            // Update the loading state
            pageLoading = true;
            // Expands the refresh action view, which serves as the loading indicator until
            // onPageFinished collapses it.
            refreshMenuItem();
        }

        // Update the loading state
        @Override
        public void
        onPageFinished(WebView view, String url) {
            // Update the loading state
            pageLoading = false;

            if (refreshItem != null)
            {
                // Collapsing the action view ends the loading indicator started in onPageStarted.
                android.support.v4.view.MenuItemCompat.collapseActionView(refreshItem);
            }

            // Sync the cookies
            CookieSyncManager.getInstance().sync();

            // about:blank appears after a failed load, and clearHistory removes the whole back
            // list. The back key then cannot step onto the blank page, but it loses earlier pages
            // too.
            if (url.equals("about:blank")) {
                view.clearHistory();
            }
        }

        // Nothing to do when a resource loads
        @Override
        public void onLoadResource(WebView view, String url)
        {
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onReceivedError(
                WebView view,
                int errorCode,
                String description,
                String failingUrl) {
            // The legacy callback carries only the URL string, which goes through the same
            // currentUrl filter as the newer overload.
            showNoConnectionDialog(view, failingUrl);
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void onReceivedError(
                WebView view,
                WebResourceRequest request,
                WebResourceError error) {
            showNoConnectionDialog(view, request.getUrl().toString());
        }

        /**
         * Passes every request to the default, so the WebView fetches all resources itself.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) { return super.shouldInterceptRequest(view, url);
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // A null or empty URL is swallowed: returning true stops the view from navigating, and
            // lastUrl records the value.
            if (url == null || url.equals(""))
            {
                lastUrl = url;
                return true;
            }

            // Both overloads end in handleUrlLoading, so the routing rules live in one place.
            return handleUrlLoading(view, Uri.parse(url));
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(
                WebView view, WebResourceRequest request)
        {
            return handleUrlLoading(view, request.getUrl());
        }

        /**
         * lastUrl is recorded before the attempt, so the about:blank branch can replay it even if
         * the launch fails. Any exception becomes a toast, unless errorMsg is 0, and a false
         * return; callers ignore the result and return true.
         */
        private boolean launchIntentForUrl(String action, Uri uri, int errorMsg)
        {
            lastUrl = uri.toString();
            try
            {
                Intent intent = new Intent(action, uri);
                startActivity(intent);
                return true;
            }
            catch (Exception exception)
            {
                if (errorMsg != 0)
                {
                    Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        }

        /**
         * Like launchIntentForUrl, but IntentUtils builds the intent from the scheme, and a
         * failure always shows the generic no-app message.
         */
        private boolean launchUriWithApp(Uri uri, String scheme)
        {
            lastUrl = uri.toString();
            try
            {
                Intent intent = IntentUtils.createIntent(uri, scheme);
                startActivity(intent);
                return true;
            }
            catch (Exception exception)
            {
                Toast.makeText(getApplicationContext(),
                        R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        /**
         * Returning true means the WebView does not load the URL, because it was handled here or
         * dropped; returning false lets the view load it. The checks run in a fixed order, and the
         * first match wins.
         */
        private boolean handleUrlLoading(final WebView view, Uri uri)
        {
            String scheme = uri.getScheme();
            String url = uri.toString();

            // Handles custom scheme
            if (UriUtils.isAppUri(uri))
            {
                // App URIs never load in the view: a failed open shows a toast naming the URI, and
                // true is returned either way.
                if (!IntentUtils.openAppUri(Custompage_1610162978_68ca85e51e.this, uri))
                {
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.failed_to_open_url,
                                    UriUtils.toDisplayString(uri)),
                            Toast.LENGTH_SHORT).show();
                }
                lastUrl = uri.toString();
                return true;
            }

            // Handles common schemes, like tel, mail, market, etc.
            else if ("tel".equals(scheme))
            {
                // tel links become dial URIs opened with ACTION_DIAL, which fills in the number in
                // the dialer without placing a call.
                launchIntentForUrl(
                        Intent.ACTION_DIAL,
                IntentFactory.prepareUri(UriUtils.toDialUri(uri), 5432),
                R.string.dialer_not_available);
                return true;
            }
            else if (!externalLinks && ("sms".equals(scheme) || "smsto".equals(scheme)))
            {
                // This branch runs only when externalLinks is false. With its default of true, sms
                // and smsto links fall through to the external-link branch below.
                launchUriWithApp(
                        IntentFactory.prepareUri(uri, 5432),
                        scheme);
                return true;
            }
            else if ("mailto".equals(scheme))
            {
                // mailto, geo, market and vnd.youtube links are each opened with ACTION_VIEW. Each
                // has its own toast text for when no app can handle the link.
                launchIntentForUrl(
                        Intent.ACTION_VIEW,
                        IntentFactory.prepareUri(uri, 5418),
                        R.string.no_email_clients_configured);
                return true;
            }
            else if ("geo".equals(scheme))
            {
                launchIntentForUrl(
                        Intent.ACTION_VIEW,
                        IntentFactory.prepareUri(uri, 5418),
                        R.string.no_app_found_to_open_map_location);
                return true;
            }
            else if ("market".equals(scheme))
            {
                launchIntentForUrl(
                        Intent.ACTION_VIEW,
                        IntentFactory.prepareUri(uri, 5432),
                        R.string.no_app_found_to_open_market_link);
                return true;
            }
            else if ("vnd.youtube".equals(scheme))
            {
                launchIntentForUrl(
                        Intent.ACTION_VIEW,
                        IntentFactory.prepareUri(uri, 5383),
                        R.string.no_app_found_to_open_url);
                return true;
            }
            else if (externalLinks) {
                // Links that the web view does not load itself are handed to another app
                Uri appUri = null;
                // Web URIs return false here, so the view keeps loading http and https pages
                // itself while externalLinks is on.
                String appUrl = null;

                try
                {
                    if (UriUtils.isWebUri(uri))
                    {
                        lastUrl = url;
                        return false;
                    }

                    // If converting the URI throws, control jumps to the error toasts below with
                    // appUri still null.
                    appUri = IntentFactory.toExternalUri(uri);
                    appUrl = appUri.toString();

                    try
                    {
                        // A missing handler is reported by toast but still counts as handled, so
                        // the view never tries to render a scheme it cannot load.
                        IntentUtils.openUrl(view.getContext(), appUrl);
                    }
                    catch (ActivityNotFoundException exception)
                    {
                        Toast.makeText(getApplicationContext(),
                                R.string.no_app_found_to_open_url,
                                Toast.LENGTH_SHORT).show();
                    }
                    lastUrl = appUrl;
                    return true;
                }
                catch (Exception exception)
                {
                }

                // Failed to resolve or open the link, show an error message
                if (UriUtils.isWebUri(uri))
                {
                    // The toast shows the URI that failed: the original for web links, the
                    // converted one if conversion succeeded, or the original otherwise. lastUrl
                    // follows the same choice, and all three cases return true.
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.failed_to_open_url,
                                    UriUtils.formatForDisplay(
                                            UriUtils.toDisplayString(uri)
                                    )),
                            Toast.LENGTH_SHORT).show();
                    lastUrl = url;
                }
                else if (appUri != null)
                {
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.failed_to_open_url,
                                    UriUtils.toDisplayString(appUri)),
                            Toast.LENGTH_SHORT).show();
                    lastUrl = appUrl;
                }
                else
                {
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.failed_to_open_url,
                                    UriUtils.toDisplayString(uri)),
                            Toast.LENGTH_SHORT).show();
                    lastUrl = url;
                }
                return true;
            }

            /**
             * Ignores navigation to the web view's own asset folder and stays on the last known url.
             */
            else if ("file:///android_asset/webkit/".equals(url))
            {
                // Returning false lets the view load this URL, and unlike the fall-through case
                // lastUrl is left unchanged. This and the about:blank branch are reached only when
                // externalLinks is false, since the branch above returns for every other URL.
                return false;
            }

            // Restores the last url if about:blank is encountered
            else if ("about:blank".equalsIgnoreCase(url))
            {
                // A blank page after one of the app-launching schemes is replayed through
                // handleUrlLoading, so the intent fires again instead of loading a non-web URL
                // into the view. Any other last URL is simply loaded again.
                Uri oldUri = Uri.parse(lastUrl);
                boolean isAppScheme = false;
                if (oldUri != null)
                {
                    isAppScheme = "andromo".equals(oldUri.getScheme()) ||
                            "tel".equals(oldUri.getScheme()) ||
                            "mailto".equals(oldUri.getScheme()) ||
                            "geo".equals(oldUri.getScheme()) ||
                            "market".equals(oldUri.getScheme()) ||
                            "vnd.youtube".equals(oldUri.getScheme()) ||
                            "sms".equals(oldUri.getScheme()) ||
                            "smsto".equals(oldUri.getScheme());
                }

                // Handle the last url again if it used one of the handled schemes
                if (isAppScheme)
                {
                    handleUrlLoading(view, oldUri);
                }
                else
                {
                    view.loadUrl(lastUrl);
                }
                return true;
            }
            // Any URL not matched above is recorded and left to the WebView to load.
            lastUrl = url;
            return false;
        }
    }

    /**
     * Keeps track of the last handled url. This is used to undo navigation
     * when an about:blank is detected.
     */
    private String lastUrl = "";

    // The last page url that started loading, other than about:blank.
    private String currentUrl;

    /**
     * Set in onResume and cleared in onPause; showNoConnectionDialog reads it before showing a
     * dialog.
     */
    private boolean resumed;

    /**
     * Written by onPageStarted and onPageFinished. It lets onCreateOptionsMenu show the loading
     * indicator when the menu is built in the middle of a load.
     */
    private boolean pageLoading = false;

    /**
     * Expanding the refresh item's action view is how a load in progress is shown. It does nothing
     * until the menu has been created.
     */
    protected final void refreshMenuItem()
    {
        if (refreshItem != null)
        {
            android.support.v4.view.MenuItemCompat.expandActionView(refreshItem);
        }
    }

    /**
     * Enable the 'back' button in the web browser
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back first steps through the WebView's history. The activity's default back handling
        // runs only when there is no earlier page or the view has been destroyed.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack())
        {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Hook up the refresh button
        MenuInflater inflater = getMenuInflater();
        // Inflation fills refreshItem, and the pageLoading check below catches up on any load that
        // started before the menu existed.
        inflater.inflate(R.menu.webview_options_menu, menu);

        // Grab the refresh menu item
        refreshItem = menu.findItem(R.id.refresh);

        // Sets the menu in response to the loading state
        if (pageLoading)
        {
            refreshMenuItem();
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        if (id == R.id.refresh)
        {
            if (webView != null)
            {
                // Refresh prefers currentUrl because, after a failed load, the view is on
                // about:blank and reload would only reload the blank page.
                if (currentUrl != null) {
                    webView.loadUrl(currentUrl);
                } else {
                    webView.reload();
                }
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Looks up a public method with no arguments on WebView by name and invokes it. A missing
     * method or an invocation failure is silently ignored.
     */
    private void invokeWebViewMethod(String methodName) {
        if (webView != null) {
            try {
                WebView.class.getMethod(methodName).invoke(webView);
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();

        // Invoke web view onPause
        invokeWebViewMethod("onPause");

        // Sync the cookie
        CookieSyncManager.getInstance().stopSync();

        // Cleared after the WebView is paused, so connection dialogs stop appearing while the
        // activity is in the background.
        resumed = false;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (webView != null)
        {
            // Destroyed after super.onDestroy and then nulled, so any later callback that checks
            // the field leaves it alone.
            webView.destroy();
            webView = null;
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onResume()
    {
        super.onResume();

        // Invoke web view onResume
        invokeWebViewMethod("onResume");

        // Sync the cookie
        CookieSyncManager.getInstance().startSync();

        // Set last, once the WebView and cookie syncing are running again.
        resumed = true;
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    public void onDelayedAdLoad()
    {
        super.onDelayedAdLoad();
        // Loads the content ad again into the same layout slot whenever the base class signals a
        // delayed ad load.
        AdLoader.loadAd(this,
                findViewById(R.id.contentAdLayout), AdConfig.AdUnitIds.CONTENT);
    }


    /**
     * Implementation of the web chrome client
     */
    private static String[] locationPermissions =
            {  Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            };
    final class PageChromeClient extends WebChromeClient
    {
        @SuppressLint("NewApi")
        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater)
        {
            // Grants twice the estimated size the page asked for; for example, a 5 MB estimate
            // yields a 10 MB quota.
            quotaUpdater.updateQuota(estimatedSize * 2);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt (String origin, GeolocationPermissions.Callback callback)
        {
            if (geolocationEnabled)
            {
                // Check for permissions
                boolean allowed = false;
                // Location is allowed only when both fine and coarse permissions are already
                // granted.
                if (android.support.v4.content.ContextCompat.checkSelfPermission(Custompage_1610162978_68ca85e51e.this, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED &&
                        android.support.v4.content.ContextCompat.checkSelfPermission(Custompage_1610162978_68ca85e51e.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                                == PackageManager.PERMISSION_GRANTED)
                {
                    allowed = true;
                }

                // When both are granted, the prompt is answered at once with retain false, so the
                // WebView asks again on the next request.
                if (allowed)
                {
                    // Notify the callback with the permissions
                    callback.invoke(origin, true, false);
                }
                else
                {
                    // The callback and origin are parked so that the dialog or the permission
                    // result can answer the prompt later.
                    geoCallback = callback;
                    geoOrigin = origin;
                    String msg = getString(R.string.location_permission_request);
                    // When either permission was denied before, a rationale dialog is shown before
                    // asking again. Otherwise the system request is made directly.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1610162978_68ca85e51e.this, Manifest.permission.ACCESS_FINE_LOCATION) ||
                            ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1610162978_68ca85e51e.this, Manifest.permission.ACCESS_COARSE_LOCATION))
                    {
                        // Show the permission reqest via a dialog
                        DialogInterface.OnClickListener permissionListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        // Request code 1 must match the check in
                                        // onRequestPermissionsResult, which then answers the
                                        // parked callback.
                                        ActivityCompat.requestPermissions(Custompage_1610162978_68ca85e51e.this,
                                                locationPermissions, 1);
                                        break;
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        // Declining answers the parked callback with a refusal.
                                        // The fields are not cleared, so a later permission result
                                        // can still use them.
                                        geoCallback.invoke(geoOrigin, false, false);
                                        break;
                                }
                            }
                        };

                        DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                // Dismissing the dialog counts the same as pressing Cancel.
                                geoCallback.invoke(geoOrigin, false, false);
                            }
                        };

                        new AlertDialog.Builder(Custompage_1610162978_68ca85e51e.this)
                                .setMessage(msg)
                                .setPositiveButton(android.R.string.ok, permissionListener)
                                .setNegativeButton(android.R.string.cancel, permissionListener)
                                .setOnCancelListener(cancelListener)
                                .create()
                                .show();
                    }
                    else
                    {
                        // We can request permissions directly.
                        ActivityCompat.requestPermissions(Custompage_1610162978_68ca85e51e.this,
                                locationPermissions, 1);
                    }
                }
            }
            else
            {
                // Explicitly disallow the permission
                callback.invoke(origin, false, false);
            }
        }
    }


    /**
     * Delivers the location permission result to the pending geolocation callback.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 with a parked callback is handled here; any other result goes to the
        // base class.
        boolean handled = false;
        if (requestCode == 1 && geoCallback != null && geoOrigin != null)
        {
            boolean allow = false;
            // Location is allowed only when every result is granted. An empty array, which comes
            // back for an interrupted request, counts as refused.
            if (grantResults.length > 0)
            {
                allow = true;
                for (int r : grantResults) {
                    if (r != PackageManager.PERMISSION_GRANTED) {
                        allow = false;
                        break;
                    }
                }
            }
            geoCallback.invoke(geoOrigin, allow, false);
            // Clearing both fields keeps a later, unrelated result from answering the same
            // callback twice.
            geoCallback = null;
            geoOrigin = null;
            handled = true;
        }

        // Notify we didnt handle the event
        if (!handled)
        {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * When set, links that the web view does not load itself are opened through other apps.
     */
    private boolean externalLinks = true;
}
