package com.cymenia.guide.beginner.RajaDev00015;

import android.content.Intent;
import android.net.Uri;

import java.net.URISyntaxException;

/** The URIs that a custom page hands to other apps. */
public final class IntentFactory {
    private IntentFactory() {
    }

    /** The URI that a launch carries; the request code does not change it. */
    public static Uri prepareUri(Uri uri, int requestCode) {
        return uri;
    }

    /**
     * An intent: URI gives the data of the Intent it describes, else its browser_fallback_url;
     * any other URI comes back as it is. A malformed intent: URI throws.
     */
    public static Uri toExternalUri(Uri uri) {
        if (!"intent".equals(uri.getScheme()))
            return uri;
        Intent intent;
        try {
            intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME);
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(e);
        }
        if (intent.getData() != null)
            return intent.getData();
        String fallback = intent.getStringExtra("browser_fallback_url");
        if (fallback == null)
            throw new IllegalArgumentException("No target in " + uri);
        return Uri.parse(fallback);
    }
}
