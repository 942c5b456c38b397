package com.lh.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * 需要传递数据的页面跳转
 * @param context Context?
 * @param block Intent.() -> Unit
 */
inline fun <reified T> cStartActivityWithData(context: Context?, block: Intent.() -> Unit) {
    // A null context silently skips the launch.
    context ?: return
    val myIntent = Intent(context, T::class.java)
    // The block fills extras on the intent before it is started.
    block.invoke(myIntent)
    context.startActivity(myIntent)
}

/**
 * 带回参信息
 * @param activity Activity
 * @param requestCode Int
 */
inline fun <reified T> cStartActivityForResult(activity: Activity, requestCode: Int) {
    val intent = Intent(activity, T::class.java)
    // The result comes back to this activity's onActivityResult with requestCode.
    activity.startActivityForResult(intent, requestCode)
}

/**
 * 带回参携带数据的 activityForResult
 * @param activity Activity
 * @param requestCode Int
 * @param block Intent.() -> Unit
 */
inline fun <reified T> cStartActivityWithDataForResult(
    activity: Activity,
    requestCode: Int,
    block: Intent.() -> Unit
) {
    val myIntent = Intent(activity, T::class.java)
    block.invoke(myIntent)
    activity.startActivityForResult(myIntent, requestCode)
}

/**
 * 只负责跳转 this@Context
 * @receiver Context
 */
inline fun <reified T> Context.toThisActivity() {
    // Started from a non-activity context, this intent carries no new-task flag.
    startActivity(Intent(this, T::class.java))
}

/**
 * 只负责跳转 this@AppCompatActivity
 * @receiver AppCompatActivity
 */
inline fun <reified T> AppCompatActivity.toThisActivity() {
    startActivity(Intent(this, T::class.java))
}

/**
 * 任意开启 activity
 * @param context Context?
 */
inline fun <reified T> cStartActivity(context: Context?) {
    if (context == null) return
    context.startActivity(Intent(context, T::class.java))
}
