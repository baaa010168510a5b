/*
 * Checks the theme list and the preview screen end to end: which intent a tap starts, what a
 * preview shows, and what applying a theme saves and which orientations it reaches. Each preview
 * is opened from a real list tap, so the preview receives the list's own extras. The theme numbers
 * are set to -1 before every test, so that an orientation that was applied can be told from one
 * left alone.
 */
package com.ixlefen.fonts.keyboard.oskeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import krkanime.online.AnimeListThemeActivity;
import x4.AppConstants;

/** The theme list, a theme's preview and applying it. */
@RunWith(RobolectricTestRunner.class)
public class ThemeScreensTest {
    SharedPreferences prefs;
    AnimeApplySingleThemeActivity preview;

    @Before
    public void setUp() {
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences(AppConstants.PREFS_NAME, Context.MODE_PRIVATE);
        KeyboardSettings.portraitThemeNo = -1;
        KeyboardSettings.landscapeThemeNo = -1;
    }

    /** Starts the theme list and returns the intent that a tap on the theme at position starts. */
    static Intent tapTheme(int position) {
        AnimeListThemeActivity list = Robolectric.buildActivity(AnimeListThemeActivity.class).setup().get();
        // The list sets its GridView as the whole content, so the grid is the first child of
        // android.R.id.content.
        GridView grid = (GridView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
        // The position doubles as the id, matching the adapter's getItemId.
        grid.performItemClick(null, position, position);
        // Robolectric records the started intent instead of launching it, so it can be reused to
        // open the preview.
        return shadowOf(list).getNextStartedActivity();
    }

    private void openPreview(int position, boolean staticTheme) {
        preview = Robolectric.buildActivity(AnimeApplySingleThemeActivity.class,
                tapTheme(position).putExtra("staticTheme", staticTheme)).setup().get();
    }

    private void apply() {
        preview.findViewById(R.id.ApplyTheme).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void answer(int which) {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void themeListOpensTheTappedThemesPreview() {
        Intent intent = tapTheme(1);
        assertEquals(AnimeApplySingleThemeActivity.class.getName(), intent.getComponent().getClassName());
        // Position 1 is the second asset entry, and the extra carries the name with its extension.
        assertEquals("1ocean1.png", intent.getStringExtra("folderName"));
        assertEquals(1, intent.getIntExtra("folderPosition", -1));
    }

    @Test
    public void previewShowsTheFirstImageAndWhetherItIsApplied() throws InterruptedException {
        openPreview(0, false);
        ImageView image = preview.findViewById(R.id.ivTheme);
        // The image arrives later, so this alternates simulated time with short real sleeps, for
        // up to ten rounds, until a drawable appears.
        for (int i = 0; i < 10 && image.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(20);
        }
        assertNotNull(image.getDrawable());
        // The default selectedTheme is 0kitty1's first image.
        assertFalse(preview.findViewById(R.id.ApplyTheme).isEnabled());
        assertEquals(R.drawable.applied, shadowOf(preview.findViewById(R.id.ApplyTheme).getBackground()).getCreatedFromResId());

        openPreview(1, false);
        // Any other theme shows an enabled apply button.
        assertTrue(preview.findViewById(R.id.ApplyTheme).isEnabled());
        assertEquals(R.drawable.applythisthemexml, shadowOf(preview.findViewById(R.id.ApplyTheme).getBackground()).getCreatedFromResId());
        preview.findViewById(R.id.BackButton).performClick();
        // The back button finishes the preview.
        assertTrue(preview.isFinishing());
    }

    @Test
    public void applySavesTheThemeAndItsColours() {
        // Custom transparencies are saved first, to show that applying resets them.
        prefs.edit().putInt("KeyTrans", 80).putInt("transparentTopbg", 90).commit();
        openPreview(1, false);
        apply();
        // The saved theme is the folder name without its extension, then that folder's first
        // image: 1ocean1.png becomes 1ocean1/ocean1 1.png.
        assertEquals("1ocean1/ocean1 1.png", prefs.getString("selectedTheme", null));
        assertEquals(255, prefs.getInt("KeyTrans", 0));
        assertEquals(255, prefs.getInt("transparentTopbg", 0));
        // Colours come from AnimeSimpleIME.textColors at the theme's position, and the hint colour
        // gets the same value.
        assertEquals(AnimeSimpleIME.textColors[1], prefs.getInt("textColorCode", 0));
        assertEquals(AnimeSimpleIME.textColors[1], KeyboardSettings.hintColor);
        // With no photo or custom colour saved, applying reaches both orientations.
        assertEquals(1, KeyboardSettings.portraitThemeNo);
        assertEquals(1, KeyboardSettings.landscapeThemeNo);
        assertEquals("Successfully Applied This Theme.", ShadowToast.getTextOfLatestToast());
        // The button disables itself once the theme is applied.
        assertFalse(preview.findViewById(R.id.ApplyTheme).isEnabled());

        // Reopened, the applied theme's button shows it as applied.
        openPreview(1, false);
        assertFalse(preview.findViewById(R.id.ApplyTheme).isEnabled());
    }

    @Test
    public void customPhotoOrColourAsksFirst() {
        // A saved photo together with a custom colour makes apply ask before replacing them.
        prefs.edit().putBoolean("isPhotoSet", true).putBoolean("ispotraitbgcolorchange", true).commit();
        openPreview(1, false);
        apply();
        // Yes clears both flags and applies the theme to both orientations.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(prefs.getBoolean("isPhotoSet", true) || prefs.getBoolean("ispotraitbgcolorchange", true));
        assertEquals(1, KeyboardSettings.portraitThemeNo);
        assertEquals(1, KeyboardSettings.landscapeThemeNo);

        // No keeps the landscape photo and applies the theme to portrait only.
        KeyboardSettings.portraitThemeNo = -1;
        KeyboardSettings.landscapeThemeNo = -1;
        prefs.edit().putBoolean("isPhotoSet", true).putBoolean("isLandScapePhotoSet", true).commit();
        openPreview(0, false);
        apply();
        // No clears only the portrait photo flag.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(prefs.getBoolean("isPhotoSet", true));
        assertTrue(prefs.getBoolean("isLandScapePhotoSet", false));
        assertEquals(0, KeyboardSettings.portraitThemeNo);
        // Still -1 from setUp, so landscape was left alone.
        assertEquals(-1, KeyboardSettings.landscapeThemeNo);
        assertEquals("Successfully Applied This Theme.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void staticThemeKeepsThePhotoAndAppliesWhereThereIsNone() {
        prefs.edit().putBoolean("isPhotoSet", true).commit();
        // A static theme with a portrait photo saved skips the question.
        openPreview(1, true);
        apply();
        // Portrait keeps its photo, so only landscape, which has none, gets the theme; staticTheme
        // is saved as true.
        assertEquals(-1, KeyboardSettings.portraitThemeNo);
        assertEquals(1, KeyboardSettings.landscapeThemeNo);
        assertTrue(prefs.getBoolean("isPhotoSet", false) && prefs.getBoolean("staticTheme", false));
    }
}
