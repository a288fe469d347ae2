package com.cymenia.guide.beginner.RajaDev00015;

import android.app.Activity;
import android.content.Intent;

/** The system's own wallpaper picker, for when no app takes a photo to "set as" wallpaper. */
public final class WallpaperFallback {
    private WallpaperFallback() {
    }

    private static Intent pickerIntent() {
        return new Intent(Intent.ACTION_SET_WALLPAPER);
    }

    /** Can the picker be started? */
    public static boolean isAvailable() {
        return pickerIntent().resolveActivity(AndromoApplication.getInstance().getPackageManager()) != null;
    }

    /** Is the picker there, to be preferred to writing the wallpaper directly? */
    public static boolean prefersIntent() {
        return isAvailable();
    }

    public static void show(Activity activity) {
        activity.startActivity(pickerIntent());
    }
}
