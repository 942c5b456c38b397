/* Plain stand-in for AutoSize (me.jessyan.autosize, not served by any registry); a small working replacement written from the project's callers only. */
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Rescales a Resources' DisplayMetrics so the design width (or height) fills the screen. */
public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    /**
     * density = screen width in px / design width in dp (or height / design height when
     * {@code isBaseOnWidth} is false); densityDpi and scaledDensity (with the font scale) follow.
     * The screen size comes from {@link AutoSizeConfig} when set, else from {@code resources}.
     */
    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        if (resources == null || sizeInDp <= 0) {
            return;
        }
        DisplayMetrics dm = resources.getDisplayMetrics();
        if (dm == null) {
            return;
        }
        AutoSizeConfig config = AutoSizeConfig.peek();
        int px;
        if (isBaseOnWidth) {
            px = config.getScreenWidth() > 0 ? config.getScreenWidth() : dm.widthPixels;
        } else {
            px = config.getScreenHeight() > 0 ? config.getScreenHeight() : dm.heightPixels;
        }
        if (px <= 0) {
            return;
        }
        float density = px / sizeInDp;
        float fontScale = resources.getConfiguration() != null && resources.getConfiguration().fontScale > 0
                ? resources.getConfiguration().fontScale : 1f;
        dm.density = density;
        dm.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        dm.scaledDensity = density * fontScale;
    }
}
