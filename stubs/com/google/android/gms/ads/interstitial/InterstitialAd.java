package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Stand-in for the ad SDK's interstitial ad: no ad service is reached and nothing is drawn. A load
 * answers with a new ad on the main looper; showing it reports shown, impression and dismissed
 * there, and an ad already shown fails to show again.
 */
public class InterstitialAd {
    public interface LoadCallback {
        void onAdLoaded(InterstitialAd ad);

        void onAdFailedToLoad(AdError error);
    }

    private FullScreenContentCallback callback;
    private boolean shown;

    /**
     * The SDK's load also takes an ad unit id and an ad request, and it can fail. This stub
     * ignores the context and always answers with a new ad.
     */
    public static void load(Context context, final LoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        final boolean shownBefore = shown;
        shown = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (shownBefore) {
                    callback.onAdFailedToShowFullScreenContent(new AdError("The ad has already been shown."));
                    return;
                }
                // The SDK reports dismissal only when the user closes the ad. This stub fires all
                // three callbacks at once.
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
