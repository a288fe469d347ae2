/*
 * Shows one web page inside an activity. onCreate sets up a WebView with JavaScript, DOM storage,
 * cookies and zoom, then loads one of three things: an asset page named in the launch intent, the
 * WebView state saved in the Bundle, or a default URL from string resources. A nested
 * WebViewClient tracks the current and last URLs and sets a loading flag that drives the refresh
 * menu item. It also shows a retry dialog when the current page fails and sends links with special
 * schemes to other apps through intents. A nested WebChromeClient answers geolocation prompts,
 * keeping the callback and origin in fields until onRequestPermissionsResult completes them under
 * request code 1.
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

public class Custompage_1608281333_7d5f682c50 extends AndromoActivity {
    /**
     * Fine and coarse location are requested together under code 1, and onRequestPermissionsResult
     * allows geolocation only if every returned result is granted.
     */
    private static String[] locationPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Static, so one checker is shared by every instance of this activity.
     */
    private static AndromoActivity.ParentChecker helper = new ParentChecker();

    @Override
    protected boolean isParentReachable() {
        return helper.isReachable(this, "material");
    }

    @Override
    public String[] getParentClassNamesArray() {
        // The parent class names are read from a string-array resource, so changing them needs no
        // code change here.
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        return "Custom Page";
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Custompage_1608281333_7d5f682c50_activity_title);
    }

    /**
     * Assigned in onCreate and set back to null by onDestroy and onRenderProcessGone, which is why
     * most callers check it for null first.
     */
    WebView webView;

    int themeId = -1;
    private int flagState = -1;
    /**
     * True between onResume and onPause. showErrorDialog reads it so that no dialog is built while
     * the activity is not in the foreground.
     */
    private boolean resumed;
    /**
     * When true, handleUrl sends every non-web link it does not handle itself to
     * IntentUtils.openUrl. When false, SMS links get their own intent and the about:blank replay
     * branch becomes reachable.
     */
    private boolean externalLinksEnabled = true;
    /**
     * Set by onPageStarted and cleared by onPageFinished. onCreateOptionsMenu reads it because the
     * menu may be built after a load has already started.
     */
    private boolean loading = false;
    /**
     * When false, onCreate leaves WebView geolocation off and every geolocation prompt is denied
     * at once.
     */
    private boolean geolocationEnabled = false;
    /**
     * One flag drives the five zoom and viewport settings in onCreate, so they are turned on or
     * off together.
     */
    private boolean zoomEnabled = true;
    /**
     * Null until onCreateOptionsMenu runs, so every use checks it first.
     */
    MenuItem refreshItem;

    /**
     * Holds a pending geolocation prompt between the permission request and its result. It is
     * always set together with geoOrigin.
     */
    private GeolocationPermissions.Callback geoCallback = null;
    private String geoOrigin = null;

    @Override
    protected void setContentView() {
        setContentView(R.layout.webview_main);
    }

    /**
     * Called when the activity is first created. This is where you should
     * do all of your normal static set up to create views, bind data to lists,
     * and so on. This method is passed a Bundle object containing the activity's
     * previous state, if that state was captured.</p>
     * <p/>
     * Always followed by onStart().
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(R.string.Custompage_1608281333_7d5f682c50_activity_title);

        // The CookieSyncManager instance must exist before onPause, onResume and onPageFinished
        // call getInstance on it.
        CookieSyncManager.createInstance(this);

        webView = findViewById(R.id.webView1);
        // Both clients are attached before the first loadUrl below, so the first load already
        // reports to onPageStarted and onPageFinished.
        webView.setWebChromeClient(new CustomWebChromeClient());
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }

        webView.setWebViewClient(new CustomWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // The database path is built from the package name, for example "/data/data/" + package +
        // "/databases/".
        webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        CookieManager.setAcceptFileSchemeCookies(true);
        // Mixed content mode and per-WebView third-party cookie settings exist only from API 21,
        // so older devices skip both.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }

        if (Build.VERSION.SDK_INT > 7) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        // With zoomEnabled true, pinch zoom works while the on-screen zoom buttons stay hidden.
        // The wide viewport and overview mode make pages open zoomed out to fit the screen.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        webView.setDownloadListener(new DownloadListener() {
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                // A download is first offered to any app that handles the URL and MIME type. If no
                // such app exists, the URL goes to IntentUtils.openUrl instead.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Setting the MIME type along with the URL lets the system pick an app by content
                // type, such as a PDF viewer for a PDF download.
                intent.setDataAndType(Uri.parse(url), mimetype);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    // Runs only when no installed app matches the URL and type.
                    IntentUtils.openUrl(webView.getContext(), url);
                }
            }
        });

        // newUrl becomes null if the extra is absent, so the check below tests for both null and
        // empty.
        String newUrl = "";
        Intent launchIntent = getIntent();
        if (launchIntent != null) {
            newUrl = launchIntent.getStringExtra("com.cymenia.guide.beginner.RajaDev00015.NAVIGATION_PAGE");
        }

        if (newUrl != null && !newUrl.equals("")) {
            newUrl = "file:///android_asset/Custompage_1608281333_7d5f682c50" + newUrl;
            webView.loadUrl(newUrl);
        } else {
            // A navigation page from the intent takes priority. Saved WebView state is restored
            // only when no page was named, and the default URL is used only on a fresh start.
            if (savedInstanceState != null) {
                webView.restoreState(savedInstanceState);
            } else {
                webView.loadUrl(getString(R.string.Custompage_1608281333_7d5f682c50_webview_content));
            }
        }

        LinearLayout contentAdLayout = findViewById(R.id.contentAdLayout);
        AdLoader.loadAd(this, contentAdLayout, AdConfig.AdUnitIds.CONTENT);
    }

    /**
     * Save the WebView state.
     *
     * @param outState
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (webView != null) {
            // Writes into the same Bundle that onCreate later passes to restoreState when no
            // navigation page is given.
            webView.saveState(outState);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handles the result here only for request code 1 while a geolocation prompt is pending.
        // Any other result goes to the superclass.
        if (requestCode == 1 && geoCallback != null && geoOrigin != null) {
            boolean allowed = false;
            // An empty result array, as when the request is interrupted, leaves allowed false, so
            // the page is denied.
            if (grantResults.length > 0) {
                allowed = true;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        allowed = false;
                        break;
                    }
                }
            }

            // The last argument false stops the WebView from remembering the decision. Clearing
            // both fields keeps a later result from answering a prompt that was already answered.
            geoCallback.invoke(geoOrigin, allowed, false);
            geoCallback = null;
            geoOrigin = null;
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Expands the refresh item's action view while a page loads. onPageFinished collapses it
     * again.
     */
    protected final void updateRefreshItem() {
        if (refreshItem != null) {
            android.support.v4.view.MenuItemCompat.expandActionView(refreshItem);
        }
    }

    /**
     * Handle a key event.
     *
     * @param keyCode
     * @param event
     * @return true if purposely consumed. otherwise, return super.onKeyDown(keyCode, event) or false if system should handle instead.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's history, and the activity handles the key only
        // when there is nothing left to go back to.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public void onStart() {
        super.onStart();
    }

    public void onStop() {
        super.onStop();
    }

    /**
     * Initialize the contents of the options menu as you would normally in onCreate().
     *
     * @param menu
     * @return true to display menu
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);

        // Kept for updateRefreshItem and onPageFinished. If a load began before the menu existed,
        // the item is expanded here to catch up.
        refreshItem = menu.findItem(R.id.refresh);
        if (loading) {
            updateRefreshItem();
        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * This hook is called whenever an item in your options menu is selected.
     *
     * @param item
     * @return
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.refresh:
                if (webView != null) {
                    // currentUrl never holds about:blank, so after a failed load replaced the page
                    // with a blank one, refresh retries the failed URL instead of reloading the
                    // blank page.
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

    public void onPause() {
        super.onPause();
        // The WebView's own onPause is called by name through reflection, so a missing method is
        // ignored.
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
        resumed = false;
    }

    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // The WebView is destroyed after the superclass teardown, and the field is cleared so
            // later callbacks see no view.
            webView.destroy();
            webView = null;
        }
    }

    public void onResume() {
        super.onResume();

        // Mirrors onPause: the WebView resumes and cookie syncing restarts, and the foreground
        // flag lets error dialogs show again.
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
        LinearLayout contentAdLayout = findViewById(R.id.contentAdLayout);
        // Loads the content ad into the same layout that onCreate uses.
        AdLoader.loadAd(this, contentAdLayout, AdConfig.AdUnitIds.CONTENT);
    }

    // Calls the named no-argument WebView method by reflection, ignoring failures.
    private void invokeWebViewMethod(String name) {
        try {
            // A null webView skips the call. Only the three checked reflection exceptions are
            // caught.
            if (webView != null)
                WebView.class.getMethod(name).invoke(webView);
        } catch (NoSuchMethodException e) {
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
        }
    }

    /**
     * The most recent URL passed to onPageStarted other than about:blank. Refresh, the error check
     * and the Retry button all read it.
     */
    private String currentUrl;

    final class CustomWebViewClient extends WebViewClient {
        /**
         * The last link handled by the URL override paths. When about:blank is later requested,
         * handleUrl replays or reloads this link.
         */
        String lastUrl = "";

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail renderProcessGoneDetail) {
            // Returning true tells the WebView the app handled the dead renderer, so the app
            // process is not killed. The destroyed view is dropped from the activity field.
            if (Custompage_1608281333_7d5f682c50.this.webView != null) {
                Custompage_1608281333_7d5f682c50.this.webView.destroy();
                Custompage_1608281333_7d5f682c50.this.webView = null;
            }
            return true;
        }

        private void showErrorDialog(final WebView view, String failingUrl) {
            // Only a failure of the main page currently loading counts; a failing URL that does
            // not match currentUrl is ignored. The failed page is replaced with about:blank.
            if (currentUrl != null && currentUrl.equals(failingUrl)) {
                view.loadUrl("about:blank");

                // The blank page is still loaded when the activity is paused or finishing; only
                // the dialog is skipped.
                if (!resumed || isFinishing()) {
                    return;
                }

                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Custompage_1608281333_7d5f682c50.this);
                dialogBuilder.setTitle("No Internet connection");
                dialogBuilder.setMessage("Please check your connection and try again.");
                dialogBuilder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (currentUrl != null) {
                            // currentUrl still holds the failed URL because onPageStarted ignored
                            // the about:blank load, so Retry reloads that page.
                            view.loadUrl(currentUrl);
                        }
                    }
                });
                dialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                dialogBuilder.create().show();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Remember the url, unless it is the default about:blank.
            if (!url.equals("about:blank")) {
                // Skipping about:blank keeps currentUrl pointing at the real page after an error
                // replaces it with a blank one.
                currentUrl = url;
            }
            loading = true;
            updateRefreshItem();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            loading = false;
            if (refreshItem != null) {
                android.support.v4.view.MenuItemCompat.collapseActionView(refreshItem);
            }

            // Saves cookies to storage after each finished page.
            CookieSyncManager.getInstance().sync();

            if (url.equals("about:blank")) {
                // After an error leaves a blank page, clearing the history makes canGoBack false,
                // so the back key goes to the activity.
                view.clearHistory();
            }
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(final WebView view, int errorCode, String description, String failingUrl) {
            // The older error callback and the request-based one below both end in
            // showErrorDialog.
            showErrorDialog(view, failingUrl);
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void onReceivedError(final WebView view, WebResourceRequest request, WebResourceError error) {
            // The request-based callback can also report failed subresources. showErrorDialog's
            // comparison with currentUrl drops those.
            String failingUrl = request.getUrl().toString();
            showErrorDialog(view, failingUrl);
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
            // A null or empty URL is recorded in lastUrl and consumed, so the WebView does not
            // load it.
            if (url != null && !url.equals("")) {
                return handleUrl(view, Uri.parse(url));
            } else {
                lastUrl = url;
                return true;
            }
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Newer devices pass a request object, and its URI goes through the same handleUrl
            // checks as the string form.
            return handleUrl(view, request.getUrl());
        }

        /**
         * Records the link before launching it so an about:blank replay can repeat it. On failure
         * a toast shows only when errorMsgResId is non-zero, and false is returned.
         */
        private boolean launchIntent(String action, Uri uri, int errorMsgResId) {
            lastUrl = uri.toString();
            try {
                Intent intent = new Intent(action, uri);
                startActivity(intent);
                return true;
            } catch (Exception e) {
                if (errorMsgResId != 0) {
                    Toast.makeText(getApplicationContext(), errorMsgResId, Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        }

        /**
         * Like launchIntent, but the intent is built by IntentUtils.createIntent from the URI and
         * scheme, and failure always shows the no-app toast.
         */
        private boolean launchIntentFromUri(Uri uri, String scheme) {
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
         * Returning true means the WebView must not load the link; false lets it load inside. The
         * checks run in order: app URIs, tel, SMS only when external links are off, mailto, geo,
         * market, vnd.youtube, the external-links branch, the asset webkit path, about:blank, then
         * everything else.
         */
        private boolean handleUrl(final WebView view, Uri uri) {
            String scheme = uri.getScheme();
            String url = uri.toString();

            if (UriUtils.isAppUri(uri)) {
                if (!IntentUtils.openAppUri(Custompage_1608281333_7d5f682c50.this, uri)) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
                }
                lastUrl = uri.toString();
                return true;
            }

            // If this is a telephone link, send it to the dialer instead.
            if ("tel".equals(scheme)) {
                // ACTION_DIAL opens the dialer with the number filled in and lets the user decide
                // whether to call.
                Uri targetUri = IntentFactory.prepareUri(UriUtils.toDialUri(uri), 5432);
                launchIntent(Intent.ACTION_DIAL, targetUri, R.string.dialer_not_available);
                return true;
            }

            // When external links are disabled, send SMS links to a messaging app.
            if (!externalLinksEnabled && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                Uri targetUri = IntentFactory.prepareUri(uri, 5432);
                launchIntentFromUri(targetUri, scheme);
                return true;
            }

            // If this is an email link, open an email client with the message.
            if ("mailto".equals(scheme)) {
                // Each special scheme passes its URI through IntentFactory.prepareUri with a fixed
                // argument before launching.
                Uri targetUri = IntentFactory.prepareUri(uri, 5418);
                launchIntent(Intent.ACTION_VIEW, targetUri, R.string.no_email_clients_configured);
                return true;
            }

            // Display any geographic links with the correct map.
            if ("geo".equals(scheme)) {
                Uri targetUri = IntentFactory.prepareUri(uri, 5418);
                launchIntent(Intent.ACTION_VIEW, targetUri, R.string.no_app_found_to_open_map_location);
                return true;
            }

            // Open market links in an applicable application that can resolve this request.
            if ("market".equals(scheme)) {
                Uri targetUri = IntentFactory.prepareUri(uri, 5432);
                launchIntent(Intent.ACTION_VIEW, targetUri, R.string.no_app_found_to_open_market_link);
                return true;
            }

            // Open YouTube links in an applicable application that can resolve this request.
            if ("vnd.youtube".equals(scheme)) {
                Uri targetUri = IntentFactory.prepareUri(uri, 5383);
                launchIntent(Intent.ACTION_VIEW, targetUri, R.string.no_app_found_to_open_url);
                return true;
            }

            // Otherwise hand the link to an external application.
            if (externalLinksEnabled) {
                // Both stay null until toExternalUri succeeds. The failure toast below uses this
                // to choose which URI to name.
                Uri relaunchUri = null;
                String relaunchUrl = null;
                try {
                    // Links the WebView can load itself stay inside.
                    if (UriUtils.isWebUri(uri)) {
                        lastUrl = url;
                        return false;
                    }

                    relaunchUri = IntentFactory.toExternalUri(uri);
                    relaunchUrl = relaunchUri.toString();

                    try {
                        // The inner catch covers only a missing app. Any other exception from this
                        // block reaches the outer catch and its failure toast.
                        IntentUtils.openUrl(view.getContext(), relaunchUrl);
                    } catch (ActivityNotFoundException e) {
                        // Display an error.
                        Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                    }

                    lastUrl = relaunchUrl;
                    return true;
                } catch (Exception e) {
                    // Report the failure below.
                }

                // On failure the toast names the most specific URI available: the web link itself,
                // the external URI, or the raw link.
                if (UriUtils.isWebUri(uri)) {
                    // The web-URI case is checked first, so a web link that failed is named in its
                    // display-formatted form.
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.toDisplayString(uri))), Toast.LENGTH_SHORT).show();
                    lastUrl = url;
                }
                else if (relaunchUri != null) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(relaunchUri)), Toast.LENGTH_SHORT).show();
                    lastUrl = relaunchUrl;
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
                    lastUrl = url;
                }

                return true;
            }

            // Reached only when external links are disabled, because the branch above returns on
            // every path.
            if ("file:///android_asset/webkit/".equals(url)) {
                return false;
            }

            // Also reached only with external links disabled. For example, if lastUrl is
            // "tel:123", a request for about:blank sends that number to the dialer again. If
            // lastUrl is an ordinary page, that page is reloaded.
            if ("about:blank".equalsIgnoreCase(url)) {
                boolean lastWasCustomScheme = false;
                // If the last link was an app-specific one like a geo or tel link, handle it again.
                // Otherwise, load the last link.
                Uri lastUri = Uri.parse(lastUrl);
                if (lastUri != null) {
                    String lastScheme = lastUri.getScheme();
                    // Only the app-specific schemes handled above are replayed through handleUrl.
                    // Any other last link is passed to loadUrl.
                    if ("andromo".equals(lastScheme) || "tel".equals(lastScheme) || "mailto".equals(lastScheme) ||
                            "geo".equals(lastScheme) || "market".equals(lastScheme) || "vnd.youtube".equals(lastScheme)
                            || "sms".equals(lastScheme) || "smsto".equals(lastScheme)) {
                        lastWasCustomScheme = true;
                    } else {
                        lastWasCustomScheme = false;
                    }
                }
                if (lastWasCustomScheme) {
                    handleUrl(view, lastUri);
                } else {
                    view.loadUrl(lastUrl);
                }

                // The about:blank load itself is always cancelled, whichever way the last link was
                // handled.
                return true;
            }

            // Any other link is recorded and loaded in the WebView.
            lastUrl = url;
            return false;
        }
    }

    final class CustomWebChromeClient extends WebChromeClient {
        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // Grants twice the estimated size, so an estimate of 5 MB raises the quota to 10 MB.
            quotaUpdater.updateQuota(estimatedSize * 2);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            if (!geolocationEnabled) {
                // Denied without being remembered, so the page can prompt again later.
                callback.invoke(origin, false, false);
                return;
            }

            // We check to see if we have permissions.
            int fineStatus = ContextCompat.checkSelfPermission(Custompage_1608281333_7d5f682c50.this, Manifest.permission.ACCESS_FINE_LOCATION);
            int coarseStatus = ContextCompat.checkSelfPermission(Custompage_1608281333_7d5f682c50.this, Manifest.permission.ACCESS_COARSE_LOCATION);
            // Both permissions must already be granted for an immediate allow. The decision is not
            // retained, so the next prompt checks again.
            if (fineStatus == PackageManager.PERMISSION_GRANTED && coarseStatus == PackageManager.PERMISSION_GRANTED) {
                // Allow.
                callback.invoke(origin, true, false);
                return;
            }

            // Saved so that onRequestPermissionsResult or the dialog listeners below can answer
            // this prompt later.
            Custompage_1608281333_7d5f682c50.this.geoCallback = callback;
            Custompage_1608281333_7d5f682c50.this.geoOrigin = origin;

            boolean showFineRationale = ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1608281333_7d5f682c50.this, Manifest.permission.ACCESS_FINE_LOCATION);
            boolean showCoarseRationale = ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1608281333_7d5f682c50.this, Manifest.permission.ACCESS_COARSE_LOCATION);

            // If no rationale is needed, request the permission right away.
            if (!showFineRationale && !showCoarseRationale) {
                // With no rationale to show, the system dialog is requested at once, and its
                // answer arrives in onRequestPermissionsResult with code 1.
                ActivityCompat.requestPermissions(Custompage_1608281333_7d5f682c50.this, locationPermissions, 1);
                return;
            }

            // If we've been denied this permission, warn again and ask again.
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // OK asks the system again, and Cancel denies through the stored callback.
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            ActivityCompat.requestPermissions(Custompage_1608281333_7d5f682c50.this, locationPermissions, 1);
                            break;

                        case DialogInterface.BUTTON_NEGATIVE:
                            geoCallback.invoke(geoOrigin, false, false);
                            break;
                    }
                }
            };

            DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Dismissing the dialog without a button, such as with back, also denies the
                    // prompt.
                    geoCallback.invoke(geoOrigin, false, false);
                }
            };

            String message = getString(R.string.location_permission_request);
            // The explanation text comes from a string resource and is shown before asking again.
            new AlertDialog.Builder(Custompage_1608281333_7d5f682c50.this)
                    .setMessage(message).setPositiveButton(android.R.string.ok, listener)
                    .setNegativeButton(android.R.string.cancel, listener)
                    .setOnCancelListener(cancelListener).create().show();
        }
    }
}
