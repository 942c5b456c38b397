/*
 * One tab item made of an image and a title drawn in a font loaded from assets. The image
 * background switches between a selected and an unselected drawable. Layout attributes supply the
 * title, the two drawable resource ids and the starting selection. After that, selectStatus is the
 * only public switch, and it also sets the view's selected state.
 */
package com.dormeza.android.countdown.view

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dormeza.android.countdown.R
import com.dormeza.android.countdown.databinding.HomeTabItemBinding

class HomeTabItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    val binding: HomeTabItemBinding
    private var title = ""

    private val titleTypeface: Typeface

    private var selImgResource = 0
    private var unSelImgResource = 0
    private val unSelImg: Drawable?
    private val selImg: Drawable?

    var selectStatus = false
        set(value) {
            // When the matching drawable is null because its attribute was missing, the image
            // keeps whatever background it already had, but isSelected is still updated.
            field = value
            if (value) {
                this@HomeTabItem.selImg?.let {
                    binding.img.background = selImg
                }
            } else {
                this@HomeTabItem.unSelImg?.let {
                    binding.img.background = unSelImg
                }
            }

            this@HomeTabItem.isSelected = value
        }

    init {
        binding = HomeTabItemBinding.inflate(LayoutInflater.from(context), this, true)

        // Each item builds its own Typeface from the assets font file.
        titleTypeface = Typeface.createFromAsset(context.assets, "PingFangSCBold.ttf")

        context.obtainStyledAttributes(attrs, R.styleable.HomeTabItem).run {

            title = getString(R.styleable.HomeTabItem_tabTitle) ?: ""
            selImgResource = this.getResourceId(R.styleable.HomeTabItem_selImg, 0)
            unSelImgResource = this.getResourceId(R.styleable.HomeTabItem_unSelImg, 0)

            // A resource id of 0 means the attribute was not set, so the drawable stays null.
            unSelImg = if (unSelImgResource != 0) {
                this@HomeTabItem.resources.getDrawable(unSelImgResource, null)
            } else null

            selImg = if (selImgResource != 0) {
                this@HomeTabItem.resources.getDrawable(selImgResource, null)
            } else null
            // This assignment runs the setter, so both drawables must be assigned before it.
            // Otherwise the setter would see null and leave the image background unchanged.
            selectStatus = this.getBoolean(R.styleable.HomeTabItem_selStatus, false)

            recycle()
        }



        // The title is applied here because it is only known once the attributes have been read.
        binding.remindTv.apply {
            typeface = titleTypeface
            text = title
        }
    }
}
