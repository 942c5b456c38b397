/*
 * Loads images into ImageViews through Glide, each function differing only in the RequestOptions
 * it builds. Four of the loaders return early on a null view, clear any earlier request on it, and
 * then load with a crossfade transition. The options select a placeholder, a circle crop, a
 * rounded-corner transform or a RoundCorner transform, with their own placeholder, fallback and
 * error drawables. No state is shared between calls.
 */
package com.dormeza.android.countdown.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.dormeza.android.countdown.R
import com.dormeza.android.countdown.widget.RoundCorner

object ImageLoader {

    /**
     * Plain load with a placeholder and no transform; a null iv makes the call a no-op.
     */
    fun load(
        context: Context,
        url: String?,
        iv: ImageView?,
        placeResource: Int = R.drawable.bg_placeholder,
    ) {
        if (null == iv) {
            return
        }
        // Cancels any earlier request on this view first, so a reused view cannot later receive a
        // previous image.
        Glide.with(context).clear(iv)
        // DATA keeps the fetched source data on disk rather than the transformed result.
        val options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA)
            .placeholder(placeResource)
        Glide.with(context).load(url)
            .transition(DrawableTransitionOptions().crossFade())
            .apply(options)
            .dontAnimate()
            .into(iv)
    }

    /**
     * url is Any?, so any model Glide accepts can be passed; the image is cropped to a circle and
     * ic_head_default shows when loading fails.
     */
    fun loadHeader(
        context: Context,
        url: Any?,
        iv: ImageView?,
    ) {
        if (null == iv) {
            return
        }
        Glide.with(context).clear(iv)
        val options = RequestOptions.bitmapTransform(CircleCrop())
            .error(R.drawable.ic_head_default)
        Glide.with(context).load(url)
            .transition(DrawableTransitionOptions().crossFade())
            .apply(options)
            .into(iv)
    }


    fun loadRoundView(
        context: Context,
        url: String?,
        iv: ImageView?,
        radius: Int = 10,
        fallBakResource: Int = R.drawable.bg_placeholder,
        errorResource: Int = R.drawable.bg_placeholder,
    ) {
        if (null == iv) {
            return
        }
        Glide.with(context).clear(iv)
        // fallback applies when url is null and error when the load fails; both default to the
        // placeholder drawable.
        val options = RequestOptions.bitmapTransform(RoundedCorners2(radius, true))
            .fallback(fallBakResource)
            .error(errorResource)
        Glide.with(context).load(url)
            .transition(DrawableTransitionOptions().crossFade())
            .apply(options)
            .into(iv)
    }

    /**
     * Overload chosen by a Float radius; the same radius goes to all four RoundCorner arguments.
     */
    fun load(context: Context, url: String?, iv: ImageView?, radius: Float) {
        if (null == iv) {
            return
        }
        Glide.with(context).clear(iv)

        val options = RequestOptions.bitmapTransform(
                RoundCorner(context, radius, radius,
                    radius,
                    radius)
            )
            .placeholder(R.drawable.bg_placeholder)
        Glide.with(context).load(url)
            .transition(DrawableTransitionOptions().crossFade())
            .apply(options)
            .into(iv)
    }


    /**
     * 图片异步显示，有描边
     *
     * @param context
     * @param path
     * @param imgView
     */
    fun loadImgWitBorder(context: Context, path: String, imgView: ImageView, radius: Float = 5f) {
        RoundedCorners(1)
        val requestOptions = RequestOptions.bitmapTransform(
            RoundCorner(context, radius, radius,
                radius,
                radius)
        )
            .placeholder(R.drawable.bg_placeholder)
        // Unlike the other loaders there is no null check, no clear and no crossfade, and the
        // image is decoded as a Bitmap.
        Glide.with(context)
            .asBitmap()
            .load(path)
            .apply(requestOptions)
            .into(imgView)
    }

    /**
     * 是否开启wifi 加载图片
     * @return true 不限网络 false 仅在wifi条件下加载图片
     */
    private val isNotLoadImageWithoutWifi: Boolean
        get() = false
}
