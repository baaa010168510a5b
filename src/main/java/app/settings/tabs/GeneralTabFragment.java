/*
 * Tab with four checkboxes, each mirroring one boolean in KeyboardSettings: caps, key preview, a
 * third option and suggestions. setupCheckBoxes sets each box from its flag before onCreateView
 * attaches the change listeners, so restoring the state fires no listener and writes nothing.
 * After that, every toggle commits the new value through AnimeKeyboardSettingActivity.prefsEditor
 * and then updates the in-memory flag.
 */
package app.settings.tabs;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixlefen.fonts.keyboard.oskeyboard.AnimeKeyboardSettingActivity;
import com.ixlefen.fonts.keyboard.oskeyboard.KeyboardSettings;
import com.ixlefen.fonts.keyboard.oskeyboard.R;

public class GeneralTabFragment extends Fragment {
    CheckBox thirdCheckBox;
    CheckBox previewCheckBox;
    CheckBox capsCheckBox;
    CheckBox suggestionCheckBox;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.general_tab, container, false);
        // Must come before the listeners: it assigns the checkbox fields they attach to, and its
        // setChecked calls would otherwise trigger writes.
        setupCheckBoxes(rootView);

        // Each listener stores its value under its own key (capsEnable, prevEnable,
        // thirdOptionEnable or suggestionEnable) and commits before updating KeyboardSettings, so
        // the preference and the live flag both end up holding the new value.
        capsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AnimeKeyboardSettingActivity.prefsEditor.putBoolean("capsEnable", isChecked);
                AnimeKeyboardSettingActivity.prefsEditor.commit();
                KeyboardSettings.capsEnabled = isChecked;
            }
        });
        previewCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AnimeKeyboardSettingActivity.prefsEditor.putBoolean("prevEnable", isChecked);
                AnimeKeyboardSettingActivity.prefsEditor.commit();
                KeyboardSettings.previewEnabled = isChecked;
            }
        });
        thirdCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AnimeKeyboardSettingActivity.prefsEditor.putBoolean("thirdOptionEnable", isChecked);
                AnimeKeyboardSettingActivity.prefsEditor.commit();
                KeyboardSettings.thirdOptionEnabled = isChecked;
            }
        });
        suggestionCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AnimeKeyboardSettingActivity.prefsEditor.putBoolean("suggestionEnable", isChecked);
                AnimeKeyboardSettingActivity.prefsEditor.commit();
                KeyboardSettings.suggestionEnabled = isChecked;
            }
        });
        applyTypefaces(rootView);
        return rootView;
    }

    /**
     * Applies the book font from the app's assets to this tab's five text labels.
     */
    private void applyTypefaces(View rootView) {
        Typeface heavyFont = Typeface.createFromAsset(getActivity().getAssets(), "heavy.otf");
        Typeface bookFont = Typeface.createFromAsset(getActivity().getAssets(), "book.otf");

        ((TextView) rootView.findViewById(R.id.simpletext3)).setTypeface(bookFont);
        ((TextView) rootView.findViewById(R.id.simpletext4)).setTypeface(bookFont);
        ((TextView) rootView.findViewById(R.id.simpletext5)).setTypeface(bookFont);
        ((TextView) rootView.findViewById(R.id.simpletext6)).setTypeface(bookFont);
        ((TextView) rootView.findViewById(R.id.simpletext7)).setTypeface(bookFont);
    }

    /**
     * Views are found by id; checkBox5 is the suggestion box.
     */
    private void setupCheckBoxes(View rootView) {
        // Ids checkBox1, checkBox2 and checkBox3 map to caps, preview and the third option, in
        // that order. Swapping them would save a setting under the wrong key.
        capsCheckBox = rootView.findViewById(R.id.checkBox1);
        previewCheckBox = rootView.findViewById(R.id.checkBox2);
        thirdCheckBox = rootView.findViewById(R.id.checkBox3);
        suggestionCheckBox = rootView.findViewById(R.id.checkBox5);
        // Each if/else pair equals setChecked with the flag itself. The box shows the current
        // in-memory value in KeyboardSettings, not a fresh read from preferences.
        if (KeyboardSettings.thirdOptionEnabled) {
            thirdCheckBox.setChecked(true);
        } else {
            thirdCheckBox.setChecked(false);
        }
        if (KeyboardSettings.previewEnabled) {
            previewCheckBox.setChecked(true);
        } else {
            previewCheckBox.setChecked(false);
        }
        if (KeyboardSettings.capsEnabled) {
            capsCheckBox.setChecked(true);
        } else {
            capsCheckBox.setChecked(false);
        }
        if (KeyboardSettings.suggestionEnabled) {
            suggestionCheckBox.setChecked(true);
        } else {
            suggestionCheckBox.setChecked(false);
        }
    }
}
