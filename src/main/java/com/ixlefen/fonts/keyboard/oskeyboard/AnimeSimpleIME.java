/*
 * Holds a fixed table of key text colours indexed by theme position; applying a theme copies the
 * entry into the saved text and hint colours.
 */
package com.ixlefen.fonts.keyboard.oskeyboard;

/**
 * The keyboard's key text colours, one for each shipped theme in the order of the theme list:
 * dark text on the light 0kitty1, white on the dark 1ocean1.
 */
public class AnimeSimpleIME {
    public static int[] textColors = {0xFF212121, 0xFFFFFFFF};
}
