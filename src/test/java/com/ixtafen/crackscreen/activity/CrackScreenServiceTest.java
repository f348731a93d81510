/*
 * Feeds the intent that the popup actually started into a real CrackScreenService and watches the
 * window manager. Each test applies one trigger through AppTest, then advances main-looper time or
 * sends touches and sensor events. It checks that exactly one untouchable overlay showing the
 * first picture appears at the expected moment.
 */
package com.ixtafen.crackscreen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ixtafen.crackscreen.R;
import com.ixtafen.crackscreen.services.CrackScreenService;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The crack: the service that the popup's start button starts, driven on that very intent. */
public class CrackScreenServiceTest extends AppTest {

    private ServiceController<CrackScreenService> applied(int trigger, String seconds) {
        Intent intent = applyAtOnce(trigger, seconds);
        // Runs create, then onStartCommand with flags 0 and start id 1; the delay counts from
        // here, after the UI steps' own idling.
        return Robolectric.buildService(CrackScreenService.class, intent).create().startCommand(0, 1);
    }

    private List<View> overlays() {
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(WindowManager.class));
        // Only overlay-type windows count, which matches what addOverlay uses from Android O on.
        return windows.getViews().stream()
                .filter(view -> ((WindowManager.LayoutParams) view.getLayoutParams()).type
                        == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
                .collect(Collectors.toList());
    }

    private void assertCrackShown() {
        List<View> shown = overlays();
        assertEquals(1, shown.size());
        ImageView picture = (ImageView) shown.get(0);
        // screen_1 is the picker's first, default picture.
        assertEquals(R.drawable.screen_1, shadowOf(picture.getDrawable()).getCreatedFromResId());
        int flags = ((WindowManager.LayoutParams) picture.getLayoutParams()).flags;
        // Untouchable, so the phone stays usable under the crack.
        assertTrue((flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);
    }

    private static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void timerLaysThePictureOverTheScreenAfterItsSecondsUntilStopped() {
        ServiceController<CrackScreenService> service = applied(R.id.item_s_time_rb, "3");
        // Three seconds become 3000 ms: at 2900 ms there is nothing, and 100 ms later the picture
        // is up.
        wait(2900);
        assertTrue(overlays().isEmpty());
        wait(100);
        assertCrackShown();
        // Destroying the service takes the picture off.
        service.destroy();
        assertTrue(overlays().isEmpty());
    }

    @Test
    public void touchShowsThePictureASecondAfterTheFirstTouch() {
        // The touch trigger always passes 1 second, whatever the field says.
        applied(R.id.item_s_click_rb, "");
        // The catcher has no timeout: five seconds later it is still the only overlay.
        wait(5000);
        List<View> waiting = overlays();
        assertEquals(1, waiting.size());
        long now = SystemClock.uptimeMillis();
        waiting.get(0).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The touch removes the catcher at once; the picture follows 1000 ms later.
        assertTrue(overlays().isEmpty());
        wait(1000);
        assertCrackShown();
    }

    @Test
    public void onlyAStrongShakeShowsThePicture() {
        SensorManager sensors = app.getSystemService(SensorManager.class);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // Added before the service starts, because the service looks up the accelerometer when it
        // registers.
        shadowOf(sensors).addSensor(accelerometer);
        applied(R.id.item_s_shock_rb, "");
        // About 0.44 m/s² beyond gravity, which is below the threshold.
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, new float[] {3, 0, 9.8f}).build());
        wait(1000);
        assertTrue(overlays().isEmpty());
        // About 21.75 m/s² beyond gravity; the shake trigger passes 0 seconds, so wait(0) runs the
        // post.
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, new float[] {30, 0, 9.8f}).build());
        wait(0);
        assertCrackShown();
        // The listener is unregistered once the shake has fired.
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }
}
