package com.ixtafen.crackscreen.activity;

import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

/**
 * Click listener that captures the popup's view, a toggle item, the popup and its start button. On
 * each click it hands them to MainActivity.startCrack.
 */
final class PopupButtonListener implements View.OnClickListener {
  private final MainActivity activity;

  private final View popupView;

  private final MainActivity.ToggleItem item;

  private final PopupWindow window;

  private final Button button;

  /**
   * Every argument is stored as given, and none is checked for null here.
   */
  private PopupButtonListener(MainActivity activity, View popupView, MainActivity.ToggleItem item, PopupWindow window,
      Button button) {
    this.activity = activity;
    this.popupView = popupView;
    this.item = item;
    this.window = window;
    this.button = button;
  }

  public static View.OnClickListener create(MainActivity activity, View popupView, MainActivity.ToggleItem item,
      PopupWindow window, Button button) {
    return new PopupButtonListener(activity, popupView, item, window, button);
  }

  @Override public void onClick(View view) {
    activity.startCrack(popupView, item, window, button);
  }
}
