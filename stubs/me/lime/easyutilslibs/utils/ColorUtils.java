/* Stand-in for easyutilslibs' ColorUtils, which no registry here serves. */
package me.lime.easyutilslibs.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public final class ColorUtils {
    private ColorUtils() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
