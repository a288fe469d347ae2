/*
 * Hosts one web page in a WebView and routes its links, errors, downloads and location prompts.
 * The page comes from an asset path passed in the starting intent, from saved instance state, or
 * from a default URL in a string resource. PageClient records the current URL and a loading flag
 * that drive the toolbar refresh indicator. It replaces a failed page with about:blank and a retry
 * dialog, and hands non-web schemes to other apps as intents. ChromeClient grants location only
 * when permissions are held, parking the WebView's callback until the permission result arrives.
 * Lifecycle methods pause and resume the WebView and cookie sync, and set the resumed flag that
 * gates error dialogs.
 */
package com.cymenia.guide.beginner.RajaDev00015;

import android.Manifest;
import android.annotation.TargetApi;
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
import java.lang.reflect.Method;

/**
 * Most base-class hooks below return fixed answers: analytics labels, parent lookup, toolbar use,
 * and the layout that setContentView installs.
 */
public class Custompage_1608281858_93974775a7 extends AndromoActivity {

    /**
     * Set to null after destroy or a renderer crash, so every later use must check for null first.
     */
    WebView webView;
    /**
     * Null until onCreateOptionsMenu runs; the indicator methods do nothing while it is null.
     */
    MenuItem refreshItem;

    /**
     * True only between onResume and onPause; showConnectionError shows its dialog only while this
     * is set.
     */
    private boolean resumed;

    int themeId = -1;

    private int lastKnownState = -1;

    /**
     * Chooses which branches handleSpecialUrl takes for sms, smsto and any other non-special
     * scheme.
     */
    private boolean nativeSchemeHandling = true;
    /**
     * Set by onPageStarted and cleared by onPageFinished, so a menu created mid-load can still
     * show the indicator.
     */
    private boolean loading = false;
    private boolean geolocationEnabled = false;
    private boolean zoomEnabled = true;
    /**
     * Last page URL that started loading, never about:blank; used by the error filter, the Retry
     * button and the refresh item.
     */
    private String currentUrl;
    /**
     * Holds a location prompt that is waiting on a rationale dialog or a runtime permission
     * request; onRequestPermissionsResult answers and clears it, and a newer prompt overwrites an
     * older one.
     */
    private GeolocationPermissions.Callback pendingGeoCallback = null;
    private String pendingGeoOrigin = null;
    /**
     * Both location permissions are requested together, and the grant check requires both.
     */
    private static String[] locationPermissions = new String[] {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private static AndromoActivity.ParentChecker parentActivityChecker = new AndromoActivity.ParentChecker();

    /**
     * Inner class, so it reads geolocationEnabled and writes the pending geolocation fields of the
     * enclosing activity.
     */
    final class ChromeClient extends WebChromeClient {

        /**
         * Grants twice the estimated size, ignoring current and total usage; an estimate of 5 MB
         * gives a 10 MB quota.
         */
        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota,
                                            long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            quotaUpdater.updateQuota(estimatedSize * 2);
        }

        /**
         * Three outcomes: disabled means deny at once; both permissions already granted means
         * allow at once; otherwise the answer is deferred. The last argument false asks WebView
         * not to remember the decision.
         */
        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            if (geolocationEnabled) {
                if ((android.support.v4.content.ContextCompat.checkSelfPermission(Custompage_1608281858_93974775a7.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                        && (android.support.v4.content.ContextCompat.checkSelfPermission(Custompage_1608281858_93974775a7.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                    callback.invoke(origin, true, false);

                } else {
                    // Parked here because the answer comes later, from a dialog listener or from
                    // onRequestPermissionsResult.
                    pendingGeoCallback = callback;
                    pendingGeoOrigin = origin;

                    // Should we show an explanation?
                    if (ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1608281858_93974775a7.this, Manifest.permission.ACCESS_FINE_LOCATION)
                            || ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1608281858_93974775a7.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {

                        // The rationale dialog's OK starts the permission request; Cancel denies
                        // the parked origin immediately.
                        String msg = getString(R.string.location_permission_request);

                        // show alert dialog <Ok>  <Cancel>
                        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which){
                                    // Request code 1 is the value onRequestPermissionsResult
                                    // matches to find the parked prompt.
                                    case DialogInterface.BUTTON_POSITIVE:
                                        // Ok button did press
                                        ActivityCompat.requestPermissions(Custompage_1608281858_93974775a7.this, locationPermissions, 1);
                                        break;

                                    case DialogInterface.BUTTON_NEGATIVE:
                                        // Cancel button did press
                                        pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
                                        break;
                                }
                            }
                        };
                        // Dismissing the dialog with back or an outside touch counts as a denial,
                        // so the WebView callback is still answered.
                        DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
                            }
                        };
                        AlertDialog.Builder builder = new AlertDialog.Builder(Custompage_1608281858_93974775a7.this);
                        builder.setMessage(msg)
                                .setPositiveButton(android.R.string.ok, listener)
                                .setNegativeButton(android.R.string.cancel, listener)
                                .setOnCancelListener(cancelListener)
                                .create()
                                .show();

                    } else {
                        // No rationale is needed here, so the system dialog appears directly and
                        // the result comes back through onRequestPermissionsResult with code 1.
                        ActivityCompat.requestPermissions(Custompage_1608281858_93974775a7.this, locationPermissions, 1);
                    }
                }
            } else {
                callback.invoke(origin, false, false);
            }
        }
    }

    final class PageClient extends WebViewClient {
        /**
         * URL most recently routed by the override and intent helpers; the about:blank case in
         * handleSpecialUrl uses it to replay the last navigation.
         */
        String lastUrl = "";

        /**
         * Nulling the field is what lets onSaveInstanceState, onKeyDown, the refresh item,
         * invokeWebViewMethod and onDestroy skip the dead view.
         */
        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // The renderer crashed.
            if (webView != null){
                webView.destroy();
                webView = null; // Update member variable too.
            }

            // return true and do not crash app.
            return true;
        }

        private void showConnectionError(final WebView view, String url) {
            if (currentUrl == null || !currentUrl.equals(url)) {
                return;
            }

            // Replaces the error page with a blank one. onPageStarted skips about:blank, so
            // currentUrl keeps the failed URL for Retry and for the refresh item.
            view.loadUrl("about:blank");

            // A paused or finishing activity gets no dialog; the blank page stays until the user
            // refreshes.
            if (resumed) {
                if (!isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Custompage_1608281858_93974775a7.this);
                    builder.setTitle("No Internet connection");
                    builder.setMessage("Please check your connection and try again.");
                    builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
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
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Blank pages are not recorded, so the URL of a failed page survives the error page.
            if (!url.equals("about:blank")) {
                currentUrl = url;
            }

            loading = true;
            showRefreshIndicator();

        }

        /**
         * Hide the refresh indicator and sync cookies.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            // Ends the indicator that onPageStarted began, then flushes cookies to storage through
            // the sync manager created in onCreate.
            loading = false;
            if (refreshItem != null) {
                android.support.v4.view.MenuItemCompat.collapseActionView(refreshItem);
            }
            CookieSyncManager.getInstance().sync();

            // Clearing history after the error page empties the back list, so onKeyDown finds
            // nothing to go back to and the back key falls through to the activity.
            if (url.equals("about:blank")) {
                view.clearHistory();
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {
        }

        /** Show a connection error when loading the page failed */
        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Both error callbacks funnel into showConnectionError with the failing URL.
            showConnectionError(view, failingUrl);
        }

        /** Show a connection error when loading the page failed */
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // The request-based callback also fires for subresources, so the currentUrl comparison
            // in showConnectionError is what keeps image or script failures silent.
            showConnectionError(view, request.getUrl().toString());
        }

        /**
         * The default returns no response, so WebView fetches every resource itself.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(final WebView view, final String url) {


            return super.shouldInterceptRequest(view, url);
        }

        /** Intercept certain schemes */
        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A non-empty URL goes through the shared routing; a null or empty one is recorded in
            // lastUrl and blocked by returning true.
            if (url != null && !url.equals("")){
                return handleSpecialUrl(view, Uri.parse(url));
            }

            lastUrl = url;
            return true;
        }

        /** Intercept certain schemes */
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Same routing as the string overload, reading the URI from the request.
            return handleSpecialUrl(view, request.getUrl());
        }

        /**
         * lastUrl is recorded before launching. Any exception, such as no activity for the action,
         * returns false and shows a toast only when errorMsgId is nonzero. The callers in
         * handleSpecialUrl ignore the result and report the link as handled either way.
         */
        private boolean startActionIntent(String action, Uri uri, int errorMsgId){
            lastUrl = uri.toString();
            try {
                Intent intent = new Intent(action, uri);
                startActivity(intent);
            } catch (Exception e) {
                if (errorMsgId != 0) {
                    Toast.makeText(getApplicationContext(), errorMsgId, Toast.LENGTH_SHORT).show();
                }
                return false;
            }

            return true;
        }

        /**
         * Unlike startActionIntent, a failure here always shows the generic no-app toast.
         */
        private boolean startSchemeIntent(Uri uri, String scheme) {
            lastUrl = uri.toString();
            try {
                Intent intent = IntentUtils.createIntent(uri, scheme);
                startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                return false;
            }

            return true;
        }

        /**
         * Handle links for opening the native dialog/sms/mail/youtube apps.
         * If a link is not supported by the app (e.g. no mail app configured),
         * an error is shown.
         */
        private boolean handleSpecialUrl(WebView view, Uri uri) {
            // Returning true stops the WebView from loading the URL, and false lets it load
            // normally. Branch order matters: app links, tel, mailto, geo, market and
            // vnd.youtube always go out as intents. sms and smsto take their own branch only when
            // nativeSchemeHandling is false; otherwise they fall through to the generic branch
            // below.
            boolean handled;
            // Scheme and string form are read once; the about:blank branch below may replace
            // scheme and isInternalUrl using lastUrl.
            String scheme = uri.getScheme();
            String urlStr = uri.toString();
            boolean isInternalUrl = UriUtils.isAppUri(uri);

            // App-internal URIs are opened by IntentUtils instead of loading in the WebView; a
            // failure only shows a toast naming the URI, and the link still counts as handled.
            if (isInternalUrl) {
                boolean success = IntentUtils.openAppUri(Custompage_1608281858_93974775a7.this, uri);
                if (!success) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
                }

                lastUrl = uri.toString();
                handled = true;

            } else if ("tel".equals(scheme)) {
                // The tel URI is first converted to a dial URI; ACTION_DIAL opens the dialer with
                // the number but places no call.
                startActionIntent(Intent.ACTION_DIAL, IntentFactory.prepareUri(UriUtils.toDialUri(uri), 5432),
                        R.string.dialer_not_available);
                handled = true;

            } else if (!nativeSchemeHandling && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                // Handled outside the WebView even when no app can take it.
                startSchemeIntent(IntentFactory.prepareUri(uri, 5432), scheme);
                handled = true;

            } else if ("mailto".equals(scheme)) {
                startActionIntent(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5418),
                        R.string.no_email_clients_configured);
                handled = true;

            } else if ("geo".equals(scheme)) {
                startActionIntent(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5418),
                        R.string.no_app_found_to_open_map_location);
                handled = true;

            } else if ("market".equals(scheme)) {
                startActionIntent(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5432),
                        R.string.no_app_found_to_open_market_link);
                handled = true;

            } else if ("vnd.youtube".equals(scheme)) {
                startActionIntent(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5383),
                        R.string.no_app_found_to_open_url);
                handled = true;

            } else if (nativeSchemeHandling) {
                // Web URIs, as UriUtils.isWebUri decides, return false and load in the WebView.
                // Any other scheme is converted with IntentFactory.toExternalUri and opened
                // outside; a missing handler shows a toast, but the link still counts as handled.
                Uri fallbackUri = null;
                String fallbackUrl = "";
                try {
                    if (UriUtils.isWebUri(uri)) {
                        lastUrl = urlStr;
                        handled = false;
                    } else {
                        fallbackUri = IntentFactory.toExternalUri(uri);
                        fallbackUrl = fallbackUri.toString();

                        try {
                            IntentUtils.openUrl(view.getContext(), fallbackUrl);
                        } catch (android.content.ActivityNotFoundException e) {
                            Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                        }

                        lastUrl = fallbackUrl;
                        handled = true;
                    }
                } catch (Exception e) {
                    // Any exception, including one from toExternalUri, still ends as handled. The
                    // toast names the decoded web URI, else the fallback URI if one was built,
                    // else the original URI.
                    if (UriUtils.isWebUri(uri)){
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url,
                                UriUtils.formatForDisplay(UriUtils.toDisplayString(uri))), Toast.LENGTH_SHORT).show();
                        lastUrl = urlStr;
                    } else if (fallbackUri != null) {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(fallbackUri)), Toast.LENGTH_SHORT).show();
                        lastUrl = fallbackUrl;
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
                        lastUrl = urlStr;
                    }
                    handled = true;
                }
            } else {
                // Reached only when nativeSchemeHandling is false. The exact asset webkit URL
                // loads in place.
                if ("file:///android_asset/webkit/".equals(urlStr)) {
                    handled = false;
                } else if ("about:blank".equalsIgnoreCase(urlStr)) {
                    // A navigation to about:blank replays lastUrl. If lastUrl was a mailto: link,
                    // its scheme is in the list and the recursive call opens the mail intent. If
                    // it was an https page, the WebView reloads it. The recursive call's result is
                    // ignored, and this navigation is always blocked.
                    uri = Uri.parse(lastUrl);
                    if (uri != null) {
                        scheme = uri.getScheme();
                        isInternalUrl = "andromo".equals(scheme)
                                || "tel".equals(scheme)
                                || "mailto".equals(scheme)
                                || "geo".equals(scheme)
                                || "market".equals(scheme)
                                || "vnd.youtube".equals(scheme)
                                || "sms".equals(scheme)
                                || "smsto".equals(scheme);
                    }

                    if (isInternalUrl) {
                        handleSpecialUrl(view, uri);
                    } else {
                        view.loadUrl(lastUrl);
                    }
                    handled = true;
                } else {
                    // Any other URL loads normally and becomes the new lastUrl.
                    lastUrl = urlStr;
                    handled = false;
                }
            }

            return handled;
        }
    }

    @Override
    protected boolean isParentReachable() {
        // Delegates to the shared static checker, passing this activity and the fixed key
        // "material".
        return parentActivityChecker.isReachable(this, "material");
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        // The analytics type is a fixed label; the title below comes from the same string resource
        // used for the toolbar.
        return "Custom Page";
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Custompage_1608281858_93974775a7_activity_title);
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

    @Override
    public String[] getParentClassNamesArray() {
        // Candidate parent activity class names come from a string-array resource.
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.webview_main);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(R.string.Custompage_1608281858_93974775a7_activity_title);

        // The cookie sync manager must exist before onPageFinished, onPause and onResume call
        // getInstance; onCreate always runs before those.
        CookieSyncManager.createInstance(Custompage_1608281858_93974775a7.this);

        webView = findViewById(R.id.webView1);
        // Both clients are installed before any loadUrl below, so the first page already goes
        // through PageClient routing.
        webView.setWebChromeClient(new ChromeClient());
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }

        webView.setWebViewClient(new PageClient());

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);

        webView.getSettings().setDatabaseEnabled(true);
        // Web databases are stored under the app's own data directory, derived from the package
        // name.
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);

        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptFileSchemeCookies(true);

        // Mixed-content mode and third-party cookies are set only on API 21 and above, where these
        // calls exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView,true);
        }

        // Plugins are switched on for SDK levels above 7.
        if (android.os.Build.VERSION.SDK_INT > 7) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        // zoomEnabled drives five settings together; on-screen zoom buttons stay hidden, so
        // zooming is by pinch only.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        // Register url callback for file download
        webView.setDownloadListener(new DownloadListener() {
            // Offers the download to any app that views its MIME type; if none is found,
            // IntentUtils.openUrl receives the URL instead.
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), mimetype);
                try {
                    startActivity(intent);
                } catch (android.content.ActivityNotFoundException e){
                    IntentUtils.openUrl(webView.getContext(), url);
                }
            }
        });

        String url = "";
        Intent startingIntent = this.getIntent();
        if (startingIntent != null){
            // getStringExtra gives null when the extra is absent, which the check below treats
            // like an empty string.
            url = startingIntent.getStringExtra("com.cymenia.guide.beginner.RajaDev00015.NAVIGATION_PAGE");
        }

        // If we have not a page loaded already from starting intent (saved url parameter) then do this.
        if  (url == null || url.equals("")){
            // Have a url loading to restore? Or use the default defined in the resources?
            if(savedInstanceState != null){
                // Saved state is restored only when no page extra is present. When the starting
                // intent carries one, for example on rotation, that asset page reloads instead.
                webView.restoreState(savedInstanceState);
            } else {
                webView.loadUrl(getString(R.string.Custompage_1608281858_93974775a7_webview_content));
            }
        } else {
            String assetUrl = "file:///android_asset/Custompage_1608281858_93974775a7" + url;
                // A path that would leave the asset folder falls back to the default page from
                // resources.
                if (isWithinAssetFolder(assetUrl)) {
                    webView.loadUrl(assetUrl);
                } else {
                    webView.loadUrl(getString(R.string.Custompage_1608281858_93974775a7_webview_content));
                }
            }

        // Initialize Banner Advertisement container
        AdLoader.loadAd(this, findViewById(R.id.contentAdLayout), AdConfig.AdUnitIds.CONTENT);
    }

    // Save the webpage state if e.g. the user rotates the device.
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Skipped when the view was destroyed after a renderer crash.
        super.onSaveInstanceState(outState);
        if (webView != null) {
            webView.saveState(outState);
        }
    }

    /** Handle location permissions response */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Handles the result only when it has code 1 and a prompt is parked; anything else goes to
        // the base class. Location is granted only if every result is granted: [GRANTED, DENIED]
        // gives false, and an empty array, as from an interrupted request, also gives false.
        if (requestCode == 1 && pendingGeoCallback != null && pendingGeoOrigin != null) {
            boolean hasPermission = false;
            if (grantResults.length > 0) {
                hasPermission = true;
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        hasPermission = false;
                        break;
                    }
                }
            }

            pendingGeoCallback.invoke(pendingGeoOrigin, hasPermission, false);
            // Clearing both fields sends a later unrelated result with code 1 to the base class.
            pendingGeoCallback = null;
            pendingGeoOrigin = null;

        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Expanding the refresh item's action view shows the indicator; onPageFinished collapses it
     * again.
     */
    protected final void showRefreshIndicator() {
        if (refreshItem != null) {
            android.support.v4.view.MenuItemCompat.expandActionView(refreshItem);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView's history first and leaves the activity only when there
        // is none.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        else {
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
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu may be built after a load has started, so the loading flag replays the
        // indicator.
        getMenuInflater().inflate(R.menu.webview_options_menu, menu);
        refreshItem = menu.findItem(R.id.refresh);
        if (loading) {
            showRefreshIndicator();
        }

        return super.onCreateOptionsMenu(menu);
    }

    /** Handle toolbar refresh item click */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Loads currentUrl rather than calling reload, because after an error the view shows
        // about:blank and reload would only refresh the blank page.
        if (item.getItemId() == R.id.refresh) {
            if (webView != null) {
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
        // Pauses the WebView by reflection. Clearing resumed afterward stops showConnectionError
        // from opening dialogs while the activity is in the background.
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
        resumed = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a view already destroyed in onRenderProcessGone.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Mirrors onPause in reverse. Cookie sync restarts, and resumed is set again so connection
        // errors may show dialogs.
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        resumed = true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void onDelayedAdLoad(){
        // Repeats the banner load from onCreate into the same container.
        super.onDelayedAdLoad();
        // Initialize Banner Advertisement container
        AdLoader.loadAd(this, findViewById(R.id.contentAdLayout), AdConfig.AdUnitIds.CONTENT);

    }

    private static boolean isWithinAssetFolder(String link) {
        // The path must sit under /android_asset/ and have no .. segment. Tabs, newlines and
        // carriage returns are removed and backslashes become slashes before splitting. A path
        // ending in \..\x therefore becomes /../x, yields a .. segment, and the check returns
        // false.
        String path = Uri.parse(link).getPath();
        if (path == null || !path.startsWith("/android_asset/")) {
            return false;
        }
        for (String segment : path.replaceAll("[\\t\\n\\r]", "").replace('\\', '/').split("/")) {
            if ("..".equals(segment)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Looks up a public no-argument WebView method by name and calls it. A missing method, an
     * exception inside the call, or an access error is silently ignored, and a null webView makes
     * the call do nothing.
     */
    private void invokeWebViewMethod(String name) {
        if (webView != null) {
            try {
                Method method = WebView.class.getMethod(name);

                method.invoke(webView);

            } catch (NoSuchMethodException e) {

            } catch (InvocationTargetException e) {

            } catch (IllegalAccessException e) {

            }
        }
    }
}
