/*
 * Holds one Handler on the main looper, so work posted through it runs on the UI thread.
 */
package com.dormeza.android.countdown.utils

import android.os.Handler
import android.os.Looper

internal object ContextHelper {
    val handler: Handler = Handler(Looper.getMainLooper())
}
