/*
 * Lets the user pick two dates in separate wheel pickers and shows the signed number of days
 * between them. It also holds top-level helpers that turn a Date into a solar or lunar label. Each
 * picker's confirm callback assigns firstTime or secondTime, and each property setter re-runs
 * calculateTime with both stored dates, so a result appears only once both are set and updates
 * whenever either changes. Each picker has its own lunar flag, toggled from its custom layout,
 * which drives both the wheel mode and the label format. Taps do nothing until initTimerPicker has
 * built the pickers, because the click handlers use safe calls on null fields.
 */
package com.dormeza.android.countdown.ui.tool

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.lh.base.BaseFragment
import com.lh.base.EmptyViewModel
import com.dormeza.android.countdown.R
import com.dormeza.android.countdown.databinding.FragmentDateIntervalBinding
import com.dormeza.android.countdown.view.SwitchOfLunar
import java.util.Calendar
import java.util.Date
import org.joda.time.Days
import org.joda.time.LocalDate
import com.necer.utils.LunarUtils
import com.dormeza.android.countdown.utils.TimeUtils

/**
 * Builds a display label for a date. Joda LocalDate takes the year, month and day in the default
 * time zone. The lunar branch then asks LunarUtils for a translated lunar string, and the solar
 * branch formats with TimeUtils.sFormatI. addPreDes decides whether a fixed calendar-type prefix
 * and a space come first.
 */
fun operateSelectTimeInTool(date: Date, isLunar: Boolean, addPreDes: Boolean = true): String {
    val localDate = LocalDate(date)
    return if (isLunar) {
        StringBuilder().apply {
            if (addPreDes) {
                append("阴历 ")
            }
        }.append(LunarUtils().getTranslateLunarString(localDate.year, localDate.monthOfYear, localDate.dayOfMonth))
            .toString()
    } else {
        StringBuilder().apply {
            if (addPreDes) {
                append("阳历 ")
            }
        }.append(localDate.toString(TimeUtils.sFormatI))
            .toString()
    }
}

/**
 * Uses the same lunar/solar split as operateSelectTimeInTool, but the prefix is always added and
 * worded differently. The solar branch formats with TimeUtils.sFormatMd instead of sFormatI.
 */
fun operateSelectTimeInTool2(date: Date, isLunar: Boolean): String {
    val localDate = LocalDate(date)
    return if (isLunar) {
        StringBuilder("农历 ").append(LunarUtils().getTranslateLunarString(
            localDate.year,
            localDate.monthOfYear,
            localDate.dayOfMonth
        )).toString()
    } else {
        StringBuilder("公历 ").append(localDate.toString(TimeUtils.sFormatMd)).toString()
    }
}

open class IntervalDateFragment : BaseFragment<EmptyViewModel, FragmentDateIntervalBinding>() {
    companion object {
        fun create() = IntervalDateFragment()
    }

    override fun lazyLoadData() {
    }

    private var firstInnerSelectedTimeTv: TextView? = null
    private var secondInnerSelectedTimeTv: TextView? = null

    private var firstTimePicker: TimePickerView? = null
    private var secondTimePicker: TimePickerView? = null

    /**
     * Setting either date recomputes the interval against the other stored date, so the order in
     * which the two pickers are confirmed does not matter.
     */
    private var firstTime: Date? = null
        set(value) {
            field = value
            calculateTime(value, secondTime)
        }

    private var secondTime: Date? = null
        set(value) {
            field = value
            calculateTime(firstTime, value)
        }

    /**
     * Calendar mode for each picker, flipped by the switch in that picker's layout and read when
     * formatting both the live preview and the confirmed label.
     */
    private var isLunarForFirstTime = false
    private var isLunarForSecondTime = false

    /**
     * If either date is missing, hides the count and shows the empty-state view. Otherwise counts
     * whole days with Joda Days.daysBetween, which is signed: if the second date is three days
     * before the first, the text is -3 followed by the unit suffix.
     */
    private fun calculateTime(start: Date? = null, end: Date? = null) {
        if (start == null || end == null) {
            binding.numIntervalTv.visibility = View.GONE
            binding.noResultView.visibility = View.VISIBLE
            return
        }
        binding.noResultView.visibility = View.GONE
        binding.numIntervalTv.visibility = View.VISIBLE
        // Converting to LocalDate drops the time of day, so two picks on the same day give 0
        // whatever the hour.
        val startLDate = LocalDate(start)
        val endLDate = LocalDate(end)
        val daysBetween = Days.daysBetween(startLDate, endLDate).days
        binding.numIntervalTv.text = daysBetween.toString() + "天"
    }

    override fun initView() {
        // Called with no arguments so the screen starts in the empty state before any date is
        // chosen.
        calculateTime()
        initTimerPicker()
    }

    override fun initVM() {
    }

    override fun initClick() {
        binding.firstDateTv.setOnClickListener {
            firstTimePicker?.show()
        }

        binding.secondDateTv.setOnClickListener {
            secondTimePicker?.show()
        }

    }


    private fun initTimerPicker() {
        // This lambda runs when the picker returns data (here through the OK button). It stores
        // the date, which triggers the interval calculation through the setter, then labels the
        // button in the current calendar mode.
        firstTimePicker = TimePickerBuilder(context) { date, _ ->
            firstTime = date
            binding.firstDateTv.text = operateSelectTimeInTool(date, isLunarForFirstTime)
        }.apply {
            setDate(Calendar.getInstance())
            val startDate = Calendar.getInstance()
            startDate.set(1900, Calendar.JANUARY, 1)
            val endDate = Calendar.getInstance()
            endDate.set(2100, Calendar.DECEMBER, 31)
            // The wheels cannot scroll outside the 1900 to 2100 range.
            setRangDate(startDate, endDate)
            setLunarCalendar(isLunarForFirstTime)
            // Tapping outside does not dismiss the dialog, so the custom cancel and OK buttons are
            // the only way to close it.
            setOutSideCancelable(false)
            // Listeners in the custom layout read firstTimePicker at click time, after build()
            // below has assigned it.
            setLayoutRes(R.layout.lunar_pickerview_layout) { view ->
                val tvLunarSwitch = view.findViewById<SwitchOfLunar>(R.id.cal_type_switch)
                tvLunarSwitch.setOnSwitchListener(object : SwitchOfLunar.OnSwitchListener {
                    override fun onSwitch(lunarSelected: Boolean) {
                        isLunarForFirstTime = lunarSelected
                        // Switching only changes the wheels; the stored firstTime and the button
                        // label stay as they were until the user confirms again.
                        firstTimePicker?.setLunarCalendar(lunarSelected)
                    }
                })
                val cancelTv = view.findViewById<TextView>(R.id.cancel_tv)
                val okTv = view.findViewById<TextView>(R.id.ok_tv)
                cancelTv.setOnClickListener { firstTimePicker?.dismiss() }
                okTv.setOnClickListener {
                    // returnData fires the builder callback above with the wheels' current date
                    // before the dialog closes.
                    firstTimePicker?.returnData()
                    firstTimePicker?.dismiss()
                }
                firstInnerSelectedTimeTv = view.findViewById(R.id.selected_time_tv)
            }
            // Updates the live preview inside the dialog on every wheel change, without touching
            // firstTime.
            setTimeSelectChangeListener {
                firstInnerSelectedTimeTv?.text = operateSelectTimeInTool(it, isLunarForFirstTime)
            }
            // Shows only the year, month and day wheels; hour, minute and second are hidden.
            setType(booleanArrayOf(true, true, true, false, false, false))
            setTextColorCenter(Color.parseColor("#5A47F2"))
            setTextColorOut(Color.parseColor("#666666"))
            isAlphaGradient(true)
        }.build()

        // Mirrors the first picker but writes secondTime, isLunarForSecondTime and the second
        // button and preview views.
        secondTimePicker = TimePickerBuilder(context) { date, _ ->
            secondTime = date
            binding.secondDateTv.text = operateSelectTimeInTool(date, isLunarForSecondTime)
        }.apply {
            setDate(Calendar.getInstance())
            val startDate = Calendar.getInstance()
            startDate.set(1900, Calendar.JANUARY, 1)
            val endDate = Calendar.getInstance()
            endDate.set(2100, Calendar.DECEMBER, 31)
            setRangDate(startDate, endDate)
            setLunarCalendar(isLunarForSecondTime)
            setOutSideCancelable(false)
            setLayoutRes(R.layout.lunar_pickerview_layout) { view ->
                val tvLunarSwitch = view.findViewById<SwitchOfLunar>(R.id.cal_type_switch)
                tvLunarSwitch.setOnSwitchListener(object : SwitchOfLunar.OnSwitchListener {
                    override fun onSwitch(lunarSelected: Boolean) {
                        isLunarForSecondTime = lunarSelected
                        secondTimePicker?.setLunarCalendar(lunarSelected)
                    }
                })
                val cancelTv = view.findViewById<TextView>(R.id.cancel_tv)
                val okTv = view.findViewById<TextView>(R.id.ok_tv)
                cancelTv.setOnClickListener { secondTimePicker?.dismiss() }
                okTv.setOnClickListener {
                    secondTimePicker?.returnData()
                    secondTimePicker?.dismiss()
                }
                secondInnerSelectedTimeTv = view.findViewById(R.id.selected_time_tv)
            }
            setTimeSelectChangeListener {
                secondInnerSelectedTimeTv?.text = operateSelectTimeInTool(it, isLunarForSecondTime)
            }
            setType(booleanArrayOf(true, true, true, false, false, false))
            setTextColorCenter(Color.parseColor("#5A47F2"))
            setTextColorOut(Color.parseColor("#666666"))
            isAlphaGradient(true)
        }.build()
    }
}
