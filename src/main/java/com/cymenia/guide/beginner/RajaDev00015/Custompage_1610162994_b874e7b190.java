/*
 * Shows one web page in a WebView and decides, for each navigation, whether the WebView loads it
 * or another app opens it. onCreate configures the WebView and picks the first page: the
 * navigation-page extra, then any saved state, then a string resource. WebViewClientImpl records
 * the current url and loading state, sends every navigation through handleUrl, and swaps a failed
 * page for about:blank with a retry dialog. WebChromeClientImpl answers storage-quota and
 * geolocation prompts; a geolocation prompt is parked in geoCallback and geoOrigin until
 * onRequestPermissionsResult settles it with request code 1. onResume and onPause set the resumed
 * flag, start or stop cookie syncing, and pass the pause or resume to the WebView by reflection.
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

public class Custompage_1610162994_b874e7b190  extends AndromoActivity {

    /**
     * Set to null by onDestroy and by onRenderProcessGone after a renderer crash, so the
     * lifecycle, menu, back-key and save-state handlers check it for null before use.
     */
    WebView webView;
    /**
     * Assigned in onCreateOptionsMenu and null until the menu exists, so startRefreshAnimation and
     * onPageFinished check it before expanding or collapsing it.
     */
    MenuItem refreshItem;

    /**
     * Both location permissions are requested together under request code 1, and
     * onRequestPermissionsResult allows geolocation only when every entry in the result is
     * granted.
     */
    private static String [] locationPermissions = new String[] { android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION };
    private static AndromoActivity.ParentChecker parentChecker = new ParentChecker();

    int themeId = -1;
    /**
     * True between onResume and onPause; handleError reads it so that no dialog is shown while the
     * activity is not in the foreground.
     */
    private boolean resumed;
    /**
     * The last url whose load started, except about:blank. Refresh and Retry reload it, and
     * handleError compares each failing url with it, so errors for any other url are ignored.
     */
    private String currentUrl;

    private int pendingCode = -1;
    /**
     * Selects the path through handleUrl. When true, sms and smsto fall through to the
     * IntentFactory conversion branch. When false, they go to openUriWithScheme, and other urls
     * take the default branch with its about:blank replay.
     */
    private boolean useUriResolver = true;
    /**
     * Set in onPageStarted and cleared in onPageFinished, so a menu created in the middle of a
     * load can still start the refresh animation.
     */
    private boolean loading = false;
    /**
     * When false, the WebView's geolocation setting is left alone and
     * onGeolocationPermissionsShowPrompt denies every origin at once.
     */
    private boolean geolocationEnabled = false;
    /**
     * A single switch for built-in zoom, zoom support, overview mode and wide viewport, all
     * applied together in onCreate.
     */
    private boolean zoomEnabled = true;
    /**
     * Holds the WebView's pending geolocation answer while the rationale dialog or the permission
     * request is open. onRequestPermissionsResult clears it after use, and a second prompt
     * arriving first overwrites it.
     */
    private GeolocationPermissions.Callback geoCallback = null;
    private String geoOrigin = null;

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Custompage_1610162994_b874e7b190_activity_title);
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        return "Custom Page";
    }

    /**
     * The layout must contain the ids webView1 and contentAdLayout, which onCreate and
     * onDelayedAdLoad look up.
     */
    @Override
    protected void setContentView() {

        this.setContentView(R.layout.webview_main);
    }

    // Called when the activity is first created.
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // -1 marks themeId as unset, so a value set before onCreate is kept.
        if (this.themeId == -1) {
            this.themeId = AppConfig.getThemeId(this);
        }

        setToolbarTitle(R.string.Custompage_1610162994_b874e7b190_activity_title);

        // The sync manager has to exist before CookieSyncManager.getInstance() is called in
        // onPageFinished, onPause and onResume; that call fails when no instance has been created.
        CookieSyncManager.createInstance(this);

        webView = findViewById(R.id.webView1);
        webView.setWebChromeClient(new WebChromeClientImpl());

        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }

        webView.setWebViewClient(new WebViewClientImpl());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);

        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptFileSchemeCookies(true);

        // Both calls exist only from API 21. Compatibility mode lets an https page load some http
        // content instead of blocking all of it.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        if (android.os.Build.VERSION.SDK_INT > 7) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        // Pinch zoom still works when built-in zoom is on; only the on-screen zoom buttons are
        // hidden.
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        // Attempt to handle downloads with a handler that can handle that mime type rather than silently failing.
        webView.setDownloadListener(new DownloadListener() {
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The url and the mime type the server reported both go into the intent, so an app
                // registered for that type can take the file. startActivity throws
                // ActivityNotFoundException when no app matches.
                intent.setDataAndType(Uri.parse(url), mimetype);

                try {
                    startActivity(intent);

                } catch (android.content.ActivityNotFoundException ex) {
                    // Fall back to loading the url normally and hope for the best...
                    IntentUtils.openUrl(webView.getContext(), url);
                }
            }
        });

        String navPage = "";
        Intent intent = getIntent();
        if (intent != null) {
            navPage = intent.getStringExtra("com.cymenia.guide.beginner.RajaDev00015.NAVIGATION_PAGE");
        }

        // getStringExtra returns null when the extra is absent, so null and the empty string both
        // fall through to the other cases.
        if (navPage != null && !navPage.equals("")) {
            // Launch a specific page in the sub navigation.
            String url = "file:///android_asset/Custompage_1610162994_b874e7b190".concat(navPage);
            webView.loadUrl(url);

        } else if (savedInstanceState != null) {
            // Restores the WebView history that onSaveInstanceState wrote into the bundle, instead
            // of reloading the default page.
            webView.restoreState(savedInstanceState);
        }
        else {
            webView.loadUrl(getString(R.string.Custompage_1610162994_b874e7b190_webview_content));
        }

        // The same content ad slot is loaded again in onDelayedAdLoad.
        AdLoader.loadAd(this, findViewById(R.id.contentAdLayout), AdConfig.AdUnitIds.CONTENT);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // webView can already be null here after a renderer crash, and then no WebView state is
        // saved.
        if(webView != null) {
            webView.saveState(outState);
        }
    }

    /**
     * Keeps http(s) and asset pages inside the WebView, hands other schemes to apps, and swaps a
     * failed main page for about:blank. lastUrl holds the last url acted on.
     */
    final class WebViewClientImpl extends WebViewClient {

        String lastUrl = "";

        @TargetApi(Build.VERSION_CODES.O)
        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // Destroy the crashed WebView; returning true keeps the app from being killed.
            if (webView != null) {
                webView.destroy();
                webView = null;
            }

            // From here on webView stays null, so refresh, back navigation, state saving and the
            // reflective pause and resume calls do nothing for this activity.
            return true;
        }

        /**
         * Runs only for the page in currentUrl. Loading about:blank does not change currentUrl,
         * because onPageStarted skips that url, so Retry and Refresh load the failed page again
         * and not the blank one.
         */
        private void handleError(final WebView view, String failingUrl) {
            if (currentUrl != null && currentUrl.equals(failingUrl)) {
                // Don't display "Web page not available" but use a more user friendly message instead.
                view.loadUrl("about:blank");

                if (!resumed || isFinishing()) {
                    // Silently ignore the error if error is triggered while the app is postponed or about to finish.
                    return;
                }

                // Offer the user an alert
                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(Custompage_1610162994_b874e7b190.this);
                builder.setTitle("No Internet connection");
                builder.setMessage("Please check your connection and try again.");
                // Retry reads currentUrl when the button is pressed, so it loads whatever page was
                // last started at that moment.
                builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                    public final void onClick(DialogInterface dialog, int whichButton) {
                        if (currentUrl != null) {
                            view.loadUrl(currentUrl);
                        }
                    }
                });
                builder.setNegativeButton("Cancel", new  DialogInterface.OnClickListener() {
                    public final void onClick(DialogInterface dialog, int whichButton) {
                        // Canceled.
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        }

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (!url.equals("about:blank")) {
                // Don't use the "about:blank" url to refresh to as that may override the home page.
                currentUrl = url;
            }

            loading = true;
            // Does nothing until the options menu has supplied refreshItem; onCreateOptionsMenu
            // covers that case through the loading flag.
            startRefreshAnimation();
        }

        @Override
        public final void onPageFinished(WebView view, String url) {

            loading = false;
            if (refreshItem != null) {
                // Stop animation
                android.support.v4.view.MenuItemCompat.collapseActionView(refreshItem);
            }

            // Moves the cookies gathered during the page load into persistent storage after each
            // finished page.
            CookieSyncManager.getInstance().sync();

            if (url.equals("about:blank")) {
                // Clear history when we hit a nothing-page so back pressed won't just keep going back and back and..
                view.clearHistory();
            }
        }

        @Override
        public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Older callback that gives only the failing url. handleError then decides whether the
            // error concerns the current page.
            handleError(view, failingUrl);
        }

        @TargetApi(android.os.Build.VERSION_CODES.N)
        @Override
        public final void onReceivedError(WebView view, WebResourceRequest req, WebResourceError error) {
            // The request-based callback is also called for failed subresources, such as images or
            // scripts. handleError filters those out by comparing each url with currentUrl.
            handleError(view, req.getUrl().toString());
        }

        @Override
        public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Returns the default response, so every request is loaded over the normal network
            // path.
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public final void onLoadResource(WebView view, String url) {
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {

            // A null or empty url is consumed here: returning true stops the WebView from trying
            // to load it.
            if (url == null || url.equals("")) {
                lastUrl = url;
                return true;
            }
            
            return handleUrl(view, Uri.parse(url));
        }

        @TargetApi(android.os.Build.VERSION_CODES.N)
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Unlike the older overload, this one skips the empty-url check and passes the
            // request's Uri straight to handleUrl.
            return handleUrl(view, request.getUrl());
        }

        /**
         * Returns true only when startActivity succeeds. Any exception, including
         * ActivityNotFoundException, is caught; a toast is shown only if errorMessageId is
         * non-zero, and false is returned.
         */
        private boolean openIntent(String action, Uri uri, int errorMessageId) {

            // Recorded before the attempt, so lastUrl holds this uri even if no app accepts it.
            lastUrl = uri.toString();

            try {
                Intent intent = new Intent(action, uri);
                startActivity(intent);

                return true;

            } catch (Exception ex) {

                if (errorMessageId != 0) {
                    Toast.makeText(getApplicationContext(), errorMessageId, Toast.LENGTH_SHORT).show();
                }

                return false;
            }
        }

        /**
         * Like openIntent, but IntentUtils.createIntent builds the intent from the uri and its
         * scheme, and a failure always shows the generic no-app toast.
         */
        private boolean openUriWithScheme(Uri uri, String scheme) {

            // Recorded before the attempt, so lastUrl holds this uri even when opening fails.
            lastUrl = uri.toString();

            try {
                Intent intent = IntentUtils.createIntent(uri, scheme);

                startActivity(intent);

                return true;

            } catch (Exception ex) {

                Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
            }

            return false;
        }

        /**
         * Routes every navigation the WebView offers. Returning true means the page stays where it
         * is because the url was handed to another app or dropped; returning false lets the
         * WebView load it. Each branch records what it acted on in lastUrl so an about:blank
         * step can resume that target later.
         */
        private boolean handleUrl(WebView view, Uri uri) {
            String scheme = uri.getScheme();
            String url = uri.toString();

            // App uris are tested first, so they win over every scheme check below. The WebView
            // never loads them, even when opening fails and only the toast appears.
            if (UriUtils.isAppUri(uri)) {
                if (!IntentUtils.openAppUri(Custompage_1610162994_b874e7b190.this, uri)) {
                    String message = getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri));
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                }

                lastUrl = uri.toString();
                return true;
            }
            else if ("tel".equals(scheme)) {
                // tel uris are turned into dial uris and sent with ACTION_DIAL, which opens the
                // dialer with the number filled in but does not place the call.
                Uri newUri = IntentFactory.prepareUri(UriUtils.toDialUri(uri), 5432);
                openIntent(Intent.ACTION_DIAL, newUri, R.string.dialer_not_available);
                return true;
            }
            else if (!useUriResolver && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                Uri newUri = IntentFactory.prepareUri(uri, 5432);
                openUriWithScheme(newUri, scheme);
                return true;
            }
            else if ("mailto".equals(scheme)) {
                // mailto, geo, market and vnd.youtube each open through ACTION_VIEW, each with its
                // own not-found message. Each returns true, so the WebView stays on its page
                // whether or not an app opened.
                Uri newUri = IntentFactory.prepareUri(uri, 5418);
                openIntent(Intent.ACTION_VIEW, newUri, R.string.no_email_clients_configured);
                return true;
            }
            else if ("geo".equals(scheme)) {
                Uri newUri = IntentFactory.prepareUri(uri, 5418);
                openIntent(Intent.ACTION_VIEW, newUri, R.string.no_app_found_to_open_map_location);
                return true;
            }
            else if ("market".equals(scheme)) {
                Uri newUri = IntentFactory.prepareUri(uri, 5432);
                openIntent(Intent.ACTION_VIEW, newUri, R.string.no_app_found_to_open_market_link);
                return true;
            }
            else if ("vnd.youtube".equals(scheme)) {
                Uri newUri = IntentFactory.prepareUri(uri, 5383);
                openIntent(Intent.ACTION_VIEW, newUri, R.string.no_app_found_to_open_url);
                return true;
            }
            else if (useUriResolver) {
                Uri newUri = null;
                String newUrl = null;

                try {
                    // Let the WebView load the urls it handles itself.
                    if (UriUtils.isWebUri(uri)) {
                        lastUrl = url;
                        return false;
                    }

                    // Try redirecting the uri.
                    newUri = IntentFactory.toExternalUri(uri);
                    newUrl = newUri.toString();

                    try {
                        // An ActivityNotFoundException from openUrl is handled right here, so
                        // lastUrl still records the converted url and true is returned. Any other
                        // exception thrown by the conversion or the open goes to the outer catch
                        // and the toasts below.
                        IntentUtils.openUrl(view.getContext(), newUrl);

                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                    }

                    lastUrl = newUrl;
                    return true;
                } catch (Exception ignore) {
                }

                // Picks which uri the failure toast names: the original one if it is a web uri,
                // otherwise the converted uri if conversion got that far, otherwise the original
                // one again.
                if (UriUtils.isWebUri(uri)) {
                    String whatToDisplay = UriUtils.formatForDisplay(UriUtils.toDisplayString(uri));
                    String message = getString(R.string.failed_to_open_url, whatToDisplay);
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();

                    lastUrl = url;
                }
                else if (newUri != null) {
                    // The uri was converted but could not be opened - report the converted uri.
                    String message = getString(R.string.failed_to_open_url, UriUtils.toDisplayString(newUri));
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    lastUrl = newUrl;
                } else {
                    // Cannot be redirected to a different uri - so use the original url.
                    String message = getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri));
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    lastUrl = url;
                }

                // Every path through the resolver branch returns true after it is handled, so the
                // WebView never tries to load a uri the resolver has taken.
                return true;
            }
            else {
                // Use of the default WebView 'intents' system...
                if ("file:///android_asset/webkit/".equals(url)) {
                    return false;
                }
                else if ("about:blank".equalsIgnoreCase(url)) {
                    // Get back to the last url that was avoided above so that the original action continues properly.
                    Uri lastUri = Uri.parse(lastUrl);

                    // Replays lastUrl: schemes that need an app go back through handleUrl,
                    // anything else is loaded into the WebView directly.
                    boolean lastWasCustomScheme = false;

                    if (lastUri != null) {
                        String lastScheme = lastUri.getScheme();

                        // The schemes that need an outside app. For these, loading the url into
                        // the WebView would not reach any handler.
                        if ("andromo".equals(lastScheme) ||
                                "tel".equals(lastScheme) ||
                                "mailto".equals(lastScheme) ||
                                "geo".equals(lastScheme) ||
                                "market".equals(lastScheme) ||
                                "vnd.youtube".equals(lastScheme) ||
                                "sms".equals(lastScheme) ||
                                "smsto".equals(lastScheme)) {
                            lastWasCustomScheme = true;
                        }
                    }

                    if (lastWasCustomScheme) {
                        // Hand app-specific schemes back to the url handler.
                        handleUrl(view, lastUri);
                    }
                    else {
                        // Any other recorded url is loaded into the WebView again, which brings
                        // the original navigation back.
                        view.loadUrl(lastUrl);
                    }

                    // True is returned after the replay, so about:blank itself is never shown by
                    // this path.
                    return true;
                }
                else {
                    // Regular navigation...
                    lastUrl = url;

                    return false;
                }
            }
        }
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

    /**
     * Grants extra database storage when asked, and resolves geolocation prompts against the app's
     * location permissions.
     */
    final class WebChromeClientImpl extends WebChromeClient {

        @Override
        public final void onExceededDatabaseQuota(
                String url,
                String name,
                long currentQuota,
                long estimatedSize,
                long totalUsedQuota,
                WebStorage.QuotaUpdater quotaUpdater) {

            // Grants twice the estimated size each time the quota is exceeded. For example, an
            // estimate of 1,048,576 bytes raises the quota to 2,097,152.
            quotaUpdater.updateQuota(estimatedSize * 2);
        }

        @Override
        public final void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {

            if (!geolocationEnabled) {
                // The third argument, false, means the WebView does not remember the answer, so
                // the same origin is asked again on its next request.
                callback.invoke(origin, false, false);
            } else {
                // Both the fine and the coarse permission must already be granted before the
                // origin is allowed without any request.
                if (android.support.v4.content.ContextCompat.checkSelfPermission(Custompage_1610162994_b874e7b190.this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                        android.support.v4.content.ContextCompat.checkSelfPermission(Custompage_1610162994_b874e7b190.this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // Permission allowed
                    callback.invoke(origin, true, false);
                }
                else {
                    // The prompt is stored in fields because the answer arrives later, from the
                    // dialog listeners or from onRequestPermissionsResult.
                    geoCallback = callback;
                    geoOrigin = origin;

                    // A rationale is due when the user has declined before, so an explanation
                    // dialog comes before the system request.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1610162994_b874e7b190.this, android.Manifest.permission.ACCESS_FINE_LOCATION) ||
                            ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1610162994_b874e7b190.this, android.Manifest.permission.ACCESS_COARSE_LOCATION)) {

                        String msg = getString(R.string.location_permission_request);

                        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // OK starts the system request with code 1, whose answer reaches
                                // onRequestPermissionsResult. Cancel denies the origin at once.
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        ActivityCompat.requestPermissions(Custompage_1610162994_b874e7b190.this, locationPermissions, 1);
                                        break;
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        geoCallback.invoke(geoOrigin, false, false);
                                        break;
                                }
                            }
                        };

                        // Dismissing the dialog with back or by tapping outside it also denies, so
                        // the WebView is not left waiting for an answer.
                        DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                geoCallback.invoke(geoOrigin, false, false);
                            }
                        };

                        new android.support.v7.app.AlertDialog.Builder(Custompage_1610162994_b874e7b190.this)
                                .setMessage(msg)
                                .setPositiveButton(android.R.string.ok, onClickListener)
                                .setNegativeButton(android.R.string.cancel, onClickListener)
                                .setOnCancelListener(onCancelListener)
                                .create()
                                .show();

                    }
                    else {
                        // No rationale is needed, so the system permission request starts
                        // directly.
                        ActivityCompat.requestPermissions(Custompage_1610162994_b874e7b190.this, locationPermissions, 1);
                    }
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Code 1 with a stored callback means the result belongs to a geolocation prompt. Any
        // other result goes to the superclass.
        if (requestCode == 1 && geoCallback != null && geoOrigin != null) {
            boolean allowed = true;

            // An empty result, which Android reports when the request is interrupted, counts as a
            // denial. For example, [GRANTED, DENIED] also gives false.
            if (grantResults.length > 0) {
                // All permissions must be granted.
                for (int r : grantResults) {
                    if (r != PackageManager.PERMISSION_GRANTED) {
                        allowed = false;
                        break;
                    }
                }
            }
            else {
                allowed = false;
            }

            geoCallback.invoke(geoOrigin, allowed, false);
            // Cleared after the single invoke, so a later result cannot answer the same prompt
            // twice.
            geoCallback = null;
            geoOrigin = null;

            return;
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    protected final void startRefreshAnimation() {

        if (refreshItem != null) {
            android.support.v4.view.MenuItemCompat.expandActionView(refreshItem);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Enable the use of the phone Back button to go back a page in the WebView history.
        // However, ensure the Back button works to end the application wants the browser is
        // navigating at the root level.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        // When the key is not Back, or there is no WebView history left, the activity's default
        // key handling applies.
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
        
        // The refresh item is looked up after inflation. If a page began loading before the menu
        // existed, the animation starts now, since onPageStarted could not start it then.
        getMenuInflater().inflate(R.menu.webview_options_menu, menu);

        refreshItem = menu.findItem(R.id.refresh);

        if (loading) {
            startRefreshAnimation();
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.refresh:
                // currentUrl is preferred over reload(). After an error the WebView shows
                // about:blank, so reload() would only load the blank page again.
                if (webView != null) {
                    // Try refreshing the current URL.
                    if (currentUrl != null) {
                        webView.loadUrl(currentUrl);
                    }
                    else {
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
        // The WebView is paused and cookie syncing stops. Clearing resumed stops handleError from
        // opening dialogs while the activity is in the background.
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
        resumed = false;
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed to free its resources, and nulling the field makes later
        // callbacks and the reflective calls skip it.
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the WebView and cookie syncing, and marks the activity as resumed so load errors
        // can show the retry dialog again.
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
        // Loads the content ad into the same slot that onCreate filled.
        super.onDelayedAdLoad();

        AdLoader.loadAd(this, findViewById(R.id.contentAdLayout), AdConfig.AdUnitIds.CONTENT);
    }

    private void invokeWebViewMethod(final String methodName) {
        // Reflectively calls a no-argument WebView method by name, ignoring failures.
        if (webView != null) {

            try {

                // Looks up a public no-argument WebView method by name and calls it on webView.
                // For example, "onPause" runs webView.onPause(). A missing method, an access
                // failure or an exception thrown inside the method are all ignored.
                WebView.class.getMethod(methodName).invoke(webView);

            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }
    }

    @Override
    protected boolean isParentReachable() {
        return parentChecker.isReachable(this, "material");
    }

    @Override
    public String[] getParentClassNamesArray() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }
}
