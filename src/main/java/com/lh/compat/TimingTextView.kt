/*
 * Shows a once-per-second countdown in a TextView by reposting an inner Runnable on a Handler,
 * calling callbacks when it starts and when it reaches zero.
 */
package com.lh.compat

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.widget.TextView

class TimingTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {

    var isRunning = false
    var currentTime = 60
    var onStopTime: (currentTextview: TimingTextView) -> Unit = {}
    var onStartTime: (currentTextview: TimingTextView) -> Unit = {}

    // Counts down once per second, then resets to 60 when it reaches zero
    inner class Task : Runnable {
        override fun run() {
            // Starting from 60, the view shows 60 s down to 1 s; the 61st tick fires onStopTime
            // and resets the count through stop.
            if (currentTime == 0) {
                onStopTime(this@TimingTextView)
                isRunning = false
                text = "重新发送"
                stop()
            } else {
                text = currentTime.toString() + suffix
                currentTime--
                timeHandler.postDelayed(this, 1000)
            }

        }

        fun start() {
            // Keeps a second start from posting a parallel chain that would tick twice per second.
            if (isRunning) {
                return
            }
            isZeroSend = false
            onStartTime(this@TimingTextView)
            isRunning = true
            timeHandler.post(this)
        }

        fun stop() {
            isRunning = false
            currentTime = 60
            timeHandler.removeCallbacks(this)
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the view, so ticks and
     * text updates run on that thread.
     */
    val timeHandler = Handler()
    val task = Task()

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The screen is gone: no tick stays posted to keep it alive.
        task.stop()
    }

    var prefix: String = "重新发送("
    var suffix: String = " s"
    var isZeroSend = true

}
