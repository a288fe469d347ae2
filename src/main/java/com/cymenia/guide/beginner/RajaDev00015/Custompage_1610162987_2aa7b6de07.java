/*
 * Hosts one WebView page inside a toolbar activity. onCreate sets up the WebView, cookies, zoom
 * and downloads, then loads one of three things: an asset page named by an intent extra, the saved
 * state, or the page from a string resource. Two inner clients steer navigation.
 * CustomWebViewClient tracks currentUrl and lastUrl, sends non-web schemes to other apps, and
 * replaces a failed main page with about:blank plus a retry dialog. CustomChromeClient grows
 * storage quotas and answers geolocation prompts, parking a prompt that needs runtime permission
 * until onRequestPermissionsResult answers it under request code 1. Lifecycle methods pause and
 * resume the WebView and cookie syncing, and the loading flag drives the refresh item's expanded
 * state.
 */
package com.cymenia.guide.beginner.RajaDev00015;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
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
import android.widget.LinearLayout;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;

/**
 * Subclass of the base activity that supplies its toolbar, analytics and parent-navigation answers
 * through the small overrides below. The WebView lives in the webView field and is set to null on
 * destroy or when its renderer is lost, so later callbacks check it for null before use.
 */
public class Custompage_1610162987_2aa7b6de07 extends AndromoActivity {

    /**
     * Both location permissions are requested together under request code 1, and
     * onRequestPermissionsResult treats the prompt as allowed only if every returned result is
     * granted.
     */
    private static final String[] locationPermissions =
            {
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
            };
    /**
     * One checker is shared by every instance of this activity; isParentReachable passes it this
     * activity.
     */
    private static final ParentChecker parentChecker = new ParentChecker();
    /**
     * -1 marks the theme as not yet looked up, and onCreate fills it from AppConfig only in that
     * case.
     */
    int themeId = -1;
    WebView webView;
    MenuItem refreshItem;
    /**
     * Last non-blank URL that a page started loading. It is kept while the about:blank error page
     * is shown, so Retry and Refresh can reload the page that failed.
     */
    private String currentUrl;
    /**
     * True between onResume and onPause; showRetryDialog shows its dialog only while this holds.
     */
    private boolean resumed;
    private int lastRequestCode = -1;
    private boolean useExternalHandler = true;
    /**
     * Set in onPageStarted and cleared in onPageFinished. If the menu is built mid-load,
     * onCreateOptionsMenu uses it to show the refresh item expanded.
     */
    private boolean loading = false;
    /**
     * While false, the WebView's geolocation stays off and CustomChromeClient denies every prompt.
     */
    private boolean geolocationEnabled = false;
    private boolean zoomEnabled = true;
    /**
     * Prompt waiting on a runtime permission answer. It is set together with pendingGeoOrigin and
     * cleared after onRequestPermissionsResult invokes it.
     */
    private GeolocationPermissions.Callback pendingGeoCallback = null;
    private String pendingGeoOrigin = null;

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected boolean isDetailActivity() {
        return false;
    }

    @Override
    protected boolean isParentReachable() {
        return parentChecker.isReachable(this, "material");
    }

    @Override
    public String[] getParentClassNamesArray() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        return "Custom Page";
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Custompage_1610162987_2aa7b6de07_activity_title);
    }

    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.webview_main);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (themeId == -1) {
            themeId = AppConfig.getThemeId(this);
        }

        setToolbarTitle(R.string.Custompage_1610162987_2aa7b6de07_activity_title);

        // Must run before the CookieSyncManager.getInstance calls in onResume, onPause and
        // onPageFinished, which rely on the created instance.
        CookieSyncManager.createInstance(this);

        webView = findViewById(R.id.webView1);
        webView.setWebChromeClient(new CustomChromeClient());
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new CustomWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);

        // Database storage goes under the app's own databases directory, built from the package
        // name.
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);

        final CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        CookieManager.getInstance().setAcceptFileSchemeCookies(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets https pages load some http content in compatibility mode and lets this WebView
            // keep third-party cookies. Both settings exist only from Lollipop, hence the version
            // check.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        // All zoom and viewport settings follow zoomEnabled; the on-screen zoom buttons stay
        // hidden, so zooming is by pinch only.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        // The WebView does not save downloads itself. The URL is offered to an app that views its
        // MIME type, and IntentUtils.openUrl takes over when no such app is installed.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), mimetype);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    IntentUtils.openUrl(webView.getContext(), url);
                }
            }
        });

        // If we were launched with a navigation page passed as parameter, open that page
        {
            // Starts empty, so a missing intent behaves like a missing extra. An extra such as
            // "/help.html" is appended to the asset prefix to give
            // ".../Custompage_1610162987_2aa7b6de07/help.html". Without an extra, saved state wins
            // over the resource page, so recreation keeps the current page and its history.
            String navigationPage = "";
            final Intent intent = getIntent();
            if (intent != null)
                navigationPage = intent.getStringExtra("com.cymenia.guide.beginner.RajaDev00015.NAVIGATION_PAGE");
            if (navigationPage == null || navigationPage.equals("")) {
                if (savedInstanceState != null) {
                    webView.restoreState(savedInstanceState);
                } else {
                    webView.loadUrl(this.getString(R.string.Custompage_1610162987_2aa7b6de07_webview_content));
                }
            } else {
                final String url = "file:///android_asset/Custompage_1610162987_2aa7b6de07" + navigationPage;
                webView.loadUrl(url);
            }
        }

        // Initialize the ads
        LinearLayout layout = findViewById(R.id.contentAdLayout);
        // Ads go into the content ad layout; onDelayedAdLoad repeats this load later.
        AdLoader.loadAd(this, layout, AdConfig.AdUnitIds.CONTENT);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the WebView's history, which onCreate restores only when no navigation page extra
        // was passed.
        if (webView != null)
            webView.saveState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Handles only a geolocation prompt this activity parked: the request code must be 1 and
        // both a stored callback and origin must exist. Anything else goes to the base class.
        if (requestCode != 1 || pendingGeoCallback == null || pendingGeoOrigin == null) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // Allowed only if at least one result came back and all are granted. For example,
        // {GRANTED, DENIED} gives false, and an empty array from an interrupted request also gives
        // false.
        boolean granted = false;
        if (grantResults.length > 0) {
            granted = true;

            for (int r : grantResults) {
                if (r != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }

        // The third argument false tells the WebView not to retain this decision for the origin,
        // so a later prompt is asked again.
        pendingGeoCallback.invoke(pendingGeoOrigin, granted, false);
        pendingGeoCallback = null;
        pendingGeoOrigin = null;
    }

    protected final void updateRefreshItem() {
        // Expanding the refresh item's action view shows that a load is in progress;
        // onPageFinished collapses it.
        if (refreshItem != null) MenuItemCompat.expandActionView(refreshItem);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back walks the WebView's own history first and leaves the activity only when there is no
        // earlier page.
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
        this.getMenuInflater().inflate(R.menu.webview_options_menu, menu);
        refreshItem = menu.findItem(R.id.refresh);

        if (loading) updateRefreshItem();

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Reloads currentUrl rather than the WebView's current page, because after a load error
        // the WebView shows about:blank while currentUrl still holds the failed address. reload()
        // is used only before any page has started.
        if (item.getItemId() == R.id.refresh) {
            if (webView != null) {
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

    @Override
    public void onPause() {
        super.onPause();

        // Pauses the WebView through reflection. stopSync halts periodic cookie syncing until
        // onResume starts it again.
        invokeWebViewMethod("onPause");

        CookieSyncManager.getInstance().stopSync();
        resumed = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying releases the WebView, and setting the field to null makes the null checks in
        // later callbacks skip it.
        if (webView != null) {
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
        super.onDelayedAdLoad();

        LinearLayout layout = findViewById(R.id.contentAdLayout);
        // Same ad placement as in onCreate, loaded again when the base class signals a delayed
        // load.
        AdLoader.loadAd(this, layout, AdConfig.AdUnitIds.CONTENT);
    }

    /**
     * Calls a public no-argument WebView method by name, such as "onPause" or "onResume". Any
     * lookup, access or invocation failure is ignored, so a missing method simply does nothing.
     */
    private void invokeWebViewMethod(String methodName) {
        if (webView != null) {
            try {
                WebView.class
                        .getMethod(methodName)
                        .invoke(webView);
            } catch (NoSuchMethodException e) {
                // no such method, ignore
                return;
            } catch (IllegalAccessException e) {
                return;
            } catch (InvocationTargetException e) {
                return;
            }
        }
    }

    /**
     * Navigation client. It records page URLs, turns main-page load errors into a retry dialog,
     * and decides through handleSpecialUri which URIs leave the WebView.
     */
    final class CustomWebViewClient extends WebViewClient {
        /**
         * Last URL this client handed off or let through; the about:blank branch of
         * handleSpecialUri reopens it.
         */
        String lastUrl = "";

        @TargetApi(Build.VERSION_CODES.O)
        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // Drops the WebView whose renderer died so no further calls reach it through the
            // field.
            if (webView != null) {
                webView.destroy();
                webView = null;
            }

            // Report the crash as handled so the app keeps running
            return true;
        }

        private void showRetryDialog(final WebView view, String url) {
            // Only a failure of the current main page counts as a lost connection; errors for
            // other URLs, such as subresources, are ignored. The page is swapped for about:blank,
            // which onPageStarted does not copy into currentUrl.
            if (currentUrl != null && currentUrl.equals(url)) {
                view.loadUrl("about:blank");

                // A dialog is shown only while the activity is in the foreground and not closing;
                // otherwise only the blank page remains.
                if (resumed && !isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Custompage_1610162987_2aa7b6de07.this);
                    builder.setTitle("No Internet connection");
                    builder.setMessage("Please check your connection and try again.");
                    builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (currentUrl != null)
                                view.loadUrl(currentUrl);
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // about:blank is skipped so that currentUrl keeps the real page behind an error
            // screen.
            if (!url.equals("about:blank"))
                currentUrl = url;

            loading = true;
            updateRefreshItem();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            loading = false;
            if (refreshItem != null) MenuItemCompat.collapseActionView(refreshItem);

            CookieSyncManager.getInstance().sync();

            // Clearing history once about:blank has loaded makes canGoBack false, so Back in
            // onKeyDown leaves the activity.
            if (url.equals("about:blank")) {
                view.clearHistory();
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Older error callback; both variants go to showRetryDialog, which filters by
            // currentUrl.
            showRetryDialog(view, failingUrl);
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            showRetryDialog(view, request.getUrl().toString());
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null or empty URL is blocked and recorded as lastUrl; any other URL goes through
            // handleSpecialUri.
            if (url != null && !url.equals("")) {
                return handleSpecialUri(view, Uri.parse(url));
            } else {
                lastUrl = url;
                return true;
            }
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleSpecialUri(view, request.getUrl());
        }

        /**
         * Returns whether an activity started, and an errorToast of 0 suppresses the failure
         * toast. The callers in handleSpecialUri ignore this result and report the URI as handled
         * either way.
         */
        private boolean startActionForUri(String action, Uri uri, int errorToast) {
            lastUrl = uri.toString();
            try {
                Intent intent = new Intent(action, uri);
                startActivity(intent);
                return true;
            } catch (Exception e) {
                if (errorToast != 0) {
                    final Context context = getApplicationContext();
                    final int duration = Toast.LENGTH_SHORT;

                    Toast toast = Toast.makeText(context, errorToast, duration);
                    toast.show();
                }

                return false;
            }
        }

        /**
         * Builds the intent with IntentUtils.createIntent from the URI and its scheme, and shows a
         * fixed no-app toast when starting it throws.
         */
        private boolean openUriWithApp(Uri uri, String scheme) {
            lastUrl = uri.toString();

            try {
                Intent intent = IntentUtils.createIntent(uri, scheme);
                startActivity(intent);

                return true;
            } catch (Exception e) {
                final Context context = getApplicationContext();
                final int duration = Toast.LENGTH_SHORT;
                Toast toast = Toast.makeText(context, R.string.no_app_found_to_open_url, duration);
                toast.show();

                return false;
            }
        }

        /**
         * Returning true keeps the URL out of the WebView; returning false lets the WebView load
         * it. Branch order matters: app URIs come first, and sms/smsto are only handled here
         * when the external handler is off. Otherwise they fall into the external-handler branch.
         */
        private boolean handleSpecialUri(WebView view, Uri uri) {
            final String scheme = uri.getScheme();
            String url = uri.toString();

            // App URIs never load in the WebView, whether or not opening them succeeds; a failure
            // only adds a toast.
            if (UriUtils.isAppUri(uri)) {
                if (!IntentUtils.openAppUri(Custompage_1610162987_2aa7b6de07.this, uri)) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
                }
                lastUrl = uri.toString();
                return true;
            } else if ("tel".equals(scheme)) {
                // tel links open the dialer with the number filled in rather than placing a call,
                // using the URI converted by UriUtils.toDialUri.
                startActionForUri(Intent.ACTION_DIAL, IntentFactory.prepareUri(UriUtils.toDialUri(uri), 5432), R.string.dialer_not_available);
                return true;
            } else if (!useExternalHandler && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                // Reached only with useExternalHandler false; when it is true, sms and smsto links
                // fall through to the external-handler branch below.
                openUriWithApp(IntentFactory.prepareUri(uri, 5432), scheme);
                return true;
            } else if ("mailto".equals(scheme)) {
                startActionForUri(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5418), R.string.no_email_clients_configured);
                return true;
            } else if ("geo".equals(scheme)) {
                startActionForUri(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5418), R.string.no_app_found_to_open_map_location);
                return true;
            } else if ("market".equals(scheme)) {
                startActionForUri(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5432), R.string.no_app_found_to_open_market_link);
                return true;
            } else if ("vnd.youtube".equals(scheme)) {
                startActionForUri(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5383), R.string.no_app_found_to_open_url);
                return true;
            } else if (useExternalHandler) {
                // Every URI still unmatched ends here while useExternalHandler is true, so the
                // asset, about:blank and default branches after it run only when it is false. Web
                // URIs return false and load in place. Other URIs are converted and sent to
                // another app, and the result is true even when that fails.
                Uri externalUri = null;
                try {
                    if (UriUtils.isWebUri(uri)) { // Web URIs stay in the WebView
                        lastUrl = url;
                        return false;
                    }

                    externalUri = IntentFactory.toExternalUri(uri);
                    url = externalUri.toString();

                    try {
                        IntentUtils.openUrl(view.getContext(), url);
                    } catch (ActivityNotFoundException anfe) {
                        Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                    }

                    lastUrl = url;
                    return true;
                } catch (Exception e) {

                    // The toast names the converted URI when conversion succeeded before the
                    // failure, and the original URI otherwise.
                    if (UriUtils.isWebUri(uri)) {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.toDisplayString(uri))), Toast.LENGTH_SHORT).show();
                        lastUrl = url;
                    } else if (externalUri != null) {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(externalUri)), Toast.LENGTH_SHORT).show();
                        lastUrl = url;
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
                        lastUrl = url;
                    }
                }
                return true;

            } else if ("file:///android_asset/webkit/".equals(url)) {

                // This asset directory address is left for the WebView to load.
                return false;

            } else if ("about:blank".equalsIgnoreCase(url)) {
                // On about:blank, reopen the last URL, handing known schemes to their handlers
                Uri lastUri = Uri.parse(lastUrl);
                // Schemes in the known list are sent through this method again, while any other
                // last URL is loaded directly. For example, a tel link recorded in lastUrl by
                // startActionForUri goes back to the dialer branch.
                if (lastUri != null) {
                    String lastScheme = lastUri.getScheme();
                    boolean knownScheme = "andromo".equals(lastScheme)
                            || "tel".equals(lastScheme)
                            || "mailto".equals(lastScheme)
                            || "geo".equals(lastScheme)
                            || "market".equals(lastScheme)
                            || "vnd.youtube".equals(lastScheme)
                            || "sms".equals(lastScheme)
                            || "smsto".equals(lastScheme);

                    if (knownScheme) {
                        handleSpecialUri(view, lastUri);
                    } else {
                        view.loadUrl(lastUrl);
                    }
                } else {
                    view.loadUrl(lastUrl);
                }
                return true;
            } else {
                // Reached only with useExternalHandler false: the URL is recorded and the WebView
                // loads it.
                lastUrl = url;
                return false;
            }
        }
    }

    /**
     * Browser-side callbacks that grow database storage quotas and answer geolocation prompts.
     */
    final class CustomChromeClient extends WebChromeClient {

        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier,
                                            long currentQuota, long estimatedSize,
                                            long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // Grants twice the size the page asked for; an estimate of 5,000,000 bytes yields a
            // quota of 10,000,000.
            long newQuota = estimatedSize * 2;
            quotaUpdater.updateQuota(newQuota);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            // Allows the prompt at once only when both location permissions are held. Otherwise
            // the callback waits in the pending fields for the permission answer.
            if (geolocationEnabled) {
                if (ContextCompat.checkSelfPermission(Custompage_1610162987_2aa7b6de07.this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                        PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(Custompage_1610162987_2aa7b6de07.this, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                        PackageManager.PERMISSION_GRANTED) {
                    callback.invoke(origin, true, false);
                } else {
                    pendingGeoCallback = callback;
                    pendingGeoOrigin = origin;

                    // A rationale dialog comes first when the system reports that a rationale
                    // should be shown. OK requests the permissions, while Cancel or dismissing the
                    // dialog denies the prompt.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1610162987_2aa7b6de07.this, Manifest.permission.ACCESS_FINE_LOCATION)
                            || ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1610162987_2aa7b6de07.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {

                        String message = getString(R.string.location_permission_request);
                        DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case Dialog.BUTTON_NEGATIVE:
                                        pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
                                        break;
                                    case Dialog.BUTTON_POSITIVE:
                                        ActivityCompat.requestPermissions(Custompage_1610162987_2aa7b6de07.this, locationPermissions, 1);
                                        break;
                                }
                            }
                        };
                        DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
                            }
                        };

                        new AlertDialog.Builder(Custompage_1610162987_2aa7b6de07.this)
                                .setMessage(message)
                                .setPositiveButton(android.R.string.ok, clickListener)
                                .setNegativeButton(android.R.string.cancel, clickListener)
                                .setOnCancelListener(cancelListener)
                                .create().show();

                    } else {
                        // No need to display dialog - request permission
                        ActivityCompat.requestPermissions(Custompage_1610162987_2aa7b6de07.this, locationPermissions, 1);
                    }
                }
            } else {
                // With geolocation off, every prompt is denied and the denial is not retained.
                callback.invoke(origin, false, false);
            }
        }
    }
}
