/*
 * Shows one content page in a WebView inside an activity. onCreate sets up the view and picks one
 * of three sources in order: an asset path from the intent extra, the saved state, or a default
 * URL string resource. It also loads an ad. An inner WebViewClient tracks the page being loaded
 * for refresh and retry, shows a retry dialog when the main page fails, and sends links to other
 * apps by scheme. An inner WebChromeClient grants storage quota and answers location prompts. The
 * clients share the activity fields currentUrl, pageLoading, refreshMenuItem and the pending
 * geolocation callback and origin, which carry a prompt across to onRequestPermissionsResult under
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

/**
 * The short overrides that follow return fixed values for this page: not a detail activity,
 * toolbar on, no custom window color, with the layout and the analytics strings taken from
 * resources.
 */
public class Custompage_1608216352_d20fe082eb extends AndromoActivity {
	protected String getActivityTypeForAnalytics() {
		return "Custom Page";
	}
	protected String getActivityTitleForAnalytics() {
		return getString(R.string.Custompage_1608216352_d20fe082eb_activity_title);
	}

	/**
	 * Delegates to the shared static helper, passing the fixed key "material".
	 */
	protected boolean isParentReachable() {
		return activityHelper.isReachable(this, "material");
	}
	/**
	 * The class names come from a string array resource, so the list can change without code
	 * changes.
	 */
	public String[] getParentClassNamesArray() {
		// Load from string array
		return getResources().getStringArray(R.array.activity_000_classes);
	}
	protected void setContentView() {
		setContentView(R.layout.webview_main);
	}
	protected boolean isDetailActivity() {
		return false;
	}
	protected boolean getHandleCustomWindowColor() {
		return false;
	}
	protected boolean isToolbarEnabled() {
		return true;
	}
	/**
	 * Static, so every instance shares one helper and one permission array. The array is what both
	 * permission paths request under code 1.
	 */
	private static ParentChecker activityHelper = new ParentChecker();
	private static String[] locationPermissions = new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

	int themeId = -1;
	private int lastIndex = -1;

	MenuItem refreshMenuItem;
	/**
	 * These flags are fixed where they are declared. useExternalHandler true sends non-web links
	 * out of the app in handleUrlOverride. geolocationEnabled false makes the chrome client deny
	 * location prompts. zoomEnabled true feeds the zoom settings in onCreate.
	 */
	private boolean useExternalHandler = true;
	private boolean pageLoading = false;
	private boolean geolocationEnabled = false;
	private boolean zoomEnabled = true;
	
	/**
	 * Hold a location prompt that is waiting on the runtime permission dialog.
	 * onRequestPermissionsResult clears them once it has answered the prompt.
	 */
	private GeolocationPermissions.Callback pendingGeoCallback = null;
	private String pendingGeoOrigin = null;

	WebView webView;
	/**
	 * True between onResume and onPause. The error dialog is built only while this holds.
	 */
	private boolean resumed;
	/**
	 * The last URL, other than about:blank, that started loading. Refresh, error matching and
	 * Retry all use it.
	 */
	private String currentUrl;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setToolbarTitle(R.string.Custompage_1608216352_d20fe082eb_activity_title);

		// The sync manager must exist before onPause, onResume and onPageFinished call
		// getInstance.
		CookieSyncManager.createInstance(this);
		webView = findViewById(R.id.webView1);
		webView.setWebChromeClient(new CustomWebChromeClient());
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}

		// Enable JavaScript
		webView.setWebViewClient(new CustomWebViewClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// The storage path for web databases is built from the package name.
		String databasePath = "/data/data/" + this.getPackageName() + "/databases/";
		webView.getSettings().setDatabasePath(databasePath);
        webView.getSettings().setDomStorageEnabled(true);

        final CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        CookieManager.setAcceptFileSchemeCookies(true);
        // Mixed content mode and third-party cookies are set only on API 21 and above.
        if (Build.VERSION.SDK_INT >= 21) {
			webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
			cookieManager.setAcceptThirdPartyCookies(webView, true);
		}

		if (android.os.Build.VERSION.SDK_INT > 7) {
			webView.getSettings().setPluginState(android.webkit.WebSettings.PluginState.ON);
		}

		// Pinch zoom stays on while the on-screen zoom buttons are hidden.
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

				// A download goes to any app that can view its type. If none exists, the URL is
				// opened through IntentUtils instead.
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.parse(url), mimetype);

				try {
					// startActivity throws ActivityNotFoundException when no app accepts the type,
					// which triggers the fallback.
					startActivity(intent);
				} catch (android.content.ActivityNotFoundException e) {
					IntentUtils.openUrl(webView.getContext(), url);
				}
			}
		});

		String webViewUrl = "";

		// Retrieve nav page from content Intent if available
		Intent intent = getIntent();
		if (intent != null) {
			webViewUrl = intent.getStringExtra("com.cymenia.guide.beginner.RajaDev00015.NAVIGATION_PAGE");
		}

		// A non-empty extra takes priority over saved state. A relaunch with the extra therefore
		// loads fresh and drops the restored history.
		if (webViewUrl != null && !webViewUrl.equals("")) {
			webViewUrl = "file:///android_asset/" + "Custompage_1608216352_d20fe082eb" + webViewUrl;
			webView.loadUrl(webViewUrl);
		} else if (savedInstanceState != null) {
			// Restore previous saved state
			webView.restoreState(savedInstanceState);
		} else {
			webView.loadUrl(getString(R.string.Custompage_1608216352_d20fe082eb_webview_content));
		}

		// Load the ad
		AdLoader.loadAd(this, findViewById(R.id.contentAdLayout), AdConfig.AdUnitIds.CONTENT);
	}

    /**
     * Saves the WebView's back/forward state. webView is null after onDestroy or after the render
     * process is lost, hence the check.
     */
    public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (webView != null) {
			webView.saveState(outState);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only request code 1 with a waiting prompt is handled here. All other results go to the
		// base class. An empty grantResults counts as denied, and a single denial denies the whole
		// prompt.
		if (requestCode == 1 && pendingGeoCallback != null && pendingGeoOrigin != null) {
			boolean granted = false;

			if (grantResults.length > 0) {
				granted = true;

				for (int result: grantResults) {
					if (result != PackageManager.PERMISSION_GRANTED) {
						granted = false;
						break;
					}
				}
			}

			// The false last argument tells WebView not to remember the answer. The fields are
			// cleared so a later result cannot answer a stale prompt.
			pendingGeoCallback.invoke(pendingGeoOrigin, granted, false);
			pendingGeoCallback = null;
			pendingGeoOrigin = null;
		} else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	/**
	 * Expands the refresh item's action view. onCreateOptionsMenu calls this again from
	 * pageLoading, because the menu can be built after a page has already started loading.
	 */
	protected final void startRefreshAnimation() {
		if (refreshMenuItem != null) {
			android.support.v4.view.MenuItemCompat.expandActionView(refreshMenuItem);
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first walks the WebView history. The default back behavior runs only when no
		// history is left.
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
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);

		refreshMenuItem = menu.findItem(R.id.refresh);
		if (pageLoading) {
			startRefreshAnimation();
		}

		return super.onCreateOptionsMenu(menu);
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.refresh:
				if (webView != null) {
					// Loading currentUrl instead of calling reload() matters after an error,
					// because the view then shows about:blank while currentUrl still holds the
					// failed page. reload() runs only before any page has started.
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
	
	public void onPause() {
		super.onPause();

		// The lifecycle calls go through reflection by name, and any failure is ignored.
		invokeWebViewMethod("onPause");

		// Cookie syncing stops while paused and restarts in onResume.
		CookieSyncManager.getInstance().stopSync();
		resumed = false;

	}
	public void onDestroy() {
		super.onDestroy();
		// The view is nulled after destroy so the null checks elsewhere skip it.
		if (webView != null) {
			webView.destroy();
			webView = null;
		}
	}

	public void onResume() {
		super.onResume();

		invokeWebViewMethod("onResume");

		CookieSyncManager.getInstance().startSync();
		resumed = true;
	}

	public void onBackPressed() {
		super.onBackPressed();
	}

	public void onDelayedAdLoad() {
		super.onDelayedAdLoad();
		// Loads the ad into the same container that onCreate used.
		AdLoader.loadAd(this, findViewById(R.id.contentAdLayout), AdConfig.AdUnitIds.CONTENT);
	}

	// Calls a no-argument WebView method by name, ignoring reflection failures
	private void invokeWebViewMethod(String methodName) {
		if (webView != null) {
			try {
				WebView.class.getMethod(methodName).invoke(webView);
			} catch (NoSuchMethodException | IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
		}
	}

	final class CustomWebViewClient extends WebViewClient {
		/**
		 * The last URI that handleUrlOverride dealt with. It is replayed when navigation lands on
		 * about:blank.
		 */
		String lastUrl = "";

		@Override
		public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
			if (webView != null) {
				webView.destroy();
				webView = null;
			}

			return true;
		}

		/**
		 * Only failures of the main page (matching currentUrl) react; failed sub-resources with
		 * other URLs are ignored. The view switches to about:blank, and Retry reloads currentUrl,
		 * which onPageStarted leaves unchanged for about:blank.
		 */
		private void handleLoadError(final WebView view, String url) {
			if (currentUrl != null && currentUrl.equals(url)) {
				view.loadUrl("about:blank");

				if (resumed && !isFinishing()) {
					android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(Custompage_1608216352_d20fe082eb.this);
					builder.setTitle("No Internet connection");
					builder.setMessage("Please check your connection and try again.");
					builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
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

		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Skipping about:blank keeps currentUrl on the real page after an error.
			if (!"about:blank".equals(url)) {
				currentUrl = url;
			}

			pageLoading = true;
			startRefreshAnimation();
		}
		public void onLoadResource(WebView view, String url) {
		}
		public void onPageFinished(WebView view, String url) {
			pageLoading = false;
			if (refreshMenuItem != null) {
				android.support.v4.view.MenuItemCompat.collapseActionView(refreshMenuItem);
			}

			// Flushes cookies after each finished page.
			CookieSyncManager.getInstance().sync();

			// Once the blank error placeholder finishes, the whole back history is cleared, so
			// Back then falls through to the activity.
			if ("about:blank".equals(url)) {
				view.clearHistory();
			}
		}

		/**
		 * Both the legacy overload and the API 24 overload route to handleLoadError.
		 */
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			handleLoadError(view, failingUrl);
		}

		@TargetApi(24)
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			handleLoadError(view, request.getUrl().toString());
		}

		@SuppressWarnings("deprecation")
		public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
			return super.shouldInterceptRequest(view, url);
		}

		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// A null or empty URL is blocked by returning true and recorded in lastUrl instead of
			// being parsed.
			if (url != null && !"".equals(url)) {
				return handleUrlOverride(view, Uri.parse(url));
			} else {
				// Avoid Exceptions for invalid URIs
				lastUrl = url;

				return true;
			}
		}

		@TargetApi(24)
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			return handleUrlOverride(view, request.getUrl());
		}

		/**
		 * Returns false when the start fails. A toast appears only when errorStringId is nonzero.
		 * The callers in handleUrlOverride return true either way.
		 */
		private boolean launchIntentWithAction(String intentAction, Uri intentUri, int errorStringId) {
			lastUrl = intentUri.toString();

			try {
				Intent intent = new Intent(intentAction, intentUri);
				startActivity(intent);
				return true;
			} catch (Exception e) {
				// Couldn't launch intent
				if (errorStringId != 0) {
					Toast.makeText(
							Custompage_1608216352_d20fe082eb.this.getApplicationContext(),
							errorStringId,
							Toast.LENGTH_SHORT)
							.show();
				}
				return false;
			}
		}

		/**
		 * IntentUtils builds the intent from the URI and scheme. Any exception while building or
		 * starting it shows a toast and returns false.
		 */
		private boolean launchIntentForUri(Uri uri, String scheme) {
			lastUrl = uri.toString();

			try {
				Intent intent = IntentUtils.createIntent(uri, scheme);
				startActivity(intent);

				return true;
			} catch (Exception e) {
				Toast.makeText(
						Custompage_1608216352_d20fe082eb.this.getApplicationContext(),
						R.string.no_app_found_to_open_url,
						Toast.LENGTH_SHORT)
						.show();
			}

			return false;
		}

		/**
		 * Returns true when the link is consumed here and false to let the WebView load it. The
		 * branches are tested in order and the first match wins, so app links and tel beat the
		 * scheme checks below.
		 */
		private boolean handleUrlOverride(WebView view, Uri uri) {

			String scheme = uri.getScheme();
			String uriString = uri.toString();

			// App links are always consumed here and never load inside this WebView.
			if (UriUtils.isAppUri(uri)) {
				if (!IntentUtils.openAppUri(Custompage_1608216352_d20fe082eb.this, uri)) {
					Toast.makeText(Custompage_1608216352_d20fe082eb.this.getApplicationContext(),
							getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)),
							Toast.LENGTH_SHORT)
							.show();
				}

				lastUrl = uri.toString();
				return true;
			} else if ("tel".equals(scheme)) {
				// A tel link opens the dialer with ACTION_DIAL, so no call starts without the
				// user.
				launchIntentWithAction(Intent.ACTION_DIAL, IntentFactory.prepareUri(UriUtils.toDialUri(uri), 5432), R.string.dialer_not_available);
				return true;
			} else if (!useExternalHandler && ("sms".equals(scheme) || "smsto".equals(scheme))) {
				launchIntentForUri(IntentFactory.prepareUri(uri, 5432), scheme);
				return true;
			} else if ("mailto".equals(scheme)) {
				launchIntentWithAction(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5418), R.string.no_email_clients_configured);
				return true;
			} else if ("geo".equals(scheme)) {
				launchIntentWithAction(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5418), R.string.no_app_found_to_open_map_location);
				return true;
			} else if ("market".equals(scheme)) {
				launchIntentWithAction(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5432), R.string.no_app_found_to_open_market_link);
				return true;
			} else if ("vnd.youtube".equals(scheme)) {
				launchIntentWithAction(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5383), R.string.no_app_found_to_open_url);
				return true;
			} else if (useExternalHandler) {
				String fallbackUrl = null;
				Uri fallbackUri = null;

				try {
					// URIs the WebView loads itself are left for it to load.
					if (UriUtils.isWebUri(uri)) {
						lastUrl = uriString;
						return false;
					}

					fallbackUri = IntentFactory.toExternalUri(uri);
					fallbackUrl = fallbackUri.toString();

					try {
						IntentUtils.openUrl(view.getContext(), fallbackUrl);
					} catch (ActivityNotFoundException e) {
						Toast.makeText(Custompage_1608216352_d20fe082eb.this.getApplicationContext(),
								R.string.no_app_found_to_open_url,
								Toast.LENGTH_SHORT)
								.show();
					}

					lastUrl = fallbackUrl;
					return true;
				} catch (Exception e) {
				}

				// Which URI the toast shows depends on how far the conversion above got before
				// throwing.
				if (UriUtils.isWebUri(uri)) {
					Toast.makeText(Custompage_1608216352_d20fe082eb.this.getApplicationContext(),
							getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.toDisplayString(uri))),
							Toast.LENGTH_SHORT)
							.show();
					lastUrl = uriString;
				} else if (fallbackUri != null) {
					Toast.makeText(Custompage_1608216352_d20fe082eb.this.getApplicationContext(),
							getString(R.string.failed_to_open_url, UriUtils.toDisplayString(fallbackUri)),
							Toast.LENGTH_SHORT)
							.show();
					lastUrl = fallbackUrl;
				} else {
					Toast.makeText(Custompage_1608216352_d20fe082eb.this.getApplicationContext(),
							getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)),
							Toast.LENGTH_SHORT)
							.show();
					lastUrl = uriString;
				}

				return true;
			} else if ("file:///android_asset/webkit/".equals(uriString)) {
				return false;
			} else if ("about:blank".equalsIgnoreCase(uriString)) {
				// Reload the last navigation
				Uri lastUri = Uri.parse(lastUrl);
				if (lastUri != null) {
					scheme = lastUri.getScheme();
				}

				if ("andromo".equals(scheme) || "tel".equals(scheme) ||
						"mailto".equals(scheme) || "geo".equals(scheme) ||
						"market".equals(scheme) || "vnd.youtube".equals(scheme) ||
						"sms".equals(scheme) || "smsto".equals(scheme)) {

					// Re-launch external schemes using the saved URI
					handleUrlOverride(view, lastUri);
				} else {
					// Reload the URL as-is
					view.loadUrl(lastUrl);
				}

				return true;
			} else {
				lastUrl = uriString;
				return false;
			}
		}
	}

	final class CustomWebChromeClient extends WebChromeClient {
		public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota,
											long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
			// Grant twice the estimated database size
			quotaUpdater.updateQuota(estimatedSize * 2);
		}

		public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
			if (geolocationEnabled) {
				// Both location permissions already held means the prompt is granted at once.
				// Otherwise it is stored and answered later.
				if (android.support.v4.content.ContextCompat.checkSelfPermission(Custompage_1608216352_d20fe082eb.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
						&& android.support.v4.content.ContextCompat.checkSelfPermission(Custompage_1608216352_d20fe082eb.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

					callback.invoke(origin, true, false);
					return;
				}

				pendingGeoCallback = callback;
				pendingGeoOrigin = origin;

				// When a rationale is due, the dialog asks first. OK requests the permissions,
				// while Cancel or dismissing the dialog denies the stored prompt. Each button
				// listener handles both button values.
				if (ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1608216352_d20fe082eb.this, Manifest.permission.ACCESS_FINE_LOCATION)
						|| ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1608216352_d20fe082eb.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {

					// Show a rationale before requesting the permission again
					android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(Custompage_1608216352_d20fe082eb.this);
					builder.setMessage(getString(R.string.location_permission_request))
							.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									switch (which) {
										case DialogInterface.BUTTON_POSITIVE:
											ActivityCompat.requestPermissions(Custompage_1608216352_d20fe082eb.this, locationPermissions, 1);
											break;

										case DialogInterface.BUTTON_NEGATIVE:
											pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
											break;
									}
								}
							})
							.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									switch (which) {
										case DialogInterface.BUTTON_POSITIVE:
											ActivityCompat.requestPermissions(Custompage_1608216352_d20fe082eb.this, locationPermissions, 1);
											break;

										case DialogInterface.BUTTON_NEGATIVE:
											pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
											break;
									}
								}
							})
							.setOnCancelListener(new DialogInterface.OnCancelListener() {
								@Override
								public void onCancel(DialogInterface dialog) {
									pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
								}
							})
							.create()
							.show();
				} else {
					// No rationale is needed, so the system permission dialog is requested
					// directly, and its answer arrives in onRequestPermissionsResult.
					ActivityCompat.requestPermissions(Custompage_1608216352_d20fe082eb.this, locationPermissions, 1);
				}
			} else {
				// With geolocation off, every prompt is denied and the answer is not retained.
				callback.invoke(origin, false, false);
			}
		}
	}
}
