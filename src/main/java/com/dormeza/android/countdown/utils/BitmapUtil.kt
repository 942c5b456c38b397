/*
 * Turns on a view's drawing cache; a null view is ignored.
 */
package com.dormeza.android.countdown.utils

import android.view.View

object BitmapUtil {

    fun getViewBp(v: View?) {
        if (null == v) {
            return
        }
        v.isDrawingCacheEnabled = true
    }
}
