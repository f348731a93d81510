/*
 * Defers one static showNativeAd call for a view captured at creation, and create returns it only
 * as a Runnable.
 */
package com.ixtafen.crackscreen.activity;

import android.view.View;

/**
 * Runnable that passes its view to MainActivity.showNativeAd when it runs.
 */
final class ShowNativeAdTask implements Runnable {
  private final View view;

  private ShowNativeAdTask(View view) {
    this.view = view;
  }

  public static Runnable create(View view) {
    return new ShowNativeAdTask(view);
  }

  @Override public void run() {
    MainActivity.showNativeAd(view);
  }
}
