package j2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK's interstitial ad: no ad service is reached and nothing is drawn. A load
 * answers with a new ad on the main looper; showing it reports shown, impression and dismissed
 * there, and an ad already shown fails to show again.
 */
public class InterstitialAd {
    public interface LoadCallback {
        void onAdLoaded(InterstitialAd ad);

        void onAdFailedToLoad(a_2 error);
    }

    private j_2 callback;
    private boolean shown;

    public static void load(Context context, final LoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    /** Sets the full-screen content callback. */
    public void b(j_2 callback) {
        this.callback = callback;
    }

    /** Shows the ad over the activity. */
    public void d(Activity activity) {
        final boolean shownBefore = shown;
        shown = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (shownBefore) {
                    callback.c(new a_2("The ad has already been shown."));
                    return;
                }
                callback.e();
                callback.d();
                callback.b();
            }
        });
    }
}
