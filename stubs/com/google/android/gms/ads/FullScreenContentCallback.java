package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's full-screen content callback (no ad service is rebuilt here). Each
 * method does nothing until the app overrides it.
 */
public class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
