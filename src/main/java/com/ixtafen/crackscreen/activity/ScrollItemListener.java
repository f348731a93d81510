/*
 * Bridges DiscreteScrollView's current-item callback to MainActivity, passing the holder of the
 * newly centred item with its adapter position.
 */
package com.ixtafen.crackscreen.activity;

import android.support.v7.widget.RecyclerView;

import com.ixtafen.crackscreen.adapter.SelectAdapter;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * Forwards scroll changes to MainActivity.onItemSelected.
 */
final class ScrollItemListener implements DiscreteScrollView.OnItemChangedListener {
  private final MainActivity owner;

  private ScrollItemListener(MainActivity owner) {
    this.owner = owner;
  }

  public static DiscreteScrollView.OnItemChangedListener create(MainActivity owner) {
    return new ScrollItemListener(owner);
  }

  @Override public void onCurrentItemChanged(RecyclerView.ViewHolder holder, int position) {
    // The cast requires the scroll view's adapter to produce SelectAdapter.SelectViewHolder; any
    // other holder type would throw ClassCastException here.
    owner.onItemSelected((SelectAdapter.SelectViewHolder) holder, position);
  }
}
