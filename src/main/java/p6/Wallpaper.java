/*
 * Holds a single image location for a theme and has no behaviour of its own.
 */
package p6;

/**
 * One image of a theme folder, as a file:///android_asset/ URL.
 */
public class Wallpaper {
    public String imagePath;
}
