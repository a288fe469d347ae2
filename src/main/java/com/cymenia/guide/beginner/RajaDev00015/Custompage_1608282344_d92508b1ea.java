/*
 * Shows one web page in a WebView, together with the activity's toolbar, options menu and ad area.
 * onCreate configures the WebView and attaches a chrome client and a page client. It then picks
 * the start URL from an intent extra, from saved state or from a string resource. The page client
 * keeps ordinary web links inside the WebView and hands phone, mail, map, store and other non-web
 * schemes to other apps through intents. lastUrl remembers the last link target so that an
 * about:blank navigation can be replayed. Page prompts for location wait in geoCallback and
 * geoOrigin until the runtime permission result arrives. Load errors blank the page and offer a
 * retry dialog for currentUrl.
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

public class Custompage_1608282344_d92508b1ea extends AndromoActivity {
    int themeId = -1;
    private int lastProgress = -1;
    /**
     * Set in onCreateOptionsMenu and null until the menu is built, so every use checks for null
     * first.
     */
    MenuItem refreshItem;
    /**
     * Holds the last URL that started loading, except about:blank. The retry dialog and the
     * refresh item use it to reload the real page after an error has blanked the view. It stays
     * null until the first onPageStarted.
     */
    private String currentUrl;
    /**
     * True between onResume and onPause; the retry dialog is only shown while it is true.
     */
    private boolean resumed;

    @Override
    protected boolean isParentReachable() {
        // Delegates to the static sharedHelper, which every instance of this class shares.
        return sharedHelper.isReachable(this, "material");
    }

    @Override
    public String[] getParentClassNamesArray() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Custompage_1608282344_d92508b1ea_activity_title);
    }

    /**
     * Null before onCreate finds the view, and again after onDestroy or after the render process
     * is lost, so later callers check it.
     */
    WebView webView;

    @Override
    protected void setContentView() {
        setContentView(R.layout.webview_main);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.Custompage_1608282344_d92508b1ea_activity_title);

        // Must run before the CookieSyncManager.getInstance calls in onPageFinished, onPause and
        // onResume, which fail if no instance was created.
        CookieSyncManager.createInstance(this);

        webView = findViewById(R.id.webView1);
        webView.setWebChromeClient(new ChromeClient());
        // geolocationEnabled also gates onGeolocationPermissionsShowPrompt, so pages only get
        // location access when it is true.
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new WebPageClient());

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);

        webView.getSettings().setDatabaseEnabled(true); 
        // Points WebView database storage at the app's private data directory, built from the
        // package name.
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptFileSchemeCookies(true);
        // Mixed-content mode and third-party cookies are set only from API 21, where these calls
        // exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        if (Build.VERSION.SDK_INT > 7) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        // Zoom Controls
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        // Hides the on-screen zoom buttons. Pinch zoom, overview mode and wide viewport all follow
        // zoomEnabled, so a zoomable page is first fitted to the screen width.
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        // Downloads are not saved by the WebView. The URL and MIME type go to whatever app views
        // that type, and if none matches, IntentUtils.openUrl gets only the URL.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), mimetype);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    IntentUtils.openUrl(webView.getContext(), url);
                }
            }
        });

        String contentPageIdentifier = "";
        Intent startIntent = getIntent();
        if (startIntent != null) {
            contentPageIdentifier = startIntent.getStringExtra("com.cymenia.guide.beginner.RajaDev00015.NAVIGATION_PAGE");
        }
        if (contentPageIdentifier != null && !contentPageIdentifier.equals("")) {
            String fullPageClassName = "Custompage_1608282344_d92508b1ea";
            String baseDataPath = "file:///android_asset/";
            contentPageIdentifier = fullPageClassName.concat(contentPageIdentifier);
            String assetUrl = baseDataPath.concat(contentPageIdentifier);
            // The built asset URL is loaded only if it passes isInsideAssetFolder; otherwise the
            // default content is shown instead.
            if (isInsideAssetFolder(assetUrl)) {
                webView.loadUrl(assetUrl);
            } else {
                webView.loadUrl(getString(R.string.Custompage_1608282344_d92508b1ea_webview_content));
            }
        } else if (savedInstanceState != null) {
            // Only reached without a page extra, so an explicit page always replaces restored
            // history.
            webView.restoreState(savedInstanceState);
        } else {
            webView.loadUrl(getString(R.string.Custompage_1608282344_d92508b1ea_webview_content));
        }

        // Loads the content ad into contentAdLayout. onDelayedAdLoad repeats this call.
        AdLoader.loadAd(this, findViewById(R.id.contentAdLayout), AdConfig.AdUnitIds.CONTENT);
    }

    private static boolean isInsideAssetFolder(String url) {
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        if (!"file".equals(uri.getScheme()) || path == null || !path.startsWith("/android_asset/")) {
            return false;
        }
        // Backslashes become slashes before splitting, so "..\" also yields a ".." segment. trim
        // catches the variant with spaces.
        for (String segment : path.replace('\\', '/').split("/")) {
            if (segment.trim().equals("..")) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // webView can already be null here if the render process was lost, so saving is skipped
        // then.
        if (webView != null) {
            webView.saveState(outState);
        }
    }

    /**
     * Requested together with request code 1, which onRequestPermissionsResult matches to resume a
     * pending page location prompt.
     */
    private static String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Code 1 belongs to the location request. Access is granted only if the arrays are
        // non-empty and every entry is PERMISSION_GRANTED. A cancelled request arrives with empty
        // arrays and counts as denied.
        switch (requestCode) {
            case 1: {
                if (geoCallback != null && geoOrigin != null) {
                    boolean permissionsGranted = false;
                    // If request is cancelled, the result arrays are empty.
                    if (grantResults.length > 0) {
                        permissionsGranted = true;
                        for (int grantResult : grantResults) {
                            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                                permissionsGranted = false;
                                break;
                            }
                        }
                    }
                    // The third argument false tells the WebView not to remember the decision, so
                    // the origin is asked again next time. Clearing the pending pair makes a later
                    // code-1 result fall through to super.
                    geoCallback.invoke(geoOrigin, permissionsGranted, false);
                    geoCallback = null;
                    geoOrigin = null;
                    return;
                }
            }
            // Falls through when no geolocation request is pending
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * When true, the catch-all branch of handleUrlOverride runs: web links stay in the WebView and
     * all other schemes go to other apps. That branch returns on every path, so the asset and
     * about:blank branches after it run only when this is false. sms and smsto get their own
     * branch only when it is false.
     */
    private boolean handleExternalLinks = true;

    /**
     * True from onPageStarted to onPageFinished. onCreateOptionsMenu reads it to expand the
     * refresh item if the menu is built mid-load.
     */
    private boolean pageLoading = false;
    private boolean geolocationEnabled = false;
    private boolean zoomEnabled = true;
 
    /**
     * The location prompt that is still waiting on the permission dialog or the rationale dialog.
     * It is set in onGeolocationPermissionsShowPrompt and answered and cleared in
     * onRequestPermissionsResult.
     */
    private GeolocationPermissions.Callback geoCallback = null;
    private String geoOrigin = null;
    private static AndromoActivity.ParentChecker sharedHelper = new AndromoActivity.ParentChecker();

    /**
     * Expands the refresh item's action view while a page loads. onPageFinished collapses it
     * again.
     */
    protected final void updateRefreshMenu() {
        if (refreshItem != null) {
            MenuItemCompat.expandActionView(refreshItem);
        }
    }

    /**
     * Answers storage quota requests and page location prompts for the WebView.
     */
    final class ChromeClient extends WebChromeClient {

        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota,
                                            long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // Grants twice the estimated size and ignores the current quota. Example: an estimate
            // of 1,000,000 bytes yields a quota of 2,000,000.
            quotaUpdater.updateQuota(estimatedSize * 2);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            // There are three outcomes. With the feature off, the request is denied. With both
            // location permissions already held, it is allowed. Otherwise the callback is parked
            // and the permissions are requested.
            if (geolocationEnabled) {
                if (ContextCompat.checkSelfPermission(Custompage_1608282344_d92508b1ea.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(Custompage_1608282344_d92508b1ea.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    callback.invoke(origin, true, false);
                } else {
                    geoCallback = callback;
                    geoOrigin = origin;
                    // If the system wants no rationale for either permission, the request goes out
                    // directly. Otherwise a dialog explains it first. OK then requests with code
                    // 1, while Cancel or dismissing the dialog denies the page.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1608282344_d92508b1ea.this,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                            && !ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1608282344_d92508b1ea.this,
                            Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        ActivityCompat.requestPermissions(Custompage_1608282344_d92508b1ea.this,
                                LOCATION_PERMISSIONS,
                                1);
                    } else {
                        String message = getString(R.string.location_permission_request);
                        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        geoCallback.invoke(geoOrigin, false, false);
                                        break;
                                    case DialogInterface.BUTTON_POSITIVE:
                                        ActivityCompat.requestPermissions(Custompage_1608282344_d92508b1ea.this,
                                                LOCATION_PERMISSIONS,
                                                1);
                                        break;
                                }
                            }
                        };
                        DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                geoCallback.invoke(geoOrigin, false, false);
                            }
                        };
                        AlertDialog.Builder builder = new AlertDialog.Builder(Custompage_1608282344_d92508b1ea.this)
                                .setMessage(message)
                                .setPositiveButton(android.R.string.ok, onClickListener)
                                .setNegativeButton(android.R.string.cancel, onClickListener)
                                .setOnCancelListener(onCancelListener);
                        builder.create().show();
                    }
                }
            } else {
                callback.invoke(origin, false, false);
            }
        }
    }

    /**
     * lastUrl holds the last target seen by the override logic, whether it was loaded or handed to
     * an app. It lets an about:blank navigation repeat that target.
     */
    final class WebPageClient extends WebViewClient {
        String lastUrl = "";

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // Destroys and drops the WebView after its renderer dies. Returning true tells the
            // system the app handled the loss, so the app process is not killed with the renderer.
            // Later code skips the null webView.
            if (webView != null) {
                webView.destroy();
                webView = null;
            }
            return true;
        }

        private void showRetryDialog(final WebView view, String failingUrl) {
            // Only failures of the main page, the one matching currentUrl, count. Subresource
            // errors are ignored. The view is blanked to hide the error page. The dialog appears
            // only while the activity is resumed and not finishing. Retry reloads currentUrl,
            // which about:blank never overwrites.
            if (currentUrl != null && currentUrl.equals(failingUrl)) {
                view.loadUrl("about:blank");
                if (resumed && !isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Custompage_1608282344_d92508b1ea.this);
                    builder.setTitle("No Internet connection");
                    builder.setMessage("Please check your connection and try again.");
                    builder.setPositiveButton("Retry",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    if (currentUrl != null) {
                                        view.loadUrl(currentUrl);
                                    }
                                }
                            });
                    builder.setNegativeButton("Cancel",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();
                }
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Skipping about:blank keeps the failed page in currentUrl for retry and refresh.
            if (!url.equals("about:blank")) {
                currentUrl = url;
            }
            pageLoading = true;
            updateRefreshMenu();
        }

        @java.lang.SuppressWarnings("deprecation")
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Ends the loading state: collapses the refresh item and syncs cookies after every
            // finished page.
            pageLoading = false;
            if (refreshItem != null) {
                MenuItemCompat.collapseActionView(refreshItem);
            }
            CookieSyncManager.getInstance().sync();
            // When the blank error page finishes, history is cleared, so the back key cannot step
            // onto it or onto earlier pages.
            if (url.equals("about:blank")) {
                view.clearHistory();
            }
        }

        @java.lang.SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Both error overloads share showRetryDialog, so behaviour is the same on every API
            // level.
            showRetryDialog(view, failingUrl);
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void onReceivedError(final WebView view, WebResourceRequest request, WebResourceError error) {
            // Same handling as the deprecated overload
            showRetryDialog(view, request.getUrl().toString());
        }

        @java.lang.SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, final String url) {
            // Null or empty URLs return true, so the WebView loads nothing. They are stored in
            // lastUrl as given.
            if (url == null || url.equals("")) {
                lastUrl = url;
                return true;
            }
            return handleUrlOverride(view, Uri.parse(url));
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // This is the API 24+ overload, and it uses the same routing as the string version.
            return handleUrlOverride(view, request.getUrl());
        }

        /**
         * Returns true only if an activity started. Any exception shows the toast for errorResId,
         * unless errorResId is 0. lastUrl is recorded first, so an about:blank replay can find the
         * target even when launching fails.
         */
        private boolean startExternalIntent(String action, Uri uri, int errorResId) {
            lastUrl = uri.toString();
            try {
                Intent intent = new Intent(action, uri);
                startActivity(intent);
                return true;
            } catch (Exception ex) {
                if (errorResId != 0) {
                    Toast.makeText(getApplicationContext(), getString(errorResId), Toast.LENGTH_SHORT).show();
                }
            }
            return false;
        }

        /**
         * Like startExternalIntent, but the intent comes from IntentUtils.createIntent with the
         * scheme name, and every failure shows the same no-app toast.
         */
        private boolean startIntentForUri(Uri uri, String schemeName) {
            lastUrl = uri.toString();
            try {
                Intent intent = IntentUtils.createIntent(uri, schemeName);
                startActivity(intent);
                return true;
            } catch (Exception ex) {
                Toast.makeText(getApplicationContext(), getString(R.string.no_app_found_to_open_url), Toast.LENGTH_SHORT).show();
            }
            return false;
        }

        /**
         * Returns true when the link was dealt with here and the WebView must not load it, and
         * false to let the WebView load it. Branch order matters. App URIs come first, then tel,
         * sms (only with handleExternalLinks off), mailto, geo, market and the vnd.youtube scheme,
         * then the handleExternalLinks catch-all, then the asset and blank-page cases.
         */
        private boolean handleUrlOverride(WebView view, Uri uri) {
            final String schemeName = uri.getScheme();
            final String url = uri.toString();

            // App URIs never load in the WebView. A failed open only shows a toast, and the method
            // still returns true.
            if (UriUtils.isAppUri(uri)) {
                if (!IntentUtils.openAppUri(Custompage_1608282344_d92508b1ea.this, uri)) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
                }

                lastUrl = uri.toString();
                return true;
            } else if ("tel".equals(schemeName)) {
                // tel links become dial intents through UriUtils.toDialUri. Returning true even
                // without a dialer keeps the WebView from trying to load tel: itself.
                startExternalIntent(Intent.ACTION_DIAL, IntentFactory.prepareUri(UriUtils.toDialUri(uri), 5432), R.string.dialer_not_available);
                return true;
            } else if (!handleExternalLinks && ("sms".equals(schemeName) || "smsto".equals(schemeName))) {
                startIntentForUri(IntentFactory.prepareUri(uri, 5432), schemeName);
                return true;
            } else if ("mailto".equals(schemeName)) {
                startExternalIntent(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5418), R.string.no_email_clients_configured);
                return true;
            } else if ("geo".equals(schemeName)) {
                startExternalIntent(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5418), R.string.no_app_found_to_open_map_location);
                return true;
            } else if ("market".equals(schemeName)) {
                startExternalIntent(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5432), R.string.no_app_found_to_open_market_link);
                return true;
            } else if ("vnd.youtube".equals(schemeName)) {
                startExternalIntent(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5383), R.string.no_app_found_to_open_url);
                return true;
            } else if (handleExternalLinks) {
                Uri externalIntentUri = null;
                String externalIntentUriStr = null;
                try {
                    // Web URIs load in place. Anything else is converted by
                    // IntentFactory.toExternalUri and opened with IntentUtils.openUrl, and a
                    // missing handler only produces a toast.
                    if (UriUtils.isWebUri(uri)) {
                        lastUrl = url;
                        return false;
                    } else {
                        externalIntentUri = IntentFactory.toExternalUri(uri);
                        externalIntentUriStr = externalIntentUri.toString();
                        try {
                            IntentUtils.openUrl(view.getContext(), externalIntentUriStr);
                        } catch (ActivityNotFoundException ignored) {
                            Toast.makeText(getApplicationContext(), getString(R.string.no_app_found_to_open_url), Toast.LENGTH_SHORT).show();
                        }
                        lastUrl = externalIntentUriStr;
                        return true;
                    }
                } catch (Exception ex) {
                    if (UriUtils.isWebUri(uri)) {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.toDisplayString(uri))), Toast.LENGTH_SHORT).show();
                        lastUrl = url;
                    } else if (externalIntentUri != null) {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(externalIntentUri)), Toast.LENGTH_SHORT).show();
                        lastUrl = externalIntentUriStr;
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
                        lastUrl = url;
                    }
                }
                return true;
            } else if ("file:///android_asset/webkit/".equals(url)) {
                return false;
            } else if ("about:blank".equalsIgnoreCase(url)) {
                Uri lastUri = Uri.parse(lastUrl);
                if (lastUri != null) {
                    String lastSchemeName = lastUri.getScheme();
                    boolean overrideUsingIntent = ("andromo".equals(lastSchemeName)
                            || "tel".equals(lastSchemeName)
                            || "mailto".equals(lastSchemeName)
                            || "geo".equals(lastSchemeName)
                            || "market".equals(lastSchemeName)
                            || "vnd.youtube".equals(lastSchemeName)
                            || "sms".equals(lastSchemeName)
                            || "smsto".equals(lastSchemeName));
                    if (overrideUsingIntent) {
                        handleUrlOverride(view, lastUri);
                    } else {
                        view.loadUrl(lastUrl);
                    }
                } else {
                    view.loadUrl(lastUrl);
                }
                return true;
            }
            // Any other URL is recorded and loaded by the WebView.
            lastUrl = url;
            return false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history. Only when the history is empty, or the view is
        // gone, does the activity handle the key.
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
        // If a page is already loading when the menu is built, the refresh item is expanded right
        // away.
        refreshItem = menu.findItem(R.id.refresh);
        if (pageLoading) {
            updateRefreshMenu();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.refresh:
                if (webView != null) {
                    // Reloading currentUrl rather than calling reload() retries the real page
                    // after an error has left about:blank in the view. reload() is used only when
                    // no page has started yet.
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
        super.onPause();
        // Pausing the WebView and stopping cookie sync pair with the calls in onResume. Clearing
        // resumed suppresses retry dialogs while paused.
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
        resumed = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Destroying and dropping the view releases it, and later callbacks that check for
            // null skip it.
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
        // Reloads the content ad when the base activity signals a delayed ad load.
        AdLoader.loadAd(this, findViewById(R.id.contentAdLayout), AdConfig.AdUnitIds.CONTENT);
    }

    /**
     * Looks up a public no-argument WebView method by name and calls it on webView. A missing
     * method, an access error, or an exception thrown by the method is ignored. Nothing happens
     * when webView is null.
     */
    private void invokeWebViewMethod(String name) {
        if (webView != null) {
            try {
                Method method = WebView.class.getMethod(name);
                method.invoke(webView);
            } catch (NoSuchMethodException e) {
                // Method not available on this WebView
            } catch (IllegalAccessException e) {
                // Ignored
            } catch (InvocationTargetException e) {
                return;
            }
        }
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        // The fixed activity type reported to analytics for this page.
        return "Custom Page";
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
    protected boolean getHandleCustomWindowColor() {
        return false;
    }
}
