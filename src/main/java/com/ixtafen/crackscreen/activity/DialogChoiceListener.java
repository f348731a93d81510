package com.ixtafen.crackscreen.activity;

import android.content.DialogInterface;
import android.widget.PopupWindow;

/**
 * Dialog choice listener that fixes the warning count, toggle item, value and popup when it is
 * created. On a click it passes them to MainActivity.confirmApply.
 */
final class DialogChoiceListener implements DialogInterface.OnClickListener {
  private final MainActivity activity;

  private final int tintWarnCount;

  private final MainActivity.ToggleItem toggleItem;

  private final int value;

  private final PopupWindow popupWindow;

  private DialogChoiceListener(MainActivity activity, int tintWarnCount, MainActivity.ToggleItem toggleItem,
      int value, PopupWindow popupWindow) {
    this.activity = activity;
    this.tintWarnCount = tintWarnCount;
    this.toggleItem = toggleItem;
    this.value = value;
    this.popupWindow = popupWindow;
  }

  public static DialogInterface.OnClickListener create(MainActivity activity, int tintWarnCount,
      MainActivity.ToggleItem toggleItem, int value, PopupWindow popupWindow) {
    return new DialogChoiceListener(activity, tintWarnCount, toggleItem, value, popupWindow);
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    // The values captured at creation are passed on.
    activity.confirmApply(tintWarnCount, toggleItem, value, popupWindow);
  }
}
