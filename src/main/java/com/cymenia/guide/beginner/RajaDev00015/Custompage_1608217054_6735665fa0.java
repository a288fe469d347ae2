/*
 * Shows one web page in a WebView inside a toolbar activity, loading a bundled asset page named by
 * an intent extra, a saved WebView state, or a default content string. An inner WebViewClient
 * handles each navigation: app URIs and tel, mailto, geo, market and vnd.youtube links go to other
 * apps through intents, and with externalLinks on, only URIs UriUtils treats as web stay in the
 * view. An inner WebChromeClient grants database quota and answers geolocation prompts, holding
 * the WebView callback in fields until onRequestPermissionsResult receives the runtime-permission
 * result. The clients, the refresh menu item and the offline dialog share currentUrl, lastUrl and
 * pageLoading. The lifecycle methods pause, resume, save and destroy the WebView in step with the
 * activity.
 */
package com.cymenia.guide.beginner.RajaDev00015;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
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

public class Custompage_1608217054_6735665fa0 extends AndromoActivity {
    /**
     * Assigned in onCreate and set to null after destroy, in onDestroy or when the render process
     * is gone. onKeyDown, onOptionsItemSelected, onSaveInstanceState and invokeWebViewMethod check
     * it for null first.
     */
    WebView webView;
    /**
     * Stays null until onCreateOptionsMenu finds it. Expanding its action view serves as the
     * page-loading indicator.
     */
    MenuItem refreshItem;
    /**
     * Last URL whose load started, other than about:blank. Refresh and the offline dialog's Retry
     * reload it, and showOfflineDialog compares failing URLs against it.
     */
    private String currentUrl;

    @Override
    protected boolean isParentReachable() {
        // Uses the static checker shared by all instances, with the key "material".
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
        return getString(R.string.Custompage_1608217054_6735665fa0_activity_title);
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    int themeId = -1;

    @Override
    protected boolean isDetailActivity() { return false; }

    @Override
    protected boolean getHandleCustomWindowColor() { return false; }

    @Override
    protected void setContentView() {
        setContentView(R.layout.webview_main);
    }

    /**
     * True between onResume and onPause. The offline dialog is built only while this is true, so a
     * paused activity gets no dialog.
     */
    private boolean resumed;
    private int lastIndex = -1;
    /**
     * When true, handleUrl opens every non-web link in another app, and sms links fall into that
     * external branch. When false, sms links go through launchIntentForUri and other URLs load in
     * the WebView.
     */
    private boolean externalLinks = true;
    /**
     * True from onPageStarted until onPageFinished. This lets onCreateOptionsMenu start the
     * indicator if the menu is created during a load.
     */
    private boolean pageLoading = false;
    /**
     * With this off, onCreate leaves WebView geolocation at its default, and the prompt handler
     * denies every origin at once.
     */
    private boolean geolocationEnabled = false;
    /**
     * One switch drives built-in zoom, zoom support, overview mode and wide viewport together. The
     * on-screen zoom buttons are hidden either way.
     */
    private boolean zoomEnabled = true;

    private static final int REQUEST_CODE_LOCATION_PERMISSIONS = 1;
    /**
     * The callback and origin of a geolocation prompt are held here while the permission request
     * is outstanding. onRequestPermissionsResult invokes the callback and then clears both.
     */
    private GeolocationPermissions.Callback pendingLocationCallback = null;
    private String pendingLocationOrigin = null;
    /**
     * Fine and coarse location are requested together. The result counts as granted only if every
     * entry comes back granted.
     */
    private static String[] locationPermissions = new String[] { Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private static AndromoActivity.ParentChecker parentChecker = new AndromoActivity.ParentChecker();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.Custompage_1608217054_6735665fa0_activity_title);

        // The CookieSyncManager instance must exist before onPageFinished, onPause and onResume
        // call getInstance on it.
        CookieSyncManager.createInstance(this);
        webView = findViewById(R.id.webView1);
        // Both clients are attached before any loadUrl call, so the first load already goes
        // through them.
        webView.setWebChromeClient(new Custompage_1608217054_6735665fa0.ChromePageClient());
        if (geolocationEnabled)
            webView.getSettings().setGeolocationEnabled(true);
        webView.setWebViewClient(new Custompage_1608217054_6735665fa0.WebPageClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.setAcceptFileSchemeCookies(true);
        // Mixed-content compatibility mode and third-party cookies are set only on Lollipop and
        // later, where these setters exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        if (Build.VERSION.SDK_INT > 7) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        // Hides the on-screen zoom buttons. Pinch zoom still works whenever built-in zoom is on.
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        // A download is handed to any app that can view its URL and MIME type. If no app matches,
        // IntentUtils.openUrl retries with the URL alone.
        webView.setDownloadListener(new DownloadListener() {
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), mimetype);
                try {startActivity(intent);}
                catch (ActivityNotFoundException e) {
                    IntentUtils.openUrl(webView.getContext(), url);
                }
            }
        });

        String page = "";
        Intent intent = getIntent();
        if (intent != null)
            page = intent.getStringExtra("com.cymenia.guide.beginner.RajaDev00015.NAVIGATION_PAGE");
        // The extra is null when the intent lacks it, so null is tested before equals.
        if (page != null && !page.equals("")) {
            String url = "file:///android_asset/Custompage_1608217054_6735665fa0" + page;
            webView.loadUrl(url);
        } else if (savedInstanceState != null) {
            // Restoring is used only when no page extra was given and the activity is being
            // recreated.
            webView.restoreState(savedInstanceState);
        } else {
            webView.loadUrl(getString(R.string.Custompage_1608217054_6735665fa0_webview_content));
        }
        // onDelayedAdLoad loads the content ad into this same container again.
        AdLoader.loadAd(this,
                findViewById(R.id.contentAdLayout),
                AdConfig.AdUnitIds.CONTENT);
    }

    /**
     * Handles database quota requests and geolocation prompts for the WebView.
     */
    final class ChromePageClient extends WebChromeClient {
        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize,
                                            long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // The current quota is ignored, and the grant is twice the estimated size. For
            // example, an estimate of 5 MB gets a 10 MB quota.
            quotaUpdater.updateQuota(estimatedSize * 2);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            if (geolocationEnabled) {
                // The origin is granted only when both permissions are already held. The third
                // argument false means WebView does not remember the grant for later pages.
                if (ContextCompat.checkSelfPermission(Custompage_1608217054_6735665fa0.this,
                                                            Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(Custompage_1608217054_6735665fa0.this,
                                                            Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    callback.invoke(origin, true, false);
                }
                else {
                    // These are stored before asking, because the answer arrives later in
                    // onRequestPermissionsResult or in a dialog listener.
                    pendingLocationCallback = callback;
                    pendingLocationOrigin = origin;
                    // If either permission wants a rationale, a dialog explains first. Otherwise
                    // the system request is made directly.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1608217054_6735665fa0.this, Manifest.permission.ACCESS_FINE_LOCATION) ||
                        ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1608217054_6735665fa0.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        String message = getString(R.string.location_permission_request);
                        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // OK starts the system request, whose answer reaches
                                // onRequestPermissionsResult. Cancel denies the origin at once.
                                switch (which) {
                                    case Dialog.BUTTON_NEGATIVE:
                                        pendingLocationCallback.invoke(pendingLocationOrigin, false, false);
                                        break;
                                    case Dialog.BUTTON_POSITIVE:
                                        // Request the permission
                                        ActivityCompat.requestPermissions(Custompage_1608217054_6735665fa0.this,
                                                locationPermissions,
                                                REQUEST_CODE_LOCATION_PERMISSIONS);
                                        break;
                                }
                            }
                        };
                        // Dismissing the dialog with back or an outside tap is treated the same as
                        // Cancel: the origin is denied.
                        DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                pendingLocationCallback.invoke(pendingLocationOrigin, false, false);
                            }
                        };

                        new AlertDialog.Builder(Custompage_1608217054_6735665fa0.this)
                                .setMessage(message)
                                .setPositiveButton(android.R.string.ok, listener)
                                .setNegativeButton(android.R.string.cancel, listener)
                                .setOnCancelListener(cancelListener)
                                .create().show();
                    } else {
                        // Request the permissions
                        ActivityCompat.requestPermissions(Custompage_1608217054_6735665fa0.this,
                                locationPermissions,
                                REQUEST_CODE_LOCATION_PERMISSIONS);
                    }
                }
            } else {
                callback.invoke(origin, false, false);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only a location request with a pending callback is handled here. Every other result goes
        // to the superclass.
        if (requestCode == REQUEST_CODE_LOCATION_PERMISSIONS && pendingLocationCallback != null && pendingLocationOrigin != null) {
            boolean callbackPermissionGranted = false;
            // An empty result array, as from an interrupted request, counts as denied. For
            // example, [GRANTED, DENIED] also gives false, because the loop stops at the first
            // non-granted entry.
            if (grantResults.length > 0) {
                callbackPermissionGranted = true;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        callbackPermissionGranted = false;
                        break;
                    }
                }
            }

            pendingLocationCallback.invoke(pendingLocationOrigin, callbackPermissionGranted, false);
            // Clearing the fields sends any later result with this request code to super instead
            // of reusing a stale callback.
            pendingLocationCallback = null;
            pendingLocationOrigin = null;
        }
        else
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Handles navigation, load progress and load errors for the WebView, and keeps lastUrl.
     */
    final class WebPageClient extends WebViewClient {
        /**
         * Holds the last URL handleUrl dealt with. An about:blank navigation replays it.
         */
        String lastUrl = "";

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // The WebView is destroyed and nulled so other code skips it. Returning true tells the
            // platform the app has handled the lost renderer.
            if (webView != null) {
                webView.destroy();
                webView = null;
            }
            return true;
        }

        /**
         * Only a failure of the page in currentUrl shows the dialog, so failing sub-resources with
         * other URLs are ignored. Loading about:blank replaces the error page, and onPageFinished
         * then clears history so Back does not return to it.
         */
        private void showOfflineDialog(final WebView view, String url) {
            if (currentUrl != null && currentUrl.equals(url)) {
                view.loadUrl("about:blank");
                // Skipped while paused or finishing, so no dialog is attached to an activity that
                // is not in front.
                if (resumed && !isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Custompage_1608217054_6735665fa0.this);
                    builder.setTitle("No Internet connection");
                    builder.setMessage("Please check your connection and try again.");
                    builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        public final void onClick(DialogInterface dialog, int which) {
                            // currentUrl still holds the failed page, because onPageStarted does
                            // not record about:blank.
                            if (currentUrl != null) {
                                view.loadUrl(currentUrl);
                            }
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public final void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            }
        }

        public final void onLoadResource(WebView view, String url) {}

        /**
         * Ends the loading state, collapses the refresh indicator and writes cookies to storage.
         */
        public final void onPageFinished(WebView view, String url) {
            pageLoading = false;
            if (refreshItem != null)
                MenuItemCompat.collapseActionView(refreshItem);
            CookieSyncManager.getInstance().sync();
            if (url.equals("about:blank"))
                view.clearHistory();
        }

        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Skipping about:blank keeps currentUrl pointing at the real page for Retry and
            // refresh.
            if (!url.equals("about:blank"))
                currentUrl = url;
            pageLoading = true;
            startRefreshIndicator();
        }

        /**
         * This string-based error callback and the request-based overload below both pass the
         * failing URL to showOfflineDialog.
         */
        public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            showOfflineDialog(view, failingUrl);
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            showOfflineDialog(view, request.getUrl().toString());
        }

        public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        /**
         * A null or empty URL is consumed by returning true, so the WebView loads nothing. Any
         * other URL goes through handleUrl.
         */
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url == null || url.equals(""))
                lastUrl = url;
            else
                return handleUrl(view, Uri.parse(url));
            return true;
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The newer overload passes the request's URI straight to handleUrl.
            return handleUrl(view, request.getUrl());
        }

        /**
         * The URI is recorded in lastUrl before the attempt, so a failed link is still remembered.
         * The method returns whether an activity started, and msgId 0 suppresses the failure
         * toast.
         */
        private boolean launchActionIntent(String action, Uri data, int msgId) {
            lastUrl = data.toString();
            try {
                Intent intent = new Intent(action, data);
                startActivity(intent);
                return true;
            } catch (Exception e) {
                if (msgId != 0)
                    Toast.makeText(getApplicationContext(), msgId, Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        /**
         * The intent comes from IntentUtils.createIntent with the URI and its scheme. A failure
         * always shows the no-app toast.
         */
        private boolean launchIntentForUri(Uri uri, String scheme) {
            lastUrl = uri.toString();
            try {
                Intent intent = IntentUtils.createIntent(uri, scheme);
                startActivity(intent);
                return true;
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        /**
         * Returning true means the WebView must not load the URI, and false lets it load in place.
         * The checks run in order: app URIs, fixed schemes, the externalLinks branch, then
         * about:blank replay.
         */
        private boolean handleUrl(WebView view, Uri uri) {
            String scheme = uri.getScheme();
            String urlString = uri.toString();

            // An app URI is consumed even when opening it fails. The user sees a toast naming the
            // URI instead.
            if (UriUtils.isAppUri(uri)) {
                boolean handled = IntentUtils.openAppUri(Custompage_1608217054_6735665fa0.this, uri);
                if (!handled) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
                }
                lastUrl = uri.toString();
                return true;
            }

            if ("tel".equals(scheme)) {
                // The tel URI is converted to a dial URI and opened with ACTION_DIAL, which shows
                // the dialer without placing the call.
                launchActionIntent(Intent.ACTION_DIAL, IntentFactory.prepareUri(UriUtils.toDialUri(uri), 5432), R.string.dialer_not_available);
                return true;
            }
            else if (!externalLinks && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                Uri smsUri = IntentFactory.prepareUri(uri, 5432);
                launchIntentForUri(smsUri, scheme);
                return true;
            }
            else if("mailto".equals(scheme)) {
                // mailto, geo, market and vnd.youtube each open with ACTION_VIEW and their own
                // failure toast. All four return true, whether or not an app opened.
                launchActionIntent(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5418), R.string.no_email_clients_configured);
                return true;
            }
            else if ("geo".equals(scheme)){
                launchActionIntent(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5418), R.string.no_app_found_to_open_map_location);
                return true;
            }
            else if("market".equals(scheme)) {
                launchActionIntent(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5432), R.string.no_app_found_to_open_market_link);
                return true;
            }
            else if("vnd.youtube".equals(scheme)) {
                launchActionIntent(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5383), R.string.no_app_found_to_open_url);
                return true;
            }

            // With externalLinks on, only URIs the WebView loads itself stay in it (return false).
            // Everything else is opened outside. Any failure shows a toast and still returns true,
            // so the WebView never loads it.
            if (externalLinks) {
                String extUrl = null;
                Uri extUri = null;
                try {
                    // A web URI returns false, so it loads inside this WebView.
                    if (UriUtils.isWebUri(uri)) {
                        lastUrl = urlString;
                        return false;
                    }

                    // Any other URI is converted by IntentFactory.toExternalUri and opened
                    // outside. When no app handles it, a toast is shown, but the link is still
                    // consumed.
                    extUri = IntentFactory.toExternalUri(uri);
                    extUrl = extUri.toString();
                    try {
                        IntentUtils.openUrl(view.getContext(), extUrl);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                    }

                    lastUrl = extUrl;
                    return true;
                } catch (Exception e) {
                    // The toast shows the most useful form of the link: the original if it is web,
                    // the converted form if conversion succeeded, otherwise the original.
                    if (UriUtils.isWebUri(uri)) {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.toDisplayString(uri))), Toast.LENGTH_SHORT).show();
                        lastUrl = urlString;
                    } else if (extUri != null) {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(extUri)), Toast.LENGTH_SHORT).show();
                        lastUrl = extUrl;
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
                        lastUrl = urlString;
                    }
                }

                return true;
            }

            // This exact asset base URL loads in place.
            if("file:///android_asset/webkit/".equals(urlString)) return false;

            // Reached only with externalLinks off. An about:blank navigation replays lastUrl: a
            // custom-scheme link such as a tel URI runs back through handleUrl, and anything else
            // loads in the view.
            if ("about:blank".equalsIgnoreCase(urlString)) {
                Uri oldUri = Uri.parse(lastUrl);
                boolean lastWasCustomScheme = false;
                if (oldUri != null) {
                    String oldScheme = oldUri.getScheme();
                    if ("andromo".equals(oldScheme) || "tel".equals(oldScheme) || "mailto".equals(oldScheme) ||
                            "geo".equals(oldScheme) || "market".equals(oldScheme) || "vnd.youtube".equals(oldScheme) ||
                            "sms".equals(oldScheme) || "smsto".equals(oldScheme)) {
                        lastWasCustomScheme = true;
                    }
                }

                if (lastWasCustomScheme)
                    handleUrl(view, oldUri);
                else
                    view.loadUrl(lastUrl);
                return true;
            }
            // Any other URL is recorded and loaded in the WebView.
            lastUrl = urlString;
            return false;
        }
    }

    /**
     * Does nothing before the menu exists. This is why onCreateOptionsMenu calls it again when
     * pageLoading is already true.
     */
    protected final void startRefreshIndicator() {
        if (refreshItem != null)
            MenuItemCompat.expandActionView(refreshItem);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through WebView history before leaving the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back steps through WebView history and falls through to the superclass only when
            // there is no history left.
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDelayedAdLoad() {
        super.onDelayedAdLoad();
        // Loads the content ad into the same container used in onCreate.
        AdLoader.loadAd(this,
                findViewById(R.id.contentAdLayout),
                AdConfig.AdUnitIds.CONTENT);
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
        
        // The reference is taken before super runs, and the indicator resumes if a load is already
        // in progress.
        refreshItem = menu.findItem(R.id.refresh);
        if (pageLoading)
            startRefreshIndicator();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.refresh:
                if (webView != null) {
                    // currentUrl is preferred over reload() because after an offline error the
                    // view shows about:blank, which reload() would simply reload.
                    if (currentUrl != null)
                        webView.loadUrl(currentUrl);
                    else
                        webView.reload();
                }
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The saved WebView state lets onCreate restore the page when the activity is recreated
        // without a page extra.
        if (webView != null)
            webView.saveState(outState);
    }

    // Calls a no-argument WebView method by name, ignoring failures
    private void invokeWebViewMethod(String methodName) {
        if (webView != null) {
            try {
                // Looking the method up by name means a missing method or a failed call is ignored
                // rather than raised.
                Method method = WebView.class.getMethod(methodName);
                method.invoke(webView);
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses WebView processing and cookie syncing with the activity. Clearing resumed then
        // blocks the offline dialog.
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();

        resumed = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed to release it and nulled so later callbacks skip it.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Mirrors onPause: resumes WebView processing and cookie syncing, and allows the offline
        // dialog again.
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        resumed = true;
    }

}
