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

public class Custompage_1608282583_d3241f46c0 extends AndromoActivity
{
   @Override
   protected boolean isParentReachable()
   {
      return parentChecker.isReachable(this, "material");
   }

   @Override
   public String[] getParentClassNamesArray()
   {

      return(getResources().getStringArray(R.array.activity_000_classes));
   }

   @Override
   protected String getActivityTitleForAnalytics()
   {
       return getString(R.string.Custompage_1608282583_d3241f46c0_activity_title);
   }

   @Override
   protected boolean isDetailActivity() {
      return false;
   }

   @Override
   protected String getActivityTypeForAnalytics()
   {
       return "Custom Page";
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
   protected void setContentView()
   {
       setContentView(R.layout.webview_main);
   }

    // Reference to WebView
    WebView webView;

    // Reference to refresh menu item
    MenuItem refreshItem;

    int themeId = -1;
	private int p2 = -1;

    // Current page url
    private String currentUrl;

    // Flag to track if activity is currently visible
    private boolean resumed;
	
	// Open links in external apps instead of the WebView
	private boolean externalBrowsingEnabled=true;

    // True while a page is loading
    private boolean loading=false;
	private boolean geolocationEnabled = false;
	private boolean zoomEnabled = true;  // Built-in zoom controls and related page fitting


    @Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setToolbarTitle(R.string.Custompage_1608282583_d3241f46c0_activity_title);

        // The CookieSyncManager instance must exist before getInstance is used in onPause,
        // onResume and onPageFinished.
        CookieSyncManager.createInstance(this);

        // Get the WebView
        webView = findViewById(R.id.webView1);
        webView.setWebChromeClient(new PageChromeClient());
        if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}

        // Add a WebViewClient to handle links
        webView.setWebViewClient(new PageViewClient());

        // Enable JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        // Pages may open windows from script without a user gesture.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webView.getSettings().setLightTouchEnabled(true);

        // Enable Database and localstorage
        webView.getSettings().setDatabaseEnabled(true);
        // The database path is built from the package name under the app's data directory.
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");

        webView.getSettings().setDomStorageEnabled(true);

        // Enable cookies.
        CookieManager.getInstance().setAcceptCookie(true);

        CookieManager.getInstance().setAcceptFileSchemeCookies(true);
        // Mixed content mode and third-party cookies exist only from API 21. Older versions keep
        // WebView defaults.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        // Enable plugins.
        if(Build.VERSION.SDK_INT > 7){
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        // Enable zooming.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);

        // Don't Show Zoom Buttons
        webView.getSettings().setDisplayZoomControls(false);

        // One flag drives zoom support, built-in zoom gestures, overview mode and wide viewport
        // together.
        webView.getSettings().setSupportZoom(zoomEnabled);

        // Fit page to screen width
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

		// Register a listener for downloads
		webView.setDownloadListener(new DownloadListener() {
			public void onDownloadStart(String url, String userAgent,
					String contentDisposition, String mimetype,
					long contentLength)
			{
				// Handle download on external viewer
                try
                {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(url), mimetype);
                    startActivity(intent);
                }
                catch(ActivityNotFoundException e)
                {
                       // No app found for the download; open the url instead
                       IntentUtils.openUrl(webView.getContext(), url);
                }
            }
		});

        // Get intent
        Intent intent = getIntent();
        // Retrieve requested page
        String targetUrl="";
        // A non-empty NAVIGATION_PAGE extra wins over saved state and the default url.
        if (intent != null)
            targetUrl = intent.getStringExtra("com.cymenia.guide.beginner.RajaDev00015.NAVIGATION_PAGE");
        // If a particular page was specified, load it. Otherwise use saved state.
        if (targetUrl == null || targetUrl.equals(""))
		{
            // Load page - if we have a saved state
			if(savedInstanceState != null)
			{
				// Saved state is used only when no page was requested through the intent.
				webView.restoreState(savedInstanceState);
			}
			else
			{
				// No saved state - navigate to the default url
				webView.loadUrl(getString(R.string.Custompage_1608282583_d3241f46c0_webview_content));
			}
        }
        else
        {
            // Load the specified page
            String targetFile = "file:///android_asset/Custompage_1608282583_d3241f46c0" + targetUrl;
            webView.loadUrl(targetFile);
        }

        AdLoader.loadAd(this, findViewById(R.id.contentAdLayout), AdConfig.AdUnitIds.CONTENT);
	}

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // webView is null after the renderer has gone, and then no state is saved.
        if(webView != null)
        {
            // Save the state of the WebView
            webView.saveState(outState);
        }
    }

   // ***** Marshmallow Runtime Permission Requests *****
   private static AndromoActivity.ParentChecker parentChecker = new AndromoActivity.ParentChecker();
   private GeolocationPermissions.Callback pendingGeoCallback = null;
   private String pendingGeoOrigin = null;
   private static String[] locationPermissions = new String[] {
         Manifest.permission.ACCESS_FINE_LOCATION,
         Manifest.permission.ACCESS_COARSE_LOCATION
   };

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      // Android 6.0 Runtime Permission request callback
      if ( requestCode == 1 && pendingGeoCallback != null && pendingGeoOrigin != null) {
         boolean allGranted = true;
         // An empty grantResults array counts as a denial, just like any single denied permission.
         if (grantResults.length > 0)
         {
            for (int result : grantResults)
            {
               if (result != PackageManager.PERMISSION_GRANTED)
               {
                  allGranted = false;
                  break;
               }
            }
         }
         else
         {
            allGranted = false;
         }
         // The third argument is false, so WebView does not retain the decision and will ask again
         // for this origin next time. The pending fields are cleared so a later code 1 result is
         // not answered twice.
         pendingGeoCallback.invoke(pendingGeoOrigin, allGranted, false);
         pendingGeoCallback = null;
         pendingGeoOrigin = null;
      }
      else
      {
         // Not a pending location request; let the base class handle it
         super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      }
   }


    // Starts the animation of the refresh icon in the Menu
    protected final void startRefreshAnimation()
    {
        if (refreshItem != null)
            android.support.v4.view.MenuItemCompat.expandActionView(refreshItem);

    }

    // Handle back press. Intercept on activity level if WebView is available for back
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back walks the WebView history first. The activity handles back only when there is no
        // page to return to.
        if(keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack())
        {
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onStart()
    {
        super.onStart();
    }


    @Override
    public void onStop()
    {
        super.onStop();
    }

    // Called when the options menu is about to be displayed
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.webview_options_menu, menu);

        // Get a reference to the refresh menu item
        refreshItem = menu.findItem(R.id.refresh);

        // If there is a pending loading process, start animation of refresh item
        if (loading)
            startRefreshAnimation();

        return super.onCreateOptionsMenu(menu);
    }


    // Called when a menu option is selected
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        if(id == R.id.refresh)
        {
            // Reload either the supplied URL or the last one visited
            if(webView != null)
            {
                // currentUrl is set once any non-blank page has started. Until then the current
                // page is reloaded.
                if(currentUrl != null)
                {
                    webView.loadUrl(currentUrl);
                }
                else
                {
                    webView.reload();
                }
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPause()
    {
        super.onPause();
        // Call the WebView onPause() if it exists to prevent it from consuming CPU when inactive
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
        // resumed gates the retry dialog in showRetryDialog.
        resumed = false;
    }


    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (webView != null)
        {
            webView.destroy();
            webView = null;
        }
    }


    @Override
    public void onResume()
    {
        super.onResume();
        // Call the WebView onResume() if it exists
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        // Cookie syncing runs only between onResume and onPause.
        resumed = true;
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    public void onDelayedAdLoad()
    {
        super.onDelayedAdLoad();
        AdLoader.loadAd(this, findViewById(R.id.contentAdLayout), AdConfig.AdUnitIds.CONTENT);
    }


    /**
     * The method is looked up by name among WebView's public no-argument methods. Lookup or
     * invocation failures are swallowed, and nothing happens when webView is null.
     */
    private void invokeWebViewMethod(String methodName)
    {
        if(webView != null)
        {
            try
            {
               WebView.class.getMethod(methodName).invoke(webView);
            }
            catch(NoSuchMethodException | IllegalAccessException ignored)
            {
                // no such a method or invocation illegal
            }
            catch(InvocationTargetException ignored)
            {
            }
        }
    }

	// Last url handled by the WebViewClient
	private String lastUrl = "";

   // Inner WebViewClient class to handle links
   final class PageViewClient extends WebViewClient
   {
      /**
       * Returning true tells the system the loss of the renderer was handled, so the app process
       * is not killed. The dead WebView is destroyed and the field set to null.
       */
      @Override
      public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
         if (webView != null) {
            webView.destroy();
            webView = null;
         }
         return true; // The app continues executing.
      }

      // Start the refresh animation while a page loads
       @Override
       public final void onPageStarted(WebView view, String url, Bitmap favicon)
       {
          // Do not store about:blank in currentUrl
          if (!url.equals("about:blank"))
             currentUrl = url;

          loading=true;

          // Start refresh animation
          startRefreshAnimation();
       }

       @Override
       public final void onPageFinished(WebView view, String url)
       {
          // This is cleared even for about:blank, so a menu created later will not start the
          // animation.
          loading=false;

          if(refreshItem != null)
          {
             // Stop refresh animation
             android.support.v4.view.MenuItemCompat.collapseActionView(refreshItem);
          }

          // Flush cookies to storage
          CookieSyncManager.getInstance().sync();

          // Remove about:blank page from history
          if (url.equals("about:blank"))
             view.clearHistory();
       }

       @Override
       public final boolean shouldOverrideUrlLoading(WebView view, String url)
       {
          // A null or empty url is blocked from loading and recorded as is in lastUrl.
          if (url == null || url.equals("")) {
             lastUrl = url;
             return true;
          } else {
             return handleUrlOverride(view, Uri.parse(url));
          }
       }

       /**
        * The API 24+ overload uses the same handler, so both callback paths behave alike.
        */
       @Override
       @TargetApi(Build.VERSION_CODES.N)
       public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
          return(handleUrlOverride(view, request.getUrl()));
       }

       /**
        * The order of checks matters. External links are handled first, then the fixed schemes.
        * Returning true keeps the WebView from loading the url, and false lets it load. lastUrl records
        * the last handled url so an about:blank navigation can replay it.
        */
       private boolean handleUrlOverride(WebView view, Uri uri) {
          String scheme = uri.getScheme();
          String url = uri.toString();

          if(UriUtils.isAppUri(uri)) {
             if (!IntentUtils.openAppUri(Custompage_1608282583_d3241f46c0.this, uri)) {
                Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
             }
             lastUrl = uri.toString();
             return true;
          }
          if ("tel".equals(scheme)) {
             launchIntentForUri(Intent.ACTION_DIAL, IntentFactory.prepareUri(UriUtils.toDialUri(uri), 0x1538), R.string.dialer_not_available);
             return true;
          }
          // sms and smsto only get the chooser when external browsing is off. When it is on, they
          // fall through to the generic external open below.
          if (!externalBrowsingEnabled && ("sms".equals(scheme) || "smsto".equals(scheme))) {
             launchChooserIntent(IntentFactory.prepareUri(uri, 0x1538), scheme);
             return true;
          }
          if ("mailto".equals(scheme)) {
             launchIntentForUri(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 0x152A), R.string.no_email_clients_configured);
             return true;
          }
          if ("geo".equals(scheme)) {
             launchIntentForUri(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 0x152A), R.string.no_app_found_to_open_map_location);
             return true;
          }
          if ("market".equals(scheme)) {
             launchIntentForUri(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 0x1538), R.string.no_app_found_to_open_market_link);
             return true;
          }
          if ("vnd.youtube".equals(scheme)) {
             launchIntentForUri(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 0x1507), R.string.no_app_found_to_open_url);
             return true;
          }
          // With externalBrowsingEnabled true, web urls stay in the WebView and every other scheme
          // is resolved and opened by an outside app.
          if (externalBrowsingEnabled) {
             // Let external app open the link
             Uri lastProcessedUri = null;
             String ultimateUrl = null;
             try {
                if (UriUtils.isWebUri(uri)) {
                   lastUrl = url;
                   return false;
                }
                lastProcessedUri = IntentFactory.toExternalUri(uri);
                ultimateUrl = lastProcessedUri.toString();
                try {
                   IntentUtils.openUrl(view.getContext(), ultimateUrl);
                } catch (ActivityNotFoundException e) {
                   // There is not a suitable app, inform it.
                   Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                }
                lastUrl = ultimateUrl;
                return true;
             } catch (Exception ignored) {
             }
             // Opening the link failed; report it
             if (UriUtils.isWebUri(uri)) {
                Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.toDisplayString(uri))), Toast.LENGTH_SHORT).show();
                lastUrl = url;
				return true;
             }
             if (lastProcessedUri != null) {
                Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(lastProcessedUri)), Toast.LENGTH_SHORT).show();
				lastUrl = ultimateUrl;
             } else {
                Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
                lastUrl = url;
             }
             return true;
          } else {
             // This exact asset url loads in the WebView without touching lastUrl.
             if ("file:///android_asset/webkit/".equals(url)) {
                return false;
             }

             // Returning to about:blank: go back to the last handled url
             if ("about:blank".equalsIgnoreCase(url)) {
                // Hand special schemes to their handlers again
                Uri lastProcessedUri = Uri.parse(lastUrl);
                if (lastProcessedUri != null) {
                   String lastProcessedScheme = lastProcessedUri.getScheme();
                   if ("andromo".equals(lastProcessedScheme) || "tel".equals(lastProcessedScheme) || "mailto".equals(lastProcessedScheme) || "geo".equals(lastProcessedScheme) ||
                         "market".equals(lastProcessedScheme) || "vnd.youtube".equals(lastProcessedScheme) || "sms".equals(lastProcessedScheme) || "smsto".equals(lastProcessedScheme)) {
                      handleUrlOverride(view, lastProcessedUri);
                      return true;
                   }
                }
                // Otherwise, just reload the last url
                view.loadUrl(lastUrl);
                return true;
             }

             // Let WebView open the link
             lastUrl = url;
             return false;
          }
       }

       /**
        * lastUrl is updated before the launch is tried, so it records failed attempts too. An
        * errorMessage of 0 suppresses the toast. Callers return true whatever this returns, so the
        * WebView never loads these schemes.
        */
       private boolean launchIntentForUri(final String action, final Uri uri, final int errorMessage) {
          lastUrl = uri.toString();
          try {
             Intent intent = new Intent(action, uri);
             Custompage_1608282583_d3241f46c0.this.startActivity(intent);
             return true;
          } catch (Exception ignored) {
          }
          if (errorMessage != 0) {
             Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_SHORT).show();
          }
          return false;
       }

       /**
        * The chooser intent comes from IntentUtils.createIntent. On any failure the generic no-app
        * toast is always shown.
        */
       private boolean launchChooserIntent(final Uri uri, String scheme) {
          lastUrl = uri.toString();
          try {
             Intent intent = IntentUtils.createIntent(uri, scheme);
             Custompage_1608282583_d3241f46c0.this.startActivity(intent);
             return true;
          } catch (Exception ignored) {
          }
          Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
          return false;
       }

 		@Override
        public final WebResourceResponse shouldInterceptRequest(WebView view, String url)
        {
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public final void onLoadResource(WebView view, String url)
        {
        }


        // Handle network errors
        @Override
        public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
		{
          showRetryDialog(view, failingUrl);
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
        {
            showRetryDialog(view, request.getUrl().toString());
        }


        /**
         * Only a failure of the main page (currentUrl) gets the retry flow. Errors for other
         * resources are ignored.
         */
        private void showRetryDialog(final WebView view, String failingUrl)
        {
            // Check if this is failure of the main page url
			if (currentUrl != null && currentUrl.equals(failingUrl))
            {
                // Clear Webview Due To Connection Error
                view.loadUrl("about:blank");

                // Make sure activity is running
                if(resumed && !isFinishing())
                {
                    // Show alert for retrying
                    AlertDialog.Builder builder = new AlertDialog.Builder(Custompage_1608282583_d3241f46c0.this);
                    builder.setTitle("No Internet connection");
                    builder.setMessage("Please check your connection and try again.");
                    builder.setPositiveButton("Retry", new DialogInterface.OnClickListener()
                    {
                        public final void onClick(DialogInterface dialog, int which)
                        {
                            // Retry uses currentUrl as it is at click time, not the url that
                            // failed.
                            if (currentUrl != null)
                              view.loadUrl(currentUrl);
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
                    {
                        public final void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            }
          }
    }


   // Inner WebChromeClient class to handle promps
   final class PageChromeClient extends WebChromeClient
   {
      @Override
      public final void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota,
                                                WebStorage.QuotaUpdater quotaUpdater)
      {
         // The quota is granted as twice the page's estimate. For example, an estimate of 5 MB
         // yields a 10 MB quota.
         quotaUpdater.updateQuota(estimatedSize * 2);
      }

      @Override
      public final void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
         // geolocationEnabled starts false, so every origin is denied without a prompt unless the
         // flag is changed. The same flag controls setGeolocationEnabled in onCreate.
         if (geolocationEnabled) {
            // ***** Android 6.0 Runtime Permission Request *****
            if (ContextCompat.checkSelfPermission(Custompage_1608282583_d3241f46c0.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                  ContextCompat.checkSelfPermission(Custompage_1608282583_d3241f46c0.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
               // Android 6 runtime permissions required. Start request.
               pendingGeoCallback = callback;
               pendingGeoOrigin = origin;
               // A rationale dialog appears only when the system asks for one for either
               // permission. Otherwise the request starts directly.
               if (!ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1608282583_d3241f46c0.this, Manifest.permission.ACCESS_FINE_LOCATION) &&
                     !ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1608282583_d3241f46c0.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                  // Request the permissions without rationale.
                  ActivityCompat.requestPermissions(Custompage_1608282583_d3241f46c0.this, Custompage_1608282583_d3241f46c0.locationPermissions, 1);
                  return;
               }
               // Show the rationale first, then start the request.
               final String message = getString(R.string.location_permission_request);
               DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int which) {
                     switch (which) {
                     case DialogInterface.BUTTON_POSITIVE:
                        // Request user permission.
                        ActivityCompat.requestPermissions(Custompage_1608282583_d3241f46c0.this, Custompage_1608282583_d3241f46c0.locationPermissions, 1);
                        break;
                     case DialogInterface.BUTTON_NEGATIVE:
                        // User denied permission. Reply
                        pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
                        break;
                     }
                  }
               };
               DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
                  public void onCancel(DialogInterface dialog) {
                     // User denied permission. Reply
                     pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
                  }
               };
               AlertDialog.Builder builder = new AlertDialog.Builder(Custompage_1608282583_d3241f46c0.this);
               builder.setMessage(message).setPositiveButton(android.R.string.ok, listener).setNegativeButton(android.R.string.cancel, listener).setOnCancelListener(cancelListener).create().show();
               return;
            }
            // Both location permissions are already held, so the origin is allowed without asking.
            callback.invoke(origin, true, false);
         } else {
            callback.invoke(origin, false, false);
         }
      }

   }
}
