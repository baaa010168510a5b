package c2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import b2.c_2;
import b2.e_2;

/**
 * Stand-in for the colour-picker library's dialog builder. Instead of a wheel it shows `density`
 * colour swatches and, when asked, a hex field; a tapped swatch or a valid hex typed selects that
 * colour, and ok hands the selected colour on.
 */
public class b_2 {
    private final Context context;
    private String title;
    private int selectedColor;
    private int density = 10;
    private e_2 selectedListener;
    private String positiveText;
    private a_2 positiveListener;
    private String negativeText;
    private DialogInterface.OnClickListener negativeListener;
    private boolean showHexField;
    private int hexTextColor = Color.BLACK;

    private b_2(Context context) {
        this.context = context;
    }

    public static b_2 p(Context context) {
        return new b_2(context);
    }

    public b_2 m(String title) {
        this.title = title;
        return this;
    }

    public b_2 g(int initialColor) {
        this.selectedColor = initialColor;
        return this;
    }

    public b_2 o(c_2.c_3 wheelType) {
        return this;
    }

    public b_2 c(int density) {
        this.density = density;
        return this;
    }

    public b_2 k(e_2 listener) {
        this.selectedListener = listener;
        return this;
    }

    public b_2 l(String text, a_2 listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public b_2 j(String text, DialogInterface.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    public b_2 n(boolean showHexField) {
        this.showHexField = showHexField;
        return this;
    }

    public b_2 i(int color) {
        this.hexTextColor = color;
        return this;
    }

    private void select(int color) {
        selectedColor = color;
        if (selectedListener != null) {
            selectedListener.a(color);
        }
    }

    public AlertDialog b() {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout swatches = new LinearLayout(context);
        int size = Math.round(40 * context.getResources().getDisplayMetrics().density);
        for (int k = 0; k < density; k++) {
            final int color = Color.HSVToColor(new float[]{360f * k / density, 1f, 1f});
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(color);
                }
            });
            swatches.addView(swatch, new LinearLayout.LayoutParams(0, size, 1f));
        }
        content.addView(swatches);
        if (showHexField) {
            EditText hexField = new EditText(context);
            hexField.setHint("#RRGGBB");
            hexField.setTextColor(hexTextColor);
            hexField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        select(Color.parseColor(s.toString().startsWith("#") ? s.toString() : "#" + s));
                    } catch (IllegalArgumentException notAColor) {
                        // Half-typed or not a colour: the selection stays.
                    }
                }
            });
            content.addView(hexField);
        }
        return new AlertDialog.Builder(context).setTitle(title).setView(content)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        positiveListener.a(dialog, selectedColor, new Integer[]{selectedColor});
                    }
                })
                .setNegativeButton(negativeText, negativeListener).create();
    }
}
