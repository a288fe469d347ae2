/*
 * Shows one web page in a WebView. The page is a bundled asset page named by the launching intent,
 * a restored WebView state, or a URL from string resources. The WebView's pause, resume and cookie
 * syncing follow the activity lifecycle. PageWebViewClient records the page being loaded, runs the
 * refresh item's progress view, and on a failed load shows a blank page and offers a retry dialog.
 * Its handleUrl sorts tapped links by scheme: some go to other apps through intents and web links
 * stay in the WebView. CustomChromeClient handles geolocation prompts by keeping the WebView
 * callback and origin in fields until onRequestPermissionsResult passes on the user's answer.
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

/**
 * Activity for one configured page; most behaviour is set by the flag fields below, which are read
 * in onCreate and inside the two client classes.
 */
public class Custompage_1608216215_a99af836c1 extends AndromoActivity {

    int themeId = -1;

    private int unusedCode = -1;
    /**
     * When true, handleUrl sends links that are not web links and not one of its listed schemes to
     * another app. The sms branch only runs when this is false; otherwise sms links take the
     * external-link branch.
     */
    private boolean externalSchemesEnabled = true;

    WebView webView;

    /**
     * True from onPageStarted until onPageFinished. onCreateOptionsMenu can run after a load has
     * begun, and it checks this to show the progress view late.
     */
    private boolean pageLoading = false;
    /**
     * Null until the options menu is inflated, so every use checks for null first.
     */
    MenuItem refreshItem;
    /**
     * Read in onCreate to turn on WebView geolocation and again on each prompt; while false, every
     * site's location request is refused.
     */
    private boolean geolocationEnabled = false;
    /**
     * Drives five zoom and viewport settings in onCreate together.
     */
    private boolean zoomEnabled = true;
    /**
     * Last URL that started loading other than about:blank. Refresh and Retry reload it, and
     * handleLoadFailure compares failing URLs against it.
     */
    private String currentUrl;
    /**
     * Set together with geoOrigin while a runtime permission request is open, and cleared together
     * once the answer has been passed to the WebView.
     */
    private GeolocationPermissions.Callback geoCallback = null;
    private String geoOrigin = null;
    /**
     * True between onResume and onPause; the connection dialog is only shown while this holds.
     */
    private boolean resumed;

    /**
     * Both location permissions are requested as one batch under request code 1, and the result
     * handler grants only if every entry was granted.
     */
    private static String[] permissions =
            {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Static, so one checker is shared by every instance of this activity.
     */
    private static AndromoActivity.ParentChecker parentChecker = new AndromoActivity.ParentChecker();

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
        return getString(R.string.Custompage_1608216215_a99af836c1_activity_title);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.webview_main);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(R.string.Custompage_1608216215_a99af836c1_activity_title);

        // Must run before the CookieSyncManager.getInstance calls in onPause, onResume and
        // onPageFinished, because getInstance throws when no instance has been created.
        CookieSyncManager.createInstance(this);

        webView = findViewById(R.id.webView1);
        webView.setWebChromeClient(new CustomChromeClient());
        // WebView geolocation is only switched on when the flag allows it, so prompts reach
        // CustomChromeClient only in that case.
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // The path is built from the package name, for example
        // "/data/data/com.cymenia.guide.beginner.RajaDev00015/databases/".
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);

        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptFileSchemeCookies(true);
        // Mixed-content mode and third-party cookie acceptance are both API 21 calls, so older
        // devices keep the WebView defaults.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        // enable plugins
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        // Built-in zoom stays on but its on-screen buttons are always hidden, so zooming is by
        // pinch only.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        // Downloads are handed to whatever activity views the URL with its MIME type. If none is
        // found, the URL is passed to IntentUtils.openUrl instead.
        webView.setDownloadListener(new DownloadListener() {
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimeType,
                                        long contentLength) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), mimeType);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    IntentUtils.openUrl(webView.getContext(), url);
                }
            }
        });

        // Start page priority: intent extra first, then saved WebView state, then the string
        // resource URL. The extra is appended directly to the asset folder URL. For example,
        // "/help.html" becomes a file inside that folder, so the extra needs its own leading
        // slash.
        String pageToLoad = "";
        Intent intent = getIntent();
        if (intent != null) {
            pageToLoad = intent.getStringExtra("com.cymenia.guide.beginner.RajaDev00015.NAVIGATION_PAGE");
        }
        // Null and empty extras both fall through. Because the extra is checked first, a recreated
        // activity that was launched with it reloads the asset page instead of restoring its
        // history.
        if (pageToLoad != null && !pageToLoad.equals("")) {
            String filePath = "file:///android_asset/Custompage_1608216215_a99af836c1".concat(pageToLoad);
            webView.loadUrl(filePath);
        } else if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            webView.loadUrl(getString(R.string.Custompage_1608216215_a99af836c1_webview_content));
        }

        // The content ad is requested once here and again by onDelayedAdLoad.
        AdLoader.loadAd(this,
                findViewById(R.id.contentAdLayout), AdConfig.AdUnitIds.CONTENT);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // webView is null after onDestroy or after the renderer has gone, so there may be no state
        // to save.
        if (webView != null) {
            webView.saveState(outState);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Only request code 1 with a pending callback is handled here; anything else goes to the
        // base class. Access is allowed only if the results are non-empty and every entry is
        // granted, so {GRANTED, DENIED} gives false and an empty, interrupted result also denies.
        // The final false asks the WebView not to retain the decision.
        if (requestCode == 1 && geoCallback != null && geoOrigin != null) {
            boolean allow = false;
            if (grantResults.length > 0) {
                allow = true;
                for (int i: grantResults) {
                    if (i != PackageManager.PERMISSION_GRANTED) {
                        // TODO: check if no permission has already been granted, it could be taken
                        // away by user via app settings
                        allow = false;
                        break;
                    }
                }
            }
            geoCallback.invoke(geoOrigin, allow, false);
            // Cleared so that a later permission result cannot invoke a callback that has already
            // been answered.
            geoCallback = null;
            geoOrigin = null;
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Expands the refresh item's action view as the loading indicator. Before the menu exists this
     * does nothing, which is why onCreateOptionsMenu checks pageLoading again.
     */
    protected final void showRefreshProgress() {
        if (refreshItem != null) {
            MenuItemCompat.expandActionView(refreshItem);
        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Back first steps through WebView history. Only when there is nothing to go back to does
        // the default handling, which leaves the activity, run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
            webView.goBack();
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
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.webview_options_menu, menu);
        refreshItem = menu.findItem(R.id.refresh);
        // Covers a page load that began before the menu was built.
        if (pageLoading) {
            showRefreshProgress();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // handle item selection
        switch (item.getItemId()) {
            case R.id.refresh:
                if (webView != null) {
                    // currentUrl is preferred over reload(): after a failure the WebView shows
                    // about:blank, which currentUrl never records. So this reloads the failed
                    // page, not the blank placeholder.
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
    protected String getActivityTypeForAnalytics() {
        return "Custom Page";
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
    public void onPause() {
        super.onPause();
        // Pauses WebView timers and media through reflection, then stops cookie syncing until
        // onResume.
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
        resumed = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroyed and nulled here; every other use of webView checks for null, which covers
        // callbacks arriving after destruction.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Mirrors onPause in reverse, and sets resumed so load-failure dialogs may be shown again.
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
        // Requests the same content ad again on the delayed-load pass.
        super.onDelayedAdLoad();

        // content ad - always loaded
        AdLoader.loadAd(
                this, findViewById(R.id.contentAdLayout), AdConfig.AdUnitIds.CONTENT);
    }

    /**
     * Looks up a public no-argument WebView method by name and calls it on the current view. A
     * missing method, an access failure, or an exception thrown inside the call is swallowed, so
     * callers get no signal either way.
     */
    private void invokeWebViewMethod(String name) {
        if (webView != null) {
            try {
                WebView.class.getMethod(name).invoke(webView);
            } catch (NoSuchMethodException e) {
                // ignore
            } catch (IllegalAccessException e) {
                // ignore
            } catch (InvocationTargetException e) {
                return;
            }
        }
    }

    /**
     * lastUrl holds the link most recently handled or launched. The about:blank branch of
     * handleUrl uses it to repeat that link.
     */
    final class PageWebViewClient extends WebViewClient {
        String lastUrl = "";

        /**
         * Returning true tells the framework the activity has dealt with the lost renderer, so the
         * app process is not killed. The view is destroyed and nulled, and later callers skip
         * their work through their null checks.
         */
        @Override public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            //TODO: this app is broken, how can we best respond? Just close the activity?
            if (webView != null) {
                webView.destroy();
                webView = null;
            }
            return true;
        }

        /**
         * Acts only when the failing URL is the page in currentUrl, so a failed image or script on
         * a loaded page does not blank it. The blank page is not stored in currentUrl, so Retry
         * and Refresh still point at the failed page.
         */
        private void handleLoadFailure(final WebView view, String failingUrl) {
            if (currentUrl != null && currentUrl.equals(failingUrl)) {
                view.loadUrl("about:blank");

                // show alert
                if (resumed && !isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Custompage_1608216215_a99af836c1.this);
                    builder.setTitle("No Internet connection");
                    builder.setMessage("Please check your connection and try again.");
                    builder.setPositiveButton("Retry",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    if (currentUrl != null) {
                                        view.loadUrl(currentUrl);
                                    }
                                }
                            });
                    builder.setNegativeButton("Cancel",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();
                }
            }
        }

        @Override
        public final void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
            // about:blank is excluded so currentUrl keeps the last real page for retries.
            if (!url.equals("about:blank")) {
                currentUrl = url;
            }
            pageLoading = true;
            showRefreshProgress();
        }

        @Override
        public final void onPageFinished(final WebView view, final String url) {
            pageLoading = false;
            if (refreshItem != null) {
                MenuItemCompat.collapseActionView(refreshItem);
            }
            // Flushes cookies to storage after every finished page.
            CookieSyncManager.getInstance().sync();
            // Clears history once the blank placeholder has loaded, so the back key does not step
            // back onto the failed entry.
            if (url.equals("about:blank")) {
                view.clearHistory();
            }
        }

        @Override
        public final void onReceivedError(final WebView view, final int errorCode,
                                          final String description, final String failingUrl) {
            // The older callback reports main-page errors only; both overloads share the same
            // URL-matching failure handling.
            handleLoadFailure(view, failingUrl);
        }

        @TargetApi(24)
        @Override
        public final void onReceivedError(final WebView view, final WebResourceRequest request,
                                          final WebResourceError error) {
            // This overload also receives sub-resource errors, which the currentUrl comparison in
            // handleLoadFailure filters out.
            handleLoadFailure(view, request.getUrl().toString());
        }

        @Override
        public final void onLoadResource(final WebView view, final String url) {
            return;
        }

        @Override
        public final WebResourceResponse shouldInterceptRequest(final WebView view,
                                                                final String url) {
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null or empty URL is consumed so the WebView loads nothing, and lastUrl records it
            // as it is.
            if (url == null || url.equals("")) {
                lastUrl = url;
                return true;
            }
            return handleUrl(view, Uri.parse(url));
        }

        @TargetApi(24)
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleUrl(view, request.getUrl());
        }

        /**
         * lastUrl is set before launching, so even a failed launch is remembered for the
         * about:blank retry. A msg of 0 means no toast. handleUrl ignores the result and returns
         * true either way.
         */
        private boolean launchIntent(String action, Uri uri, int msg) {
            lastUrl = uri.toString();
            try {
                Intent intent = new Intent(action, uri);
                startActivity(intent);
                return true;
            } catch (Exception e) {
                if (msg != 0) {
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        }

        /**
         * Same pattern as launchIntent, but the intent comes from IntentUtils.createIntent and a
         * failure always shows the generic no-app toast.
         */
        private boolean launchChooserIntent(Uri uri, String scheme) {
            lastUrl = uri.toString();
            try {
                Intent intent = IntentUtils.createIntent(uri, scheme);
                startActivity(intent);
                return true;
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(),
                        R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        /**
         * Returns true when the WebView must not load the URI itself and false when it should.
         * Checks run in order: in-app links, then fixed schemes, then the external-link branch or
         * the fallback branch chosen by externalSchemesEnabled.
         */
        private boolean handleUrl(WebView view, Uri uri) {
            final String webkitAssetUrl = "file:///android_asset/webkit/";

            String scheme = uri.getScheme();
            String urlString = uri.toString();

            // In-app links are always consumed, even when opening them fails, in which case a
            // toast shows the link.
            if (UriUtils.isAppUri(uri)) {
                // link to an internal page
                if (!IntentUtils.openAppUri(Custompage_1608216215_a99af836c1.this, uri)) {
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)),
                            Toast.LENGTH_SHORT).show();
                }
                lastUrl = uri.toString();
                return true;
            }

            // The tel URI is converted to a dial URI and opened with ACTION_DIAL, which shows the
            // number in the dialer without placing a call.
            if ("tel".equals(scheme)) {
                launchIntent(Intent.ACTION_DIAL,
                        IntentFactory.prepareUri(UriUtils.toDialUri(uri), 5432),
                        R.string.dialer_not_available);
                return true;
            } else if (!externalSchemesEnabled && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                launchChooserIntent(IntentFactory.prepareUri(uri, 5432), scheme);
                return true;
            } else if ("mailto".equals(scheme)) {
                launchIntent(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5418),
                        R.string.no_email_clients_configured);
                return true;
            } else if ("geo".equals(scheme)) {
                launchIntent(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5418),
                        R.string.no_app_found_to_open_map_location);
                return true;
            } else if ("market".equals(scheme)) {
                launchIntent(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5432),
                        R.string.no_app_found_to_open_market_link);
                return true;
            } else if ("vnd.youtube".equals(scheme)) {
                launchIntent(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5383),
                        R.string.no_app_found_to_open_url);
                return true;
            } else if (externalSchemesEnabled) {
                // unknown scheme
                String externalLink = null;
                Uri externalUri = null;
                try {
                    if (UriUtils.isWebUri(uri)) {
                        lastUrl = urlString;
                        return false;
                    }
                    externalUri = IntentFactory.toExternalUri(uri);
                    externalLink = externalUri.toString();
                    try {
                        IntentUtils.openUrl(view.getContext(), externalLink);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(),
                                R.string.no_app_found_to_open_url,
                                Toast.LENGTH_SHORT).show();
                    }
                    lastUrl = externalLink;
                    return true;
                } catch (Exception e) {
                    // ignoring all exceptions on purpose
                }
                // The toast text depends on how far the try got. If externalUri is set, the
                // conversion worked and opening it failed; otherwise the original URI is shown.
                if (UriUtils.isWebUri(uri)) {
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.failed_to_open_url,
                                    UriUtils.formatForDisplay(UriUtils.toDisplayString(uri))),
                            Toast.LENGTH_SHORT).show();
                    lastUrl = uri.toString();
                } else if (externalUri != null) {
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.failed_to_open_url,
                                    UriUtils.toDisplayString(externalUri)),
                            Toast.LENGTH_SHORT).show();
                    lastUrl = externalLink;
                } else {
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)),
                            Toast.LENGTH_SHORT).show();
                    lastUrl = uri.toString();
                }
                return true;
            } else {
                // The webkit asset folder URL itself is always left for the WebView to load.
                if (webkitAssetUrl.equals(urlString)) {
                    return false;
                }
                // A navigation to about:blank repeats lastUrl. For example, if lastUrl was
                // "mailto:x", handleUrl runs again and relaunches the mail intent; an "https"
                // lastUrl is loaded in the WebView directly.
                if ("about:blank".equalsIgnoreCase(urlString)) {
                    // retry the last URL that led to "about:blank"
                    Uri lastUri = Uri.parse(lastUrl);
                    boolean lastWasCustomScheme = false;
                    if (lastUri != null) {
                        String lastScheme = lastUri.getScheme();
                        lastWasCustomScheme = ("andromo".equals(lastScheme) ||
                                "tel".equals(lastScheme) ||
                                "mailto".equals(lastScheme) ||
                                "geo".equals(lastScheme) ||
                                "market".equals(lastScheme) ||
                                "vnd.youtube".equals(lastScheme) ||
                                "sms".equals(lastScheme) ||
                                "smsto".equals(lastScheme));
                    }
                    if (lastWasCustomScheme) {
                        handleUrl(view, lastUri);
                    } else {
                        // if it was a normal web-link, just reload it
                        view.loadUrl(lastUrl);
                    }
                    return true;
                }

                // let the WebView load it
                lastUrl = urlString;
                return false;
            }
        }

    }

    // Implement custom Chrome client for some additional functionality
    final class CustomChromeClient extends WebChromeClient {

        /**
         * Grants twice the estimated size without comparing it to totalQuota. For example, an
         * estimate of 5 MB gives a new quota of 10 MB.
         */
        @Override
        public final void onExceededDatabaseQuota(String url,String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota,WebStorage.QuotaUpdater quotaUpdater) {
            quotaUpdater.updateQuota(estimatedDatabaseSize * 2);
        }

        @Override
        public final void onGeolocationPermissionsShowPrompt(String origin,GeolocationPermissions.Callback callback) {
            // If both location permissions are already held, access is granted at once. Otherwise
            // the callback and origin are stored and a request is made, preceded by a rationale
            // dialog when the system says one should be shown. The answer comes back through
            // onRequestPermissionsResult under request code 1.
            if (geolocationEnabled) {
                if (ContextCompat.checkSelfPermission(Custompage_1608216215_a99af836c1.this,
                        android.Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(Custompage_1608216215_a99af836c1.this,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {

                    // ask for permissions
                    geoCallback = callback;
                    geoOrigin = origin;
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            Custompage_1608216215_a99af836c1.this,
                            android.Manifest.permission.ACCESS_FINE_LOCATION) ||
                            ActivityCompat.shouldShowRequestPermissionRationale(
                                    Custompage_1608216215_a99af836c1.this,
                                    android.Manifest.permission.ACCESS_COARSE_LOCATION)) {

                        String geoRationaleMessage = getString(R.string.location_permission_request);
                        DialogInterface.OnClickListener geoPermissionListener =
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int buttonId) {
                                        switch (buttonId) {
                                            // Cancel refuses access for the stored origin without
                                            // asking the system for permission.
                                            case Dialog.BUTTON_NEGATIVE:
                                                geoCallback.invoke(geoOrigin, false, false);
                                                break;

                                            case Dialog.BUTTON_POSITIVE:
                                                // Request code 1 is the value
                                                // onRequestPermissionsResult checks to find this
                                                // pending callback.
                                                ActivityCompat.requestPermissions(
                                                        Custompage_1608216215_a99af836c1.this,
                                                        permissions, 1);
                                                break;
                                        }
                                    }
                                };
                        DialogInterface.OnCancelListener geoCancelListener =
                                new DialogInterface.OnCancelListener() {
                                    public void onCancel(DialogInterface dialog) {
                                        // Dismissing the dialog without a button also refuses
                                        // access, so the WebView always gets an answer.
                                        geoCallback.invoke(geoOrigin, false, false);
                                    }
                                };
                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                Custompage_1608216215_a99af836c1.this);
                        builder.setMessage(geoRationaleMessage)
                                .setPositiveButton(android.R.string.ok, geoPermissionListener)
                                .setNegativeButton(android.R.string.cancel, geoPermissionListener)
                                .setOnCancelListener(geoCancelListener);
                        builder.create().show();
                    } else {
                        // No rationale is needed, so the system permission dialog is shown
                        // directly.
                        ActivityCompat.requestPermissions(Custompage_1608216215_a99af836c1.this,
                                permissions, 1);
                    }
                } else {
                    // grant permission straight away
                    callback.invoke(origin, true, false);
                }
            } else {
                // With geolocation disabled every origin is refused, and the refusal is not
                // retained, so the prompt can come again on the next request.
                callback.invoke(origin, false, false);
            }
        }
    }
}
