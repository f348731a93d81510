/*
 * Handles the negative button of the rating dialog built in StartActivity.showRatingPrompt by
 * logging a Umeng analytics event against that activity; it does nothing else, and the dialog
 * closes as AlertDialog buttons do by default.
 */
package com.ixtafen.crackscreen.activity;

import android.content.DialogInterface;

import com.umeng.analytics.MobclickAgent;

final class RateNoListener implements DialogInterface.OnClickListener {
  private final StartActivity activity;

  private RateNoListener(StartActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(StartActivity activity) {
    return new RateNoListener(activity);
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    MobclickAgent.onEvent(activity, "f_star_n");
  }
}
