/*
 * Builds the create-schedule screen for one date on top of the shared new-schedule form, hiding
 * its label row and setting its own content hint. On save it gathers the typed text, the adjusted
 * selected time, the reminder and repeat choices and the switch state. It then hands them to the
 * view model's saveSchedule, unless the text is empty.
 */
package com.dormeza.android.countdown.ui.schedule

import android.view.View
import com.dormeza.android.countdown.R
import com.dormeza.android.countdown.databinding.FragmentDayBinding
import com.dormeza.android.countdown.utils.TimeUtils
import com.dormeza.android.countdown.utils.shortToast
import org.joda.time.LocalDate

class MatterFragment(localDate: LocalDate) :
    BaseNewScheduleFragment<ScheduleViewModel, FragmentDayBinding>(localDate) {

    companion object {
        fun create(localDate: LocalDate) = MatterFragment(localDate)
    }

    override fun initView() {
        super.initView()
        // INVISIBLE rather than GONE keeps the label row's space in the layout, so the rows below
        // do not shift up.
        binding.labelLayout.visibility = View.INVISIBLE
        binding.contentEt.setHint(R.string.hint_create_schedule_matter)
    }

    override fun saveScheduleDay() {
        val contentStr = binding.contentEt.text.toString()
        val dateTime = operateSelectTime(curSelectedTime)
        val remindType = curRemindItem.type
        val remindTimeType = if (binding.holeDaySwitch.isOpened) {
            1
        } else {
            2
        }
        val repeatType = curRepeatItem.type
        val solarDate = TimeUtils.timeFormat(curSelectedTime.time)
        // This check runs after the values are gathered, so empty content returns before any
        // view-model call is made.
        if (contentStr.isEmpty()) {
            shortToast("内容不能为空")
            return
        }
        vm.saveSchedule(
            contentStr,
            dateTime,
            remindTimeType,
            remindType,
            repeatType,
            solarDate,
            2,
            isLunar,
            null
        )
    }

    override fun getSwitchOfHoleDay(): Boolean {
        return false
    }
}
