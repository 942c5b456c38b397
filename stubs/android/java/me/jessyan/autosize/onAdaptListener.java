/* Plain stand-in for AutoSize (me.jessyan.autosize, not served by any registry); a small working replacement written from the project's callers only. */
package me.jessyan.autosize;

import android.app.Activity;

/** Called around each adaptation of an activity (see {@link AutoSizeConfig}). */
public interface onAdaptListener {
    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
