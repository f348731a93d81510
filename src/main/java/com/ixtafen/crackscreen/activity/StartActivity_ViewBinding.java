/*
 * Wires StartActivity's views. The constructor finds the root layout and the start button in the
 * source view, failing if either is absent, and routes debounced button clicks to click(). unbind
 * reverses this and may run only once.
 */
package com.ixtafen.crackscreen.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtafen.crackscreen.R;

public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  private View viewStartButton;

  public StartActivity_ViewBinding(final StartActivity target, View source) {
    this.target = target;

    View view;
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.as_main, "field 'mLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.as_start_btn, "method 'click'");
    viewStartButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StartActivity target = this.target;
    // A second unbind finds target already null and throws, which is how repeated unbinding is
    // detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;

    viewStartButton.setOnClickListener(null);
    viewStartButton = null;
  }
}
