/*
 * Shows one web page in a WebView inside a toolbar activity with a banner ad. The page comes from
 * an asset page named in an intent extra, from saved WebView state, or from a configured start
 * URL, in that order of preference. PageClient keeps the current URL and a loading flag that drive
 * the toolbar refresh item. It also shows a retry dialog when the main page fails and sends links
 * with non-web schemes to other apps through intents. ChromeClient raises storage quotas and
 * answers geolocation prompts, parking the callback in shared fields until
 * onRequestPermissionsResult delivers the user's answer.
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
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.Menu;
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
 * Overrides the base activity's hooks to turn the toolbar on, name the screen for analytics and
 * supply the layout, then drives the WebView from the lifecycle callbacks.
 */
public class Custompage_1605313383_6c3c011157 extends AndromoActivity {

    //region Members

    private static final int LOCATION_REQUEST_CODE = 1;

    /**
     * -1 means not yet resolved; onCreate fills it from AppConfig only while it still holds -1.
     */
    int themeId = -1;
    WebView webView;
    private int lastRequest = -1;
    /**
     * Null until onCreateOptionsMenu runs, and a page can start loading before then, so every use
     * checks for null first.
     */
    MenuItem refreshItem;
    /**
     * When true, handleUrlOverride opens every non-web URI outside the app. When false, sms and
     * smsto links go through startIntentFromUri and an about:blank navigation replays lastUrl.
     */
    private boolean useExternalHandler = true;
    /**
     * Set in onPageStarted and cleared in onPageFinished, so a menu created mid-load can still
     * start the refresh animation.
     */
    private boolean loading = false;
    /**
     * Controls both the WebView geolocation setting in onCreate and the prompt handling in
     * ChromeClient; while false, every origin is denied.
     */
    private boolean geolocationEnabled = false;
    /**
     * Feeds the zoom and wide-viewport settings in onCreate; the on-screen zoom buttons stay
     * hidden either way.
     */
    private boolean zoomEnabled = true;
    /**
     * Set together with pendingGeoOrigin while a runtime permission request is open;
     * onRequestPermissionsResult answers the page only when both are non-null.
     */
    private GeolocationPermissions.Callback pendingGeoCallback = null;
    private String pendingGeoOrigin = null;
    /**
     * Fine and coarse location are requested together, and the result counts as a grant only if
     * every entry was granted.
     */
    private static String[] locationPermissions = new String[] {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION };
    private static ParentChecker reachabilityChecker = new ParentChecker();
    /**
     * Last page that started loading, other than about:blank. It drives refresh, the retry dialog
     * and matching of load errors, so it still names the failed page after the error screen
     * replaces it.
     */
    private String currentUrl;
    /**
     * True between onResume and onPause; the error dialog is only shown while the activity is in
     * the foreground.
     */
    private boolean resumed;

    //endregion

    //region Common methods

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    @Override
    protected boolean isParentReachable() {
        return reachabilityChecker.isReachable(this, "material");
    }

    @Override
    public String[] getParentClassNamesArray() {
        // Names of parent activities, read from a string array resource.
        return this.getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Custompage_1605313383_6c3c011157_activity_title);
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        return "Custom Page";
    }

    @Override
    protected boolean isDetailActivity() {
        return false;
    }

    @SuppressLint({"JavascriptInterface"})
    @Override
    protected void setContentView() {
        // The layout must contain webView1 and contentAdLayout, which onCreate looks up by id.
        setContentView(R.layout.webview_main);
    }

    //endregion

    //region Lifecycle methods

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Resolved only once, so a theme id already set is kept.
        if (themeId == -1) themeId = AppConfig.getThemeId(this);

        setToolbarTitle(R.string.Custompage_1605313383_6c3c011157_activity_title);

        // Creates the cookie sync singleton that onPause, onResume and onPageFinished fetch with
        // getInstance; without this call those lookups fail.
        CookieSyncManager.createInstance(this);

        webView = findViewById(R.id.webView1);
        webView.setWebChromeClient(new ChromeClient());
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new PageClient());
        // Scripts may run and may open windows without a user gesture.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);

        webView.getSettings().setDatabaseEnabled(true);
        // Web SQL databases are stored under the app's own data directory, built from the package
        // name.
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);

        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptFileSchemeCookies(true);

        // Mixed-content mode and third-party cookies exist only from Lollipop on, so older devices
        // skip them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            // noinspection ConstantConditions,ConstantConditions
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            // noinspection deprecation
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        // Apply zoom settings
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        // Pinch zoom still works when zoomEnabled is true; only the overlay buttons are
        // suppressed.
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        // Downloads are handed to another app as ACTION_VIEW with the server's MIME type. If no
        // app claims that type, IntentUtils.openUrl gets the bare URL instead.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), mimetype);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                    IntentUtils.openUrl(webView.getContext(), url);
                }
            }
        });

        // Read navigation parameters passed with the intent
        String navigationPage = "";
        Intent activityIntent = getIntent();
        if (activityIntent != null) {
            // Stays null when the extra is absent, which the check below treats the same as an
            // empty string.
            navigationPage = activityIntent.getStringExtra("com.cymenia.guide.beginner.RajaDev00015.NAVIGATION_PAGE");
        }

        // No separator is added, so an extra of /help.html loads help.html beneath the asset
        // folder named after this activity.
        if (navigationPage != null && !navigationPage.equals("")) {
            String navigationUrl = "file:///android_asset/Custompage_1605313383_6c3c011157" + navigationPage;
            webView.loadUrl(navigationUrl);
        } else {
            // Saved history is restored only when no navigation page was requested, so an explicit
            // page wins over the back stack.
            if (savedInstanceState != null) {
                webView.restoreState(savedInstanceState);
            } else {
                webView.loadUrl(getString(R.string.Custompage_1605313383_6c3c011157_webview_content));
            }
        }

        // Set up banner ad
        AdLoader.loadAd(this, findViewById(R.id.contentAdLayout), AdConfig.AdUnitIds.CONTENT);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (webView != null) {
            // Writes the WebView's back/forward list into the bundle that onCreate hands to
            // restoreState. The null check covers a WebView already released by onDestroy or
            // onRenderProcessGone.
            webView.saveState(outState);
        }
    }

    @Override
    public void onRequestPermissionsResult (int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case LOCATION_REQUEST_CODE:
                if (pendingGeoCallback != null && pendingGeoOrigin != null) {
                    // An empty result array, as when the request is interrupted, counts as denial.
                    // For example, [GRANTED, DENIED] also ends false at the second entry.
                    boolean granted = grantResults.length > 0;
                    for (int grantResult : grantResults) {
                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            granted = false;
                            break;
                        }
                    }
                    // Passes retain as false so the page is asked again next time. The pending
                    // fields are cleared so a later result cannot reuse this callback.
                    pendingGeoCallback.invoke(pendingGeoOrigin, granted, false);
                    pendingGeoCallback = null;
                    pendingGeoOrigin = null;
                    // Breaks only when a pending prompt was answered; otherwise control falls
                    // through so the base class sees the request code.
                    break;
                }
                // No pending geolocation request: let the base class handle it
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    protected final void startRefreshAnimation() {
        if (refreshItem != null) {
            // Expands the refresh item's action view while a page loads; onPageFinished collapses
            // it again.
            android.support.v4.view.MenuItemCompat.expandActionView(refreshItem);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView history first; the base activity handles the key only when there
        // is no page to go back to.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.webview_options_menu, menu);
        refreshItem = menu.findItem(R.id.refresh);
        // Catches up with a load that began before the menu existed.
        if (loading) startRefreshAnimation();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.refresh) {
            if (webView != null) {
                // Reloads currentUrl rather than calling reload(), so refresh returns to the
                // failed page instead of the about:blank error screen; reload() is used only when
                // no page has started yet.
                if (currentUrl != null)
                    webView.loadUrl(currentUrl);
                else
                    webView.reload();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pauses the WebView's own processing through the reflective helper below; onResume
        // reverses it.
        invokeWebViewMethod("onPause");

        // Cookie syncing stops while paused and restarts in onResume.
        CookieSyncManager.getInstance().stopSync();

        resumed = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Nulling the field lets the null checks in other callbacks skip the released WebView.
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        invokeWebViewMethod("onResume");

        CookieSyncManager.getInstance().startSync();

        resumed = true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDelayedAdLoad() {
        // Reloads the banner into the same container that onCreate filled.
        super.onDelayedAdLoad();

        // Set up banner ad
        AdLoader.loadAd(this, findViewById(R.id.contentAdLayout), AdConfig.AdUnitIds.CONTENT);
    }

    //endregion

    private void invokeWebViewMethod(String methodName) {
        // Looks up a public no-argument WebView method by name and calls it. Lookup or invocation
        // failures are ignored, so the lifecycle step still completes.
        if (webView != null) {
            try {
                WebView.class.getMethod(methodName).invoke(webView);
            } catch (InvocationTargetException | IllegalAccessException | NoSuchMethodException ignored) {

            }
        }
    }

    /**
     * Tracks page state for the activity and decides which links stay inside the WebView and which
     * go to other apps.
     */
    final class PageClient extends WebViewClient {
        /**
         * The last URL passed through link handling, starting empty; the about:blank branch reads
         * it to repeat the previous action.
         */
        String lastUrl = "";

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // Returning true tells the platform the app handled the crash, so the app process
            // keeps running; the dead WebView is released and the field is cleared.
            if (webView != null) {
                webView.destroy();
                webView = null;
            }
            return true;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            // do nothing...
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Skipping about:blank keeps currentUrl on the real page after an error blanks the
            // view.
            if (!url.equals("about:blank"))
                currentUrl = url;

            loading = true;

            startRefreshAnimation();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            loading = false;

            if (refreshItem != null) {
                android.support.v4.view.MenuItemCompat.collapseActionView(refreshItem);
            }

            CookieSyncManager.getInstance().sync();

            // Clears history once the blank error page finishes, so Back does not lead to it or to
            // the failed page.
            if (url.equals("about:blank")) {
                view.clearHistory();
            }
        }

        private void handleLoadError(WebView view, String failingUrl) {
            // Acts only when the failing URL is the main page, so failed images or scripts on a
            // page are ignored. Loading about:blank leaves currentUrl untouched, which gives Retry
            // its target.
            if (currentUrl != null && currentUrl.equals(failingUrl)) {
                view.loadUrl("about:blank");
                // The dialog needs a live, foreground activity window.
                if (resumed && !isFinishing()) {
                    android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(Custompage_1605313383_6c3c011157.this);
                    builder.setTitle("No Internet connection");
                    builder.setMessage("Please check your connection and try again.");
                    builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Retry reloads the page recorded in currentUrl.
                            if (currentUrl != null)
                                view.loadUrl(currentUrl);
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Older string-based callback; both overloads funnel into handleLoadError.
            handleLoadError(view, failingUrl);
        }

        @SuppressLint("NewApi")
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Request-based callback; it can also fire for sub-resources, which the URL comparison
            // in handleLoadError filters out.
            handleLoadError(view, request.getUrl().toString());
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Null or empty links are consumed so the WebView does not try to load them.
            if (url == null || url.equals("")) {
                lastUrl = url;
                return true;
            }

            return handleUrlOverride(view, Uri.parse(url));
        }

        @SuppressLint("NewApi")
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleUrlOverride(view, request.getUrl());
        }

        /**
         * Records the URI before trying so a later about:blank navigation can repeat it. Any
         * exception shows the given message when its id is non-zero and returns false; callers
         * still report the link as handled.
         */
        private boolean startExternalIntent(String action, Uri uri, int errorStringId) {
            lastUrl = uri.toString();

            try {
                Intent intent = new Intent(action, uri);
                startActivity(intent);
                return true;
            } catch (Exception e) {
                if (errorStringId != 0) {
                    Toast.makeText(getApplicationContext(), errorStringId, Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        }

        /**
         * Builds the intent from the URI and its original scheme; any failure shows the generic
         * no-app message.
         */
        private boolean startIntentFromUri(Uri uri, String originalScheme) {
            lastUrl = uri.toString();

            try {
                Intent intent = IntentUtils.createIntent(uri, originalScheme);
                startActivity(intent);
                return true;
            } catch (Exception e) {
                String errorMessage = getString(R.string.no_app_found_to_open_url);
                Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_SHORT).show();
            }

            return false;
        }

        /**
         * Returns true when the link was handled here and the WebView must not load it, and false
         * to let the WebView load it. Checks run in order: app URIs, fixed schemes, then either
         * external-handler mode or the asset and about:blank cases.
         */
        private boolean handleUrlOverride(WebView view, Uri uri) {
            String scheme = uri.getScheme();
            String originalUrl = uri.toString();

            // Handle special scheme before using external handler
            if (UriUtils.isAppUri(uri)) {
                // noinspection ConstantConditions
                if (!IntentUtils.openAppUri(Custompage_1605313383_6c3c011157.this, uri)) {
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)),
                            Toast.LENGTH_SHORT).show();
                }
                // App URIs count as handled even when opening them failed, so the WebView never
                // loads them.
                lastUrl = uri.toString();
                return true;
            }

            // Intent schemes
            if ("tel".equals(scheme)) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Uri telUri = IntentFactory.prepareUri(UriUtils.toDialUri(uri), 5432);
                startExternalIntent(Intent.ACTION_DIAL, telUri, R.string.dialer_not_available);
                return true;
            } else if (!useExternalHandler && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                startIntentFromUri(IntentFactory.prepareUri(uri, 5432), scheme);
                return true;
            } else if ("mailto".equals(scheme)) {
                Uri mailToUri = IntentFactory.prepareUri(uri, 5418);
                startExternalIntent(Intent.ACTION_VIEW, mailToUri, R.string.no_email_clients_configured);
                return true;
            } else if ("geo".equals(scheme)) {
                Uri geoUri = IntentFactory.prepareUri(uri, 5418);
                startExternalIntent(Intent.ACTION_VIEW, geoUri, R.string.no_app_found_to_open_map_location);
                return true;
            } else if ("market".equals(scheme)) {
                Uri marketUri = IntentFactory.prepareUri(uri, 5432);
                startExternalIntent(Intent.ACTION_VIEW, marketUri, R.string.no_app_found_to_open_market_link);
                return true;
            } else if ("vnd.youtube".equals(scheme)) {
                Uri youtubeUri = IntentFactory.prepareUri(uri, 5383);
                startExternalIntent(Intent.ACTION_VIEW, youtubeUri, R.string.no_app_found_to_open_url);
                return true;
            }

            // Web URIs, as UriUtils.isWebUri decides, return false and load in the WebView; any
            // other URI is converted and opened outside.
            if (useExternalHandler) {
                // If the URL contains a custom scheme, start that action as an Intent.
                // Fail gracefully if no apps are available to handle the intent.
                Uri nativeUri = null;
                String nativeUrl = null;
                try {
                    if (UriUtils.isWebUri(uri)) {
                        lastUrl = originalUrl;
                        return false;
                    }

                    nativeUri = IntentFactory.toExternalUri(uri);
                    nativeUrl = nativeUri.toString();

                    try {
                        IntentUtils.openUrl(view.getContext(), nativeUrl);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                    }

                    lastUrl = nativeUrl;
                    return true;
                } catch (Exception e) {
                    if (UriUtils.isWebUri(uri)) {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.toDisplayString(uri))), Toast.LENGTH_SHORT).show();
                        lastUrl = originalUrl;
                    } else if (nativeUri != null) {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(nativeUri)), Toast.LENGTH_SHORT).show();
                        lastUrl = nativeUrl;
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
                        lastUrl = originalUrl;
                    }
                    return true;
                }
            } else if ("file:///android_asset/webkit/".equals(originalUrl)) {
                return false;
            } else if ("about:blank".equalsIgnoreCase(originalUrl)) {

                // If the last URL used a special scheme, handle it again; otherwise reload it.

                Uri lastUri = Uri.parse(this.lastUrl);
                boolean handleLastUrl = false;

                if (lastUri != null) {
                    String lastScheme = lastUri.getScheme();
                    // Re-dispatches when the previous link used one of these special schemes. For
                    // example, after a tel: link, an about:blank navigation opens the dialer
                    // again; any other previous URL is reloaded instead.
                    handleLastUrl =  "andromo".equals(lastScheme) || "tel".equals(lastScheme) ||
                            "mailto".equals(lastScheme) || "geo".equals(lastScheme) ||
                            "market".equals(lastScheme) || "vnd.youtube".equals(lastScheme) ||
                            "sms".equals(lastScheme) || "smsto".equals(lastScheme);
                }
                if (handleLastUrl) {
                    handleUrlOverride(view, lastUri);
                } else {
                    view.loadUrl(this.lastUrl);
                }
                return true;
            } else {
                // Any other URL is recorded and left to the WebView.
                lastUrl = originalUrl;
                return false;
            }
        }

    }

    /**
     * Answers storage quota and geolocation requests from page scripts.
     */
    final class ChromeClient extends WebChromeClient {

        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize,
                                            long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // Grants twice the page's estimate; an estimate of 5 MB yields a 10 MB quota.
            quotaUpdater.updateQuota(estimatedSize * 2);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            if (geolocationEnabled) {
                if (ContextCompat.checkSelfPermission(Custompage_1605313383_6c3c011157.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(Custompage_1605313383_6c3c011157.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // Both permissions already held, so the origin is allowed at once without
                    // retaining the decision.
                    callback.invoke(origin, true, false);
                } else {
                    // Parked before asking so onRequestPermissionsResult or the dialog listeners
                    // can answer the page later.
                    pendingGeoCallback = callback;
                    pendingGeoOrigin = origin;

                    // If no rationale is needed for either permission, the system request goes out
                    // directly. Otherwise an explanation dialog comes first: OK requests the
                    // permissions, and Cancel or dismissing the dialog denies the origin.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1605313383_6c3c011157.this, Manifest.permission.ACCESS_FINE_LOCATION) && !ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1605313383_6c3c011157.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        ActivityCompat.requestPermissions(Custompage_1605313383_6c3c011157.this, locationPermissions, LOCATION_REQUEST_CODE);
                    } else {
                        String message = getString(R.string.location_permission_request);
                        final DialogInterface.OnClickListener permissionListener = new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        // Cancel denies the page; OK below defers the answer to
                                        // onRequestPermissionsResult.
                                        pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
                                        break;
                                    case DialogInterface.BUTTON_POSITIVE:
                                        ActivityCompat.requestPermissions(Custompage_1605313383_6c3c011157.this, locationPermissions, LOCATION_REQUEST_CODE);
                                        return;
                                    default:
                                        break;
                                }
                            }
                        };
                        final DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                // Dismissing the dialog with Back or a tap outside also denies the
                                // page.
                                pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
                            }
                        };
                        new android.support.v7.app.AlertDialog.Builder(Custompage_1605313383_6c3c011157.this)
                                .setMessage(message)
                                .setPositiveButton(android.R.string.ok, permissionListener)
                                .setNegativeButton(android.R.string.cancel, permissionListener)
                                .setOnCancelListener(cancelListener)
                                .create().show();
                    }
                }
            } else {
                // Geolocation is switched off for this page, so every origin is denied.
                callback.invoke(origin, false, false);
            }
        }

    }

}
