/* Stand-in for easyutilslibs' DensityUtils, which no registry here serves. */
package me.lime.easyutilslibs.utils;

import android.content.Context;

public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dp2px(Context context, int dp) {
        return ScreenUtils.dp2px(context, dp);
    }
}
