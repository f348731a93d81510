/*
 * Base activity for screens that report each resume and pause to the Umeng analytics agent and to
 * SDKAgent, and forward destroy to SDKAgent. Pages are tagged with the concrete subclass's simple
 * name. On Lollipop and later, the window gets explode enter and exit transitions.
 * killCrackScreenService stops CrackScreenService only when it is found running.
 */
package com.ixtafen.crackscreen.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.transition.Explode;
import android.util.Log;

import com.ew.sdk.SDKAgent;
import com.ixtafen.crackscreen.services.CrackScreenService;
import com.umeng.analytics.MobclickAgent;

import me.lime.easyutilslibs.utils.ServiceUtils;

public class AdBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window transitions need API 21, so older devices skip them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setEnterTransition(new Explode());
            getWindow().setExitTransition(new Explode());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getClass() returns the subclass, so each screen extending this one is tracked under its
        // own name.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
        SDKAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
        SDKAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        Log.i("SDK_3030", "onDestroy: " + getClass().getName());
        SDKAgent.onDestroy(this);
        super.onDestroy();
    }

    public void killCrackScreenService() {
        // The running check comes first, so killService is called only for a running service. A
        // ClassNotFoundException from it is printed and ignored.
        if (ServiceUtils.isServiceRunning(this, CrackScreenService.class.getName())) {
            try {
                Log.d("Base->", "Service Kill:" + ServiceUtils.killService(this,
                        CrackScreenService.class.getName()));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
