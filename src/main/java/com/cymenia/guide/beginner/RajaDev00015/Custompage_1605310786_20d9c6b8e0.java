/*
 * Hosts a page in an embedded WebView inside a toolbar activity and decides, link by link, whether
 * the WebView loads a URL itself or hands it to another app through an intent. The page client's
 * routing method records each handled link in lastUrl, while page-start events record currentUrl,
 * which error handling, the Retry dialog and the refresh menu item all reload. Geolocation prompts
 * from the page are bridged to runtime permissions: the pending callback and origin are stored in
 * fields until the permission result arrives. Lifecycle callbacks pause and resume the WebView
 * through reflection, start and stop cookie syncing, and track whether the activity is in the
 * foreground so error dialogs appear only then.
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

public class Custompage_1605310786_20d9c6b8e0 extends AndromoActivity {
    /**
     * Sentinel -1 means no theme chosen yet; onCreate asks AppConfig only while it still holds -1.
     */
    int themeId = -1;
    private int lastIndex = -1;

    /*
     * Start Template Methods
     */
    @Override
    protected String getActivityTypeForAnalytics() { return "Custom Page";}
    @Override
    protected boolean getHandleCustomWindowColor() { return false;};
    @Override
    protected boolean isDetailActivity() {
        return false;
    }
    @Override
    protected String getActivityTitleForAnalytics() { return getString(R.string.Custompage_1605310786_20d9c6b8e0_activity_title); }
    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }
    @Override
    protected void setContentView() {
        setContentView(R.layout.webview_main);
    }
    /**
     * Static, so one checker is shared by every instance of this activity; isParentReachable
     * passes it this activity and the fixed key "material".
     */
    private static ParentChecker parentChecker = new ParentChecker();
    @Override
    protected boolean isParentReachable() {
        return parentChecker.isReachable(this, "material");
    }
    @Override
    public String[] getParentClassNamesArray() {
        // Class names come from a string-array resource, so the list can change without touching
        // this code.
        return getResources().getStringArray(R.array.activity_000_classes);
    }
    /*
     * End Template Methods
     */

    WebView webView;

    // Location permission handling.
    private static String[] locationPermissions = { Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    // Custom implementation of a WebChromeClient.
    final class ChromeClient extends WebChromeClient {
        /**
         * Three outcomes: deny at once when location is off for this page, allow at once when both
         * location permissions are already granted, or park the callback and ask the user. Every
         * invoke passes false as the third argument, so the WebView does not remember the answer
         * and asks again on the next request.
         */
        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            // Check if location is enabled for this page.
            if (!locationEnabled) {
                // Denies without asking the user whenever locationEnabled is false.
                callback.invoke(origin, false, false);
                return;
            }

            // Check if we have permission to access location.
            if (android.support.v4.content.ContextCompat.checkSelfPermission(Custompage_1605310786_20d9c6b8e0.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                android.support.v4.content.ContextCompat.checkSelfPermission(Custompage_1605310786_20d9c6b8e0.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // We have permission.
                callback.invoke(origin, true, false);
                return;
            }

            // We don't have permission. Save the callback and origin so we can pass results to the web page.
            geoCallback = callback;
            // Stored because onRequestPermissionsResult only receives the request code; these
            // fields let it answer the page later. A second prompt arriving before the first is
            // answered overwrites them.
            geoOrigin = origin;

            // If we haven't asked for permission before, ask now. "Explain" to the user if we did ask before.
            if (ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1605310786_20d9c6b8e0.this, Manifest.permission.ACCESS_FINE_LOCATION) ||
                ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1605310786_20d9c6b8e0.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                // Show explanation.
                String message = getString(R.string.location_permission_request);
                // OK requests the permissions with request code 1, the same code
                // onRequestPermissionsResult checks; Cancel answers the page with a denial
                // straight away.
                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int button) {
                        switch (button) {
                            case DialogInterface.BUTTON_POSITIVE:
                                ActivityCompat.requestPermissions(Custompage_1605310786_20d9c6b8e0.this, locationPermissions, 1);
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                geoCallback.invoke(geoOrigin, false, false);
                                break;
                        }
                    }
                };
                // Dismissing the dialog with back or an outside tap fires neither button, so this
                // listener is what still answers the page instead of leaving its request pending.
                DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        geoCallback.invoke(geoOrigin, false, false);
                    }
                };
                new android.support.v7.app.AlertDialog.Builder(Custompage_1605310786_20d9c6b8e0.this)
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok, listener)
                        .setNegativeButton(android.R.string.cancel, listener)
                        .setOnCancelListener(cancelListener)
                        .create()
                        .show();
                return;
            }

            // Ask for permission.
            ActivityCompat.requestPermissions(Custompage_1605310786_20d9c6b8e0.this, locationPermissions, 1);
        }

        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // Grants twice the size the page estimates it needs, e.g. an estimate of 5 MB yields a
            // 10 MB quota, so the next growth step does not immediately hit the limit again.
            quotaUpdater.updateQuota(estimatedSize * 2);
        }
    }

    /**
     * Last non-blank URL whose load started; error matching, Retry and the refresh item all reload
     * it.
     */
    private String currentUrl;
    /**
     * True only between onResume and onPause; handleLoadError uses it to decide whether a dialog
     * may be shown.
     */
    private boolean resumed;

    // Custom implementation of a WebViewClient.
    final class PageClient extends WebViewClient {
        /**
         * Last URL routed by handleUrlLoading or its helpers; read back when the page asks to load
         * about:blank.
         */
        String lastUrl = "";

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // RenderProcess for our WebView has exited. Return true so the app doesn't crash - WebView will need to be recreated (e.g., on restart).
            if (webView != null) {
                // Nulled after destroying so later callbacks, lifecycle methods and the menu see
                // no WebView; each of them checks for null first.
                webView.destroy();
                webView = null;
            }

            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // about:blank is skipped because handleLoadError loads it after a failure; recording
            // it would make Retry and refresh reload the blank page instead of the page that
            // failed.
            if (!url.equals("about:blank")) {
                currentUrl = url;
            }
            // Kept in a field because the options menu may be built after the page has started;
            // onCreateOptionsMenu reads it to expand the refresh item late.
            loading = true;
            startRefreshing();
        }

        @Override
        public void onLoadResource(WebView view, String url) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            loading = false;
            if (refreshItem != null) {
                android.support.v4.view.MenuItemCompat.collapseActionView(refreshItem);
            }
            // Flushes cookies from memory to storage once each page finishes.
            CookieSyncManager.getInstance().sync();
            if (url.equals("about:blank")) {
                // Clearing history whenever the blank page finishes means the back key cannot
                // return to it or to earlier pages, so onKeyDown falls through to the activity.
                view.clearHistory();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Both error overloads funnel into handleLoadError; this older one supplies the
            // failing URL as a string.
            handleLoadError(view, failingUrl);
        }

        @TargetApi(24)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // The newer overload also reports failures of sub-resources; handleLoadError ignores
            // those because their URL will not match currentUrl.
            handleLoadError(view, request.getUrl().toString());
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null or empty URL is consumed so nothing loads, and lastUrl records that value.
            if (url == null || url.equals("")) {
                lastUrl = url;
                return true;
            }
            // Parsing gives both overloads the same Uri-based routing.
            return handleUrlLoading(view, Uri.parse(url));
        }

        @TargetApi(24)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleUrlLoading(view, request.getUrl());
        }

        /**
         * Records the URI in lastUrl before trying, so it is remembered even if no app can open
         * it. Any exception shows the given message unless the resource id is 0; every caller here
         * returns true regardless of the boolean result.
         */
        private boolean launchIntentAction(String actionName, Uri uri, int errorResourceId) {
            lastUrl = uri.toString();
            try {
                Intent intent = new Intent(actionName, uri);
                startActivity(intent);
                return true;
            } catch (Exception e) {
                if (errorResourceId != 0) {
                    Toast.makeText(getApplicationContext(), errorResourceId, Toast.LENGTH_SHORT).show();
                }
            }
            return false;
        }

        /**
         * Unlike launchIntentAction, the intent is built by IntentUtils from the URI and scheme,
         * and every failure shows the same no-app message.
         */
        private boolean launchAppForUri(Uri uri, String scheme) {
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
         * Returns true when the WebView must not load the URL and false when it should load it
         * itself. Checks run in order: app URIs, then the fixed native schemes, then a branch on
         * useInAppHandling.
         */
        private boolean handleUrlLoading(WebView view, Uri uri) {
            String scheme = uri.getScheme();
            String url = uri.toString();

            // Links that IntentUtils opens directly.
            if (UriUtils.isAppUri(uri)) {
                if (!IntentUtils.openAppUri(Custompage_1605310786_20d9c6b8e0.this, uri)) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
                }
                lastUrl = uri.toString();
                return true;
            }

            // Handle links that on Android should use a native intent to handle.
            if ("tel".equals(scheme)) {
                // Converted to a dial URI and opened with ACTION_DIAL, which shows the number in
                // the dialer rather than placing the call.
                launchIntentAction(Intent.ACTION_DIAL, IntentFactory.prepareUri(UriUtils.toDialUri(uri), 5432), R.string.dialer_not_available);
                return true;
            }

            // SMS links leave for a messaging app here only when in-app handling is off; otherwise
            // they reach the in-app section below, where non-web URIs go through toExternalUri.
            if (!useInAppHandling && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                launchAppForUri(IntentFactory.prepareUri(uri, 5432), scheme);
                return true;
            }

            if ("mailto".equals(scheme)) {
                launchIntentAction(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5418), R.string.no_email_clients_configured);
                return true;
            }

            if ("geo".equals(scheme)) {
                launchIntentAction(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5418), R.string.no_app_found_to_open_map_location);
                return true;
            }

            if ("market".equals(scheme)) {
                launchIntentAction(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5432), R.string.no_app_found_to_open_market_link);
                return true;
            }

            if ("vnd.youtube".equals(scheme)) {
                launchIntentAction(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5383), R.string.no_app_found_to_open_url);
                return true;
            }

            // If in-app handling is disabled, load the URL in this WebView.
            if (!useInAppHandling) {
                if ("file:///android_asset/webkit/".equals(url)) {
                    // Leave this one set to load in the webview.
                    return false;
                }
                // A page requesting about:blank would erase what the user last opened, so it is
                // replaced by lastUrl. For example, if lastUrl was geo:1,2 its scheme is in the
                // list, routing runs again and the map intent fires; for an https lastUrl the
                // WebView reloads it instead.
                if ("about:blank".equalsIgnoreCase(url)) {
                    // Ensure we don't interfere with last URL we opened for the user.
                    uri = Uri.parse(lastUrl);
                    boolean openInNewActivity = false;
                    if (uri != null) {
                        String lastProcessedScheme = uri.getScheme();
                        openInNewActivity = "andromo".equals(lastProcessedScheme) || "tel".equals(lastProcessedScheme) || "mailto".equals(lastProcessedScheme) ||
                                            "geo".equals(lastProcessedScheme) || "market".equals(lastProcessedScheme) || "vnd.youtube".equals(lastProcessedScheme) ||
                                            "sms".equals(lastProcessedScheme) || "smsto".equals(lastProcessedScheme);
                    }
                    // Hand the last URL to the OS if it needs a native handler, otherwise reload it.
                    if (openInNewActivity) {
                        handleUrlLoading(view, uri);
                    } else {
                        view.loadUrl(lastUrl);
                    }
                    return true;
                }
                // Any other URL loads in this WebView and becomes the remembered one.
                lastUrl = url;
                return false;
            }

            // At this point, we have a link type that should be handled in-app.
            Uri adjustedUri = null;
            // Any exception inside this block, including one from toExternalUri, skips to the
            // error toasts below; adjustedUri stays null if conversion was what failed.
            try {
                if (UriUtils.isWebUri(uri)) {
                    // These load in the WebView.
                    lastUrl = url;
                    // Web URIs load in place even in in-app mode.
                    return false;
                }
                adjustedUri = IntentFactory.toExternalUri(uri);
                String uriString = adjustedUri.toString();
                // A missing app is caught here so it still counts as handled with a message; other
                // exceptions escape to the outer catch.
                try {
                    IntentUtils.openUrl(view.getContext(), uriString);
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                }
                lastUrl = uriString;
                return true;
            } catch (Exception e) {
            }

            // If we reach this point, we have an error that couldn't be handled.
            if (UriUtils.isWebUri(uri)) {
                // Picks which URI to show the user: a web URI in its formatted form, otherwise the
                // converted URI if conversion succeeded, otherwise the original.
                Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.toDisplayString(uri))), Toast.LENGTH_SHORT).show();
                lastUrl = url;
            } else if (adjustedUri != null) {
                Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(adjustedUri)), Toast.LENGTH_SHORT).show();
                lastUrl = adjustedUri.toString();
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
                lastUrl = url;
            }
            return true;
        }

        /**
         * Reacts only when the failed URL is the page being shown, so failed images or scripts
         * leave the page alone. The WebView is switched to about:blank, which onPageStarted does
         * not record, so currentUrl still names the failed page for Retry.
         */
        private void handleLoadError(final WebView view, String urlFailed) {
            boolean failedUrlIsCurrent = (currentUrl != null && currentUrl.equals(urlFailed));
            if (failedUrlIsCurrent) {
                view.loadUrl("about:blank");
                // No dialog while paused or finishing, so a background failure only blanks the
                // page.
                if (resumed && !isFinishing()) {
                    android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(Custompage_1605310786_20d9c6b8e0.this);
                    builder.setTitle("No Internet connection");
                    builder.setMessage("Please check your connection and try again.");
                    builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (currentUrl != null) {
                                // currentUrl is read when Retry is tapped, so a page started since
                                // the failure changes what is reloaded.
                                view.loadUrl(currentUrl);
                            }
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                       @Override public void onClick(DialogInterface dialog, int which) { dialog.dismiss(); }
                    });
                    builder.create().show();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The clients are attached before any loadUrl below so the first page already goes through
        // them.
        super.onCreate(savedInstanceState);

        if (themeId == -1) {
            themeId = AppConfig.getThemeId(this);
        }

        setToolbarTitle(R.string.Custompage_1605310786_20d9c6b8e0_activity_title);

        // Must run before the CookieSyncManager.getInstance calls in onPageFinished, onPause and
        // onResume.
        CookieSyncManager.createInstance(this);
        webView = findViewById(R.id.webView1);
        webView.setWebChromeClient(new ChromeClient());
        if (locationEnabled) {
            // WebView geolocation is switched on only when location is enabled for this page,
            // matching the check in ChromeClient.
            webView.getSettings().setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new PageClient());

        // Enable JavaScript and supporting capabilities.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Databases are stored under this app's own data directory, built from its package name.
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptFileSchemeCookies(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Both calls exist only from API 21, hence the version guard.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        // Enable plugins where supported.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        // Control built-in zoom controls.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        // Pinch zoom follows zoomEnabled, but the on-screen zoom buttons are always hidden.
        webView.getSettings().setDisplayZoomControls(false);

        // Ensure we can zoom the page.
        webView.getSettings().setSupportZoom(zoomEnabled);
        // Overview mode and the wide viewport follow the same flag, so pages fit the screen only
        // when they can also be zoomed.
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                // Downloads are first offered to an app that can view the URL with its MIME type;
                // if none exists the URL is opened through IntentUtils instead.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), mimeType);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    IntentUtils.openUrl(webView.getContext(), url);
                }
            }
        });

        // Starts empty; getStringExtra can return null, hence the null check below.
        String navPage = "";
        Intent intent = getIntent();
        if (intent != null) {
            navPage = intent.getStringExtra("com.cymenia.guide.beginner.RajaDev00015.NAVIGATION_PAGE");
        }
        if (navPage != null && !navPage.equals("") && isPageSubPath(navPage)) {
            String url = "file:///android_asset/Custompage_1605310786_20d9c6b8e0" + navPage;
            webView.loadUrl(url);
        } else if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            webView.loadUrl(getString(R.string.Custompage_1605310786_20d9c6b8e0_webview_content));
        }

        AdLoader.loadAd(this, this.findViewById(R.id.contentAdLayout), AdConfig.AdUnitIds.CONTENT);
    }

    /**
     * Decodes percent escapes and turns backslashes into slashes before splitting, so encoded
     * forms are caught too: "/a/%2E%2E/b" decodes to "/a/../b", yields a ".." segment and returns
     * false. An empty or plain path returns true.
     */
    private static boolean isPageSubPath(String navPage) {
        String path = Uri.decode(navPage).replace('\\', '/');
        for (String segment : path.split("/")) {
            if (segment.equals("..")) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // The WebView may already be gone after a renderer crash, so state is saved only if it
        // exists.
        if (webView != null) {
            webView.saveState(savedInstanceState);
        }
    }

    /**
     * Pending geolocation request; set by ChromeClient and cleared once answered.
     */
    private GeolocationPermissions.Callback geoCallback = null;
    private String geoOrigin = null;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Check if this is a request for location permission.
        if (requestCode == 1 && geoCallback != null && geoOrigin != null) {
            // Check if user granted all requested permissions.
            boolean granted = true;
            // An empty result array, as when the request is interrupted, counts as denied;
            // otherwise every requested permission must be granted.
            if (grantResults.length > 0) {
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                        break;
                    }
                }
            } else {
                granted = false;
            }

            // Clearing both fields afterwards stops a later result with code 1 from answering the
            // same prompt twice.
            geoCallback.invoke(geoOrigin, granted, false);
            geoCallback = null;
            geoOrigin = null;
        } else {
            // Other request codes, or code 1 with no pending prompt, go to the base class.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * While true, handleUrlLoading sends non-web links through its in-app section instead of
     * loading them in the WebView.
     */
    private boolean useInAppHandling = true;
    private boolean loading = false;
    private boolean locationEnabled = false;
    private boolean zoomEnabled = true;

    /**
     * The expanded refresh action view serves as the loading indicator; before the menu exists
     * this does nothing, and onCreateOptionsMenu catches up using the loading flag.
     */
    protected final void startRefreshing() {
        if (refreshItem != null) {
            android.support.v4.view.MenuItemCompat.expandActionView(refreshItem);
        }
    }

    // Override the back button handling so we can navigate web page back.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through web history first and reaches the activity only when there is none or
        // the WebView is gone.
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

    MenuItem refreshItem;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // We want a refresh option.
        getMenuInflater().inflate(R.menu.webview_options_menu, menu);

        // Get the refresh icon.
        refreshItem = menu.findItem(R.id.refresh);
        // Covers a page that started loading before the menu was created.
        if (loading) {
            startRefreshing();
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.refresh) {
            if (webView != null) {
                // currentUrl is preferred because after an error the WebView shows about:blank,
                // and reload would just reload the blank page.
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

        // Manually ensure JavaScript is paused.
        invokeWebViewMethod("onPause");
        // Pairs with startSync in onResume, so cookies sync only while the activity is in the
        // foreground.
        CookieSyncManager.getInstance().stopSync();
        // From here on handleLoadError will not open a dialog.
        resumed = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed only after the base class finishes, and nulled so no later
        // access uses it.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Manually ensure JavaScript is resumed.
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        // From here on load errors may show the Retry dialog.
        resumed = true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDelayedAdLoad() {
        super.onDelayedAdLoad();

        // Reloads the ad into the same container and unit that onCreate used.
        AdLoader.loadAd(this, this.findViewById(R.id.contentAdLayout), AdConfig.AdUnitIds.CONTENT);
    }

    /**
     * Calls a public no-argument WebView method by name through reflection, doing nothing if the
     * WebView is gone; a missing method and any exception thrown by the method are swallowed, so
     * pause and resume never fail.
     */
    private void invokeWebViewMethod(String methodName) {
        if (webView != null) {
            try {
                WebView.class
                        .getMethod(methodName)
                        .invoke(webView);
            } catch (NoSuchMethodException | IllegalAccessException e) {
                // Ignored.
            } catch (InvocationTargetException e) {
            }
        }
    }
}
