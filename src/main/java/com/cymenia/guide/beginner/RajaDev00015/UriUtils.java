package com.cymenia.guide.beginner.RajaDev00015;

import android.net.Uri;

import java.util.Arrays;
import java.util.List;

/** What a custom page asks of a link before it routes it. */
public final class UriUtils {
    private static final List<String> WEB_SCHEMES = Arrays.asList("http", "https", "file", "about", "data", "javascript");

    private UriUtils() {
    }

    /** Is this one of the app's own links (andromo://Screen/path)? */
    public static boolean isAppUri(Uri uri) {
        return "andromo".equals(uri.getScheme());
    }

    /** May the WebView load it itself? */
    public static boolean isWebUri(Uri uri) {
        String scheme = uri.getScheme();
        return scheme != null && WEB_SCHEMES.contains(scheme.toLowerCase());
    }

    public static String toDisplayString(Uri uri) {
        return uri.toString();
    }

    /** The text with its %-escapes decoded. */
    public static String formatForDisplay(String text) {
        return Uri.decode(text);
    }

    /** The number to dial, as tel:number, whether the link was tel:555 or tel://555. */
    public static Uri toDialUri(Uri uri) {
        String number = uri.getSchemeSpecificPart();
        while (number.startsWith("/"))
            number = number.substring(1);
        return Uri.parse("tel:" + number);
    }
}
