/*
 * Reports clicks on a bound banner image to its BannerAd's listener, reading that field at click
 * time so a later replacement of the listener is the one called.
 */
package com.ixtafen.crackscreen.banner;

import android.view.View;

final class BannerClickListener implements View.OnClickListener {
  private final BannerAd owner;

  private BannerClickListener(BannerAd owner) {
    this.owner = owner;
  }

  public static View.OnClickListener create(BannerAd owner) {
    return new BannerClickListener(owner);
  }

  @Override public void onClick(View view) {
    owner.listener.onAdClick(view,owner);
  }
}
