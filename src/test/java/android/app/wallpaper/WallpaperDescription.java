package android.app.wallpaper;

/**
 * Test-only placeholder: Robolectric 4.18.1's WallpaperManager shadow names this SDK 36 class in a
 * method signature, and SDK 35's android-all lacks it, so WallpaperManager could not load in tests.
 */
public final class WallpaperDescription {
}
