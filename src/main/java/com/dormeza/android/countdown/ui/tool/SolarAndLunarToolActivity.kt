/*
 * Converts one chosen date between its solar and lunar labels using two wheel pickers, one fixed
 * to solar mode and one to lunar mode, that share a single selectTime. Confirming either picker
 * assigns selectTime, and its setter rewrites both text views through calculateTime. A pick in one
 * calendar therefore shows its equivalent in the other at once. Each tap first seeds its picker
 * with selectTime, so both dialogs open on the last chosen day.
 */
package com.dormeza.android.countdown.ui.tool

import android.graphics.Color
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.gyf.immersionbar.ImmersionBar
import com.lh.base.BaseActivity
import com.lh.base.EmptyViewModel
import com.dormeza.android.countdown.R
import com.dormeza.android.countdown.databinding.ActivityLunarSolarTransBinding
import java.util.Calendar
import java.util.Date

class SolarAndLunarToolActivity : BaseActivity<EmptyViewModel, ActivityLunarSolarTransBinding>() {

    private var firstTimePicker: TimePickerView? = null
    private var secondTimePicker: TimePickerView? = null

    /**
     * Starts as the current moment, but the initializer bypasses the setter, so the text views are
     * filled only after the first confirmed pick.
     */
    private var selectTime = Date()
        private set(value) {
            field = value
            calculateTime(value)
        }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarView(R.id.top_view).init()
    }

    override fun initVM() {
    }

    override fun start() {
    }

    override fun initView() {
        initTimerPicker()
    }

    override fun initClick() {
        binding.lunarDataTv.setOnClickListener {
            // Moves the wheels to the shared date before showing, so going from one dialog to the
            // other keeps the same day.
            secondTimePicker?.let {
                val instance = Calendar.getInstance()
                instance.time = selectTime
                it.setDate(instance)
            }
            secondTimePicker?.show()
        }

        binding.solarDataTv.setOnClickListener {
            firstTimePicker?.let {
                val instance = Calendar.getInstance()
                instance.time = selectTime
                it.setDate(instance)
            }
            firstTimePicker?.show()
        }
    }

    private fun initTimerPicker() {
        // The selectTime assignment has already written both labels through calculateTime; the
        // line after it writes the same prefix-free solar text again.
        firstTimePicker = TimePickerBuilder(this) { date, _ ->
            selectTime = date
            binding.solarDataTv.text = operateSelectTimeInTool(date, false, false)
        }.apply {
            setDate(Calendar.getInstance())
            val startDate = Calendar.getInstance()
            startDate.set(1900, Calendar.JANUARY, 1)
            val endDate = Calendar.getInstance()
            endDate.set(2100, Calendar.DECEMBER, 31)
            setRangDate(startDate, endDate)
            setLunarCalendar(false)
            setOutSideCancelable(false)
            setType(booleanArrayOf(true, true, true, false, false, false))
            setTextColorCenter(Color.parseColor("#5A47F2"))
            setTextColorOut(Color.parseColor("#666666"))
            isAlphaGradient(true)
        }.build()

        secondTimePicker = TimePickerBuilder(this) { date, _ ->
            selectTime = date
            binding.lunarDataTv.text = operateSelectTimeInTool(date, true, false)
        }.apply {
            setDate(Calendar.getInstance())
            val startDate = Calendar.getInstance()
            startDate.set(1900, Calendar.JANUARY, 1)
            val endDate = Calendar.getInstance()
            endDate.set(2100, Calendar.DECEMBER, 31)
            setRangDate(startDate, endDate)
            // Lunar wheel mode is fixed to true for this picker and never changed afterwards.
            setLunarCalendar(true)
            setOutSideCancelable(false)
            setType(booleanArrayOf(true, true, true, false, false, false))
            setTextColorCenter(Color.parseColor("#5A47F2"))
            setTextColorOut(Color.parseColor("#666666"))
            isAlphaGradient(true)
        }.build()
    }

    /**
     * Formats the same date twice, solar then lunar, both without the calendar prefix.
     */
    private fun calculateTime(date: Date) {
        binding.solarDataTv.text = operateSelectTimeInTool(date, false, false)
        binding.lunarDataTv.text = operateSelectTimeInTool(date, true, false)
    }

}
