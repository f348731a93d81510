/*
 * Covers the launch screen: that the launcher resolves to it, its rating prompt governed by
 * First_start, and its exit dialog. It also checks that a crack still running is stopped when the
 * screen comes back, and that every screen reports its lifecycle to the ad SDK through the
 * SDKAgent log.
 */
package com.ixtafen.crackscreen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.ixtafen.crackscreen.R;
import com.ixtafen.crackscreen.services.CrackScreenService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class StartActivityTest extends AppTest {

    private StartActivity launch() {
        // The launch intent from the manifest, as the launcher would send it.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        StartActivity start = Robolectric.buildActivity(StartActivity.class, intent).setup().get();
        idle();
        return start;
    }

    @Test
    public void launcherOpensStartScreenAndAsksForBanner() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartActivity.class.getName(), intent.getComponent().getClassName());
        StartActivity start = launch();
        assertTrue(start.findViewById(R.id.as_start_btn).isShown());
        assertTrue(logged("onCreate StartActivity"));
        assertTrue(logged("showBanner StartActivity gravity=80"));
    }

    @Test
    public void ratingPromptShowsOnSecondLaunchOnly() {
        launch();
        // The first launch only records First_start as 0.
        assertEquals(0, prefs().getInt("First_start", -1));
        assertNull(ShadowDialog.getLatestDialog());

        StartActivity second = launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The second launch shows the prompt and moves First_start to 5; a third launch shows
        // nothing.
        assertEquals(5, prefs().getInt("First_start", -1));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent store = shadowOf(second).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Only the store prefix is fixed; the rest is the app's own package.
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details?id="));

        ShadowDialog.reset();
        launch();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backOpensExitDialogWhoseNoStaysAndExitCloses() {
        StartActivity start = launch();
        // The exit dialog here is the platform AlertDialog, not the support one.
        start.onBackPressed();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // No keeps the screen open, while the positive button finishes it.
        assertFalse(start.isFinishing());
        start.onBackPressed();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(start.isFinishing());
    }

    @Test
    public void comingBackStopsTheRunningCrackService() {
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        // The service is marked as running only after pause, so it is the resume that sees it.
        controller.pause();
        markCrackServiceRunning();
        controller.resume();
        assertEquals(CrackScreenService.class.getName(), nextStoppedService().getComponent().getClassName());
    }

    @Test
    public void everyScreenReportsItsLifecycleToTheAdSdk() {
        for (Class<? extends Activity> screen : new Class[] {StartActivity.class, MainActivity.class, MoreActivity.class}) {
            // Each screen runs from create through destroy with no intent.
            Robolectric.buildActivity(screen).setup().pause().stop().destroy();
            String name = screen.getSimpleName();
            // Each log line pairs the lifecycle event with the screen's simple name.
            assertTrue(logged("onCreate " + name) && logged("onResume " + name));
            assertTrue(logged("onPause " + name) && logged("onDestroy " + name));
        }
    }
}
