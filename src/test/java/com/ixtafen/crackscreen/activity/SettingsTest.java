/*
 * Exercises the settings popup reached through openSettings. It checks which trigger the popup
 * shows checked and how checking one trigger restyles the others. It also covers the warning that
 * guards the first two applies, the seconds each trigger sends, and how a locked picture is
 * unlocked before its crack starts. Results are read from the started service intents and the
 * shared preferences.
 */
package com.ixtafen.crackscreen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixtafen.crackscreen.R;
import com.ixtafen.crackscreen.services.CrackScreenService;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The settings popup: its triggers, its start button and what applying starts. */
public class SettingsTest extends AppTest {

    private View settings(MainActivity main) {
        return openSettings(main).getContentView();
    }

    private int color(int res) {
        return ContextCompat.getColor(app, res);
    }

    private int secondsFor(int trigger, String field) {
        // -1 marks an intent without a value extra.
        return applyAtOnce(trigger, field).getIntExtra("value", -1);
    }

    @Test
    public void popupReopensWithLastTriggerAndTenSeconds() {
        // 3 is the shake trigger, the same number the service uses.
        prefs().edit().putInt("last_setting", 3).commit();
        View view = settings(openPicker());
        assertTrue(((RadioButton) view.findViewById(R.id.item_s_shock_rb)).isChecked());
        assertFalse(((RadioButton) view.findViewById(R.id.item_s_time_rb)).isChecked());
        // The checked trigger's label takes the tint colour, while the others stay normal.
        assertEquals(color(R.color.fontTint), ((TextView) view.findViewById(R.id.item_s_snake_text)).getCurrentTextColor());
        assertEquals(color(R.color.fontNormal), ((TextView) view.findViewById(R.id.item_s_time_text)).getCurrentTextColor());
        // The time field starts at 10 even when a non-timer trigger was saved.
        assertEquals("10", ((EditText) view.findViewById(R.id.item_s_time_edit)).getText().toString());
        // For an unlocked picture the button reads Start.
        assertEquals("Start", ((Button) view.findViewById(R.id.iss_start_i_btn)).getText().toString());
    }

    @Test
    public void checkingOneTriggerUnchecksTheOthersAndLocksTheTimeField() {
        View view = settings(openPicker());
        EditText time = view.findViewById(R.id.item_s_time_edit);
        // The time field is editable while the timer is checked.
        assertTrue(time.isFocusable());
        ((RadioButton) view.findViewById(R.id.item_s_click_rb)).setChecked(true);
        assertFalse(((RadioButton) view.findViewById(R.id.item_s_time_rb)).isChecked());
        assertFalse(((RadioButton) view.findViewById(R.id.item_s_shock_rb)).isChecked());
        assertEquals(color(R.color.fontTint), ((TextView) view.findViewById(R.id.item_s_click_text)).getCurrentTextColor());
        assertEquals(color(R.color.fontNormal), time.getCurrentTextColor());
        // Any other trigger locks the time field and gives it the normal colour.
        assertFalse(time.isFocusable());
    }

    @Test
    public void firstTwoAppliesAskAndLaterOnesApplyAtOnce() {
        MainActivity main = openPicker();
        View view = settings(main);
        ((EditText) view.findViewById(R.id.item_s_time_edit)).setText("7");
        // Makes the app see a running crack service, which it stops before starting a new one.
        markCrackServiceRunning();
        // Declining the warning starts nothing and leaves the count at 0.
        view.findViewById(R.id.iss_start_i_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(startedCrack());
        assertEquals(0, prefs().getInt("Tint_Warn", 0));

        for (int apply = 1; apply <= 3; apply++) {
            // Clears the latest dialog, so the third apply's null check reflects that apply alone.
            ShadowDialog.reset();
            view.findViewById(R.id.iss_start_i_btn).performClick();
            // Confirming counts one warning; after two confirmations no more are asked.
            if (apply <= 2) {
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                idle();
            } else {
                assertNull(ShadowDialog.getLatestDialog());
            }
            Intent crack = startedCrack();
            assertEquals(R.drawable.screen_1, crack.getIntExtra("image_res_id", 0));
            // Type 1 is the timer, which is checked by default.
            assertEquals(1, crack.getIntExtra("type", 0));
            assertEquals(7, crack.getIntExtra("value", -1));
        }
        assertEquals(2, prefs().getInt("Tint_Warn", 0));
        // Saved as the trigger the popup reopens with.
        assertEquals(1, prefs().getInt("last_setting", 0));
        assertEquals(CrackScreenService.class.getName(), nextStoppedService().getComponent().getClassName());
        // After starting the crack, the app moves its task to the back.
        assertTrue(shadowOf(main).isTaskMovedToBack());
    }

    @Test
    public void secondsPassedOnFollowTheTrigger() {
        // For the timer, empty or non-numeric text gives 1, and -5 gives 0.
        assertEquals(1, secondsFor(R.id.item_s_time_rb, ""));
        assertEquals(1, secondsFor(R.id.item_s_time_rb, "abc"));
        assertEquals(0, secondsFor(R.id.item_s_time_rb, "-5"));
        // Touch always sends 1 and shake always sends 0, whatever was typed.
        assertEquals(1, secondsFor(R.id.item_s_click_rb, "30"));
        assertEquals(0, secondsFor(R.id.item_s_shock_rb, "30"));
    }

    @Test
    public void lockedPictureWithVideoUnlocksAfterIt() {
        System.setProperty("sdk.video", "true");
        prefs().edit().putInt("Tint_Warn", 2).commit();
        MainActivity main = openPicker();
        swipe(main, 2);
        // screen_3 has mode 3, which means locked; unlocking sets mode 1.
        assertEquals(3, main.selectedItem.getMode());
        Button start = settings(main).findViewById(R.id.iss_start_i_btn);
        assertEquals("Unlock", start.getText().toString());
        // With video available, the click unlocks the picture and starts the crack in one go.
        start.performClick();
        assertEquals(R.drawable.screen_3, startedCrack().getIntExtra("image_res_id", 0));
        assertEquals(1, main.selectedItem.getMode());
    }

    @Test
    public void lockedPictureWithoutVideoOrNetworkIsUnlockedAtOnce() {
        prefs().edit().putInt("Tint_Warn", 2).commit();
        // In the first pass the network is on and there is no video; in the second, video is on
        // and there is no network. Both unlock at once.
        for (boolean network : new boolean[] {true, false}) {
            System.setProperty("sdk.video", String.valueOf(!network));
            if (!network) {
                shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
            }
            MainActivity main = openPicker();
            swipe(main, 2);
            settings(main).findViewById(R.id.iss_start_i_btn).performClick();
            assertEquals(1, main.selectedItem.getMode());
            assertEquals(R.drawable.screen_3, startedCrack().getIntExtra("image_res_id", 0));
        }
    }
}
