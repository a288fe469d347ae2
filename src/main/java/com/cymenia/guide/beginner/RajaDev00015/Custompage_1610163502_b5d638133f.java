/*
 * Shows one WebView screen that loads either a deep-linked asset page, a saved WebView state or
 * the configured content, and decides for each clicked link whether it loads in place or opens
 * another app. PageWebViewClient routes URLs through routeUrl, recording lastUrl so a later
 * about:blank load can replay that request, and keeps currentUrl for refresh and retry after a
 * failed load. PageChromeClient answers geolocation prompts and parks the pending callback in
 * geoCallback and geoOrigin until a dialog button or onRequestPermissionsResult resolves it. Load
 * progress reaches the toolbar through pageLoading and refreshItem, which can be set in either
 * order.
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
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

// Custom Page (Custompage)
@SuppressWarnings("deprecation")
public class Custompage_1610163502_b5d638133f extends AndromoActivity {
    int themeId = -1;

    
    /**
     * Set to null by onRenderProcessGone and onDestroy, which is why later users check it before
     * calling into it.
     */
    WebView webView;
    MenuItem refreshItem;
    /**
     * Last page URL started other than about:blank; refresh, retry and handleLoadError all rely on
     * it still naming the real page after the blank error page replaces it.
     */
    private String currentUrl;
	@Override protected boolean isParentReachable() {return activityHelper.isReachable(this, "material");}
    @Override public String[] getParentClassNamesArray() {return getResources().getStringArray(R.array.activity_000_classes);}
    /**
     * Static, so one checker is shared by every instance of this activity.
     */
    private static AndromoActivity.ParentChecker activityHelper = new AndromoActivity.ParentChecker();
    /**
     * True only between onResume and onPause; it keeps the load-error dialog from being shown
     * while the screen is not in the foreground.
     */
    private boolean resumed;

    @Override protected String getActivityTitleForAnalytics() {return this.getString(R.string.Custompage_1610163502_b5d638133f_activity_title);}

    @Override protected String getActivityTypeForAnalytics() {return "Custom Page";}
	@Override protected boolean getHandleCustomWindowColor() {
		return false;
	}
	@Override protected boolean isDetailActivity() {
		return false;
	}
	@Override protected boolean isToolbarEnabled() {
		return true;
	}

	@Override protected void setContentView() {
		setContentView(R.layout.webview_main);
	}
	
	
	final class PageChromeClient extends WebChromeClient {
		/**
		 * For example, an estimated size of 5,000,000 bytes is granted a quota of 10,000,000.
		 */
		@Override public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota,
		                                              long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
			// Double the quota size of the database.
			quotaUpdater.updateQuota(estimatedSize * 2);
		}

		/**
		 * Ends in one of three ways: an immediate denial when geolocation is off, an immediate
		 * grant when both location permissions are already held, or a deferred answer after a
		 * permission request or rationale dialog.
		 */
		@Override public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
			if(!geolocationEnabled) {
				callback.invoke(origin, false, false);
				return;
			}

			// Both fine and coarse permissions must already be granted; if either is missing the
			// code falls through to ask for them.
			if(ContextCompat.checkSelfPermission(Custompage_1610163502_b5d638133f.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
					&& ContextCompat.checkSelfPermission(Custompage_1610163502_b5d638133f.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
				callback.invoke(origin, true, false);
				return;
			}

			// Stored because the answer arrives later in a dialog listener or
			// onRequestPermissionsResult; a second prompt before that replaces the stored pair.
			geoCallback = callback;
			geoOrigin = origin;

			// Without any need for a rationale the system request is made at once; otherwise the
			// explanation dialog comes first and only its OK button asks.
			if(!ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1610163502_b5d638133f.this, Manifest.permission.ACCESS_FINE_LOCATION) &&
					!ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1610163502_b5d638133f.this, Manifest.permission.ACCESS_COARSE_LOCATION))
				ActivityCompat.requestPermissions(Custompage_1610163502_b5d638133f.this, locationPermissions, PERMISSIONS_GEOLOCATION_REQUEST);
			else {
				String message = getString(R.string.location_permission_request);
				DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
					@Override public void onClick(DialogInterface dialog, int which) {
						switch(which) {
							case DialogInterface.BUTTON_POSITIVE: {
								ActivityCompat.requestPermissions(Custompage_1610163502_b5d638133f.this, locationPermissions, PERMISSIONS_GEOLOCATION_REQUEST);
							} break;
							case DialogInterface.BUTTON_NEGATIVE:
								// Cancel denies the origin and passes false for retain, so the
								// page can ask again later.
								geoCallback.invoke(geoOrigin, false, false);
								break;
						}
					}
				};

				// Dismissing the dialog by back or an outside tap also denies, so the page's
				// request never stays unanswered.
				DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
					@Override public void onCancel(DialogInterface dialog) {
						geoCallback.invoke(geoOrigin, false, false);
					}
				};

				AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Custompage_1610163502_b5d638133f.this);
				dialogBuilder.setMessage(message).setPositiveButton(android.R.string.ok, clickListener).setNegativeButton(android.R.string.cancel, clickListener).setOnCancelListener(cancelListener);
				dialogBuilder.create().show();
			}
		}
	}
	
	private int pendingIndex = -1;
	/**
	 * While true, every URL that no earlier scheme branch in routeUrl matches goes through the
	 * external-link branch, so the sms, asset, about:blank and fallback branches run only when it
	 * is false.
	 */
	private boolean openExternalLinks = true;
	private boolean pageLoading = false;
	/**
	 * While false, every geolocation prompt is denied at once and onCreate leaves WebView
	 * geolocation switched off.
	 */
	private boolean geolocationEnabled = false;
	/**
	 * Drives four WebView settings in onCreate: built-in zoom, zoom support, overview mode and
	 * wide viewport.
	 */
	private boolean zoomEnabled = true;
	private GeolocationPermissions.Callback geoCallback = null;
	private String geoOrigin = null;
	/**
	 * Matched in onRequestPermissionsResult to tell this request apart from others the base class
	 * may make.
	 */
	private static final int PERMISSIONS_GEOLOCATION_REQUEST = 1;
	private static String[] locationPermissions = {
			Manifest.permission.ACCESS_FINE_LOCATION,
			Manifest.permission.ACCESS_COARSE_LOCATION
	};
	
	final class PageWebViewClient extends WebViewClient {
		/**
		 * Returning true reports that the app handled the lost renderer, so only this WebView is
		 * destroyed instead of the app being ended.
		 */
		@Override public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
			if(webView != null) {
				webView.destroy();
				webView = null;
			}
			return true;
		}

		/**
		 * Last URL routed or launched; routeUrl replays it when about:blank is requested.
		 */
		String lastUrl = "";

		/**
		 * Acts only when the failure is for the main page in currentUrl, so failed images or
		 * scripts with other URLs are ignored; the page is swapped for about:blank, whose history
		 * onPageFinished then clears.
		 */
		private void handleLoadError(final WebView view, String failedUrl) {
			if(currentUrl != null && currentUrl.equals(failedUrl)) {
				view.loadUrl("about:blank");
				
				if(resumed && !isFinishing()) {
					DialogInterface.OnClickListener retry = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
			                // currentUrl still holds the failed URL here because onPageStarted
			                // skips about:blank, so Retry reloads the page that failed.
			                if(currentUrl != null)
			                	view.loadUrl(currentUrl);
						}
					};
						
					DialogInterface.OnClickListener cancel = new DialogInterface.OnClickListener() {
						@Override public void onClick(DialogInterface dialog, int which) {
		                    dialog.dismiss();
						}
					};
					
					AlertDialog.Builder builder = new AlertDialog.Builder(Custompage_1610163502_b5d638133f.this);
					builder.setTitle("No Internet connection");
					builder.setMessage("Please check your connection and try again.");
					builder.setPositiveButton("Retry", retry);
					builder.setNegativeButton("Cancel", cancel);
					builder.create().show();
				}
			}
		}

		/**
		 * Older callback that passes the failing URL directly; the overload below gets it from the
		 * request, and both funnel into handleLoadError.
		 */
		@Override public void onReceivedError(WebView view, int errorCode, String description,
				String failingUrl) {
			handleLoadError(view, failingUrl);
		}
		
		@TargetApi(Build.VERSION_CODES.N)
		@Override public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			handleLoadError(view, request.getUrl().toString());
		}

		@Override public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
			return super.shouldInterceptRequest(view, url);
		}

		@Override public void onLoadResource(WebView view, String url) {
		}

		/**
		 * Non-empty URLs are routed; a null or empty URL is only recorded and its load cancelled
		 * by returning true.
		 */
		@Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if(url != null && !url.equals("")) return routeUrl(view, Uri.parse(url));
			lastUrl = url;
			return true;
		}

		@TargetApi(Build.VERSION_CODES.N)
		@Override public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			Uri uri = request.getUrl();
			return routeUrl(view, uri);
		}

		/**
		 * Returns true only when an activity was started; lastUrl is updated before the attempt,
		 * so it records the URI even when no app could take it, and a zero message id suppresses
		 * the toast.
		 */
		private boolean launchExternalUri(String action, Uri uri, int errorMessageResId) {
			boolean retValue = false;
			lastUrl = uri.toString();
			try {
				Intent intent = new Intent(action, uri);
				startActivity(intent);
				retValue = true;
			} catch(Exception ex) {
				if(errorMessageResId != 0)
					Toast.makeText(getApplicationContext(), errorMessageResId, Toast.LENGTH_SHORT).show();
			}
			return retValue;
		}

		/**
		 * Same pattern as launchExternalUri, but IntentUtils builds the intent from the scheme and
		 * failure always shows the no-app toast.
		 */
		private boolean launchIntentFromUri(Uri uri, String scheme) {
			boolean retValue = false;
			lastUrl = uri.toString();
			try {
				Intent intent = IntentUtils.createIntent(uri, scheme);
				startActivity(intent);
				retValue = true;
			} catch(Exception ex) {
				Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
			}
			return retValue;
		}

		/**
		 * Follows the WebView contract: true means the URL was handled here and the WebView must
		 * not load it, false lets the WebView load it. App URIs and fixed schemes are checked
		 * before openExternalLinks, so they are never loaded in the page whatever that flag says.
		 */
		private boolean routeUrl(WebView view, Uri uri) {
			boolean retVal = false;
			String scheme = uri.getScheme();
			String url = uri.toString();
			if(UriUtils.isAppUri(uri)) {
				if(!IntentUtils.openAppUri(Custompage_1610163502_b5d638133f.this, uri)) {
					Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url,
							UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
				}

				lastUrl = uri.toString();
				retVal = true;
			} else if("tel".equals(scheme)) {
				// ACTION_DIAL only fills in the number in the dialer; the user still has to place
				// the call.
				launchExternalUri(Intent.ACTION_DIAL, IntentFactory.prepareUri(
						UriUtils.toDialUri(uri), 5432), R.string.dialer_not_available);
				retVal = true;
			} else if(!openExternalLinks && ("sms".equals(scheme) || "smsto".equals(scheme))) {
				launchIntentFromUri(IntentFactory.prepareUri(uri, 5432), scheme);
				retVal = true;
			} else if("mailto".equals(scheme)) {
				launchExternalUri(Intent.ACTION_VIEW, IntentFactory.prepareUri(
						uri, 5418), R.string.no_email_clients_configured);
				retVal = true;
			} else if("geo".equals(scheme)) {
				launchExternalUri(Intent.ACTION_VIEW, IntentFactory.prepareUri(
						uri, 5418), R.string.no_app_found_to_open_map_location);
				retVal = true;
			} else if("market".equals(scheme)) {
				launchExternalUri(Intent.ACTION_VIEW, IntentFactory.prepareUri(
						uri, 5432), R.string.no_app_found_to_open_market_link);
				retVal = true;
			} else if("vnd.youtube".equals(scheme)) {
				launchExternalUri(Intent.ACTION_VIEW, IntentFactory.prepareUri(
						uri, 5383), R.string.no_app_found_to_open_url);
				retVal = true;
			} else if(openExternalLinks) {
				String externalUrl = null;
				Uri externalUri = null;
				try {

					// These stay inside the WebView
					if(UriUtils.isWebUri(uri)) {
						lastUrl = url;
						return false;
					}

					// Any other scheme is converted and handed to another app; a missing app only
					// shows a toast, and the URL still counts as handled.
					externalUri = IntentFactory.toExternalUri(uri);
					externalUrl = externalUri.toString();
					try {
						IntentUtils.openUrl(view.getContext(), externalUrl);
					} catch(ActivityNotFoundException ex) {
						Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
					}
					lastUrl = externalUrl;
					retVal = true;
				} catch(Exception ex) {
					if(UriUtils.isWebUri(uri)) {
						Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url,
								UriUtils.formatForDisplay(UriUtils.toDisplayString(uri))), Toast.LENGTH_SHORT).show();
						lastUrl = url;
					} else if(externalUri != null) {
						Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url,
								UriUtils.toDisplayString(externalUri)), Toast.LENGTH_SHORT).show();
						lastUrl = externalUrl;
					} else {
						Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url,
								UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
						lastUrl = url;
					}
					retVal = true;
				}
			} else if("file:///android_asset/webkit/".equals(url)) {
				retVal = false;
			} else if("about:blank".equalsIgnoreCase(url)) {
				// Re-route the previously requested URL
				boolean lastWasCustomScheme = false;
				Uri lastUri = Uri.parse(lastUrl);
				if(lastUri != null) {
					scheme = lastUri.getScheme();
					// These schemes open outside the WebView, so they are routed again instead of
					// loaded; for example, a lastUrl of tel:123 brings the dialer back, while an
					// http lastUrl is reloaded in place.
					lastWasCustomScheme = "andromo".equals(scheme) || "tel".equals(scheme) || "mailto".equals(scheme) || "geo".equals(scheme) ||
							"market".equals(scheme) || "vnd.youtube".equals(scheme) || "sms".equals(scheme) || "smsto".equals(scheme);
				}

				if(lastWasCustomScheme) {
					routeUrl(view, lastUri);
				} else {
					view.loadUrl(lastUrl);
				}

				retVal = true;
			} else {
				// Anything else loads in the WebView and becomes the URL that a later about:blank
				// request replays.
				lastUrl = url;
				retVal = false;
			}
			return retVal;
		}

		/**
		 * Skipping about:blank keeps currentUrl on the real page after an error; the refresh item
		 * is expanded as a loading indicator.
		 */
		@Override
		public void onPageStarted(WebView view, String url,
		                          Bitmap favicon) {
			if(!url.equals("about:blank"))
				currentUrl = url;
			
			pageLoading = true;
			refreshNavigationItem();
		}

		/**
		 * Collapses the loading indicator and pushes cookies to storage; clearing history on
		 * about:blank stops the back key from landing on the blank error page.
		 */
		@Override
		public void onPageFinished(WebView view, String url) {
			pageLoading = false;
			if(refreshItem != null) {
				android.support.v4.view.MenuItemCompat.collapseActionView(refreshItem);
			}
			CookieSyncManager.getInstance().sync();
			if(url.equals("about:blank"))
				view.clearHistory();
		}
	}


	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// -1 marks the theme id as not yet fetched, so it is read from AppConfig once per
		// instance.
		if(themeId == -1)
			themeId = AppConfig.getThemeId(this);
		
		setToolbarTitle(R.string.Custompage_1610163502_b5d638133f_activity_title);

		// Must run before the CookieSyncManager.getInstance calls in onPageFinished, onPause and
		// onResume.
		CookieSyncManager.createInstance(this);
		
		
		webView = findViewById(R.id.webView1);

		webView.setWebChromeClient(new PageChromeClient());
		if(geolocationEnabled)
			webView.getSettings().setGeolocationEnabled(true);
		// Both clients are attached before any loadUrl or restoreState below, so the first page
		// already goes through routeUrl and the error handling.
		webView.setWebViewClient(new PageWebViewClient());

		webView.getSettings().setJavaScriptEnabled(true);
		// Allows popups.
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);

		webView.getSettings().setDatabaseEnabled(true);

		webView.getSettings().setDatabasePath("/data/data/" + getPackageName()
				+ "/databases/");
		webView.getSettings().setDomStorageEnabled(true); // localStorage, etc
		CookieManager.getInstance().setAcceptCookie(true);
		CookieManager.getInstance().setAcceptFileSchemeCookies(true);
		// Mixed-content mode and the third-party cookie switch exist only from Lollipop on.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
			CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
		}

		if(Build.VERSION.SDK_INT > 7) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}

		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		// Built-in zoom stays on for pinch gestures, but the on-screen zoom buttons are hidden.
		webView.getSettings().setDisplayZoomControls(false);
		webView.getSettings().setSupportZoom(zoomEnabled);

		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
		// Downloads (PDF, DOC, XLS, etc) are handed to another app
		webView.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent,
			                            String contentDisposition, String mimetype,
			                            long contentLength) {
				// Tries an app that views this MIME type first; if none exists the URL is opened
				// through IntentUtils instead.
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.parse(url), mimetype);
				try {
					startActivity(intent);
				} catch(android.content.ActivityNotFoundException e) {
					IntentUtils.openUrl(webView.getContext(), url);
				}
			}
		});

		
		// Deeplinking
		String navigationPage = "";
		Intent passedIntent = getIntent();
		if(passedIntent != null) {
			navigationPage = passedIntent.getStringExtra("com.cymenia.guide.beginner.RajaDev00015.NAVIGATION_PAGE");
		}
		// The extra is appended to the asset base and accepted only if isAssetPageUrl passes; for
		// example, /page2.html loads that asset page. Order of precedence is deep link, then saved
		// WebView state, then the configured content.
		if(navigationPage != null && !navigationPage.equals("")
				&& isAssetPageUrl("file:///android_asset/Custompage_1610163502_b5d638133f" + navigationPage)) {
			navigationPage = "file:///android_asset/Custompage_1610163502_b5d638133f" + navigationPage;
			webView.loadUrl(navigationPage);
		}
		else if(savedInstanceState != null)
			webView.restoreState(savedInstanceState);
		else
			webView.loadUrl(getString(R.string.Custompage_1610163502_b5d638133f_webview_content));


		AdLoader.loadAd(this, findViewById(R.id.contentAdLayout), AdConfig.AdUnitIds.CONTENT);
	}
	
	/**
	 * Uri path segments come back decoded, so an encoded slash or backslash shows up inside a
	 * segment and is caught here along with any .. segment; for example, /../x.html yields a ..
	 * segment and returns false.
	 */
	private static boolean isAssetPageUrl(String url) {
		for(String segment : Uri.parse(url).getPathSegments()) {
			if(segment.equals("..") || segment.indexOf('/') >= 0 || segment.indexOf('\\') >= 0)
				return false;
		}
		return true;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Lets restoreState in onCreate bring back the WebView's history after recreation.
		if(webView != null)
			webView.saveState(outState);
	}
	
	/**
	 * Permission is granted only if the results are non-empty and every one is granted; an empty
	 * array, as from an interrupted request, counts as denied. The pending pair is cleared after
	 * use so it is answered only once.
	 */
	@Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if(requestCode == PERMISSIONS_GEOLOCATION_REQUEST && geoCallback != null && geoOrigin != null) {
			boolean granted = false;
			if(grantResults.length > 0) {
				granted = true;
				for(int result : grantResults) {
					if(result != PackageManager.PERMISSION_GRANTED) {
						granted = false;
						break;
					}
				}
			}

			geoCallback.invoke(geoOrigin, granted, false);
			geoCallback = null;
			geoOrigin = null;
		} else super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/**
	 * refreshItem stays null until the menu exists, so calls made before then do nothing and
	 * onCreateOptionsMenu replays them.
	 */
	protected final void refreshNavigationItem() {
		if(refreshItem != null) {
			android.support.v4.view.MenuItemCompat.expandActionView(refreshItem);
		}
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through the WebView's history first and only leaves the screen when there is
		// nothing to go back to.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			if (webView != null && webView.canGoBack()) {
				webView.goBack();
				return true;
			}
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
		// The menu can be built after a page has started loading, so pageLoading is checked to
		// show the indicator late.
		refreshItem = menu.findItem(R.id.refresh);
		if(pageLoading)
			refreshNavigationItem();
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.refresh: {
			// Loading currentUrl rather than reloading matters after an error, when the WebView
			// shows about:blank but currentUrl still names the failed page.
			if(webView != null) {
				if(currentUrl != null)
					webView.loadUrl(currentUrl);
				else webView.reload();
			}
		} return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	/**
	 * Calls a public no-argument WebView method by name through reflection; any lookup or
	 * invocation failure is ignored.
	 */
	private void invokeWebViewMethod(String name)
	{
		if(webView != null)
		{
			try { Method method = WebView.class.getMethod(name); method.invoke(webView); }
			catch(NoSuchMethodException e) { }
			catch(IllegalAccessException e) { }
			catch(InvocationTargetException e) { }
		}
	}

	/**
	 * Pauses the WebView, stops cookie syncing and clears resumed so no load-error dialog is shown
	 * while in the background.
	 */
	@Override public void onPause() {
		super.onPause();
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
		resumed = false;
	}
	
	@Override
	public void onDestroy() {
		// The WebView is destroyed and dropped here, so later callbacks find it null.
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
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Loads the content ad again into the same container used by onCreate.
	 */
	@Override public void onDelayedAdLoad() {
		super.onDelayedAdLoad();

		AdLoader.loadAd(this, findViewById(R.id.contentAdLayout), AdConfig.AdUnitIds.CONTENT);
	}
}
