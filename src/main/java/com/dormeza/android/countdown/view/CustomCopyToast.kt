/*
 * Shows a short message in a custom toast layout centered on screen. The view and the Toast are
 * built lazily on the first show() and then reused by later show() calls on the same instance.
 */
package com.dormeza.android.countdown.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.dormeza.android.countdown.R

class CustomCopyToast(private val context: Context, private val message: String, private val mDuration: Int = Toast.LENGTH_SHORT) {

    private val customView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.toast_copy, null).also {
            // The message is bound once when the view inflates, so it cannot change after the
            // first show().
            it.findViewById<TextView>(R.id.tvPrompt).text = message
        }
    }

    private val toast: Toast by lazy {
        Toast(context).apply {
            duration = mDuration
            view = customView
            setGravity(Gravity.CENTER, 0, 0)
        }
    }

    fun show() {
        toast.show()
    }

}
