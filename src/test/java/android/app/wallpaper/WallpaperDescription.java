package android.app.wallpaper;

/**
 * Stand-in for a class of Android 16 that Robolectric's WallpaperManager shadow names; the sdk 35
 * runtime lacks it, and without it WallpaperManager can't load under the host.
 */
public final class WallpaperDescription {
}
