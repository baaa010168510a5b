package com.flask.colorpicker;

/**
 * Stand-in for the colour-picker library's picker view; only its wheel types are called for, and
 * the stand-in draws no wheel.
 */
public class ColorPickerView {
    public enum WHEEL_TYPE {
        /**
         * The library's WHEEL_TYPE also has CIRCLE; this stub has only FLOWER.
         */
        FLOWER
    }
}
