/*
 * An activity that shows one page in a WebView and sends link taps either into that view or out to
 * other apps through intents. onCreate sets up the view and attaches two clients. The chrome
 * client handles storage quota and location prompts. The view client tracks page loads and errors
 * and routes URLs. The first page comes from an intent extra naming an asset page, then saved
 * state, then a configured string. Both clients share the activity's fields: currentUrl drives
 * refresh and Retry, pageLoading and refreshItem drive the refresh action view, and
 * pendingGeoCallback with pendingGeoOrigin carry a location prompt across the runtime permission
 * request.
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

public class Custompage_1605312203_bc1319ddff extends AndromoActivity {

	/**
	 * -1 means no theme has been set yet; onCreate then fills it from AppConfig.
	 */
	int themeId = -1;
	WebView webView;
	/**
	 * Set true in onResume and false in onPause; showConnectionError shows its dialog only while
	 * this is true.
	 */
	private boolean resumed;
	/**
	 * Last URL whose load started, skipping about:blank, so refresh and Retry still target the
	 * page that failed after the view is blanked.
	 */
	private String currentUrl;
	private int lastErrorCode = -1;
	/**
	 * Chooses the routeUrl branch: when true, non-web URIs are handed to other apps and web URIs
	 * load in the view. When false, sms links get their own intent and about:blank sends the view
	 * back to lastUrl.
	 */
	private boolean externalLinks = true;
	/**
	 * True between onPageStarted and onPageFinished, so a menu built mid-load can show the refresh
	 * item as busy.
	 */
	private boolean pageLoading = false;
	MenuItem refreshItem;
	/**
	 * While false, the chrome client denies every location request without asking for permissions.
	 */
	private boolean geolocationEnabled = false;
	/**
	 * One flag drives built-in zoom, zoom support, overview mode and wide viewport together in
	 * onCreate.
	 */
	private boolean zoomEnabled = true;
	/**
	 * Requested together with request code 1, the code onRequestPermissionsResult matches.
	 */
	private static String[] permissionsLocation = { Manifest.permission.ACCESS_FINE_LOCATION,
			Manifest.permission.ACCESS_COARSE_LOCATION };
	/**
	 * Set only while a location prompt waits on a runtime permission result, and cleared once that
	 * result is delivered.
	 */
	private GeolocationPermissions.Callback pendingGeoCallback = null;
	private String pendingGeoOrigin = null;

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
	protected boolean getHandleCustomWindowColor() {
		return false;
	}

	@Override
	protected String getActivityTypeForAnalytics() {
		return "Custom Page";
	}

	@Override
	protected String getActivityTitleForAnalytics() {
		return getString(R.string.Custompage_1605312203_bc1319ddff_activity_title);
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
		setContentView(R.layout.webview_main);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// A preset themeId is kept; the config is read only while it is still -1.
		if (themeId == -1) {
			themeId = AppConfig.getThemeId(this);
		}
		setToolbarTitle(R.string.Custompage_1605312203_bc1319ddff_activity_title);

		// Creates the sync manager that onPageFinished, onPause and onResume later reach through
		// getInstance.
		CookieSyncManager.createInstance(this);

		webView = findViewById(R.id.webView1);
		webView.setWebChromeClient(new PageChromeClient());
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
		webView.setWebViewClient(new PageWebViewClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);

		CookieManager.getInstance().setAcceptCookie(true);
		CookieManager.setAcceptFileSchemeCookies(true);
		// Mixed content mode and third-party cookie control are only called on API 21 and up.
		if (Build.VERSION.SDK_INT >= 21) {
			webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
			CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
		}
		if (Build.VERSION.SDK_INT > 7) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		// Hides the on-screen zoom buttons while leaving pinch zoom as set by zoomEnabled.
		webView.getSettings().setDisplayZoomControls(false);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);

		// A download is offered to any app that views the URL with its MIME type; if none exists,
		// IntentUtils.openUrl gets the plain URL instead.
		webView.setDownloadListener(new DownloadListener() {
			public void onDownloadStart(final String url, String userAgent, String contentDisposition,
					String mimetype, long contentLength) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.parse(url), mimetype);
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					IntentUtils.openUrl(webView.getContext(), url);
				}
			}
		});				

		String pageName = "";
		Intent intent = getIntent();
		if (null != intent) {
			pageName = intent.getStringExtra("com.cymenia.guide.beginner.RajaDev00015.NAVIGATION_PAGE");
		}
		if (pageName != null && !pageName.equals("")) {
			String url = "file:///android_asset/Custompage_1605312203_bc1319ddff" + pageName;
			webView.loadUrl(url);
		} else {
			if (null != savedInstanceState) {
				webView.restoreState(savedInstanceState);
			} else {
				webView.loadUrl(getString(R.string.Custompage_1605312203_bc1319ddff_webview_content));
			}
		}	
		// onDelayedAdLoad repeats this same call into the same layout.
		AdLoader.loadAd(this,
				findViewById(R.id.contentAdLayout),
				AdConfig.AdUnitIds.CONTENT);
						
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// webView can already be null after a render process crash.
		if (null != webView) {
			webView.saveState(outState);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		switch (requestCode) {
		case 1: {
			// A code-1 result with no prompt waiting is passed on to the base class.
			if (null == pendingGeoCallback || null == pendingGeoOrigin) {
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
				return;
			}
			// Stays false for an empty result, as when the request is cancelled; e.g. [GRANTED,
			// DENIED] also gives false, and only all-granted gives true.
			boolean allGranted = false;
			if (grantResults.length > 0) {
				allGranted = true;
				for (int g : grantResults) {
					if (g != PackageManager.PERMISSION_GRANTED) {
						allGranted = false;
					}
				}				
			}
			// The final false keeps the WebView from remembering the decision, and the pending
			// pair is cleared so a later result cannot answer the same prompt twice.
			pendingGeoCallback.invoke(pendingGeoOrigin, allGranted, false);
			pendingGeoCallback = null;
			pendingGeoOrigin = null;
			break;
		}
		default:
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	final class PageChromeClient extends WebChromeClient {
		
		@Override
		public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize,
		                                    long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
			// Grants twice the estimated size, e.g. an estimate of 5 MB yields a 10 MB quota.
			quotaUpdater.updateQuota(estimatedSize * 2);
		}
		
		@Override
		public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
			if (geolocationEnabled) {
				if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(Custompage_1605312203_bc1319ddff.this, Manifest.permission.ACCESS_FINE_LOCATION) &&
							PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(Custompage_1605312203_bc1319ddff.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
					// Both permissions are already held, so the origin is allowed at once without
					// being remembered.
					callback.invoke(origin, true, false);
				} else {
					// Stored so onRequestPermissionsResult or the dialog below can answer this
					// origin later.
					pendingGeoCallback = callback;
					pendingGeoOrigin = origin;
					// When the system says to explain, a dialog comes first: OK requests the
					// permissions, while Cancel or backing out denies the origin.
					if (ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1605312203_bc1319ddff.this, Manifest.permission.ACCESS_FINE_LOCATION) ||
								ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1605312203_bc1319ddff.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
						String message = getString(R.string.location_permission_request);
						DialogInterface.OnClickListener dialogOnClickListener = new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								switch (which) {
									case DialogInterface.BUTTON_POSITIVE:
										ActivityCompat.requestPermissions(Custompage_1605312203_bc1319ddff.this, permissionsLocation, 1);
										break;

									case DialogInterface.BUTTON_NEGATIVE:
										pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
										break;
								}
							}
						};
						DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
							public void onCancel(DialogInterface dialog) {
								pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
							}
						};
						new AlertDialog.Builder(Custompage_1605312203_bc1319ddff.this)
								.setMessage(message)
								.setPositiveButton(android.R.string.ok, dialogOnClickListener)
								.setNegativeButton(android.R.string.cancel, dialogOnClickListener)
								.setOnCancelListener(onCancelListener)
								.create()
								.show();
					} else {
						// No explanation needed, so the request goes straight to the system; the
						// answer arrives in onRequestPermissionsResult with code 1.
						ActivityCompat.requestPermissions(Custompage_1605312203_bc1319ddff.this, permissionsLocation, 1);
					}
				}
			} else {
				// Location is turned off for this page, so the origin is refused.
				callback.invoke(origin, false, false);
			}
		}
	}
	
	final class PageWebViewClient extends WebViewClient {
		
		@Override
		public boolean onRenderProcessGone(final WebView view, final RenderProcessGoneDetail detail) {
			if (null != webView) {
				webView.destroy();
				webView = null;
			}
			return true;
		}

		/**
		 * Acts only when the failing URL is the main page (currentUrl), so errors on images or
		 * scripts are ignored. The page is swapped for about:blank, and the dialog appears only if
		 * the activity is in front and not finishing.
		 */
		private void showConnectionError(final WebView view, final String url) {
			if (currentUrl != null && currentUrl.equals(url)) {
				view.loadUrl("about:blank");
				if (resumed && !isFinishing()) {
					AlertDialog.Builder builder = new AlertDialog.Builder(Custompage_1605312203_bc1319ddff.this);
					builder.setTitle("No Internet connection");
					builder.setMessage("Please check your connection and try again.");
					builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							if (currentUrl != null) {
								view.loadUrl(currentUrl);
							}
						}
					});
					builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					builder.create().show();
				}
			}
		}
		
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Skipping about:blank keeps the failed URL in currentUrl after showConnectionError
			// blanks the view.
			if (!url.equals("about:blank")) {
				currentUrl = url;
			}
		
			pageLoading = true;
			refreshMenuItem();

		}

		/**
		 * Last URL seen by the routing code; the about:blank branch of routeUrl uses it to return
		 * to where the view was.
		 */
		String lastUrl = "";

		@Override
		public void onPageFinished(WebView view, String url) {

			pageLoading = false;
			if (null != refreshItem) {
				android.support.v4.view.MenuItemCompat.collapseActionView(refreshItem);
			}
			
			// Writes cookies to storage after each page finishes.
			CookieSyncManager.getInstance().sync();
			// Clears the back-forward list once the blank error page is shown, so onKeyDown's
			// canGoBack sees an emptied history.
			if (url.equals("about:blank")) {
				view.clearHistory();
			}
				
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			// Older error callback, which reports only a failing URL string.
			showConnectionError(view, failingUrl);
		}

		@TargetApi(24)
		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			// This overload also fires for subresources, which is why showConnectionError compares
			// the URL with currentUrl.
			showConnectionError(view, request.getUrl().toString());
		}

		@Override
		public void onLoadResource(WebView view, String url) {
		}

		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

			return super.shouldInterceptRequest(view, url);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String urlString) {
			// A null or empty URL is swallowed: returning true stops the view from loading it.
			if (urlString == null || urlString.equals("")) {
				lastUrl = urlString;
				return true;
			}
			return routeUrl(view, Uri.parse(urlString));
		}

		@TargetApi(24)
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			return routeUrl(view, request.getUrl());
		}
		

		
		/**
		 * Records the URI in lastUrl before launching; a failureToast of 0 suppresses the toast.
		 * It returns whether startActivity succeeded, though routeUrl's callers ignore that value.
		 */
		private boolean launchIntentWithAction(String action, Uri uri, int failureToast) {
			lastUrl = uri.toString();
			try {
				Intent intent = new Intent(action, uri);
				startActivity(intent);
				return true;
			} catch (Exception e) {
				if (failureToast != 0) {
					Toast.makeText(getApplicationContext(), failureToast, Toast.LENGTH_SHORT).show();
				}
			}
			return false;
		}

		/**
		 * Like launchIntentWithAction, but IntentUtils builds the intent from the URI and scheme,
		 * and failure always shows the same toast.
		 */
		private boolean launchIntentForUri(Uri uri, String scheme) {
			lastUrl = uri.toString();
			try {
				Intent intent = IntentUtils.createIntent(uri, scheme);
				startActivity(intent);
				return true;
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
			}
			return false;
		}

		/**
		 * Returns true when the app has handled the URL and the view must not load it, and false
		 * to let the view load it. Checks run in a fixed order: app URIs, tel, sms (only with
		 * externalLinks false), mailto, geo, market, vnd.youtube, then the externalLinks split.
		 * E.g. a "mailto:" link becomes a VIEW intent and returns true.
		 */
		private boolean routeUrl(WebView view, Uri uri) {

			String scheme = uri.getScheme();
			String uriString = uri.toString();

			if (UriUtils.isAppUri(uri)) {
				if (!IntentUtils.openAppUri(
						Custompage_1605312203_bc1319ddff.this,
						uri)) {
					Toast.makeText(Custompage_1605312203_bc1319ddff.this.getApplicationContext(), getString(
						R.string.failed_to_open_url, UriUtils.toDisplayString(uri)),
						Toast.LENGTH_SHORT)
						.show();
				}
				lastUrl = uri.toString();
				return true;
			} else if ("tel".equals(scheme)) {
				// A tel link becomes a dial URI opened with DIAL, which opens the dialer without
				// placing the call.
				uri = IntentFactory.prepareUri(UriUtils.toDialUri(uri), 5432);
				launchIntentWithAction("android.intent.action.DIAL", uri, R.string.dialer_not_available);
				return true;
			} else if (!externalLinks && ("sms".equals(scheme) || "smsto".equals(scheme))) {
				uri = IntentFactory.prepareUri(uri, 5432);
				launchIntentForUri(uri, scheme);
				return true;
			} else if ("mailto".equals(scheme)) {
				uri = IntentFactory.prepareUri(uri, 5418);
				launchIntentWithAction("android.intent.action.VIEW", uri, R.string.no_email_clients_configured);
				return true;
			} else if ("geo".equals(scheme)) {
				uri = IntentFactory.prepareUri(uri, 5418);
				launchIntentWithAction("android.intent.action.VIEW", uri, R.string.no_app_found_to_open_map_location);
				return true;
			} else if ("market".equals(scheme)) {
				uri = IntentFactory.prepareUri(uri, 5432);
				launchIntentWithAction("android.intent.action.VIEW", uri, R.string.no_app_found_to_open_market_link);
				return true;
			} else if ("vnd.youtube".equals(scheme)) {
				uri = IntentFactory.prepareUri(uri, 5383);
				launchIntentWithAction("android.intent.action.VIEW", uri, R.string.no_app_found_to_open_url);
				return true;
			} else if (externalLinks) {
				Uri fallbackUri = null;
				try {
					if (UriUtils.isWebUri(uri)) {
						lastUrl = uriString;
						return false;
					} else {
						fallbackUri = IntentFactory.toExternalUri(uri);
						uriString = fallbackUri.toString();
						try {
							IntentUtils.openUrl(view.getContext(), uriString);
						} catch (ActivityNotFoundException e) {
							Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url,
								Toast.LENGTH_SHORT).show();
						}
						lastUrl = uriString;
						return true;
					}
				} catch (Exception e) {
				}
				// Each outcome below shows a failure toast and returns true, so the view never
				// loads a URI that failed here.
				if (UriUtils.isWebUri(uri)) {
					Toast.makeText(Custompage_1605312203_bc1319ddff.this.getApplicationContext(), getString(
						R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.toDisplayString(uri))),
						Toast.LENGTH_SHORT)
						.show();
					lastUrl = uriString;
					return true;
				} else if (null != fallbackUri) {
					Toast.makeText(getApplicationContext(), getString(
						R.string.failed_to_open_url, UriUtils.toDisplayString(fallbackUri)),
					Toast.LENGTH_SHORT)
					.show();
					lastUrl = uriString;
					return true;
				} else {
					Toast.makeText(getApplicationContext(), getString(
							R.string.failed_to_open_url, UriUtils.toDisplayString(uri)),
							Toast.LENGTH_SHORT)
							.show();
					lastUrl = uriString;
					return true;
				}
			} else {
				// The asset webkit directory URL loads in place.
				if ("file:///android_asset/webkit/".equals(uriString)) {
					return false;
				}
				
				// A blank load re-parses lastUrl. If its scheme is one of those listed, the link
				// is routed again, e.g. lastUrl "tel:123" reopens the dialer; otherwise lastUrl
				// reloads in the view.
				if ("about:blank".equalsIgnoreCase(uriString)) {
					boolean retry = false;
					uri = Uri.parse(lastUrl);
					if (null != uri) {
						String lastScheme = uri.getScheme();
						if ("andromo".equals(lastScheme) || "tel".equals(lastScheme)
								|| "mailto".equals(lastScheme)
								|| "geo".equals(lastScheme)
								|| "market".equals(lastScheme)
								|| "vnd.youtube".equals(lastScheme)
								|| "sms".equals(lastScheme) || "smsto".equals(lastScheme)) {
							retry = true;
						}
					}
					if (retry) {
						routeUrl(view, uri);
					} else {
						view.loadUrl(lastUrl);
					}
					return true;
				}
				
				// Any other URI loads in the view and is remembered.
				lastUrl = uriString;
				return false;
			}
		}
	}
	
	/**
	 * Expands the refresh item's action view as a loading sign; refreshItem stays null until the
	 * menu exists, so onCreateOptionsMenu checks pageLoading again.
	 */
	protected final void refreshMenuItem() {
		if (null != refreshItem) {
			android.support.v4.view.MenuItemCompat.expandActionView(refreshItem);
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first steps through the view's own history and only leaves the activity when there
		// is none.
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

		refreshItem = menu.findItem(R.id.refresh);

		if (pageLoading) {
			refreshMenuItem();
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.refresh:
			// refresh button has been pressed
			if (null != webView) {
				// currentUrl outlives the blank error page, so refresh reloads the failed page
				// rather than about:blank.
				if (null != currentUrl) {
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

		// Pauses the view by name through reflection; onResume makes the matching call.
		invokeWebViewMethod("onPause");

		// Stops cookie syncing while in the background; onResume starts it again.
		CookieSyncManager.getInstance().stopSync();

		resumed = false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (webView != null) {
			// Nulling the field makes every later null check skip the destroyed view.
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

	@Override
	public void onDelayedAdLoad() {
		super.onDelayedAdLoad();
		AdLoader.loadAd(this,
				findViewById(R.id.contentAdLayout),
				AdConfig.AdUnitIds.CONTENT);
	}

	// Calls a no-argument WebView method by name through reflection
	final private void invokeWebViewMethod(String name) {
		// Lookup and invocation failures are all caught and ignored, so a missing method makes the
		// call do nothing.
		if (null != webView) {
			try {
				Method m = WebView.class.getMethod(name);
				m.invoke(webView);
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
		}
	}
}
