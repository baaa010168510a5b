/*
 * Tab that lets the user pick the key text color and the hint color. setupColorViews paints two
 * rounded swatches from KeyboardSettings and wires two buttons. Each button copies the current
 * color into the shared field selectedColor and opens the color picker. Pressing OK overwrites
 * selectedColor with the picked color and calls applyColor, which stores it in KeyboardSettings,
 * writes it through AnimeKeyboardSettingActivity.prefsEditor and repaints the matching swatch.
 * Cancel changes nothing.
 */
package app.settings.tabs;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.ixlefen.fonts.keyboard.oskeyboard.AnimeKeyboardSettingActivity;
import com.ixlefen.fonts.keyboard.oskeyboard.KeyboardSettings;
import com.ixlefen.fonts.keyboard.oskeyboard.R;

public class FontTabFragment extends Fragment {
    View textColorView;
    View previewColorView;
    /**
     * The picker opens on this color; the field is assigned only here.
     */
    private int initialColor = Color.WHITE;
    /**
     * Hand-off value between a button click, the picker's OK handler and applyColor, which writes
     * whatever this holds when it is called.
     */
    int selectedColor;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.font_tab, container, false);
        setupColorViews(rootView);
        applyTypefaces(rootView);
        return rootView;
    }

    private void applyTypefaces(View rootView) {
        Typeface heavyFont = Typeface.createFromAsset(getActivity().getAssets(), "heavy.otf");
        Typeface bookFont = Typeface.createFromAsset(getActivity().getAssets(), "book.otf");

        ((TextView) rootView.findViewById(R.id.simpletext11)).setTypeface(bookFont);
        ((TextView) rootView.findViewById(R.id.simpletext12)).setTypeface(bookFont);
    }

    private void setupColorViews(View rootView) {
        // applyColor later reads these two fields, so it can only run after this method.
        textColorView = rootView.findViewById(R.id.textColorview);
        previewColorView = rootView.findViewById(R.id.previewColorview);
        // The background resource must be set before the cast, because the GradientDrawable cast
        // relies on roundrect being a shape drawable.
        // mutate() gives each swatch its own state: both share roundrect's otherwise.
        textColorView.setBackgroundResource(R.drawable.roundrect);
        ((GradientDrawable) textColorView.getBackground().mutate()).setColor(KeyboardSettings.textColor);

        previewColorView.setBackgroundResource(R.drawable.roundrect);
        ((GradientDrawable) previewColorView.getBackground().mutate()).setColor(KeyboardSettings.hintColor);

        // Passing true routes the OK result to the text color; the second button passes false for
        // the hint color.
        rootView.findViewById(R.id.textColorBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedColor = KeyboardSettings.textColor;
                showColorPicker(false, true);
            }
        });
        rootView.findViewById(R.id.ChngePreviewColorBtn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedColor = KeyboardSettings.hintColor;
                        showColorPicker(false, false);
                    }
                });
    }

    /**
     * The text flag picks the setting: true updates textColor and also sets isColorCodeChange, and
     * false updates hintColor. Both paths share the single commit at the end. The cast relies on
     * the swatch background being the GradientDrawable that setupColorViews mutated.
     */
    void applyColor(boolean text) {
        if (text) {
            KeyboardSettings.textColor = selectedColor;
            AnimeKeyboardSettingActivity.prefsEditor.putBoolean("isColorCodeChange", true);
            AnimeKeyboardSettingActivity.prefsEditor.putInt("textColorCode", KeyboardSettings.textColor);
            ((GradientDrawable) textColorView.getBackground()).setColor(KeyboardSettings.textColor);
        } else {
            KeyboardSettings.hintColor = selectedColor;
            ((GradientDrawable) previewColorView.getBackground()).setColor(KeyboardSettings.hintColor);
            AnimeKeyboardSettingActivity.prefsEditor.putInt("hintColorCode", KeyboardSettings.hintColor);
        }
        AnimeKeyboardSettingActivity.prefsEditor.commit();
    }


    /**
     * Builds and shows the picker on AnimeKeyboardSettingActivity.context, with a flower wheel,
     * density 12 and an editable color field. text is final so that the OK handler can pass it on
     * to applyColor.
     */
    void showColorPicker(boolean systemColor, final boolean text) {
        ColorPickerDialogBuilder.with(AnimeKeyboardSettingActivity.context).setTitle("Choose color").initialColor(initialColor)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER).density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                    }
                }).setPositiveButton("ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        // The qualified name is needed because the parameter selectedColor hides
                        // the field. The field must be set before applyColor reads it.
                        FontTabFragment.this.selectedColor = selectedColor;
                        applyColor(text);

                        if (allColors != null) {
                            StringBuilder sb = null;
                            for (Integer color : allColors) {
                                if (color == null)
                                    continue;
                                if (sb == null)
                                    sb = new StringBuilder("Color List:");
                                sb.append("\r\n#" + Integer.toHexString(color).toUpperCase());
                            }
                        }
                    }
                }).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    // Cancel only closes the dialog. applyColor is not called, so neither
                    // KeyboardSettings nor the preferences change.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).showColorEdit(true)
                .setColorEditTextColor(getResources().getColor(android.R.color.holo_blue_bright))
                .build().show();
    }
}
