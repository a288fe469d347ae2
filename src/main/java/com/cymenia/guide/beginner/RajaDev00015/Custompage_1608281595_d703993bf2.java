/*
 * Shows one web page in a WebView screen and decides which links stay inside it and which go to
 * other apps. On create, the page comes from a bundled asset path named by an intent extra, then
 * from saved WebView state, then from a URL string resource. The chrome client answers
 * storage-quota and geolocation prompts, keeping a pending location callback in fields until the
 * runtime permission result arrives. The web-view client tracks the current and last URLs, shows a
 * retry dialog on load errors and routes each link by its scheme. Lifecycle methods pass pause and
 * resume on to the WebView, start and stop cookie syncing, and keep a resumed flag that decides
 * whether dialogs may appear.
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
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Custompage_1608281595_d703993bf2 extends AndromoActivity {
	/**
	 * Assigned in onCreate and set to null on destroy or when the render process is gone, so most
	 * later uses check it for null first.
	 */
	WebView webView;
	/**
	 * Null until onCreateOptionsMenu runs, so every expand or collapse of it checks for null.
	 */
	MenuItem refreshItem;
	/**
	 * Last URL whose load started, other than about:blank; refresh and retry reload it, and
	 * showRetryDialog ignores errors for any other URL.
	 */
	private String currentUrl;
	/**
	 * True from onPageStarted until onPageFinished, so a menu created in the middle of a load can
	 * still show the refresh item as busy.
	 */
	private boolean pageLoading;
	/**
	 * Set to false by the constructor and never set to true in this class, so geolocation stays
	 * off in the settings and the chrome client denies every location prompt.
	 */
	private boolean geolocationEnabled;
	private boolean zoomEnabled;
	/**
	 * The WebView geolocation request waiting on a runtime permission answer, with its origin on
	 * the next line; onRequestPermissionsResult answers it and then clears both fields.
	 */
	private GeolocationPermissions.Callback geoCallback;
	private String geoOrigin;
	/**
	 * True between onResume and onPause; showRetryDialog shows no dialog while it is false.
	 */
	private boolean resumed;
	/**
	 * Set to true by the constructor; while it stays true, sms and smsto links skip their own
	 * branch in handleUrlLoad and reach the general external-URL branch.
	 */
	private boolean handleExternalUrls;
	int themeId = -1;
	private int index = -1;
	/**
	 * Requested together under request code 1, and onRequestPermissionsResult treats location as
	 * granted only if both entries are granted.
	 */
	private static String[] permissions = { Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION };
	/**
	 * Static, so one checker is shared by every instance of this activity.
	 */
	private static ParentChecker helper = new ParentChecker();
	
	public Custompage_1608281595_d703993bf2()
    {
        pageLoading = false;
        geolocationEnabled = false;
        zoomEnabled = true;
        geoCallback = null;
        geoOrigin = null;
        handleExternalUrls = true;
    }

	@Override
	protected boolean isParentReachable()
	{
		// Delegates the reachability check to the shared helper with a fixed key string.
		return helper.isReachable(this, "material");
	}
	
	@Override
	public String[] getParentClassNamesArray() {
		// Parent class names come from a string-array resource, not from code.
		return getResources().getStringArray(R.array.activity_000_classes);
	}

	@Override
	protected String getActivityTypeForAnalytics() { return "Custom Page"; }

	@Override
	protected String getActivityTitleForAnalytics() { return getString(R.string.Custompage_1608281595_d703993bf2_activity_title); }

	@Override
	protected boolean getHandleCustomWindowColor() { return false; }

	@Override
	protected boolean isDetailActivity() { return false; }

	@Override
	protected boolean isToolbarEnabled() { return true; }

	@Override
	protected void setContentView()
	{
		setContentView(R.layout.webview_main);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setToolbarTitle(R.string.Custompage_1608281595_d703993bf2_activity_title);
		// createInstance must run before the CookieSyncManager.getInstance calls in
		// onPageFinished, onPause and onResume, because getInstance throws IllegalStateException
		// when no instance exists.
		CookieSyncManager.createInstance(this);
		
		webView = findViewById(R.id.webView1);
		// The chrome client is set before the geolocation setting so that both location prompts
		// and quota requests go through it.
		webView.setWebChromeClient(new CustomChromeClient());
	
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
		
        webView.setWebViewClient(new CustomWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // The database path is built from the package name, so each app gets its own directory.
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptFileSchemeCookies(true);

		// Mixed-content mode and third-party cookie control only exist from API 21 on.
		if (android.os.Build.VERSION.SDK_INT >= 21) {
	        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
	        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
		}
        
		if (android.os.Build.VERSION.SDK_INT > 7)
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		
		// With zoomEnabled true, pinch zoom, wide viewport and overview mode are all on, while the
		// next line hides the on-screen zoom buttons.
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setDisplayZoomControls(false);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
		
		webView.setDownloadListener(new DownloadListener() {
			
			@Override
			public void onDownloadStart(String url, String userAgent,
					String contentDisposition, String mimetype,
					long contentLength) {

				// A download is passed to whatever app handles its URL and MIME type; if no
				// activity matches, the URL is opened through IntentUtils instead.
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.parse(url), mimetype);
				
				try {
					startActivity(intent);
				}
				catch(ActivityNotFoundException ex) {
					IntentUtils.openUrl(webView.getContext(), url);
				}

			}
		});
		
		String extraParam = "";
		Intent callingIntent = getIntent();
		if (callingIntent != null) {
			// getStringExtra returns null when the extra is missing, hence the null check below.
			extraParam = callingIntent.getStringExtra("com.cymenia.guide.beginner.RajaDev00015.NAVIGATION_PAGE");
		}
		
		if (extraParam != null && !extraParam.equals("")) {
			String fullUrl = "file:///android_asset/Custompage_1608281595_d703993bf2" + extraParam;
			webView.loadUrl(fullUrl);
		}
		else if (savedInstanceState != null)
        {
        	// Saved state is used only when no extra was given, so a navigation extra overrides
        	// the restored history.
        	webView.restoreState(savedInstanceState);
        }
        else
        {
            webView.loadUrl(getString(R.string.Custompage_1608281595_d703993bf2_webview_content));
        }

		AdLoader.loadAd(this, findViewById(R.id.contentAdLayout), AdConfig.AdUnitIds.CONTENT);
		
	}

    @Override
    public void onSaveInstanceState(Bundle bundle)
    {
        super.onSaveInstanceState(bundle);
        if(webView != null)
        {
        	// The WebView may already be null after a render-process loss, so saving is skipped
        	// then.
        	webView.saveState(bundle);
        }
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Code 1 matches both requestPermissions calls made from the chrome client.
        switch (requestCode) {
            case 1:
                if (geoCallback != null && geoOrigin != null) {
                    boolean granted = false;
                    // An empty result array, as when the request is interrupted, leaves granted
                    // false.
                    if (grantResults.length > 0)
                    {
                        granted = true;
                        // One denial is enough: fine granted but coarse denied gives granted
                        // false.
                        for (int index = 0; index < grantResults.length; ++index) {
                            if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                                granted = false;
                                break;
                            }
                        }
                    }

                    // Answers without asking WebView to remember the choice, then clears the
                    // pending fields so a later code-1 result with nothing pending goes to super.
                    geoCallback.invoke(geoOrigin, granted, false);
                    geoCallback = null;
                    geoOrigin = null;
                    break;
                }

                // Reached only when no geolocation request is pending.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    final class CustomChromeClient extends WebChromeClient {
		@Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // Grants double the size the page estimated: an estimate of 5 MB raises the quota to
            // 10 MB.
            quotaUpdater.updateQuota(estimatedSize * 2);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            if (!geolocationEnabled) {
                // Denied at once, and with retain false WebView keeps no record of the answer.
                callback.invoke(origin, false, false);

                return;
            }

            // Both permissions must already be granted for the origin to be allowed without
            // asking.
            if (ContextCompat.checkSelfPermission(Custompage_1608281595_d703993bf2.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(Custompage_1608281595_d703993bf2.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                callback.invoke(origin, true, false);
            }
            else {
                // Stored before asking, because the answer arrives later in
                // onRequestPermissionsResult, not here.
                geoCallback = callback;
                geoOrigin = origin;

                // If the system needs no rationale for either permission, the request goes out
                // directly; otherwise a dialog explains it first.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1608281595_d703993bf2.this, Manifest.permission.ACCESS_FINE_LOCATION) &&
                        !ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1608281595_d703993bf2.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    ActivityCompat.requestPermissions(Custompage_1608281595_d703993bf2.this, permissions, 1);
                }
                else {

                    String message = getString(R.string.location_permission_request);
                    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                // OK moves on to the runtime request; Cancel denies the pending
                                // origin at once.
                                case DialogInterface.BUTTON_POSITIVE:
                                    ActivityCompat.requestPermissions(Custompage_1608281595_d703993bf2.this, permissions, 1);
                                    break;

                                case DialogInterface.BUTTON_NEGATIVE:
                                    geoCallback.invoke(geoOrigin, false, false);
                                    break;
                            }
                        }
                    };

                    // Dismissing the dialog with Back or by touching outside it also denies the
                    // origin.
                    DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {

                        @Override
                        public void onCancel(DialogInterface dialog) {
                            geoCallback.invoke(geoOrigin, false, false);
                        }
                    };

                    new AlertDialog.Builder(Custompage_1608281595_d703993bf2.this).setMessage(message)
                            .setPositiveButton(android.R.string.ok, listener)
                            .setNegativeButton(android.R.string.cancel, listener)
                            .setOnCancelListener(cancelListener)
                            .create()
                            .show();
                }
            }
        }
	}
	
    /* Needed to keep webview link navigation within the webview. */
    final class CustomWebViewClient extends WebViewClient {

        /**
         * Last URL that was loaded or handed off to another app; the about:blank branch of
         * handleUrlLoad replays it.
         */
        String lastUrl = "";

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail)
        {
            // The WebView cannot be used once its renderer is gone, so it is destroyed and set to
            // null; returning true tells the framework the app handled the loss and should not be
            // killed.
            if (webView != null) {
                webView.destroy();
                webView = null;
            }

            return true;
        }

        private void showRetryDialog(final WebView view, String url) {
            // Only an error for the page now loading counts: a failing image whose URL differs
            // from currentUrl returns here with no dialog.
            if (currentUrl == null || !currentUrl.equals(url))
                return;

            // The blank page replaces the error page; onPageStarted does not store about:blank in
            // currentUrl, so Retry still reloads the URL that failed.
            view.loadUrl("about:blank");

            // The dialog needs a visible activity, so it is skipped while paused or finishing.
            if (resumed && !isFinishing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(Custompage_1608281595_d703993bf2.this);
                builder.setTitle("No Internet connection");
                builder.setMessage("Please check your connection and try again.");
                builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (currentUrl != null)
                            view.loadUrl(currentUrl);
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

		@Override
		public void onLoadResource(WebView view, String url) {
			return;
		}

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Keep the current URL for refresh and retry.
            if (!url.equals("about:blank"))
                currentUrl = url;

            // Marks the load as running and shows the refresh item as busy; onPageFinished
            // reverses both.
            pageLoading = true;
            showRefreshAction();
        }

		@Override
		public void onPageFinished(WebView view, String url) {
			pageLoading = false;
			
			if (refreshItem != null) {
				// Collapsing the action view restores the normal refresh button.
				android.support.v4.view.MenuItemCompat.collapseActionView(refreshItem);
			}
			
			// Writes the cookies from this page to storage after each finished load.
			CookieSyncManager.getInstance().sync();
			
			if (url.equals("about:blank")) {
				// Clearing history on the blank placeholder keeps Back from returning to the
				// failed page; it also drops every earlier entry.
				view.clearHistory();
			}
		}

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Older-platform callback, passed the failing URL directly.
            showRetryDialog(view, failingUrl);
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void onReceivedError (WebView view, WebResourceRequest request, WebResourceError error) {
            // Newer callback, which can also fire for sub-resources; showRetryDialog filters those
            // out by comparing against currentUrl.
            showRetryDialog(view, request.getUrl().toString());
        }

        // Leaving deprecated method for older platforms.
	    @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null or empty URL is swallowed: nothing loads and nothing is launched.
            if (url == null || url.equals("")) {
                lastUrl = url;
                return true;
            }

            return handleUrlLoad(view, Uri.parse(url));
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The request-based overload routes through the same handleUrlLoad logic as the
            // string-based one.
            return handleUrlLoad(view, request.getUrl());
        }

		@SuppressWarnings("deprecation")
		@Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        private boolean launchIntentAction(String action, Uri uri, int errorMsgId) {
            // lastUrl is recorded before the launch, so an about:blank replay can try the same
            // link again even if this launch fails.
            lastUrl = uri.toString();

            try {
                Intent intent = new Intent(action, uri);
                startActivity(intent);
            }
            catch (Exception ex) {
                // Any launch failure shows the given message unless the id is 0; the return value
                // tells whether an activity started.
                if (errorMsgId != 0)
                    Toast.makeText(getApplicationContext(), errorMsgId, Toast.LENGTH_SHORT).show();

                return false;
            }

            return true;
        }

        private boolean launchUriWithHandler(Uri uri, String scheme) {
            // Same pattern as launchIntentAction, but the intent comes from IntentUtils with the
            // scheme, and a failure always shows the no-app message.
            lastUrl = uri.toString();

            try {
                Intent intent = IntentUtils.createIntent(uri, scheme);
                startActivity(intent);
            }
            catch (Exception ex) {
                Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                return false;
            }

            return true;
        }

        /**
         * Returning true tells the WebView not to load the URL; false lets it load. The app-URI
         * test comes first, then the fixed schemes, then general external handling; the
         * webkit-asset and about:blank branches are reached only while handleExternalUrls is
         * false.
         */
        private boolean handleUrlLoad(WebView view, Uri uri) {
            String scheme = uri.getScheme();
            String url = uri.toString();

            // App URIs are always consumed; a failed open only adds a toast.
            if (UriUtils.isAppUri(uri)) {
                if (!IntentUtils.openAppUri(Custompage_1608281595_d703993bf2.this, uri)) {
                    Toast.makeText(getApplicationContext(), Custompage_1608281595_d703993bf2.this.getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
                }

                lastUrl = uri.toString();
                return true;
            }
            else if ("tel".equals(scheme)) {
                // tel links become dial URIs, and ACTION_DIAL opens the dialer with the number
                // filled in rather than placing the call.
                uri = IntentFactory.prepareUri(UriUtils.toDialUri(uri), 5432);
                launchIntentAction(Intent.ACTION_DIAL, uri, R.string.dialer_not_available);
            }
            else if (!handleExternalUrls && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                uri = IntentFactory.prepareUri(uri, 5432);
                launchUriWithHandler(uri, scheme);
            }
            else if ("mailto".equals(scheme)) {
                // The mailto, geo, market and YouTube branches all end at the final return true,
                // whether or not their launch succeeded.
                uri = IntentFactory.prepareUri(uri, 5418);
                launchIntentAction(Intent.ACTION_VIEW, uri, R.string.no_email_clients_configured);
            }
            else if ("geo".equals(scheme)) {
                uri = IntentFactory.prepareUri(uri, 5418);
                launchIntentAction(Intent.ACTION_VIEW, uri, R.string.no_app_found_to_open_map_location);
            }
            else if ("market".equals(scheme)) {
                uri = IntentFactory.prepareUri(uri, 5432);
                launchIntentAction(Intent.ACTION_VIEW, uri, R.string.no_app_found_to_open_market_link);
            }
            else if ("vnd.youtube".equals(scheme)) {
                uri = IntentFactory.prepareUri(uri, 5383);
                launchIntentAction(Intent.ACTION_VIEW, uri, R.string.no_app_found_to_open_url);
            }
            else if (handleExternalUrls) {
                // Both stay null until conversion succeeds; the catch block below uses this to
                // pick which URI to show in its message.
                Uri externalUri = null;
                String externalUrl = null;

                try {
                    // Pages the WebView can show itself are loaded here.
                    if (UriUtils.isWebUri(uri)) {
                        // Web URIs stay in the WebView: false lets it load them.
                        lastUrl = url;
                        return false;
                    }

                    // Non-web links are converted and opened in another app; a missing handler
                    // gives a toast, but the link is still consumed.
                    externalUri = IntentFactory.toExternalUri(uri);
                    externalUrl = externalUri.toString();

                    try {
                        IntentUtils.openUrl(view.getContext(), externalUrl);
                    }
                    catch (ActivityNotFoundException ex) {
                        Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                    }

                    lastUrl = externalUrl;
                    return true;
                }
                catch (Exception ex) {
                    // The failure message shows the most fitting form: the original web URI when
                    // it is one, else the converted URI if conversion got that far, else the
                    // original URI.
                    if (UriUtils.isWebUri(uri)) {
                        Toast.makeText(getApplicationContext(), Custompage_1608281595_d703993bf2.this.getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.toDisplayString(uri))), Toast.LENGTH_SHORT).show();
                        lastUrl = url;
                    }
                    else if (externalUri != null) {
                        Toast.makeText(getApplicationContext(), Custompage_1608281595_d703993bf2.this.getString(R.string.failed_to_open_url, UriUtils.toDisplayString(externalUri)), Toast.LENGTH_SHORT).show();
                        lastUrl = externalUrl;
                    }
                    else {
                        Toast.makeText(getApplicationContext(), Custompage_1608281595_d703993bf2.this.getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
                        lastUrl = url;
                    }

                    return true;
                }
            }
            else if ("file:///android_asset/webkit/".equals(url)) {
                // Only this exact asset folder URL is allowed to load inside the WebView.
                return false;
            }
            else if ("about:blank".equalsIgnoreCase(url)) {
                // Navigating to about:blank replays the last link: if lastUrl was "tel:123", its
                // scheme is in the list below and it goes back through handleUrlLoad; a plain page
                // URL is loaded into the view instead.
                uri = Uri.parse(lastUrl);
                boolean lastWasCustomScheme = false;

                if (uri != null) {
                    scheme = uri.getScheme();
                    lastWasCustomScheme = "andromo".equals(scheme) || "tel".equals(scheme) || "mailto".equals(scheme) ||
                            "geo".equals(scheme) || "market".equals(scheme) || "vnd.youtube".equals(scheme) ||
                            "sms".equals(scheme) || "smsto".equals(scheme);
                }

                if (lastWasCustomScheme)
                    handleUrlLoad(view, uri);
                else
                    view.loadUrl(lastUrl);

                return true;
            }
            else {
                // Allow WebView to handle the URL normally.
                lastUrl = url;
                // Any other URL loads in the WebView and becomes the last URL.
                return false;
            }

            // We handled the URL, assured we don't load the URL.
            return true;
        }
	}
	
	/**
	 * Sends a command to the provided webview instance without throwing errors.
	 * @param cmd Command to send to webview.
	 */
	private void invokeWebViewMethod(String cmd) {
		// Calls a public, no-argument WebView method by name and ignores any lookup or call
		// failure; it does nothing when the WebView is null.
		Method method;

		if (webView == null)
			return;
		
		try {
			// getMethod also finds public methods that WebView inherits.
			method = WebView.class.getMethod(cmd);
			method.invoke(webView);
		} catch (NoSuchMethodException e) {
			// Ignore the error if method is not available for platform.
		} catch (IllegalAccessException e) {
		} catch (InvocationTargetException e) {
		}
	}

	protected final void showRefreshAction() {
		if (refreshItem != null) {
			// Expanding the action view shows the refresh item in its loading state.
			android.support.v4.view.MenuItemCompat.expandActionView(refreshItem);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back moves through the WebView history first and only leaves the screen when there is
		// nothing to go back to.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
			webView.goBack();
		    return true;
		}
		
		return super.onKeyDown(keyCode, event);
	}

	
	/* (non-Javadoc)
	 * @see android.app.Activity#onStart()
	 */
	@Override
	public void onStart() {
		super.onStart();
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onStop()
	 */
	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
		// If a load already started before the menu existed, the refresh item is shown as busy
		// right away.
		refreshItem = menu.findItem(R.id.refresh);
		if (pageLoading)
			showRefreshAction();
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
			case R.id.refresh:
				if (webView != null) {
					// After a failed load the WebView shows about:blank, so reload() would only
					// reload the blank page; currentUrl still holds the failed URL, which is what
					// this loads again.
					if (currentUrl != null)
						webView.loadUrl(currentUrl);
					else
						webView.reload();
				}
				return true;
		}
		
		return super.onOptionsItemSelected(item);
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onPause()
	 */
	@Override
	public void onPause() {
		super.onPause();
		// Pauses the WebView, stops cookie syncing and clears the resumed flag, so showRetryDialog
		// will not open a dialog while paused.
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
		resumed = false;
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (webView != null) {
			// Destroying the WebView frees it; setting the field to null makes the other null
			// checks skip it.
			webView.destroy();
			webView = null;
		}
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onResume()
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Mirrors onPause: resumes the WebView, restarts cookie syncing and sets resumed so that
		// retry dialogs can appear again.
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		resumed = true;
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onBackPressed()
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	@Override
	public void onDelayedAdLoad()
	{
		super.onDelayedAdLoad();
		// A delayed ad goes into the same layout slot that onCreate used.
		AdLoader.loadAd(this, findViewById(R.id.contentAdLayout), AdConfig.AdUnitIds.CONTENT);
	}

}
