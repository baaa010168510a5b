/*
 * Keeps every keyboard setting as a public static field, so any screen can read or change it
 * without a handle. The start values double as the fallbacks in loadSettings, so the two must
 * change together. loadSettings leaves androidEmojiSupported, useApply, isCustomTheme and both
 * theme numbers alone, so those live only in memory. The helpers turn dp sizes into pixels, name
 * the image folder and record which theme each orientation shows.
 */
package com.ixlefen.fonts.keyboard.oskeyboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;

import x4.AppConstants;

/**
 * The keyboard's settings in memory. The settings tabs and the theme screens write them together
 * with their prefs, and loadSettings reads the prefs back when the app starts.
 */
public class KeyboardSettings {
    public static boolean capsEnabled = true;
    public static boolean previewEnabled = true;
    public static boolean thirdOptionEnabled = false;
    public static boolean suggestionEnabled = true;

    // -1 marks a height that was never set.
    public static int keyboardHeight = -1;
    /**
     * Slider position for the portrait height; 25 is where a never-set slider starts.
     */
    public static int heightProgress = 25;
    public static int keyboardHeightLand = -1;
    public static int heightProgressLand = 50;
    public static int suggestionTextSize = 14;

    public static boolean isAndroidEmoji = false;
    // Whether the device's fonts draw an emoji at all; worked out once.
    public static boolean androidEmojiSupported = new Paint().hasGlyph("\uD83D\uDE00");
    public static boolean useApply = false;

    public static int textColor = Color.BLACK;
    public static int hintColor = Color.BLACK;
    public static boolean isColorCodeChange = false;

    public static boolean staticTheme = false;
    public static boolean isCustomTheme = false;
    public static int keyTransparency = 255;
    public static int topBackgroundTransparency = 255;
    public static boolean isPhotoSet = false;
    public static boolean isLandScapePhotoSet = false;
    public static boolean isPortraitBgColorChange = false;
    public static boolean isLandscapeBgColorChange = false;
    public static int selectedFolderPosition = 0;
    // The theme that the portrait and the landscape keyboard show.
    public static int portraitThemeNo = 0;
    public static int landscapeThemeNo = 0;

    /**
     * Reads every saved setting back; a setting never saved takes its start value.
     */
    public static void loadSettings(Context context) {
        // Must use the same file name as the settings editor and the ad records, or saved values
        // would not be found.
        SharedPreferences prefs = context.getSharedPreferences(AppConstants.PREFS_NAME, Context.MODE_PRIVATE);
        // Keys stay exactly as stored, shortened and lower-case spellings included; renaming one
        // here loses the value already saved under the old key.
        keyboardHeight = prefs.getInt("keyboardHeight", -1);
        heightProgress = prefs.getInt("progressDefault", 25);
        keyboardHeightLand = prefs.getInt("keyboardHeightLand", -1);
        heightProgressLand = prefs.getInt("progressDefaultLand", 50);
        suggestionTextSize = prefs.getInt("suggetiontextsize", 14);
        isAndroidEmoji = prefs.getBoolean("isAndroidEmoji", false);
        textColor = prefs.getInt("textColorCode", Color.BLACK);
        hintColor = prefs.getInt("hintColorCode", Color.BLACK);
        isColorCodeChange = prefs.getBoolean("isColorCodeChange", false);
        capsEnabled = prefs.getBoolean("capsEnable", true);
        previewEnabled = prefs.getBoolean("prevEnable", true);
        thirdOptionEnabled = prefs.getBoolean("thirdOptionEnable", false);
        suggestionEnabled = prefs.getBoolean("suggestionEnable", true);
        staticTheme = prefs.getBoolean("staticTheme", false);
        // 255 is fully opaque; applying a theme resets both transparencies to 255.
        keyTransparency = prefs.getInt("KeyTrans", 255);
        topBackgroundTransparency = prefs.getInt("transparentTopbg", 255);
        isPhotoSet = prefs.getBoolean("isPhotoSet", false);
        isLandScapePhotoSet = prefs.getBoolean("isLandScapePhotoSet", false);
        isPortraitBgColorChange = prefs.getBoolean("ispotraitbgcolorchange", false);
        isLandscapeBgColorChange = prefs.getBoolean("islandscapebgcolorchange", false);
        selectedFolderPosition = prefs.getInt("folderPosition", 0);
    }

    public static float convertDpToPixel(Context context, int dp) {
        // Multiplies by the display density factor, e.g. 20 dp at density 1.5 gives 30.0 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPx(Context context, int dp) {
        // Rounds half up: 15 dp at density 1.5 is 22.5 and becomes 23, while -15 dp gives -22.5,
        // which Math.round turns into -22.
        return Math.round(convertDpToPixel(context, dp));
    }

    /** The app's own folder for keyboard images. */
    public static String getImageDirectory(Context context) {
        // getDir creates the folder if it is missing, inside the app's private data.
        return context.getDir("keyboard_images", Context.MODE_PRIVATE).getAbsolutePath();
    }

    public static void applyTheme(Context context, int themeNo) {
        // Just the two single-orientation calls. Neither touches prefs, so the theme numbers last
        // only while the process lives.
        applyPortraitTheme(context, themeNo);
        applyLandscapeTheme(context, themeNo);
    }

    public static void applyPortraitTheme(Context context, int themeNo) {
        portraitThemeNo = themeNo;
    }

    public static void applyLandscapeTheme(Context context, int themeNo) {
        landscapeThemeNo = themeNo;
    }
}
