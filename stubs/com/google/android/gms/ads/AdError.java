package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's error (no ad service is rebuilt here).
 */
public class AdError {
    /**
     * The SDK's AdError carries a code, a message and a domain behind getters. This stub keeps
     * only a public message.
     */
    public final String message;

    public AdError(String message) {
        this.message = message;
    }
}
