package com.lh.utils

import android.os.Handler
import android.os.Looper

object ThreadPools {
    /**
     * Created on first use, bound to the main looper.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Runs block on the main thread: at once when already there, else posted.
     */
    fun postOnUI(block: () -> Unit) {
        // On the main thread block runs before postOnUI returns; elsewhere it runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }
}
