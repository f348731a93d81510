/*
 * Keeps a process-wide flag on one eagerly built instance: show asks the ad SDK for the 'setting'
 * interstitial and then sets the flag, and isReady reports it.
 */
package com.ixtafen.crackscreen.manager;

import android.app.Activity;
import android.content.Context;

import com.ew.sdk.SDKAgent;

/**
 * Puts one interstitial before the settings: it is ready only once it has been shown in this
 * process.
 */
public final class InterstitialManager {
    private static final InterstitialManager INSTANCE = new InterstitialManager();

    /**
     * Volatile, so a write made in show is seen by isReady on any thread.
     */
    private volatile boolean shown;

    private InterstitialManager() {
    }

    public static InterstitialManager getInstance() {
        return INSTANCE;
    }

    /**
     * The context is never read; only the flag decides.
     */
    public boolean isReady(Context context) {
        return shown;
    }

    public void show(Activity activity) {
        SDKAgent.showInterstitial(activity, "setting");
        shown = true;
    }
}
