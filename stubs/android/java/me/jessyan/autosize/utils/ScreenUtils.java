/* Plain stand-in for AutoSize (me.jessyan.autosize, not served by any registry); a small working replacement written from the project's callers only. */
package me.jessyan.autosize.utils;

import android.app.Activity;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;

/** Screen measurements. */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** Full size of the activity's display in pixels, {width, height}, following rotation. */
    @SuppressWarnings("deprecation")
    public static int[] getScreenSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        if (display != null) {
            Point p = new Point();
            display.getRealSize(p);
            if (p.x > 0 && p.y > 0) {
                return new int[]{p.x, p.y};
            }
        }
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }
}
