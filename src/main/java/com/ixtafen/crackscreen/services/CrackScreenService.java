/*
 * Turns each start intent into a pending crack. onStartCommand reads the picture, trigger and
 * seconds, then does one of three things: posts the picture after the delay, puts up an invisible
 * full-screen catcher, or listens to the accelerometer. Each wait ends by posting the same
 * showCrack runnable on the main-thread handler. Every window goes through addOverlay and is
 * tracked in overlays. onDestroy empties that list, drops pending posts and unregisters any shake
 * listener still waiting.
 */
package com.ixtafen.crackscreen.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the chosen crack picture over the whole screen once its trigger fires: the start itself
 * (timer), the first touch anywhere, or a shake. The value is the seconds to wait after that.
 * Stopping the service takes the picture off the screen.
 */
public class CrackScreenService extends Service {
    /**
     * Extra keys shared by start and onStartCommand; the tests read the same literal names from
     * the started intent.
     */
    static final String EXTRA_IMAGE = "image_res_id";
    static final String EXTRA_TYPE = "type";
    static final String EXTRA_VALUE = "value";

    /**
     * Trigger types, as MainActivity's TriggerType.
     */
    private static final int TOUCH = 2;
    private static final int SHAKE = 3;

    /**
     * Acceleration beyond gravity, in m/s², that counts as a shake.
     */
    private static final float SHAKE_THRESHOLD = 12f;

    /**
     * Main-looper handler: delayed cracks run on the UI thread, where views can be added, and
     * onDestroy can cancel them all at once.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Every view this service has currently attached to the window manager, catcher and pictures
     * alike.
     */
    private final List<View> overlays = new ArrayList<>();
    private SensorManager sensorManager;
    /**
     * Non-null only while a shake is awaited; it is cleared when the shake fires, so onDestroy
     * only unregisters a listener that is still waiting.
     */
    private SensorEventListener shakeListener;

    public static void start(Context context, int imageResId, int type, int value) {
        Intent intent = new Intent(context, CrackScreenService.class)
                .putExtra(EXTRA_IMAGE, imageResId)
                .putExtra(EXTRA_TYPE, type)
                .putExtra(EXTRA_VALUE, value);
        context.startService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int imageResId = intent.getIntExtra(EXTRA_IMAGE, 0);
        // Seconds become milliseconds in long arithmetic, so large values cannot overflow int; 3
        // becomes 3000. A missing value gives no delay.
        long delay = intent.getIntExtra(EXTRA_VALUE, 0) * 1000L;
        Runnable crack = () -> showCrack(imageResId);
        // Any type other than touch or shake, including a missing one read as 0, is handled as the
        // plain timer.
        switch (intent.getIntExtra(EXTRA_TYPE, 0)) {
            case TOUCH:
                waitForTouch(crack, delay);
                break;
            case SHAKE:
                waitForShake(crack, delay);
                break;
            default:
                handler.postDelayed(crack, delay);
                break;
        }
        // If the process is killed, the system does not restart the service to redo a pending
        // crack.
        return START_NOT_STICKY;
    }

    private void waitForTouch(Runnable crack, long delay) {
        // An empty full-screen view with only FLAG_NOT_FOCUSABLE still receives touches, so the
        // first touch anywhere lands here.
        View catcher = new View(this);
        catcher.setOnTouchListener((view, event) -> {
            // The catcher removes itself on the first event, so the screen is usable again and the
            // delay counts from that touch; returning true consumes the event.
            removeOverlay(view);
            handler.postDelayed(crack, delay);
            return true;
        });
        addOverlay(catcher, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    private void waitForShake(Runnable crack, long delay) {
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        shakeListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                // Accelerometer readings per axis in m/s², gravity included.
                float x = event.values[0], y = event.values[1], z = event.values[2];
                // Magnitude minus gravity. {3, 0, 9.8} gives about 10.25 - 9.81 = 0.44, which is
                // ignored. {30, 0, 9.8} gives about 31.56 - 9.81 = 21.75, which passes 12.
                if (Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH > SHAKE_THRESHOLD) {
                    // Unregistered on the first shake, so later shakes cannot post the crack
                    // again.
                    sensorManager.unregisterListener(this);
                    shakeListener = null;
                    handler.postDelayed(crack, delay);
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
        // The default accelerometer is looked up here, when the service starts, and sampled at the
        // UI rate.
        sensorManager.registerListener(shakeListener,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    private void showCrack(int imageResId) {
        ImageView image = new ImageView(this);
        image.setImageResource(imageResId);
        // FIT_XY stretches the picture to the whole overlay, ignoring its aspect ratio.
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        // Neither focusable nor touchable: the phone stays usable under the crack.
        addOverlay(image, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
    }

    @SuppressWarnings("deprecation")
    private void addOverlay(View view, int flags) {
        // TYPE_APPLICATION_OVERLAY is the overlay type from Android O on; older versions get
        // TYPE_PHONE, which is deprecated, hence the suppression.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        // MATCH_PARENT in both directions covers the screen, and TRANSLUCENT keeps the picture's
        // transparent parts see-through.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                type, flags, PixelFormat.TRANSLUCENT);
        ((WindowManager) getSystemService(WINDOW_SERVICE)).addView(view, params);
        // Recorded only after addView returns, so a view whose add threw is not tracked.
        overlays.add(view);
    }

    private void removeOverlay(View view) {
        // remove returns false for a view already taken off, so a second removal never reaches the
        // window manager.
        if (overlays.remove(view)) {
            ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(view);
        }
    }

    @Override
    public void onDestroy() {
        // Drops every pending crack post, so nothing is added after the service is gone.
        handler.removeCallbacksAndMessages(null);
        if (shakeListener != null) {
            sensorManager.unregisterListener(shakeListener);
        }
        // Iterates a copy because removeOverlay shrinks overlays; looping over the live list would
        // throw ConcurrentModificationException.
        for (View view : new ArrayList<>(overlays)) {
            removeOverlay(view);
        }
        super.onDestroy();
    }
}
