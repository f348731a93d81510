/* Stand-in for easyutilslibs' DrawableUtils, which no registry here serves. */
package me.lime.easyutilslibs.utils;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;

public final class DrawableUtils {
    private DrawableUtils() {
    }

    /** A tinted copy: the drawable's other users keep their colours. */
    public static Drawable tint(Drawable drawable, ColorStateList colors) {
        Drawable tinted = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTintList(tinted, colors);
        return tinted;
    }
}
