/*
 * Shows one web page in a WebView and keeps it working across errors, links, permissions and
 * lifecycle changes. onCreate configures the view and picks its first page: an asset page named in
 * the launching intent, then saved state, then a URL string resource. CustomWebViewClient does
 * three things: it tracks currentUrl and isLoading, which drive the refresh menu item and the
 * Retry dialog; it sends special schemes to other apps through intents; and it routes about:blank
 * back to the last URL it handled. CustomWebChromeClient answers geolocation prompts directly when
 * it can. Otherwise it stores the callback and origin in pendingGeoCallback and pendingGeoOrigin,
 * and onRequestPermissionsResult completes them. The pause and resume handlers forward to the
 * WebView through reflection, start and stop cookie sync, and set isResumed, which gates the error
 * dialog.
 */
package com.cymenia.guide.beginner.RajaDev00015;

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
import android.support.v7.app.AlertDialog;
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
import java.lang.reflect.Method;

public class Custompage_1610129415_36a0021892 extends AndromoActivity {
    /**
     * Static, so every instance of this activity shares one checker; isParentReachable passes it
     * the string "material".
     */
    private static AndromoActivity.ParentChecker reachabilityChecker = new AndromoActivity.ParentChecker();
    /**
     * Drives all four zoom and viewport settings in onCreate, so one flag turns zooming and
     * wide-viewport layout on or off together.
     */
    private boolean zoomEnabled = true;
    private int requestCode = -1;
    /**
     * When true, handleUrlOverride keeps only web URIs inside the WebView and hands every other
     * URI to another app. It also skips the dedicated sms branch.
     */
    private boolean openExternally = true;
    /**
     * Set by onPageStarted and cleared by onPageFinished. onCreateOptionsMenu reads it so the
     * refresh item is still expanded when the menu is built in the middle of a load.
     */
    private boolean isLoading = false;
    /**
     * Both location permissions are requested together under request code 1, which
     * onRequestPermissionsResult matches.
     */
    private static String[] locationPermissions = new String[] {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
    /**
     * The chrome client denies every geolocation prompt while this is false, and onCreate enables
     * WebView geolocation only when it is true.
     */
    private boolean geolocationEnabled = false;
    /**
     * Holds a geolocation prompt that is waiting on the runtime permission request;
     * onRequestPermissionsResult invokes it and then clears it with pendingGeoOrigin.
     */
    private GeolocationPermissions.Callback pendingGeoCallback = null;
    private String pendingGeoOrigin = null;
    /**
     * True between onResume and onPause. handleLoadError shows its dialog only while this is true.
     */
    private boolean isResumed;
    /**
     * The last URL whose load started, other than about:blank. The error check, the Retry button
     * and the refresh item all reload this URL.
     */
    private String currentUrl;
    WebView webView;
    /**
     * Stays null until onCreateOptionsMenu runs, so every use of it is null-checked.
     */
    MenuItem refreshItem;

    /**
     * -1 means no theme has been loaded yet; onCreate fills it in from AppConfig.
     */
    int themeId = -1;

    @Override
    protected boolean isParentReachable() {
        return reachabilityChecker.isReachable(this, "material");
    }

        /**
         * Watches page loads for the activity and decides where each navigation goes.
         */
        private final class CustomWebViewClient extends WebViewClient {
        /**
         * The last URL that handleUrlOverride or a launch helper dealt with. It starts empty and
         * is the target when the page later asks for about:blank.
         */
        String lastUrl = "";

        /**
         * Reacts only when the failing URL equals currentUrl, so a failed image or script with a
         * different URL shows no dialog. Swapping in about:blank leaves currentUrl untouched,
         * because onPageStarted skips blank pages, so Retry still targets the page that failed.
         */
        private void handleLoadError(WebView view, String failingUrl) {
            if ((Custompage_1610129415_36a0021892.this.currentUrl != null) && (Custompage_1610129415_36a0021892.this.currentUrl.equals(failingUrl))) {
                view.loadUrl("about:blank");

                // The dialog is built only for a foreground activity that is not finishing. A
                // failure while paused just leaves the blank page in place.
                if ((Custompage_1610129415_36a0021892.this.isResumed) && (!Custompage_1610129415_36a0021892.this.isFinishing())) {
                    // Prompt user
                    AlertDialog.Builder builder = new AlertDialog.Builder(Custompage_1610129415_36a0021892.this);
                    builder.setTitle("No Internet connection");

                    builder.setMessage("Please check your connection and try again.");
                    builder.setPositiveButton("Retry", new android.content.DialogInterface.OnClickListener() {

                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            if (Custompage_1610129415_36a0021892.this.currentUrl != null) {
                                view.loadUrl(Custompage_1610129415_36a0021892.this.currentUrl);
                            }
                        }
                    });
                    builder.setNegativeButton("Cancel", new android.content.DialogInterface.OnClickListener() {

                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            }
        }

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            // about:blank is used as the error placeholder, so recording it here would make Retry
            // and refresh reload the blank page.
            if (!url.equals("about:blank"))
            {
                Custompage_1610129415_36a0021892.this.currentUrl = url;
            }

            Custompage_1610129415_36a0021892.this.isLoading = true;
            // The expanded refresh action view serves as the loading indicator until
            // onPageFinished collapses it.
            Custompage_1610129415_36a0021892.this.showRefreshItem();
        }

                @Override
                public final void onPageFinished(WebView view, String url) {
            Custompage_1610129415_36a0021892.this.isLoading = false;

                        if (Custompage_1610129415_36a0021892.this.refreshItem != null) {
                            android.support.v4.view.MenuItemCompat.collapseActionView(Custompage_1610129415_36a0021892.this.refreshItem);
                        }

            // Writes cookies to storage after each page. This relies on the
            // CookieSyncManager.createInstance call in onCreate.
            CookieSyncManager.getInstance().sync();

            // Once the blank error page has loaded, history is cleared. From then on, canGoBack is
            // false and Back in onKeyDown goes to the activity rather than to earlier pages.
            if (url.equals("about:blank"))
            {
                view.clearHistory();
            }

        }

        @Override
        public final void onLoadResource(WebView view, String url) {
        }

        @Override
        public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            handleLoadError(view, failingUrl);
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            handleLoadError(view, request.getUrl().toString());
        }

        @Override
        public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

                @Override
                public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null or empty URL is swallowed: returning true stops the WebView from loading it,
            // and the value is still stored in lastUrl.
            if ((url == null) || (url.equals("")))
            {
                lastUrl = url;
                return true;
            }

            return handleUrlOverride(view, Uri.parse(url));
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleUrlOverride(view, request.getUrl());
        }

        /**
         * Stores lastUrl before trying, so the launch target is remembered even on failure. Any
         * exception shows the given message, unless the resource id is 0, and returns false; the
         * callers here ignore that result.
         */
        private boolean launchIntent(String action, Uri uri, int errorMessageResId) {
            lastUrl = uri.toString();
            try {
                Intent intent = new Intent(action, uri);
                startActivity(intent);
                return true;
            }
            catch (Exception ex) {
                if (errorMessageResId != 0) {
                    Toast.makeText(getApplicationContext(), errorMessageResId, Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        }

        /**
         * Like launchIntent, but IntentUtils builds the intent from the URI and its scheme, and
         * every failure shows the generic no-app message.
         */
        private boolean launchIntentForScheme(Uri uri, String scheme) {
            lastUrl = uri.toString();
            try {
                Intent intent = IntentUtils.createIntent(uri, scheme);
                startActivity(intent);
                return true;
            }
            catch (Exception ex) {
                Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        /**
         * Checks the rules in order and the first match wins. Returning true means the WebView
         * does not load the URI; false lets it load.
         */
        private boolean handleUrlOverride(WebView view, Uri uri) {
            String scheme = uri.getScheme();

            String urlString = uri.toString();
            // App URIs never load in the WebView; a failed open shows a toast naming the URI in
            // display form.
            if (UriUtils.isAppUri(uri)) {
                if (!IntentUtils.openAppUri(Custompage_1610129415_36a0021892.this, uri)) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
                }
                lastUrl = uri.toString();
                return true;
            }
            if ("tel".equals(scheme)) {
                // UriUtils rewrites the number into a dial URI, and ACTION_DIAL opens the dialer
                // with it filled in rather than placing the call.
                launchIntent("android.intent.action.DIAL", IntentFactory.prepareUri(UriUtils.toDialUri(uri), 5432), R.string.dialer_not_available);
                return true;
            }
            // This sms branch runs only when openExternally is false; when it is true, sms links
            // fall into the external branch below.
            if ((!openExternally) && (("sms".equals(scheme)) || ("smsto".equals(scheme)))) {
                launchIntentForScheme(IntentFactory.prepareUri(uri, 5432), scheme);
                return true;
            }
            if ("mailto".equals(scheme)) {
                launchIntent("android.intent.action.VIEW", IntentFactory.prepareUri(uri, 5418), R.string.no_email_clients_configured);
                return true;
            }
            if ("geo".equals(scheme)) {
                launchIntent("android.intent.action.VIEW", IntentFactory.prepareUri(uri, 5418), R.string.no_app_found_to_open_map_location);
                return true;
            }
            if ("market".equals(scheme)) {
                launchIntent("android.intent.action.VIEW", IntentFactory.prepareUri(uri, 5432), R.string.no_app_found_to_open_market_link);
                return true;
            }
            if ("vnd.youtube".equals(scheme)) {
                launchIntent("android.intent.action.VIEW", IntentFactory.prepareUri(uri, 5383), R.string.no_app_found_to_open_url);
                return true;
            }

            // With openExternally on, only web URIs stay in the WebView and everything else goes
            // to another app. Every failure still returns true, so the page is never loaded
            // internally. The toast names the most specific URL known when the failure happened:
            // the web URI, the rewritten external URI, or the original.
            if (openExternally) {
                // Both values start null so the catch block can tell how far the work got before
                // the failure.
                Uri externalUri = null;
                String externalUrl = null;
                try {
                    if (UriUtils.isWebUri(uri)) {
                        lastUrl = urlString;
                        return false;
                    }
                    externalUri = IntentFactory.toExternalUri(uri);
                    externalUrl = externalUri.toString();
                    try {
                        // A missing handler app is caught here, so the code still falls through to
                        // record lastUrl and return true.
                        IntentUtils.openUrl(view.getContext(), externalUrl);
                    }
                    catch (ActivityNotFoundException ex) {
                        Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                    }
                    lastUrl = externalUrl;
                    return true;
                }
                catch (Exception ex) {
                    if (UriUtils.isWebUri(uri)) {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.toDisplayString(uri))), Toast.LENGTH_SHORT).show();
                        lastUrl = urlString;
                    }
                    else if (externalUri != null) {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(externalUri)), Toast.LENGTH_SHORT).show();
                        lastUrl = externalUrl;
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
                        lastUrl = urlString;
                    }
                    return true;
                }
            }
            // This exact asset URL always loads inside the WebView.
            if ("file:///android_asset/webkit/".equals(urlString)) {
                return false;
            }
            // Reached only when openExternally is false, because the branch above returns in every
            // case. A request for about:blank is redirected to lastUrl instead. For example, if
            // lastUrl is mailto:x@y, it goes back through handleUrlOverride to the mailto branch.
            if ("about:blank".equalsIgnoreCase(urlString))
            {
                Uri lastUri = Uri.parse(lastUrl);

                boolean lastWasCustomScheme = false;
                if (lastUri != null) {
                    String lastScheme = lastUri.getScheme();
                    // These are the schemes handled earlier in this method, plus "andromo"; any of
                    // them is sent back through handleUrlOverride instead of being loaded.
                    if ((("andromo".equals(lastScheme)) || ("tel".equals(lastScheme)) || ("mailto".equals(lastScheme)) || ("geo".equals(lastScheme)) || ("market".equals(lastScheme)) || ("vnd.youtube".equals(lastScheme)) || ("sms".equals(lastScheme)) || ("smsto".equals(lastScheme)))) {
                        lastWasCustomScheme = true;
                    }
                }
                if (lastWasCustomScheme)
                {
                    handleUrlOverride(view, lastUri);
                }
                else
                {
                    view.loadUrl(lastUrl);
                }
                return true;
            }
            // Any other URI, such as an http link when openExternally is false, loads in the
            // WebView and becomes the new lastUrl.
            lastUrl = urlString;
            return false;
        }

        @Override
        public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // Destroys and drops the crashed view. Returning true reports the crash as handled, so
            // the app process keeps running, and every later webView null check turns the view's
            // users into no-ops.
            if (Custompage_1610129415_36a0021892.this.webView != null) {
                Custompage_1610129415_36a0021892.this.webView.destroy();
                Custompage_1610129415_36a0021892.this.webView = null;
            }
            return true;
        }
    }

    /**
     * Handles storage-quota and geolocation requests from pages.
     */
    private final class CustomWebChromeClient extends WebChromeClient {

        @Override
        public final void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // Grants twice the estimated database size. For example, an estimate of 5 MB yields a
            // quota of 10 MB.
            quotaUpdater.updateQuota(estimatedDatabaseSize * 2L);
        }


        @Override
        public final void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {

            // The callback is answered at once and not stored, so nothing is left pending.
            if (!geolocationEnabled) {
                callback.invoke(origin, false, false);
                return;
            }

            // Both permissions must already be held. The third argument, false, asks WebView not
            // to remember the answer, so each later prompt comes back through here.
            if ((ContextCompat.checkSelfPermission(Custompage_1610129415_36a0021892.this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) &&
                    (ContextCompat.checkSelfPermission(Custompage_1610129415_36a0021892.this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED)) {
                callback.invoke(origin, true, false);
                return;
            }

            // Stored before any dialog or request, because the answer arrives later in a separate
            // callback.
            pendingGeoCallback = callback;
            pendingGeoOrigin = origin;

            // If the system wants a rationale for either permission, a dialog explains it first.
            // OK requests the permissions; Cancel, or dismissing the dialog, denies the prompt.
            if ((ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1610129415_36a0021892.this, "android.permission.ACCESS_FINE_LOCATION")) ||
                    (ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1610129415_36a0021892.this, "android.permission.ACCESS_COARSE_LOCATION"))) {
                String message = getString(R.string.location_permission_request);
                DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                ActivityCompat.requestPermissions(Custompage_1610129415_36a0021892.this, Custompage_1610129415_36a0021892.locationPermissions, 1);
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
                                break;
                        }
                    }
                };
                DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
                    @Override
                    public final void onCancel(DialogInterface dialog) {
                        pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
                    }
                };
                new AlertDialog.Builder(Custompage_1610129415_36a0021892.this).
                        setMessage(message).
                        setPositiveButton(android.R.string.ok, clickListener).
                        setNegativeButton(android.R.string.cancel, clickListener).
                        setOnCancelListener(cancelListener).
                        create().show();
            }
            else {
                // No rationale is needed, so the permissions are requested directly under code 1.
                ActivityCompat.requestPermissions(Custompage_1610129415_36a0021892.this, locationPermissions, 1);
            }
        }
    }

    
    @Override
    public String[] getParentClassNamesArray() {
        // The possible parent activity classes come from a string array resource.
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        return "Custom Page";
    }

    @Override
    protected String getActivityTitleForAnalytics()
    {
        return getString(R.string.Custompage_1610129415_36a0021892_activity_title);
    }

    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }
    
    @Override
    protected boolean isDetailActivity() {
        return false;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.webview_main);
    }
    
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);


        // The -1 check keeps a theme that was already set from being looked up again.
        if (themeId == -1) {
            themeId = AppConfig.getThemeId(this);
        }

        setToolbarTitle(R.string.Custompage_1610129415_36a0021892_activity_title);

        // Must run before the CookieSyncManager.getInstance calls in onPageFinished, onPause and
        // onResume.
        CookieSyncManager.createInstance(this);

        webView = findViewById(R.id.webView1);
        webView.setWebChromeClient(new CustomWebChromeClient());
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new CustomWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // The storage directory is built from the package name under /data/data.
        String databasePath = "/data/data/" + getPackageName() + "/databases/";
        webView.getSettings().setDatabasePath(databasePath);
        webView.getSettings().setDomStorageEnabled(true);

        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.setAcceptFileSchemeCookies(true);

        // Mixed-content mode and third-party cookie acceptance need API 21, so they are set only
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        if (Build.VERSION.SDK_INT > 7) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        // Built-in zoom stays on while the on-screen zoom buttons are hidden, so zooming is done
        // by gesture alone.
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        // Downloads are handed to an app that can view the URL and MIME type. If none exists, the
        // URL is opened with IntentUtils.openUrl instead.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(url), mimeType);
                try {
                    startActivity(intent);
                }
                catch (ActivityNotFoundException ex) {
                    IntentUtils.openUrl(webView.getContext(), url);
                }
            }
        });

        // Page choice order: a non-empty intent extra that passes staysInAssetFolder, then saved
        // state, then the resource URL. The extra is appended directly to the asset prefix with no
        // separator, so "/a.html" resolves to the folder's a.html.
        String webViewPageName = "";

        Intent intent = getIntent();
        if (intent != null) {
            webViewPageName = intent.getStringExtra("com.cymenia.guide.beginner.RajaDev00015.NAVIGATION_PAGE");
        }
        if ((webViewPageName != null) && (!webViewPageName.equals("")) && (staysInAssetFolder(webViewPageName))) {
            String urlString = "file:///android_asset/Custompage_1610129415_36a0021892" + webViewPageName;
            webView.loadUrl(urlString);
        } else {
            if (bundle != null) {
                // Restores back history and the current page after a configuration change; pairs
                // with saveState in onSaveInstanceState.
                webView.restoreState(bundle);
            } else {
                webView.loadUrl(getString(R.string.Custompage_1610129415_36a0021892_webview_content));
            }
        }

        AdLoader.loadAd(this, findViewById(R.id.contentAdLayout), AdConfig.AdUnitIds.CONTENT);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (webView != null) {
            webView.saveState(outState);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // For code 1 with a prompt pending, the prompt is allowed only if the result array is
        // non-empty and every entry is granted. An empty array, as from a cancelled request, means
        // deny. With nothing pending, control falls through to the base class.
        switch (requestCode) {
            case 1:
                if ((pendingGeoCallback != null) && (pendingGeoOrigin != null)) {
                    boolean allowed = false;
                    if (grantResults.length > 0) {
                        allowed = true;
                        for (int i : grantResults) {
                            if (i != PackageManager.PERMISSION_GRANTED) {
                                allowed = false;
                                break;
                            }
                        }
                    }
                    pendingGeoCallback.invoke(pendingGeoOrigin, allowed, false);
                    pendingGeoCallback = null;
                    pendingGeoOrigin = null;
                    return;
                }
                // No pending geolocation request: let the base class handle it

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Expanding the refresh item's action view is how a load in progress is shown.
     */
    protected final void showRefreshItem() {
        if (refreshItem != null) {
            android.support.v4.view.MenuItemCompat.expandActionView(refreshItem);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView history first and reaches the activity only when the
        // history is empty.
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
        if (isLoading) {
            showRefreshItem();
        }
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

        case R.id.refresh:
            if (webView != null) {
                // Reloading currentUrl instead of calling reload means that on the blank error
                // page, refresh retries the failed URL rather than about:blank.
                if (currentUrl != null) {
                    webView.loadUrl(currentUrl);
                }
                else {
                    webView.reload();
                }
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPause() {

        super.onPause();

                // Pauses the WebView through reflection; invokeWebViewMethod ignores a missing
                // view or method.
                invokeWebViewMethod("onPause");

        CookieSyncManager.getInstance().stopSync();

        // Cleared after pausing, so handleLoadError stops showing dialogs while the activity is in
        // the background.
        isResumed = false;
    }


    @Override
    public void onDestroy() {

        super.onDestroy();
        // Destroyed and nulled so that later calls, such as invokeWebViewMethod, see null and do
        // nothing.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }


    @Override
    public void onResume() {
        super.onResume();

                         // Resumes the WebView through reflection, the counterpart to the call in
                         // onPause.
                         invokeWebViewMethod("onResume");

        CookieSyncManager.getInstance().startSync();

        isResumed = true;
    }


        @Override
        public void onBackPressed() {
        super.onBackPressed();

    }    

    
    @Override
    public void onDelayedAdLoad() {
        super.onDelayedAdLoad();
        // Loads the content ad into the same layout slot that onCreate used.
        AdLoader.loadAd(this, findViewById(R.id.contentAdLayout), AdConfig.AdUnitIds.CONTENT);
    }

    /**
     * Decodes percent escapes, turns backslashes into slashes, then rejects any ".." segment. For
     * example, "%2E%2E/x" decodes to "../x" and returns false, while "docs/a.html" returns true.
     */
    private static boolean staysInAssetFolder(String pageName) {
        String decoded = Uri.decode(pageName).replace('\\', '/');
        for (String segment : decoded.split("/")) {
            if (segment.equals("..")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Looks up a public no-argument WebView method by name and calls it. A null view, a missing
     * method and any exception the method throws all end quietly with no effect.
     */
    private void invokeWebViewMethod(String methodName) {
        if (webView != null) {
            try {
                Method method = WebView.class.getMethod(methodName);
                method.invoke(webView);
                return;
            }
            catch (NoSuchMethodException ex) {
                return;
            }
            catch (IllegalAccessException ex) {
                return;
            }
            catch (InvocationTargetException ex) {}
        }
    }
}
