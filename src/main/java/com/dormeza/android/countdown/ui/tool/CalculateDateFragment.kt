/*
 * Computes the date that lies a given number of days before or after a picked start date, and
 * shows it in solar and lunar form. A year-month-day wheel picker, a number field and a
 * before/after switch each feed calculateTime, which hides the result until both a start date and
 * a day count are set. The start date and the count are written through setFirstTime and
 * setIntervalNum. isLunarForFirstTime is shared by the picker and by the label formatting.
 * initView must build the picker before the date label's click can show it.
 */
package com.dormeza.android.countdown.ui.tool

import android.graphics.Color
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.lh.base.BaseFragment
import com.lh.base.EmptyViewModel
import com.lh.compat.SwitchView
import com.necer.utils.LunarUtils
import com.dormeza.android.countdown.R
import com.dormeza.android.countdown.databinding.FragmentDateCalculateBinding
import com.dormeza.android.countdown.view.SwitchOfLunar
import java.util.Calendar
import java.util.Date
import org.joda.time.LocalDate

class CalculateDateFragment : BaseFragment<EmptyViewModel, FragmentDateCalculateBinding>() {
    companion object {
        fun create() = CalculateDateFragment()
    }

    override fun initVM() {
    }

    /**
     * The picker's lunar switch toggles this flag, and labels read it when they are formatted, so
     * a change alters how the next selection is shown.
     */
    private var isLunarForFirstTime: Boolean = false
    private var firstTime: Date? = null
    private var firstInnerSelectedTimeTv: TextView? = null

    internal var firstTimePicker: TimePickerView? = null

    private var intervalNum: Int? = null

    /**
     * Each setter stores its value and then recomputes at once, using the switch's current state.
     */
    private fun setFirstTime(value: Date?) {
        firstTime = value
        calculateTime(firstTime, intervalNum, binding.intervalTypeSw.isOpened)
    }

    private fun setIntervalNum(value: Int?) {
        intervalNum = value
        calculateTime(firstTime, intervalNum, binding.intervalTypeSw.isOpened)
    }

    private fun calculateTime(date: Date?, interval: Int?, before: Boolean) {
        // If either input is missing, the whole result is hidden. An empty or non-numeric count
        // reaches this point as null.
        if (date == null || interval == null) {
            binding.resultLayout.visibility = View.GONE
            return
        }
        binding.resultLayout.visibility = View.VISIBLE
        // An opened switch means counting backwards. For day 10 with an interval of 5, opened
        // gives day 5 and closed gives day 15, and Joda handles month and year rollover.
        val dateTime = LocalDate(date).plusDays(if (before) -interval else interval)
        binding.solarTv.text = dateTime.toString("yyyy年MM月dd日")
        binding.lunarTv.text = LunarUtils().getTranslateLunarString(dateTime.year, dateTime.monthOfYear, dateTime.dayOfMonth)

        val sDate = operateSelectTimeInTool2(date, isLunarForFirstTime)
        val sInterval = interval.toString()
        val dateStr = "${sDate}的 $sInterval 天${if (binding.intervalTypeSw.isOpened) "前" else "后"}"

        // search after the date part so digits inside the date are not highlighted
        val startIndex = dateStr.indexOf(sInterval, sDate.length)
        // With a count of 15, the red 20dp spans cover exactly those two characters, starting two
        // places past the end of the date text.
        val endIndex = startIndex + sInterval.length
        binding.startDateStrTv.text = SpannableString(dateStr).apply {
            setSpan(ForegroundColorSpan(Color.RED), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(AbsoluteSizeSpan(20, true), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }



    }

    override fun lazyLoadData() {

    }

    override fun initView() {
        initTimerPicker()
        // This runs once with both inputs unset, so the result layout starts hidden.
        calculateTime(firstTime, intervalNum, binding.intervalTypeSw.isOpened)
    }

    override fun initClick() {
        binding.intervalNumEt.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // toIntOrNull turns empty text, non-digits or a value beyond Int range into null,
                // which hides the result instead of throwing.
                setIntervalNum(s?.toString()?.toIntOrNull())
            }

        })

        binding.startDataTv.setOnClickListener {
            firstTimePicker?.show()
        }

        // The new switch state is passed in directly rather than read back from the view.
        binding.intervalTypeSw.setOnSingleChangeListener { _: SwitchView, isOpen: Boolean ->
            calculateTime(firstTime, intervalNum, isOpen)
        }

    }


    private fun initTimerPicker() {
        /****************第一个时间开始**************************/
        val selectedDate = Calendar.getInstance()//系统当前时间
        val startDate = Calendar.getInstance()
        // The selectable range runs from the start of 1900 to the end of 2100, and the wheels open
        // on the current time.
        startDate.set(1900, Calendar.JANUARY, 1)
        val endDate = Calendar.getInstance()
        endDate.set(2100, Calendar.DECEMBER, 31)
        // The OK button's returnData call delivers the wheel date here. The listener stores that
        // date, which recomputes the result, and rewrites the start-date label.
        val builder = TimePickerBuilder(context, OnTimeSelectListener { date, v ->
            setFirstTime(date)
            binding.startDataTv.text = operateSelectTimeInTool(date, isLunarForFirstTime)
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLunarCalendar(isLunarForFirstTime)
                .setOutSideCancelable(false)
                .setLayoutRes(R.layout.lunar_pickerview_layout, CustomListener { v ->
                    //自定义布局中的控件初始化及事件处理
                    val firstSwitch: SwitchOfLunar = v.findViewById(R.id.cal_type_switch)
                    firstSwitch.setOnSwitchListener(object : SwitchOfLunar.OnSwitchListener {
                        override fun onSwitch(lunarSelected: Boolean) {
                            // The picker also switches to lunar wheels, so its display stays in
                            // step with the stored flag.
                            isLunarForFirstTime = lunarSelected
                            firstTimePicker?.setLunarCalendar(isLunarForFirstTime)
                        }
                    })
                    val btnFirstCancel: TextView = v.findViewById(R.id.cancel_tv)
                    val btnFirstFinish: TextView = v.findViewById(R.id.ok_tv)
                    btnFirstCancel.setOnClickListener { firstTimePicker?.dismiss() }
                    // returnData passes the chosen date to the select listener before the dialog
                    // closes. Tapping outside does not close the dialog, because outside cancel is
                    // turned off.
                    btnFirstFinish.setOnClickListener({ firstTimePicker?.returnData();firstTimePicker?.dismiss() })
                    // The preview view exists only inside the custom layout, so it is kept in a
                    // field for the scroll listener below.
                    firstInnerSelectedTimeTv = v.findViewById(R.id.selected_time_tv)
                }).setTimeSelectChangeListener { date ->
                    firstInnerSelectedTimeTv?.text = operateSelectTimeInTool(date, isLunarForFirstTime)
                }
                .setType(booleanArrayOf(true, true, true, false, false, false))//年月日
                .setTextColorCenter(Color.parseColor("#5A47F2"))
                .setTextColorOut(Color.parseColor("#666666"))
                .isAlphaGradient(true)

        // The built picker is kept for the label click and the lunar switch, and both reach it
        // through safe calls.
        firstTimePicker = builder.build()
    }

}
