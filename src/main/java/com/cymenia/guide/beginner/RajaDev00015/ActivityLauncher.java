package com.cymenia.guide.beginner.RajaDev00015;

import android.app.Activity;
import android.content.Intent;

/** Starts the app's screens from another screen. */
public final class ActivityLauncher {
    private ActivityLauncher() {
    }

    public static void start(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }
}
