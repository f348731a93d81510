/*
 * Waits one second on whichever thread runs it, then asks StartActivity to check for and possibly
 * show the rating prompt; an interrupted sleep is logged and the check still runs.
 */
package com.ixtafen.crackscreen.activity;

final class StartTask implements Runnable {
  private final StartActivity activity;

  private StartTask(StartActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(StartActivity activity) {
    return new StartTask(activity);
  }

  @Override public void run() {
    try {
      Thread.sleep(1000);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
    activity.showRatingPrompt();
  }
}
