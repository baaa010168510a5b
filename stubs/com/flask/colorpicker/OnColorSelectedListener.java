package com.flask.colorpicker;

/**
 * Stand-in for the colour-picker library's colour-selected listener.
 */
public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
