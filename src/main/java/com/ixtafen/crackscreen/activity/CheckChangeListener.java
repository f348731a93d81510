/*
 * Adapts CompoundButton checked-state callbacks to a MainActivity.ToggleItem, so each listener
 * instance serves exactly one owner and passes the button and its new state through unchanged.
 */
package com.ixtafen.crackscreen.activity;

import android.widget.CompoundButton;

/**
 * Forwards checked-state changes of a compound button to its owner's onRadioChecked.
 */
final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
  private final MainActivity.ToggleItem owner;

  private CheckChangeListener(MainActivity.ToggleItem owner) {
    this.owner = owner;
  }

  /**
   * Each call builds a new listener bound to the given owner.
   */
  public static CompoundButton.OnCheckedChangeListener create(MainActivity.ToggleItem owner) {
    return new CheckChangeListener(owner);
  }

  @Override public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    owner.onRadioChecked(button, isChecked);
  }
}
