/*
 * Requests one interstitial and publishes the outcome through two static fields, so any screen can
 * check isAdReady and take interstitialAd without holding the loader. Each call changes the fields
 * only when its callback runs, so the latest answer wins.
 */
package v4;

import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Loads the interstitial ad that the theme preview shows. The ad is ready once a load has
 * answered with it; a failed load leaves none.
 */
public class AdsLoader {
    public static InterstitialAd interstitialAd;
    public static boolean isAdReady;

    public void loadAd(Context context) {
        InterstitialAd.load(context, new InterstitialAd.LoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                isAdReady = true;
            }

            @Override
            public void onAdFailedToLoad(AdError error) {
                interstitialAd = null;
                isAdReady = false;
            }
        });
    }
}
