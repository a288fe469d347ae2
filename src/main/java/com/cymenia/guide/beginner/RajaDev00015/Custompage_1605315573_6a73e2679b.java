/*
 * Shows one custom page in a WebView screen, loading an asset file named by an intent extra, a
 * saved WebView state, or a default URL from resources. onCreate configures the WebView and
 * attaches ChromeClient (storage quota and geolocation prompts), PageClient (link routing, load
 * state and error handling) and a download handler. PageClient sends some link schemes to other
 * apps through intents and keeps others in the view. When the main page fails, it swaps in
 * about:blank and offers a retry dialog. Lifecycle callbacks and page events write currentUrl,
 * loading, resumed, refreshItem and the pending geolocation fields, which the menu, retry and
 * permission handlers then read. webView is set to null after onDestroy or a render-process crash,
 * so later users check it first.
 */
package com.cymenia.guide.beginner.RajaDev00015;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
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

public class Custompage_1605315573_6a73e2679b extends AndromoActivity {
private boolean loading = false;
int themeId = -1;
private boolean resumed;
private String currentUrl;
WebView webView;
/**
 * Static, so every instance of this activity shares one checker.
 */
private static AndromoActivity.ParentChecker parentChecker = new AndromoActivity.ParentChecker();
@Override protected boolean isDetailActivity() {
return false;
}
@Override
protected boolean isToolbarEnabled() {
return true;
}
@Override protected boolean getHandleCustomWindowColor() {
return false;
}
	@Override
	protected boolean isParentReachable()
	{
		return parentChecker.isReachable(this, "material");
	}

@Override
public String[] getParentClassNamesArray() {
return getResources().getStringArray(R.array.activity_000_classes);
}
@Override
protected String getActivityTitleForAnalytics() {
return getString(R.string.Custompage_1605315573_6a73e2679b_activity_title);
}
@Override
protected String getActivityTypeForAnalytics() {
return "Custom Page";
}
@Override
protected void setContentView() {
setContentView(R.layout.webview_main);
}
@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
// Sets the theme from AppConfig only while themeId still holds its -1 default.
if (themeId == -1) {
themeId = AppConfig.getThemeId(this);
}
setToolbarTitle(R.string.Custompage_1605315573_6a73e2679b_activity_title);
webView = findViewById(R.id.webView1);
android.webkit.CookieSyncManager.createInstance(this);
webView.setWebChromeClient(new ChromeClient());
// geolocationEnabled is declared false and not reassigned here, so this stays off and ChromeClient
// denies prompts.
if (geolocationEnabled)
webView.getSettings().setGeolocationEnabled(true);
webView.setWebViewClient(new PageClient());
webView.getSettings().setJavaScriptEnabled(true);
webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
webView.getSettings().setLightTouchEnabled(true);
webView.getSettings().setDatabaseEnabled(true);
// Builds the app's database directory from its package name, for example
// "/data/data/<package>/databases/".
webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
webView.getSettings().setDomStorageEnabled(true);
CookieManager.getInstance().setAcceptCookie(true);
CookieManager.setAcceptFileSchemeCookies(true);
if (Build.VERSION.SDK_INT >= 21) {
webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
}
// ECLAIR_MR1 is API 7, so plugins are switched on from API 8 up.
if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
webView.getSettings().setPluginState(WebSettings.PluginState.ON);
}
// All four zoom-related settings follow zoomEnabled. Built-in display controls are always hidden,
// so zooming is by gesture only.
webView.getSettings().setBuiltInZoomControls(zoomEnabled);
webView.getSettings().setDisplayZoomControls(false);
webView.getSettings().setSupportZoom(zoomEnabled);
webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
webView.getSettings().setUseWideViewPort(zoomEnabled);
webView.setDownloadListener(new DownloadListener() {
@Override
public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
// Hands the download URL and its MIME type to any app that can view it. If no app matches, the
// catch opens the URL through IntentUtils instead.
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
String page = "";
Intent intent = getIntent();
if (intent != null)
{
page = intent.getStringExtra("com.cymenia.guide.beginner.RajaDev00015.NAVIGATION_PAGE");
}
// A null or empty extra means no asset page was asked for. A saved state is then restored in
// preference to the default URL, so rotation keeps the visited page.
if ((page == null) || (page.equals("")))
{
if (savedInstanceState != null)
{
webView.restoreState(savedInstanceState);
}
else
{
webView.loadUrl(getString(R.string.Custompage_1605315573_6a73e2679b_webview_content));
}
}
else
{
String url = "file:///android_asset/Custompage_1605315573_6a73e2679b".concat(String.valueOf(page));
// A page containing a ".." segment would leave the asset folder, so the default URL is loaded
// instead.
if (staysInAssetFolder(url))
{
webView.loadUrl(url);
}
else
{
webView.loadUrl(getString(R.string.Custompage_1605315573_6a73e2679b_webview_content));
}
}
LinearLayout adLayout = findViewById(R.id.contentAdLayout);
AdLoader.loadAd(this, adLayout, AdConfig.AdUnitIds.CONTENT);
}
// Returns false if the URL path contains a parent-directory segment
private static boolean staysInAssetFolder(String url) {
// Each decoded path segment is checked after tabs and line breaks are stripped and backslashes
// become slashes. For example, "..\x" turns into "../x", which splits into "..", "x" and returns
// false.
for (String segment : Uri.parse(url).getPathSegments()) {
String normalized = segment.replaceAll("[\\t\\n\\r]", "").replace('\\', '/');
for (String part : normalized.split("/")) {
if ("..".equals(part.trim())) {
return false;
}
}
}
return true;
}
@Override public void onSaveInstanceState(Bundle outState) {
super.onSaveInstanceState(outState);
// webView is null after a render-process crash, and then there is no state to save.
if (webView != null) {
webView.saveState(outState);
}
}
private static final int kLocationPermissionRequestCode = 1;
private GeolocationPermissions.Callback pendingGeoCallback = null;
private String pendingGeoOrigin = null;
private static final String[] locationPermissions = new String[] {
Manifest.permission.ACCESS_FINE_LOCATION,
Manifest.permission.ACCESS_COARSE_LOCATION
};
@Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
switch (requestCode)
{
case kLocationPermissionRequestCode:
// Only answers a prompt that ChromeClient stored. With no pending callback, the switch falls
// through to super.
if (pendingGeoCallback != null && pendingGeoOrigin != null)
{
boolean allowed = false;
// An empty result array, which comes from an interrupted request, counts as denied. Otherwise
// every requested permission must be granted.
if (grantResults.length > 0)
{
allowed = true;
for (int i : grantResults){
if (i != PackageManager.PERMISSION_GRANTED)
{
allowed = false;
break;
}
}
}
// The third argument false asks the WebView not to remember the decision. The pending fields are
// then cleared so a later result cannot answer the same prompt twice.
pendingGeoCallback.invoke(pendingGeoOrigin, allowed, false);
pendingGeoCallback = null;
pendingGeoOrigin = null;
return;
}
}
super.onRequestPermissionsResult(requestCode, permissions, grantResults);
}
final class ChromeClient extends WebChromeClient {
ChromeClient() {}
@SuppressWarnings("deprecation")
@Override public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater)
{
// Grants twice the estimated size the page asked for, for example a 5 MB estimate becomes a 10 MB
// quota.
quotaUpdater.updateQuota(estimatedSize * 2L);
}
@Override public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
if (geolocationEnabled) {
// Both fine and coarse location must already be granted to allow the origin at once. Otherwise the
// callback is parked until the permission result arrives.
if ((android.support.v4.content.ContextCompat.checkSelfPermission(Custompage_1605315573_6a73e2679b.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) &&
(android.support.v4.content.ContextCompat.checkSelfPermission(Custompage_1605315573_6a73e2679b.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED))
{
callback.invoke(origin, true, false);
} else {
pendingGeoCallback = callback;
pendingGeoOrigin = origin;
// Shows an explanation dialog first when the system says a rationale is due. OK then requests the
// permissions, and Cancel, the negative button or dismissing the dialog deny the origin.
if ((ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1605315573_6a73e2679b.this, Manifest.permission.ACCESS_FINE_LOCATION)) ||
(ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1605315573_6a73e2679b.this, Manifest.permission.ACCESS_COARSE_LOCATION)))
{
String message = getString(R.string.location_permission_request);
android.content.DialogInterface.OnClickListener dialogClickListener = new android.content.DialogInterface.OnClickListener() {
@Override
public void onClick(android.content.DialogInterface dialog, int which)
{
switch (which) {
case android.content.DialogInterface.BUTTON_POSITIVE:
// The answer to this request arrives in onRequestPermissionsResult under
// kLocationPermissionRequestCode.
ActivityCompat.requestPermissions(Custompage_1605315573_6a73e2679b.this, locationPermissions, kLocationPermissionRequestCode); return;
case android.content.DialogInterface.BUTTON_NEGATIVE:
pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
}
}
};
android.content.DialogInterface.OnCancelListener cancelListener = new android.content.DialogInterface.OnCancelListener()
{
public void onCancel(android.content.DialogInterface dialog)
{
pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
}
};
new android.support.v7.app.AlertDialog.Builder(Custompage_1605315573_6a73e2679b.this).setMessage(message).setPositiveButton(android.R.string.ok, dialogClickListener).setNegativeButton(android.R.string.cancel, dialogClickListener).setOnCancelListener(cancelListener).create().show();
} else {
ActivityCompat.requestPermissions(Custompage_1605315573_6a73e2679b.this, locationPermissions, kLocationPermissionRequestCode);
}
}
} else {
callback.invoke(origin, false, false);
}
}
}
final class PageClient extends WebViewClient {
PageClient() {}
/**
 * Holds the last URL handled by the routing code. The about:blank branch reuses it to repeat or
 * reload that URL.
 */
String lastUrl = "";
@SuppressWarnings("deprecation") @Override public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
return super.shouldInterceptRequest(view, url);
}
@Override public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
showNoConnectionDialog(view, failingUrl);
}
@TargetApi(24)
@Override public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
showNoConnectionDialog(view, request.getUrl().toString());
}
private void showNoConnectionDialog(final WebView view, final String failingUrl)
{
// Only failures of the page in currentUrl matter. Errors for other URLs, which the API 24 callback
// also reports, are ignored.
if ((Custompage_1605315573_6a73e2679b.this.currentUrl == null) || (!Custompage_1605315573_6a73e2679b.this.currentUrl.equals(failingUrl))) {
return;
}
// Replaces the error page with a blank one. onPageStarted does not copy about:blank into
// currentUrl, so Retry still reloads the page that failed.
view.loadUrl("about:blank");
// The dialog is shown only while the activity is resumed and not finishing. In other cases the
// view is just left blank.
if (Custompage_1605315573_6a73e2679b.this.resumed)
{
if (!Custompage_1605315573_6a73e2679b.this.isFinishing())
{
android.support.v7.app.AlertDialog.Builder dialogBuilder = new android.support.v7.app.AlertDialog.Builder(Custompage_1605315573_6a73e2679b.this);
dialogBuilder.setTitle("No Internet connection");
dialogBuilder.setMessage("Please check your connection and try again.");
dialogBuilder.setPositiveButton("Retry", new android.content.DialogInterface.OnClickListener()
{
public void onClick(android.content.DialogInterface dialog, int which)
{
if (Custompage_1605315573_6a73e2679b.this.currentUrl != null) {
view.loadUrl(Custompage_1605315573_6a73e2679b.this.currentUrl);
}
}
});
dialogBuilder.setNegativeButton("Cancel", new android.content.DialogInterface.OnClickListener()
{
public void onClick(android.content.DialogInterface dialog, int which)
{
dialog.dismiss();
}
});
dialogBuilder.create().show();
}
}
}
@TargetApi(24) @Override public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
return handleUrlOverride(view, request.getUrl());
}
@Override
public boolean shouldOverrideUrlLoading(WebView view, String url) {
// A null or empty URL is consumed without loading and stored as lastUrl.
if ((url == null) || (url.equals("")))
{
lastUrl = url;
return true;
}
return handleUrlOverride(view, Uri.parse(url));
}
private boolean launchIntentForUri(Uri uri, String scheme)
{
// Returns false and shows a toast when IntentUtils cannot build an intent or no activity accepts
// it.
lastUrl = uri.toString();
try {
Intent intent = IntentUtils.createIntent(uri, scheme);
startActivity(intent);
}
catch (Exception e)
{
Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
return false;
}
return true;
}
private boolean launchActivityOrToast(String action, Uri uri, int failedMessageId) {
lastUrl = uri.toString();
try {
Intent intent = new Intent(action, uri);
startActivity(intent);
}
catch (Exception e) {
// A failedMessageId of zero means the failure is silent.
if (failedMessageId != 0)
{
Toast.makeText(getApplicationContext(), failedMessageId, Toast.LENGTH_SHORT).show();
}
return false;
}
return true;
}
/**
 * Returning true keeps the WebView from loading the URI, and returning false lets it load. The
 * checks run in order: app URIs, tel, sms (only when externalLinks is off), mailto, geo, market
 * and vnd.youtube, then the externalLinks block.
 */
private boolean handleUrlOverride(WebView view, Uri uri) {
String scheme = uri.getScheme();
String url = uri.toString();
if (UriUtils.isAppUri(uri))
{
if (!IntentUtils.openAppUri(Custompage_1605315573_6a73e2679b.this, uri))
{
String message = getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri));
Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
}
// App URIs always count as handled, whether or not they opened, so the WebView never tries to load
// them.
lastUrl = uri.toString();
return true;
}
if ("tel".equals(scheme))
{
Uri dialUri = UriUtils.toDialUri(uri);
Uri targetUri = IntentFactory.prepareUri(dialUri, 5432);
launchActivityOrToast(Intent.ACTION_DIAL, targetUri, R.string.dialer_not_available);
return true;
}
if ((!externalLinks) && (("sms".equals(scheme)) || ("smsto".equals(scheme))))
{
Uri targetUri = IntentFactory.prepareUri(uri, 5432);
launchIntentForUri(targetUri, scheme);
return true;
}
if ("mailto".equals(scheme))
{
Uri targetUri = IntentFactory.prepareUri(uri, 5418);
launchActivityOrToast(Intent.ACTION_VIEW, targetUri, R.string.no_email_clients_configured);
return true;
}
if ("geo".equals(scheme))
{
Uri targetUri = IntentFactory.prepareUri(uri, 5418);
launchActivityOrToast(Intent.ACTION_VIEW, targetUri, R.string.no_app_found_to_open_map_location);
return true;
}
if ("market".equals(scheme))
{
Uri targetUri = IntentFactory.prepareUri(uri, 5432);
launchActivityOrToast(Intent.ACTION_VIEW, targetUri, R.string.no_app_found_to_open_market_link);
return true;
}
if ("vnd.youtube".equals(scheme))
{
Uri targetUri = IntentFactory.prepareUri(uri, 5383);
launchActivityOrToast(Intent.ACTION_VIEW, targetUri, R.string.no_app_found_to_open_url);
return true;
}
// Web URIs stay in the WebView. Everything else is opened outside it.
if (externalLinks) {
String externalUrl = null;
Uri externalUri = null;
try
{
if (UriUtils.isWebUri(uri))
{
lastUrl = url;
return false;
}
// Any exception other than ActivityNotFoundException skips to the catch below. The toast then
// names the external URI if conversion got that far, or else the original URI.
externalUri = IntentFactory.toExternalUri(uri);
externalUrl = externalUri.toString();
try {
IntentUtils.openUrl(view.getContext(), externalUrl);
}
catch (android.content.ActivityNotFoundException e) {
Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
}
lastUrl = externalUrl;
return true;
} catch (Exception e) {}
if (UriUtils.isWebUri(uri))
{
String message = getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.toDisplayString(uri)));
Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
lastUrl = url;
}
else if (externalUri != null)
{
String message = getString(R.string.failed_to_open_url, UriUtils.toDisplayString(externalUri));
Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
lastUrl = externalUrl;
}
else
{
String message = getString(R.string.failed_to_open_url, UriUtils.toDisplayString(uri));
Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
lastUrl = url;
}
return true;
}
if ("file:///android_asset/webkit/".equals(url))
{
return false;
}
// When the view is sent to about:blank, the previous URL is dispatched again. For example, a
// lastUrl of "tel:123" goes back through the tel branch and the dialer opens again.
if ("about:blank".equalsIgnoreCase(url))
{
// Re-handle the previous URL if it used a scheme that is opened outside the WebView
Uri lastUri = Uri.parse(lastUrl);
boolean lastWasCustomScheme = false;
if (lastUri != null)
{
String lastScheme = lastUri.getScheme();
if (("andromo".equals(lastScheme)) || ("tel".equals(lastScheme)) || ("mailto".equals(lastScheme)) ||
("geo".equals(lastScheme)) || ("market".equals(lastScheme)) || ("vnd.youtube".equals(lastScheme)) ||
("sms".equals(lastScheme)) || ("smsto".equals(lastScheme))) {
lastWasCustomScheme = true;
}
}
if (lastWasCustomScheme) {
handleUrlOverride(view, lastUri);
}
else {
// Any other previous URL is loaded back into the view in place of the blank page.
view.loadUrl(lastUrl);
}
}
else
{
// Remaining URLs load in the WebView and are remembered for the about:blank case.
lastUrl = url;
return false;
}
return true;
}
@Override public void onLoadResource(WebView view, String url) {}
@Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
// about:blank is never stored, so refresh and retry target the real page.
if (!url.equals("about:blank"))
currentUrl = url;
loading = true;
// Expands the refresh item's action view for as long as the page is loading.
refreshMenuItemState();
}
@Override public void onPageFinished(WebView view, String url) {
loading = false;
if (refreshItem != null)
android.support.v4.view.MenuItemCompat.collapseActionView(refreshItem);
// Pushes the cookies from this page load to storage.
CookieSyncManager.getInstance().sync();
if (url.equals("about:blank")) {
// Clearing history after a blank page means Back cannot step onto about:blank.
view.clearHistory();
}
}
/**
 * Drops the crashed WebView and returns true so the app process keeps running. Every later use
 * checks webView for null.
 */
@TargetApi(26) @Override public boolean onRenderProcessGone(WebView view, android.webkit.RenderProcessGoneDetail detail) {
if (webView != null) {
webView.destroy();
webView = null;
}
return true;
}
}
protected final void refreshMenuItemState() {
// refreshItem is null until onCreateOptionsMenu runs.
if (refreshItem != null) {
android.support.v4.view.MenuItemCompat.expandActionView(refreshItem);
}
}
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
// Back first walks the WebView's own history and leaves the screen only when there is nothing to
// go back to.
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
@Override public void onStop() {
super.onStop();
}
MenuItem refreshItem;
@Override
public boolean onCreateOptionsMenu(Menu menu) {
MenuInflater inflater = getMenuInflater();
inflater.inflate(R.menu.webview_options_menu, menu);
refreshItem = menu.findItem(R.id.refresh);
// The menu may be built after a load has started, so the loading flag restores the expanded state.
if (loading) {
refreshMenuItemState();
}
return super.onCreateOptionsMenu(menu);
}
@Override
public boolean onOptionsItemSelected(MenuItem item) {
if (item.getItemId() == R.id.refresh) {
if (webView != null) {
// Prefers currentUrl over reload(), because after an error the view holds about:blank and reload()
// would reload that blank page.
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
@Override
public void onPause()
{
super.onPause();
// Pauses the WebView and stops cookie syncing. resumed = false keeps error dialogs from appearing
// while the activity is in the background.
invokeWebViewMethod("onPause");
android.webkit.CookieSyncManager.getInstance().stopSync();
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
@Override public void onResume() {
super.onResume();
// Mirror of onPause. It restarts the WebView, cookie syncing, and the dialogs in
// showNoConnectionDialog.
invokeWebViewMethod("onResume");
android.webkit.CookieSyncManager.getInstance().startSync();
resumed = true;
}
// Calls a no-argument WebView method by name, ignoring failures
private void invokeWebViewMethod(String name) {
if (webView != null)
try {
// Reflection looks the method up at runtime, and a missing or failing method is ignored so the
// lifecycle call still completes.
WebView.class.getMethod(name, new Class[0]).invoke(webView, new Object[0]);
} catch (NoSuchMethodException e) {
} catch (IllegalAccessException e) {
} catch (java.lang.reflect.InvocationTargetException e) {
return;
}
}
@Override public void onBackPressed() {
super.onBackPressed();
}
private int pendingCode = -1;
/**
 * As declared, links open outside the WebView, zoom is on and geolocation is off.
 */
private boolean externalLinks = true;
private boolean geolocationEnabled = false;
private boolean zoomEnabled = true;
@Override
public void onDelayedAdLoad()
{
super.onDelayedAdLoad();
// Loads the content ad into the same layout that onCreate fills.
LinearLayout adLayout = findViewById(R.id.contentAdLayout);
AdLoader.loadAd(this, adLayout, AdConfig.AdUnitIds.CONTENT);
}
}
