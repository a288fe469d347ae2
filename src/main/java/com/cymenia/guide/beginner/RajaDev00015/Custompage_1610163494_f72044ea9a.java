/*
 * Hosts one in-app web page in a WebView and decides, link by link, whether the page loads inside
 * the view or is handed to another app. onCreate configures the view and picks what it shows
 * first: a deep-link asset path, saved state, or the default content string. PageViewClient tracks
 * the current URL and loading state that the refresh menu item and the retry dialog read.
 * ChromeViewClient and onRequestPermissionsResult share geoCallback and geoOrigin, so a location
 * prompt from a page is answered only after the runtime permission request returns. Lifecycle
 * methods pause, resume, sync cookies for and destroy the WebView, and each checks first that it
 * still exists.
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
import android.support.v4.view.MenuItemCompat;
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
 * Activity that shows one configured page in a WebView, with a refresh menu item, a retry dialog
 * on load errors and location permission prompts for pages.
 */
public class Custompage_1610163494_f72044ea9a extends AndromoActivity {
    WebView webView;

    /**
     * -1 means the theme has not been chosen yet; onCreate reads it from AppConfig only in that
     * case.
     */
    int themeId = -1;
    MenuItem refreshItem;

    /**
     * Fixed flags that steer the clients below: handleIntents picks which branch of handleUrl
     * runs, loadingPage remembers a load in progress for a menu created later, and zoomEnabled
     * feeds five zoom and viewport settings at once.
     */
    private int pendingCode = -1;
    private boolean handleIntents = true;
    private boolean loadingPage = false;
    private boolean geolocationEnabled = false;
    private boolean zoomEnabled = true;

    /**
     * Last URL whose load started, never about:blank; refresh and retry reload it, and
     * showRetryDialog uses it to ignore errors from other requests.
     */
    private String currentUrl;
    /**
     * True only between onResume and onPause, so the retry dialog is never shown while the
     * activity is in the background.
     */
    private boolean resumed;

    private static ParentChecker helper = new ParentChecker();

    /**
     * The two location permissions requested together with request code 1, the code
     * onRequestPermissionsResult matches on.
     */
    private static String locationPermissions[] = { "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION" };

    @Override protected boolean isToolbarEnabled() { return true; }

    @Override protected boolean isParentReachable() { return helper.isReachable(this, "material");
    }

    @Override public String[] getParentClassNamesArray() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override protected String getActivityTitleForAnalytics() { return getString(R.string.Custompage_1610163494_f72044ea9a_activity_title); }

    @Override protected String getActivityTypeForAnalytics() { return "Custom Page"; }

    @Override protected boolean getHandleCustomWindowColor() { return false; }

    @Override protected boolean isDetailActivity() {
        return false;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.webview_main);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (themeId == -1) themeId = AppConfig.getThemeId(this);

        setToolbarTitle(R.string.Custompage_1610163494_f72044ea9a_activity_title);


        // The CookieSyncManager instance must exist before getInstance() is called in onResume,
        // onPause and onPageFinished.
        CookieSyncManager.createInstance(this);

        webView = findViewById(R.id.webView1);
        webView.setWebChromeClient(new ChromeViewClient());
        // Page geolocation is switched on only when the flag allows it; otherwise ChromeViewClient
        // also denies every prompt.
        if (geolocationEnabled) webView.getSettings().setGeolocationEnabled(true);
        webView.setWebViewClient(new PageViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptFileSchemeCookies(true);
        // Mixed-content mode and third-party cookies exist only from API 21, so older devices skip
        // both calls.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        if (Build.VERSION.SDK_INT > 7) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        // With zoomEnabled true, pinch zoom works without on-screen buttons and wide pages open
        // zoomed out to fit the screen.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        // Downloads are not saved by the WebView; the URL and MIME type go to whatever app views
        // them, falling back to IntentUtils.openUrl when no app matches that type.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), mimetype);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    IntentUtils.openUrl(webView.getContext(), url);
                }
            }
        });

        // Check for deep linked navigation
        String navTarget = "";
        // A non-empty NAVIGATION_PAGE extra overrides both saved state and the default page.
        Intent intent = getIntent();
        if (intent != null) {
            navTarget = intent.getStringExtra("com.cymenia.guide.beginner.RajaDev00015.NAVIGATION_PAGE");
        }
        // Null and empty extras are treated alike. concat adds no separator, so an extra of
        // "/help.html" loads the asset folder path followed by "/help.html".
        if (navTarget == null || navTarget.equals("")) {
            if (savedInstanceState != null) {
                // restoreState brings back the saved back/forward list and current page, so a
                // recreated activity does not jump back to the start page.
                webView.restoreState(savedInstanceState);
            } else {
                webView.loadUrl(getString(R.string.Custompage_1610163494_f72044ea9a_webview_content));
            }
        } else {
            navTarget = "file:///android_asset/Custompage_1610163494_f72044ea9a".concat(navTarget);
            webView.loadUrl(navTarget);
        }

        // The content ad is requested on every creation; onDelayedAdLoad repeats the same call.
        AdLoader.loadAd(this, findViewById(R.id.contentAdLayout), AdConfig.AdUnitIds.CONTENT);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // webView is null after onDestroy or a render crash, so saving state is skipped then.
        if (webView != null) webView.saveState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 with a pending location prompt is handled here; any other result
        // goes to the superclass.
        boolean allGranted = true;
        if (requestCode == 1 && geoCallback != null && geoOrigin != null) {
            // An empty result array is treated as a denial, and one denied entry is enough to
            // deny. Example: results {GRANTED, DENIED} give false.
            if (grantResults.length > 0) {
                for (int i : grantResults) {
                    if (i != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false;
                    }
                }
            } else {
                allGranted = false;
            }
            geoCallback.invoke(geoOrigin, allGranted, false);
            // The pending prompt is cleared once answered, so a later result cannot answer it a
            // second time.
            geoCallback = null;
            geoOrigin = null;
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    // UI
    protected final void showRefreshItem() {
        // Expands the refresh item's action view while a page loads; onPageFinished collapses it
        // again.
        if (refreshItem != null) MenuItemCompat.expandActionView(refreshItem);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Override default back handling of browser app
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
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

        // The menu can be built after a load has already started, so loadingPage is checked here
        // to show the loading state.
        refreshItem = menu.findItem(R.id.refresh);
        if (loadingPage) showRefreshItem();

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Refresh prefers currentUrl because after an error the view holds about:blank, which
        // reload() would just load again.
        if (id == R.id.refresh) {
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

        // WebView.onPause and onResume are called by name through reflection; if the method is
        // missing or throws, the call does nothing.
        invokeWebViewMethod("onPause");

        // Cookie syncing stops here and restarts in onResume, in step with the resumed flag.
        CookieSyncManager.getInstance().stopSync();
        resumed = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // After destroy the field is nulled, and every other method checks for null before
            // using the view.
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
        AdLoader.loadAd(this, findViewById(R.id.contentAdLayout), AdConfig.AdUnitIds.CONTENT);
    }

    // Helpers
    private void invokeWebViewMethod(String methodName) {
        if (webView != null) {
            Method method;
            try {
                method = WebView.class.getMethod(methodName);
            } catch (NoSuchMethodException methodError) {
                return;
            }
            try {
                method.invoke(webView);
            } catch (IllegalAccessException e) {
                // Ignore
            } catch (InvocationTargetException invocationError) {
                return;
            }
        }
    }

    /**
     * State for the one location prompt waiting on the runtime permission request.
     * ChromeViewClient sets it and onRequestPermissionsResult answers and clears it.
     */
    private GeolocationPermissions.Callback geoCallback = null;
    private String geoOrigin = null;

    /**
     * Tracks each load for the refresh item and retry dialog, and sends each navigation either
     * into the WebView or to another app.
     */
    final class PageViewClient extends WebViewClient {
        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // Returning true tells the system the app has dealt with the lost renderer, so the
            // process is not killed. The dead view is destroyed and nulled so later lifecycle
            // calls skip it.
            if (webView != null) {
                webView.destroy();
                webView = null;
            }
            return true;
        }

        private void showRetryDialog(final WebView view, final String url) {
            // Ignore errors for obsolete requests
            if (currentUrl != null && currentUrl.equals(url)) {
                // The blank page replaces the error page; onPageStarted does not record it, so
                // currentUrl still points at the failed page for Retry.
                view.loadUrl("about:blank");

                // Only show the dialog while the activity is in the foreground
                if (resumed && !isFinishing()) {
                    // Retry reloads currentUrl at click time. Cancel only closes the dialog and
                    // leaves the blank page.
                    AlertDialog.Builder builder = new AlertDialog.Builder(Custompage_1610163494_f72044ea9a.this);
                    builder.setTitle("No Internet connection");
                    builder.setMessage("Please check your connection and try again.");
                    builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int btnIndex) {
                            if (currentUrl != null) {
                                view.loadUrl(currentUrl);
                            }
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int btnIndex) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        }

        @Override
        public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
            // The about:blank placeholder is not recorded, so refresh and retry keep their target.
            if (!url.equals("about:blank")) {
                currentUrl = url;
            }
            loadingPage = true;
            // The loading indicator shows for the main page and any later navigation, and stays
            // until onPageFinished.
            showRefreshItem();
        }

        @Override
        public void onPageFinished(final WebView view, final String url) {
            loadingPage = false;
            if (refreshItem != null) MenuItemCompat.collapseActionView(refreshItem);
            // Pushes cookies set by the finished page to storage.
            CookieSyncManager.getInstance().sync();
            // Once the error placeholder finishes loading, the whole back list is cleared, so Back
            // cannot return to the blank page.
            if (url.equals("about:blank")) {
                view.clearHistory();
            }
        }

        /**
         * The older error callback and the API 23 request-based one both go to showRetryDialog
         * with the failing URL.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            showRetryDialog(view, failingUrl);
        }

        @Override
        @TargetApi(Build.VERSION_CODES.N)
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            showRetryDialog(view, request.getUrl().toString());
        }

        @Override
        public void onLoadResource(WebView view, String url) {

        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null or empty URL is consumed without loading anything, and it is recorded as
            // lastUrl.
            if (url == null || url.equals("")) {
                // Do nothing
                lastUrl = url;
                return true;
            } else {
                // Both overloads send the navigation to handleUrl; a true result stops the WebView
                // from loading it.
                return handleUrl(view, Uri.parse(url));
            }
        }

        @Override
        @TargetApi(Build.VERSION_CODES.N)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleUrl(view, request.getUrl());
        }

        /**
         * Last URL this client handled or passed to another app. The about:blank branch of
         * handleUrl replays it.
         */
        String lastUrl = "";

        /**
         * Starts an external activity for one URI. Any exception shows errorStringRes as a toast,
         * or nothing when it is 0. Callers ignore the returned flag and always consume the URL.
         */
        private boolean startExternalIntent(String action, Uri uri, int errorStringRes) {
            lastUrl = uri.toString();
            try {
                Intent intent = new Intent(action, uri);
                startActivity(intent);
                return true;
            } catch (Exception e) {
                if (errorStringRes != 0) {
                    Toast.makeText(getApplicationContext(), errorStringRes, Toast.LENGTH_SHORT).show();
                }
            }
            return false;
        }

        /**
         * Builds the intent through IntentUtils.createIntent for the scheme; any failure shows the
         * generic "no app found" toast.
         */
        private boolean startIntentFromUri(Uri uri, String scheme) {
            lastUrl = uri.toString();
            try {
                Intent intent = IntentUtils.createIntent(uri, scheme);
                startActivity(intent);
                return true;
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
            }
            return false;
        }

        /**
         * Returns true when the URL is consumed by this method and false to let the WebView load
         * it. The checks run in a fixed order: app URIs, tel, sms/smsto (only when handleIntents
         * is false), mailto, geo, market and vnd.youtube, then either the handleIntents branch or
         * the fallback branch.
         */
        private boolean handleUrl(WebView view, Uri uri) {
            String scheme = uri.getScheme();
            String urlString = uri.toString();

            // App URIs are always consumed, even when opening fails; failure only shows a toast
            // with the URI in display form.
            if (UriUtils.isAppUri(uri)) {
                if (!IntentUtils.openAppUri(Custompage_1610163494_f72044ea9a.this, uri)) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
                }
                lastUrl = uri.toString();
                return true;
            } else if ("tel".equals(scheme)) {
                // Dialer app
                startExternalIntent(Intent.ACTION_DIAL, IntentFactory.prepareUri(UriUtils.toDialUri(uri), 5432), R.string.dialer_not_available);
                return true;
            } else if (!handleIntents && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                // SMS app
                startIntentFromUri(IntentFactory.prepareUri(uri, 5432), scheme);
                return true;
            } else if ("mailto".equals(scheme)) {
                // Email app
                startExternalIntent(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5418), R.string.no_email_clients_configured);
                return true;
            } else if ("geo".equals(scheme)) {
                // Map app
                startExternalIntent(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5418), R.string.no_app_found_to_open_map_location);
                return true;
            } else if ("market".equals(scheme)) {
                // Marketplace app
                startExternalIntent(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5432), R.string.no_app_found_to_open_market_link);
                return true;
            } else if ("vnd.youtube".equals(scheme)) {
                // YouTube app
                startExternalIntent(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5383), R.string.no_app_found_to_open_url);
                return true;
            } else if (handleIntents) {
                String externalUrl = null;
                Uri externalUri = null;
                try {
                    // Let the WebView load it
                    if (UriUtils.isWebUri(uri)) {
                        lastUrl = urlString;
                        return false;
                    }

                    // Try to open in a native app first
                    externalUri = IntentFactory.toExternalUri(uri);
                    externalUrl = externalUri.toString();
                    try {
                        IntentUtils.openUrl(view.getContext(), externalUrl);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                    }
                    // After an external open, lastUrl holds the converted URI, not the link as the
                    // page gave it.
                    lastUrl = externalUrl;
                    return true;
                } catch (Exception parseError) {
                    // Do nothing
                }

                // Reaching this point means the external open threw. externalUri is non-null only
                // if resolving succeeded, so the toast shows the furthest-resolved form of the URI.
                if (UriUtils.isWebUri(uri)) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.toDisplayString(uri))), Toast.LENGTH_SHORT).show();
                    lastUrl = urlString;
                } else if (externalUri != null) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(externalUri)), Toast.LENGTH_SHORT).show();
                    lastUrl = externalUrl;
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
                    lastUrl = urlString;
                }
                return true;
            } else {
                // The WebView's own asset page under webkit/ is allowed to load in the view.
                if ("file:///android_asset/webkit/".equals(urlString)) {
                    return false;
                }

                // A blank load in this branch is taken as a request to return to the last handled
                // URL. If that URL has one of the listed external schemes, handleUrl runs it
                // again; otherwise the view loads it. Example: lastUrl "geo:0,0" starts the map
                // app again, while an http lastUrl reloads that page in the view.
                if ("about:blank".equalsIgnoreCase(urlString)) {
                    Uri lastUri = Uri.parse(lastUrl);
                    boolean handleAgain = false;
                    if (lastUri != null) {
                        String lastScheme = lastUri.getScheme();
                        handleAgain = "andromo".equals(lastScheme) || "tel".equals(lastScheme) || "mailto".equals(lastScheme) || "geo".equals(lastScheme) || "market".equals(lastScheme) || "vnd.youtube".equals(lastScheme) || "sms".equals(lastScheme) || "smsto".equals(lastScheme);
                    }
                    if (handleAgain) {
                        handleUrl(view, lastUri);
                    } else {
                        view.loadUrl(lastUrl);
                    }
                    return true;
                } else {
                    // Any other URL is recorded and left for the WebView to load.
                    lastUrl = urlString;
                    return false;
                }
            }
        }
    }

    /**
     * Answers storage-quota and location requests coming from pages.
     */
    final class ChromeViewClient extends WebChromeClient {
        @Override
        public void onExceededDatabaseQuota(String url,
                                            String databaseIdentifier, long currentQuota,
                                            long estimatedSize, long totalUsedQuota,
                                            WebStorage.QuotaUpdater quotaUpdater) {
            // Grants twice the size the page asks for. Example: an estimate of 5 MB raises the
            // quota to 10 MB.
            quotaUpdater.updateQuota(estimatedSize * 2);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            // A location prompt is answered at once when geolocation is off or both permissions
            // are already granted; otherwise the answer waits for the user and is stored in
            // geoCallback and geoOrigin.
            if (geolocationEnabled) {
                if (ContextCompat.checkSelfPermission(Custompage_1610163494_f72044ea9a.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(Custompage_1610163494_f72044ea9a.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // Permission already granted
                    callback.invoke(origin, true, false);
                    return;
                }
                // Stored before any dialog or request, because onRequestPermissionsResult and the
                // dialog listeners read these fields later.
                geoCallback = callback;
                geoOrigin = origin;
                // Check for rationale
                if (ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1610163494_f72044ea9a.this, Manifest.permission.ACCESS_FINE_LOCATION) ||
                        ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1610163494_f72044ea9a.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    // Show rationale
                    String requestText = getString(R.string.location_permission_request);
                    DialogInterface.OnClickListener dialogListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    // Request permission
                                    ActivityCompat.requestPermissions(Custompage_1610163494_f72044ea9a.this, locationPermissions, 1);
                                    break;
                                case DialogInterface.BUTTON_NEUTRAL:
                                    // Do nothing
                                    break;
                                case DialogInterface.BUTTON_NEGATIVE:
                                    // Deny permission
                                    geoCallback.invoke(geoOrigin, false, false);
                                    break;
                            }

                        }
                    };
                    DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            // Deny permission
                            geoCallback.invoke(geoOrigin, false, false);
                        }
                    };
                    AlertDialog.Builder builder = new AlertDialog.Builder(Custompage_1610163494_f72044ea9a.this);
                    builder.setMessage(requestText)
                            .setPositiveButton(android.R.string.ok, dialogListener)
                            .setNegativeButton(android.R.string.cancel, dialogListener)
                            .setOnCancelListener(cancelListener)
                            .create()
                            .show();
                } else {
                    // With no explanation needed, the request starts directly and its answer
                    // arrives in onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(Custompage_1610163494_f72044ea9a.this, locationPermissions, 1);
                }
            } else {
                // Not enabled
                callback.invoke(origin, false, false);
            }
        }

    }
}
