/*
 * Draws a filled circle with one bold, centered string on it, measured from the smaller of the
 * offered width and height. Colors, text size and text come from XML attributes in init. Each
 * property setter copies its value into the matching Paint and calls invalidate, so onDraw only
 * reads the paints.
 */
package com.lh.compat

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import com.lh.utils.getDp
import kotlin.math.min

class TextViewWithCircleBg(context: Context, attrs: AttributeSet?) :
    View(context, attrs) {

    /**
     * Built before bg_color and txt_color below are initialized, so the paint colors start at
     * zero; only the setter calls in init give them their real values.
     */
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = getDp(100)
        textAlign = Paint.Align.CENTER
        style = Paint.Style.FILL
        color = bg_color
    }

    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = txt_size
        textAlign = Paint.Align.CENTER
        color = txt_color
        isFakeBoldText = true
    }
    private val fontMetrics = Paint.FontMetrics()

    private var bg_color = Color.RED
        set(value) {
            field = value
            bgPaint.color = field
            invalidate()
        }
    private var txt_color = Color.WHITE
        set(value) {
            field = value
            textPaint.color = field
            invalidate()
        }
    private var txt_size = getDp(56)
        set(value) {
            field = value
            textPaint.textSize = field
            invalidate()
        }
    private var text = "A"
        set(value) {
            field = value
            invalidate()
        }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.TextViewWithCircleBg).apply {
            bg_color = getColor(R.styleable.TextViewWithCircleBg_mainBgColor, bg_color)
            txt_color = getColor(R.styleable.TextViewWithCircleBg_txtColor, txt_color)
            txt_size = getDimension(R.styleable.TextViewWithCircleBg_txtSize, txt_size)
            text = getString(R.styleable.TextViewWithCircleBg_android_text) ?: text
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: AT_MOST 300 wide by AT_MOST 200 tall gives 200 by 200, while an EXACTLY spec
        // keeps its own size on that axis through resolveSize.
        val minSize = min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
        setMeasuredDimension(resolveSize(minSize, widthMeasureSpec), resolveSize(minSize, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawCircle((width / 2.0f), (height / 2.0f), (width / 2.0f), bgPaint)
        textPaint.style = Paint.Style.FILL
        textPaint.getFontMetrics(fontMetrics)
        // The baseline is the center minus the mean of ascent and descent; with ascent -40 and
        // descent 10 it sits at height/2 + 15, which centers the glyph box vertically.
        canvas.drawText(text, (width / 2.0f), (height / 2.0f) - (fontMetrics.ascent + fontMetrics.descent) / 2.0f, textPaint)
    }
}
