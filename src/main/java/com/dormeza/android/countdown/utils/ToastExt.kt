/*
 * Extensions on String and Context that show a short Toast or a CustomCopyToast with a message,
 * using App.context when called on a String. shortToast goes through runOnUiThread, so it can be
 * called from any thread.
 */
package com.dormeza.android.countdown.utils

import android.content.Context
import android.os.Looper
import android.widget.Toast
import com.dormeza.android.countdown.App
import com.dormeza.android.countdown.view.CustomCopyToast

/**
 * Desc: Toast扩展
 */

fun String.shortToast(){
    App.context.shortToast(this)
}

/**
 * shortToast("...") with no receiver, from view models, views and objects.
 */
@JvmName("shortToastOf")
fun shortToast(str: String) = str.shortToast()

/**
 * The Toast is built with App.context rather than the receiver.
 */
fun Context.shortToast(str: String){
    runOnUiThread {
        Toast.makeText(App.context, str, Toast.LENGTH_SHORT).show()
    }
}

/**
 * 复制文本的时候的toast
 */
fun String.copyToast(){
    App.context.showCopyToast(this)
}

/**
 * The top-level function and String.copyToast would otherwise compile to the same JVM signature,
 * so they need different JVM names.
 */
@JvmName("copyToastOf")
fun copyToast(str: String) = str.copyToast()

/**
 * Unlike shortToast, this has no thread switch.
 */
fun Context.showCopyToast(message: String){
    CustomCopyToast(this, message).show()
}

/**
 * Runs f at once when called on the main looper; otherwise it posts f to ContextHelper.handler.
 */
fun Context.runOnUiThread(f: Context.() -> Unit) {
    if (Looper.getMainLooper() == Looper.myLooper()) {
        f()
    } else {
        ContextHelper.handler.post { f() }
    }
}
