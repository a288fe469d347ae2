/*
 * Shows a WebView screen that loads either an asset page named by an intent extra, its saved
 * state, or a URL from a string resource, and keeps that page working across the activity
 * lifecycle. PageWebViewClient records currentUrl and lastUrl as pages start and links are tapped,
 * drives the refresh animation through loadingInProgress, and on an error for the current page
 * blanks it and offers a retry dialog. Links whose schemes the WebView can't open, such as tel,
 * mailto, geo, market and vnd.youtube, are sent to other apps through intents. PageChromeClient
 * answers geolocation prompts by parking the WebView callback in geoCallback and geoOrigin until
 * onRequestPermissionsResult receives request code 1. Pause and resume forward to the WebView by
 * reflection and start or stop cookie syncing, and every use of webView checks for null because a
 * render-process crash or onDestroy clears it.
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
import android.widget.LinearLayout;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The behaviour switches (geolocation, zoom, external link handling) are fixed field values here,
 * not read from the intent or resources.
 */
public class Custompage_1610163490_6f7f2ad186 extends AndromoActivity {

    WebView webView;
    MenuItem refreshItem;
    private String currentUrl;
    private boolean resumed;
    /**
     * -1 marks the theme as not yet resolved; onCreate replaces it with the AppConfig value only
     * while it is still -1.
     */
    int themeId = -1;

    private int pendingIndex = -1;

    /**
     * When true, handleUrl lets web URIs load in the WebView and converts other URIs for an
     * external app; when false, sms links get their own intent and about:blank replays lastUrl.
     */
    private boolean handleExternally = true;
    private boolean loadingInProgress = false;
    /**
     * Only read in the shown code: while false, onCreate leaves WebView geolocation off and the
     * chrome client denies every prompt.
     */
    private boolean geolocationEnabled = false;
    /**
     * Drives five zoom and viewport settings in onCreate together, so one flag turns pinch zoom
     * and overview layout on or off as a group.
     */
    private boolean zoomEnabled = true;
    /**
     * Holds the pending WebView geolocation request while the runtime permission dialog is open,
     * since the answer arrives later in onRequestPermissionsResult.
     */
    private GeolocationPermissions.Callback geoCallback = null;
    /**
     * Origin paired with geoCallback; both are set together and cleared together after the result
     * is delivered.
     */
    private String geoOrigin = null;

    // Boilerplate stuff to disable when parent activities is unreachable
    private static AndromoActivity.ParentChecker helper = new AndromoActivity.ParentChecker();

    @Override
    protected boolean isParentReachable() {
        return helper.isReachable(this, "material");
    }

    /**
     * Provides a list of full class names for possible parent activities to this one.
     */
    @Override
    public String[] getParentClassNamesArray() {
        // Class names come from a string-array resource, so the possible parents can change
        // without touching this code.
        return getResources().getStringArray(R.array.activity_000_classes);
    }
    
    @Override
    protected String getActivityTypeForAnalytics() {
        return "Custom Page";
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        // The same string resource also becomes the toolbar title in onCreate, so analytics and
        // the screen show one name.
        return getString(R.string.Custompage_1610163490_6f7f2ad186_activity_title);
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

    @Override
    protected void setContentView() {
        // The layout must contain webView1 and contentAdLayout, because onCreate looks both up by
        // id.
        setContentView(R.layout.webview_main);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // update themeId to make sure it's set correctly
        if (themeId == -1) {
            // Falls back to the app-wide theme from AppConfig when nothing set themeId earlier.
            themeId = AppConfig.getThemeId(this);
        }
        setToolbarTitle(R.string.Custompage_1610163490_6f7f2ad186_activity_title);
		// Creates the CookieSyncManager singleton, which must exist before getInstance() is called
		// in onPageFinished, onPause and onResume.
		CookieSyncManager.createInstance(this);
        webView = findViewById(R.id.webView1);
        // Both clients are attached before any loadUrl below, so the first page already reports
        // start, finish and errors.
        webView.setWebChromeClient(new PageChromeClient());
        // Enable location if requested
        if (geolocationEnabled) {
            // Only takes effect together with the chrome client's prompt handling; without it
            // pages never receive a position.
            webView.getSettings().setGeolocationEnabled(true);
        }
        // Set a custom WebViewClient to control what happens when links are tapped by user
        webView.setWebViewClient(new PageWebViewClient());
        // Set settings
        webView.getSettings().setJavaScriptEnabled(true);
        // Lets scripts open windows without a user gesture.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Path built from the package name, e.g. package a.b gives /data/data/a.b/databases/.
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.setAcceptFileSchemeCookies(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // These APIs exist from Lollipop on; compatibility mode lets an https page still load
            // some http content.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            // Third-party cookies are enabled per WebView, so embedded content from other domains
            // can keep sessions.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        // Plugin state is only set on SDK levels above 7.
        if (Build.VERSION.SDK_INT > 7) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        // Hides the on-screen zoom buttons while keeping built-in pinch zoom when zoomEnabled is
        // true.
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        // Wide viewport plus overview mode make pages render at desktop width and start zoomed out
        // to fit the screen.
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        // Set a download listener to let user download stuff
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                // Hands the download URL and its MIME type to any app that can view it instead of
                // downloading inside the WebView.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), mimetype);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // If no app accepts that URL and type, the plain URL goes to
                    // IntentUtils.openUrl.
                    IntentUtils.openUrl(webView.getContext(), url);
                }
            }
        });
        // Stays empty when there is no intent, which sends control to the saved-state or
        // default-page branch.
        String url = "";
        // See if there is a URL passed in
        Intent intent = getIntent();
        if (intent != null) {
            // The extra may be absent, which yields null; the check below treats null and empty
            // the same.
            url = intent.getStringExtra("com.cymenia.guide.beginner.RajaDev00015.NAVIGATION_PAGE");
        }
        // Load the page
        if (url != null && !url.equals("")) {
            url = "file:///android_asset/Custompage_1610163490_6f7f2ad186" + url;
            webView.loadUrl(url);
        } else {
            // With no extra, saved state wins over the default URL, so rotation keeps the user's
            // place and history; an extra always reloads its page and ignores saved state.
            if (savedInstanceState != null) {
                webView.restoreState(savedInstanceState);
            } else {
                webView.loadUrl(getString(R.string.Custompage_1610163490_6f7f2ad186_webview_content));
            }
        }

        LinearLayout layout;

        layout = findViewById(R.id.contentAdLayout);
        // Loads the content ad into its container; onDelayedAdLoad repeats the same call.
        AdLoader.loadAd(this, layout, AdConfig.AdUnitIds.CONTENT);

    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Runs super first so the base class saves its own state, then adds the WebView state.
        super.onSaveInstanceState(savedInstanceState);
        if (webView != null) {
            // Pairs with restoreState in onCreate; skipped once webView is null after a crash or
            // destroy.
            webView.saveState(savedInstanceState);
        }
    }
    
    /**
     * Both location permissions are requested together under request code 1, the code
     * onRequestPermissionsResult waits for.
     */
    private static String [] locationPermissions = { Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // A code-1 result with nothing pending is passed to the base class unchanged.
                if (geoCallback != null && geoOrigin != null) {
                    boolean allowed = false;
                    // Location is allowed only if at least one result came back and every entry is
                    // granted; an empty array counts as denied, and [GRANTED, DENIED] gives false.
                    if (grantResults.length > 0) {
                        allowed = true;
                        for (int grantResult : grantResults) {
                            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                                allowed = false;
                                break;
                            }
                        }
                    }
                    // The last argument false tells the WebView not to retain the decision, so the
                    // next prompt asks again.
                    geoCallback.invoke(geoOrigin, allowed, false);
                    // Clearing both fields stops a later result from invoking an already-used
                    // callback.
                    geoCallback = null;
                    geoOrigin = null;
                } else {
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    // WebViewClient that redirects mailto and tel links and opens them with the appropriate app
    final class PageWebViewClient extends WebViewClient {

        /**
         * Reacts only when the failing URL is the page being shown; errors for other URLs, such as
         * subresources, are ignored.
         */
        private void handleLoadError(WebView view, String failingUrl) {
            if (currentUrl != null && currentUrl.equals(failingUrl)) {
                // about:blank replaces the error page; onPageStarted does not record it as
                // currentUrl, so Retry and refresh still target the failed page, and
                // onPageFinished clears the history.
                view.loadUrl("about:blank");
                // The dialog appears only between onResume and onPause and while the activity is
                // not finishing.
                if (resumed && !isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Custompage_1610163490_6f7f2ad186.this);
                    builder.setTitle("No Internet connection");
                    builder.setMessage("Please check your connection and try again.");
                    builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (currentUrl != null) {
                                // Retry reloads currentUrl as it is when tapped, which is still
                                // the failed page unless another page started meanwhile.
                                view.loadUrl(currentUrl);
                            }
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            }
        }

        @TargetApi(Build.VERSION_CODES.O)
        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // After a render-process crash this WebView can't be used again, so it is destroyed
            // and the field nulled; every later use checks for null.
            if (webView != null) {
                webView.destroy();
                webView = null;
            }
            // Returning true tells the system the crash is handled, so the app process keeps
            // running.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Skipping about:blank keeps currentUrl pointing at the last real page, which error
            // handling and refresh depend on.
            if (!url.equals("about:blank")) {
                currentUrl = url;
            }
            loadingInProgress = true;
            // loadingInProgress lets onCreateOptionsMenu start the animation if the menu is built
            // after loading began.
            startRefreshAnimation();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            loadingInProgress = false;
            stopRefreshAnimation();
            // Cookies are synced to storage after each page finishes.
            CookieSyncManager.getInstance().sync();
            // Clearing history on the blank page keeps Back from returning to the failed page.
            if (url.equals("about:blank")) {
                // clear history if the about:blank page is finished
                view.clearHistory();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Both onReceivedError overloads share handleLoadError and compare URL strings.
            handleLoadError(view, failingUrl);
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            handleLoadError(view, request.getUrl().toString());
        }

        @Override
        public void onLoadResource(WebView view, String url) {
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        /**
         * Last URL handled or launched; the about:blank branch of handleUrl replays it.
         */
        String lastUrl = "";

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A non-empty URL goes through handleUrl; a null or empty one is consumed here,
            // returning true so nothing loads.
            if (url != null && !url.equals("")) {
                return handleUrl(view, Uri.parse(url));
            }
            lastUrl = url;
            return true;
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Newer overload; it does not check for an empty URL before calling handleUrl.
            return handleUrl(view, request.getUrl());
        }

        /**
         * Decides whether a URL is opened by another app via an intent or loaded by the WebView.
         * Returns true if the WebView should not load the URL itself.
         */
        private boolean handleUrl(final WebView view, Uri uri) {
            // The scheme may be null for a relative URI, so each comparison below calls equals on
            // the string literal.
            final String scheme = uri.getScheme();
            final String url = uri.toString();
            // App URIs are checked before any scheme and are always consumed, with a toast if
            // IntentUtils can't open them.
            if (UriUtils.isAppUri(uri)) {
                if (!IntentUtils.openAppUri(Custompage_1610163490_6f7f2ad186.this, uri)) {
                    Toast.makeText(
                            getApplicationContext(),
                            getString(R.string.failed_to_open_url,
                                    UriUtils.toDisplayString(uri)),
                            Toast.LENGTH_SHORT).show();
                }
                lastUrl = uri.toString();
                return true;
            }
            // First make intent for mailto and tel as the WebView can't handle those itself
            if ("tel".equals(scheme)) {
                // structure properly to cause dialer to open
                uri = IntentFactory.prepareUri(UriUtils.toDialUri(uri), 5432);
                // The tel link is turned into a dial URI so the dialer opens with the number
                // filled in, not placing a call.
                launchIntent(Intent.ACTION_DIAL, uri, R.string.dialer_not_available);
                return true;
            } else if (!handleExternally && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                // Give user chance to handle this with other apps
                uri = IntentFactory.prepareUri(uri, 5432);
                // With handleExternally true this branch is skipped and sms links fall through to
                // the external conversion below.
                launchIntentForScheme(uri, scheme);
                return true;
            } else if ("mailto".equals(scheme)) {
                // Each scheme gets its own failure message resource, shown by launchIntent if no
                // app can take the intent.
                uri = IntentFactory.prepareUri(uri, 5418);
                launchIntent(Intent.ACTION_VIEW, uri, R.string.no_email_clients_configured);
                return true;
            } else if ("geo".equals(scheme)) {
                uri = IntentFactory.prepareUri(uri, 5418);
                launchIntent(Intent.ACTION_VIEW, uri, R.string.no_app_found_to_open_map_location);
                return true;
            } else if ("market".equals(scheme)) {
                uri = IntentFactory.prepareUri(uri, 5432);
                launchIntent(Intent.ACTION_VIEW, uri, R.string.no_app_found_to_open_market_link);
                return true;
            } else if ("vnd.youtube".equals(scheme)) {
                uri = IntentFactory.prepareUri(uri, 5383);
                launchIntent(Intent.ACTION_VIEW, uri, R.string.no_app_found_to_open_url);
                return true;
            }
            // Everything not matched above reaches here: web URIs stay in the WebView, and other
            // URIs are converted and opened by an external app.
            if (handleExternally) {
                // If not handling with WebView, then try to make an intent to handle
                Uri externalUri = null;
                String newUrl = null;
                try {
                    if (UriUtils.isWebUri(uri)) {
                        // Let the WebView load it
                        lastUrl = url;
                        // Returning false lets the WebView load the web URI itself.
                        return false;
                    }
                    // The URI is converted into something an external app can open before any
                    // launch is tried.
                    externalUri = IntentFactory.toExternalUri(uri);
                    newUrl = externalUri.toString();
                    try {
                        IntentUtils.openUrl(view.getContext(), newUrl);
                    } catch (ActivityNotFoundException e) {
                        // Couldn't launch the intent
                        Toast.makeText(
                                getApplicationContext(),
                                R.string.no_app_found_to_open_url,
                                Toast.LENGTH_SHORT).show();
                    }
                    // Recorded even when the launch failed and only a toast appeared.
                    lastUrl = newUrl;
                    return true;
                } catch (Exception e) {
                    // Some problem handling the URL via an Intent, so tell the user
                    if (UriUtils.isWebUri(uri)) {
                        // The toast names the most specific URI available: a web URI as shown,
                        // else the converted URI if conversion had succeeded, else the original.
                        Toast.makeText(
                                getApplicationContext(),
                                getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(
                                        UriUtils.toDisplayString(uri))),
                                Toast.LENGTH_SHORT).show();
                        lastUrl = url;
                        return true;
                    }
                    if (externalUri != null) {
                        Toast.makeText(getApplicationContext(),
                                getString(R.string.failed_to_open_url, UriUtils.toDisplayString(externalUri)),
                                Toast.LENGTH_SHORT).show();
                        lastUrl = newUrl;
                        return true;
                    }
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)),
                            Toast.LENGTH_SHORT).show();
                    lastUrl = url;
                    return true;
                }
            } else {
                // Let the WebView handle the webkit asset URL
                if ("file:///android_asset/webkit/".equals(url)) {
                    return false;
                }
                // On about:blank, look at the last URL
                if ("about:blank".equalsIgnoreCase(url)) {
                    // about:blank stands for the previous URL: a custom scheme is handled again,
                    // anything else is loaded directly without being stored.
                    uri = Uri.parse(lastUrl);
                    boolean lastWasCustomScheme = uri != null
                            && ("andromo".equals(uri.getScheme())
                            || "tel".equals(uri.getScheme())
                            || "mailto".equals(uri.getScheme())
                            || "geo".equals(uri.getScheme())
                            || "market".equals(uri.getScheme())
                            || "vnd.youtube".equals(uri.getScheme())
                            || "sms".equals(uri.getScheme())
                            || "smsto".equals(uri.getScheme())
                    );
                    if (lastWasCustomScheme) {
                        // The previous URL was one that we should handle, so handle it
                        handleUrl(view, uri);
                    } else {
                        // Use the previous URL, but don't store it
                        view.loadUrl(lastUrl);
                    }
                    // Always consumed, so the blank page itself does not load.
                    return true;
                }
            }
            // Otherwise just go to the URL natively.  Store URL for reference if needed.
            lastUrl = url;
            return false;
        }

        /**
         * Simply launches an intent and handles any exceptions with a Toast
         */
        private boolean launchIntent(final String action, Uri uri, int failedResId) {
            // lastUrl is set before launching, so it holds this URI even when no app is found.
            lastUrl = uri.toString();
            try {
                final Intent intent = new Intent(action, uri);
                startActivity(intent);
                return true;
            } catch (Exception e) {
                // A resource id of 0 turns the failure toast off.
                if (failedResId != 0) {
                    Toast.makeText(getApplicationContext(), failedResId, Toast.LENGTH_SHORT).show();
                }
            }
            return false;
        }

        /**
         * Launches an intent built for the given scheme
         */
        private boolean launchIntentForScheme(Uri uri, final String scheme) {
            lastUrl = uri.toString();
            try {
                // Intent construction for the scheme is done by IntentUtils; any failure,
                // including no matching app, ends in the same toast.
                final Intent intent = IntentUtils.createIntent(uri, scheme);
                startActivity(intent);
                return true;
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
            }
            return false;
        }
    }

    // WebChromeClient that grows the database quota and handles geolocation prompts
    class PageChromeClient extends WebChromeClient {

        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize,
                                            long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // Grants twice the estimated size, e.g. an estimate of 5 MB gets a 10 MB quota.
            quotaUpdater.updateQuota(estimatedSize * 2);
        }

        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            // Check if LOCATION is enabled here or not
            if (geolocationEnabled) {
                // With both permissions already granted the origin is allowed at once, without any
                // dialog.
                if (ContextCompat.checkSelfPermission(Custompage_1610163490_6f7f2ad186.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(Custompage_1610163490_6f7f2ad186.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    callback.invoke(origin, true, false);
                } else {
                    // Stored before asking because the answer arrives later in
                    // onRequestPermissionsResult, which completes this callback.
                    geoCallback = callback;
                    geoOrigin = origin;
                    // A rationale is shown if either permission needs one, typically after an
                    // earlier refusal.
                    boolean needRationale = ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1610163490_6f7f2ad186.this, Manifest.permission.ACCESS_FINE_LOCATION) || ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1610163490_6f7f2ad186.this, Manifest.permission.ACCESS_COARSE_LOCATION);
                    if (needRationale) {
                        final String msg = getString(R.string.location_permission_request);
                        final DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        // OK requests both permissions under code 1, which
                                        // onRequestPermissionsResult matches.
                                        ActivityCompat.requestPermissions(Custompage_1610163490_6f7f2ad186.this, locationPermissions, 1);
                                        break;
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        // Cancel denies the origin directly without asking the
                                        // system.
                                        geoCallback.invoke(geoOrigin, false, false);

                                }
                            }
                        };
                        DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                // Dismissing the dialog with Back or an outside tap also denies
                                // the origin.
                                geoCallback.invoke(geoOrigin, false, false);
                            }
                        };
                        AlertDialog.Builder alert = new AlertDialog.Builder(Custompage_1610163490_6f7f2ad186.this)
                                .setMessage(msg)
                                .setPositiveButton(android.R.string.ok, clickListener)
                                .setNegativeButton(android.R.string.cancel, clickListener)
                                .setOnCancelListener(onCancelListener);
                        alert.create().show();
                    } else {
                        // No rationale needed, so the system permission dialog is shown straight
                        // away.
                        ActivityCompat.requestPermissions(Custompage_1610163490_6f7f2ad186.this, locationPermissions, 1);
                    }
                }
            } else {
                // Geolocation switched off: every origin is denied and nothing is retained.
                callback.invoke(origin, false, false);
            }
        }

    }


    /**
     * Start the refresh animation on the refresh menu item
     */
    protected final void startRefreshAnimation() {
        // refreshItem stays null until the options menu is built, so early page loads skip the
        // animation.
        if (refreshItem != null) {
            // Expanding the item's action view is what shows the loading animation; collapsing it
            // below ends the animation.
            android.support.v4.view.MenuItemCompat.expandActionView(refreshItem);
        }
    }

    /**
     * End the refresh animation on the refresh menu item
     */
    private void stopRefreshAnimation() {
        if (refreshItem != null) {
            android.support.v4.view.MenuItemCompat.collapseActionView(refreshItem);
        }
    }

    // Stuff for handling WebView Lifecycle

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
            // Back walks the web history first; only with no history does it reach the default
            // handling.
            webView.goBack();
            return true;
        }
        // If it wasn't the Back key or there's no web page history, bubble up to the default system behavior (probably exit the activity)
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
        final MenuInflater inflater = getMenuInflater();
        // The item is kept so page callbacks can start and stop its animation later.
        inflater.inflate(R.menu.webview_options_menu, menu);
        // Save the refresh item so we can control the animation
        refreshItem = menu.findItem(R.id.refresh);
        // Start the animation if we're loading the page
        if (loadingInProgress) {
            // Covers a page that started loading before the menu existed.
            startRefreshAnimation();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case  R.id.refresh:
                if (webView != null) {
                    // Loading currentUrl rather than calling reload() brings back the failed page
                    // after an error left about:blank showing; reload() is used only when no page
                    // was recorded.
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
        // Called by name through reflection; lookup or invocation failures are swallowed there.
        invokeWebViewMethod("onPause");
        // Cookie syncing stops while paused and restarts in onResume.
        CookieSyncManager.getInstance().stopSync();
        // Cleared so handleLoadError won't show a dialog while the activity is in the background.
        resumed = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Destroying frees the WebView's resources; nulling it makes any later callback skip
            // its work.
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        // Set after the WebView resumes, so error dialogs are allowed again.
        resumed = true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Calls a method on the WebView via reflection so we can call onPause, onResume, and anything else we may add.
     *
     * @param methodName name of a public no-argument WebView method
     */
    private void invokeWebViewMethod(String methodName) {
        if (webView != null) {
            try {
                // getMethod finds only public methods, inherited ones included, taking no
                // arguments.
                Method method = WebView.class.getMethod(methodName);
                // Any exception the called method throws comes back wrapped in
                // InvocationTargetException and is ignored like the lookup errors, so the
                // lifecycle goes on.
                method.invoke(webView);
            } catch (NoSuchMethodException e) {
                // ignored
            } catch (IllegalAccessException e) {
                // ignored
            } catch (InvocationTargetException e) {
                // ignored
            }
        }
    }

    @Override
    public void onDelayedAdLoad() {
        super.onDelayedAdLoad();
        LinearLayout layout;
        layout = findViewById(R.id.contentAdLayout);
        // Loads the content ad into the same container onCreate used, looked up again by id.
        AdLoader.loadAd(this, layout, AdConfig.AdUnitIds.CONTENT);
    }

}
