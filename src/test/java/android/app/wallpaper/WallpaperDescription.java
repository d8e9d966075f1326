// Stand-in: Robolectric 4.18.1's WallpaperManager shadow names this SDK 36 class, which SDK 35 lacks.
package android.app.wallpaper;

/**
 * Has no members; only its presence on the test classpath matters.
 */
public class WallpaperDescription {
}
