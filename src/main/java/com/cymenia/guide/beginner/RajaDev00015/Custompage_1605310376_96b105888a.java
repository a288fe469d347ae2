/*
 * Hosts one WebView page in the app's activity shell and loads one of three things: a bundled
 * asset page named by an intent extra, saved state, or a default URL from resources. The page
 * client steers navigation: web URIs load in place, while phone, mail, map, store, video, SMS and
 * other non-web links go to outside apps through intents, with a toast when none can open them.
 * The chrome client weighs geolocation prompts against the runtime location permissions and parks
 * the WebView callback in fields until a dialog or onRequestPermissionsResult answers it.
 * Lifecycle methods keep the WebView, cookie syncing, the refresh action and the resumed flag in
 * step, and the error dialog depends on that flag.
 */
package com.cymenia.guide.beginner.RajaDev00015;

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
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Custompage_1605310376_96b105888a extends com.cymenia.guide.beginner.RajaDev00015.AndromoActivity
{
	/**
	 * Both location permissions are requested together under request code 1, and
	 * onRequestPermissionsResult grants geolocation only if every returned result is granted.
	 */
	private static String[] locationPermissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
	android.webkit.WebView webView;
	MenuItem refreshItem;
	/**
	 * -1 marks the theme as not yet resolved, and onCreate then looks it up from AppConfig.
	 */
	int themeId = -1;
	private int cachedCode = -1;
	/**
	 * When true, any non-web URI not matched by a named scheme is handed to an external app, and
	 * SMS links fall through to that path too. When false, sms and smsto go through
	 * launchUriWithHandler and the later about:blank replay branch becomes reachable.
	 */
	private boolean useCustomSchemes = true;
	private boolean loading = false;
	/**
	 * Read in onCreate to turn on WebView geolocation and in the chrome client to decide whether
	 * to prompt; while false, every page request for location is denied at once.
	 */
	private boolean geolocationEnabled = false;
	private boolean zoomEnabled = true;
	/**
	 * Holds the last non-blank URL whose load started, used by refresh, by retry and to ignore
	 * errors from other URLs.
	 */
	private String currentUrl;
	/**
	 * True between onResume and onPause, and the error dialog is shown only while it holds.
	 */
	private boolean resumed;
	/**
	 * Pending WebView answer for a geolocation prompt, kept with its origin until the rationale
	 * dialog or the permission result resolves it.
	 */
	private GeolocationPermissions.Callback geoCallback = null;
	private String geoOrigin = null;

	private static com.cymenia.guide.beginner.RajaDev00015.AndromoActivity.ParentChecker parentHelper = new com.cymenia.guide.beginner.RajaDev00015.AndromoActivity.ParentChecker();

	final class ChromeWebClient extends android.webkit.WebChromeClient {

		@Override
		public final void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
			// Doubles the estimate each time the limit is hit, so an estimated 5 MB grants 10 MB
			// of quota.
			quotaUpdater.updateQuota(estimatedSize * 2L);
		}

		@Override
		public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
			// Either answers the callback at once or stores it, in which case the answer comes
			// later from the rationale dialog or onRequestPermissionsResult.
			if (geolocationEnabled) {

				// Check if the permission has been granted - if it has, no need to prompt the user
				if ((android.support.v4.content.ContextCompat.checkSelfPermission(Custompage_1605310376_96b105888a.this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
				   && (android.support.v4.content.ContextCompat.checkSelfPermission(Custompage_1605310376_96b105888a.this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
					// The third argument false means the WebView does not remember the grant, so
					// each new prompt repeats this check.
					callback.invoke(origin, true, false);
					return;
				}

				// Save the callback so we can use it when permissions are granted in onRequestPermissionsResult
				geoCallback = callback;
				geoOrigin = origin;

				// Check if the user has previously denied the request so we can supply a rationale for the request
				if (ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1605310376_96b105888a.this, android.Manifest.permission.ACCESS_FINE_LOCATION) ||
					ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1605310376_96b105888a.this, android.Manifest.permission.ACCESS_COARSE_LOCATION))
				{
					// Permission needs to be requested. Present rationale to the user.
					String rationaleMessage = getString(R.string.location_permission_request);

					DialogInterface.OnClickListener onDisplayMessageClick = new DialogInterface.OnClickListener() {
						@Override
						public final void onClick(DialogInterface dialogInterface, int which) {
							// Positive starts the system request, whose outcome reaches
							// onRequestPermissionsResult with code 1, while negative denies
							// straight away.
							switch (which) {
								case DialogInterface.BUTTON_NEGATIVE:
									geoCallback.invoke(geoOrigin, false, false);
									break;
								case DialogInterface.BUTTON_POSITIVE:
									ActivityCompat.requestPermissions(Custompage_1605310376_96b105888a.this, locationPermissions,
										1);
									break;
							}
						}
					};

					// Dismissing the dialog without a button counts as a denial, so the page is
					// not left waiting for an answer.
					DialogInterface.OnCancelListener onCancel = new DialogInterface.OnCancelListener() {
						@Override
						public final void onCancel(DialogInterface dialogInterface) {
							geoCallback.invoke(geoOrigin, false, false);
						}
					};

					new android.support.v7.app.AlertDialog.Builder(Custompage_1605310376_96b105888a.this)
						.setMessage(rationaleMessage)
						.setPositiveButton(android.R.string.ok, onDisplayMessageClick)
						.setNegativeButton(android.R.string.cancel, onDisplayMessageClick)
						.setOnCancelListener(onCancel)
						.create().show();
				}
				else {
					// Permission not yet requested, trigger request with no rationale
					ActivityCompat.requestPermissions(Custompage_1605310376_96b105888a.this, locationPermissions,
						1);
				}
			}
			else {
				// Geolocation is disabled for the WebView, so deny the request
				callback.invoke(origin, false, false);
			}
		}
	}

	final class PageWebViewClient extends android.webkit.WebViewClient {
		/**
		 * Last URL handled or handed off, starting empty, which the about:blank branch of
		 * handleUrl replays.
		 */
		String lastUrl = "";

		@Override
		public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
			// Destroying and nulling the view and returning true keeps the app process alive after
			// the renderer dies; other methods check webView for null before use.
			if (webView != null) {
				webView.destroy();
				webView = null;
			}
			return true;
		}

		private void showErrorDialog(final WebView view, final String failedUrl) {
			// Errors for sub-resources or earlier pages carry a URL other than currentUrl and are
			// ignored, so only a failing main page leads to the dialog.
			if (currentUrl == null || !currentUrl.equals(failedUrl))
				return;

			// First prevent the URL from continuing to load since we aren't going to use the content
			view.loadUrl("about:blank");

			// The blank page above has already been loaded even when no dialog can be shown here.
			if (!resumed || Custompage_1605310376_96b105888a.this.isFinishing())
				return;

			android.support.v7.app.AlertDialog.Builder dialogBuilder = new android.support.v7.app.AlertDialog.Builder(Custompage_1605310376_96b105888a.this);
			dialogBuilder.setTitle("No Internet connection");
			dialogBuilder.setMessage("Please check your connection and try again.");

			dialogBuilder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
				@Override
				public final void onClick(DialogInterface dialog, int id) {
					// Retries currentUrl, which the about:blank load did not overwrite because
					// onPageStarted skips that URL.
					if (currentUrl != null)
						view.loadUrl(currentUrl);
				}
			});

			dialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				@Override
				public final void onClick(DialogInterface dialog, int id) {
					dialog.dismiss();
				}
			});

			dialogBuilder.create().show();
		}

		@Override
		public final void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Skipping about:blank keeps currentUrl on the real page that failed, for retry and
			// refresh.
			if (!url.equals("about:blank"))
				currentUrl = url;
			loading = true;
			startRefreshAnimation();
		}

		@Override
		public final void onPageFinished(WebView view, String url) {
			loading = false;
			if (refreshItem != null)
				android.support.v4.view.MenuItemCompat.collapseActionView(refreshItem);
			// Flushes cookies to storage after each completed page.
			CookieSyncManager.getInstance().sync();

			// Clear backstack if we are on the blank page so we don't end up with a blank page in the backstack
			if (url.equals("about:blank"))
				view.clearHistory();
		}

		@Override
		public final void onLoadResource(WebView view, String url) {
		}

		@Override
		public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			// On API 23 and above, onReceivedError(WebView, WebResourceRequest, WebResourceError) is also available
			showErrorDialog(view, failingUrl);
		}

		@Override
		@TargetApi(24)
		public final void onReceivedError(WebView view, WebResourceRequest request, android.webkit.WebResourceError error) {
			showErrorDialog(view, request.getUrl().toString());
		}

		@Override
		public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
			return super.shouldInterceptRequest(view, url);
		}

		@Override
		public final boolean shouldOverrideUrlLoading(WebView view, String url) {
			// A null or empty URL is consumed without loading anything.
			if (url == null || url.equals("")) {
				lastUrl = url;
				return true;
			}
						
			return handleUrl(view, Uri.parse(url));
		}

		@Override
		@TargetApi(24)
		public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			return handleUrl(view, request.getUrl());
		}

		/**
		 * Returns whether an activity started, and a zero message id suppresses the failure toast.
		 * The URI is recorded as lastUrl before trying, so the about:blank branch can replay it.
		 */
		private boolean launchIntent(String action, Uri uri, int failureMessageId) {
			lastUrl = uri.toString();
			boolean success = false;
			try {
				startActivity(new android.content.Intent(action, uri));
				success = true;
			}
			catch (Exception e) {
				if (failureMessageId != 0)
					android.widget.Toast.makeText(getApplicationContext(), failureMessageId, android.widget.Toast.LENGTH_SHORT).show();
			}

			return success;
		}

		/**
		 * Works like launchIntent, but IntentUtils builds the intent with the scheme as the type,
		 * and a failure always shows the generic toast.
		 */
		private boolean launchUriWithHandler(Uri uri, String type) {
			lastUrl = uri.toString();
			boolean success = false;
			try {
				Intent intent = IntentUtils.createIntent(uri, type);
				startActivity(intent);
				success = true;
			}
			catch (Exception e) {
				android.widget.Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, android.widget.Toast.LENGTH_SHORT).show();
			}
			return success;
		}
		
		/**
		 * Returns true when the URI is consumed here and false when the WebView should load it
		 * itself. Checks run in order (app URIs, the named schemes, the custom-scheme catch-all,
		 * then the asset and about:blank cases), and the first match wins.
		 */
		private boolean handleUrl(WebView view, Uri uri) {
			String scheme = uri.getScheme();
			String url = uri.toString();
			
			// App URIs are always consumed, with a toast naming the URI if opening fails.
			if (UriUtils.isAppUri(uri)) {
				if (!IntentUtils.openAppUri(Custompage_1605310376_96b105888a.this, uri)) {
					Toast.makeText(Custompage_1605310376_96b105888a.this.getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), 
						android.widget.Toast.LENGTH_SHORT).show();
				}
				lastUrl = uri.toString();
				return true;
			}

			// tel URIs are converted and opened in the dialer, not dialed directly.
			if ("tel".equals(scheme)) {
				launchIntent(Intent.ACTION_DIAL, IntentFactory.prepareUri(UriUtils.toDialUri(uri), 5432), R.string.dialer_not_available);
				return true;
			}

			// With useCustomSchemes true, sms and smsto skip this branch and reach the catch-all
			// below.
			if (!useCustomSchemes && ("sms".equals(scheme) || "smsto".equals(scheme))) {
				launchUriWithHandler(IntentFactory.prepareUri(uri, 5432), scheme);
				return true;
			}

			if ("mailto".equals(scheme)) {
				launchIntent(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5418), R.string.no_email_clients_configured);
				return true;
			}
						
			if ("geo".equals(scheme)) {
				launchIntent(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5418), R.string.no_app_found_to_open_map_location);
				return true;
			}
			
			if ("market".equals(scheme)) {
				launchIntent(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5432), R.string.no_app_found_to_open_market_link);
				return true;
			}

			if ("vnd.youtube".equals(scheme)) {
				launchIntent(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5383), R.string.no_app_found_to_open_url);
				return true;
			}
			
			// Once entered, this block always returns, so the asset and about:blank checks after
			// it run only when useCustomSchemes is false.
			if (useCustomSchemes) {
				// Let the WebView load URIs it handles itself - otherwise treat it as an intent URL and try to launch it
				boolean tryAndLaunch = true;
				// Declared outside the try so the failure toast can name the translated URI when
				// translation succeeded but a later step threw.
				String lastProcessedUrl = null;
				Uri lastProcessedUri = null;

				try {
					if (UriUtils.isWebUri(uri)) {
						lastUrl = url;
						return false;
					}
					else {
						// Otherwise just try to treat it as an intent URI and launch it
						lastProcessedUri = IntentFactory.toExternalUri(uri);
						lastProcessedUrl = lastProcessedUri.toString();

						try {
							IntentUtils.openUrl(view.getContext(), lastProcessedUrl);
						}
						catch (ActivityNotFoundException e) {
							android.widget.Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url,
								android.widget.Toast.LENGTH_SHORT).show();
						}

						// Also reached when no activity was found, since that case already showed
						// its own toast; tryAndLaunch stays true only if some other exception
						// escaped.
						tryAndLaunch = false;
						lastUrl = lastProcessedUrl;
					}
				}
				catch (Exception e) {
				}

				// Reached only when the try block threw before clearing the flag, and the toast
				// names the most specific URI available: the original web URI, the translated URI,
				// or else the original.
				if (tryAndLaunch) {
					if (UriUtils.isWebUri(uri)) {
						Toast.makeText(Custompage_1605310376_96b105888a.this.getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.toDisplayString(uri))),
						  	android.widget.Toast.LENGTH_SHORT).show();
						lastUrl = url;
					}
					else {
						if (lastProcessedUri != null) {
							android.widget.Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(lastProcessedUri)),
							  	android.widget.Toast.LENGTH_SHORT).show();
							lastUrl = lastProcessedUrl;
						}
						else {
							// Translating to an intent URI failed, so report the original URI
							android.widget.Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)),
								  android.widget.Toast.LENGTH_SHORT).show();
							lastUrl = url;
						}
					}
				}

				return true;
			}

			if ("file:///android_asset/webkit/".equals(url)) {
				// Allow this internal asset page to load
				return false;
			}

			if ("about:blank".equalsIgnoreCase(url)) {
				// Reprocess the last URL if it used a custom scheme, otherwise load it again
				Uri lastProcessedUri = Uri.parse(lastUrl);

				boolean lastWasCustomScheme = false;
				if (lastProcessedUri != null) {
					String lastProcessedScheme = lastProcessedUri.getScheme();
					// The list mirrors the schemes handled above, so a blank page that follows an
					// external launch relaunches it instead of loading a non-web URI into the
					// WebView.
					lastWasCustomScheme = "andromo".equals(lastProcessedScheme) ||
							"tel".equals(lastProcessedScheme) ||
							"mailto".equals(lastProcessedScheme) ||
							"geo".equals(lastProcessedScheme) ||
							"market".equals(lastProcessedScheme) ||
							"vnd.youtube".equals(lastProcessedScheme) ||
							"sms".equals(lastProcessedScheme) ||
							"smsto".equals(lastProcessedScheme);
				}

				if (lastWasCustomScheme)
					handleUrl(view, lastProcessedUri);
				else
					view.loadUrl(lastUrl);

				// Returning true stops about:blank itself from loading.
				return true;
			}

			lastUrl = url;
			return false;
		}
	}

	@Override
	public void onCreate(android.os.Bundle bundle) {
		super.onCreate(bundle);

		// A theme id that is already set is kept, and only the -1 value triggers a lookup.
		if (themeId == -1)
			themeId = AppConfig.getThemeId(this);

		setToolbarTitle(R.string.Custompage_1605310376_96b105888a_activity_title);

		// The cookie sync manager must exist before onResume starts syncing and onPageFinished
		// syncs.
		CookieSyncManager.createInstance(this);
		webView = findViewById(R.id.webView1);

		webView.setWebChromeClient(new ChromeWebClient());

		if (geolocationEnabled)
			webView.getSettings().setGeolocationEnabled(true);

		webView.setWebViewClient(new PageWebViewClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// Database files live under the app's own data directory.
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/"); 
		webView.getSettings().setDomStorageEnabled(true);
		
		// Setup CookieManager
		CookieManager.getInstance().setAcceptCookie(true);

		CookieManager.getInstance().setAcceptFileSchemeCookies(true);

		if (Build.VERSION.SDK_INT >= 21) {
			/* Allow mixed content in compatibility mode */
			webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
			CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
		}

		if (Build.VERSION.SDK_INT > 7)
			webView.getSettings().setPluginState(android.webkit.WebSettings.PluginState.ON);

		// One flag drives built-in zoom, overview mode and wide viewport. The on-screen zoom
		// buttons stay hidden while pinch zoom follows the flag.
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setDisplayZoomControls(false);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
		
		// A download goes to an app that views the URL with the server's MIME type, and the URL is
		// opened generically if no such app exists.
		webView.setDownloadListener(new DownloadListener() {
	        @Override
	        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
	            Intent intent = new Intent(Intent.ACTION_VIEW);
	            intent.setDataAndType(Uri.parse(url), mimetype);
	            try {
	            	startActivity(intent);
	            } catch (ActivityNotFoundException e) {
	            	IntentUtils.openUrl(webView.getContext(), url);
	            }
	        }
	    });

		String url = "";

		Intent intent = getIntent();
		if (intent != null)
			url = intent.getStringExtra("com.cymenia.guide.beginner.RajaDev00015.NAVIGATION_PAGE");

		if (url != null && !url.equals("")) {
			url = "file:///android_asset/Custompage_1605310376_96b105888a" + url;
			webView.loadUrl(url);
		}
		else {
			// Without an extra, saved state wins over the default URL, so recreating the activity
			// keeps the current page.
			if (bundle != null)
				webView.restoreState(bundle);
			else
				webView.loadUrl(getString(R.string.Custompage_1605310376_96b105888a_webview_content));
		}

		AdLoader.loadAd(this, findViewById(R.id.contentAdLayout), AdConfig.AdUnitIds.CONTENT);
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.webview_main);
	}

	@Override
	public void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		// webView can be null after the renderer died or after onDestroy.
		if (webView != null)
			webView.saveState(bundle);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		switch (requestCode) {
			case 1:
				// The pending geo callback and origin will be there, just need to determine if we have permission
				if (geoCallback != null && geoOrigin != null) {
					boolean granted = false;
					// An empty result array counts as denied; otherwise every entry must be
					// granted, so fine granted with coarse denied yields false.
					if (grantResults.length > 0) {
						granted = true;
						for (int i : grantResults) {
							if (i != PackageManager.PERMISSION_GRANTED) {
								granted = false;
								break;
							}
						}
					}

					// Perform the callback (we have verified that geo callback and origin are not null)
					geoCallback.invoke(geoOrigin, granted, false);

					// Reset our flags
					geoCallback = null;
					geoOrigin = null;
					break;
				}
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
				break;

			default:
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	@Override
	protected String getActivityTypeForAnalytics() {
		return "Custom Page";
	}

	@Override
	protected String getActivityTitleForAnalytics() {
		return getString(R.string.Custompage_1605310376_96b105888a_activity_title);
	}

	@Override
	protected boolean getHandleCustomWindowColor() {
		return false;
	}

	@Override
	public String[] getParentClassNamesArray() {
		return getResources().getStringArray(R.array.activity_000_classes);
	}

	@Override
	protected boolean isDetailActivity() {
		return false;
	}
	
    /**
     * The expanded refresh action view serves as the loading indicator, and onPageFinished
     * collapses it.
     */
    protected final void startRefreshAnimation() {
    	if (refreshItem != null)
			android.support.v4.view.MenuItemCompat.expandActionView(refreshItem);
    }

	@Override
	protected boolean isToolbarEnabled() {
		return true;
	}

	@Override
	protected boolean isParentReachable() {
		return parentHelper.isReachable(this, "material");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
		// Back walks the WebView history first, and clearHistory after about:blank keeps the blank
		// page out of that history.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
			webView.goBack();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onStart()  {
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
		// The menu can be created after a load has begun, so the indicator is started here if
		// loading is still true.
		if (loading)
			startRefreshAnimation();
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    int id = item.getItemId();
	    
		if (id != R.id.refresh)
			return super.onOptionsItemSelected(item);

		// Loading currentUrl rather than calling reload() recovers from the about:blank page left
		// behind by an error.
		if (webView != null) {
			if (currentUrl != null)
				webView.loadUrl(currentUrl);
			else
				webView.reload();
		}
		
	    return true;
	}

	/**
	 * Looks up a public no-argument WebView method by name and calls it, ignoring lookup and
	 * invocation failures.
	 */
	private void invokeWebViewMethod(String methodName) {
		if (webView != null) {
			try {
				Method method = WebView.class.getMethod(methodName);
				method.invoke(webView);
			}
			catch (NoSuchMethodException e) {
			}
			catch (IllegalAccessException e1) {
			}
			catch (InvocationTargetException e2) {
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		// Pauses the WebView and stops cookie syncing, and clearing resumed blocks error dialogs
		// while the activity is in the background.
		invokeWebViewMethod("onPause");

		CookieSyncManager.getInstance().stopSync();
		resumed = false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (webView != null) {
			webView.destroy();
			webView = null;
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Resumes the WebView and cookie syncing, and setting resumed lets error dialogs show
		// again.
		invokeWebViewMethod("onResume");

		CookieSyncManager.getInstance().startSync();
		resumed = true;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Loads the content ad again into the same container that onCreate used.
	 */
	@Override
	public void onDelayedAdLoad() {
		super.onDelayedAdLoad();
		AdLoader.loadAd(this, findViewById(R.id.contentAdLayout), AdConfig.AdUnitIds.CONTENT);
	}
}
