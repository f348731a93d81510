package com.ixtafen.crackscreen.activity;

import android.content.DialogInterface;
import android.widget.PopupWindow;

/**
 * Dialog choice listener that fixes index, item, position and popup when it is created. On a click
 * it passes them to MainActivity.confirmApply.
 */
final class DialogChoiceListener implements DialogInterface.OnClickListener {
  private final MainActivity activity;

  private final int index;

  private final MainActivity.ToggleItem item;

  private final int position;

  private final PopupWindow window;

  private DialogChoiceListener(MainActivity activity, int index, MainActivity.ToggleItem item, int position,
      PopupWindow window) {
    this.activity = activity;
    this.index = index;
    this.item = item;
    this.position = position;
    this.window = window;
  }

  public static DialogInterface.OnClickListener create(MainActivity activity, int index,
      MainActivity.ToggleItem item, int position, PopupWindow window) {
    return new DialogChoiceListener(activity, index, item, position, window);
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    // The values captured at creation are passed on.
    activity.confirmApply(index, item, position, window);
  }
}
