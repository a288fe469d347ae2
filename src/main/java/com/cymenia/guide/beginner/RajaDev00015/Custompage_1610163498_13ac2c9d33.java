package com.cymenia.guide.beginner.RajaDev00015;

import android.Manifest;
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
import android.widget.LinearLayout;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Custompage_1610163498_13ac2c9d33 extends AndromoActivity {

    int themeId = -1;
    WebView webView;
    MenuItem refreshItem;

    private static AndromoActivity.ParentChecker activityHelper = new AndromoActivity.ParentChecker();

    @Override
    protected boolean isParentReachable() {
        return activityHelper.isReachable(this, "material");
    }

    @Override
    public String[] getParentClassNamesArray() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Custompage_1610163498_13ac2c9d33_activity_title);
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        return "Custom Page";
    }

    @Override
    protected boolean isDetailActivity() {
        return false;
    }

    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    // region Activity lifecycle

    @Override
    protected void setContentView() {
        setContentView(R.layout.webview_main);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // -1 means no theme id has been read yet.
        if (themeId == -1) {
            themeId = AppConfig.getThemeId(this);
        }

        // Initialize toolbar.
        setToolbarTitle(R.string.Custompage_1610163498_13ac2c9d33_activity_title);

        // CookieSyncManager.getInstance throws unless createInstance was called first. onResume,
        // onPause and onPageFinished all rely on this call.
        CookieSyncManager.createInstance (this);
        webView = findViewById(R.id.webView1);

        webView.setWebChromeClient(new CustomWebChromeClient());
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new CustomWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);

        // javascript local storage
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);

        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptFileSchemeCookies(true);

        // Mixed-content mode and third-party cookie settings exist only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        // Pinch zoom, overview mode and wide viewport all follow zoomEnabled. The on-screen zoom
        // buttons stay hidden either way.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        // A download is handed to an app that can view the URL with its MIME type. If no app can,
        // the URL opens in a browser.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), mimetype);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ignore) {
                    IntentUtils.openUrl(webView.getContext(), url);
                }
            }
        });

        // If there has been a page navigation, go to the navigated page instead of reloading the
        // activity process's default.
        String navigationPage = "";

        Intent intent = getIntent();
        if (intent != null) {
            navigationPage = intent.getStringExtra("com.cymenia.guide.beginner.RajaDev00015.NAVIGATION_PAGE");
        }

        // Navigation page overrides any other content settings for reloaded activities.
        // To use this feature, the page must exist in the assets directory.
        if (navigationPage != null && !navigationPage.equals("")) {
            // Precedence is: navigation page, then restored WebView state, then the configured
            // content URL.
            String pagePath = "file:///android_asset/Custompage_1610163498_13ac2c9d33".concat(navigationPage);
            webView.loadUrl(pagePath);
        } else  if (savedInstanceState != null) {
            // Restore the state of the webview if it still exists.
            webView.restoreState(savedInstanceState);
        } else {
            // Load content from the config
            webView.loadUrl(getString(R.string.Custompage_1610163498_13ac2c9d33_webview_content));
        }

        final LinearLayout contentAdLayout = findViewById(R.id.contentAdLayout);
        AdLoader.loadAd(this, contentAdLayout, AdConfig.AdUnitIds.CONTENT);
    }

    @Override
    public void onDelayedAdLoad() {
        super.onDelayedAdLoad();
        final LinearLayout contentAdLayout = findViewById(R.id.contentAdLayout);
        AdLoader.loadAd(this, contentAdLayout, AdConfig.AdUnitIds.CONTENT);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // webView is null here if the render process was lost.
        if (webView != null) {
            webView.saveState(outState);
        }
    }

    /**
     * Processes the response to a runtime permission requested by the WebView.
     *
     * @param requestCode The request code passed during the request. This must match expected.
     * @param permissions The permissions that were granted or denied.
     * @param grantResults The grant status for each requested permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        // Request code 1 is the one passed to requestPermissions by the geolocation prompt below.
        // A different code, or a result with no pending WebView prompt, is left to the superclass.
        if (requestCode != 1 || geoCallback == null || geoOrigin == null) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // Location is granted only when every entry is PERMISSION_GRANTED. An empty grantResults,
        // as when the request is interrupted, leaves allowed false and the page is denied.
        boolean allowed = false;
        if (grantResults.length > 0) {
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    // The first denied entry answers the page with false at once. The pending
                    // callback and origin are cleared so the same prompt is never answered twice.
                    geoCallback.invoke(geoOrigin, allowed, false);
                    geoCallback = null;
                    geoOrigin = null;
                    return;
                }
            }
            allowed = true;
        }

        geoCallback.invoke(geoOrigin, allowed, false);
        // Clearing these makes a later result with code 1 and no new prompt fall through to the
        // superclass at the top of this method.
        geoCallback = null;
        geoOrigin = null;
    }

    /**
     * Indicates that a page load is starting by enabling the 'loading'
     * progress indicator in the action bar.
     */
    protected final void startRefreshIndicator() {
        if (refreshItem != null) {
            android.support.v4.view.MenuItemCompat.expandActionView(refreshItem);
        }
    }

    /**
     * Back key pressed.
     *
     * We want the back button to navigate backwards through our WebView history.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);

        refreshItem = menu.findItem(R.id.refresh);
        // The menu may be built after a page load has started. The loading flag lets the indicator
        // start late in that case.
        if (loading) {
            startRefreshIndicator();
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.refresh) {
            if (webView != null) {
                // currentUrl is never about:blank, so after the retry dialog has blanked the page,
                // refresh reloads the failed URL. reload is used only before any page has started.
                if (currentUrl != null) {
                    webView.loadUrl(currentUrl);
                } else {
                    webView.reload();
                }
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // WebView.onPause is called by name through reflection. If the method is missing, the call
        // is skipped silently.
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
        resumed = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This mirrors onPause, resuming the WebView and cookie sync.
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        resumed = true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        return;
    }

    //endregion

    /**
     * Shows a retry dialog when a page fails to load and routes URLs with special schemes
     * to native apps.
     */
    final class CustomWebViewClient extends WebViewClient {
        /**
         * This is the last URL routed or opened. An about:blank navigation replays it.
         */
        String lastUrl = "";

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // Release the WebView once its render process is gone.
            if (webView != null) {
                // The WebView cannot be used once its renderer is gone, so the field is nulled.
                // The null checks in onSaveInstanceState, the refresh item and invokeWebViewMethod
                // depend on that.
                webView.destroy();
                webView = null;
            }

            // Returning true reports the crash as handled, so the app process is kept alive
            // instead of being killed with the renderer.
            return true;
        }

        private void showRetryDialog(final WebView view, String url) {
            // Only an error for the URL last started as a page shows the dialog. Errors for other
            // URLs, such as sub-resources or an earlier page that was navigated away from, are
            // dropped.
            if (currentUrl == null || !currentUrl.equals(url)) {
                // A different url was recently navigated to. We no longer care about this one.
                return;
            }

            // Stop trying to reach the requested URL, destroy the error page, or any other history
            // we may have navigated through
            view.loadUrl("about:blank");

            // The retry dialog should not be displayed after the application is no longer visible.
            if (resumed && !isFinishing()) {
                android.support.v7.app.AlertDialog.Builder builder =
                        new android.support.v7.app.AlertDialog.Builder(Custompage_1610163498_13ac2c9d33.this);
                builder.setTitle("No Internet connection");
                builder.setMessage("Please check your connection and try again.");
                builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // User chose to retry current page
                        if (currentUrl != null) {
                            view.loadUrl(currentUrl);
                        }
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        }

        @Override
        public void onPageStarted(WebView view,
                                  String url,
                                  Bitmap favicon) {

            // Save the current URL in case we need to retry navigation.
            if (!url.equals("about:blank")) {
                currentUrl = url;
            }

            loading = true;
            startRefreshIndicator();
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            // Clear the 'loading' progress indicator.
            loading = false;
            if (refreshItem != null) {
                android.support.v4.view.MenuItemCompat.collapseActionView(refreshItem);
            }

            // Persist cookies
            CookieSyncManager.getInstance().sync();

            // Clear navigation history if we navigate away from it
            if (url.equals("about:blank")) {
                // This drops the failed page from the history, so Back does not return to it.
                view.clearHistory();
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {
        }

        // This is only deprecated in SDK >= 23 but we need to keep it for previous versions.
        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            // This is the pre-API 23 error callback. It takes the same path as the newer overload.
            showRetryDialog(view, failingUrl);
        }

        @Override
        @TargetApi(Build.VERSION_CODES.N)
        public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError error) {
            showRetryDialog(view, req.getUrl().toString());
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        /**
         * Indicates whether a url's handling is deferred to the WebView or to the proper intent.
         *
         * @param view The WebView who called the API
         * @param url The requested url by the WebView
         * @return true if the WebView should not load the url itself
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null or empty URL is swallowed. It is recorded as lastUrl, and the WebView does
            // not load it.
            if (url == null || url.equals("")) {
                lastUrl = url;
                return true;
            }

            return routeUrl(view, Uri.parse(url));
        }

        /**
         * Indicates whether a url's handling is deferred to the WebView or to the proper intent.
         *
         * @param view The WebView who called the API
         * @param request The WebResourceRequest, including the url called the WebView
         * @return true if the WebView should not load the url itself
         */
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return routeUrl(view, request.getUrl());
        }

        /**
         * Routes the WebView navigation, handing URIs with known schemes to native apps.
         *
         * @param view The Webview who called the API
         * @param uri The requested uri by the WebView
         * @return true if the WebView should not load the uri itself
         */
        private boolean routeUrl(WebView view, Uri uri) {

            String scheme = uri.getScheme();
            String url = uri.toString();

            // Handle the app's own URIs by opening its screen.
            if (UriUtils.isAppUri(uri)) {
                if (!IntentUtils.openAppUri(Custompage_1610163498_13ac2c9d33.this, uri)) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url,
                            UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
                }
                lastUrl = uri.toString();
                return true;
            }

            // Call native dialer if a phone number is requested to be loaded on the WebView.
            // Note that this happens whether or not we have handleExternalLinks set true.
            if ("tel".equals(scheme)) {
                Uri phoneUri = IntentFactory.prepareUri(UriUtils.toDialUri(uri), 5432);
                startActionIntent(Intent.ACTION_DIAL, phoneUri,
                        R.string.dialer_not_available);
                return true;
            }

            // Handle sms URLs natively when handleExternalLinks is off.
            if (!handleExternalLinks && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                uri = IntentFactory.prepareUri(uri, 5432);
                launchUriIntent(uri, scheme);
                return true;
            }

            // Handle mail URLs
            if ("mailto".equals(scheme)) {
                uri = IntentFactory.prepareUri(uri, 5418);
                startActionIntent(Intent.ACTION_VIEW, uri,
                        R.string.no_email_clients_configured);
                return true;
            }

            // Handle map URLs
            if ("geo".equals(scheme)) {
                uri = IntentFactory.prepareUri(uri, 5418);
                startActionIntent(Intent.ACTION_VIEW, uri,
                        R.string.no_app_found_to_open_map_location);
                return true;
            }

            // Handle market URLs
            if ("market".equals(scheme)) {
                uri = IntentFactory.prepareUri(uri, 5432);
                startActionIntent(Intent.ACTION_VIEW, uri,
                        R.string.no_app_found_to_open_market_link);
                return true;
            }

            // Handle youtube URLs
            if ("vnd.youtube".equals(scheme)) {
                uri = IntentFactory.prepareUri(uri, 5383);
                startActionIntent(Intent.ACTION_VIEW, uri,
                        R.string.no_app_found_to_open_url);
                return true;
            }

            if (handleExternalLinks) {
                String externalUrl = null;
                Uri externalUri = null;
                try {
                    // Returning false lets the WebView load the URL itself. Any other URL is
                    // opened in an external browser and the WebView stays on its page.
                    if (UriUtils.isWebUri(uri)) {
                        lastUrl = url;
                        return false;
                    }

                    // Any other link is opened outside the WebView.
                    externalUri = IntentFactory.toExternalUri(uri);
                    externalUrl = externalUri.toString();
                    try {
                        IntentUtils.openUrl(view.getContext(), externalUrl);
                    } catch (ActivityNotFoundException ignore) {
                        Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url,
                                Toast.LENGTH_SHORT).show();
                    }
                    lastUrl = externalUrl;
                    return true;
                } catch (Exception ignore) {
                    // Report the failure below.
                }

                // Only an exception reaches here. externalUri is non-null only if toExternalUri
                // succeeded, and that decides which form of the URL the toast shows.
                if (UriUtils.isWebUri(uri)) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url,
                            UriUtils.formatForDisplay(UriUtils.toDisplayString(uri))),
                            Toast.LENGTH_SHORT).show();
                    lastUrl = url;
                } else if (externalUri != null) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url,
                            UriUtils.toDisplayString(externalUri)), Toast.LENGTH_SHORT).show();
                    lastUrl = externalUrl;
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url,
                            UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
                    lastUrl = url;
                }
                return true;
            }

            // The webkit asset root is always loaded in the WebView.
            if ("file:///android_asset/webkit/".equals(url)) {
                return false;
            }

            // about:blank replays lastUrl. A lastUrl with one of the native-app schemes is routed
            // again, and any other URL is loaded into the WebView.
            if ("about:blank".equalsIgnoreCase(url)) {

                // Try to route last URL and load the resulting URI into the WebView itself.
                boolean lastWasCustomScheme = false;
                Uri originalUri = null;

                // Look at the previous URI to see what it requests.
                originalUri = Uri.parse(lastUrl);
                if (originalUri != null) {
                    String originalScheme = originalUri.getScheme();
                    if ("andromo".equals(originalScheme) ||
                            "tel".equals(originalScheme) ||
                            "mailto".equals(originalScheme) ||
                            "geo".equals(originalScheme) ||
                            "market".equals(originalScheme) ||
                            "vnd.youtube".equals(originalScheme) ||
                            "sms".equals(originalScheme) ||
                            "smsto".equals(originalScheme)) {
                        lastWasCustomScheme = true;
                    }
                }

                if (lastWasCustomScheme) {
                    routeUrl(view, originalUri);
                } else {
                    view.loadUrl(lastUrl);
                }

                return true;
            }

            // Lastly, we may choose to load the uri inside the webview
            // regardless of what we've already done.
            lastUrl = url;
            return false;
        }

        /**
         * Call the intent and remember the URI being called.
         * If can't be completed because of missing or invalid stuff there's an error toast.
         *
         * @param action Intent action
         * @param uri    The Uri to be used for the call.
         * @param errorMessageRes The message shown on failure, or 0 for none.
         */
        private boolean startActionIntent(String action, Uri uri, int errorMessageRes) {
            // lastUrl is recorded before the intent starts, so it holds this URI even if no app
            // handles it and an about:blank navigation follows.
            lastUrl = uri.toString();
            try {
                Intent intent = new Intent(action, uri);
                startActivity(intent);
                return true;
            } catch (Exception e) {
                // 0 means the failure is silent and no toast is shown.
                if (errorMessageRes != 0) {
                    Toast.makeText(getApplicationContext(), errorMessageRes, Toast.LENGTH_SHORT).
                            show();
                }
            }

            return false;
        }

        /**
         * Call the specified Uri through an intent.
         *
         * @param uri    The target Uri.
         * @param scheme The scheme of the Uri.
         */
        private boolean launchUriIntent(Uri uri, String scheme) {
            // lastUrl is recorded before launching, for the same about:blank replay as in
            // startActionIntent.
            lastUrl = uri.toString();
            try {
                Intent intent = IntentUtils.createIntent(uri, scheme);
                startActivity(intent);
                return true;
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url,
                        Toast.LENGTH_SHORT).show();
            }

            return false;
        }
    }

    final class CustomWebChromeClient extends WebChromeClient {
        /**
         * Raises the database quota to twice the estimated size.
         */
        @Override
        public void onExceededDatabaseQuota(String url,
                                            String databaseIdentifier,
                                            long currentQuota,
                                            long estimatedSize,
                                            long totalUsedQuota,
                                            WebStorage.QuotaUpdater quotaUpdater) {

            // The quota is set to twice the page's estimate. For example, an estimate of 5 MB
            // becomes 10 MB.
            quotaUpdater.updateQuota(estimatedSize * 2);
        }

        /**
         * Grants geolocation to the page once the location permissions are held,
         * asking for them first if needed.
         */
        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin,
                                                       final GeolocationPermissions.Callback
                                                               callback) {

            if (geolocationEnabled) {

                // Check to see if we've already allowed for this application
                int permissionGrantedFineAccess = android.support.v4.content.ContextCompat.checkSelfPermission(Custompage_1610163498_13ac2c9d33.this, Manifest.permission.ACCESS_FINE_LOCATION);
                int permissionGrantedCoarseAccess = android.support.v4.content.ContextCompat.checkSelfPermission(Custompage_1610163498_13ac2c9d33.this, Manifest.permission.ACCESS_COARSE_LOCATION);
                // The page is granted without asking only when both fine and coarse location are
                // already held. This matches the two entries in LOCATION_PERMISSIONS.
                if (permissionGrantedFineAccess == PackageManager.PERMISSION_GRANTED &&
                        permissionGrantedCoarseAccess == PackageManager.PERMISSION_GRANTED) {
                    // The last argument false means WebView does not retain the decision, so the
                    // page is asked again on its next request.
                    callback.invoke(origin, true, false);
                    return;
                }

                // These are kept so onRequestPermissionsResult can answer this prompt after the
                // system dialog. A second prompt arriving before then replaces the first.
                geoCallback = callback;
                geoOrigin = origin;

                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        Custompage_1610163498_13ac2c9d33.this,
                        Manifest.permission.ACCESS_FINE_LOCATION) ||
                        ActivityCompat.shouldShowRequestPermissionRationale(
                                Custompage_1610163498_13ac2c9d33.this,
                                Manifest.permission.ACCESS_COARSE_LOCATION)) {

                    String message = getString(R.string.location_permission_request);
                    final DialogInterface.OnClickListener listener =
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    switch (which) {
                                        case DialogInterface.BUTTON_POSITIVE:
                                            ActivityCompat.requestPermissions(
                                                    Custompage_1610163498_13ac2c9d33.this,
                                                    LOCATION_PERMISSIONS,
                                                    1);
                                            break;

                                        case DialogInterface.BUTTON_NEGATIVE:
                                            // Declining the rationale dialog answers the page with
                                            // false.
                                            geoCallback.invoke(geoOrigin, false, false);
                                            break;
                                    }
                                }
                            };
                    DialogInterface.OnCancelListener cancelListener =
                            new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    // Dismissing the rationale dialog without a choice also
                                    // answers the page with false.
                                    geoCallback.invoke(geoOrigin, false, false);
                                }
                            };

                    // The rationale is shown first only when the system says one is due for either
                    // permission. Otherwise the permissions are requested directly.
                    new android.support.v7.app.AlertDialog.Builder(Custompage_1610163498_13ac2c9d33.this)
                            .setMessage(message)
                            .setPositiveButton(android.R.string.ok, listener)
                            .setNegativeButton(android.R.string.cancel, listener)
                            .setOnCancelListener(cancelListener)
                            .create()
                            .show();
                } else {
                    ActivityCompat.requestPermissions(Custompage_1610163498_13ac2c9d33.this, LOCATION_PERMISSIONS,
                            1);
                }
            } else {
                // With geolocation disabled, every page request is refused without prompting.
                callback.invoke(origin, false, false);
            }
        }
    }

    /**
     * Invokes the named no-argument WebView method through reflection.
     *
     * @param name The WebView method name.
     */
    private void invokeWebViewMethod(String name) {
        if (webView != null) {
            try {
                // Only public no-argument methods are looked up. Any failure, including one thrown
                // inside the method, is ignored.
                Method method = WebView.class.getMethod(name);
                method.invoke(this.webView);
            } catch (NoSuchMethodException | IllegalAccessException ignore) {
                // Safe to ignore: the method is missing or not accessible.
            } catch (InvocationTargetException e) {
                // Failures inside the WebView method are ignored.
            }
        }
    }

    private boolean resumed;
    /**
     * This is the URL of the last page started, never about:blank. The retry dialog and the
     * refresh item use it.
     */
    private String currentUrl;
    private boolean handleExternalLinks = true;
    private boolean loading = false;
    private boolean geolocationEnabled = false;
    private boolean zoomEnabled = true;

    private int pendingRequestCode = -1;

    /**
     * These are the two permissions requested with code 1 and checked before granting location to
     * a page.
     */
    private static String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    private GeolocationPermissions.Callback geoCallback = null;
    private String geoOrigin = null;
}
