/*
 * Base for the app's Robolectric tests. Before each test it makes AsyncTask run synchronously and
 * clears the interstitial flag. After each test it clears the system properties that tests set for
 * the ad SDK. The helpers drive the UI as a user would, from opening the picker to applying a
 * trigger, and read back through the shadows what the app started or stopped. Helpers that read
 * queues, such as startedCrack and nextStoppedService, consume one entry per call.
 */
package com.ixtafen.crackscreen.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.ixtafen.crackscreen.R;
import com.ixtafen.crackscreen.manager.InterstitialManager;
import com.ixtafen.crackscreen.services.CrackScreenService;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** What the app's tests share: a fresh process, the ad SDK's settings, and the user's gestures. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Three remote entries with distinct weights, 9 for 'heavy', 5 for 'middle' and 1 for 'light',
     * so tests can tell which are kept and in what order.
     */
    static final String LIST = "[{pkg:'light',img:'file:///l.png',weight:1,event:'e_light'},"
            + "{pkg:'heavy',img:'file:///h.png',weight:9,event:'e_heavy'},"
            + "{pkg:'middle',img:'file:///m.png',weight:5,event:'e_middle'}]";

    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshProcess() throws Exception {
        // AsyncTask's background work runs at once, its result on the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // A new process has shown no interstitial yet.
        Field shown = InterstitialManager.class.getDeclaredField("shown");
        shown.setAccessible(true);
        // The flag lives on a static instance that can outlast one test and has no setter, so
        // reflection resets it.
        shown.set(InterstitialManager.getInstance(), false);
    }

    @After
    public void clearSettings() {
        // System properties are JVM-wide; without clearing, one test's list or video setting would
        // carry into the next.
        System.clearProperty("sdk.online.list_ad");
        System.clearProperty("sdk.video");
    }

    SharedPreferences prefs() {
        // The same file name the app uses, so tests can seed and read Tint_Warn, last_setting and
        // First_start.
        return app.getSharedPreferences("Crack Screen IxtaFen", Context.MODE_PRIVATE);
    }

    /** Whether the ad SDK was asked for this. */
    static boolean logged(String line) {
        // Matches the whole message exactly, so the text must be given in full, e.g. 'showBanner
        // MainActivity gravity=80'.
        return ShadowLog.getLogsForTag("SDKAgent").stream().anyMatch(item -> item.msg.equals(line));
    }

    static void idle() {
        // Runs everything posted within the next two seconds of main-looper time, delayed work
        // included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    MainActivity openPicker() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** Drags the carousel by whole items and lets it settle. */
    static void swipe(MainActivity main, int items) {
        DiscreteScrollView picker = main.mPicker;
        // The finger starts at the right edge and moves left by dx, which moves the carousel
        // forward; with 300-pixel items, items = 2 gives dx = 600.
        float dx = items * picker.getChildAt(0).getWidth(), x = picker.getWidth() - 1, y = picker.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The first move only starts the drag; the carousel then follows the finger by dx, held
        // still before the release: no fling, the snap settles on the nearest item.
        float slop = ViewConfiguration.get(picker.getContext()).getScaledTouchSlop() + 1;
        float[][] moves = {{0, MotionEvent.ACTION_DOWN}, {slop, MotionEvent.ACTION_MOVE},
                {slop + dx, MotionEvent.ACTION_MOVE}, {slop + dx, MotionEvent.ACTION_MOVE}, {slop + dx, MotionEvent.ACTION_UP}};
        for (int i = 0; i < moves.length; i++) {
            // Events are 200 ms apart and the last two moves sit on the same spot, so the release
            // velocity is about zero.
            picker.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 200, (int) moves[i][1], x - moves[i][0], y, 0));
        }
        idle();
    }

    static void tapSelected(MainActivity main) {
        // The position of the current selection; its view holder is laid out because the carousel
        // has settled on it.
        int position = main.adItems.indexOf(main.selectedItem);
        main.mPicker.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.item_select_img).performClick();
        idle();
    }

    /** The first tap goes through the interstitial, the second opens the settings. */
    PopupWindow openSettings(MainActivity main) {
        // Relies on freshProcess having reset the flag: the first tap shows the interstitial, and
        // the second finds it ready.
        tapSelected(main);
        tapSelected(main);
        return shadowOf(app).getLatestPopupWindow();
    }

    /** The crack service intent that the app started last, or null. */
    Intent startedCrack() {
        // Takes the next unconsumed started-service intent, so each call moves on by one; an
        // intent for any other service yields null.
        Intent service = shadowOf(app).getNextStartedService();
        return service != null && service.getComponent().getClassName().equals(CrackScreenService.class.getName())
                ? service : null;
    }

    /** Applies a trigger from the popup, the warning already confirmed twice; returns what it started. */
    Intent applyAtOnce(int trigger, String seconds) {
        // Two confirmations already counted, so start applies without the warning dialog.
        prefs().edit().putInt("Tint_Warn", 2).commit();
        View view = openSettings(openPicker()).getContentView();
        ((RadioButton) view.findViewById(trigger)).setChecked(true);
        ((EditText) view.findViewById(R.id.item_s_time_edit)).setText(seconds);
        // The trigger is a radio id such as R.id.item_s_time_rb, and the seconds text goes in
        // exactly as typed.
        view.findViewById(R.id.iss_start_i_btn).performClick();
        return startedCrack();
    }

    void markCrackServiceRunning() {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, CrackScreenService.class);
        // Replaces the list of running services, so the app sees the crack service as running and
        // stops it.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(info));
    }

    Intent nextStoppedService() {
        return shadowOf(app).getNextStoppedService();
    }
}
