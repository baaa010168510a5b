/*
 * Keeps ad pacing in the shared prefs file rather than in memory, so the gap between interstitials
 * and the impression count survive restarts. The gap is measured from the time onAdShown last
 * stored, so canShowAd stays true until onAdShown has been called.
 */
package v4;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import x4.AppConstants;

/**
 * Decides when an interstitial may show and records, in the app's prefs, when one was last shown
 * and how many impressions there were.
 */
public class AdsManager {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(AppConstants.PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Ads are on unless the prefs turn them off. */
    public boolean isAdEnabled(Context context) {
        return prefs(context).getBoolean("adsEnabled", true);
    }

    /** 0 means no ad was ever shown, so the first one need not wait. */
    public boolean canShowAd(Activity activity) {
        long lastShown = prefs(activity).getLong("lastAdShownTime", 0);
        // A finishing activity never gets an ad. With a 60000 ms gap, an ad shown at t=1000 blocks
        // others until t=61000; a clock set back makes the difference negative, which blocks too.
        return !activity.isFinishing()
                && (lastShown == 0 || System.currentTimeMillis() - lastShown >= AppConstants.AD_MIN_INTERVAL_MS);
    }

    public void onAdShown(Context context) {
        prefs(context).edit().putLong("lastAdShownTime", System.currentTimeMillis()).commit();
    }

    public void onAdImpression(Context context) {
        SharedPreferences prefs = prefs(context);
        // commit writes before returning, so a count read straight after is current; the first
        // impression stores 0 + 1 = 1.
        prefs.edit().putInt("adImpressions", prefs.getInt("adImpressions", 0) + 1).commit();
    }
}
