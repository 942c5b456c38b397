/*
 * A card that shows one reminder row: a coloured left block and a type label picked by itemType,
 * the content text, the time, and a finish button. Each property setter writes its value straight
 * into the inflated binding. The itemType and title setters both rerun refreshUiView, which also
 * reapplies the finished look. A click on the finish button only goes to the registered callback,
 * and finished changes only when a caller assigns it.
 */
package com.dormeza.android.countdown.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import com.dormeza.android.countdown.R
import com.dormeza.android.countdown.databinding.RemindSubDetailItemBinding

class RemindSubItem @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : CardView(context, attributeSet), View.OnClickListener {
    /**
     * These are the three itemType values that are accepted, and they are also the keys of
     * resourceMap.
     */
    companion object {
        const val FIRST_TYPE = 0
        const val SECOND_TYPE = 1
        const val THIRD_TYPE = 2
    }

    //finish是否点击
    var finished = false
        set(value) {
            // Every assignment reapplies the finished look, even when the value has not changed.
            field = value
            refreshItemStatus(value)
        }

    //左边色块
    var itemType = 0
        set(value) {
            // Values outside FIRST_TYPE..THIRD_TYPE are ignored, so the field and the colours keep
            // their previous state. The !! below cannot fail because the map holds exactly these
            // three keys.
            if (value in FIRST_TYPE..THIRD_TYPE) {
                field = value
                curResourceItem = resourceMap[value]!!
                refreshUiView(curResourceItem)
                // The type label shows only with a title, as refreshUiView decides.
                binding.typeTv.visibility = if (title.isEmpty()) GONE else VISIBLE
            }
        }

    /**
     * Receives the finishTv view on click. While it is null, clicks do nothing.
     */
    private var onFinishedItemClick: ((View) -> Unit)? = null

    //日子类型
    class RemindSubItemUiBean(
        @DrawableRes val leftColor: Int,
        @DrawableRes val typeItemColor: Int,
        @ColorRes val typeTextColor: Int
    )

    /**
     * Each set holds the left block drawable, the type label background drawable and the label
     * text colour.
     */
    private val firstTypeUi = RemindSubItemUiBean(
        R.drawable.bg_birthday_color,
        R.drawable.bg_birthday_type_color,
        R.color.birthday_item_font
    )
    private var secondTypeUi = RemindSubItemUiBean(
        R.drawable.bg_remind_color,
        R.drawable.bg_remind_type_color,
        R.color.remind_item_font
    )
    private val thirdTypeUi = RemindSubItemUiBean(
        R.drawable.bg_happiness_color,
        R.drawable.bg_happiness_type_color,
        R.color.happiness_item_font
    )

    private val resourceMap = mapOf(
        FIRST_TYPE to firstTypeUi,
        SECOND_TYPE to secondTypeUi,
        THIRD_TYPE to thirdTypeUi
    )
    /**
     * These are the colours applied now. They start as the first set, which matches the default
     * itemType of 0, and title changes reuse them.
     */
    private var curResourceItem = firstTypeUi

    //类型文字
    var title = ""
        set(value) {
            // The full refresh runs so that an empty title hides the label and a non-empty one
            // shows it.
            field = value
            refreshUiView(curResourceItem)
        }

    //提醒事项
    var content = ""
        set(value) {
            field = value
            binding.contentTv.text = value
        }

    //时间
    var time = ""
        set(value) {
            field = value
            binding.timeTv.text = value
        }

    /**
     * The binding inflates and attaches to this card during construction. It is declared before
     * the init block, so the itemType assignment there can already reach the views.
     */
    private val binding = RemindSubDetailItemBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * The listener is set only while attached and is cleared on detach, so finishTv drops its
     * reference to this card once it leaves the window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.finishTv.setOnClickListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.finishTv.setOnClickListener(null)
    }

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.RemindSubItem)
        // Reads remindItemType. When the attribute is absent,
        // the current value (0, FIRST_TYPE) is kept. Assigning through the setter applies the
        // matching colours.
        itemType = typedArray.getInt(
            R.styleable.RemindSubItem_remindItemType,
            itemType
        )
        typedArray.recycle()
    }

    /**
     * When the card is inflated from XML, this reapplies the current colours and title.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        refreshUiView(curResourceItem)
    }

    private fun refreshUiView(resourceUiBean: RemindSubItemUiBean) {
        binding.leftColorView.background = context.getDrawable(resourceUiBean.leftColor)
        binding.typeTv.background = context.getDrawable(resourceUiBean.typeItemColor)
        binding.typeTv.setTextColor(context.resources.getColor(resourceUiBean.typeTextColor, null))
        if (title.isNullOrEmpty()) {
            binding.typeTv.visibility = GONE
        } else {
            binding.typeTv.text = title
            binding.typeTv.visibility = VISIBLE
        }
        // Every colour refresh also reapplies the finished state, so the two never drift apart.
        refreshItemStatus(finished)
    }

    private fun refreshItemStatus(finished: Boolean) {
        binding.contentTv.striked = finished
        binding.finishTv.isSelected = finished
    }

    /**
     * Only finishTv is wired to this listener. The click never changes finished itself; the
     * callback owner must assign it.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.finish_tv -> {
                this.onFinishedItemClick?.invoke(v)
            }
        }
    }

    fun getOnFinishedItemClick(): ((View) -> Unit)? {
        return onFinishedItemClick
    }

    fun setOnFinishedItemClick(onFinishedItemClick: ((View) -> Unit)?) {
        this.onFinishedItemClick = onFinishedItemClick
    }

    fun setTimeVisibility(show: Boolean){
        // INVISIBLE keeps timeTv's space in the layout, so the other views do not shift.
        binding.timeTv.visibility = if(show) View.VISIBLE else View.INVISIBLE
    }

}
