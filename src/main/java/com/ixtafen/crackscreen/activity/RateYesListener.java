/*
 * Handles the positive button of the rating dialog: it builds an ACTION_VIEW intent for a fixed
 * Google Play details page, logs a Umeng analytics event, then starts that intent from
 * StartActivity.
 */
package com.ixtafen.crackscreen.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.umeng.analytics.MobclickAgent;

final class RateYesListener implements DialogInterface.OnClickListener {
  private final StartActivity activity;

  private RateYesListener(StartActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(StartActivity activity) {
    return new RateYesListener(activity);
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.app");
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    // The event is recorded before startActivity, so it is logged even if launching the view
    // intent throws.
    MobclickAgent.onEvent(activity, "f_star_y");
    activity.startActivity(intent);
  }
}
