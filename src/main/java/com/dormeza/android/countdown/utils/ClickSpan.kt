/*
 * Clickable text span that runs an optional callback when tapped and draws its text in a fixed
 * color.
 */
package com.dormeza.android.countdown.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickSpan : ClickableSpan {
    private val clickBlock: (() -> Unit)?
    val textColor: Int

    constructor(textColor: Int, clickBlock: (() -> Unit)? = null) : super() {
        this.clickBlock = clickBlock
        this.textColor = textColor
    }

    override fun onClick(widget: View) {
        clickBlock?.invoke()
    }

    /**
     * The super call applies the default link styling first, and the two lines after it override
     * its color and underline, so this order must be kept.
     */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds);
        ds.setColor(textColor);
        //去掉下划线
        ds.isUnderlineText = false;
    }
}
