/*
 * Shows one custom page in a WebView, loaded from an asset path named in the launching intent,
 * from saved instance state, or from a URL string resource. onCreate configures JavaScript,
 * storage, cookies, zoom and downloads, then attaches a chrome client and a page client. The
 * chrome client answers geolocation prompts; when permission must be requested, it parks the
 * callback and origin in activity fields until onRequestPermissionsResult or the rationale dialog
 * answers. The page client records the current and last URLs, hands non-web schemes to other apps
 * through intents, and swaps a failed main page for about:blank with a retry dialog. Lifecycle
 * methods forward pause and resume to the WebView, toggle cookie syncing and set the flag that
 * gates that dialog.
 */
package com.cymenia.guide.beginner.RajaDev00015;

import android.Manifest;
import android.annotation.SuppressLint;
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

public class Custompage_1605314543_0fce2a6a23 extends AndromoActivity {

    /**
     * Assigned in onCreate and set back to null by onDestroy or after a render process crash, so
     * later callers check it for null first.
     */
    WebView webView;
    /**
     * Stays null until onCreateOptionsMenu runs, so the loading-indicator code checks it before
     * expanding or collapsing it.
     */
    MenuItem refreshItem;
    /**
     * URL of the last page load that started, other than about:blank; handleLoadError, the Retry
     * button and the refresh item all read it.
     */
    private String currentUrl;
    /**
     * True between onResume and onPause; handleLoadError shows its dialog only while this is true.
     */
    private boolean isResumed;

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    @Override
    protected boolean isParentReachable() {
        // Delegates to the static ParentChecker shared by all instances, passing the key
        // "material".
        return activityHelper.isReachable(this, "material");
    }

    @Override
    protected boolean isDetailActivity() {
        return false;
    }

    @Override
    public String[] getParentClassNamesArray() {
        // Parent activity class names come from a string array resource rather than from code.
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        return "Custom Page";
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Custompage_1605314543_0fce2a6a23_activity_title);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.webview_main);
    }

    /**
     * Called when the activity is first created.
     */
    @SuppressWarnings("deprecation")
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // themeId starts at -1 and is fetched only once per instance.
        if (themeId == -1) themeId = AppConfig.getThemeId(this);

        setToolbarTitle(R.string.Custompage_1605314543_0fce2a6a23_activity_title);


        // Creates the sync manager that onPageFinished, onPause and onResume later fetch with
        // getInstance, so it must exist before the first page event or resume.
        CookieSyncManager.createInstance(this);


        webView = findViewById(R.id.webView1);
        webView.setWebChromeClient(new ChromeWebChromeClient());
        // The same flag also decides, in the chrome client, whether location prompts are refused
        // outright.
        if (geolocationEnabled) webView.getSettings().setGeolocationEnabled(true);
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);

        webView.getSettings().setDatabaseEnabled(true);
        // The path is built from the package name, e.g. package "a.b" gives
        // "/data/data/a.b/databases/".
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");

        webView.getSettings().setDomStorageEnabled(true);
        CookieManager.getInstance().setAcceptCookie(true);


        CookieManager.setAcceptFileSchemeCookies(true);
        // Both calls exist only from API 21 onward. Compatibility mode lets some insecure content
        // load inside secure pages, and third-party cookies are accepted for this WebView.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        if (Build.VERSION.SDK_INT > 7) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        // A single flag drives built-in zoom, zoom support, overview mode and the wide viewport
        // together; the on-screen zoom buttons stay hidden either way, so zooming is by gesture
        // only.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        webView.setDownloadListener(new DownloadListener() {
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {

                // Downloads go to whichever app can view the MIME type; when no app can, the
                // URL is opened instead.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The MIME type is passed with the URL so that only apps able to handle that type
                // are offered.
                intent.setDataAndType(Uri.parse(url), mimetype);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // With no viewer for the type, the URL itself is opened through IntentUtils
                    // instead.
                    IntentUtils.openUrl(webView.getContext(), url);
                }
            }
        });


        // getStringExtra returns null when the extra is absent, so the check below tests for both
        // null and empty.
        String navigateToPage = "";
        Intent intent = getIntent();
        if (intent != null) {
            navigateToPage = intent.getStringExtra("com.cymenia.guide.beginner.RajaDev00015.NAVIGATION_PAGE");
        }

        if (navigateToPage != null && !navigateToPage.equals("")) {
            String url = "file:///android_asset/" + "Custompage_1605314543_0fce2a6a23" + navigateToPage;
            webView.loadUrl(url);
        } else {
            // Restore the webview state if one was saved
            if (savedInstanceState != null) {
                // An intent extra takes precedence over saved state. On recreation this brings
                // back the saved back/forward list instead of loading the start URL again.
                webView.restoreState(savedInstanceState);
            } else {
                // On a first launch without an extra, the start URL comes from a string resource.
                String url = getString(R.string.Custompage_1605314543_0fce2a6a23_webview_content);
                webView.loadUrl(url);
            }
        }

        LinearLayout contentAdLayout = findViewById(R.id.contentAdLayout);
        // The same content ad slot is filled again in onDelayedAdLoad.
        AdLoader.loadAd(this, contentAdLayout, AdConfig.AdUnitIds.CONTENT);
    }


    /**
     * Both permissions are always requested together with request code 1, which
     * onRequestPermissionsResult matches.
     */
    private static String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    /**
     * Only one pending geolocation prompt is held; the chrome client sets both fields before
     * asking, and onRequestPermissionsResult clears them after answering, so a later prompt
     * overwrites an earlier one.
     */
    private GeolocationPermissions.Callback geoCallback = null;
    private String geoOrigin = null;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (webView != null) {
            // Writes the WebView history into the bundle that onCreate passes to restoreState.
            webView.saveState(outState);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 with a parked callback is answered here; any other result goes to
        // the base activity.
        if (requestCode == 1 && geoCallback != null && geoOrigin != null) {
            boolean granted = false;
            // Access counts as granted only if every result is granted, e.g. [GRANTED, DENIED]
            // gives false; an empty result array, as on an interrupted request, stays false.
            if (grantResults.length > 0) {
                granted = true;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                        break;
                    }
                }
            }
            // The last argument false asks the WebView not to remember the decision, so the page
            // is prompted again next time. Both fields are then cleared so this callback is not
            // answered twice.
            geoCallback.invoke(geoOrigin, granted, false);
            geoCallback = null;
            geoOrigin = null;
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * One static checker is shared by every instance of this activity.
     */
    private static AndromoActivity.ParentChecker activityHelper = new AndromoActivity.ParentChecker();

    /**
     * Handles database quota requests and geolocation prompts from pages.
     */
    private final class ChromeWebChromeClient extends WebChromeClient {

        @Override
        public void onExceededDatabaseQuota(String url,
                                            String databaseIdentifier, long currentQuota,
                                            long estimatedSize, long totalUsedQuota,
                                            WebStorage.QuotaUpdater quotaUpdater) {

            // Grants twice the size the page estimates, whatever the current quota, e.g. an
            // estimate of 5 MB yields a 10 MB quota.
            quotaUpdater.updateQuota(estimatedSize * 2);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback geoCallback) {
            // With geolocation off, every page request for location is denied at once and the user
            // is never asked.
            if (!geolocationEnabled) {
                geoCallback.invoke(origin, false, false);
                return;
            }

            // Check if we already have permissions, and use them if so.
            if (android.support.v4.content.ContextCompat.checkSelfPermission(Custompage_1605314543_0fce2a6a23.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    && android.support.v4.content.ContextCompat.checkSelfPermission(Custompage_1605314543_0fce2a6a23.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                // Both permissions are already held, so access is allowed without asking.
                geoCallback.invoke(origin, true, false);
                return;
            }

            // If we don't have permissions, request them:
            // request without explanation first, and only explain if we have to.
            Custompage_1605314543_0fce2a6a23.this.geoCallback = geoCallback;
            // The callback parameter shadows the field, hence the qualified this. Origin and
            // callback are stored before any request so the permission result or the dialog below
            // can answer the page later.
            Custompage_1605314543_0fce2a6a23.this.geoOrigin = origin;

            // When neither permission needs a rationale, the system dialog is shown directly;
            // otherwise the app's own message is shown first.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1605314543_0fce2a6a23.this, Manifest.permission
                    .ACCESS_FINE_LOCATION)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1605314543_0fce2a6a23.this, Manifest.permission
                    .ACCESS_COARSE_LOCATION)) {
                // No rationale needed, request directly.
                ActivityCompat.requestPermissions(Custompage_1605314543_0fce2a6a23.this,
                        locationPermissions,
                        1);
            } else {
                // Permission was denied before.  Show rationale.
                final String rationaleMessage = getString(R.string.location_permission_request);
                // OK starts the permission request, whose answer arrives in
                // onRequestPermissionsResult; Cancel refuses the page immediately.
                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_NEGATIVE:
                                Custompage_1605314543_0fce2a6a23.this.geoCallback.invoke(Custompage_1605314543_0fce2a6a23.this.geoOrigin, false, false);
                                break;
                            case DialogInterface.BUTTON_POSITIVE:
                                ActivityCompat.requestPermissions(Custompage_1605314543_0fce2a6a23.this,
                                        locationPermissions,
                                        1);
                                break;
                        }
                    }
                };
                // Dismissing the dialog without a button, e.g. with Back, also counts as a
                // refusal.
                DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        Custompage_1605314543_0fce2a6a23.this.geoCallback.invoke(Custompage_1605314543_0fce2a6a23.this.geoOrigin, false, false);
                    }
                };

                new android.support.v7.app.AlertDialog.Builder(Custompage_1605314543_0fce2a6a23.this)
                        .setMessage(rationaleMessage)
                        .setPositiveButton(android.R.string.ok, listener)
                        .setNegativeButton(android.R.string.cancel, listener)
                        .setOnCancelListener(cancelListener)
                        .create()
                        .show();
            }
        }
    }

    /**
     * True from its initializer; while true, sms and smsto links fall to the generic
     * system-handler branch, and the branches after it in handleUriOverride are not reached.
     */
    private boolean useSystemHandler = true;

    /**
     * Watches page loads to drive currentUrl, the loading indicator and error handling, and
     * decides which navigations stay in the WebView.
     */
    final class PageWebViewClient extends WebViewClient {

        /**
         * The last URL routed by handleUriOverride or its helpers; an about:blank navigation
         * replays it.
         */
        String lastUrl = "";

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // Returning true tells the system the crash was handled, so the app process keeps
            // running; the dead WebView is destroyed and the field nulled so the null checks
            // elsewhere skip it.
            if (webView != null) {
                webView.destroy();
                webView = null;
                return true;
            }
            return true;
        }

        private void handleLoadError(WebView view, String url) {
            // Only a failure of the current main URL triggers this; a failing image or script with
            // another URL is ignored.
            if (currentUrl != null && currentUrl.equals(url)) {
                // Hide invalid page
                view.loadUrl("about:blank");

                // Only show the dialog while the activity is resumed and not finishing.
                if (isResumed && !isFinishing()) {
                    // Retry reloads currentUrl, which still names the failed page because
                    // onPageStarted does not store about:blank.
                    android.support.v7.app.AlertDialog.Builder alertBuilder = new android.support.v7.app.AlertDialog.Builder(Custompage_1605314543_0fce2a6a23.this);
                    alertBuilder.setTitle("No Internet connection");
                    alertBuilder.setMessage("Please check your connection and try again.");
                    alertBuilder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Retry
                            if (currentUrl != null) {
                                view.loadUrl(currentUrl);
                            }
                        }
                    });
                    alertBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Cancel
                            dialogInterface.dismiss();
                        }
                    });
                    alertBuilder.create().show();
                }
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Skipping about:blank keeps currentUrl on the real page, so refresh and retry request
            // it rather than the blank placeholder.
            if (!url.equals("about:blank")) {
                currentUrl = url;
            }
            // pageLoading lets onCreateOptionsMenu start the indicator if the menu is built in the
            // middle of a load.
            pageLoading = true;
            startLoadingIndicator();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            pageLoading = false;
            if (refreshItem != null) {
                // Collapsing the action view ends the indicator that startLoadingIndicator
                // expanded.
                android.support.v4.view.MenuItemCompat.collapseActionView(refreshItem);
            }
            // Pushes cookies gathered during the load to persistent storage.
            CookieSyncManager.getInstance().sync();
            // Once the blank placeholder has loaded, the back/forward list is cleared so Back
            // cannot step into it or the failed page.
            if (url.equals("about:blank")) view.clearHistory();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Older overload that reports only the failing URL; both overloads go through the same
            // URL check.
            handleLoadError(view, failingUrl);
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // This overload can also fire for subresources; the URL check in handleLoadError
            // filters those out.
            handleLoadError(view, request.getUrl().toString());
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
            // A null or empty URL is blocked from loading, and lastUrl takes that value.
            if (url == null || url.equals("")) {
                lastUrl = url;
                return true;
            } else {
                return handleUriOverride(view, Uri.parse(url));
            }
        }

        @TargetApi(24)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Newer overload; both overloads are routed through handleUriOverride.
            return handleUriOverride(view, request.getUrl());
        }

        /**
         * Returns true when the navigation was handled outside the WebView or blocked, and false
         * to let the WebView load it. Schemes are tested in order and the first match wins.
         */
        private boolean handleUriOverride(WebView view, Uri uri) {
            String scheme = uri.getScheme();
            String url = uri.toString();
            // The navigation is consumed even when the app URI fails to open; a toast names the
            // failure.
            if (UriUtils.isAppUri(uri)) {
                if (!IntentUtils.openAppUri(Custompage_1605314543_0fce2a6a23.this, uri)) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
                }

                lastUrl = (uri.toString());
                return true;
            } else if ("tel".equals(scheme)) {
                // ACTION_DIAL opens the dialer with the number filled in and does not place a
                // call.
                Uri targetUri = IntentFactory.prepareUri(UriUtils.toDialUri(uri), 5432);
                startActivityWithAction(Intent.ACTION_DIAL, targetUri, R.string.dialer_not_available);
                return true;
            } else if (!useSystemHandler && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                Uri targetUri = IntentFactory.prepareUri(uri, 5432);
                startActivityFromIntentUri(targetUri, scheme);
                return true;
            } else if ("mailto".equals(scheme)) {
                Uri targetUri = IntentFactory.prepareUri(uri, 5418);
                startActivityWithAction(Intent.ACTION_VIEW, targetUri, R.string.no_email_clients_configured);
                return true;
            } else if ("geo".equals(scheme)) {
                Uri targetUri = IntentFactory.prepareUri(uri, 5418);
                startActivityWithAction(Intent.ACTION_VIEW, targetUri, R.string.no_app_found_to_open_map_location);
                return true;
            } else if ("market".equals(scheme)) {
                Uri targetUri = IntentFactory.prepareUri(uri, 5432);
                startActivityWithAction(Intent.ACTION_VIEW, targetUri, R.string.no_app_found_to_open_market_link);
                return true;
            } else if ("vnd.youtube".equals(scheme)) {
                Uri targetUri = IntentFactory.prepareUri(uri, 5383);
                startActivityWithAction(Intent.ACTION_VIEW, targetUri, R.string.no_app_found_to_open_url);
                return true;
            } else if (useSystemHandler) {
                // Let the OS try to open this
                Uri fallbackUri = null;
                String fallbackUrl = null;
                try {
                    // Web URIs return false so the WebView loads them itself, with lastUrl
                    // recording the URL.
                    if (UriUtils.isWebUri(uri)) {
                        // Web url
                        lastUrl = (url);
                        return false;
                    }

                    // Any other scheme is converted to an external URI and handed to whatever app
                    // accepts it; a missing app gives a toast, and the navigation is consumed
                    // either way.
                    fallbackUri = IntentFactory.toExternalUri(uri);
                    fallbackUrl = fallbackUri.toString();

                    try {
                        IntentUtils.openUrl(view.getContext(), fallbackUrl);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                    }
                    lastUrl = (fallbackUrl);
                    return true;
                } catch (Exception e) {
                    // fall through to the error message below
                }

                // Reached only if the try block threw. The toast names the converted URI when
                // conversion succeeded, and the original URI otherwise.
                if (UriUtils.isWebUri(uri)) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.toDisplayString(uri))), Toast.LENGTH_SHORT).show();
                    lastUrl = (url);
                } else {
                    if (fallbackUri != null) {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(fallbackUri)), Toast.LENGTH_SHORT).show();
                        lastUrl = (fallbackUrl);
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
                        lastUrl = (url);
                    }
                }
                return true;
            } else if ("file:///android_asset/webkit/".equals(url)) {
                return false;
            } else if ("about:blank".equalsIgnoreCase(url)) {
                // Decide from the last handled URL whether to hand it off again or reload it.
                Uri lastUri = Uri.parse(lastUrl);
                // The last URL's scheme is compared with a fixed list. For example, lastUrl
                // "tel:123" sends the number to the dialer again, while an https lastUrl is
                // reloaded in the WebView.
                boolean isExternalScheme = false;
                if (lastUri != null) {
                    String lastScheme = lastUri.getScheme();
                    isExternalScheme = "andromo".equals(lastScheme)
                            || "tel".equals(lastScheme)
                            || "mailto".equals(lastScheme)
                            || "geo".equals(lastScheme)
                            || "market".equals(lastScheme)
                            || "vnd.youtube".equals(lastScheme)
                            || "sms".equals(lastScheme)
                            || "smsto".equals(lastScheme);
                }
                if (isExternalScheme) {
                    // Last URL had an external scheme, so hand it off again
                    handleUriOverride(view, lastUri);
                } else {
                    // Last URL was not external, so reload last URL
                    view.loadUrl(lastUrl);
                }
                return true;
            }

            // Reached only when useSystemHandler is false: every remaining URL loads in the
            // WebView and is recorded.
            lastUrl = (url);
            return false;
        }

        /**
         * lastUrl is set before the launch, so an about:blank replay sees it even if no app
         * handles the intent. Any exception gives the toast unless errorMessage is 0; callers
         * shown here ignore the returned flag.
         */
        private boolean startActivityWithAction(String action, Uri uri, int errorMessage) {
            lastUrl = (uri.toString());
            try {
                Intent intent = new Intent(action, uri);
                startActivity(intent);
                return true;
            } catch (Exception e) {
                if (errorMessage != 0) {
                    Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        }

        /**
         * Like startActivityWithAction, but IntentUtils builds the intent from the URI and its
         * scheme, and failures always show the generic toast.
         */
        private boolean startActivityFromIntentUri(Uri uri, String scheme) {
            lastUrl = (uri.toString());
            try {
                Intent intent = IntentUtils.createIntent(uri, scheme);
                startActivity(intent);
                return true;
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                return false;
            }
        }
    }

    /**
     * Expands the refresh item's action view as a loading indicator; does nothing before the menu
     * exists.
     */
    protected final void startLoadingIndicator() {
        if (refreshItem != null) android.support.v4.view.MenuItemCompat.expandActionView(refreshItem);
    }

    /**
     * Set true in onPageStarted and false in onPageFinished.
     */
    private boolean pageLoading = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back first steps through the WebView history; only with no history, or no WebView, does
        // the activity handle the key.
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


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
        // Captured so page callbacks can show or hide the loading indicator.
        refreshItem = menu.findItem(R.id.refresh);

        // A load that began before the menu existed could not expand the item, so it is expanded
        // here.
        if (pageLoading) startLoadingIndicator();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Reloading currentUrl rather than calling reload() means that after an error, when
            // the WebView shows about:blank, the failed page is requested again; reload() is used
            // only when no page has started yet.
            case R.id.refresh:
                if (webView != null) {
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
    public void onPause() {
        super.onPause();

        // Call the "onPause" method for the WebView
        invokeWebViewMethod("onPause");

        // Cookie syncing pauses with the activity. Clearing isResumed stops error dialogs from
        // appearing while the activity is in the background.
        CookieSyncManager.getInstance().stopSync();
        isResumed = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the WebView; nulling the field makes later callbacks skip it.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();


        // Call the "onResume" method for the WebView
        invokeWebViewMethod("onResume");

        // Resumes cookie syncing and re-enables the load-error dialog.
        CookieSyncManager.getInstance().startSync();
        isResumed = true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();


    }

    @Override
    public void onDelayedAdLoad() {
        super.onDelayedAdLoad();

        // Fills the same content ad slot used in onCreate.
        LinearLayout contentAdLayout = findViewById(R.id.contentAdLayout);
        AdLoader.loadAd(this, contentAdLayout, AdConfig.AdUnitIds.CONTENT);
    }

    /**
     * Looks up a public no-argument WebView method by name and calls it. A missing method, denied
     * access or an exception thrown inside the method are all ignored, and nothing runs when the
     * WebView is null.
     */
    private void invokeWebViewMethod(String methodName) {
        if (webView != null) {
            try {
                Method method = WebView.class.getMethod(methodName);
                method.invoke(webView);
            } catch (NoSuchMethodException e) {
                // the WebView has no such method, do nothing here
            } catch (IllegalAccessException e) {
                // the method is not accessible, do nothing here
            } catch (InvocationTargetException e) {
                // invoked method threw an exception, abort
            }
        }
    }

    /**
     * -1 marks the theme as not fetched yet; onCreate loads it once.
     */
    int themeId = -1;
    private int pendingState = -1;
    /**
     * Off by default; it gates both the WebView setting in onCreate and the chrome client's prompt
     * handling.
     */
    private boolean geolocationEnabled = false;
    /**
     * On by default; onCreate applies it to the zoom and viewport settings.
     */
    private boolean zoomEnabled = true;
}
