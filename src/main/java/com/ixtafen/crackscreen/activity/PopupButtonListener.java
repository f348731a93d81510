package com.ixtafen.crackscreen.activity;

import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

/**
 * Click listener that captures an anchor view, a toggle item, a popup and a button. On each click
 * it hands them to MainActivity.startCrack.
 */
final class PopupButtonListener implements View.OnClickListener {
  private final MainActivity activity;

  private final View anchor;

  private final MainActivity.ToggleItem item;

  private final PopupWindow window;

  private final Button button;

  /**
   * Every argument is stored as given, and none is checked for null here.
   */
  private PopupButtonListener(MainActivity activity, View anchor, MainActivity.ToggleItem item, PopupWindow window,
      Button button) {
    this.activity = activity;
    this.anchor = anchor;
    this.item = item;
    this.window = window;
    this.button = button;
  }

  public static View.OnClickListener create(MainActivity activity, View anchor, MainActivity.ToggleItem item,
      PopupWindow window, Button button) {
    return new PopupButtonListener(activity, anchor, item, window, button);
  }

  @Override public void onClick(View view) {
    activity.startCrack(anchor, item, window, button);
  }
}
