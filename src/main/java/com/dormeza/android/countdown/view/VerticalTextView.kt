package com.dormeza.android.countdown.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Draws its text vertically: each word (split at spaces and line breaks) is a column read top to
 * bottom, and the columns share the width evenly from left to right. 竖排文字
 *
 * Used for the twelve two-hour periods, e.g. "子吉 丑凶 寅吉 ..." gives twelve columns.
 */
class VerticalTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** A copy of the TextView paint, so centring the text leaves the TextView's own paint alone. */
    private val columnPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Runs of separators give empty pieces, which are dropped. U+3000 is the full-width space.
     */
    private fun columns(): List<String> =
        text.toString().split(' ', '\n', '\t', '\u3000').filter { it.isNotEmpty() }

    /**
     * Ascent to descent with no extra leading, so rows sit flush.
     */
    private fun lineHeight(): Float = paint.fontMetrics.let { it.descent - it.ascent }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The TextView still builds its own layout, which setText later relies on; only the size
        // it picks is replaced.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val columns = columns()
        // A column is as wide as one character; the tallest column sets the height. 测量
        val charWidth = paint.measureText("汉")
        val longest = columns.maxOfOrNull { it.length } ?: 0
        // Each column takes 1.5 character widths. For example, 12 columns of a 40px character give
        // 720px plus padding.
        val wantWidth = (columns.size * charWidth * 1.5f).toInt() + paddingLeft + paddingRight
        // For example, a longest column of 2 characters at a 50px line height gives 100px plus
        // padding.
        val wantHeight = (longest * lineHeight()).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            resolveSize(maxOf(wantWidth, suggestedMinimumWidth), widthMeasureSpec),
            resolveSize(maxOf(wantHeight, suggestedMinimumHeight), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val columns = columns()
        if (columns.isEmpty()) return
        // Copied on every draw, so changes to text size or typeface are picked up.
        columnPaint.set(paint)
        // currentTextColor follows the colour state list for the current state.
        columnPaint.color = currentTextColor
        columnPaint.textAlign = Paint.Align.CENTER
        // Ascent is negative, so subtracting it puts the top of each glyph at the top of its row.
        val ascent = columnPaint.fontMetrics.ascent
        val lineHeight = lineHeight()
        // Uses the actual width, not the wanted width. For example, 720px over 12 columns gives
        // 60px slots, and the first centre is at paddingLeft + 30.
        val slot = (width - paddingLeft - paddingRight).toFloat() / columns.size
        columns.forEachIndexed { index, column ->
            // Each column is centred in its equal slot. 逐列绘制
            val x = paddingLeft + slot * index + slot / 2f
            column.forEachIndexed { row, char ->
                val baseline = paddingTop + row * lineHeight - ascent
                canvas.drawText(char.toString(), x, baseline, columnPaint)
            }
        }
    }
}
