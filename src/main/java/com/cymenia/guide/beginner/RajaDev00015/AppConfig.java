package com.cymenia.guide.beginner.RajaDev00015;

import android.content.Context;

public final class AppConfig {
    private AppConfig() {
    }

    /** The theme that the manifest gives the app. */
    public static int getThemeId(Context context) {
        return context.getApplicationInfo().theme;
    }
}
