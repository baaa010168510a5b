/*
 * Drives the settings screen under Robolectric and checks each tab both ways. Controls start from
 * the saved prefs, and each change lands in the prefs and in KeyboardSettings' static fields
 * together. Prefs are written before start() so that onCreate's load sees them, and start() is
 * called again to show that values survive a new activity. The helpers click tab buttons, move
 * sliders and answer the emoji and colour dialogs through Robolectric shadows.
 */
package com.ixlefen.fonts.keyboard.oskeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import x4.AppConstants;

/** The settings screen's General, Display and Font tabs. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    SharedPreferences prefs;
    AnimeKeyboardSettingActivity activity;

    @Before
    public void setUp() {
        // Same file as the app, so the test can seed values before the screen starts and read back
        // what it saved; Robolectric gives each test a fresh application, so the prefs start
        // empty.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences(AppConstants.PREFS_NAME, Context.MODE_PRIVATE);
    }

    private void start() {
        // setup drives create, start and resume, so the settings are loaded and the General tab is
        // shown before this returns.
        activity = Robolectric.buildActivity(AnimeKeyboardSettingActivity.class).setup().get();
    }

    private void openTab(int button) {
        activity.findViewById(button).performClick();
        // A fragment commit runs later on the main thread; idling the looper makes the new tab's
        // views findable.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void drag(int seekBarId, int progress) {
        SeekBar seekBar = activity.findViewById(seekBarId);
        // setProgress from code is not a user drag, so the listener's stop-tracking method is then
        // called by hand, as at the end of a real drag, which is when these sliders save.
        seekBar.setProgress(progress);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
    }

    private int dp(int dp) {
        // Same rounding as KeyboardSettings.dpToPx, so expected pixel heights match exactly.
        return Math.round(dp * activity.getResources().getDisplayMetrics().density);
    }

    @Test
    public void generalTabStartsFromSavedSettingsAndSavesAChange() {
        // Seeded before start so that loadSettings and the General tab read them.
        prefs.edit().putBoolean("capsEnable", false).putBoolean("thirdOptionEnable", true).commit();
        start();
        CheckBox caps = activity.findViewById(R.id.checkBox1);
        // checkBox1 mirrors capsEnable, checkBox2 prevEnable and checkBox3 thirdOptionEnable.
        // checkBox2 is checked because nothing saved prevEnable, which defaults to true.
        assertFalse(caps.isChecked());
        assertTrue(((CheckBox) activity.findViewById(R.id.checkBox2)).isChecked());
        assertTrue(((CheckBox) activity.findViewById(R.id.checkBox3)).isChecked());

        caps.performClick();
        ((CheckBox) activity.findViewById(R.id.checkBox2)).performClick();
        ((CheckBox) activity.findViewById(R.id.checkBox5)).performClick();
        // Each click flips its option and saves at once, so the prefs and the static field already
        // hold the new value.
        assertTrue(prefs.getBoolean("capsEnable", false) && KeyboardSettings.capsEnabled);
        assertFalse(prefs.getBoolean("prevEnable", true) || KeyboardSettings.previewEnabled);
        assertFalse(prefs.getBoolean("suggestionEnable", true) || KeyboardSettings.suggestionEnabled);
        ((CheckBox) activity.findViewById(R.id.checkBox3)).performClick();
        assertFalse(prefs.getBoolean("thirdOptionEnable", true) || KeyboardSettings.thirdOptionEnabled);
    }

    @Test
    public void heightSlidersSaveEachStepAndReopenWhereLeft() {
        start();
        openTab(R.id.displayTab);
        int portrait = activity.getResources().getDisplayMetrics().heightPixels / 3;
        int landscape = activity.getResources().getDisplayMetrics().widthPixels / 2;
        // Never set: the default height, the slider on 25 and nothing saved yet.
        assertEquals(portrait, KeyboardSettings.keyboardHeight);
        assertEquals(25, ((SeekBar) activity.findViewById(R.id.seekBarHeight)).getProgress());
        assertFalse(prefs.contains("keyboardHeight"));

        // Progress values on each side of 20, 40, 60 and 80. The height moves in five bands of 20:
        // for example, progress 41 to 60 gives the portrait base + 60 dp and the landscape base
        // itself.
        int[] progress = {0, 20, 21, 40, 41, 60, 61, 80, 81, 100};
        int[] portraitDp = {-20, -20, 0, 0, 60, 60, 110, 110, 160, 160};
        int[] landscapeDp = {-20, -20, -10, -10, 0, 0, 20, 20, 40, 40};
        for (int i = 0; i < progress.length; i++) {
            drag(R.id.seekBarHeight, progress[i]);
            drag(R.id.seekBarLandHeight, progress[i]);
            // Every drag saves both the pixel height and the raw progress.
            assertEquals(portrait + dp(portraitDp[i]), prefs.getInt("keyboardHeight", 0));
            assertEquals(landscape + dp(landscapeDp[i]), prefs.getInt("keyboardHeightLand", 0));
            assertEquals(progress[i], prefs.getInt("progressDefault", -1));
            assertEquals(progress[i], prefs.getInt("progressDefaultLand", -1));
        }
        // Leaves portrait in the 61 to 80 band and landscape in the first band, to check after a
        // restart.
        drag(R.id.seekBarHeight, 75);
        drag(R.id.seekBarLandHeight, 5);

        start();
        // 75 falls in the 61 to 80 band, so the reloaded height is base + 110 dp.
        assertEquals(portrait + dp(110), KeyboardSettings.keyboardHeight);
        openTab(R.id.displayTab);
        assertEquals(75, ((SeekBar) activity.findViewById(R.id.seekBarHeight)).getProgress());
        assertEquals(5, ((SeekBar) activity.findViewById(R.id.seekBarLandHeight)).getProgress());
    }

    @Test
    public void textSizeSliderSavesTenMore() {
        start();
        openTab(R.id.displayTab);
        drag(R.id.seekBarTextSize, 4);
        // The saved size is progress plus 10: progress 4 stores 14, the same as the default.
        assertEquals(14, prefs.getInt("suggetiontextsize", 0));
        drag(R.id.seekBarTextSize, 9);
        assertEquals(19, prefs.getInt("suggetiontextsize", 0));

        start();
        openTab(R.id.displayTab);
        // Reopening puts the slider back at size minus 10: 19 - 10 = 9.
        assertEquals(9, ((SeekBar) activity.findViewById(R.id.seekBarTextSize)).getProgress());
    }

    private void pickEmoji(int choice) {
        activity.findViewById(R.id.changeEmoji).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Each choice is a view in the dialog, and any choice closes it.
        dialog.findViewById(choice).performClick();
        assertFalse(dialog.isShowing());
    }

    private int sampleImage() {
        // Reads the resource the sample's background was made from, to tell which style it shows.
        return shadowOf(activity.findViewById(R.id.EmojiSample).getBackground()).getCreatedFromResId();
    }

    @Test
    public void emojiStyleDialogPicksAndroidOnlyWhereSupported() {
        start();
        openTab(R.id.displayTab);
        assertEquals(R.drawable.iphone_sample, sampleImage());
        // Saved so the static field is restored at the end instead of carrying the override into
        // later tests.
        boolean supported = KeyboardSettings.androidEmojiSupported;

        KeyboardSettings.androidEmojiSupported = false;
        // Without support, choosing the Android style shows a toast and saves nothing, not even
        // false.
        pickEmoji(R.id.textView1);
        assertEquals("Sorry! Your Device Not Supported Emoji.", ShadowToast.getTextOfLatestToast());
        assertFalse(KeyboardSettings.isAndroidEmoji || prefs.contains("isAndroidEmoji"));

        KeyboardSettings.androidEmojiSupported = true;
        // R.id.top picks the Android style as well; with support it saves true and swaps the
        // sample image.
        pickEmoji(R.id.top);
        assertTrue(prefs.getBoolean("isAndroidEmoji", false));
        assertEquals(R.drawable.android_sample, sampleImage());

        // checkBox2 picks the other style, which saves false and brings back the first sample.
        pickEmoji(R.id.checkBox2);
        assertFalse(prefs.getBoolean("isAndroidEmoji", true) || KeyboardSettings.isAndroidEmoji);
        assertEquals(R.drawable.iphone_sample, sampleImage());
        KeyboardSettings.androidEmojiSupported = supported;
    }

    private void pickColor(int button, String hex, int dialogButton) {
        activity.findViewById(button).performClick();
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The picker's custom view holds one layout whose second child is the hex field; this
        // helper depends on that order.
        ViewGroup content = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        ((EditText) content.getChildAt(1)).setText(hex);
        // Positive keeps the typed colour; negative discards it.
        picker.getButton(dialogButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int swatch(int id) {
        return ((GradientDrawable) activity.findViewById(id).getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void colorPickerOkStoresTheColorAndCancelChangesNothing() {
        start();
        openTab(R.id.fontTab);
        pickColor(R.id.textColorBtn, "#FF0000", DialogInterface.BUTTON_POSITIVE);
        // #FF0000 parses to opaque red, 0xFFFF0000, because a missing alpha is taken as full.
        assertEquals(0xFFFF0000, KeyboardSettings.textColor);
        assertEquals(0xFFFF0000, prefs.getInt("textColorCode", 0));
        assertTrue(prefs.getBoolean("isColorCodeChange", false));
        assertEquals(0xFFFF0000, swatch(R.id.textColorview));

        int hint = KeyboardSettings.hintColor;
        pickColor(R.id.ChngePreviewColorBtn, "#00FF00", DialogInterface.BUTTON_NEGATIVE);
        assertEquals(hint, KeyboardSettings.hintColor);
        // Cancel writes nothing, so the key is still absent.
        assertFalse(prefs.contains("hintColorCode"));
        assertEquals(hint, swatch(R.id.previewColorview));

        pickColor(R.id.ChngePreviewColorBtn, "#0000FF", DialogInterface.BUTTON_POSITIVE);
        assertEquals(0xFF0000FF, prefs.getInt("hintColorCode", 0));
        assertEquals(0xFF0000FF, swatch(R.id.previewColorview));
        // Changing the hint colour leaves the text colour alone.
        assertEquals(0xFFFF0000, KeyboardSettings.textColor);
    }
}
