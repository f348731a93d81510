/* Stand-in for easyutilslibs' ServiceUtils, which no registry here serves: finds and stops this app's services. */
package me.lime.easyutilslibs.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

public final class ServiceUtils {
    private ServiceUtils() {
    }

    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /** Returns whether the service was running and is now stopped. */
    public static boolean killService(Context context, String className) throws ClassNotFoundException {
        return context.stopService(new Intent(context, Class.forName(className)));
    }
}
