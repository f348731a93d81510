/* Stand-in for easyutilslibs' ResourceUtils, which no registry here serves. */
package me.lime.easyutilslibs.utils;

import android.content.Context;

public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static int findColor(Context context, int colorRes) {
        return ColorUtils.getColor(context, colorRes);
    }
}
