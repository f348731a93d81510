package com.ixtafen.crackscreen.activity;

import android.support.v7.widget.RecyclerView;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * Forwards scroll changes to MainActivity$1.access$2300.
 */
final class ScrollItemListener implements DiscreteScrollView.OnItemChangedListener {
  private final MainActivity$1 owner;

  private ScrollItemListener(MainActivity$1 owner) {
    this.owner = owner;
  }

  public static DiscreteScrollView.OnItemChangedListener create(MainActivity$1 owner) {
    return new ScrollItemListener(owner);
  }

  @Override public void onCurrentItemChanged(RecyclerView.ViewHolder holder, int position) {
    // The holder is cast to SelectAdapter.SelectViewHolder. Any other holder type throws
    // ClassCastException.
    MainActivity$1.access$2300(owner, (com.ixtafen.crackscreen.adapter.SelectAdapter.SelectViewHolder) holder, position);
  }
}
