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

/**
 * Activity that shows one custom page in a WebView; back, refresh, downloads, external URL schemes
 * and location prompts are handled here.
 */
public class Custompage_1605307618_48a1dcb6f2 extends AndromoActivity {
    /**
     * -1 means the theme id has not been loaded yet, so onCreate loads it at most once per instance.
     */
    int themeId = -1;

    WebView webView;

    private boolean loading = false;

    /**
     * Whether URLs not handled by a known scheme are converted to intent URIs and opened outside the web view.
     */
    private boolean useInternalHandler = true;

    /**
     * Whether zoom controls, overview mode and wide viewport are enabled.
     */
    private boolean zoomEnabled = true;

    /**
     * Set in onResume and cleared in onPause; the retry dialog is only shown while this is true.
     */
    private boolean resumed;


    MenuItem refreshItem;

    /**
     * The current URL being displayed.
     */
    private String currentUrl;

    /**
     * Used to hold the origin string if we need to ask the user for permission to use location.
     */
    private String geoOrigin = null;
    /**
     * Used to hold the callback if we need to ask the user for permission to use location.
     */
    private GeolocationPermissions.Callback geoCallback = null;

    /** Permissions required for using location. */
    private static String[] locationPermissions = {
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"
    };

    private static AndromoActivity.ParentChecker parentChecker = new AndromoActivity.ParentChecker();

    @Override
    protected boolean isParentReachable() {
        return parentChecker.isReachable(this, "material");
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Custompage_1605307618_48a1dcb6f2_activity_title);
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        return "Custom Page";
    }

    @Override
    public String[] getParentClassNamesArray() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    private int unusedIndex = -1;

    @Override
    protected boolean isDetailActivity() {
        return false;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.webview_main);
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Load the theme id if not already set
        if (themeId == -1) {
            themeId = AppConfig.getThemeId(this);
        }

        setToolbarTitle(R.string.Custompage_1605307618_48a1dcb6f2_activity_title);



        // Initialize cookies
        CookieSyncManager.createInstance(this);

        // Find and configure the web view
        webView = findViewById(R.id.webView1);
        webView.setWebChromeClient(new WebChromeHandler());
        // Field initializers run before onCreate, so this flag is already set here although it is
        // declared further down.
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new WebPageClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.setAcceptFileSchemeCookies(true);
        // setMixedContentMode and setAcceptThirdPartyCookies only exist from API 21, so older
        // devices skip both.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        if (Build.VERSION.SDK_INT > 7) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        // Built-in zoom with display controls off gives pinch zoom without on-screen zoom buttons.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        // The file is first offered to any app that views its URL and MIME type; only if none
        // exists does openUrl take over. Only ActivityNotFoundException is caught.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), mimetype);
                try {
                    startActivity(intent);
                } catch (android.content.ActivityNotFoundException e) {
                    IntentUtils.openUrl(webView.getContext(), url);
                }
            }
        });

        // Get navigation page from intent
        String navigationPage = "";
        Intent intent = getIntent();
        if (intent != null) {
            navigationPage = intent.getStringExtra("com.cymenia.guide.beginner.RajaDev00015.NAVIGATION_PAGE");
        }

        // If navigation page is specified, load it from the app's assets
        if ((navigationPage != null) && (!navigationPage.equals(""))
                && isInsideAssetFolder("file:///android_asset/Custompage_1605307618_48a1dcb6f2" + navigationPage)) {
            // Only reached when the normalized path stays under this page's asset folder. An asset
            // page in the intent wins over saved state, so a recreated activity reloads that page
            // instead of restoring its history.
            String url = "file:///android_asset/Custompage_1605307618_48a1dcb6f2" + navigationPage;
            webView.loadUrl(url);
        } else {
            // Reached when no asset page was requested or the path left the asset folder.
            if (savedInstanceState != null) {
                webView.restoreState(savedInstanceState);
            } else {
                String url = getString(R.string.Custompage_1605307618_48a1dcb6f2_webview_content);
                webView.loadUrl(url);
            }
        }

        // Load the content ad
        AdLoader.loadAd(this, findViewById(R.id.contentAdLayout), AdConfig.AdUnitIds.CONTENT);
    }

    /**
     * Resolves "." and ".." before checking the prefix. For example, "/../x" gives
     * "/android_asset/Custompage_1605307618_48a1dcb6f2/../x", which normalizes to
     * "/android_asset/x" and is rejected. A null path also returns false.
     */
    private static boolean isInsideAssetFolder(String url) {
        // Backslashes are rejected outright because File normalization does not treat them as
        // separators.
        if (url.indexOf('\\') >= 0) {
            return false;
        }
        String path = Uri.parse(url).getPath();
        if (path == null) {
            return false;
        }
        String normalized = new java.io.File(path).toURI().normalize().getPath();
        return normalized != null && normalized.startsWith("/android_asset/Custompage_1605307618_48a1dcb6f2");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // webView is null after the render process died, so there is no state to save.
        if (webView != null) {
            webView.saveState(outState);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 matches the requestPermissions calls in WebChromeHandler. Other results,
        // or this code with no pending callback, go to the superclass.
        if ((requestCode == 1) && (geoCallback != null) && (geoOrigin != null)) {
            boolean granted = false;
            // An empty result array, as from an interrupted request, counts as denied. Otherwise
            // every requested permission must be granted.
            if (grantResults.length > 0) {
                granted = true;
                for (int g : grantResults) {
                    if (g != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                        break;
                    }
                }
            }
            geoCallback.invoke(geoOrigin, granted, false);
            // Cleared so a later result with the same code is not delivered to a stale callback.
            geoCallback = null;
            geoOrigin = null;
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Starts browser refresh icon animation.
     */
    protected final void startRefreshAnimation() {
        if (refreshItem != null) {
            android.support.v4.view.MenuItemCompat.expandActionView(refreshItem);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the web view's history first and only leaves the activity when there
        // is none.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // If the back button was pressed and the webview can go back then go back
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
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

        // The menu can be created after onPageStarted has already run, so a load in progress must
        // start the animation here.
        refreshItem = menu.findItem(R.id.refresh);

        // If a load is progress then start the refresh icon spinning
        if (loading) {
            startRefreshAnimation();
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // If refresh button was touched then refresh current URL (if available) or just reload
            case R.id.refresh:
                if (webView != null) {
                    // After a failed load the view shows about:blank, so reload() would reload the
                    // blank page. currentUrl still holds the last real page.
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

    @Override
    public void onPause() {
        // WebView pausing is done by name through invokeWebViewMethod, which ignores lookup and
        // call failures.
        super.onPause();

        // Pause this activity's web view
        invokeWebViewMethod("onPause");

        // Pause the cookie sync thread
        CookieSyncManager.getInstance().stopSync();

        // Set resumed to false so that refresh error dialog is never shown when activity isn't active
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

        // Resume this activity's web view
        invokeWebViewMethod("onResume");

        // Start the cookie sync thread
        CookieSyncManager.getInstance().startSync();

        // Set resumed to true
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

    final class WebPageClient extends WebViewClient {

        String lastUrl = "";

        /**
         * Returning true keeps the app process alive. The dead WebView cannot be reused, so it is
         * destroyed and nulled, and later code checks webView for null.
         */
        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // the webview has crashed; our app will crash if we do not handle it
            if (webView != null) {
                webView.destroy();
                webView=null;
            }

            // returning true means we handled that crash
            return true;
        }

        private void showRetryDialog(final WebView view, String url) {
            // Only a failure of the page being shown triggers the dialog; failed subresources with
            // other URLs are ignored. The error page is replaced by about:blank, which
            // onPageStarted does not record, so currentUrl still names the failed page for Retry.
            if ((currentUrl != null) && (currentUrl.equals(url))) {
                // Request failed and current URL is the failing URL, so show retry dialog

                view.loadUrl("about:blank");

                // The page is blanked even when no dialog can be shown.
                if ((!resumed) || (isFinishing())) {
                    // Activity isn't resumed or is finishing, so don't show retry dialog
                    return;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(Custompage_1605307618_48a1dcb6f2.this);
                builder.setTitle("No Internet connection");
                builder.setMessage("Please check your connection and try again.");
                builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // currentUrl may have changed since the dialog opened; Retry loads
                        // whatever it holds when tapped.
                        if (currentUrl != null) {
                            view.loadUrl(currentUrl);
                        }
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // about:blank is never recorded, so refresh and retry always target the last real
            // page.
            if (!url.equals("about:blank")) {
                currentUrl = url;
            }

            loading = true;

            // Start refresh animation
            startRefreshAnimation();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            loading = false;

            // Stop refresh animation
            if (refreshItem != null) {
                android.support.v4.view.MenuItemCompat.collapseActionView(refreshItem);
            }

            // Ensure cookies are written to storage
            CookieSyncManager.getInstance().sync();
            // Clears the web view's back history once the blank error page has loaded.
            if (url.equals("about:blank")) {
                view.clearHistory();
            }
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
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
        public void onLoadResource(WebView view, String url) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null or empty URL is consumed (true) so the web view does not try to load it.
            if ((url != null) && (!url.equals(""))) {
                return handleUrl(view, Uri.parse(url));
            }
            lastUrl = url;
            return true;
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleUrl(view, request.getUrl());
        }

        /**
         * Launch intent.
         * @param action to be launched
         * @param uri URI to be passed to intent
         * @param errorMessageId ID of string to display if intent launch fails
         * @return true if successful, false otherwise.
         */
        private boolean launchIntent(String action, Uri uri, int errorMessageId) {
            // Recorded before launching so the about:blank branch of handleUrl can dispatch this
            // URI again.
            lastUrl = uri.toString();
            try {
                Intent intent = new Intent(action, uri);
                startActivity(intent);
                return true;
            } catch (Exception e) {
                // An errorMessageId of 0 means failure is silent. Callers ignore the returned
                // value.
                if (errorMessageId != 0) {
                    Toast.makeText(getApplicationContext(), errorMessageId, Toast.LENGTH_SHORT).show();
                }
            }
            return false;
        }

        private boolean launchUriIntent(Uri uri, String scheme) {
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
         * Returns true when the URL was consumed here and false when the web view should load it
         * itself. Checks run in order: special schemes first, then fixed external schemes, then
         * either intent conversion or plain loading.
         */
        private boolean handleUrl(WebView view, Uri uri) {
            // Get the scheme of the URL
            String scheme = uri.getScheme();
            // Every fixed-scheme branch below returns true whether or not the launch succeeded, so
            // these URLs never load in the web view.
            String url = uri.toString();

            // Handle URI if it is one of the app's own links
            if (UriUtils.isAppUri(uri)) {
                // A failed start still consumes the URL and only shows a toast.
                if (!IntentUtils.openAppUri(Custompage_1605307618_48a1dcb6f2.this, uri)) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
                }
                lastUrl = uri.toString();
                return true;
            }

            // Hand common non-HTTP schemes to external apps
            if ("tel".equals(scheme)) {
                launchIntent(Intent.ACTION_DIAL, IntentFactory.prepareUri(UriUtils.toDialUri(uri), 5432), R.string.dialer_not_available);
                return true;
            } else if ((!useInternalHandler) && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                // Only reached while useInternalHandler is false; otherwise sms and smsto fall
                // through to intent conversion below.
                launchUriIntent(IntentFactory.prepareUri(uri, 5432), scheme);
                return true;
            } else if ("mailto".equals(scheme)) {
                launchIntent(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5418), R.string.no_email_clients_configured);
                return true;
            } else if ("geo".equals(scheme)) {
                launchIntent(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5418), R.string.no_app_found_to_open_map_location);
                return true;
            } else if ("market".equals(scheme)) {
                launchIntent(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5432), R.string.no_app_found_to_open_market_link);
                return true;
            } else if ("vnd.youtube".equals(scheme)) {
                launchIntent(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5383), R.string.no_app_found_to_open_url);
                return true;
            }

            // In this branch every URL except a web one is consumed, whether or not it
            // could be opened.
            if (useInternalHandler) {
                // Try to convert all intents
                String intentUriString = null;
                Uri intentUri = null;
                // Any exception from the web-URI test, the conversion or openUrl (other
                // than ActivityNotFoundException) skips to the failure toast below.
                try {
                    // Let the web view load this URL itself
                    if (UriUtils.isWebUri(uri)) {
                        lastUrl = url;
                        return false;
                    }

                    intentUri = IntentFactory.toExternalUri(uri);
                    intentUriString = intentUri.toString();
                    try {
                        // A missing handler is reported here and the URL still counts as handled.
                        IntentUtils.openUrl(view.getContext(), intentUriString);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                    }
                    lastUrl = intentUriString;
                    return true;
                } catch (Exception e) {
                }

                // Display toast indicating that the URL couldn't be handled
                if (UriUtils.isWebUri(uri)) {
                    // The toast names the most specific URI known: the original for web
                    // URIs, the converted intent URI if conversion got that far, otherwise the
                    // original.
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.toDisplayString(uri))), Toast.LENGTH_SHORT).show();
                    lastUrl = url;
                } else if (intentUri != null) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(intentUri)), Toast.LENGTH_SHORT).show();
                    lastUrl = intentUriString;
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
                    lastUrl = url;
                }

                return true;
            } else if ("file:///android_asset/webkit/".equals(url)) {
                // Only reached while useInternalHandler is false, as are the two branches below.
                return false;
            } else if ("about:blank".equalsIgnoreCase(url)) {
                // A blank page after an external scheme re-dispatches that scheme. Otherwise the
                // previous URL is loaded again in the view.
                Uri previousUri = Uri.parse(lastUrl);
                boolean canHandle = false;
                if (previousUri != null) {
                    String previousScheme = previousUri.getScheme();
                    if ("andromo".equals(previousScheme) || "tel".equals(previousScheme) || "mailto".equals(previousScheme) || "geo".equals(previousScheme) ||
                            "market".equals(previousScheme) || "vnd.youtube".equals(previousScheme) || "sms".equals(previousScheme) || "smsto".equals(previousScheme)) {
                        canHandle = true;
                    }
                }
                if (canHandle) {
                    handleUrl(view, previousUri);
                } else {
                    view.loadUrl(lastUrl);
                }
                return true;
            } else {
                lastUrl = url;
                return false;
            }
        }

    }

    /**
     * Looked up by name so that a missing method or a failing call is ignored rather than
     * crashing. Does nothing once webView is null.
     */
    private void invokeWebViewMethod(String methodName) {
        if (webView != null) {
            try {
                java.lang.reflect.Method method = WebView.class.getMethod(methodName);
                method.invoke(webView);
            } catch (NoSuchMethodException e) {

            } catch (IllegalAccessException e) {

            } catch (InvocationTargetException e) {
            }
        }
    }

    /**
     * Geolocation is enabled?
     */
    private boolean geolocationEnabled = false;
    /**
     * Grows web database quota and mediates location requests between web pages and Android
     * runtime permissions.
     */
    final class WebChromeHandler extends WebChromeClient {
        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier,
                                            long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // Each time the quota is exceeded it is set to twice the estimated size; for example,
            // 5 MB requested gives a 10 MB quota.
            quotaUpdater.updateQuota(estimatedSize * 2);
          }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            // While geolocation is disabled, every request is denied without asking the user.
            if (geolocationEnabled) {
                // Is location already granted?
                if ((android.support.v4.content.ContextCompat.checkSelfPermission(Custompage_1605307618_48a1dcb6f2.this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) &&
                        (android.support.v4.content.ContextCompat.checkSelfPermission(Custompage_1605307618_48a1dcb6f2.this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED)) {
                    // Invoke callback with permission granted
                    callback.invoke(origin, true, false);
                } else {
                    // Save geolocation callback
                    geoCallback = callback;
                    // Kept for onRequestPermissionsResult, which invokes and then clears them.
                    geoOrigin = origin;

                    // Should we show a rationale for why the permission is needed?
                    if ((!ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1605307618_48a1dcb6f2.this, "android.permission.ACCESS_FINE_LOCATION")) &&
                            (!ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1605307618_48a1dcb6f2.this, "android.permission.ACCESS_COARSE_LOCATION"))) {
                        // Request location permission from the user
                        ActivityCompat.requestPermissions(Custompage_1605307618_48a1dcb6f2.this, locationPermissions, 1);
                    } else {
                        // Show a rationale for why the permission is needed and prompt user again
                        final String message = getString(R.string.location_permission_request);
                        final DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        // Request location permission from the user
                                        ActivityCompat.requestPermissions(Custompage_1605307618_48a1dcb6f2.this, locationPermissions, 1);
                                        break;

                                    case DialogInterface.BUTTON_NEGATIVE:
                                        // Invoke callback with permission denied
                                        geoCallback.invoke(geoOrigin, false, false);
                                        break;
                                }
                            }
                        };
                        // Both the negative button and cancelling the dialog deny the request. The
                        // last argument of invoke is false, so no decision is retained for the
                        // origin.
                        new AlertDialog.Builder(Custompage_1605307618_48a1dcb6f2.this)
                                .setMessage(message)
                                .setPositiveButton(android.R.string.ok, listener)
                                .setNegativeButton(android.R.string.cancel, listener)
                                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                        geoCallback.invoke(geoOrigin, false, false);
                                    }
                                })
                                .create()
                                .show();

                    }
                }
            } else {
                // Invoke callback with geolocation denied
                callback.invoke(origin, false, false);
            }
        }
    }
}
