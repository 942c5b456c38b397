package com.dormeza.android.countdown.utils

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * Glide's RoundedCorners with an optional center crop first, since a transformation passed to
 * bitmapTransform replaces the ImageView's own scaling. 圆角（可先居中裁剪）
 *
 * @param roundingRadius corner radius in pixels
 * @param isCenterCrop crop to the target size before rounding, so the corners land on the view's
 * corners
 */
class RoundedCorners2(private val roundingRadius: Int, private val isCenterCrop: Boolean) :
    BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val source = if (isCenterCrop) {
            TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        } else {
            toTransform
        }
        return TransformationUtils.roundedCorners(pool, source, roundingRadius)
    }

    /**
     * Glide uses equals and hashCode for its memory cache key, so both must cover the same two
     * fields.
     */
    override fun equals(other: Any?): Boolean {
        return other is RoundedCorners2 &&
                roundingRadius == other.roundingRadius &&
                isCenterCrop == other.isCenterCrop
    }

    /**
     * Built from ID and both settings, matching equals.
     */
    override fun hashCode(): Int = ID.hashCode() * 31 * 31 + roundingRadius * 31 + if (isCenterCrop) 1 else 0

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The cache key holds both settings, so different radii or crop modes never share images.
        messageDigest.update(ID_BYTES)
        // Five bytes: four for the Int radius and one for the crop flag.
        messageDigest.update(ByteBuffer.allocate(5).putInt(roundingRadius).put(if (isCenterCrop) 1 else 0).array())
    }

    private companion object {
        /**
         * Part of the disk cache key. Changing it makes earlier cached images miss.
         */
        const val ID = "com.dormeza.android.countdown.utils.RoundedCorners2"
        val ID_BYTES: ByteArray = ID.toByteArray(Charsets.UTF_8)
    }
}
