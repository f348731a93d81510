/*
 * Binds MoreActivity's RecyclerView field to amm_rv under source, throwing if the view is missing
 * or of another type. unbind clears the field and throws IllegalStateException if called again.
 */
package com.ixtafen.crackscreen.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtafen.crackscreen.R;

public class MoreActivity_ViewBinding implements Unbinder {
  private MoreActivity target;

  public MoreActivity_ViewBinding(MoreActivity target, View source) {
    this.target = target;

    target.mAppRecycler = Utils.findRequiredViewAsType(source, R.id.amm_rv, "field 'mAppRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppRecycler = null;

  }
}
