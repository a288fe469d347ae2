/*
 * Shows one app page inside a WebView. onCreate configures the view, picks a start URL from an
 * intent extra, saved state or a string resource, and loads a content ad. PageWebViewClient
 * decides for each navigation whether the WebView loads the URL or hands it to another app through
 * an intent, and keeps lastUrl so an about:blank navigation can replay it. currentUrl, set as each
 * page starts loading, is shared by the error dialog, retry and the refresh menu item.
 * PageChromeClient answers page geolocation prompts, holding the callback until
 * onRequestPermissionsResult or a dialog settles it.
 */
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
import android.support.v4.content.ContextCompat;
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
import java.lang.reflect.Method;

/**
 * Activity whose overrides give the base class its layout, title, analytics type and toolbar
 * settings, while the fields below hold the web view state.
 */
public class Custompage_1610162957_80756981e5 extends AndromoActivity {

    /**
     * Set to null after onDestroy or after the render process dies, so every later use checks for
     * null first.
     */
    WebView webView;
    /**
     * -1 means the theme is not resolved yet; onCreate fills it in only while it is still -1.
     */
    int themeId = -1;
    private int savedIndex = -1;
    /**
     * Assigned in onCreateOptionsMenu, so it is null until the menu exists; animateRefresh and
     * onPageFinished check for that.
     */
    MenuItem refreshItem;

    /**
     * These codes go to IntentFactory.prepareUri together with each URI; only
     * PERMISSION_REQUEST_LOCATION is matched in onRequestPermissionsResult.
     */
    private final static int CONTACT_PICK_REQUEST = 5432;
    private final static int OTHER_APPS_PICK_REQUEST = 5418;
    private final static int YOUTUBE_APP_REQUEST = 5383;
    private final static int PERMISSION_REQUEST_LOCATION = 1;

    /**
     * URL of the last page that began loading, other than about:blank; the refresh item and the
     * Retry button reload it.
     */
    private String currentUrl;
    /**
     * True from onPageStarted until onPageFinished, so a menu built during a load can start the
     * refresh animation at once.
     */
    private boolean loading = false;
    /**
     * True between onResume and onPause; the load error dialog is shown only while it is true.
     */
    private boolean resumed;
    /**
     * With this false, onCreate leaves WebView geolocation off and every page geolocation prompt
     * is denied at once.
     */
    private boolean geolocationEnabled = false;
    /**
     * One switch for five zoom and viewport settings in onCreate.
     */
    private boolean zoomEnabled = true;
    private static String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * A geolocation request still waiting for an answer, kept while the system permission dialog
     * or the rationale dialog is open.
     */
    private GeolocationPermissions.Callback geoCallback = null;
    private String geoOrigin = null;

    private final static ParentChecker parentChecker = new ParentChecker();

    @Override
    protected boolean isParentReachable() {
        return parentChecker.isReachable(this, "material");
    }

    @Override
    public String[] getParentClassNamesArray() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Custompage_1610162957_80756981e5_activity_title);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.webview_main);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A themeId that is already set is kept; only the -1 default is replaced from AppConfig.
        if (themeId == -1) {
            themeId = AppConfig.getThemeId(this);
        }

        setToolbarTitle(R.string.Custompage_1610162957_80756981e5_activity_title);

        // Creates the sync manager instance that onPause, onResume and onPageFinished later fetch
        // with getInstance.
        CookieSyncManager.createInstance(Custompage_1610162957_80756981e5.this);

        webView = findViewById(R.id.webView1);

        webView.setWebChromeClient(new PageChromeClient());

        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }

        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Web SQL databases go in the app's private databases folder, with the path built from the
        // package name.
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptFileSchemeCookies(true);

        // From API 21, compatibility mode lets secure pages load some plain-HTTP content.
        // Third-party cookies are off by default there, so they are turned on for this view.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        if (Build.VERSION.SDK_INT > 7) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        // Built-in controls enable pinch zoom, and setDisplayZoomControls(false) hides the
        // on-screen zoom buttons.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        // A download is handed to any app that can view the URL with its MIME type. If none
        // exists, IntentUtils.openUrl is tried with the URL alone.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String url, String userAgent, String contentDisposition, final String mimetype, long contentLength) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), mimetype);

                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ignore) {
                    IntentUtils.openUrl(webView.getContext(), url);
                }
            }
        });

        // getStringExtra can return null, so both null and the empty default are checked below.
        String navigationPage = "";
        final Intent passedIntent = getIntent();
        if (passedIntent != null) {
            navigationPage = passedIntent.getStringExtra("com.cymenia.guide.beginner.RajaDev00015.NAVIGATION_PAGE");
        }
        if (navigationPage != null && !navigationPage.equals("")) {
            String url = "file:///android_asset/Custompage_1610162957_80756981e5" + navigationPage;
            webView.loadUrl(url);
        } else {
            if (savedInstanceState != null) {
                // Saved state comes from onSaveInstanceState and restores history and page after
                // the activity is recreated.
                webView.restoreState(savedInstanceState);
            } else {
                webView.loadUrl(getString(R.string.Custompage_1610162957_80756981e5_webview_content));
            }
        }
        // Content page ad
        AdLoader.loadAd(this, findViewById(R.id.contentAdLayout), AdConfig.AdUnitIds.CONTENT);
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected boolean isDetailActivity() {
        return false;
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        return "Custom Page";
    }

    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Skipped when the view was already destroyed after a render process crash.
        if (webView != null) {
            webView.saveState(outState);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only a pending geolocation request is answered here; any other result, or one with no
        // stored callback, goes to the base class.
        if (requestCode == PERMISSION_REQUEST_LOCATION && geoCallback != null && geoOrigin != null) {
            boolean success = false;
            // An empty result array, as when the request is interrupted, counts as denial, and so
            // does one denied entry. For example, {GRANTED, DENIED} gives false.
            if (grantResults.length > 0) {
                success = true;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        success = false;
                        break;
                    }
                }
            }
            // The last argument false means the page's answer is not retained, so the page may
            // prompt again. Clearing the fields afterwards stops a later result from reaching the
            // same callback.
            geoCallback.invoke(geoOrigin, success, false);
            geoCallback = null;
            geoOrigin = null;
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * Chrome client for storage quota and geolocation prompts.
     */
    final class PageChromeClient extends WebChromeClient {
        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // The new quota is twice the estimated size. For example, an estimate of 5 MB gives 10
            // MB.
            quotaUpdater.updateQuota(estimatedSize * 2);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {

            if (!geolocationEnabled) {
                callback.invoke(origin, false, false);
                return;
            }

            // Location is granted at once only when both fine and coarse permissions are already
            // held.
            final int locationGrantLevel = ContextCompat.checkSelfPermission(Custompage_1610162957_80756981e5.this, Manifest.permission.ACCESS_FINE_LOCATION);
            final int coarseLocationGrantLevel = ContextCompat.checkSelfPermission(Custompage_1610162957_80756981e5.this, Manifest.permission.ACCESS_COARSE_LOCATION);
            if (locationGrantLevel == PackageManager.PERMISSION_GRANTED && coarseLocationGrantLevel == PackageManager.PERMISSION_GRANTED) {
                callback.invoke(origin, true, false);
                return;
            }

            // Stored before asking, because the answer arrives later in onRequestPermissionsResult
            // or in the dialog listeners.
            geoCallback = callback;
            geoOrigin = origin;

            // When the system says no rationale is needed for either permission, the request goes
            // out directly. Otherwise an explanation dialog asks first, and OK starts the same
            // request.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1610162957_80756981e5.this, Manifest.permission.ACCESS_FINE_LOCATION)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1610162957_80756981e5.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                ActivityCompat.requestPermissions(Custompage_1610162957_80756981e5.this,
                        locationPermissions,
                        PERMISSION_REQUEST_LOCATION);
            } else {
                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                ActivityCompat.requestPermissions(Custompage_1610162957_80756981e5.this,
                                        locationPermissions,
                                        PERMISSION_REQUEST_LOCATION);
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                // Cancel, and dismissing the dialog in onCancel, both deny the
                                // page.
                                geoCallback.invoke(geoOrigin, false, false);
                                break;
                        }
                    }
                };
                DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        geoCallback.invoke(geoOrigin, false, false);
                    }
                };

                AlertDialog.Builder builder = new AlertDialog.Builder(Custompage_1610162957_80756981e5.this);
                builder.setMessage(getString(R.string.location_permission_request)).
                        setPositiveButton(android.R.string.ok, dialogClickListener).
                        setNegativeButton(android.R.string.cancel, dialogClickListener).
                        setOnCancelListener(cancelListener).create().show();

            }
        }
    }

    /**
     * While this is true, the externalHandling branch in handleUrl catches every URL that no
     * earlier branch took. The sms branch and the branches after it run only when this is false.
     */
    private boolean externalHandling = true;

    final class PageWebViewClient extends WebViewClient {
        /**
         * Last URL that handleUrl processed or opened; the about:blank branch replays it.
         */
        String lastUrl = "";

        @Override
        public boolean onRenderProcessGone(final WebView view, RenderProcessGoneDetail detail) {
            // Destroys and drops the view after its renderer dies. Returning true tells WebView
            // the app handled the crash, so the app process is not killed.
            if (webView != null) {
                webView.destroy();
                webView = null;
            }
            return true;
        }

        /**
         * Acts only when the failing URL is the current main page, so errors in sub-resources are
         * ignored.
         */
        private void handleLoadError(final WebView view, final String failUrl) {
            if (currentUrl != null && currentUrl.equals(failUrl)) {
                // Blank page hides the error page. onPageStarted does not store about:blank, so
                // currentUrl keeps the failed URL for Retry.
                view.loadUrl("about:blank");
                // No dialog is built for an activity that is paused or finishing.
                if (resumed && !isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Custompage_1610162957_80756981e5.this);
                    builder.setTitle("No Internet connection");
                    builder.setMessage("Please check your connection and try again.");
                    builder.setPositiveButton("Retry", new AlertDialog.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dlg, int what) {
                            if (currentUrl != null) {
                                view.loadUrl(currentUrl);
                            }
                        }
                    });
                    builder.setNegativeButton("Cancel", new AlertDialog.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dlg, int what) {
                            dlg.dismiss();
                        }
                    });
                    builder.create().show();
                }
            }
        }

        @Override
        public void onReceivedError(final WebView view, final int errorCode, final String description, final String failUrl) {
            // Both error callbacks, the string-based one and the request-based one, go through
            // handleLoadError.
            handleLoadError(view, failUrl);
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error) {
            handleLoadError(view, request.getUrl().toString());
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String urlString) {
            // Returning true cancels the navigation, so an empty or null URL loads nothing.
            if (urlString == null || urlString.equals("")) {
                lastUrl = urlString;
                return true; // nothing to load
            } else {
                return handleUrl(view, Uri.parse(urlString));
            }
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
            return handleUrl(view, request.getUrl());
        }

        /**
         * Returns true only if an activity started. A resource id of 0 means failure shows no
         * toast. The handleUrl callers ignore the result and always return true.
         */
        private boolean startIntentWithFallback(String action, Uri uri, int errorToastResId) {
            lastUrl = uri.toString();
            try {
                Intent intent = new Intent(action, uri);
                startActivity(intent);
                return true;
            } catch (Exception ignore) {
                if (errorToastResId != 0) {
                    Toast.makeText(getApplicationContext(), errorToastResId, Toast.LENGTH_SHORT).show();
                }
            }
            return false;
        }

        /**
         * Builds the intent through IntentUtils.createIntent with the scheme; any failure shows
         * the no-app toast and returns false.
         */
        private boolean startIntentFromUri(Uri uri, String scheme) {
            lastUrl = uri.toString();
            try {
                Intent intent = IntentUtils.createIntent(uri, scheme);
                startActivity(intent);
                return true;
            } catch (Exception ignore) {
                Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
            }
            return false;
        }

        /**
         * Returning true keeps the WebView from loading the URI, and returning false lets it load.
         * The checks run in order, so app URIs and special schemes are handled before the general
         * external branch.
         */
        private boolean handleUrl(WebView view, Uri uri) {
            final String scheme = uri.getScheme();
            final String stringUrl = uri.toString();
            if (UriUtils.isAppUri(uri)) {
                // try to open an app
                if (!IntentUtils.openAppUri(Custompage_1610162957_80756981e5.this, uri)) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
                }
                lastUrl = uri.toString();
                return true;
            } else if ("tel".equals(scheme)) {
                // The tel URI is turned into a dial URI and opened with ACTION_DIAL, which shows
                // the dialer without placing the call.
                startIntentWithFallback(Intent.ACTION_DIAL, IntentFactory.prepareUri(UriUtils.toDialUri(uri), CONTACT_PICK_REQUEST), R.string.dialer_not_available);
                return true;
            } else if (!externalHandling && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                startIntentFromUri(IntentFactory.prepareUri(uri, CONTACT_PICK_REQUEST), scheme);
                return true;
            } else if ("mailto".equals(scheme)) {
                startIntentWithFallback(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, OTHER_APPS_PICK_REQUEST), R.string.no_email_clients_configured);
                return true;
            } else if ("geo".equals(scheme)) {
                startIntentWithFallback(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, OTHER_APPS_PICK_REQUEST), R.string.no_app_found_to_open_map_location);
                return true;
            } else if ("market".equals(scheme)) {
                startIntentWithFallback(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, CONTACT_PICK_REQUEST), R.string.no_app_found_to_open_market_link);
                return true;
            } else if ("vnd.youtube".equals(scheme)) {
                startIntentWithFallback(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, YOUTUBE_APP_REQUEST), R.string.no_app_found_to_open_url);
                return true;
            } else if (externalHandling) {
                String normalizedUrl = null;
                Uri normalizedUri = null;
                try {
                    // Web URIs stay in the WebView. Any other URI is normalized by
                    // IntentFactory.toExternalUri and opened outside the app.
                    if (UriUtils.isWebUri(uri)) {
                        // web pages stay in the WebView
                        lastUrl = stringUrl;
                        return false;
                    }
                    normalizedUri = IntentFactory.toExternalUri(uri);
                    normalizedUrl = normalizedUri.toString();
                    try {
                        IntentUtils.openUrl(view.getContext(), normalizedUrl);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                    }
                    lastUrl = normalizedUrl;
                    return true;
                } catch (Exception e) {
                    // fall through to the error toast below
                }

                // After an exception, the toast shows the best URL available: the original for
                // web URLs, the normalized one if normalizing succeeded, otherwise the raw
                // URI.
                if (UriUtils.isWebUri(uri)) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url,
                            UriUtils.formatForDisplay(UriUtils.toDisplayString(uri))), Toast.LENGTH_SHORT).show();
                    lastUrl = stringUrl;
                } else if (normalizedUri != null) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url,
                            UriUtils.toDisplayString(normalizedUri)), Toast.LENGTH_SHORT).show();
                    lastUrl = normalizedUrl;
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
                    lastUrl = stringUrl;
                }

                return true;
            } else if ("file:///android_asset/webkit/".equals(stringUrl)) {
                return false;
            } else if ("about:blank".equalsIgnoreCase(stringUrl)) {
                // about:blank replays lastUrl. A special scheme is run through handleUrl again,
                // and anything else is reloaded. For example, a lastUrl of "mailto:x" opens the
                // mail app again instead of showing a blank page.
                uri = Uri.parse(lastUrl);
                if (uri != null) {
                    final String lastProcessedScheme = uri.getScheme();
                    if ("andromo".equals(lastProcessedScheme) || "tel".equals(lastProcessedScheme) || "mailto".equals(lastProcessedScheme)
                            || "geo".equals(lastProcessedScheme) || "market".equals(lastProcessedScheme) || "vnd.youtube".equals(lastProcessedScheme)
                            || "sms".equals(lastProcessedScheme) || "smsto".equals(lastProcessedScheme)) {
                        handleUrl(view, uri);
                        return true;
                    }
                }
                view.loadUrl(lastUrl);
                return true;
            } else {
                lastUrl = stringUrl;
                return false;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (!url.equals("about:blank")) { // keep about:blank from replacing the URL used for retry
                currentUrl = url;
            }
            // Marks the load as running and expands the refresh action view if the menu exists.
            loading = true;
            animateRefresh();
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            loading = false;
            if (refreshItem != null) {
                android.support.v4.view.MenuItemCompat.collapseActionView(refreshItem);
            }
            // Writes cookies through CookieSyncManager after each completed page.
            CookieSyncManager.getInstance().sync();

            // After the blank error page loads, history is cleared so Back does not return to it.
            if (url.equals("about:blank")) {
                view.clearHistory();
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {
        }
    }

    /**
     * Expands the refresh item's action view while a page loads; onPageFinished collapses it
     * again.
     */
    protected final void animateRefresh() {
        if (refreshItem != null) {
            android.support.v4.view.MenuItemCompat.expandActionView(refreshItem);
        }
    }

    /**
     * This method is called when Activity should respond to key events. We use it to override BACK key behaviour.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back first steps back through the WebView history and leaves the activity only when
        // there is no page to go back to.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
                break;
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

    // ======================================================================
    // Option menu
    // ======================================================================
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
        // Kept so page callbacks can animate the item. If a load is already running when the menu
        // is built, the animation starts at once.
        refreshItem = menu.findItem(R.id.refresh);

        if (loading) {
            animateRefresh();
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.refresh:
                if (webView != null) {
                    // Loading currentUrl instead of calling reload means refresh after an error
                    // retries the failed page, not about:blank.
                    if (currentUrl != null) {
                        webView.loadUrl(currentUrl);
                    } else {
                        webView.reload();
                    }
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * This method is called when Activity is about to lose focus
     */
    @Override
    public void onPause() {
        super.onPause();
        // WebView.onPause is called by name through reflection, and failures are ignored. Cookie
        // syncing stops, and resumed turns false so no error dialog appears while the activity is
        // in the background.
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
        resumed = false;
    }

    /**
     * This method is called before Activity finishes
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls super first, then destroys the view and drops it, so later null checks skip it.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Mirrors onPause: the WebView resumes, cookie syncing restarts, and error dialogs are
        // allowed again.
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
        // Loads the content ad into the same layout slot as onCreate.
        AdLoader.loadAd(this, findViewById(R.id.contentAdLayout), AdConfig.AdUnitIds.CONTENT);
    }

    /**
     * Looks up a public no-argument WebView method by name and calls it. A missing method, blocked
     * access or an exception thrown inside it is ignored, as is a null view.
     */
    private void invokeWebViewMethod(String name) {
        if (webView != null) {
            try {
                final Method m = WebView.class.getMethod(name);
                m.invoke(webView);
            } catch (NoSuchMethodException ignore) {
            } catch (IllegalAccessException ignore) {
            } catch (InvocationTargetException ignore) {
            }
        }
    }
}
