/*
 * Holds a single PopupWindow so that a view inside it can close it with a click. The clicked view
 * is ignored, and the close goes through a static MainActivity helper, so no activity instance is
 * kept.
 */
package com.ixtafen.crackscreen.activity;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Click listener that closes the popup window through MainActivity.dismissPopup.
 */
final class PopupDismissListener implements View.OnClickListener {
  private final PopupWindow window;

  private PopupDismissListener(PopupWindow window) {
    this.window = window;
  }

  public static View.OnClickListener create(PopupWindow window) {
    return new PopupDismissListener(window);
  }

  @Override public void onClick(View view) {
    MainActivity.dismissPopup(window);
  }
}
