/*
 * A popup with one checkbox per schedule kind, configured by a Builder that supplies the size, the
 * preselected codes and the callbacks. Construction sets up the popup, fills the list and animates
 * the host activity window's alpha from 1.0 to 0.5. Dismissing runs the builder's dismiss block
 * and animates the alpha back to 1.0. Each check change edits the list of selected codes and
 * passes it to onSelectedBlock. The context must be an Activity, because the alpha change casts
 * it.
 */
package com.dormeza.android.countdown.view

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.XmlResourceParser
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioGroup
import com.lh.utils.getDp
import com.dormeza.android.countdown.R

class ScheduleKindPop(val context: Context, val builder: Builder) : PopupWindow() {

    /**
     * This list is seeded from builder.selectedIds and edited by the checkbox listeners. The same
     * list instance goes to onSelectedBlock every time.
     */
    protected var checkIds = ArrayList<Int>()

    /**
     * Codes 1 to 5 are fixed, and initOptions appends code 6 when showMarket is true. Each code
     * becomes its checkbox's view id.
     */
    val choiceList = arrayListOf<ScheduleKindChoiceBean>(
            ScheduleKindChoiceBean(1, "法定节假日"),
            ScheduleKindChoiceBean(2, "节日"),
            ScheduleKindChoiceBean(3, "生日"),
            ScheduleKindChoiceBean(4, "纪念日"),
            ScheduleKindChoiceBean(5, "提醒事项")
    )

    private lateinit var kind_rg: RadioGroup
    private lateinit var filterHeader: HomeKindLayout

    init {

        // Outside touches are enabled and a background drawable is set, so a touch outside the
        // popup can dismiss it.
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        width = builder.w
        height = builder.h

        setBackgroundDrawable(ColorDrawable())
        contentView = View.inflate(context, R.layout.pop_schedule_kind, null)


        kind_rg = contentView.findViewById(R.id.kind_rg)



        filterHeader = (contentView.findViewById<HomeKindLayout>(R.id.filer_header_item))

        // Tapping the header closes the popup, whatever the expend value is.
        filterHeader.onClickListener = object : HomeKindLayout.OnExpendClickListener {
            override fun onExpendClick(expend: Boolean, v: View) {
                dismiss();

            }

        }


        // dismissBlock runs first, and then the alpha climbs from 0.5 back to 1.0 over 500 ms.
        setOnDismissListener {
            builder.dismissBlock?.invoke()
            val animator = ValueAnimator.ofFloat(0.5f, 1.0f).setDuration(500)
            animator.addUpdateListener {
                setBackgroundAlpha((it.animatedValue as Float))
            }
            animator.start()
        }

        initOptions();

        show(contentView)

    }

    private fun initOptions() {
        // Views and codes are cleared first, so the rebuilt list reflects only
        // builder.selectedIds.
        kind_rg.removeAllViews()
        checkIds.clear()
        checkIds.addAll(builder.selectedIds)

        val xml: XmlResourceParser = context.resources.getXml(R.color.schedule_kind_color)//创建ColorStateList
        val colorStateList = ColorStateList.createFromXml(context.resources, xml)
        xml.close()

        if(builder.showMarket){
            choiceList.add( ScheduleKindChoiceBean(6, "营销热点"))
        }



        choiceList.forEach {
            val checkItem = CheckBox(context)
            checkItem.gravity = Gravity.CENTER_VERTICAL
            checkItem.text = (it.name)
            checkItem.id = (it.code)
            checkItem.setPadding(9.getDp().toInt(), 0, 0, 0)//左上右下
            //去掉左侧勾一
            checkItem.setButtonDrawable(0)
            var params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, checkItem.context.resources.getDimension(R.dimen.dp_42).toInt())
            checkItem.layoutParams = (params)
            // The checked state is set before the listener is attached, so preselected codes do
            // not fire onSelectedBlock.
            checkItem.isChecked =(checkIds.contains(it.code))
            //设置状态
            checkItem.setTextColor(colorStateList)
            checkItem.setOnCheckedChangeListener { buttonView, isChecked ->
                //记录code
                val code = buttonView.id
                if (isChecked) {
                    checkIds.add(code)
                } else {
                    // Integer.valueOf makes remove drop the element equal to code. For example,
                    // with [1, 3] and code 3 it removes 3 instead of trying index 3.
                    checkIds.remove(Integer.valueOf(code))
                }
                // This runs on each toggle with the whole list. For example, if [1] is
                // preselected, checking 4 passes [1, 4].
                builder.onSelectedBlock?.invoke(checkIds)
            }
            kind_rg.addView(checkItem)

            // A 1 dp divider follows every checkbox, including the last one.
            val v = View(context)
            params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1.getDp().toInt())

            v.layoutParams = params
            v.setBackgroundColor(Color.parseColor("#D6D6D6"))
            kind_rg.addView(v)

        }

    }

    fun show(parent: View) {
        // Alpha falls from 1.0 to 0.5 over 500 ms, the reverse of the dismiss animation.
        val animator = ValueAnimator.ofFloat(1.0f, 0.5f).setDuration(500)
        animator.addUpdateListener {
            setBackgroundAlpha((it.animatedValue as Float))
        }
        animator.start()
    }


    private fun setBackgroundAlpha(bgAlpha: Float) {
        // A Context that is not an Activity throws a ClassCastException here. After the cast,
        // context.window resolves on the Activity.
        val lp: WindowManager.LayoutParams = (context as Activity).window.attributes
        lp.alpha = bgAlpha
        context.window.attributes = lp
    }

    class ScheduleKindChoiceBean(
            val code: Int,
            val name: String? = null
    )

    /**
     * The defaults are a wrap-content size, nothing preselected and the market option shown. build
     * runs the popup's whole init at once.
     */
    class Builder {
        var w: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        var h: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        var dismissBlock: (() -> Unit)? = null

        var selectedIds = emptyList<Int>()
        var onSelectedBlock: ((List<Int>) -> Unit)? = null

        var showMarket = true
        fun build(context: Context) :ScheduleKindPop {
            return ScheduleKindPop(context,this)
        }

    }

}
