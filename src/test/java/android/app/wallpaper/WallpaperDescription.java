package android.app.wallpaper;

/** Named by Robolectric's ShadowWallpaperManager on SDK 35 and missing from android-all 15. */
public class WallpaperDescription {
}
