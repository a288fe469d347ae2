package com.cymenia.guide.beginner.RajaDev00015;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

/** Starts what the app's links and buttons ask for. */
public final class IntentUtils {
    /** The extra that carries the page, "/path", which an app link opens in its screen. */
    public static final String NAVIGATION_PAGE = "com.cymenia.guide.beginner.RajaDev00015.NAVIGATION_PAGE";

    private static final String GOOGLE_PLAY_INSTALLER = "com.android.vending";
    private static final String AMAZON_INSTALLER = "com.amazon.venezia";

    private IntentUtils() {
    }

    /**
     * Starts the screen that andromo://Screen/path names, handing on "/path" as NAVIGATION_PAGE.
     * False when the link names no screen of the app.
     */
    public static boolean openAppUri(Activity activity, Uri uri) {
        Intent intent = new Intent().setClassName(activity, activity.getPackageName() + "." + uri.getHost());
        try {
            activity.getPackageManager().getActivityInfo(intent.getComponent(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        String path = uri.getEncodedPath();
        if (path != null && path.length() > 1)
            intent.putExtra(NAVIGATION_PAGE, path);
        activity.startActivity(intent);
        return true;
    }

    /** Views the URL in another app; ActivityNotFoundException goes to the caller. */
    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** A chooser of the messaging apps that take an sms: or smsto: URI. */
    public static Intent createIntent(Uri uri, String scheme) {
        return Intent.createChooser(new Intent(Intent.ACTION_SENDTO, uri), scheme);
    }

    private static String getInstaller() {
        Context context = AndromoApplication.getInstance();
        return context.getPackageManager().getInstallerPackageName(context.getPackageName());
    }

    /** Was the app installed by Amazon's store? */
    public static boolean isAmazonMarket() {
        return AMAZON_INSTALLER.equals(getInstaller());
    }

    /** Was the app installed by a store that is neither Google Play nor Amazon's? */
    public static boolean isAlternateMarket() {
        String installer = getInstaller();
        return installer != null && !installer.equals(GOOGLE_PLAY_INSTALLER) && !installer.equals(AMAZON_INSTALLER);
    }

    /** "android?p=package" from "details?id=package"; "" when the link names no package. */
    public static String getAmazonPackageQuery(String sublink) {
        Uri uri = Uri.parse("market://" + sublink);
        String id = "details".equals(uri.getHost()) ? uri.getQueryParameter("id") : null;
        return id == null || id.isEmpty() ? "" : "android?p=" + id;
    }

    /** The market:// link when an installed app opens it, else null. */
    public static String getAlternateMarketLink(Context context, String sublink) {
        String link = "market://" + sublink;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        return intent.resolveActivity(context.getPackageManager()) != null ? link : null;
    }

    /** Opens url, else fallbackUrl, else tells that the market link can't be opened. */
    public static void openLink(Context context, String url, String fallbackUrl) {
        try {
            openUrl(context, url);
        } catch (ActivityNotFoundException e) {
            try {
                openUrl(context, fallbackUrl);
            } catch (ActivityNotFoundException e2) {
                Toast.makeText(context, R.string.unable_to_open_market_link, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /** Does the device keep apps from setting the wallpaper? */
    public static boolean isWallpaperDisabled() {
        WallpaperManager manager = WallpaperManager.getInstance(AndromoApplication.getInstance());
        return !manager.isWallpaperSupported() || !manager.isSetWallpaperAllowed();
    }
}
