package c2;

import android.content.DialogInterface;

/**
 * Stand-in for the colour-picker library's ok-button listener.
 */
public interface a_2 {
    void a(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
