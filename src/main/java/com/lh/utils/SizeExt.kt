package com.lh.utils

import android.content.res.Resources
import android.util.TypedValue

/**
 * 将dp数值转为像素
 */
val Float.dp
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this,
        Resources.getSystem().displayMetrics
    )

/**
 * The value is converted with system display metrics. On density 2.0, 16.dp gives 32f.
 */
val Int.dp
    get() = toFloat().dp

/**
 * getDp(15) and 15.getDp(): the same conversion as [dp] for callers that use the function form.
 */
@JvmName("getDpOf")
fun getDp(value: Int): Float = value.dp

@JvmName("toDp")
fun Int.getDp(): Float = dp
