/*
 * Holds two strings for a custom view with its own typeface paint. The strings come from XML
 * attributes at construction or from setTextValue, which triggers a redraw. The paint is created
 * lazily: it loads a bundled font asset and sets a 16dp text size the first time it is accessed.
 */
package com.dormeza.android.countdown.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import com.dormeza.android.countdown.R

/**
 *  Description:    双字体显示控件
 */
class DoubleTypefaceTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(
    context, attrs, defStyleAttr
) {

    private var firstStr: String = ""
    private var secondStr: String = ""

    private val mPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).also {
            // The font asset is loaded from assets on first access only, so this file must exist
            // in the app's assets.
            it.typeface = Typeface.createFromAsset(context.assets, "HanYiKaiTiJian.ttf")
            it.textSize = context.resources.getDimension(R.dimen.dp_16)
        }
    }

    init {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.DoubleTypefaceTextView)
        // A missing attribute gives an empty string instead of null.
        firstStr = typeArray.getString(R.styleable.DoubleTypefaceTextView_firstString) ?: ""
        secondStr = typeArray.getString(R.styleable.DoubleTypefaceTextView_SecondString) ?: ""

        typeArray.recycle()
    }

    fun setTextValue(first: String, second: String) {
        this.firstStr = first
        this.secondStr = second
        // invalidate() schedules onDraw so the new pair of strings takes effect.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

    }
}
