/*
 * Stand-in for the ad SDK's SDKAgent, which no registry here serves. No ad is ever filled: ad and
 * lifecycle calls log what was asked and show nothing. Online parameters come from this machine's
 * settings (the system property sdk.online.<key>), and a rewarded video is there only when the
 * system property sdk.video is true.
 */
package com.ew.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;
import android.view.ViewGroup;

import com.ew.sdk.ads.AdListener;
import com.ew.sdk.ads.listener.ExitListener;
import com.ew.sdk.data.AdBase;

public final class SDKAgent {
    private static final String TAG = "SDKAgent";

    private SDKAgent() {
    }

    public static void onCreate(Activity activity) {
        Log.i(TAG, "onCreate " + activity.getClass().getSimpleName());
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume " + activity.getClass().getSimpleName());
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause " + activity.getClass().getSimpleName());
    }

    public static void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy " + activity.getClass().getSimpleName());
    }

    public static void showBanner(Activity activity, int gravity) {
        Log.i(TAG, "showBanner " + activity.getClass().getSimpleName() + " gravity=" + gravity);
    }

    public static void showInterstitial(Activity activity, String placement) {
        Log.i(TAG, "showInterstitial " + placement);
    }

    public static void showNative(ViewGroup container, int style) {
        Log.i(TAG, "showNative style=" + style);
    }

    public static void hideNative(Activity activity) {
        Log.i(TAG, "hideNative " + activity.getClass().getSimpleName());
    }

    public static String getOnlineParam(String key) {
        return System.getProperty("sdk.online." + key);
    }

    public static boolean hasVideo() {
        return Boolean.getBoolean("sdk.video");
    }

    /** Reports the video as watched to the end. */
    public static void showVideo(Activity activity, AdListener listener) {
        Log.i(TAG, "showVideo " + activity.getClass().getSimpleName());
        if (hasVideo()) {
            listener.onRewarded(new AdBase());
        }
    }

    public static void showExit(Activity activity, ExitListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage("Leave the app?")
                .setPositiveButton("Exit", (dialog, which) -> listener.onExit())
                .setNegativeButton("Stay", (dialog, which) -> listener.onNo())
                .show();
    }

    public static void exit(Activity activity) {
        activity.finish();
    }
}
