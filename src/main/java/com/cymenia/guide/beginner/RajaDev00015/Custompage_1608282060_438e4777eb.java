/*
 * Shows one in-app web page in a WebView that onCreate sets up for scripts, storage, cookies and
 * zoom, then loads from a navigation extra, saved state or a string resource. A custom
 * WebViewClient records the current URL and a loading flag, drives the toolbar refresh indicator,
 * and sends link clicks through handleUrl, which passes phone, mail, map, store and other non-web
 * links to outside apps. A custom WebChromeClient answers geolocation prompts, holding the pending
 * callback and origin in fields until onRequestPermissionsResult answers them. Lifecycle methods
 * pause and resume the WebView and cookie syncing, and onDestroy destroys the WebView.
 */
package com.cymenia.guide.beginner.RajaDev00015;

import android.Manifest.permission;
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

public class Custompage_1608282060_438e4777eb extends AndromoActivity {
	int themeId = -1;
	
	/**
	 * Requested together with request code 1; onRequestPermissionsResult allows the prompt only if
	 * every entry comes back granted.
	 */
	private static String[] locationPermissions = { permission.ACCESS_FINE_LOCATION, permission.ACCESS_COARSE_LOCATION };

	/**
	 * Static, so one checker is shared by every instance; isParentReachable asks it about
	 * "material" on each call.
	 */
	private static AndromoActivity.ParentChecker reachabilityChecker = new AndromoActivity.ParentChecker();
	
	@Override
	protected boolean isDetailActivity() {
		return false;
	}
	
	@Override
	protected boolean isToolbarEnabled() {
		return true;
	}	

	@Override
	protected boolean isParentReachable() {
		return reachabilityChecker.isReachable(this, "material");
	}
	
	@Override
	public String[] getParentClassNamesArray() {
		return getResources().getStringArray(R.array.activity_000_classes);
	}
	
	WebView webView;
    /**
     * Last URL that onPageStarted saw, not counting about:blank; refresh, the retry dialog and
     * handleLoadError use it to find the real page.
     */
    private String currentUrl;
    /**
     * True between onResume and onPause; handleLoadError shows its dialog only while it is true.
     */
    private boolean resumed;
    /**
     * Stays null until onCreateOptionsMenu runs, which is why every indicator call checks it
     * first.
     */
    MenuItem refreshItem;
	private int errorCode = -1;
	/**
	 * When true, handleUrl lets web URIs load in place and sends every other URI out; the asset
	 * and about:blank checks after that block run only when it is false.
	 */
	private boolean useExternalHandler = true;
	/**
	 * Set by onPageStarted and cleared by onPageFinished, so a menu created during a load can
	 * still start the indicator.
	 */
	private boolean pageLoading = false;
    /**
     * Controls both the WebView geolocation setting in onCreate and the prompt handler; when
     * false, every page prompt is denied at once.
     */
    private boolean geolocationEnabled = false;
	/**
	 * One flag drives built-in zoom, zoom support, overview mode and wide viewport together.
	 */
	private boolean zoomEnabled = true; 
	/**
	 * The pending geolocation prompt, kept while the permission request is open; both this and
	 * geoOrigin must be non-null for a code 1 result to be answered here.
	 */
	private GeolocationPermissions.Callback geoCallback = null;
	private String geoOrigin = null;
	
    @Override
    protected String getActivityTypeForAnalytics() {
        return "Custom Page";
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Custompage_1608282060_438e4777eb_activity_title);
    }
    
    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    @Override
    protected void setContentView() {
		setContentView(R.layout.webview_main);
    }
    
	/** Called when the activity is first created. */
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setToolbarTitle(R.string.Custompage_1608282060_438e4777eb_activity_title);		
		// CookieSyncManager.getInstance, used in onPageFinished, onPause and onResume, needs this
		// instance to exist first.
		CookieSyncManager.createInstance(this);
		webView = findViewById(R.id.webView1);			
		webView.setWebChromeClient(new CustomWebChromeClient());
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}			
		webView.setWebViewClient(new CustomWebViewClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);		
		webView.getSettings().setLightTouchEnabled(true);		
		webView.getSettings().setDatabaseEnabled(true);
		// Built from the package name; for example, package "a.b" gives
		// "/data/data/a.b/databases/".
		String databasePath = "/data/data/" + this.getPackageName() + "/databases/";
		webView.getSettings().setDatabasePath(databasePath);
		webView.getSettings().setDomStorageEnabled(true);	
		
	    CookieManager.getInstance().setAcceptCookie(true);
	    CookieManager.setAcceptFileSchemeCookies(true);
	    // Mixed content modes and third-party cookie control exist only from API 21, hence the
	    // guard.
	    if (Build.VERSION.SDK_INT >= 21) {
	        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
	        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
	    }

	    if (Build.VERSION.SDK_INT > 7) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		// Pinch zoom still works, but the on-screen zoom buttons stay hidden.
		webView.getSettings().setDisplayZoomControls(false);
		
		webView.getSettings().setSupportZoom(zoomEnabled);
		
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
	
		webView.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
			   // Downloads open in whatever app handles the MIME type. If none exists, the URL
			   // goes to IntentUtils.openUrl instead.
			   Intent intent = new Intent(Intent.ACTION_VIEW);
			   intent.setDataAndType(Uri.parse(url), mimetype);
			   try {								
					startActivity(intent);
			   }
			   catch (ActivityNotFoundException e) {
				   IntentUtils.openUrl(webView.getContext(), url);
			   }
			}
		});	

		// Load order: a non-empty navigation extra wins, then saved WebView state, then the page
		// named by the string resource.
		String navigationPage = "";
		Intent intent = getIntent();
		if (intent != null) {
			navigationPage = intent.getStringExtra("com.cymenia.guide.beginner.RajaDev00015.NAVIGATION_PAGE");
		}
		
		if (navigationPage != null && !navigationPage.equals("")) {
			// The extra is appended with no separator; for example, "/a.html" gives the asset
			// folder path followed by "/a.html", so the extra must supply its own slash.
			String url = "file:///android_asset/Custompage_1608282060_438e4777eb" + navigationPage;
			webView.loadUrl(url);
        }
        else if (savedInstanceState != null) {				
            webView.restoreState(savedInstanceState);
        }
        else {
			webView.loadUrl(getString(R.string.Custompage_1608282060_438e4777eb_webview_content));
        }	     
				
		// onDelayedAdLoad repeats this same call into the same layout.
		AdLoader.loadAd(this, findViewById(R.id.contentAdLayout), AdConfig.AdUnitIds.CONTENT);
    }  
    
	@Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (webView != null) {
            // Writes the back/forward list into the bundle that restoreState reads in onCreate; it
            // is skipped once a lost render process has set webView to null.
            webView.saveState(outState);
        }
    }

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		switch (requestCode) {
			// Code 1 matches both permission requests made in CustomWebChromeClient.
			case 1: {
				// Note: if the request is cancelled, the result arrays are empty.
				if (geoCallback == null || geoOrigin == null) {
					// If no prompt is pending, the result goes to the base class as if this class
					// had not asked for it.
					super.onRequestPermissionsResult(requestCode, permissions, grantResults);
					return;
				}
				
				// Granted only when the array is non-empty and every entry is PERMISSION_GRANTED;
				// for example, {GRANTED, DENIED} gives false, and a cancelled request with an
				// empty array also gives false.
				boolean granted = false;
				if (grantResults.length > 0) {
					granted = true;
					
					for (int grantResult : grantResults) {
						if (grantResult != PackageManager.PERMISSION_GRANTED) {
							granted = false;
							break;
						}					
					}
				}
				
				// The last argument false tells the WebView not to remember the answer. Clearing
				// both fields afterwards sends any later code 1 result to the base class.
				geoCallback.invoke(geoOrigin, granted, false);
				geoCallback = null;
				geoOrigin = null;
				break;
			}

			default:
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	protected final void startLoadingIndicator() {
		if (refreshItem != null) {
			// Expanding the refresh item's action view is the loading indicator; onPageFinished
			// collapses it again.
			android.support.v4.view.MenuItemCompat.expandActionView(refreshItem);
		}
	}
    
    final class CustomWebChromeClient extends WebChromeClient {
		@Override
	    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedSize, long totalUsed, WebStorage.QuotaUpdater quotaUpdater) {
	        // Each overflow grants twice the page's estimate; for example, an estimate of 5 MB
	        // yields a 10 MB quota.
	        quotaUpdater.updateQuota(estimatedSize * 2);
	    }

		@Override
		public void onGeolocationPermissionsShowPrompt(String origin, final GeolocationPermissions.Callback callback) {
			if (!geolocationEnabled) {
				callback.invoke(origin, false, false);
				return;
			}
			
			// Allowed without asking only when fine and coarse location are both already held.
			if (android.support.v4.content.ContextCompat.checkSelfPermission(Custompage_1608282060_438e4777eb.this, permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && android.support.v4.content.ContextCompat.checkSelfPermission(Custompage_1608282060_438e4777eb.this, permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
				callback.invoke(origin, true, false);
				return;
			}
			
			// Request permissions!
			geoCallback = callback;
			geoOrigin = origin;
			
			// A rationale dialog appears if either permission reports one should be shown;
			// otherwise the request goes straight out.
			if (!(ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1608282060_438e4777eb.this, permission.ACCESS_FINE_LOCATION) || ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1608282060_438e4777eb.this, permission.ACCESS_COARSE_LOCATION))) {
				// No explanation needed, we can request the permissions
				ActivityCompat.requestPermissions(Custompage_1608282060_438e4777eb.this, locationPermissions, 1);
			}
			else {
				// Show explanation to the user
				String message = getString(R.string.location_permission_request);

				DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						switch (which) {
							case DialogInterface.BUTTON_POSITIVE:
								// OK			
								ActivityCompat.requestPermissions(Custompage_1608282060_438e4777eb.this, locationPermissions, 1);
								break;

							case DialogInterface.BUTTON_NEGATIVE:
								// Cancel
								geoCallback.invoke(geoOrigin, false, false);
								break;
						}
					}
				};
				
				DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						// Dismissing the dialog without a button denies the prompt, just as Cancel
						// does.
						geoCallback.invoke(geoOrigin, false, false);
					}
				};

				new android.support.v7.app.AlertDialog.Builder(Custompage_1608282060_438e4777eb.this).setMessage(message).setPositiveButton(android.R.string.ok, clickListener).setNegativeButton(android.R.string.cancel, clickListener).setOnCancelListener(cancelListener).create().show();
			}
		}				    
    }
	
	final class CustomWebViewClient extends WebViewClient {
		/**
		 * Last URL that handleUrl handled or let through; an about:blank load replays it.
		 */
		String lastOverrideUrl = "";
		
		@Override
		public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
			// Destroying and nulling the WebView, then returning true, tells the framework the
			// loss is handled so the app process keeps running; the null checks in the back key,
			// refresh, pause, resume and destroy code rely on this.
			if (webView != null) {
				webView.destroy();
				webView = null;
			}
			
			return true;
		}
		
		@Override
		public void onLoadResource(WebView view, String url) {
		}
		
		@Override
		public void onPageStarted(final WebView view, String url, Bitmap favicon) {
			// about:blank is loaded after errors, so it never replaces currentUrl; retry and
			// refresh can then request the real page again.
			if (!url.equals("about:blank")) {
	            currentUrl = url;
	        }
            pageLoading = true;
			startLoadingIndicator();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        	pageLoading = false;
        	if (refreshItem != null) {
    			android.support.v4.view.MenuItemCompat.collapseActionView(refreshItem);
    		}
        	// Pushes cookies set by the finished page to storage.
        	CookieSyncManager.getInstance().sync();
			if (url.equals("about:blank")) {
				// Empties the whole back/forward list once the error placeholder has loaded, so
				// Back then leaves the activity instead of walking into failed pages.
				view.clearHistory();
			}
        }
        
		private void handleLoadError(final WebView view, String url) {
			if (currentUrl != null && currentUrl.equals(url)) {
				view.loadUrl("about:blank");
				// The dialog needs an activity that is resumed and not finishing.
				if (resumed && !isFinishing()) {
					String message = "Please check your connection and try again.";
					DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (currentUrl != null) {
								// Retry reloads currentUrl, which the blank page did not
								// overwrite.
								view.loadUrl(currentUrl);
							}
						}							
					};
					
					DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}							
					};
						
					new android.support.v7.app.AlertDialog.Builder(Custompage_1608282060_438e4777eb.this).setTitle("No Internet connection").setMessage(message).setPositiveButton("Retry", clickListener).setNegativeButton("Cancel", cancelListener).create().show();
				}
			}
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			// The older callback form passes the failing URL straight in; both forms share
			// handleLoadError.
			handleLoadError(view, failingUrl);
		}
		
		@TargetApi(24)
		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			// Same handling as the deprecated overload
			handleLoadError(view, request.getUrl().toString());
		}

		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
			return super.shouldInterceptRequest(view, url);			
		}
		
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {					        
			// A null or empty URL is consumed so nothing loads, and is still recorded.
			if (url == null || url.equals("")) {
				lastOverrideUrl = url;
				return true;
			}
			
			return handleUrl(view, Uri.parse(url));
		}

		@TargetApi(24)
		@Override
		public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
			// The newer callback form feeds the request URI into the same routing.
			return handleUrl(view, request.getUrl());
		}
		
		private boolean launchIntentForAction(String action, Uri uri, int failureMessageId) {
			// Recorded before launching so an about:blank load can replay it. Any exception, not
			// just a missing app, shows the given message unless its id is 0 and returns false;
			// handleUrl consumes the URL either way.
			lastOverrideUrl = uri.toString();
			try {
				Intent intent = new Intent(action, uri);
				startActivity(intent);
				return true;
			}
			catch (Exception e) {
				if (failureMessageId != 0) {
					Toast.makeText(getApplicationContext(), failureMessageId, Toast.LENGTH_SHORT).show();
				}
				return false;
			}
		}
		
		private boolean launchIntentForUri(Uri uri, String scheme) {
			// Same as launchIntentForAction, but the intent comes from IntentUtils for the given
			// scheme, and failure always shows the same message.
			lastOverrideUrl = uri.toString();
			try {
				Intent intent = IntentUtils.createIntent(uri, scheme);
				startActivity(intent);
				return true;
			}
			catch (Exception e) {
				Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
				return false;
			}
		}

		/**
		 * Returning true keeps the WebView from loading the URI. Checks run in order: app links,
		 * then the known schemes, then the external handler, then the two special URLs. Anything
		 * left loads in the WebView.
		 */
		private boolean handleUrl(final WebView view, Uri uri) {
			String scheme = uri.getScheme();
			String url = uri.toString();
			
			// App links are always consumed, with a toast if they could not be handled.
			if (UriUtils.isAppUri(uri)) {
				// App URIs are opened by IntentUtils; a false result only adds a toast naming the
				// URI.
				boolean processed = IntentUtils.openAppUri(Custompage_1608282060_438e4777eb.this, uri);
				if (!processed) {
					Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
				}
				
				lastOverrideUrl = uri.toString();
				return true;
			}
			
			if ("tel".equals(scheme)) {                
				// ACTION_DIAL opens the dialer with the number filled in, so the user still has to
				// place the call.
				Uri dialerUri = IntentFactory.prepareUri(UriUtils.toDialUri(uri), 5432);
				launchIntentForAction(Intent.ACTION_DIAL, dialerUri, R.string.dialer_not_available);
				return true;
			}
			else if (!useExternalHandler && ("sms".equals(scheme) || "smsto".equals(scheme))) {
				Uri smsUri = IntentFactory.prepareUri(uri, 5432);
				launchIntentForUri(smsUri, scheme);
				return true;
			}
			else if ("mailto".equals(scheme)) {
				Uri emailUri = IntentFactory.prepareUri(uri, 5418);
				launchIntentForAction(Intent.ACTION_VIEW, emailUri, R.string.no_email_clients_configured);
				return true;
			}
			else if ("geo".equals(scheme)) {
				Uri geoUri = IntentFactory.prepareUri(uri, 5418);
				launchIntentForAction(Intent.ACTION_VIEW, geoUri, R.string.no_app_found_to_open_map_location);
				return true;
			}
			else if ("market".equals(scheme)) {
	            Uri marketUri = IntentFactory.prepareUri(uri, 5432);
	            launchIntentForAction(Intent.ACTION_VIEW, marketUri, R.string.no_app_found_to_open_market_link);
	            return true;
	        }
			else if ("vnd.youtube".equals(scheme)) {
	            Uri youtubeUri = IntentFactory.prepareUri(uri, 5383);
	            launchIntentForAction(Intent.ACTION_VIEW, youtubeUri, R.string.no_app_found_to_open_url);
	            return true;
	        }				
			
			// With the external handler, web URIs load in place and all other URIs open
			// outside the WebView. A failed conversion falls through to a toast naming the best
			// available URL, and the URI is still consumed.
			if (useExternalHandler) {
				Uri conversionUri = null;
				String convertedUrl = null;
				try {
					// Web URIs return false here, so the WebView loads them itself.
					if (UriUtils.isWebUri(uri)) {
						lastOverrideUrl = url;
						return false;
					}
					
					// If toExternalUri throws, conversionUri stays null and control jumps to the
					// catch; a missing app after conversion only shows a toast and still returns
					// true.
					conversionUri = IntentFactory.toExternalUri(uri);
					convertedUrl = conversionUri.toString();
					
					try {
						IntentUtils.openUrl(view.getContext(), convertedUrl);
					}
					catch (ActivityNotFoundException e) {
						Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
					}
				
					lastOverrideUrl = convertedUrl;
					return true;
				}
				catch (Exception e) {
				}
				
				// Some conversion issue
				if (UriUtils.isWebUri(uri)) {
					Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.toDisplayString(uri))), Toast.LENGTH_SHORT).show();
					lastOverrideUrl = url;
				}
				else {
					// A non-null conversionUri means conversion worked but opening it threw
					// something other than ActivityNotFoundException, so the toast names the
					// converted URI.
					if (conversionUri != null) {
						Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(conversionUri)), Toast.LENGTH_SHORT).show();
						lastOverrideUrl = convertedUrl;
					}
					else {
						Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
						lastOverrideUrl = url;
					}	
				}
				
				return true;
			}
			
			// This asset URL always loads in place.
			if ("file:///android_asset/webkit/".equals(url)) {
				return false;
			}
			
			if ("about:blank".equalsIgnoreCase(url)) {
				// Intercept custom schemes and restore original URL
				Uri overrideUri = Uri.parse(lastOverrideUrl);
				boolean overrideIntercepted = false;
				
				if (overrideUri != null) {
					String overrideScheme = overrideUri.getScheme();					
					overrideIntercepted =
						"andromo".equals(overrideScheme) ||
						"tel".equals(overrideScheme) ||
						"mailto".equals(overrideScheme) ||
						"geo".equals(overrideScheme) ||
						"market".equals(overrideScheme) ||
						"vnd.youtube".equals(overrideScheme) ||
						"sms".equals(overrideScheme) ||
						"smsto".equals(overrideScheme);
				}
				
				if (overrideIntercepted) {
					// Load should have been intercepted, so don't reload current page
					handleUrl(view, overrideUri);
				}
				else {
					view.loadUrl(lastOverrideUrl);
				}
					
				return true;
			}
			
			// Any other URL is recorded and left to the WebView.
			lastOverrideUrl = url;
    		return false;
		}
	}
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
        	// Back steps through page history first; the activity handles Back only once the
        	// history is empty.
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
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
        // If a page started loading before the menu existed, onPageStarted found no item, so the
        // indicator starts here.
        refreshItem = menu.findItem(R.id.refresh);
        if (pageLoading) {
        	startLoadingIndicator();
        }
        return super.onCreateOptionsMenu(menu);
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.refresh: {
				if (webView != null) {
					// Loading currentUrl rather than calling reload brings back the real page
					// after an error has left about:blank showing; reload is used only when no URL
					// is recorded.
					if (currentUrl != null) {
						webView.loadUrl(currentUrl);
					}
					else {
						webView.reload();
					}
				}				
				return true;
			}
		}
		return super.onOptionsItemSelected(item);
	}
   
    @Override
    public void onPause() {
        super.onPause();
		// Pauses the WebView by reflection, so a missing method or a failed call is ignored;
		// cookie syncing stops while the activity is paused.
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
        resumed = false;
    }
    
    @Override
    public void onDestroy() {
    	super.onDestroy();
    	if (webView != null) {
    		// Nulling after destroy makes the later null checks skip the dead WebView.
    		webView.destroy();
    		webView = null;
    	}
    }

    @Override
    public void onResume() {
    	super.onResume();
		// Resumes the WebView and cookie syncing; setting resumed afterwards allows error dialogs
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
		// Repeats the ad load from onCreate into the same layout.
		AdLoader.loadAd(this, findViewById(R.id.contentAdLayout), AdConfig.AdUnitIds.CONTENT);
	}
    
    // Calls a public no-argument WebView method by name, ignoring failures
    private void invokeWebViewMethod(String name) {    	    	
		if (webView != null) {
			try {
				// getMethod finds only public methods with no parameters; nothing is called when
				// webView is null.
				Method m = WebView.class.getMethod(name);
				m.invoke(webView);
			}			
			catch (NoSuchMethodException e) {
			}
			catch (IllegalAccessException e) {
			}
			catch (InvocationTargetException e) {
			}	        
		}    	
    }
}
