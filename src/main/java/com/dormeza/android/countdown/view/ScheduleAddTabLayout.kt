/*
 * A two-tab header that switches between the day tab (index 0) and the matter tab (index 1). The
 * selected tab's text turns bold and its indicator shows, while the other tab goes back to regular
 * text with a hidden indicator. A click updates the look first and then reports the index to the
 * callback. setSelIndex changes only the look.
 */
package com.dormeza.android.countdown.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dormeza.android.countdown.R

class ScheduleAddTabLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet),
    View.OnClickListener {
    //头部跳转到日子添加
    private var dayTipTv: TextView? = null

    //头部跳转到事项添加
    private var matterTipTv: TextView? = null

    //指示器
    private var bgMatterView: View? = null
    /**
     * This is the indicator under the day tab, which only showDayTip makes visible.
     */
    private var bgDataView: View? = null
    init {
        View.inflate(context, R.layout.layout_add_schedule, this)
        dayTipTv = findViewById(R.id.day_tip_tv)
        matterTipTv = findViewById(R.id.matter_tip_tv)
        bgMatterView = findViewById(R.id.bg_matter_view)
        bgDataView = findViewById(R.id.bg_dat_view)

        // The day tab starts selected right after inflation.
        showDayTip()
    }

    /**
     * Click listeners are attached only while the view is in a window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        dayTipTv?.setOnClickListener(this)
        matterTipTv?.setOnClickListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dayTipTv?.setOnClickListener(null)
        matterTipTv?.setOnClickListener(null)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.day_tip_tv -> {
                showDayTip()
                // The index is reported after the look changes. If no block is set, nothing is
                // reported.
                clickBlock?.invoke(0)
            }
            R.id.matter_tip_tv -> {
                showMatterTip()
                clickBlock?.invoke(1)
            }
        }
    }

    private fun showDayTip() {
        matterTipTv?.typeface = Typeface.DEFAULT
        bgMatterView?.visibility = INVISIBLE
        dayTipTv?.typeface = Typeface.DEFAULT_BOLD
        bgDataView?.visibility = VISIBLE
    }

    private fun showMatterTip() {
        dayTipTv?.typeface = Typeface.DEFAULT
        bgDataView?.visibility = INVISIBLE
        matterTipTv?.typeface = Typeface.DEFAULT_BOLD
        bgMatterView?.visibility = VISIBLE
    }

    /**
     * Any index other than 0 selects the matter tab, and the click block is not invoked.
     */
    fun setSelIndex(index:Int) {
        if (index == 0){
            showDayTip()
        }else{
            showMatterTip()
        }
    }

    /**
     * setItemClickListener assigns this block, and a later call replaces the earlier one.
     */
    private var clickBlock:((index:Int)->Unit)? = null

    fun setItemClickListener(block:(index:Int)->Unit){
        this.clickBlock = block
    }

}
