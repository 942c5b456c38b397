/*
 * Holds a title, drawable icon and optional click action for one tool entry.
 */
package com.dormeza.android.countdown.ui.person

import androidx.annotation.DrawableRes

class ToolClickBean(
    val title: String,
    @DrawableRes val icon: Int,
    val clickBlock: (() -> Unit)? = null
)
