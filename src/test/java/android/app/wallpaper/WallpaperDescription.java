package android.app.wallpaper;

/** The host's part: Robolectric's WallpaperManager shadow names this SDK 36 class, absent at SDK 35. */
public final class WallpaperDescription {
}
