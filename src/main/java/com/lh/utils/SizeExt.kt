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
