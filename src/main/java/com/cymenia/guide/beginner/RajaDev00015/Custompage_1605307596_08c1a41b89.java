/*
 * Shows one web page in an in-app WebView screen, with a toolbar, ads, a refresh menu item and
 * Back-key navigation through the page history. onCreate configures the WebView and attaches two
 * clients. ChromePermissionClient answers geolocation prompts and database quota requests.
 * PageClient tracks page loads, shows a retry dialog on errors and routes links with non-web
 * schemes to other apps through intents. The clients share activity fields: PageClient writes
 * currentUrl and loading, which the refresh menu and retry dialog read, and pendingGeoCallback and
 * pendingGeoOrigin keep a geolocation prompt open until onRequestPermissionsResult answers it.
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
import android.support.v4.view.MenuItemCompat;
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

public class Custompage_1605307596_08c1a41b89 extends AndromoActivity {

	// Key for the url passed in as an intent extra
	private static final String NAVIGATION_PAGE = "com.cymenia.guide.beginner.RajaDev00015.NAVIGATION_PAGE";

	/**
	 * Set in onCreate and set back to null in onDestroy or when the render process is gone, so
	 * every later use checks it for null first.
	 */
	WebView webView;
	/**
	 * Stays null until onCreateOptionsMenu runs, which can happen after a page has started
	 * loading, so the page callbacks check it before use.
	 */
	MenuItem refreshItem;
	/**
	 * The last URL other than about:blank whose load started. Refresh and retry load it again, and
	 * the error handlers compare against it so that only main-page failures show a dialog.
	 */
	private String currentUrl;
	/**
	 * True between onResume and onPause. The retry dialog is shown only while this is true.
	 */
	private boolean resumed;

	/**
	 * -1 means the theme has not been looked up yet; onCreate fills it in from AppConfig.
	 */
	int themeId = -1;
	private int unusedState = -1;
	/**
	 * When true, sms and smsto links skip their own branch in handleSpecialUrl and go through the
	 * generic external branch. When false, the branches after that generic branch become
	 * reachable.
	 */
	private boolean externalSchemeHandling = true;
	/**
	 * Set when a page starts and cleared when it finishes, so a menu built in the middle of a load
	 * can still show the indicator.
	 */
	private boolean loading = false;

	/**
	 * While false, WebView geolocation is never switched on and every origin's prompt gets a
	 * denial.
	 */
	private boolean geolocationEnabled = false;
	/**
	 * One switch for pinch zoom, overview mode and wide viewport together.
	 */
	private boolean zoomEnabled = true;

	/**
	 * Request code that onRequestPermissionsResult matches to tell this request apart from the
	 * ones it passes to the superclass.
	 */
	private static final int GEOLOCATION_PERMISSION_REQUEST = 1;
	private static String[] locationPermissions = new String[]{
			Manifest.permission.ACCESS_FINE_LOCATION,
			Manifest.permission.ACCESS_COARSE_LOCATION,
	};

	/**
	 * Together with pendingGeoOrigin, holds the WebView prompt that is still waiting for the
	 * runtime permission result. Both are set before permissions are requested and cleared once
	 * onRequestPermissionsResult answers.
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
	protected boolean isToolbarEnabled() {
		return true;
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
	protected String getActivityTitleForAnalytics() {
		return getString(R.string.Custompage_1605307596_08c1a41b89_activity_title);
	}

	@Override
	protected String getActivityTypeForAnalytics() {
		return "Custom Page";
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.webview_main);
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		if (themeId == -1) {
			themeId = AppConfig.getThemeId(this);
		}

		setToolbarTitle(R.string.Custompage_1605307596_08c1a41b89_activity_title);

		// getInstance() is called on the sync manager in onResume, onPause and onPageFinished, so
		// the instance is created here first.
		CookieSyncManager.createInstance(this);

		webView = findViewById(R.id.webView1);
		webView.setWebChromeClient(new ChromePermissionClient());
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
		webView.setWebViewClient(new PageClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// The path is built from the package name, so a package a.b gives
		// /data/data/a.b/databases/.
		webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);
		CookieManager.getInstance().setAcceptCookie(true);
		CookieManager.getInstance().setAcceptFileSchemeCookies(true);
		// The mixed-content and third-party-cookie settings are only set from Lollipop on, hence
		// the version check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
			CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
		}
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setDisplayZoomControls(false);		// Don't show the on-screen zoom controls
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);

		// Any download the page starts is handed to another app instead of being saved by the
		// WebView.
		webView.setDownloadListener(new DownloadListener() {
			public void onDownloadStart(String url, String userAgent,
										String contentDisposition, String mimetype,
										long contentLength) {

				// Download can be of any type...let the user determine what to do with it
				Intent intent = new Intent(Intent.ACTION_VIEW);
				// The MIME type reported for the download picks the target app. If no app handles
				// it, the catch falls back to opening the plain URL.
				intent.setDataAndType(Uri.parse(url), mimetype);
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException ex) {
					// No app handles this type, so open the url instead
					IntentUtils.openUrl(webView.getContext(), url);
				}
			}
		});


		// Get the navigation page, if there was one
		String navigationPage = "";
		Intent callingIntent = getIntent();
		if (callingIntent != null) {
			// navigationPage becomes null when the extra is absent, which the check below treats
			// the same as empty.
			navigationPage = callingIntent.getStringExtra(NAVIGATION_PAGE);
		}

		// If there was a navigation page, load the specified file from the
		// assets. Otherwise, load the URL specified in the strings file
		if (navigationPage != null && !navigationPage.equals("")) {
			String url = "file:///android_asset/Custompage_1605307596_08c1a41b89".concat(navigationPage);
			webView.loadUrl(url);
		} else {
			// Restore the previous page state if there is one
			if (savedInstanceState != null) {
				// Saved state is only used when no navigation page was passed, so an explicit page
				// always wins over the restored history.
				webView.restoreState(savedInstanceState);
			} else {
				webView.loadUrl(getString(R.string.Custompage_1605307596_08c1a41b89_webview_content));
			}
		}

		// onDelayedAdLoad makes the same call again into the same layout.
		AdLoader.loadAd(this, findViewById(R.id.contentAdLayout), AdConfig.AdUnitIds.CONTENT);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Pass this onto the webView
		if (webView != null) {
			// Writes the WebView back/forward list into the bundle, which onCreate reads back
			// through restoreState.
			webView.saveState(outState);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Handled here only while a WebView prompt is pending. Any other result, or one that
		// arrives with nothing pending, goes to the superclass.
		if (requestCode == GEOLOCATION_PERMISSION_REQUEST && pendingGeoCallback != null && pendingGeoOrigin != null) {

			// If any are rejected, return false
			boolean accepted = true;
			// An empty result array, such as from an interrupted request, counts as a denial.
			// Otherwise one non-granted entry among the two location permissions denies the whole
			// request.
			if (grantResults.length > 0) {
				for (int result : grantResults) {
					if (result != PackageManager.PERMISSION_GRANTED) {
						accepted = false;
						break;
					}
				}
			} else {
				accepted = false;
			}
			// The third argument false means the WebView does not keep the decision, so the next
			// page request prompts again. The pending pair is then cleared so a later result is
			// not applied to it.
			pendingGeoCallback.invoke(pendingGeoOrigin, accepted, false);
			pendingGeoCallback = null;
			pendingGeoOrigin = null;
		} else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	/**
	 * Starts the "menu animation" indicating that a new page is
	 * being loaded
	 */
	protected final void startRefreshIndicator() {

		// Page callbacks can call this before the menu exists, so it does nothing then and
		// onCreateOptionsMenu starts the indicator later.
		if (refreshItem == null) {
			return;
		}

		// Expanding the action view shows the loading state; onPageFinished collapses it.
		MenuItemCompat.expandActionView(refreshItem);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first walks the WebView history, and only leaves the activity once there is nothing
		// to go back to.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		// If it wasn't the Back key or there's no web page history, bubble up to the default
		// system behavior (probably exit the activity)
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
		// Covers a load that started before the menu was built.
		if (loading) {
			startRefreshIndicator();
		}
		return (super.onCreateOptionsMenu(menu));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.refresh:
				if (webView != null) {
					// Refresh loads currentUrl instead of calling reload() because after an error
					// the WebView is showing about:blank, which reload would just load again.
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

	/**
	 * Looks up a public no-argument WebView method by name and calls it. A missing method or any
	 * failure in the call is swallowed, and nothing happens when webView is null.
	 */
	private void invokeWebViewMethod(String methodName) {
		if (webView != null) {
			// Call a no-argument WebView method by name, ignoring any failure
			try {
				Method m = WebView.class.getMethod(methodName);
				m.invoke(webView);
			} catch (NoSuchMethodException e) {
				// Ignore
			} catch (IllegalAccessException e) {
				// Ignore
			} catch (InvocationTargetException e) {
				// Ignore
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		// The WebView and cookie syncing are paused together with the activity; onResume undoes
		// both.
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();

		resumed = false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Nulling the field makes the null checks in later callbacks skip the destroyed view.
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

	@Override
	public void onDelayedAdLoad() {
		super.onDelayedAdLoad();
		AdLoader.loadAd(this, findViewById(R.id.contentAdLayout), AdConfig.AdUnitIds.CONTENT);
	}

	class ChromePermissionClient extends WebChromeClient {
		@Override
		public void onExceededDatabaseQuota(String url, String databaseIdentifier,
											long currentQuota, long estimatedSize, long totalUsedQuota,
											WebStorage.QuotaUpdater quotaUpdater) {
			// The new quota is twice the estimated size, whatever the current quota is. For
			// example, an estimate of 5 MB grants 10 MB.
			long newQuota = estimatedSize * 2;
			quotaUpdater.updateQuota(newQuota);
		}

		@Override
		public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
			if (geolocationEnabled) {

				// Check for location permission access
				if (android.support.v4.content.ContextCompat.checkSelfPermission(Custompage_1605307596_08c1a41b89.this, Manifest.permission.ACCESS_FINE_LOCATION) !=
								PackageManager.PERMISSION_GRANTED ||
							android.support.v4.content.ContextCompat.checkSelfPermission(Custompage_1605307596_08c1a41b89.this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
									PackageManager.PERMISSION_GRANTED) {
					// Stored before asking so that onRequestPermissionsResult can answer this
					// exact callback and origin.
					pendingGeoCallback = callback;
					pendingGeoOrigin = origin;
					// If neither permission needs a rationale, the request goes out at once.
					// Otherwise a dialog explains first, and its OK button sends the same request.
					if (!ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1605307596_08c1a41b89.this, Manifest.permission.ACCESS_FINE_LOCATION) &&
							!ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1605307596_08c1a41b89.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
						ActivityCompat.requestPermissions(Custompage_1605307596_08c1a41b89.this,
								locationPermissions,
								GEOLOCATION_PERMISSION_REQUEST);
					} else {

						// Display the request rationale
						String message = getString(R.string.location_permission_request);
						// Shared by both the OK and the Cancel button
						DialogInterface.OnClickListener buttonListener = new DialogInterface.OnClickListener() {
							// One listener serves both buttons, so which tells OK and Cancel
							// apart.
							public void onClick(DialogInterface dialog, int which) {
								switch (which) {
									case DialogInterface.BUTTON_POSITIVE:
										ActivityCompat.requestPermissions(Custompage_1605307596_08c1a41b89.this,
												locationPermissions,
												GEOLOCATION_PERMISSION_REQUEST);
										break;
									case DialogInterface.BUTTON_NEGATIVE:
										pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
										break;
								}
							}
						};
						new android.support.v7.app.AlertDialog.Builder(Custompage_1605307596_08c1a41b89.this)
								.setMessage(message)
								.setPositiveButton(android.R.string.ok, buttonListener)
								.setNegativeButton(android.R.string.cancel, buttonListener)
								.setOnCancelListener(new DialogInterface.OnCancelListener() {
									// Dismissing the dialog with Back or a tap outside also denies
									// the prompt.
									public void onCancel(DialogInterface dialog) {
										pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
									}
								})
								.create()
								.show();
					}
					// Returns without answering; the callback is answered later, either from the
					// dialog or from onRequestPermissionsResult.
					return;
				}
				// Both permissions are already granted, so the origin is allowed at once, without
				// the WebView keeping the decision.
				callback.invoke(origin, true, false);
			} else {
				// With geolocation switched off, each prompt is denied at once.
				callback.invoke(origin, false, false);
			}
			return;
		}

	}

	class PageClient extends WebViewClient {
		/**
		 * The URL most recently routed through this client. It is used to recover when the WebView
		 * is sent to about:blank and to launch the external handler again for non-web schemes.
		 */
		String lastUrl = "";

		@Override
		public boolean onRenderProcessGone (WebView view, RenderProcessGoneDetail detail) {
			// The WebView's render process is gone: destroy the WebView and report
			// the crash as handled
			if (webView != null) {
				// After this the activity no longer has a WebView. Refresh, Back and save-state
				// skip it through their null checks.
				webView.destroy();
				webView = null;
			}
			return true;
		}

		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
			return super.shouldInterceptRequest(view, url);
		}

		/**
		 * Acts only when the failing URL is the page currently loading. It loads about:blank so
		 * the broken page's content is replaced, then stops without a dialog if the activity is
		 * paused or finishing.
		 */
		private void showRetryDialog(final WebView view, String url) {

			// Only show if the error is for the page we're currently trying to load
			if (currentUrl == null || !currentUrl.equals(url)) {
				return;
			}

			// Don't let the page try to load anything
			view.loadUrl("about:blank");

			// If we're not resumed, ignore this entirely
			if (!resumed) {
				return;
			}

			// If the activity is finishing, don't try to popup a dialog
			if (isFinishing()) {
				return;
			}

			// Display a dialog asking if a retry is desired
			android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(Custompage_1605307596_08c1a41b89.this);
			builder.setTitle("No Internet connection");
			builder.setMessage("Please check your connection and try again.");

			builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int item) {
					// Reads currentUrl when Retry is tapped, not when the dialog was built.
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

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {

			// The blank page loaded after an error is not recorded, so refresh and retry keep
			// targeting the real page.
			if (!url.equals("about:blank")) {
				currentUrl = url;
			}

			loading = true;
			startRefreshIndicator();
		}

		@Override
		public void onPageFinished(WebView view, String url) {

			loading = false;

			// If the menu is in a loading state, change it
			if (refreshItem != null) {
				MenuItemCompat.collapseActionView(refreshItem);
			}

			// Cookies are flushed to storage after every finished page.
			CookieSyncManager.getInstance().sync();

			// When the blank page shown after an error finishes, the back/forward list is dropped.
			if (url.equals("about:blank")) {
				view.clearHistory();
			}
		}

		@Override
		public void onLoadResource(WebView view, String url) {
		}

		@Override
		public void onReceivedError(final WebView view, int errorCode, String description,
									String failingUrl) {
			// The older callback hands over the failing URL directly; showRetryDialog decides
			// whether it concerns the main page.
			showRetryDialog(view, failingUrl);
			return;
		}

		@TargetApi(24)
		@Override
		public void onReceivedError(final WebView view, WebResourceRequest request, WebResourceError error) {

			// This callback also reports sub-resource failures, and the currentUrl check in
			// showRetryDialog keeps those from showing a dialog.
			showRetryDialog(view, request.getUrl().toString());
			return;
		}

		/**
		 * Records lastUrl before trying. Returns true if an activity started. Any exception
		 * returns false and shows the given message, unless errorMessage is 0.
		 */
		private boolean launchIntentWithAction(String action, Uri uri, int errorMessage) {
			lastUrl = uri.toString();

			try {
				Intent intent = new Intent(action, uri);
				startActivity(intent);
				return true;
			} catch (Exception e) {
				// No app could handle the intent
				if (errorMessage != 0) {
					Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_SHORT).show();
				}
			}

			return false;
		}

		/**
		 * Same flow as launchIntentWithAction, but the intent comes from IntentUtils.createIntent
		 * and the failure message is fixed.
		 */
		private boolean launchIntentForScheme(Uri uri, String scheme) {
			lastUrl = uri.toString();

			try {
				Intent intent = IntentUtils.createIntent(uri, scheme);
				startActivity(intent);
				return true;
			} catch (Exception e) {
				// No app could handle the intent
				Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
			}

			return false;
		}

		/**
		 * Returns true when the WebView must not load the URL itself and false when it should. The
		 * checks run in order: app URIs, tel, then sms only when externalSchemeHandling is false,
		 * mailto, geo, market, vnd.youtube, and then the generic external branch when
		 * externalSchemeHandling is true. The branches after that are reached only while it is
		 * false.
		 */
		private boolean handleSpecialUrl(WebView view, Uri uri) {

			String scheme = uri.getScheme();
			String url = uri.toString();
			if (UriUtils.isAppUri(uri)) {
				// If opening fails, a toast is shown, but the link is still consumed.
				if (!IntentUtils.openAppUri(Custompage_1605307596_08c1a41b89.this, uri)) {
					Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url,
							UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
				}
				lastUrl = uri.toString();
				return true;
			} else if ("tel".equals(scheme)) {
				Uri telUri = UriUtils.toDialUri(uri);
				// The tel link is turned into a dial URI first; ACTION_DIAL opens the dialer
				// without placing the call.
				uri = IntentFactory.prepareUri(telUri, 5432);
				launchIntentWithAction(Intent.ACTION_DIAL, uri, R.string.dialer_not_available);
				return true;
			} else if (!externalSchemeHandling && ("sms".equals(scheme) || "smsto".equals(scheme))) {
				Uri smsUri = IntentFactory.prepareUri(uri, 5432);
				launchIntentForScheme(smsUri, scheme);
				return true;
			} else if ("mailto".equals(scheme)) {
				uri = IntentFactory.prepareUri(uri, 5418);
				launchIntentWithAction(Intent.ACTION_VIEW, uri, R.string.no_email_clients_configured);
				return true;
			} else if ("geo".equals(scheme)) {
				uri = IntentFactory.prepareUri(uri, 5418);
				launchIntentWithAction(Intent.ACTION_VIEW, uri, R.string.no_app_found_to_open_map_location);
				return true;
			} else if ("market".equals(scheme)) {
				uri = IntentFactory.prepareUri(uri, 5432);
				launchIntentWithAction(Intent.ACTION_VIEW, uri, R.string.no_app_found_to_open_market_link);
				return true;
			} else if ("vnd.youtube".equals(scheme)) {
				uri = IntentFactory.prepareUri(uri, 5383);
				launchIntentWithAction(Intent.ACTION_VIEW, uri, R.string.no_app_found_to_open_url);
				return true;
			} else if (externalSchemeHandling) {

				Uri intentUri = null;
				String intentUrl = null;
				try {

					// Web urls are left to the WebView
					if (UriUtils.isWebUri(uri)) {
						lastUrl = url;
						return false;
					}

					intentUri = IntentFactory.toExternalUri(uri);
					intentUrl = intentUri.toString();
					try {
						IntentUtils.openUrl(view.getContext(), intentUrl);
					} catch (ActivityNotFoundException e) {
						Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url,
								Toast.LENGTH_SHORT).show();
					}
					lastUrl = intentUrl;
					return true;
				} catch (Exception e) {
					// The toast shows the URI that was furthest along when the failure happened:
					// the web URI, the converted URI if conversion succeeded, or else the
					// original.
					if (UriUtils.isWebUri(uri)) {
						Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url,
								UriUtils.formatForDisplay(UriUtils.toDisplayString(uri))), Toast.LENGTH_SHORT).show();
						lastUrl = url;
					} else if (intentUri != null) {
						Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url,
								UriUtils.toDisplayString(intentUri)), Toast.LENGTH_SHORT).show();
						lastUrl = intentUrl;
					} else {
						Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url,
								UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
						lastUrl = url;
					}
				}
				// A link that reaches the generic branch and is not a web URL is always consumed,
				// whether opening it succeeded or not.
				return true;
			} else if ("file:///android_asset/webkit/".equals(url)) {
				return false;
			} else if ("about:blank".equalsIgnoreCase(url)) {
				// A navigation to about:blank is sent back to lastUrl instead. If lastUrl had one
				// of the external schemes below, its handler is launched again rather than loading
				// it in the WebView.
				uri = Uri.parse(lastUrl);
				if (uri != null) {
					String uriScheme = uri.getScheme();
					boolean needsLaunch =
							("andromo".equals(uriScheme) ||
									"tel".equals(uriScheme) ||
									"mailto".equals(uriScheme) ||
									"geo".equals(uriScheme) ||
									"market".equals(uriScheme) ||
									"vnd.youtube".equals(uriScheme) ||
									"sms".equals(uriScheme) ||
									"smsto".equals(uriScheme));
					if (needsLaunch) {
						handleSpecialUrl(view, uri);
						return true;
					}
				}

				// Returning true after this load stops the blank page itself from being loaded.
				view.loadUrl(lastUrl);
				return true;
			} else {
				// Any URL no branch matched is recorded and loaded normally.
				lastUrl = url;
				return false;
			}
		}

		@TargetApi(24)
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			// The request-based overload runs the same routing as the string overload below.
			return handleSpecialUrl(view, request.getUrl());
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			// A null or empty URL is consumed without loading anything.
			if (url == null || url.equals("")) {
				this.lastUrl = url;
				return true;
			}

			return handleSpecialUrl(view, Uri.parse(url));
		}
	}
}
