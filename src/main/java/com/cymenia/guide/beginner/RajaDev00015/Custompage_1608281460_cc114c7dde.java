/*
 * Shows one web page inside a WebView activity that also has a toolbar, a refresh item in the
 * options menu and a content ad. onCreate configures the WebView and attaches WebChromeHandler for
 * geolocation prompts and storage quota, and PageWebViewClient for load state, errors and URL
 * routing. It then picks the start page: an asset path from the intent, the saved state, or a URL
 * from a string resource. PageWebViewClient writes currentUrl and loading, which the refresh item
 * and the retry dialog read, and onResume and onPause toggle resumed, which gates that dialog. A
 * geolocation request waits in geoCallback and geoOrigin until onRequestPermissionsResult or the
 * rationale dialog answers it.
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

public class Custompage_1608281460_cc114c7dde extends AndromoActivity {
    /**
     * Both location permissions are requested together with request code 1, and
     * onRequestPermissionsResult treats the request as granted only if every returned result is
     * granted.
     */
    private static String[] locationPermissions = new String[]{
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION};

    WebView webView;
    MenuItem refreshItem;
    int themeId = -1;
	/**
	 * The last non-blank URL that began loading. Refresh reloads it, and showRetryDialog reacts
	 * only to failures of exactly this URL, so failed subresources raise no dialog.
	 */
	private String currentUrl;
    /**
     * True between onResume and onPause; the retry dialog is shown only while this is true.
     */
    private boolean resumed;
    private int fallbackIndex = -1;
	private boolean handleSchemesInternally = true;
	/**
	 * True from onPageStarted until onPageFinished, so a menu built during a load can expand the
	 * refresh item at once.
	 */
	private boolean loading = false;
	/**
	 * Fixed at false here, so onCreate leaves WebView geolocation off and the chrome client denies
	 * every prompt immediately.
	 */
	private boolean geolocationEnabled = false;
	/**
	 * Drives five zoom and viewport settings in onCreate at once.
	 */
	private boolean zoomEnabled = true;
	/**
	 * A geolocation request that is still pending: it is set when a permission request must be
	 * made and cleared once onRequestPermissionsResult answers it.
	 */
	private GeolocationPermissions.Callback geoCallback = null;
	private String geoOrigin = null;

	/**
	 * Static, so a single checker is shared by every instance of this activity.
	 */
	private static AndromoActivity.ParentChecker activityHelper = new AndromoActivity.ParentChecker();

	@Override
	protected boolean isParentReachable() {
		return activityHelper.isReachable(this, "material");
	}

	@Override
	public String[] getParentClassNamesArray() {
		return getResources().getStringArray(R.array.activity_000_classes);
	}

	@Override
	protected String getActivityTitleForAnalytics() {
		return getString(R.string.Custompage_1608281460_cc114c7dde_activity_title);
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.webview_main);
	}

	@Override
	protected boolean getHandleCustomWindowColor() {
		return false;
	}

	@Override
	protected boolean isToolbarEnabled() {
		return true;
	}

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(R.string.Custompage_1608281460_cc114c7dde_activity_title);

		// Creates the sync manager that onPause, onResume and onPageFinished later fetch with
		// getInstance.
		CookieSyncManager.createInstance(this);

        webView = findViewById(R.id.webView1);
        webView.setWebChromeClient(new WebChromeHandler());
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        CookieManager.getInstance().setAcceptCookie(true);
		CookieManager.getInstance().setAcceptFileSchemeCookies(true);
		// Mixed-content mode and third-party cookies are set only on API 21 and above.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
			CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
		}
		if (android.os.Build.VERSION.SDK_INT > 7) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		// Pinch zoom follows zoomEnabled, while the on-screen zoom buttons stay hidden in every
		// case.
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setDisplayZoomControls(false);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
        // A download is handed to another app as ACTION_VIEW with the URL and MIME type. If no
        // activity accepts that pair, IntentUtils.openUrl retries with the URL alone.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), mimetype);
                try {
                    startActivity(intent);
                }
                catch (ActivityNotFoundException ex) {
                    IntentUtils.openUrl(webView.getContext(), url);
                }
            }
        });
		// Picks the start page in this order: the intent extra, then the saved WebView state, then
		// the string-resource URL.
		String navigationPage = "";
        final Intent intent = getIntent();
        if (intent != null) {
			navigationPage = intent.getStringExtra("com.cymenia.guide.beginner.RajaDev00015.NAVIGATION_PAGE");
        }
		if (navigationPage != null && !navigationPage.equals("")) {
			String assetUrl = "file:///android_asset/Custompage_1608281460_cc114c7dde" + navigationPage;
			webView.loadUrl(assetUrl);
		}
        else if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        }
        else {
            webView.loadUrl(getString(R.string.Custompage_1608281460_cc114c7dde_webview_content));
        }

        // The same ad load runs again in onDelayedAdLoad.
        AdLoader.loadAd(this, findViewById(R.id.contentAdLayout), AdConfig.AdUnitIds.CONTENT);
    }

	@Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // webView may already be null after onRenderProcessGone or onDestroy.
        if (webView != null) {
            webView.saveState(outState);
        }
    }

	/**
	 * Answers page geolocation prompts from the app's runtime permissions and sets database quota
	 * for storage that overflows it.
	 */
	final class WebChromeHandler extends WebChromeClient {
		@Override
		public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
			if (geolocationEnabled) {
				if (android.support.v4.content.ContextCompat.checkSelfPermission(Custompage_1608281460_cc114c7dde.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
					android.support.v4.content.ContextCompat.checkSelfPermission(Custompage_1608281460_cc114c7dde.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
					// Both permissions are already held, so the origin is allowed at once; the
					// final false asks WebView not to retain the decision.
					callback.invoke(origin, true, false);
				}
				else {
					// The callback is stored first because the answer arrives later, in
					// onRequestPermissionsResult or the dialog listeners.
					geoCallback = callback;
					geoOrigin = origin;
					// When no rationale is needed, the system prompt is shown directly. Otherwise
					// a dialog explains the request first: OK then requests, and Cancel or
					// dismissing it denies the origin.
					if (!ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1608281460_cc114c7dde.this, Manifest.permission.ACCESS_FINE_LOCATION) &&
						!ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1608281460_cc114c7dde.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
						ActivityCompat.requestPermissions(Custompage_1608281460_cc114c7dde.this, locationPermissions, 1);
					}
					else {
						String rationale = getString(R.string.location_permission_request);
						final DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								switch (which) {
									case DialogInterface.BUTTON_POSITIVE:
										ActivityCompat.requestPermissions(Custompage_1608281460_cc114c7dde.this, locationPermissions, 1);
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
								geoCallback.invoke(geoOrigin, false, false);
							}
						};
						new android.support.v7.app.AlertDialog.Builder(Custompage_1608281460_cc114c7dde.this)
							.setMessage(rationale)
							.setPositiveButton(android.R.string.ok, listener)
							.setNegativeButton(android.R.string.cancel, listener)
							.setOnCancelListener(cancelListener)
							.create()
							.show();
					}
				}
			}
			else {
				callback.invoke(origin, false, false);
			}
		}

		@Override
		public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
			// Grants double the estimated size, so an estimated 5 MB database gets a 10 MB quota.
			quotaUpdater.updateQuota(estimatedSize * 2);
		}
	}

	/**
	 * Tracks page loads and errors, and decides for each navigation whether WebView loads it or an
	 * outside app handles it. lastUrl holds the last URI handled or passed on, so the about:blank
	 * branch can replay it.
	 */
	final class PageWebViewClient extends WebViewClient {
		String lastUrl = "";

		@Override
		public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
			// Release the WebView when its render process is gone instead of crashing.
			if (webView != null) {
				webView.destroy();
				webView = null;
			}
			// Returning true reports the crash as handled. webView is null from here on, which is
			// why other methods check it.
			return true;
		}

		/**
		 * Acts only when the main page (currentUrl) failed. It swaps the error page for
		 * about:blank and offers Retry while the activity is resumed and not finishing. Retry
		 * still has the real URL, because onPageStarted never stores about:blank.
		 */
		private void showRetryDialog(final WebView view, String failingUrl) {
			if (currentUrl != null && currentUrl.equals(failingUrl)) {
				view.loadUrl("about:blank");
				if (resumed && !isFinishing()) {
					android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(Custompage_1608281460_cc114c7dde.this);
					builder.setTitle("No Internet connection");
					builder.setMessage("Please check your connection and try again.");
					builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (currentUrl != null) {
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

		@Override
		public void onPageStarted(WebView view, String url, Bitmap icon) {
			// Skipping about:blank keeps currentUrl on the real page while the retry dialog is
			// showing.
			if (!url.equals("about:blank")) {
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
			CookieSyncManager.getInstance().sync();
			// After the blank page from showRetryDialog loads, the back history is cleared, so
			// Back no longer returns to the blank page or to earlier pages.
			if (url.equals("about:blank")) {
				view.clearHistory();
			}
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			// Older callback without a request object; both variants go to the same retry logic.
			showRetryDialog(view, failingUrl);
		}

		@TargetApi(Build.VERSION_CODES.N)
		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			showRetryDialog(view, request.getUrl().toString());
		}

		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
			return super.shouldInterceptRequest(view, url);
		}

		@Override
		public boolean shouldOverrideUrlLoading(final WebView view, final String urlString) {
			// A non-empty URL is routed through handleUrlOverride, while a null or empty one is
			// stored in lastUrl and blocked.
			if (urlString != null && !urlString.equals("")) {
				return handleUrlOverride(view, Uri.parse(urlString));
			}
			lastUrl = urlString;
			return true;
		}

		@TargetApi(Build.VERSION_CODES.N)
		@Override
		public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
			return handleUrlOverride(view, request.getUrl());
		}

		/**
		 * lastUrl is set before launching so the about:blank branch can replay this URI. On
		 * failure a toast is shown when messageId is non-zero, and false is returned; the callers
		 * ignore it and still return true.
		 */
		private boolean launchIntentForUri(String action, Uri uri, int messageId) {
			boolean result = true;
			lastUrl = uri.toString();
			try {
				Intent intent = new Intent(action, uri);
				startActivity(intent);
			}
			catch (Exception ex) {
				if (messageId != 0) {
					Toast.makeText(getApplicationContext(), messageId, Toast.LENGTH_SHORT).show();
				}
				result = false;
			}
			return result;
		}

		/**
		 * Same pattern as launchIntentForUri, but IntentUtils builds the intent from the scheme
		 * and the failure toast is fixed.
		 */
		private boolean startIntentFromUri(Uri uri, String scheme) {
			boolean result = true;
			lastUrl = uri.toString();
			try {
				Intent intent = IntentUtils.createIntent(uri, scheme);
				startActivity(intent);
			}
			catch (Exception ex) {
				Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
				result = false;
			}
			return result;
		}

		/**
		 * Order matters here. App links come first, then the fixed schemes, and then
		 * handleSchemesInternally takes every remaining URI. So the sms branch and everything
		 * after that block apply only when the flag is false. A true result means the app handled
		 * the URI and WebView loads nothing; false lets WebView load it itself.
		 */
		private boolean handleUrlOverride(final WebView view, final Uri uri) {
			String scheme = uri.getScheme();
			String uriString = uri.toString();

			// App links are always consumed; a failed open only adds a toast.
			if (UriUtils.isAppUri(uri)) { // App link
				if (!IntentUtils.openAppUri(Custompage_1608281460_cc114c7dde.this, uri)) {
					Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
				}
				lastUrl = uri.toString();
				return true;
			}
			else if ("tel".equals(scheme)) { // Phone number
				// The tel URI becomes a dial URI, and ACTION_DIAL only opens the dialer with the
				// number filled in, without placing a call.
				Uri phoneUri = UriUtils.toDialUri(uri);
				Uri dialUri = IntentFactory.prepareUri(phoneUri, 5432);
				launchIntentForUri(Intent.ACTION_DIAL, dialUri, R.string.dialer_not_available);
				return true;
			}
			else if (!handleSchemesInternally && ("sms".equals(scheme) || "smsto".equals(scheme))) { // SMS message
				Uri smsUri = IntentFactory.prepareUri(uri, 5432);
				startIntentFromUri(smsUri, scheme);
				return true;
			}
			else if ("mailto".equals(scheme)) { // Email address
				Uri emailUri = IntentFactory.prepareUri(uri, 5418);
				launchIntentForUri(Intent.ACTION_VIEW, emailUri, R.string.no_email_clients_configured);
				return true;
			}
			else if ("geo".equals(scheme)) { // Map location
				Uri mapUri = IntentFactory.prepareUri(uri, 5418);
				launchIntentForUri(Intent.ACTION_VIEW, mapUri, R.string.no_app_found_to_open_map_location);
				return true;
			}
			else if ("market".equals(scheme)) { // App in Google Play
				Uri marketUri = IntentFactory.prepareUri(uri, 5432);
				launchIntentForUri(Intent.ACTION_VIEW, marketUri, R.string.no_app_found_to_open_market_link);
				return true;
			}
			else if ("vnd.youtube".equals(scheme)) { // YouTube video
				Uri ytubeUri = IntentFactory.prepareUri(uri, 5383);
				launchIntentForUri(Intent.ACTION_VIEW, ytubeUri, R.string.no_app_found_to_open_url);
				return true;
			}
			else if (handleSchemesInternally) {
				String newUrl = null;
				Uri newUri = null;
				try {
					// Web URIs return false so WebView loads them in place. All others
					// are converted and handed to an outside app, and the current page stays.
					if (UriUtils.isWebUri(uri)) {
						lastUrl = uriString;
						return false;
					}
					else {
						newUri = IntentFactory.toExternalUri(uri);
						newUrl = newUri.toString();
						try {
							// A missing handler only raises a toast; the URI still counts as
							// handled.
							IntentUtils.openUrl(view.getContext(), newUrl);
						}
						catch (ActivityNotFoundException ex) {
							Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
						}
						lastUrl = newUrl;
						return true;
					}
				}
				catch (Exception ex) {
					// falls through
				}

				// Reached only when the try block threw, for example if toExternalUri failed. The
				// toast names the most specific URI available: the web URI, else the converted URI
				// if conversion worked, else the original.
				if (UriUtils.isWebUri(uri)) {
					Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.toDisplayString(uri))), Toast.LENGTH_SHORT).show();
					lastUrl = uriString;
				}
				else if (newUri != null) {
					Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(newUri)), Toast.LENGTH_SHORT).show();
					lastUrl = newUrl;
				}
				else {
					Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
					lastUrl = uriString;
				}
				return true;
			}

			// Everything below runs only when handleSchemesInternally is false.
			if ("file:///android_asset/webkit/".equals(uriString)) { // Handle unknown webkit-related "file:" urls internally
				return false;
			}
			else if ("about:blank".equalsIgnoreCase(uriString)) { // On "about:blank", handle the previous URL again or reload it
			    // A blank page after a listed custom scheme re-dispatches that URI through this
			    // method. Any other previous URL is loaded into the WebView again.
			    Uri lastUri = Uri.parse(lastUrl);
			    boolean lastWasCustomScheme = false;
			    if (lastUri != null) {
				    String lastScheme = lastUri.getScheme();
				    lastWasCustomScheme = lastScheme != null && (lastScheme.equals("andromo") || lastScheme.equals("tel") || lastScheme.equals("mailto") ||
				        lastScheme.equals("geo") || lastScheme.equals("market") || lastScheme.equals("vnd.youtube") ||
				        lastScheme.equals("sms") || lastScheme.equals("smsto"));
			    }
				if (lastWasCustomScheme) {
				    handleUrlOverride(view, lastUri);
				}
				else {
					view.loadUrl(lastUrl);
				}
				return true;
			}
			else {
				// Any other URI is recorded and left for WebView to load.
				lastUrl = uriString;
				return false;
			}
		}

		@Override
		public void onLoadResource(WebView view, String url) {
		}
	}

	/**
	 * Expands the refresh item's action view while a page loads; onPageFinished collapses it
	 * again.
	 */
	protected final void updateRefreshItem() {
		if (refreshItem != null) {
			android.support.v4.view.MenuItemCompat.expandActionView(refreshItem);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through WebView history first and falls back to the default only when there
		// is no history or the WebView has been released.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected boolean isDetailActivity() {
		return false;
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
		// Kept so the page callbacks can expand and collapse the item; if a load is already
		// running, it is expanded right away.
		refreshItem = menu.findItem(R.id.refresh);
		if (loading) {
			updateRefreshItem();
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		switch (itemId) {
			case R.id.refresh:
				if (webView != null) {
	                // Loading currentUrl rather than calling reload means that, after the retry
	                // blank page, the real page is fetched instead of about:blank again.
	                if (currentUrl != null) {
	                    webView.loadUrl(currentUrl);
	                }
	                else {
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
		// WebView's onPause is called by name through reflection; any reflection failure is
		// swallowed and leaves the WebView untouched.
		invokeWebViewMethod("onPause");
		// Sync stops here and restarts in onResume, so cookie syncing runs only while the activity
		// is in the foreground.
		CookieSyncManager.getInstance().stopSync();
        resumed = false;
	}

	@Override
	public void onDestroy() {
		// Destroys the WebView unless onRenderProcessGone has already done so.
		super.onDestroy();
		if (webView != null) {
			webView.destroy();
			webView = null;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
        resumed = true;
	}

	@Override
	protected String getActivityTypeForAnalytics() {
		return "Custom Page";
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only code 1 with a pending geolocation request is handled here; everything else goes to
		// the superclass. An empty result array, as from an interrupted request, counts as denial.
		if (requestCode == 1 && geoCallback != null && geoOrigin != null) {
			boolean granted = true;
			if (grantResults.length > 0) {
				for (int g : grantResults) {
					if (g != PackageManager.PERMISSION_GRANTED) {
						granted = false;
						break;
					}
				}
			}
			else {
				granted = false;
			}
			geoCallback.invoke(geoOrigin, granted, false);
			// Clearing the pending request stops a later stray result from answering it twice.
			geoCallback = null;
			geoOrigin = null;
		}
		else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

    @Override
    public void onDelayedAdLoad() {
        super.onDelayedAdLoad();
        AdLoader.loadAd(this, findViewById(R.id.contentAdLayout), AdConfig.AdUnitIds.CONTENT);
    }

    /**
     * Looks up a public no-argument WebView method by name and calls it. Nothing happens when
     * webView is null or the call fails.
     */
    private void invokeWebViewMethod(final String methodName) {
		if (webView != null) {
			try {
				Method method = WebView.class.getMethod(methodName);
				method.invoke(webView);
			}
			catch (InvocationTargetException ex) {
			}
			catch (IllegalAccessException ex) {
			}
			catch (NoSuchMethodException ex) {
			}
		}
	}
}
