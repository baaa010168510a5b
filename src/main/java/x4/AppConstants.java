package x4;

/**
 * Values shared by the settings screen, the theme screens and the ads.
 */
public class AppConstants {
    /** The one prefs file that the settings tabs and the theme screens share. */
    public static final String PREFS_NAME = "keyboard_prefs";
    /** The least time between two interstitials shown on entering a theme preview. */
    public static final long AD_MIN_INTERVAL_MS = 60 * 1000;
}
