/*
 * Shows one web page in a WebView screen with a toolbar, a refresh menu item and an ad slot.
 * onCreate configures the WebView, then loads an asset page named by an intent extra, the saved
 * WebView state, or a start URL from a string resource. PageWebViewClient decides per navigation
 * whether the WebView loads a URL or an intent handles it, and tracks currentUrl and lastUrl; a
 * failed load of the current page blanks the view and offers a retry dialog. PageChromeClient
 * answers page geolocation prompts, parking the callback in pendingGeoCallback/pendingGeoOrigin
 * until onRequestPermissionsResult answers it. The lifecycle methods pause and resume the WebView
 * and cookie syncing, and the resumed flag they keep decides whether the error dialog may be
 * shown.
 */
package com.cymenia.guide.beginner.RajaDev00015;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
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

public class Custompage_1605308069_b0c5e14552 extends AndromoActivity {

    /**
     * Set to null after the render process dies or in onDestroy, so code that may run later checks
     * for null before using it.
     */
    WebView webView;
    int themeId = -1;

    /**
     * Null until onCreateOptionsMenu runs; page callbacks expand or collapse it only when it
     * exists.
     */
    MenuItem refreshItem;
    /**
     * URL of the last page that started loading, never "about:blank"; error matching, Retry and
     * the refresh item all use it.
     */
    private String currentUrl;

    /**
     * True only between onResume and onPause; handleLoadError shows its dialog only while this
     * holds.
     */
    private boolean resumed;

    @Override
    protected boolean isParentReachable() {
        // Delegates to the shared static parentChecker declared at the end of the class.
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
        return getString(R.string.Custompage_1605308069_b0c5e14552_activity_title);
    }

    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    @Override
    protected void setContentView() {
        // The layout must provide the webView1 and contentAdLayout ids that onCreate and
        // onDelayedAdLoad look up.
        setContentView(R.layout.webview_main);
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
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The theme id is looked up only while it still holds the unset marker -1.
        if (this.themeId == -1) {
            this.themeId = AppConfig.getThemeId(this);
        }

        setToolbarTitle(R.string.Custompage_1605308069_b0c5e14552_activity_title);

        // The sync manager instance must exist before onResume, onPause and onPageFinished call
        // CookieSyncManager.getInstance().
        CookieSyncManager.createInstance(this);

        this.webView = findViewById(R.id.webView1);
        this.webView.setWebChromeClient(new PageChromeClient());
        // Field initializers run before onCreate, so geolocationEnabled and zoomEnabled already
        // hold their declared values (false and true) here.
        if(geolocationEnabled) {
            this.webView.getSettings().setGeolocationEnabled(true);
        }
        this.webView.setWebViewClient(new PageWebViewClient());
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.getSettings().setLightTouchEnabled(true);
        this.webView.getSettings().setDatabaseEnabled(true);
        // Web databases are stored under the app's own databases folder, built from the package
        // name.
        this.webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        this.webView.getSettings().setDomStorageEnabled(true);
        CookieManager.getInstance().setAcceptCookie(true);
        // The mixed-content and third-party-cookie settings exist only from API 21, so they are
        // applied behind this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(this.webView, true);
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            this.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        // Zoom configuration for boolean values
        this.webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        // With zoomEnabled true, pinch zoom works but the on-screen zoom buttons stay hidden.
        this.webView.getSettings().setDisplayZoomControls(false);
        if (!zoomEnabled) {
            this.webView.getSettings().setSupportZoom(false);
        }

        // Behaviours set only if the 'Zoom' flag is true
        if(zoomEnabled) {
            // Wide viewport plus overview mode make pages open zoomed out to their full width, so
            // the user can then zoom in.
            this.webView.getSettings().setLoadWithOverviewMode(true);
            this.webView.getSettings().setUseWideViewPort(true);
        }

        CookieManager.setAcceptFileSchemeCookies(true);

        this.webView.setDownloadListener(new DownloadListener() {
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                // Hands the download URL to any app registered for its MIME type instead of saving
                // it inside the WebView.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), mimetype);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No app handles the download; open the URL instead
                    IntentUtils.openUrl(webView.getContext(), url);
                }
            }
        });

        // getStringExtra returns null when the extra is absent; null and empty are both treated
        // below as no asset page.
        String assetNavPage = "";

        Intent myIntent = getIntent();
        if (myIntent != null) {
            assetNavPage = myIntent.getStringExtra("com.cymenia.guide.beginner.RajaDev00015.NAVIGATION_PAGE");
        }


        // An asset page named in the intent wins over saved state; without one, a saved bundle
        // restores the WebView's history, and only a fresh start loads the start URL from
        // resources.
        if (assetNavPage == null || assetNavPage.equals("")) {
            if (bundle != null) {
                this.webView.restoreState(bundle);
            } else {
                this.webView.loadUrl(getString(R.string.Custompage_1605308069_b0c5e14552_webview_content));
            }
        } else {
            String navUrl = "file:///android_asset/Custompage_1605308069_b0c5e14552" + assetNavPage;

            this.webView.loadUrl(navUrl);
        }

        // Fills the contentAdLayout container; onDelayedAdLoad repeats the same call.
        com.cymenia.guide.beginner.RajaDev00015.AdLoader.loadAd(this, findViewById(R.id.contentAdLayout), AdConfig.AdUnitIds.CONTENT);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        if (this.webView != null) {
            // Pairs with restoreState in onCreate; skipped when the WebView was already destroyed
            // after a render crash.
            this.webView.saveState(bundle);
        }
    }

    /**
     * While true, non-web links go to outside apps and the sms branch in handleUrlOverride cannot
     * match, so sms links take the external-link path instead.
     */
    private boolean handleExternalLinks = true;
    /**
     * True between onPageStarted and onPageFinished; onCreateOptionsMenu reads it to restore the
     * loading state on a menu created mid-load.
     */
    private boolean loading = false;

    private boolean geolocationEnabled = false;
    private boolean zoomEnabled = true;

    // ---- Geolocation permission handling ----
    private static final int REQUEST_GEOLOCATION = 1;
    /**
     * Fine and coarse location are requested together, and the prompt is answered only when both
     * are held.
     */
    private static String[] locationPermissions = new String[]{
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION
    };
    /**
     * Holds the WebView's geolocation callback while the permission request or rationale dialog is
     * open; a second prompt before the answer replaces it.
     */
    private GeolocationPermissions.Callback pendingGeoCallback = null;
    private String pendingGeoOrigin = null;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_GEOLOCATION && pendingGeoCallback != null && pendingGeoOrigin != null) {
            // Starts false for an empty result array, as when the request is interrupted, so the
            // origin is denied; [GRANTED, DENIED] also ends false at the second entry.
            boolean allGranted = grantResults.length > 0;
            for (int r : grantResults) {
                if (r != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
            // The third argument false means the WebView does not remember the decision, so the
            // page asks again next time.
            pendingGeoCallback.invoke(pendingGeoOrigin, allGranted, false);
            // Clearing both fields makes a later result with this code fall through to super
            // instead of reusing a spent callback.
            pendingGeoCallback = null;
            pendingGeoOrigin = null;
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    final class PageChromeClient extends WebChromeClient {
        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier,
                                            long currentQuota, long estimatedSize,
                                            long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // Grants twice the requested size, for example a 5 MB estimate yields a 10 MB quota.
            quotaUpdater.updateQuota(estimatedSize * 2);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // With geolocation switched off, every page request is denied without asking the user.
            if (!geolocationEnabled) {
                callback.invoke(origin, false, false);
                return;
            }

            // Already granted?
            if (android.support.v4.content.ContextCompat.checkSelfPermission(Custompage_1605308069_b0c5e14552.this,
                    android.Manifest.permission.ACCESS_FINE_LOCATION) == android.content.pm.PackageManager.PERMISSION_GRANTED
                    && android.support.v4.content.ContextCompat.checkSelfPermission(Custompage_1605308069_b0c5e14552.this,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                // Both permissions already held, so the origin is allowed at once.
                callback.invoke(origin, true, false);
                return;
            }

            // Not granted yet - remember the request until the user answers
            pendingGeoCallback = callback;
            pendingGeoOrigin = origin;

            // Without a rationale to show, go straight to the system dialog;
            // otherwise show an explanation dialog first
            boolean shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                    Custompage_1605308069_b0c5e14552.this,
                    android.Manifest.permission.ACCESS_FINE_LOCATION)
                    || ActivityCompat.shouldShowRequestPermissionRationale(
                    Custompage_1605308069_b0c5e14552.this,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION);

            // The rationale dialog is shown only when the system reports the user refused before;
            // its OK button then makes the same request as the else branch.
            if (shouldShowRationale) {
                // Explain why the permission is needed before asking again
                String message = getString(R.string.location_permission_request);
                DialogInterface.OnClickListener clickListener =
                        (dialog, which) -> {
                            switch (which) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    ActivityCompat.requestPermissions(
                                            Custompage_1605308069_b0c5e14552.this,
                                            locationPermissions, REQUEST_GEOLOCATION);
                                    break;
                                case DialogInterface.BUTTON_NEGATIVE:
                                    // Choosing Cancel denies the origin; the stored callback is
                                    // not cleared here.
                                    pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
                                    break;
                            }
                        };
                DialogInterface.OnCancelListener cancelListener =
                        dialog -> pendingGeoCallback.invoke(pendingGeoOrigin, false, false);

                new android.support.v7.app.AlertDialog.Builder(Custompage_1605308069_b0c5e14552.this)
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok, clickListener)
                        .setNegativeButton(android.R.string.cancel, clickListener)
                        .setOnCancelListener(cancelListener)
                        .create().show();
            } else {
                ActivityCompat.requestPermissions(
                        Custompage_1605308069_b0c5e14552.this,
                        locationPermissions, REQUEST_GEOLOCATION);
            }
        }
    }

    final class PageWebViewClient extends WebViewClient {
        /**
         * URL most recently handled by handleUrlOverride; an "about:blank" navigation replays it.
         */
        String lastUrl = "";

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // Render process crashed — WebView will be unusable
            if (webView != null) {
                // Returning true tells the platform the app has handled the crash, which keeps the
                // app process alive; the dead WebView is destroyed and dropped.
                webView.destroy();
                webView = null;
            }
            return true;
        }

        @Override
        public void onLoadResource(WebView webView, String url) {
        }

        /**
         * Reacts only when the failing URL is the main page in currentUrl, so a failed image or
         * script with a different URL leaves the page alone.
         */
        private void handleLoadError(WebView view, String failingUrl) {
            if (currentUrl != null && currentUrl.equals(failingUrl)) {
                // Blanks the page; onPageStarted ignores "about:blank", so currentUrl still holds
                // the failed URL for Retry.
                view.loadUrl("about:blank");

                // Showing a dialog while the activity is paused or finishing is skipped.
                if (resumed && !isFinishing()) {
                    android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(Custompage_1605308069_b0c5e14552.this);
                    builder.setTitle("No Internet connection");
                    builder.setMessage("Please check your connection and try again.");
                    builder.setPositiveButton("Retry", (dialog, id) -> {
                        if (currentUrl != null) {
                            // Reloads the failed page; if it fails again this dialog is shown
                            // again.
                            view.loadUrl(currentUrl);
                        }
                    });

                    builder.setNegativeButton("Cancel", (dialog, id) -> dialog.dismiss());
                    builder.create().show();
                }
            }
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favIcon) {
            // "about:blank" is just a page clear operation and therefore shouldn't influence
            // currentUrl, otherwise a forced reload within the "No Internet connection" dialog
            // can fail
            if (!url.equals("about:blank")) {
                currentUrl = url;
            }
            // Marks loading and expands the refresh item; onPageFinished reverses both.
            loading = true;
            updateRefreshItem();
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            loading = false;
            if (refreshItem != null) {
                android.support.v4.view.MenuItemCompat.collapseActionView(refreshItem);
            }

            // Writes session cookies to storage after each finished page.
            CookieSyncManager.getInstance().sync();
            if (url.equals("about:blank")) {
                // Clearing history at the blank page keeps Back from stepping into pages behind
                // the error.
                webView.clearHistory();
            }
        }

        @Override
        public void onReceivedError(WebView webView, int code, String msg, String failingUrl) {
            // Legacy error callback, which reports main-page failures by URL.
            handleLoadError(webView, failingUrl);
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
            // Newer callback that also reports subresource failures; the currentUrl match in
            // handleLoadError filters those out.
            handleLoadError(webView, request.getUrl().toString());
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // code here would execute for any request in the webview
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null or empty URL is swallowed: returning true stops the WebView from loading
            // anything.
            if (url == null || url.equals("")) {
                lastUrl = url;
                return true;
            }
            return handleUrlOverride(view, Uri.parse(url));
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest navigation) {
            // Newer overload; both overloads share handleUrlOverride.
            return handleUrlOverride(view, navigation.getUrl());
        }

        /**
         * Records lastUrl before trying, returns whether an activity started, and shows the given
         * message on failure unless strResId is 0; callers here ignore the result.
         */
        private boolean launchIntent(String action, Uri uri, int strResId) {
            lastUrl = uri.toString();
            try {
                Intent intent = new Intent(action, uri);

                startActivity(intent);
                return true;
            } catch (Exception err) {
                if (strResId != 0) {
                    Toast.makeText(getApplicationContext(),
                            strResId,
                            Toast.LENGTH_SHORT
                    ).show();
                }
            }

            return false;
        }

        /**
         * Like launchIntent, but the intent is built by IntentUtils.createIntent from the URI and
         * scheme, and the failure message is fixed.
         */
        private boolean startIntentForUri(Uri uri, String scheme) {
            lastUrl = uri.toString();
            try {
                Intent intent = IntentUtils.createIntent(uri, scheme);

                startActivity(intent);
                return true;
            } catch (Exception err) {
                Toast.makeText(getApplicationContext(),
                        R.string.no_app_found_to_open_url,
                        Toast.LENGTH_SHORT
                ).show();
            }

            return false;
        }

        /**
         * Returns true when the navigation was dealt with here and the WebView must not load it,
         * false to let the WebView load it. Checks run in order, so app URIs take precedence over
         * every scheme test below.
         */
        private boolean handleUrlOverride(WebView view, Uri uri) {
            String scheme = uri.getScheme();
            String urlString = uri.toString();
            if (UriUtils.isAppUri(uri)) {
                if (IntentUtils.openAppUri(Custompage_1605308069_b0c5e14552.this, uri)) {
                    // uri was handled
                } else {
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)),
                            Toast.LENGTH_SHORT
                    ).show();
                }
                // lastUrl is updated whether the app URI opened or not.
                lastUrl = uri.toString();
                return true;
            } else if ("tel".equals(scheme)) {
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call.
                launchIntent(Intent.ACTION_DIAL, IntentFactory.prepareUri(UriUtils.toDialUri(uri), 5432),
                        R.string.dialer_not_available);
                return true;
            } else if (!handleExternalLinks && (("sms".equals(scheme) || "smsto".equals(scheme)))) {
                Uri smsUri = IntentFactory.prepareUri(uri, 5432);

                startIntentForUri(smsUri, scheme);
                return true;
            } else if ("mailto".equals(scheme)) {
                Uri mailUri = IntentFactory.prepareUri(uri, 5418);

                launchIntent(Intent.ACTION_VIEW, mailUri, R.string.no_email_clients_configured);
                return true;
            } else if ("geo".equals(scheme)) {
                Uri geoUri = IntentFactory.prepareUri(uri, 5418);

                launchIntent(Intent.ACTION_VIEW, geoUri, R.string.no_app_found_to_open_map_location);
                return true;
            } else if ("market".equals(scheme)) {
                Uri marketUri = IntentFactory.prepareUri(uri, 5432);

                launchIntent(Intent.ACTION_VIEW, marketUri, R.string.no_app_found_to_open_market_link);
                return true;
            } else if ("vnd.youtube".equals(scheme)) {
                Uri youtubeUri = IntentFactory.prepareUri(uri, 5383);

                launchIntent(Intent.ACTION_VIEW, youtubeUri, R.string.no_app_found_to_open_url);
                return true;
            } else if (handleExternalLinks) {
                Uri externalUri = null;
                String externalUrl = null;
                try {
                    // ignore supported schemes and android assets
                    if (UriUtils.isWebUri(uri)) {
                        lastUrl = urlString;
                        return false;
                    }

                    externalUri = IntentFactory.toExternalUri(uri);

                    externalUrl = externalUri.toString();
                    try {
                        IntentUtils.openUrl(view.getContext(), externalUrl);
                    } catch (android.content.ActivityNotFoundException err) {
                        Toast.makeText(getApplicationContext(),
                                R.string.no_app_found_to_open_url,
                                Toast.LENGTH_SHORT
                        ).show();
                    }
                    lastUrl = externalUrl;
                    return true;
                } catch (Exception err) {
                    if (UriUtils.isWebUri(uri)) {
                        Toast.makeText(getApplicationContext(),
                                getString(R.string.failed_to_open_url,
                                        UriUtils.formatForDisplay(UriUtils.toDisplayString(uri))),
                                Toast.LENGTH_SHORT
                        ).show();
                        lastUrl = urlString;
                    } else if (externalUri != null) {
                        Toast.makeText(getApplicationContext(),
                                getString(R.string.failed_to_open_url, UriUtils.toDisplayString(externalUri)),
                                Toast.LENGTH_SHORT
                        ).show();
                        lastUrl = externalUrl;
                    } else {
                        Toast.makeText(getApplicationContext(),
                                getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)),
                                Toast.LENGTH_SHORT
                        ).show();
                        lastUrl = urlString;
                    }
                }

                return true;
            } else if ("file:///android_asset/webkit/".equals(urlString)) {
                // internal HTML file, just let it load
                return false;
            } else if ("about:blank".equalsIgnoreCase(urlString)) {
                Uri lastUri = Uri.parse(lastUrl);
                boolean lastWasCustomScheme = false;
                String schemeStr = null;

                if (lastUri != null) {
                    schemeStr = lastUri.getScheme();
                }

                if ("andromo".equals(schemeStr)
                        || "tel".equals(schemeStr)
                        || "mailto".equals(schemeStr)
                        || "geo".equals(schemeStr)
                        || "market".equals(schemeStr)
                        || "vnd.youtube".equals(schemeStr)
                        || "sms".equals(schemeStr)
                        || "smsto".equals(schemeStr)) {
                    lastWasCustomScheme = true;
                }

                if (lastWasCustomScheme) {
                    handleUrlOverride(view, lastUri);
                } else {
                    view.loadUrl(lastUrl);
                }

                return true;
            }

            // Every URL that reached none of the branches above is recorded and loaded in place.
            lastUrl = urlString;
            return false;
        }
    }

    /**
     * Expands the refresh item's action view while a page loads; onPageFinished collapses it.
     */
    protected final void updateRefreshItem() {
        if (refreshItem != null) {
            android.support.v4.view.MenuItemCompat.expandActionView(refreshItem);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.webview_options_menu, menu);

        refreshItem = menu.findItem(R.id.refresh);

        // The menu can be built after loading already began, so the loading state is applied here
        // too.
        if (loading) {
            updateRefreshItem();
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.refresh:
                if (this.webView != null) {
                    // currentUrl is never "about:blank", so after an error refresh reloads the
                    // failed page rather than the blank one; reload() is used only before any page
                    // has started.
                    if (this.currentUrl != null) {
                        this.webView.loadUrl(currentUrl);
                    } else {
                        this.webView.reload();
                    }
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's own history and only leaves the screen when there is
        // none.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && this.webView != null && this.webView.canGoBack()) {
            this.webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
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
    public void onPause() {
        super.onPause();
        // Pauses WebView activity through reflection; does nothing once the WebView is gone.
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
        // From here on handleLoadError shows no dialog until onResume.
        resumed = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the WebView unless a render crash already destroyed it.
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

        com.cymenia.guide.beginner.RajaDev00015.AdLoader.loadAd(this, findViewById(R.id.contentAdLayout), AdConfig.AdUnitIds.CONTENT);
    }

    /**
     * Calls the specified no-argument method of 'android.webkit.WebView' via reflection,
     * ignoring any failure.
     */
    private void invokeWebViewMethod(String name) {
        if (webView != null) {
            try {
                // getMethod finds only public no-argument methods; a missing method or failed call
                // is ignored, so an absent onPause or onResume does nothing.
                Method method = WebView.class.getMethod(name);
                method.invoke(webView);
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }
    }

    /**
     * One checker is shared by every instance of this screen and used by isParentReachable.
     */
    private static AndromoActivity.ParentChecker parentChecker = new AndromoActivity.ParentChecker();
}
