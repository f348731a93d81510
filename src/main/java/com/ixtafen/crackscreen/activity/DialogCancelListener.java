/*
 * Binds one MainActivity at construction so that an AlertDialog button can run its cancel path.
 * The dialog and the button index passed to onClick are never inspected, so any button wired to it
 * behaves the same.
 */
package com.ixtafen.crackscreen.activity;

import android.content.DialogInterface;

/**
 * Dialog button listener that forwards the click to MainActivity.cancelApply.
 */
final class DialogCancelListener implements DialogInterface.OnClickListener {
  private final MainActivity activity;

  private DialogCancelListener(MainActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(MainActivity activity) {
    return new DialogCancelListener(activity);
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    activity.cancelApply();
  }
}
