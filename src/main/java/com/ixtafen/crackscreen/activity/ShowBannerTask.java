/*
 * Defers one showBanner call on a fixed activity, and create returns it as a plain Runnable so
 * callers never see this class.
 */
package com.ixtafen.crackscreen.activity;

/**
 * Posts MainActivity.showBanner for a given activity so it can run later.
 */
final class ShowBannerTask implements Runnable {
  private final MainActivity activity;

  private ShowBannerTask(MainActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(MainActivity activity) {
    return new ShowBannerTask(activity);
  }

  @Override public void run() {
    activity.showBanner();
  }
}
