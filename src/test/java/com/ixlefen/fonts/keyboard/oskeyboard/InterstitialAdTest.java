/*
 * Checks the interstitial flow across the theme list and the preview. The list's load makes an ad
 * ready, entering a preview shows it and a fresh ad is loaded. A second entry within the minimum
 * gap shows none, while applying still does. A reused ad that fails to show clears isAdReady and
 * adds no impression. The one test shares prefs and AdsLoader's static fields across its steps, so
 * the steps must run in this order.
 */
package com.ixlefen.fonts.keyboard.oskeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import v4.AdsLoader;
import x4.AppConstants;

/** The interstitial shown on entering a theme's preview and after applying it. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {
    private AnimeApplySingleThemeActivity openPreview(Intent tap) {
        AnimeApplySingleThemeActivity preview = Robolectric.buildActivity(AnimeApplySingleThemeActivity.class, tap).setup().get();
        // Runs everything queued on the main looper, so work the preview posted has happened
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return preview;
    }

    private void apply(AnimeApplySingleThemeActivity preview) {
        preview.findViewById(R.id.ApplyTheme).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void adShowsOnEntryAndAfterApplyingAndAFailedShowClearsReady() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences(AppConstants.PREFS_NAME, Context.MODE_PRIVATE);
        // Starting the list also starts its ad load, so AdsLoader holds an ad before the first
        // preview opens.
        Intent tap = ThemeScreensTest.tapTheme(1);
        // The list loaded an ad, the preview shows it, and after it is dismissed a new one comes.
        InterstitialAd first = AdsLoader.interstitialAd;
        openPreview(tap);
        assertEquals(1, prefs.getInt("adImpressions", 0));
        assertTrue(prefs.getLong("lastAdShownTime", 0) > 0);
        assertTrue(AdsLoader.isAdReady);
        // A different object shows that a new load replaced the ad after it was shown.
        assertNotSame(first, AdsLoader.interstitialAd);

        // Too soon after the last one: entering shows none, applying does.
        AnimeApplySingleThemeActivity preview = openPreview(ThemeScreensTest.tapTheme(1));
        // Still 1: this entry comes within AD_MIN_INTERVAL_MS of the first, so only the apply
        // below adds an impression.
        assertEquals(1, prefs.getInt("adImpressions", 0));
        apply(preview);
        assertEquals(2, prefs.getInt("adImpressions", 0));

        // An ad already shown fails to show: it is no longer ready.
        tap = ThemeScreensTest.tapTheme(0);
        // Swaps the ad already shown at the start back in. tapTheme above loaded a new one, so
        // this must come after that call.
        AdsLoader.interstitialAd = first;
        apply(openPreview(tap));
        assertFalse(AdsLoader.isAdReady);
        // A show that fails records no impression.
        assertEquals(2, prefs.getInt("adImpressions", 0));
    }
}
