/*
 * Drives the launch screen. onCreate inflates the layout, starts the ad SDK, binds views, queues
 * the delayed rating check and shows a bottom banner. The start button opens MainActivity, and
 * back presses go to the SDK's exit prompt. The rating state persists across launches in a private
 * SharedPreferences file under the First_start key.
 */
package com.ixtafen.crackscreen.activity;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ew.sdk.SDKAgent;
import com.ew.sdk.ads.listener.ExitListener;
import com.ixtafen.crackscreen.R;

import me.lime.easyutilslibs.utils.ResourceUtils;

public class StartActivity extends AdBaseActivity {

    @BindView(R.id.as_main) ConstraintLayout mLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        SDKAgent.onCreate(this);
        ButterKnife.bind(this);
        // The Handler is created on the main thread, so StartTask runs on its looper after
        // onCreate returns, not during it.
        new Handler().post(StartTask.create(this));
        SDKAgent.showBanner(this, Gravity.BOTTOM);
    }

    @Override
    protected void onResume() {
        super.onResume();
        killCrackScreenService();
    }

    @OnClick(R.id.as_start_btn)
    void click(View view) {
        MainActivity.start(this);
    }

    // The first launch only records 0; the following launch shows the rating dialog once.
    final void showRatingPrompt() {
        SharedPreferences preferences =
                getSharedPreferences("Crack Screen IxtaFen", MODE_PRIVATE);
        // Trace: with nothing stored this reads -1 and writes 0; the next call reads 0, shows the
        // dialog and stores 0+5=5; every later call reads 5 and skips both branches.
        int start = preferences.getInt("First_start",-1);
        if(start<0){
            preferences.edit().putInt("First_start", start>=0?start+1:0).commit();
        }else if(start<1){
            AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.star_title)
                    .setMessage(R.string.star_msg)
                    .setPositiveButton(R.string.star_ok, RateYesListener.create(this))
                    .setNegativeButton(R.string.star_no, RateNoListener.create(this))
                    .create();
            dialog.show();
            // The buttons are recoloured only after show(), because getButton returns them only
            // once the dialog has been created.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ResourceUtils.findColor(this,R.color.colorAccent));
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ResourceUtils.findColor(this,R.color.fontNormal));
            start += 5;
            preferences.edit().putInt("First_start", start).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the activity is left only when the SDK prompt
        // reports onExit; onNo leaves it open.
        SDKAgent.showExit(this, new ExitListener() {
            @Override
            public void onExit() {
                SDKAgent.exit(StartActivity.this);
            }

            @Override
            public void onNo() {

            }
        });
    }
}
