/*
 * Settings tab for keyboard height, suggestion text size and emoji style. onCreateView measures
 * the default display to get default portrait and landscape heights. setupSeekBars then binds the
 * views and restores the slider positions from the static KeyboardSettings fields, before any
 * slider listener is attached. Each slider acts only when the user releases it. The height sliders
 * snap to one of five steps through progressStepOf, and every change is written both into
 * KeyboardSettings and through AnimeKeyboardSettingActivity.prefsEditor. The emoji button opens a
 * dialog whose choices update the same shared setting and the EmojiSample preview.
 */
package app.settings.tabs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixlefen.fonts.keyboard.oskeyboard.AnimeKeyboardSettingActivity;
import com.ixlefen.fonts.keyboard.oskeyboard.KeyboardSettings;
import com.ixlefen.fonts.keyboard.oskeyboard.R;

public class DisplayTabFragment extends Fragment {
    /**
     * Preview image of the chosen emoji style. It is assigned in setupSeekBars and repainted by
     * the handlers in buildEmojiDialog, so the dialog can only open after setupSeekBars has run.
     */
    ImageView EmojiSample;
    ImageButton changeEmoji;
    SeekBar seekBarHeight;
    SeekBar seekBarLandHeight;
    SeekBar seekBarTextSize;
    /**
     * Default portrait height in pixels, one third of the display height. It stays 0 until
     * onCreateView measures the display; setupSeekBars and the height listener both read it.
     */
    int defaultHeight = 0;
    /**
     * Default landscape height in pixels, half of widthPixels as measured when the view was
     * created. For a display reported as 1080 x 1920, defaultHeight is 640 and this is 540.
     */
    int defaultLandHeight = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View rootView = inflater.inflate(R.layout.diplay_tab, container, false);

        WindowManager windowManager = (WindowManager) getActivity().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Must run before setupSeekBars, which copies defaultHeight into
        // KeyboardSettings.keyboardHeight when no height has been set yet (sentinel -1).
        defaultHeight = metrics.heightPixels / 3;
        defaultLandHeight = metrics.widthPixels / 2;

        applyTypefaces(rootView);
        // setupSeekBars assigns the three SeekBar fields, so the listeners below can only be
        // attached after it. It also sets each initial progress before any listener exists, so
        // restoring the positions writes nothing back.
        setupSeekBars(rootView);

        // Only the release callback does any work, so the height is computed and saved once per
        // drag rather than on every progress tick.
        seekBarHeight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBarHeight.getProgress();
                // Worked example: with defaultHeight 640 and the thumb released at 45,
                // progressStepOf gives 2, so the height becomes 640 plus 60 dp converted by
                // dpToPx. Step 1 (21 to 40) keeps exactly the default, which matches the initial
                // progress of 25 used when nothing is set.
                switch (progressStepOf(progress)) {
                    case 0:
                        KeyboardSettings.keyboardHeight = defaultHeight - KeyboardSettings.dpToPx(getActivity().getApplicationContext(), 20);
                        break;
                    case 1:
                        KeyboardSettings.keyboardHeight = defaultHeight;
                        break;
                    case 2:
                        KeyboardSettings.keyboardHeight = defaultHeight
                                + KeyboardSettings.dpToPx(getActivity().getApplicationContext(), 60);
                        break;
                    case 3:
                        KeyboardSettings.keyboardHeight = defaultHeight
                                + KeyboardSettings.dpToPx(getActivity().getApplicationContext(), 110);
                        break;
                    case 4:
                        KeyboardSettings.keyboardHeight = defaultHeight
                                + KeyboardSettings.dpToPx(getActivity().getApplicationContext(), 160);
                        break;
                    // progressStepOf returns only 0 to 4, so this branch is a fallback that keeps
                    // the default height.
                    default:
                        KeyboardSettings.keyboardHeight = defaultHeight;
                        break;
                }
                // The raw 0 to 100 progress is kept next to the pixel height so that setupSeekBars
                // can put the thumb back where the user left it.
                KeyboardSettings.heightProgress = progress;

                // Pixel height and slider position are stored together and committed in a single
                // write.
                AnimeKeyboardSettingActivity.prefsEditor.putInt("keyboardHeight", KeyboardSettings.keyboardHeight);
                AnimeKeyboardSettingActivity.prefsEditor.putInt("progressDefault", KeyboardSettings.heightProgress);
                AnimeKeyboardSettingActivity.prefsEditor.commit();

            }
        });
        // Landscape counterpart of the height slider, with a narrower set of offsets around
        // defaultLandHeight: minus 20, minus 10, 0, plus 20 and plus 40 dp.
        seekBarLandHeight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBarLandHeight.getProgress();
                // Step 2 (progress 41 to 60) gives exactly defaultLandHeight, matching the initial
                // progress of 50 that setupSeekBars uses when no landscape height is set. For
                // example, a release at 15 gives step 0, which is 540 minus 20 dp on a display
                // 1080 pixels wide.
                switch (progressStepOf(progress)) {
                    case 0:
                        KeyboardSettings.convertDpToPixel(getActivity().getApplicationContext(),
                                20);
                        KeyboardSettings.keyboardHeightLand = defaultLandHeight
                                - KeyboardSettings.dpToPx(getActivity().getApplicationContext(), 20);
                        break;
                    case 1:
                        KeyboardSettings.keyboardHeightLand = defaultLandHeight
                                - KeyboardSettings.dpToPx(getActivity().getApplicationContext(), 10);
                        break;
                    case 2:
                        KeyboardSettings.keyboardHeightLand = defaultLandHeight;
                        break;
                    case 3:
                        KeyboardSettings.keyboardHeightLand = defaultLandHeight
                                + KeyboardSettings.dpToPx(getActivity().getApplicationContext(), 20);
                        break;
                    case 4:
                        KeyboardSettings.keyboardHeightLand = defaultLandHeight
                                + KeyboardSettings.dpToPx(getActivity().getApplicationContext(), 40);
                        break;
                    default:
                        KeyboardSettings.keyboardHeightLand = defaultLandHeight;
                        break;
                }
                // Stored under keys separate from the portrait values, so each orientation keeps
                // its own height and slider position.
                KeyboardSettings.heightProgressLand = progress;
                AnimeKeyboardSettingActivity.prefsEditor.putInt("keyboardHeightLand", KeyboardSettings.keyboardHeightLand);
                AnimeKeyboardSettingActivity.prefsEditor.putInt("progressDefaultLand", KeyboardSettings.heightProgressLand);
                AnimeKeyboardSettingActivity.prefsEditor.commit();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
        });

        // Suggestion text size slider. Like the height sliders, it saves only on release.
        seekBarTextSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                // The 0 to 9 range set in setupSeekBars maps to sizes 10 to 19; for example,
                // progress 4 stores 14.
                int textSize = seekBarTextSize.getProgress() + 10;
                KeyboardSettings.suggestionTextSize = textSize;
                // Stored under the key exactly as spelled here; any code reading the value back
                // must use the identical string.
                AnimeKeyboardSettingActivity.prefsEditor.putInt("suggetiontextsize", KeyboardSettings.suggestionTextSize);
                AnimeKeyboardSettingActivity.prefsEditor.commit();
            }
        });

        return rootView;
    }

    /**
     * Loads both fonts from the activity's assets on every view creation and applies the book font
     * to this tab's four labels. getActivity() is dereferenced directly, so this must run while
     * the fragment is attached.
     */
    private void applyTypefaces(View rootView) {
        Typeface heavyFont = Typeface.createFromAsset(getActivity().getAssets(), "heavy.otf");
        Typeface bookFont = Typeface.createFromAsset(getActivity().getAssets(), "book.otf");

        ((TextView) rootView.findViewById(R.id.simpletext8)).setTypeface(bookFont);
        ((TextView) rootView.findViewById(R.id.simpletext9)).setTypeface(bookFont);
        ((TextView) rootView.findViewById(R.id.simpletext10)).setTypeface(bookFont);
        ((TextView) rootView.findViewById(R.id.emojitext)).setTypeface(bookFont);
    }

    /**
     * Binds the emoji preview, the change button and the three sliders, and restores each control
     * from the static KeyboardSettings values. It reads defaultHeight and defaultLandHeight, so
     * onCreateView measures the display first.
     */
    private void setupSeekBars(View rootView) {
        EmojiSample = rootView.findViewById(R.id.EmojiSample);
        changeEmoji = rootView.findViewById(R.id.changeEmoji);
        // The preview reflects the stored style on every view creation, not only after a choice in
        // the dialog.
        if (KeyboardSettings.isAndroidEmoji) {
            EmojiSample.setBackgroundResource(R.drawable.android_sample);
        } else {
            EmojiSample.setBackgroundResource(R.drawable.iphone_sample);
        }

        // Each click builds a new dialog; nothing carries over between clicks.
        changeEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buildEmojiDialog();
            }
        });

        seekBarHeight = rootView.findViewById(R.id.seekBarHeight);
        // Both height sliders run from 0 to 100 so that progressStepOf's 20-wide bands give five
        // steps.
        seekBarHeight.setMax(100);
        KeyboardSettings.convertDpToPixel(getActivity().getApplicationContext(),
                20);
        // -1 marks a height that has never been set. In that case the in-memory height becomes the
        // measured default and the thumb goes to 25, which progressStepOf maps to step 1, the
        // unchanged default. Nothing is saved until the user releases the slider.
        if (KeyboardSettings.keyboardHeight == -1) {
            KeyboardSettings.keyboardHeight = defaultHeight;
            seekBarHeight.setProgress(25);
        } else {
            seekBarHeight.setProgress(KeyboardSettings.heightProgress);
        }
        seekBarLandHeight = rootView.findViewById(R.id.seekBarLandHeight);
        seekBarLandHeight.setMax(100);
        KeyboardSettings.convertDpToPixel(getActivity().getApplicationContext(),
                20);
        // Same sentinel rule for landscape. Progress 50 falls in step 2, the step that keeps
        // defaultLandHeight unchanged.
        if (KeyboardSettings.keyboardHeightLand == -1) {
            KeyboardSettings.convertDpToPixel(getActivity().getApplicationContext(),
                    20);
            KeyboardSettings.keyboardHeightLand = defaultLandHeight;
            seekBarLandHeight.setProgress(50);
        } else {
            seekBarLandHeight.setProgress(KeyboardSettings.heightProgressLand);
        }

        seekBarTextSize = rootView.findViewById(R.id.seekBarTextSize);
        // Nine steps above a base size of 10. The modulo turns a stored size back into a position:
        // 17 gives 7, and a size outside 10 to 19 such as 25 shows as 5, which is saved as 15 on
        // the next release.
        seekBarTextSize.setMax(9);
        seekBarTextSize.setProgress(KeyboardSettings.suggestionTextSize % 10);
    }

    /**
     * Maps a 0-100 slider value to one of the 5 discrete height steps (0-4).
     */
    private int progressStepOf(int progress) {
        // Each band includes its upper bound, so 20 gives step 0 and 21 gives step 1; 45 lands in
        // step 2. Negative values also fall into step 0.
        if (progress <= 20) return 0;
        if (progress <= 40) return 1;
        if (progress <= 60) return 2;
        if (progress <= 80) return 3;
        if (progress <= 100) return 4;
        // Values above 100 fall through to step 0; both height sliders here are capped at 100.
        return 0;
    }

    /**
     * Shows the Android/iPhone emoji-style picker dialog.
     */
    private void buildEmojiDialog() {
        // The layout is inflated with no parent because the Dialog takes it over when
        // setContentView is called below.
        LayoutInflater inflater = (LayoutInflater) getActivity().getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View emojiSelectDialogView = inflater.inflate(R.layout.emoji_select_dialog, null);
        // Built on the activity rather than the application context, because a Dialog window needs
        // an activity's window token.
        Dialog emojiSelectDialog = new Dialog(getActivity());
        emojiSelectDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Cancelable, so the back button closes the dialog without changing the setting.
        emojiSelectDialog.setCancelable(true);
        RelativeLayout top = emojiSelectDialogView.findViewById(R.id.top);
        RelativeLayout bottom = emojiSelectDialogView.findViewById(R.id.bottom);
        final CheckBox ch1 = emojiSelectDialogView.findViewById(R.id.checkBox1);
        final CheckBox ch2 = emojiSelectDialogView.findViewById(R.id.checkBox2);
        TextView textView1 = emojiSelectDialogView.findViewById(R.id.textView1);
        TextView textView2 = emojiSelectDialogView.findViewById(R.id.textView2);
        // The two boxes act as a radio pair, with exactly one checked, starting from the stored
        // style.
        if (KeyboardSettings.isAndroidEmoji) {
            ch1.setChecked(true);
            ch2.setChecked(false);
        } else {
            ch1.setChecked(false);
            ch2.setChecked(true);
        }

        // Three views choose the Android style (textView1, ch1, top) and three choose the iPhone
        // style (textView2, ch2, bottom). Each handler repeats the same steps, so a change to one
        // behavior must be made in all three handlers of its group.
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Android style is applied only when the device supports it. Otherwise a toast
                // is shown and the stored style is left unchanged, but the dialog still closes.
                if (KeyboardSettings.androidEmojiSupported) {
                    ch1.setChecked(true);
                    ch2.setChecked(false);
                    KeyboardSettings.isAndroidEmoji = true;

                    EmojiSample.setBackgroundResource(R.drawable.android_sample);

                    // Saved through the shared editor; KeyboardSettings.useApply decides between
                    // apply() and commit().
                    AnimeKeyboardSettingActivity.prefsEditor.putBoolean("isAndroidEmoji", KeyboardSettings.isAndroidEmoji);
                    if (KeyboardSettings.useApply) {
                        AnimeKeyboardSettingActivity.prefsEditor.apply();
                    } else {
                        AnimeKeyboardSettingActivity.prefsEditor.commit();
                    }
                } else {
                    Toast.makeText(getActivity(), "Sorry! Your Device Not Supported Emoji.", Toast.LENGTH_LONG).show();
                }
                emojiSelectDialog.dismiss();
            }
        });

        // The iPhone choice has no support check and always takes effect.
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ch1.setChecked(false);
                ch2.setChecked(true);
                EmojiSample.setBackgroundResource(R.drawable.iphone_sample);
                KeyboardSettings.isAndroidEmoji = false;

                AnimeKeyboardSettingActivity.prefsEditor.putBoolean("isAndroidEmoji", KeyboardSettings.isAndroidEmoji);
                if (KeyboardSettings.useApply) {
                    AnimeKeyboardSettingActivity.prefsEditor.apply();
                } else {
                    AnimeKeyboardSettingActivity.prefsEditor.commit();
                }
                emojiSelectDialog.dismiss();
            }
        });

        // The handler sets both boxes explicitly, overriding the toggle the click itself just
        // made, so the pair stays mutually exclusive whenever a style is saved.
        ch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (KeyboardSettings.androidEmojiSupported) {
                    ch1.setChecked(true);
                    ch2.setChecked(false);
                    EmojiSample.setBackgroundResource(R.drawable.android_sample);
                    KeyboardSettings.isAndroidEmoji = true;

                    AnimeKeyboardSettingActivity.prefsEditor.putBoolean("isAndroidEmoji", KeyboardSettings.isAndroidEmoji);
                    if (KeyboardSettings.useApply) {
                        AnimeKeyboardSettingActivity.prefsEditor.apply();
                    } else {
                        AnimeKeyboardSettingActivity.prefsEditor.commit();
                    }
                } else {
                    Toast.makeText(getActivity(), "Sorry! Your Device Not Supported Emoji.", Toast.LENGTH_LONG).show();
                }
                emojiSelectDialog.dismiss();
            }
        });

        ch2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ch1.setChecked(false);
                ch2.setChecked(true);
                EmojiSample.setBackgroundResource(R.drawable.iphone_sample);
                KeyboardSettings.isAndroidEmoji = false;

                AnimeKeyboardSettingActivity.prefsEditor.putBoolean("isAndroidEmoji", KeyboardSettings.isAndroidEmoji);
                if (KeyboardSettings.useApply) {
                    AnimeKeyboardSettingActivity.prefsEditor.apply();
                } else {
                    AnimeKeyboardSettingActivity.prefsEditor.commit();
                }
                emojiSelectDialog.dismiss();
            }
        });

        // The top row is a larger tap target for the same Android choice, with the same support
        // check.
        top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (KeyboardSettings.androidEmojiSupported) {
                    ch1.setChecked(true);
                    ch2.setChecked(false);
                    EmojiSample.setBackgroundResource(R.drawable.android_sample);

                    KeyboardSettings.isAndroidEmoji = true;

                    AnimeKeyboardSettingActivity.prefsEditor.putBoolean("isAndroidEmoji", KeyboardSettings.isAndroidEmoji);
                    if (KeyboardSettings.useApply) {
                        AnimeKeyboardSettingActivity.prefsEditor.apply();
                    } else {
                        AnimeKeyboardSettingActivity.prefsEditor.commit();
                    }
                } else {
                    Toast.makeText(getActivity(), "Sorry! Your Device Not Supported Emoji.", Toast.LENGTH_LONG).show();
                }
                emojiSelectDialog.dismiss();
            }
        });

        // The bottom row repeats the iPhone choice.
        bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ch1.setChecked(false);
                ch2.setChecked(true);
                EmojiSample.setBackgroundResource(R.drawable.iphone_sample);

                KeyboardSettings.isAndroidEmoji = false;

                AnimeKeyboardSettingActivity.prefsEditor.putBoolean("isAndroidEmoji", KeyboardSettings.isAndroidEmoji);
                if (KeyboardSettings.useApply) {
                    AnimeKeyboardSettingActivity.prefsEditor.apply();
                } else {
                    AnimeKeyboardSettingActivity.prefsEditor.commit();
                }
                emojiSelectDialog.dismiss();
            }
        });

        // The content view is attached only after every listener is wired, and then the dialog is
        // shown.
        emojiSelectDialog.setContentView(emojiSelectDialogView);
        emojiSelectDialog.show();
    }
}
