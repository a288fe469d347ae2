/*
 * Shows one in-app web page in a WebView under a toolbar. At creation it loads an asset page named
 * by a launch-intent extra, or else the WebView state saved in the bundle, or else a default URL
 * from a string resource. Two inner clients feed WebView events back into the activity. The chrome
 * client grants storage quota and handles geolocation prompts through runtime permissions. The
 * view client sorts each navigation by URI scheme into an in-view load or an external intent,
 * tracks the current URL and offers a retry dialog on load errors. Shared fields link these
 * callbacks to the menu, lifecycle and permission-result handlers.
 */
package com.cymenia.guide.beginner.RajaDev00015;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.Menu;
import android.view.MenuItem;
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

public class Custompage_1605310985_351169be00 extends AndromoActivity {
    /**
     * Both permissions are requested together with request code 1. onRequestPermissionsResult
     * treats location as granted only when every returned entry is granted.
     */
    private static final String[] locationPermissions = new String[]{ "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION" };

    /**
     * -1 means unset. onCreate fills it from AppConfig only in that case, so a value set earlier
     * is kept.
     */
    int themeId = -1;

    /**
     * The last non-blank URL whose load started. Refresh and retry reload it, and error handling
     * ignores any other URL. It is null until the first page starts.
     */
    private String currentUrl;
    /**
     * It is never reassigned in this class, so handleUrlOverride never takes the sms branch. The
     * asset and about:blank handling in its final else branch is reached only when this is false.
     */
    private boolean handleExternalLinks = true;
    /**
     * onPageStarted sets it and onPageFinished clears it. If the options menu is built mid-load,
     * onCreateOptionsMenu uses it to show progress at once.
     */
    private boolean loading = false;
    /**
     * It is false and never reassigned here. So onCreate never turns on WebView geolocation, and
     * every prompt is answered with a denial.
     */
    private boolean geolocationEnabled = false;
    /**
     * One flag drives built-in zoom, zoom support, overview mode and wide viewport together.
     */
    private boolean zoomEnabled = true;
    /**
     * Together with pendingGeoOrigin, it holds a geolocation request while a rationale dialog or
     * permission request is open. onRequestPermissionsResult answers and clears both.
     */
    private GeolocationPermissions.Callback pendingGeoCallback = null;
    private String pendingGeoOrigin = null;
    /**
     * True only between onResume and onPause. showConnectionError shows its dialog only while this
     * is true.
     */
    private boolean resumed;

    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }
    
    @Override
    protected boolean isDetailActivity() {
        return false;
    }

    @Override
    protected boolean isToolbarEnabled() { return true; }

    @Override
    public String[] getParentClassNamesArray() {
        // Reads the names from a string array resource, so the list can change without code
        // changes.
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected boolean isParentReachable() {
        // Delegates to the static checker declared below. It is created at class load, so it
        // already exists when any instance calls this.
        return reachabilityChecker.isReachable(this, "material");
    }

    private static AndromoActivity.ParentChecker reachabilityChecker = new AndromoActivity.ParentChecker();

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Custompage_1605310985_351169be00_activity_title);
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        return "Custom Page";
    }

    WebView webView;
    MenuItem refreshItem;

    @Override
    protected void setContentView() {
        // onCreate looks up webView1 and contentAdLayout, so this layout must provide both ids.
        setContentView(R.layout.webview_main);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (themeId == -1) {
            themeId = AppConfig.getThemeId(this);
        }
        setToolbarTitle(R.string.Custompage_1605310985_351169be00_activity_title);

        // setting up the cookie manager for the webview
        android.webkit.CookieSyncManager.createInstance(this);

        webView = findViewById(R.id.webView1);
        // Both clients are attached before any loadUrl call, so the first navigation already goes
        // through them.
        webView.setWebChromeClient(new PageChromeClient());
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new PageWebViewClient());
        // force webview to enable javascript and open popup windows
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Puts web databases under the app's own databases directory, built from the package name.
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        android.webkit.CookieManager.getInstance().setAcceptCookie(true);
        android.webkit.CookieManager.getInstance().setAcceptFileSchemeCookies(true);
        // API 21 and above only: allow mixed content in compatibility mode and accept third-party
        // cookies for this view.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            android.webkit.CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        // Turns the plugin state on for SDK levels above 7.
        if (android.os.Build.VERSION.SDK_INT > 7) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        // Built-in zoom stays on while the on-screen buttons are hidden, which leaves pinch zoom
        // only.
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        // Downloads go to another app as an ACTION_VIEW intent with the URL and MIME type. If no
        // activity accepts that pair, IntentUtils.openUrl is tried with the bare URL.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, 
                    String contentDisposition, String mimetype, 
                    long contentLength) {
                Intent intent =new Intent(android.content.Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), mimetype);
                try {
                    startActivity(intent);
                } catch (android.content.ActivityNotFoundException ex) {
                    IntentUtils.openUrl(webView.getContext(), url);
                }
            }
        });

        boolean loadDefaultContent = true;

        String navigationPage = "";
        Intent activityLaunchingIntent = getIntent();

        if (activityLaunchingIntent != null) {
            navigationPage = activityLaunchingIntent.getStringExtra("com.cymenia.guide.beginner.RajaDev00015.NAVIGATION_PAGE");
        }

        // An empty extra counts as absent. A non-empty extra wins even when saved state exists, so
        // the restored history is not applied then.
        if (navigationPage != null && !navigationPage.equals("")) {
            String urlToLoad = "file:///android_asset/Custompage_1605310985_351169be00" + navigationPage;
            webView.loadUrl(urlToLoad);
            loadDefaultContent = false;
        } else if (savedInstanceState != null) {
            // Restores history and the current page from onSaveInstanceState, so nothing else is
            // loaded.
            webView.restoreState(savedInstanceState);
            loadDefaultContent = false;
        }

        if (loadDefaultContent) {
            webView.loadUrl(getString(R.string.Custompage_1605310985_351169be00_webview_content));
        }
        // The same ad load runs again in onDelayedAdLoad.
        AdLoader.loadAd(this, findViewById(R.id.contentAdLayout),
                AdConfig.AdUnitIds.CONTENT);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // webView is null after onDestroy or after onRenderProcessGone drops it.
        if (webView != null) {
            webView.saveState(outState);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean locationGranted = false;
        // Only request code 1 with a pending callback and origin is handled here. Other results go
        // to the base class.
        if (requestCode == 1 && pendingGeoCallback != null && pendingGeoOrigin != null) {
            // granted only if every requested permission was granted
            if (grantResults.length > 0) {
                locationGranted = true;
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        locationGranted = false;
                        break;
                    }
                }
            }
            // The third argument (retain) is false, so the WebView does not remember the answer
            // and prompts again next time.
            pendingGeoCallback.invoke(pendingGeoOrigin, locationGranted, false);
            // Clearing both means a later result with code 1 falls through to the base class.
            pendingGeoCallback = null;
            pendingGeoOrigin = null;
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retval = true;
        int itemId = item.getItemId();

        // After an error, the page is about:blank but currentUrl still holds the failed URL.
        // Loading currentUrl therefore retries that page, where reload() would only reload the
        // blank page.
        if (itemId == R.id.refresh) {
            if (webView != null) {
                if (currentUrl != null) {
                    webView.loadUrl(currentUrl);
                } else {
                    webView.reload();
                }
            }
        } else {
            retval = super.onOptionsItemSelected(item);
        }

        return retval;
    }

    /**
     * Expands the refresh action view as a progress indicator. It does nothing until
     * onCreateOptionsMenu has set refreshItem.
     */
    protected final void showRefreshProgress() {
        if (refreshItem != null) {
            android.support.v4.view.MenuItemCompat.expandActionView(refreshItem);
        }
    }

    final class PageChromeClient extends WebChromeClient {
        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier, 
                long currentQuota, long estimatedSize, 
                long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater)
        {
            // grant twice the estimated database size
            quotaUpdater.updateQuota(estimatedSize * 2);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            if (geolocationEnabled) {
                // If either location permission is missing, both are requested.
                if (android.support.v4.content.ContextCompat.checkSelfPermission(Custompage_1605310985_351169be00.this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED || android.support.v4.content.ContextCompat.checkSelfPermission(Custompage_1605310985_351169be00.this, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                    // The answer arrives later in onRequestPermissionsResult or a dialog listener,
                    // so the callback and origin are stored.
                    pendingGeoCallback = callback;
                    pendingGeoOrigin = origin;
                    // When a rationale is due, a dialog appears first. OK requests the
                    // permissions. Cancel or dismissing it denies through the stored callback.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1605310985_351169be00.this, "android.permission.ACCESS_FINE_LOCATION") || ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1605310985_351169be00.this, "android.permission.ACCESS_COARSE_LOCATION")) {
                        String message = getString(R.string.location_permission_request);
                        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
                                        break;
                                    case DialogInterface.BUTTON_POSITIVE:
                                        ActivityCompat.requestPermissions(Custompage_1605310985_351169be00.this, locationPermissions, 1);
                                    default:
                                        break;
                                }
                            }
                        };
                        DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
                            public void onCancel(DialogInterface dialog) {
                                pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
                            }
                        };
                        new android.support.v7.app.AlertDialog.Builder(Custompage_1605310985_351169be00.this).setMessage(message).setPositiveButton(android.R.string.ok, listener).setNegativeButton(android.R.string.cancel, listener).setOnCancelListener(cancelListener).create().show();
                    } else {
                        ActivityCompat.requestPermissions(Custompage_1605310985_351169be00.this, locationPermissions, 1);
                    }
                } else {
                    // Both permissions are already held, so access is allowed at once, again
                    // without retaining the decision.
                    callback.invoke(origin, true, false);
                }
            } else {
                // Geolocation is off for this page, so every origin is denied.
                callback.invoke(origin, false, false);
            }
        }
    }

    final class PageWebViewClient extends WebViewClient {
        /**
         * The last URL this client handled or blocked. It starts empty, and an about:blank
         * navigation replays it.
         */
        String lastNavigatedUrl = "";
        
        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // Destroys the dead view and nulls the field. The null checks in refresh, back key,
            // save state, pause/resume and onDestroy rely on this. Returning true tells the system
            // the app handled the loss and should not be killed.
            if (webView != null) {
                webView.destroy();
                webView = null;
            }
            return true;
        }

        private void showConnectionError(final WebView wv, final String url) {
            // only react to errors for the page currently being shown
            if (currentUrl != null && currentUrl.equals(url)) {
                // Replaces the error page. onPageStarted skips about:blank, so currentUrl keeps
                // the failed URL for Retry and refresh.
                wv.loadUrl("about:blank");
                // The dialog is skipped while paused or finishing. The page is still blanked in
                // that case.
                if (resumed == true && !isFinishing()) {
                    android.support.v7.app.AlertDialog.Builder dialogBuilder = new android.support.v7.app.AlertDialog.Builder(Custompage_1605310985_351169be00.this);
                    dialogBuilder.setTitle("No Internet connection");
                    dialogBuilder.setMessage("Please check your connection and try again.");
                    dialogBuilder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // reload the page
                            if (currentUrl != null) {
                                // Reads currentUrl when the button is clicked, not when the dialog
                                // was built.
                                wv.loadUrl(currentUrl);
                            }
                        }
                    });
                    dialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    dialogBuilder.create().show();
                }
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // about:blank is excluded so blanking a failed page does not overwrite the URL to
            // retry.
            if (!url.equals("about:blank")) {
                currentUrl = url;
            }
            loading = true;
            // Progress shows only if the menu already exists. Otherwise onCreateOptionsMenu shows
            // it using loading.
            showRefreshProgress();
        }

        /**
         * Check the requested URL and load the appropriate action (usually opening the URL in a
         * new browser activity) if necessary.
         * @return true if the URL was opened in another activity and the original one should not
         *         load the URL. False if the original activity should load the URL.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null or empty URL is blocked and recorded as the last navigation.
            if (url == null || url.equals("")) {
                lastNavigatedUrl = url;
                return true;
            } else {
                return handleUrlOverride(view, Uri.parse(url));
            }
        }

        @TargetApi(24)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // API 24 and above: takes the Uri straight from the request. Both overloads share
            // handleUrlOverride.
            return handleUrlOverride(view, request.getUrl());
        }

        private boolean handleUrlOverride(WebView view, Uri uri) {
            String scheme = uri.getScheme();
            String urlString = uri.toString();

            if (UriUtils.isAppUri(uri)) {
                if (IntentUtils.openAppUri(Custompage_1605310985_351169be00.this, uri) == false) {
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)),
                            Toast.LENGTH_SHORT).show();
                }
                // Recorded even when opening failed, so an about:blank replay tries it again.
                lastNavigatedUrl = uri.toString();
                return true;
            } else if ("tel".equals(scheme)) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                launchActivityForAction("android.intent.action.DIAL", IntentFactory.prepareUri(UriUtils.toDialUri(uri), 5432), R.string.dialer_not_available);
                return true;
            } else if (!handleExternalLinks && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                // must be one of the two sms links
                openUriWithIntent(IntentFactory.prepareUri(uri, 5432), scheme);
                return true;
            } else if ("mailto".equals(scheme)) {
                launchActivityForAction("android.intent.action.VIEW", IntentFactory.prepareUri(uri, 5418), R.string.no_email_clients_configured);
                return true;
            } else if ("geo".equals(scheme)) {
                launchActivityForAction("android.intent.action.VIEW", IntentFactory.prepareUri(uri, 5418), R.string.no_app_found_to_open_map_location);
                return true;
            } else if ("market".equals(scheme)) {
                launchActivityForAction("android.intent.action.VIEW", IntentFactory.prepareUri(uri, 5432), R.string.no_app_found_to_open_market_link);
                return true;
            } else if ("vnd.youtube".equals(scheme)) {
                launchActivityForAction("android.intent.action.VIEW", IntentFactory.prepareUri(uri, 5383), R.string.no_app_found_to_open_url);
                return true;
            } else if (handleExternalLinks) {
                Uri extUrl = null;
                try {
                    if (UriUtils.isWebUri(uri)) {
                        // let the web view load this one itself
                        lastNavigatedUrl = urlString;
                        return false;
                    } else {
                        // A non-web URI is converted and handed to another app. A missing handler
                        // gives a toast inside. Any other exception goes to the outer catch.
                        extUrl = IntentFactory.toExternalUri(uri);
                        String extUrlString = extUrl.toString();
                        try {
                            IntentUtils.openUrl(view.getContext(), extUrlString);
                        } catch (android.content.ActivityNotFoundException ex) {
                            Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                        }
                        lastNavigatedUrl = extUrlString;
                        return true;
                    }
                } catch (Exception ex) {
                    // Chooses the toast text: the web URI, the converted URI if conversion got
                    // that far, or the raw URI.
                    if (UriUtils.isWebUri(uri)) {
                        Toast.makeText(getApplicationContext(),
                                getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.toDisplayString(uri))),
                                Toast.LENGTH_SHORT).show();
                        lastNavigatedUrl = urlString;
                    } else {
                        if (extUrl != null) {
                            Toast.makeText(getApplicationContext(),
                                    getString(R.string.failed_to_open_url, UriUtils.toDisplayString(extUrl)),
                                    Toast.LENGTH_SHORT).show();
                            lastNavigatedUrl = extUrl.toString();
                        } else {
                            Toast.makeText(getApplicationContext(),
                                    getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)),
                                    Toast.LENGTH_SHORT).show();
                            lastNavigatedUrl = urlString;
                        }
                    }
                }
                // Every failure path still blocks the in-view load.
                return true;
            } else {
                // Reached only when external links are not handled. The webkit asset directory URL
                // loads in the view.
                if ("file:///android_asset/webkit/".equals(urlString)) {
                    return false;
                } else if ("about:blank".equalsIgnoreCase(urlString)) {
                    // replay the last navigated URL, handling it here if it uses one of the special schemes
                    Uri originalUrl = Uri.parse(lastNavigatedUrl);
                    boolean handleOriginalUrl = false;
                    if (originalUrl != null) {
                        String originalScheme = originalUrl.getScheme();
                        if ("andromo".equals(originalScheme) || "tel".equals(originalScheme) ||
                                "mailto".equals(originalScheme) || "geo".equals(originalScheme) ||
                                "market".equals(originalScheme) || "vnd.youtube".equals(originalScheme) ||
                                "sms".equals(originalScheme) || "smsto".equals(originalScheme)) {
                            handleOriginalUrl = true;
                        }
                    }

                    if (handleOriginalUrl) {
                        handleUrlOverride(view, originalUrl);
                    } else {
                        view.loadUrl(lastNavigatedUrl);
                    }
                    return true;
                } else {
                    // Any other URL is recorded and loaded in the view.
                    lastNavigatedUrl = urlString;
                    return false;
                }
            }
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            loading = false;
            if (refreshItem != null) {
                // Undoes the expansion done by showRefreshProgress.
                android.support.v4.view.MenuItemCompat.collapseActionView(refreshItem);
            }
            // tell the cookie manager to flush its in-memory cookie cache to the persistent
            // storage
            android.webkit.CookieSyncManager.getInstance().sync();
            // Clears all back history on the placeholder page, so the back key cannot step back to
            // the blank page or the pages before the error.
            if (url.equals("about:blank")) {
                view.clearHistory();
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Defers to the default, which returns null, so every request loads normally.
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Both error callbacks pass the failing URL to showConnectionError, which acts only
            // when it matches currentUrl.
            showConnectionError(view, failingUrl);
        }

        @TargetApi(24)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            showConnectionError(view, request.getUrl().toString());
        }

        /**
         * Records the URI before trying, so a failed launch can still be replayed. Returns true
         * only when startActivity does not throw. A msgId of 0 suppresses the toast. Callers here
         * ignore the result.
         */
        private boolean launchActivityForAction(String action, Uri uri, int msgId) {
            lastNavigatedUrl = uri.toString();
            boolean retval = false;
            try {
                Intent intent = new Intent(action, uri);
                startActivity(intent);
                retval = true;
            } catch (Exception ex) {
                if (msgId != 0) {
                    Toast.makeText(getApplicationContext(), msgId, Toast.LENGTH_SHORT).show();
                }
            }
            return retval;
        }

        /**
         * scheme is passed through to IntentUtils.createIntent. Callers pass the URI scheme here.
         */
        private boolean openUriWithIntent(Uri uri, String scheme) {
            // Like launchActivityForAction, but the intent comes from IntentUtils.createIntent,
            // and any failure shows the generic no-app toast.
            lastNavigatedUrl = uri.toString();
            boolean retval = false;
            try {
                Intent intent = IntentUtils.createIntent(uri, scheme);
                startActivity(intent);
                retval = true;
            } catch (Exception ex) {
                // not able to open that URL
                Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
            }

            return retval;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.webview_options_menu, menu);
        // The menu can be created after a load has started. Capturing the item here and checking
        // loading shows progress for that load at once.
        refreshItem = menu.findItem(R.id.refresh);
        if (loading) {
            showRefreshProgress();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Back first steps through WebView history. The activity handles it only when there is no
        // history or the view is gone.
        if ((keyCode == android.view.KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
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

    @SuppressWarnings("deprecation")
    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume below. CookieSyncManager syncing is stopped here and restarted
        // there.
        callWebViewMethod("onPause");
        android.webkit.CookieSyncManager.getInstance().stopSync();
        // While paused, load errors still blank the page but show no dialog.
        resumed = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroyed after the base class so the base teardown runs first. The field is nulled so
        // later callbacks skip the view.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onResume() {
        super.onResume();
        // The WebView is resumed before cookie syncing restarts, and resumed is set last so error
        // dialogs can appear again.
        callWebViewMethod("onResume");
        android.webkit.CookieSyncManager.getInstance().startSync();
        resumed = true;
    }

    @SuppressWarnings("unchecked")
    private void callWebViewMethod(String methodName) {
        if (webView != null) {
            try {
                // getMethod finds a public no-argument method by name. Lookup and invocation
                // errors are swallowed, so on a WebView without the method the call does nothing.
                java.lang.reflect.Method method = android.webkit.WebView.class.getMethod(methodName);
                method.invoke(webView);
            } catch (NoSuchMethodException ex) {
            } catch (IllegalAccessException ex) {
            } catch (InvocationTargetException ex) {
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDelayedAdLoad() {
        super.onDelayedAdLoad();

        // Repeats the ad load from onCreate into the same container.
        AdLoader.loadAd(this, findViewById(R.id.contentAdLayout),
                AdConfig.AdUnitIds.CONTENT);
    }
}
