/*
 * Clips a bitmap to a rounded rectangle as a Glide transformation, and each of the four corners
 * can have its own radius. The constructor converts the dp radii to pixels once. transform draws
 * the source through a shader along the rounded path. equals, hashCode and updateDiskCacheKey let
 * Glide tell instances with different radii apart in its caches.
 */
package com.dormeza.android.countdown.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.security.MessageDigest

/**
 * 圆角处理 单独四个圆角可设置
 */
class RoundCorner(
    context: Context,
    leftTop: Float = 0F,
    rightTop: Float = 0F,
    rightBottom: Float = 0F,
    leftBottom: Float = 0F
) : BitmapTransformation() {
    private val ID: String

    private val leftTop: Float
    private val rightTop: Float
    private val leftBottom: Float
    private val rightBottom: Float

    init {
        // The key text adds the dp values in the order leftTop, rightTop, leftBottom, rightBottom,
        // so radii 8, 8, 0, 0 add "8.08.00.00.0".
        ID = "com.jadynai.kotlindiary.RoundCorner" + leftTop + rightTop + leftBottom + rightBottom
        this.leftTop = dip2px(context, leftTop).toFloat()
        this.rightTop = dip2px(context, rightTop).toFloat()
        this.leftBottom = dip2px(context, leftBottom).toFloat()
        this.rightBottom = dip2px(context, rightBottom).toFloat()
    }

    private val ID_BYTES: ByteArray

    /**
     * Init blocks run in the order they are declared, so ID is already set when its bytes are
     * taken here.
     */
    init {
        this.ID_BYTES = ID.toByteArray(Key.CHARSET)
    }

    /**
     * Rounds to the nearest pixel for non-negative input: 8 dp at density 2.75 gives 22.0 + 0.5 =
     * 22.5, which truncates to 22.
     */
    fun dip2px(context: Context, dp: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

    override fun transform(
        pool: BitmapPool, toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val width = toTransform.width
        val height = toTransform.height

        // The output keeps the source's size, and outWidth and outHeight are not used.
        var bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setHasAlpha(true)
        var canvas = Canvas(bitmap)
        var paint = Paint()
        paint.isAntiAlias = true
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        var rectF = RectF(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawPath(Path().apply {
            // The array holds an x and a y radius for each corner, clockwise from top-left, then
            // top-right, bottom-right and bottom-left. Only pixels inside this path are painted.
            addRoundRect(
                rectF,
                floatArrayOf(
                    leftTop, leftTop, rightTop, rightTop,
                    rightBottom, rightBottom, leftBottom, leftBottom
                ),
                Path.Direction.CW
            )
        }, paint);


        return bitmap
    }


    /**
     * Compares the pixel radii, so equal dp values on the same display density give equal
     * instances.
     */
    override fun equals(other: Any?): Boolean {
        return other is RoundCorner
                && leftTop == other.leftTop
                && rightTop == other.rightTop
                && leftBottom == other.leftBottom
                && rightBottom == other.rightBottom
    }

    override fun hashCode(): Int {
        // Adds the raw float bits of the pixel radii equals compares; overflow just wraps.
        return leftTop.toBits() + rightTop.toBits() + leftBottom.toBits() + rightBottom.toBits()
    }

    /**
     * Feeds the dp-based ID into Glide's disk-cache key.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

}
