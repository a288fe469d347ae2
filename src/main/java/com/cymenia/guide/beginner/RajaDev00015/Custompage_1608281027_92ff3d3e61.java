/*
 * Shows one content page in a WebView inside a toolbar activity, loading an asset page named by an
 * intent extra, a restored WebView state, or a URL from a string resource. A WebViewClient
 * subclass routes each navigation. App URIs and special schemes go to other apps through intents,
 * web URIs stay in the WebView, and a failure of the current page blanks it and offers a retry
 * dialog. A WebChromeClient subclass answers geolocation prompts, keeping the WebView callback in
 * pendingGeoCallback and pendingGeoOrigin until onRequestPermissionsResult answers it. The clients
 * and the activity share reloadUrl (used by refresh and retry), pageLoading (drives the refresh
 * spinner) and isResumed (gates the error dialog).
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
import android.widget.LinearLayout;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Custompage_1608281027_92ff3d3e61 extends AndromoActivity
{
  WebView webView;
  int themeId = -1;
  private int savedIndex = -1;

  /**
   * When true, web URIs are left to the WebView and other unmatched schemes are opened externally
   * in handleUrlOverride. When false, sms and smsto go through startIntentForScheme, and the later
   * asset and about:blank checks there become reachable.
   */
  private boolean handleExternalSchemes = true;

  /**
   * Set true at the end of onResume and false in onPause; showLoadErrorDialog shows its dialog
   * only while this is true.
   */
  private boolean isResumed;

  /**
   * True between onPageStarted and onPageFinished, so onCreateOptionsMenu can start the spinner if
   * the menu is built in the middle of a load.
   */
  private boolean pageLoading = false;
  /**
   * Null until onCreateOptionsMenu runs, which is why every spinner call checks it first.
   */
  MenuItem refreshMenuItem;

  /**
   * Gates both the WebView geolocation setting in onCreate and the permission flow in
   * ChromeClient; while false, each location prompt from a page is denied at once.
   */
  private boolean geolocationEnabled = false;
  /**
   * One switch for built-in zoom, zoom support, overview mode and wide viewport in onCreate.
   */
  private boolean zoomEnabled = true;

  /**
   * Holds the WebView's geolocation answer between the system permission request and
   * onRequestPermissionsResult, which invokes and then clears both fields.
   */
  private GeolocationPermissions.Callback pendingGeoCallback = null;
  private String pendingGeoOrigin = null;

  /**
   * Both permissions are requested together under request code 1, the code
   * onRequestPermissionsResult matches.
   */
  private static String[] locationPermissions = { Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION };

  private static AndromoActivity.ParentChecker reachabilityChecker = new AndromoActivity.ParentChecker();

  /**
   * Last non-blank URL reported by onPageStarted. Refresh and the Retry button load it, and
   * showLoadErrorDialog compares failing URLs against it.
   */
  private String reloadUrl;

  final class ChromeClient
    extends WebChromeClient
  {
    private ChromeClient()
    {
    }

    /**
     * Grants at once if both location permissions are already held. Otherwise it stores the
     * callback and asks the system, first showing a rationale dialog if one is due, and the answer
     * arrives in onRequestPermissionsResult. The third argument false means the WebView does not
     * retain the decision.
     */
    public final void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback)
    {
      if(geolocationEnabled)
      {
        if (   android.support.v4.content.ContextCompat.checkSelfPermission(Custompage_1608281027_92ff3d3e61.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            && android.support.v4.content.ContextCompat.checkSelfPermission(Custompage_1608281027_92ff3d3e61.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
        {
          callback.invoke(origin, true, false);
          return;
        }

        // Stored before asking because the system result comes back later to the activity, not to
        // this method.
        Custompage_1608281027_92ff3d3e61.this.pendingGeoCallback = callback;
        Custompage_1608281027_92ff3d3e61.this.pendingGeoOrigin = origin;

        // Explain the request first if the user has been asked before
        if(   ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1608281027_92ff3d3e61.this, Manifest.permission.ACCESS_FINE_LOCATION)
          || ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1608281027_92ff3d3e61.this, Manifest.permission.ACCESS_COARSE_LOCATION))
        {
          String message = Custompage_1608281027_92ff3d3e61.this.getString(R.string.location_permission_request);

          DialogInterface.OnClickListener buttonClickListener = new DialogInterface.OnClickListener()
          {
            public final void onClick(DialogInterface dialog, int which)
            {
              switch (which)
              {
              case DialogInterface.BUTTON_POSITIVE:
                ActivityCompat.requestPermissions(Custompage_1608281027_92ff3d3e61.this, locationPermissions, 1);
                break;

              case DialogInterface.BUTTON_NEGATIVE:
                // Declining the rationale denies the page without asking the system.
                pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
                break;
              }
            }
          };

          DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener()
          {
            public final void onCancel(DialogInterface dialog)
            {
              pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
            }
          };

          new android.support.v7.app.AlertDialog.Builder(Custompage_1608281027_92ff3d3e61.this).
            setMessage(message).
            setPositiveButton(android.R.string.ok, buttonClickListener).
            setNegativeButton(android.R.string.cancel, buttonClickListener).
            setOnCancelListener(cancelListener).
            create().
            show();
        }
        else
        {
          ActivityCompat.requestPermissions(Custompage_1608281027_92ff3d3e61.this, locationPermissions, 1);
        }

        return;
      }
      else
      {
        callback.invoke(origin, false, false);
      }
    }

    public final void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater)
    {
      // Grants twice the estimated size as the new quota, e.g. an estimate of 3,000,000 bytes
      // yields 6,000,000; the other quota arguments are not used.
      quotaUpdater.updateQuota(2L * estimatedDatabaseSize);
    }

  }

  final class NavigationClient extends WebViewClient
  {
    /**
     * Last URL this client routed, handed off or let load; the about:blank branch of
     * handleUrlOverride routes or reloads it again. Starts empty.
     */
    String lastUrl = "";

    /**
     * Destroys and drops the WebView after its renderer is gone, returning true so the app process
     * keeps running; other activity code checks webView for null before use.
     */
    @Override public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail)
    {
      if(Custompage_1608281027_92ff3d3e61.this.webView != null)
      {
        Custompage_1608281027_92ff3d3e61.this.webView.destroy();
        Custompage_1608281027_92ff3d3e61.this.webView = null;
      }
      return true;
    }

    @Override public final void onLoadResource(WebView view, String url)
    {
    }

    private void showLoadErrorDialog(final WebView webView, String url)
    {
      if(Custompage_1608281027_92ff3d3e61.this.reloadUrl != null)
      {
        if(Custompage_1608281027_92ff3d3e61.this.reloadUrl.equals(url))
        {
          // reloadUrl survives this load because onPageStarted skips about:blank.
          webView.loadUrl("about:blank");

          if(Custompage_1608281027_92ff3d3e61.this.isResumed)
          {
            if(Custompage_1608281027_92ff3d3e61.this.isFinishing() == false)
            {
              android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(Custompage_1608281027_92ff3d3e61.this);
              builder.setTitle("No Internet connection");
              builder.setMessage("Please check your connection and try again.");

              builder.setPositiveButton("Retry", new DialogInterface.OnClickListener()
              {
                public final void onClick(DialogInterface dialog, int which)
                {
                  if(Custompage_1608281027_92ff3d3e61.this.reloadUrl != null)
                  {
                    webView.loadUrl(Custompage_1608281027_92ff3d3e61.this.reloadUrl);
                  }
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
    }

    /**
     * Remembers the page for refresh and retry, then marks loading and starts the spinner;
     * onPageFinished undoes the last two.
     */
    @Override public final void onPageStarted(WebView view, String url, Bitmap favicon)
    {
      // about:blank is only used to clear the screen, so it is not remembered for reloading
      if(url.equals("about:blank") == false)
      {
        Custompage_1608281027_92ff3d3e61.this.reloadUrl = url;
      }

      Custompage_1608281027_92ff3d3e61.this.pageLoading = true;

      Custompage_1608281027_92ff3d3e61.this.startRefreshSpinner();
    }

    @Override public final void onPageFinished(WebView webView, String url)
    {
      Custompage_1608281027_92ff3d3e61.this.pageLoading = false;

      if(Custompage_1608281027_92ff3d3e61.this.refreshMenuItem != null)
      {
        android.support.v4.view.MenuItemCompat.collapseActionView(Custompage_1608281027_92ff3d3e61.this.refreshMenuItem);
      }

      // Flushes cookies to storage after each finished page.
      CookieSyncManager.getInstance().sync();

      // Drop the history of the about:blank page used for clearing the screen
      if(url.equals("about:blank"))
      {
        // clearHistory empties the whole back stack, so after an error blank the back key in
        // onKeyDown finds no history and falls through to the activity.
        webView.clearHistory();
      }
    }

    @SuppressWarnings("deprecation")
    @Override public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {
      showLoadErrorDialog(view, failingUrl);
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
    {
      String failingUrl = request.getUrl().toString();
      showLoadErrorDialog(view, failingUrl);
    }

    @Override public final WebResourceResponse shouldInterceptRequest(WebView view, String url)
    {
      return super.shouldInterceptRequest(view, url);
    }

    @SuppressWarnings("deprecation")
    @Override public final boolean shouldOverrideUrlLoading(WebView view, String url)
    {
      // Non-empty URLs are parsed and routed; a null or empty one is recorded and consumed by
      // returning true.
      if(url != null && url.equals("") == false)
      {
        return handleUrlOverride(view, Uri.parse(url));
      }

      lastUrl = url;
      return true;
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
    {
      return handleUrlOverride(view, request.getUrl());
    }

    /**
     * Records the URI before trying, then starts an activity for the action and URI. If starting
     * throws it returns false, showing a toast unless errorMessageRes is 0.
     */
    private boolean startIntentForUri(String action, Uri uri, int errorMessageRes)
    {
      lastUrl = uri.toString();

      try
      {
        Intent intent = new Intent(action, uri);
        Custompage_1608281027_92ff3d3e61.this.startActivity(intent);
        return true;
      }
      catch(Exception e)
      {
        if(errorMessageRes != 0)
        {
          Toast.makeText(getApplicationContext(), errorMessageRes, Toast.LENGTH_SHORT).show();
        }
      }

      return false;
    }

    /**
     * Like startIntentForUri but builds the intent through IntentUtils.createIntent and always
     * shows the same toast on failure.
     */
    private boolean startIntentForScheme(Uri uri, String scheme)
    {
      lastUrl = uri.toString();

      try
      {
        Intent intent = IntentUtils.createIntent(uri, scheme);
        Custompage_1608281027_92ff3d3e61.this.startActivity(intent);
        return true;
      }
      catch(Exception e)
      {
        Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
      }

      return false;
    }

    /**
     * Returning true keeps the WebView from loading the URI; false lets it load. Checks run in a
     * fixed order: app URIs, tel, sms and smsto only when handleExternalSchemes is off, mailto,
     * geo, market, vnd.youtube. With handleExternalSchemes on, every other URI ends in that
     * branch, so the asset and about:blank checks below run only when it is off.
     */
    private boolean handleUrlOverride(WebView webView, Uri uri)
    {
      String scheme = uri.getScheme();
      String stringUrl = uri.toString();
      String targetUrl = null;
      Uri targetUri = null;


      // App URIs are opened through IntentUtils and never loaded here, with a toast naming the URI
      // if opening fails.
      if(UriUtils.isAppUri(uri))
      {
        if(!IntentUtils.openAppUri(Custompage_1608281027_92ff3d3e61.this, uri))
        {
          Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
        }

        lastUrl = uri.toString();
        return true;
      }

      if("tel".equals(scheme))
      {
        // tel links open the dialer with ACTION_DIAL rather than placing a call.
        targetUri = UriUtils.toDialUri(uri);
        targetUri = IntentFactory.prepareUri(targetUri, 5432);
        startIntentForUri(android.content.Intent.ACTION_DIAL, targetUri, R.string.dialer_not_available);
        return true;
      }
      else if(!Custompage_1608281027_92ff3d3e61.this.handleExternalSchemes && ("sms".equals(scheme) || "smsto".equals(scheme)))
      {
        uri = IntentFactory.prepareUri(uri, 5432);
        startIntentForScheme(uri, scheme);
        return true;
      }
      else if("mailto".equals(scheme))
      {
        uri = IntentFactory.prepareUri(uri, 5418);
        startIntentForUri(android.content.Intent.ACTION_VIEW, uri, R.string.no_email_clients_configured);
        return true;
      }
      else if("geo".equals(scheme))
      {
        uri = IntentFactory.prepareUri(uri, 5418);
        startIntentForUri(android.content.Intent.ACTION_VIEW, uri, R.string.no_app_found_to_open_map_location);
        return true;
      }
      else if("market".equals(scheme))
      {
        uri = IntentFactory.prepareUri(uri, 5432);
        startIntentForUri(android.content.Intent.ACTION_VIEW, uri, R.string.no_app_found_to_open_market_link);
        return true;
      }
      else if("vnd.youtube".equals(scheme))
      {
        uri = IntentFactory.prepareUri(uri, 5383);
        startIntentForUri(Intent.ACTION_VIEW, uri, R.string.no_app_found_to_open_url);
        return true;
      }

      else if(Custompage_1608281027_92ff3d3e61.this.handleExternalSchemes)
      {
        try
        {
          // URIs that UriUtils.isWebUri accepts return false and load in place.
          if(UriUtils.isWebUri(uri))
          {
            // Let the WebView load these URLs itself
            lastUrl = stringUrl;
            return false;
          }

          // Other URIs are converted and opened in another app; a missing handler only shows a
          // toast, and the converted URL still becomes lastUrl.
          targetUri = IntentFactory.toExternalUri(uri);

          targetUrl = targetUri.toString();

          try
          {
            IntentUtils.openUrl(webView.getContext(), targetUrl);
          }
          catch(ActivityNotFoundException e)
          {
            Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
          }

          lastUrl = targetUrl;
        }
        catch(Exception e)
        {
          // The toast names the most specific URI available: the original for web URIs, the
          // converted one if conversion finished, otherwise the original.
          if(UriUtils.isWebUri(uri))
          {
            Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.toDisplayString(uri))), Toast.LENGTH_SHORT).show();
            lastUrl = stringUrl;
          }
          else if(targetUri != null)
          {
            Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(targetUri)), Toast.LENGTH_SHORT).show();
            lastUrl = targetUrl;
          }
          else
          {
            Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri)), Toast.LENGTH_SHORT).show();
            lastUrl = stringUrl;
          }
        }

        // Every URI reaching this branch is consumed, whether it opened or failed.
        return true;
      }

      if("file:///android_asset/webkit/".equals(stringUrl))
      {
        return false;
      }

      // A blank request is replaced. If lastUrl has one of the listed schemes it is routed through
      // this method again, otherwise lastUrl is loaded; e.g. a lastUrl of "mailto:x" goes back to
      // the mailto branch.
      if("about:blank".equalsIgnoreCase(stringUrl))
      {
        targetUri = Uri.parse(lastUrl);

        // Check if the URL is one we can handle
        boolean handleURL = false;
        if(targetUri != null)
        {
          String lastScheme = targetUri.getScheme();
          handleURL = "andromo".equals(lastScheme);
          handleURL |= "tel".equals(lastScheme);
          handleURL |= "mailto".equals(lastScheme);
          handleURL |= "geo".equals(lastScheme);
          handleURL |= "market".equals(lastScheme);
          handleURL |= "vnd.youtube".equals(lastScheme);
          handleURL |= "sms".equals(lastScheme);
          handleURL |= "smsto".equals(lastScheme);
        }

        if(handleURL == true)
        {
          handleUrlOverride(webView, targetUri);
        }
        else
        {
          webView.loadUrl(lastUrl);
        }

        return true;
      }

      // Any other URI is recorded and loaded by the WebView.
      lastUrl = stringUrl;
      return false;
    }
  }

  @Override public String[] getParentClassNamesArray()
  {
    // Parent class names come from a string array resource rather than code.
    return getResources().getStringArray(R.array.activity_000_classes);
  }

  @Override protected boolean isParentReachable()
  {
    // Uses the single static checker shared by every instance, keyed with "material".
    return reachabilityChecker.isReachable(this, "material");
  }

  @Override protected String getActivityTitleForAnalytics()
  {
    return getString(R.string.Custompage_1608281027_92ff3d3e61_activity_title);
  }

  @Override protected String getActivityTypeForAnalytics()
  {
    return "Custom Page";
  }

  @Override protected boolean getHandleCustomWindowColor()
  {
    return false;
  }

  @Override protected boolean isDetailActivity()
  {
    return false;
  }

  @Override protected boolean isToolbarEnabled()
  {
    return true;
  }

  @Override protected void setContentView()
  {
    setContentView(R.layout.webview_main);
  }

  /**
   * Sets both clients and all settings before the first load so that load is routed and
   * configured, then picks the first content and loads the ad.
   */
  @Override public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    setToolbarTitle(R.string.Custompage_1608281027_92ff3d3e61_activity_title);

    CookieSyncManager.createInstance(this);

    webView = findViewById(R.id.webView1);

    webView.setWebChromeClient(new ChromeClient());
    if(geolocationEnabled == true)
    {
      webView.getSettings().setGeolocationEnabled(true);
    }
    webView.setWebViewClient(new NavigationClient());
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    webView.getSettings().setLightTouchEnabled(true);
    webView.getSettings().setDatabaseEnabled(true);
    // Points the WebView database at this package's databases folder under its data directory.
    String databasePath = "/data/data/" + this.getPackageName() + "/databases/";
    webView.getSettings().setDatabasePath(databasePath);
    webView.getSettings().setDomStorageEnabled(true);

    CookieManager.getInstance().setAcceptCookie(true);
    CookieManager.getInstance().setAcceptFileSchemeCookies(true);

    // From API 21, mixed content uses compatibility mode and this WebView accepts third-party
    // cookies.
    if(Build.VERSION.SDK_INT >= 21)
    {
      webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

      CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
    }

    // Plugins are switched on for every API level above 7.
    if(Build.VERSION.SDK_INT > 7) webView.getSettings().setPluginState(WebSettings.PluginState.ON);

    webView.getSettings().setBuiltInZoomControls(zoomEnabled);
    // On-screen zoom buttons stay hidden even when built-in zoom is on.
    webView.getSettings().setDisplayZoomControls(false);
    webView.getSettings().setSupportZoom(zoomEnabled);
    webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
    webView.getSettings().setUseWideViewPort(zoomEnabled);

    /////////////
    // Download handling

    webView.setDownloadListener(new DownloadListener()
    {
      // Offers the URL with its MIME type to any app that can view it; if none exists, the URL is
      // opened through IntentUtils instead.
      @Override public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength)
      {
        // Hand the download to another app, falling back to opening the URL
        Intent downloadIntent = new Intent(Intent.ACTION_VIEW);
        downloadIntent.setDataAndType(Uri.parse(url), mimeType);
        try
        {
          startActivity(downloadIntent);
        }
        catch(ActivityNotFoundException e)
        {
          IntentUtils.openUrl(webView.getContext(), url);
        }
      }

    });

    /////////////
    // Do we have stored state?

    boolean handled = false;

    // getStringExtra returns null when the extra is absent, hence the null check below.
    String page = "";
    Intent intent = this.getIntent();
    if(intent != null)
    {
      page = intent.getStringExtra("com.cymenia.guide.beginner.RajaDev00015.NAVIGATION_PAGE");
    }

    if(page != null && page.equals("") == false && isAssetPagePath(page))
    {
      String url = "file:///android_asset/Custompage_1608281027_92ff3d3e61" + page;
      webView.loadUrl(url);
      handled = true;
    }

    //////////

    if(handled == false)
    {
      // Without a usable extra, saved WebView state wins over the default URL resource, so a
      // recreated activity keeps its page and history.
      if(savedInstanceState != null)
      {
        webView.restoreState(savedInstanceState);
      }
      else
      {
        webView.loadUrl(getString(R.string.Custompage_1608281027_92ff3d3e61_webview_content));
      }
    }

    //////////
    // Load ad
    LinearLayout adLayout = findViewById(R.id.contentAdLayout);
    AdLoader.loadAd(this, adLayout, AdConfig.AdUnitIds.CONTENT);
  }

  /**
   * Writes WebView history into the bundle that onCreate restores from; skipped once the WebView
   * has been destroyed.
   */
  @Override public void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    if(webView != null)
    {
      webView.saveState(outState);
    }
  }

  /**
   * Request code 1 answers the stored geolocation callback, granting only when every result is
   * granted; an empty array counts as denied. Example: {GRANTED, DENIED} gives false. Other codes,
   * or no pending callback, fall through to super.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
  {
    switch (requestCode)
    {
      case 1:
      {
        // Both location permissions have to be granted
        if(this.pendingGeoCallback != null && this.pendingGeoOrigin != null)
        {
          boolean okToProceed = false;

          if(grantResults.length > 0)
          {
            okToProceed = true;

            for(int i : grantResults)
            {
              if(i != PackageManager.PERMISSION_GRANTED)
              {
                okToProceed = false;
                break;
              }
            }
          }

          this.pendingGeoCallback.invoke(this.pendingGeoOrigin, okToProceed, false);
          // Cleared so a later result cannot answer the same callback twice.
          this.pendingGeoCallback = null;
          this.pendingGeoOrigin = null;
          return;
        }

        break;
      }
    }

    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  protected final void startRefreshSpinner()
  {
    if(refreshMenuItem != null) android.support.v4.view.MenuItemCompat.expandActionView(refreshMenuItem);
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Back walks WebView history before it can leave the activity.
    if((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack())
    {
      webView.goBack();
      return true;
    }

    return super.onKeyDown(keyCode, event);
  }

  @Override public void onStart()
  {
    super.onStart();
  }

  @Override public void onStop()
  {
    super.onStop();
  }

  @Override public boolean onCreateOptionsMenu(Menu menu)
  {
    MenuInflater inflater = getMenuInflater();

    inflater.inflate(R.menu.webview_options_menu, menu);
    refreshMenuItem = menu.findItem(R.id.refresh);

    // The menu may be built after a load has begun, so the spinner catches up with pageLoading
    // here.
    if(this.pageLoading) startRefreshSpinner();

    return super.onCreateOptionsMenu(menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item)
  {
    int id = item.getItemId();

    switch(id)
    {
      case R.id.refresh:
      {
        if(webView != null)
        {
          // Loads reloadUrl rather than calling reload, since the WebView may be showing
          // about:blank after an error; reload is used only before any page has started.
          if(reloadUrl != null)
          {
            webView.loadUrl(reloadUrl);
          }
          else
          {
            webView.reload();
          }
        }

        return true;
      }
    }

    return super.onOptionsItemSelected(item);
  }

  @Override public void onPause()
  {
    super.onPause();

    // Forwards the pause to the WebView, then stops cookie syncing; onResume reverses both.
    this.invokeWebViewMethod("onPause");

    CookieSyncManager.getInstance().stopSync();

    isResumed = false;
  }

  @Override public void onDestroy()
  {
    super.onDestroy();
    // The WebView is destroyed only if the renderer-gone handler has not already done so.
    if (webView != null)
    {
      webView.destroy();
      webView = null;
    }
  }

  @Override public void onResume()
  {
    super.onResume();

    this.invokeWebViewMethod("onResume");

    CookieSyncManager.getInstance().startSync();

    // Set last, so the error dialog is allowed only after resume work has finished.
    isResumed = true;
  }

  @Override public void onBackPressed()
  {
    super.onBackPressed();
  }

  /**
   * Loads the content ad again into the same layout when the base class signals a delayed load.
   */
  @Override public void onDelayedAdLoad()
  {
    super.onDelayedAdLoad();

    LinearLayout adLayout = findViewById(R.id.contentAdLayout);
    AdLoader.loadAd(this, adLayout, AdConfig.AdUnitIds.CONTENT);
  }

  /**
   * Decodes first, then splits on both slash and backslash and rejects any segment equal to "..".
   * E.g. "a%2F..%2Fb" decodes to "a/../b" and returns false, while "a..b" passes because no
   * segment is exactly "..".
   */
  private static boolean isAssetPagePath(String page)
  {
    String decoded = Uri.decode(page);
    for(String segment : decoded.split("[/\\\\]"))
    {
      if("..".equals(segment))
      {
        return false;
      }
    }
    return true;
  }

  /**
   * Calls a public no-argument WebView method by name through reflection; lookup and invocation
   * failures are ignored, and nothing happens once webView is null.
   */
  private void invokeWebViewMethod(String name)
  {
    if(webView != null)
    {
      try
      {
        Method method = WebView.class.getMethod(name);
        method.invoke(webView);
      }
      catch(NoSuchMethodException e)
      {
      }
      catch (IllegalAccessException e)
      {
      }
      catch (InvocationTargetException e)
      {
      }
    }
  }
}
