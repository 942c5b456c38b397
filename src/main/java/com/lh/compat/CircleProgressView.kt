/*
 * Draws a circular progress ring. A background disc and a pie sector, swept clockwise from the top
 * in proportion to progress over maxProgress, are drawn into an offscreen layer. The centre of
 * that layer is then cleared, and round caps are added at both ends of the sector. The progress
 * and maxProgress setters validate their values and then trigger a redraw. The colours and ring
 * width come from XML attributes in init.
 */
package com.lh.compat

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.sin

class CircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(
    context, attrs, defStyleAttr
) {

    private val progressBgPaint = Paint().apply {
        color = Color.GRAY
        isAntiAlias = true
        style = Paint.Style.FILL_AND_STROKE
    }

    private val progressPaint = Paint().apply {
        color = Color.RED
        isAntiAlias = true
        style = Paint.Style.FILL_AND_STROKE
    }

    private val maskPaint = Paint().apply {
        // CLEAR erases pixels instead of painting them, and it acts only within the layer opened
        // by saveLayer in onDraw.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        isAntiAlias = true
    }


    var progressWidth: Float = 50F
    /**
     * The setter rejects a max below the current progress, so lower progress first when shrinking
     * both.
     */
    var maxProgress: Long = 100L
        set(max) {
            field = max
            checkProgress()
            invalidate()
        }

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView)
        progressBgPaint.color = ta.getColor(R.styleable.CircleProgressView_progressBg, Color.GRAY)
        progressPaint.color = ta.getColor(R.styleable.CircleProgressView_progressColor, Color.RED)
        // The XML default of 100 replaces the field's initial 50.
        progressWidth = ta.getDimension(R.styleable.CircleProgressView_progressWidth, 100F)
        ta.recycle()
    }

    var progress = 0L
        set(value) {
            field = value
            checkProgress()
            invalidate()
        }

    private fun checkProgress() {
        // Throws IllegalArgumentException, for example when progress is 120 and maxProgress is
        // 100.
        require(progress in 0..maxProgress) { "progress = ${progress} and maxProgress = $maxProgress" }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Sweep in degrees, for example progress 25 of 100 gives 90.
        val normalizedProgress = (progress.toFloat() / maxProgress.toFloat() * 360f)

        val count = canvas.saveLayer(0F, 0F, width.toFloat(), height.toFloat(), null)
        // The radius and centre come from width alone.
        val radius = width / 2F
        val innerRadius = radius - progressWidth
        canvas.drawCircle(radius, radius, radius, progressBgPaint)
        canvas.drawArc(
            0F,
            0F,
            width.toFloat(),
            width.toFloat(),
            -90F,
            normalizedProgress,
            true,
            progressPaint
        )

        // Clear the centre so only a ring of progressWidth remains
        canvas.drawCircle(radius, radius, innerRadius, maskPaint)
        // Round caps at the start (top) and the current end of the arc
        canvas.drawCircle(width.toFloat() / 2, progressWidth / 2, progressWidth / 2, progressPaint)
        // Radius of the ring's midline, where both caps are centred.
        val d = radius - progressWidth / 2
        val centerX = radius
        val centerY = radius

        // Subtracting 90 shifts the canvas's 0 degrees, which points right, up to the top. A
        // 90-degree sweep puts the cap at (centerX + d, centerY).
        val startX =
            cos(Math.toRadians((normalizedProgress - 90f).toDouble()).toFloat()) * d + centerX
        val startY =
            centerY + d * sin(Math.toRadians((normalizedProgress - 90f).toDouble()).toFloat())

        canvas.drawCircle(startX, startY, progressWidth / 2, progressPaint)

        canvas.restoreToCount(count)

    }
}
