/*
 * Connects MainActivity's three view fields and its more button to the inflated layout. The
 * constructor looks up each id under source and routes clicks on the more button to clickBtn
 * through a debouncing listener. unbind clears the fields and the listener; calling it a second
 * time throws IllegalStateException.
 */
package com.ixtafen.crackscreen.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtafen.crackscreen.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View moreBtnView;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type, naming the field in
    // the message.
    target.mPicker = Utils.findRequiredViewAsType(source, R.id.am_picker, "field 'mPicker'", DiscreteScrollView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.am_tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.am_main_layout, "field 'mLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.am_more_btn, "method 'clickBtn'");
    // Kept so that unbind can remove the listener.
    moreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBtn(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPicker = null;
    target.mToolBar = null;
    target.mLayout = null;

    moreBtnView.setOnClickListener(null);
    moreBtnView = null;
  }
}
