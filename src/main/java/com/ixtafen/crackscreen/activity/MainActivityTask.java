package com.ixtafen.crackscreen.activity;

/**
 * Posts MainActivity.addItemView for a given activity so it can run later.
 */
final class MainActivityTask implements Runnable {
  private final MainActivity activity;

  private MainActivityTask(MainActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(MainActivity activity) {
    return new MainActivityTask(activity);
  }

  @Override public void run() {
    activity.addItemView();
  }
}
