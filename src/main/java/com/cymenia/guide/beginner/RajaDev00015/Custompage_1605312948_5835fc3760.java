/*
 * Shows one custom page in a WebView with a toolbar and a content ad. onCreate sets up the view
 * and picks what to load: an asset path from the launching Intent, then saved state, then a
 * default string resource. PageWebViewClient decides for each navigation whether the WebView loads
 * the URL or hands it to another app, tracks currentUrl and lastRequestedUrl, and turns load
 * errors on the current page into a retry dialog. GeolocationChromeClient and
 * onRequestPermissionsResult share geoCallback and geoOrigin, which hold a location request until
 * the permission answer arrives. Lifecycle callbacks pause and resume the WebView and cookie
 * syncing, and destroy the view when the activity or its renderer ends.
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

public class Custompage_1605312948_5835fc3760 extends AndromoActivity {
    /**
     * Set to null by onRenderProcessGone and onDestroy, which is why later uses check it first.
     */
    WebView webView;
    /**
     * Stays null until onCreateOptionsMenu runs, so refresh animation calls do nothing before
     * then.
     */
    MenuItem refreshMenuItem;
    /**
     * The value -1 means no theme chosen yet, and onCreate then fills it from AppConfig.
     */
    int themeId = -1;
    /**
     * Last URL other than about:blank that began loading. Refresh, the Retry button and
     * handleLoadError's check for whether an error hit the main page all read it.
     */
    private String currentUrl;
    private int savedIndex = -1;
    /**
     * When true, any scheme not matched by an earlier case in handleUrlScheme goes to the internal
     * branch. That branch keeps web URIs in the WebView and sends other URIs out through
     * IntentFactory.
     */
    private boolean useInternalHandling = true;
    /**
     * True between onPageStarted and onPageFinished, so a menu created during a load can start the
     * refresh animation at once.
     */
    private boolean  pageLoading = false;
    /**
     * True between onResume and onPause; handleLoadError shows its dialog only while this is set.
     */
    private boolean resumed;
    /**
     * Gates both the WebView geolocation setting in onCreate and every grant in
     * GeolocationChromeClient.
     */
    private boolean geolocationEnabled = false;
    /**
     * Both location permissions, requested together under request code 1.
     */
    private static String[] locationPermissions = new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * One flag drives the zoom, overview and wide-viewport settings together in onCreate.
     */
    private boolean zoomEnabled = true;
    /**
     * Together with geoOrigin, holds a WebView location request while a permission or rationale
     * dialog is open; onRequestPermissionsResult clears both after answering.
     */
    private GeolocationPermissions.Callback geoCallback = null;
    private String geoOrigin = null;

    /**
     * Static, so every instance of this activity uses the same checker; isParentReachable queries
     * it with the key "material".
     */
    @SuppressWarnings("SpellCheckingInspection")
    private static AndromoActivity.ParentChecker sharedHelper = new AndromoActivity.ParentChecker();
	
    @Override
	 protected boolean isParentReachable() {
	 	return sharedHelper.isReachable(this, "material");
	 }
    
    @Override
    public String [] getParentClassNamesArray() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected String getActivityTypeForAnalytics() { return "Custom Page"; }

    @Override
    protected String getActivityTitleForAnalytics() {
        // Uses the same string resource as the toolbar title set in onCreate.
        return getString(R.string.Custompage_1605312948_5835fc3760_activity_title);
    }

    @Override
    protected void setContentView() { setContentView(R.layout.webview_main); }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected boolean isDetailActivity() { return false; }

    @Override
    protected boolean getHandleCustomWindowColor() { return false; }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Fills themeId only if nothing set it before onCreate.
        if (themeId == -1) {
            themeId = AppConfig.getThemeId(this);
        }

        setToolbarTitle(R.string.Custompage_1605312948_5835fc3760_activity_title);

        // Created before any cookie use, since onPageFinished, onPause and onResume call
        // CookieSyncManager.getInstance().
        CookieSyncManager.createInstance(this);

        webView = findViewById(R.id.webView1);
        // Receives the geolocation prompts and the database quota requests from page scripts.
        webView.setWebChromeClient(new GeolocationChromeClient());

        // The WebView asks for location only when this flag is on, and the chrome client checks
        // the same flag again.
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }

        webView.setWebViewClient(new PageWebViewClient());

        // JavaScript, script-opened windows, Web SQL databases and DOM storage are all enabled.
        // Page scripts can therefore keep data under the app's own databases folder.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        // Cookies are accepted, including those on file URLs, so both asset pages and remote pages
        // can keep sessions.
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptFileSchemeCookies(true);
        // The mixed content and third-party cookie settings exist only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        // With zoomEnabled true, pinch zoom works without on-screen buttons and pages start zoomed
        // out to their full width.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        // A download goes to any app that can view its MIME type. If no app can, the plain URL is
        // opened instead.
        webView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), mimetype);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // The selected file cannot be opened directly, so we fall back
                    // to opening its URL
                    IntentUtils.openUrl(webView.getContext(), url);
                }
            }
        });

        String activityUrl = null;
        Intent intent = getIntent();
        if (intent != null) {
            activityUrl = intent.getStringExtra("com.cymenia.guide.beginner.RajaDev00015.NAVIGATION_PAGE");
        }

        // An explicit page wins over saved state. restoreState is tried only when the extra is
        // missing or empty, and the default resource URL is used only on a fresh start.
        if (activityUrl != null && !activityUrl.equals("")) {
            String fullUrl = "file:///android_asset/Custompage_1605312948_5835fc3760" + activityUrl;
            webView.loadUrl(fullUrl);
        } else {
            if (savedInstanceState != null) {
                webView.restoreState(savedInstanceState);
            } else {
                webView.loadUrl(getString(R.string.Custompage_1605312948_5835fc3760_webview_content));
            }
        }

        // The ad is placed in the contentAdLayout container; onDelayedAdLoad fills the same
        // container.
        LinearLayout adLayout = findViewById(R.id.contentAdLayout);
        AdLoader.loadAd(this, adLayout, AdConfig.AdUnitIds.CONTENT);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (webView != null) {
            webView.saveState(outState);
        }
    }

    /**
     * Calls a public no-argument WebView method by name. A failed lookup, access or invocation is
     * swallowed, so the call then does nothing.
     */
    private void invokeWebViewMethod(String methodName) {
        if (webView != null) {
            // The method is looked up by reflection, so a WebView without it is simply skipped
            try {
                Method method = WebView.class.getMethod(methodName);
                method.invoke(webView);
            } catch (NoSuchMethodException e) {
                // Ignore this
            } catch (IllegalAccessException e) {
                // Ignore this
            } catch (InvocationTargetException e) {
                // Ignore this
            }
        }
    }

    /**
     * Answers WebView location prompts using the Android runtime permissions, and grows the Web
     * SQL quota on demand.
     */
    final class GeolocationChromeClient extends WebChromeClient {
        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            // There are three outcomes. The request is denied at once when the feature is off,
            // granted at once when both permissions are held, and otherwise held in geoCallback
            // and geoOrigin.
            if (geolocationEnabled) {
                // Both fine and coarse location must be granted; if either is missing, the
                // permission flow starts.
                if (ContextCompat.checkSelfPermission(Custompage_1605312948_5835fc3760.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(Custompage_1605312948_5835fc3760.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    // Stored so that onRequestPermissionsResult or the dialog listeners can answer
                    // later. A newer prompt replaces any older one still pending.
                    geoCallback = callback;
                    geoOrigin = origin;

                    if (!ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1605312948_5835fc3760.this, Manifest.permission.ACCESS_FINE_LOCATION)
                            && !ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1605312948_5835fc3760.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        // We do not have permission yet and we can ask for it
                        ActivityCompat.requestPermissions(Custompage_1605312948_5835fc3760.this, locationPermissions, 1);
                    } else {
                        // The rationale dialog lets the user go on to the system request or
                        // refuse. Refusing or cancelling denies the origin, and the false retain
                        // flag means the choice is not remembered.
                        String message = getString(R.string.location_permission_request);

                        // We do not have permission yet and we explain why we need it
                        DialogInterface.OnClickListener permListener = new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        ActivityCompat.requestPermissions(Custompage_1605312948_5835fc3760.this, locationPermissions, 1);
                                        break;
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        // We terminate the dialog and we inform the webView that
                                        // we could not obtain the permission
                                        geoCallback.invoke(geoOrigin, false, false);
                                        break;
                                }
                            }
                        };
                        // Back or a tap outside the dialog dismisses it without a button press, so
                        // that path needs its own denial.
                        DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                // We terminate the dialog and we inform the webView that
                                // we could not obtain the permission
                                geoCallback.invoke(geoOrigin, false, false);
                            }
                        };

                        new AlertDialog.Builder(Custompage_1605312948_5835fc3760.this)
                                .setMessage(message)
                                .setPositiveButton(android.R.string.ok, permListener)
                                .setNegativeButton(android.R.string.cancel, permListener)
                                .setOnCancelListener(cancelListener)
                                .create()
                                .show();
                    }
                } else {
                    // We already have permission to obtain the geolocation. Let's notify the web view
                    callback.invoke(origin, true, false);
                }
            } else {
                // We do not allow geolocation for this app
                callback.invoke(origin, false, false);
            }
        }

        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // Grants twice the estimated size whatever currentQuota is; for example, an estimate
            // of 5 MB sets a quota of 10 MB.
            quotaUpdater.updateQuota(2 * estimatedSize);
        }
    }

	@Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// This method takes only request code 1 while a location request is pending; anything else
		// goes to the superclass.
		if (requestCode == 1) {
			if (geoCallback != null && geoOrigin != null) {
                boolean result = false;
                // The result is true only if at least one result came back and every entry is
                // granted. An empty array counts as denial, and [GRANTED, DENIED] gives false.
                if (grantResults.length > 0) {
                    result = true;
                    for (int grantResult : grantResults) {
                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            result = false;
                        }
                    }
                }

                // We inform the web view of the result we have got
                geoCallback.invoke(geoOrigin, result, false);
                // Cleared so that a later code 1 result with no request pending falls through to
                // the superclass.
                geoCallback = null;
                geoOrigin = null;
                return;
            }
		}

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

    /**
     * Routes each navigation and tracks load state. lastRequestedUrl remembers the last URL or URI
     * handled, and the about:blank case in handleUrlScheme replays it.
     */
    final class PageWebViewClient extends WebViewClient {
        /**
         * Starts empty; most branches of handleUrlScheme and both launch helpers overwrite it.
         */
        String lastRequestedUrl = "";

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // We remove the webView because it is no longer functional
            if (webView != null) {
                webView.destroy();
                webView = null;
            }
            return true;
        }

        /**
         * Only errors on the URL in currentUrl count; failing sub-resources are ignored. The page
         * is then blanked, and currentUrl survives because onPageStarted skips about:blank, so
         * Retry can reload it.
         */
        private void handleLoadError(final WebView view, String failingUrl) {
            if (currentUrl != null && currentUrl.equals(failingUrl)) {
                view.loadUrl("about:blank");

                // The dialog needs a resumed activity that is not finishing; otherwise the page is
                // only blanked.
                if (resumed && !isFinishing()) {
                    // We display a dialog to allow the user to retry the request or dismiss it
                    AlertDialog.Builder builder = new AlertDialog.Builder(Custompage_1605312948_5835fc3760.this);
                    builder.setTitle("No Internet connection");
                    builder.setMessage("Please check your connection and try again.");
                    builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Retry reads currentUrl when it is tapped, not when the dialog was
                            // built.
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
            // about:blank is skipped so the error blanking does not replace the page that Retry
            // and refresh should reload.
            if (!url.equals("about:blank")) {
                currentUrl = url;
            }

            // Marks the page as loading even before the menu exists; onCreateOptionsMenu checks
            // this flag to catch up.
            pageLoading = true;
            startRefreshAnimation();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Collapsing the action view ends the animation that startRefreshAnimation began by
            // expanding it.
            pageLoading = false;

            if (refreshMenuItem != null) {
                android.support.v4.view.MenuItemCompat.collapseActionView(refreshMenuItem);
            }
            // Writes the in-memory cookies to storage after each page.
            CookieSyncManager.getInstance().sync();

            // clearHistory drops the whole back/forward list. After an error blanking, Back
            // therefore leaves the activity instead of stepping through earlier pages.
            if (url.equals("about:blank")) {
                // We do not want to remember about:blank navigations
                view.clearHistory();
            }
        }

        /**
         * Both onReceivedError overloads pass the failing URL to handleLoadError, which decides
         * whether it matters.
         */
        @SuppressWarnings( "deprecation" )
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            handleLoadError(view, failingUrl);
        }

        /**
         * This overload also reports failed sub-resources; handleLoadError filters them out by
         * comparing with currentUrl.
         */
        @TargetApi(24)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            handleLoadError(view, request.getUrl().toString());
        }

        @SuppressWarnings( "deprecation" )
        @Override
        public void onLoadResource(WebView view, String url) {
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        @SuppressWarnings( "deprecation" )
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            // A null or empty URL is swallowed, because returning true cancels the navigation.
            if (url == null || url.equals("")) {
                // This is not a valid URL to consider. We take note of it for further usage
                // but we do not do anything for now.
                lastRequestedUrl = url;
                return true;
            }

            return handleUrlScheme(view, Uri.parse(url));
        }

        @TargetApi(24)
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, WebResourceRequest request) {
            // Both overloads share handleUrlScheme, so the scheme rules live in one place.
            return handleUrlScheme(view, request.getUrl());
        }

        /**
         * Returns true only if startActivity succeeded. On any exception it shows the given
         * message, or nothing if the resource id is 0. Callers in handleUrlScheme ignore the
         * result and return true anyway.
         */
        private boolean launchIntentWithAction(String action, Uri uri, int errorResourceId) {
            lastRequestedUrl = uri.toString();

            try {
                Intent intent = new Intent(action, uri);

                startActivity(intent);
            } catch (Exception e) {
                if (errorResourceId != 0) {
                    Toast.makeText(getApplicationContext(), errorResourceId, Toast.LENGTH_SHORT).show();
                }
                return false;
            }

            return true;
        }

        /**
         * Works like launchIntentWithAction, but IntentUtils.createIntent builds the Intent and
         * any failure shows the no-app message.
         */
        private boolean launchIntentFromUri(Uri uri, String scheme) {
            lastRequestedUrl = uri.toString();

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
         * Returning true stops the WebView from loading the URI; false lets it load. The app URI
         * case and each named scheme case that is taken return true, and a web URI under internal
         * handling returns false.
         */
        private boolean handleUrlScheme(final WebView view, Uri uri) {
            String scheme = uri.getScheme();
            String url = uri.toString();

            // App URIs are checked first, ahead of every scheme test.
            if (UriUtils.isAppUri(uri)) {
                // We try to launch an app that supports the url
                if (!IntentUtils.openAppUri(Custompage_1605312948_5835fc3760.this, uri)) {
                    // We inform the user that we could not resolve the app to open the url.
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
                }

                // We keep track of the URI
                lastRequestedUrl = uri.toString();
                return true;
            } else if ("tel".equals(scheme)) {
                // tel links open the dialer with the number filled in; no call is placed directly.
                launchIntentWithAction(Intent.ACTION_DIAL, IntentFactory.prepareUri(UriUtils.toDialUri(uri), 5432), R.string.dialer_not_available);
                return true;
            } else if (!useInternalHandling && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                // This uses an external SMS app
                Uri smsUri = IntentFactory.prepareUri(uri, 5432);
                launchIntentFromUri(smsUri, scheme);
                return true;
            } else if ("mailto".equals(scheme)) {
                // We send an email
                launchIntentWithAction(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5418), R.string.no_email_clients_configured);
                // We remain on the current page in all cases
                return true;
            } else if ("geo".equals(scheme)) {
                // We open the requested location in a map app
                launchIntentWithAction(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5418), R.string.no_app_found_to_open_map_location);
                // We remain on the current page in all cases
                return true;
            } else if ("market".equals(scheme)) {
                // we open the market link
                launchIntentWithAction(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5432), R.string.no_app_found_to_open_market_link);
                // The market link leaves the page, and the navigation is cancelled even if no app
                // opened it.
                return true;
            } else if ("vnd.youtube".equals(scheme)) {
                // we launch the YouTube App
                launchIntentWithAction(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5383), R.string.no_app_found_to_open_url);
                // As with the other explicit schemes, a failed launch only shows a toast.
                return true;
            } else if (useInternalHandling) {
                // Web URIs stay in the WebView; any other URI is rewritten by
                // IntentFactory.toExternalUri and opened outside. An exception anywhere in this
                // block becomes a toast, and the catch block picks the text by how far the code
                // got.
                Uri reformattedUri = null;
                String reformattedUrl = null;
                try {
                    if (UriUtils.isWebUri(uri)) {
                        // The WebView loads this URL itself
                        lastRequestedUrl = url;
                        return false;
                    }

                    // If this throws, reformattedUri stays null, which the catch block uses to
                    // choose which URI to display.
                    reformattedUri = IntentFactory.toExternalUri(uri);

                    // we have reformatted the url
                    reformattedUrl = reformattedUri.toString();

                    try {
                        // If no handler is found, a toast is shown but the navigation is still
                        // cancelled.
                        IntentUtils.openUrl(view.getContext(), reformattedUrl);
                    } catch (ActivityNotFoundException e) {
                        // We cannot find a proper application to open this url
                        Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                    }

                    // We keep track of the reformatted URL
                    lastRequestedUrl = reformattedUrl;
                    return true;
                } catch (Exception e) {
                    if (UriUtils.isWebUri(uri)) {
                        // We inform the user that the url could not be opened.
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.toDisplayString(uri))), Toast.LENGTH_SHORT).show();
                        lastRequestedUrl = url;
                    } else {
                        // A non-null reformattedUri means the failure came after rewriting, so the
                        // rewritten form is shown and remembered.
                        if (reformattedUri != null) {
                            // We inform the user that we could not resolve the app to open the url.
                            Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(reformattedUri)), Toast.LENGTH_SHORT).show();
                            lastRequestedUrl = reformattedUrl;
                        } else {
                            // We inform the user that we could not resolve the app to open the url.
                            Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
                            lastRequestedUrl = url;
                        }
                    }
                    return true;
                }
            } else if ("file:///android_asset/webkit/".equals(url)) {
                // We remain on the current page in that very case
                return false;
            } else if ("about:blank".equalsIgnoreCase(url)) {
                // We reload the last URL stored
                Uri lastUri = Uri.parse(lastRequestedUrl);
                // This case is reached only when internal handling is off. A blank navigation
                // replays lastRequestedUrl: a URI with one of the listed schemes goes back through
                // handleUrlScheme, and anything else is loaded directly.
                if (lastUri != null
                        && ("andromo".equals(lastUri.getScheme())
                        || "tel".equals(lastUri.getScheme())
                        || "mailto".equals(lastUri.getScheme())
                        || "geo".equals(lastUri.getScheme())
                        || "market".equals(lastUri.getScheme())
                        || "vnd.youtube".equals(lastUri.getScheme())
                        || "sms".equals(lastUri.getScheme())
                        || "smsto".equals(lastUri.getScheme()))) {
                    // We will treat this url as a pseudo (re)navigation to the URI
                    handleUrlScheme(view, lastUri);
                } else {
                    // The navigation to about:blank is cancelled, and the stored URL loads in its
                    // place.
                    view.loadUrl(lastRequestedUrl);
                }
                return true;
            } else {
                // Any other URL loads in the WebView and becomes the new lastRequestedUrl.
                lastRequestedUrl = url;
                return false;
            }
        }
    }

    /**
     * The refresh item's action view serves as the loading indicator. Expanding it shows the
     * indicator, and onPageFinished collapses it.
     */
    protected final void startRefreshAnimation() {
        if (refreshMenuItem != null) {
            android.support.v4.view.MenuItemCompat.expandActionView(refreshMenuItem);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through WebView history first. The activity handles it only when no history
        // is left or the view is gone.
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
        getMenuInflater().inflate(R.menu.webview_options_menu, menu);
        // The item is captured here so later page loads can animate it. A page that started
        // loading before the menu existed starts the animation now.
        refreshMenuItem = menu.findItem(R.id.refresh);

        if (pageLoading) {
            startRefreshAnimation();
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Refresh loads currentUrl instead of calling reload(). After an error blanking it
            // therefore returns to the failed page, not to about:blank.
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

        // WebView.onPause is called by name through reflection, and then cookie syncing stops.
        // Setting resumed to false holds back error dialogs.
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
        resumed = false;
    }

    @Override
    public void onDestroy() {
        // Destroying the WebView frees its resources, and nulling the field makes later callbacks
        // skip it.
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onResume() {
		super.onResume();

        // Mirrors onPause: the WebView and cookie syncing restart, and error dialogs may show
        // again.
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

        // Loads the content ad into the same container onCreate used.
        AdLoader.loadAd(this, findViewById(R.id.contentAdLayout), AdConfig.AdUnitIds.CONTENT);
    }
}
