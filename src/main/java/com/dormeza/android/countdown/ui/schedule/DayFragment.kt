/*
 * The day page of the add-schedule screen. It reuses the shared form and sets its own content
 * hint. On save it checks that content isn't empty, then hands the collected values to
 * ScheduleViewModel.saveSchedule.
 */
package com.dormeza.android.countdown.ui.schedule

import com.dormeza.android.countdown.R
import com.dormeza.android.countdown.databinding.FragmentDayBinding
import com.dormeza.android.countdown.utils.TimeUtils
import com.dormeza.android.countdown.utils.shortToast
import org.joda.time.LocalDate

class DayFragment(localDate: LocalDate) : BaseNewScheduleFragment<ScheduleViewModel,FragmentDayBinding>(localDate){

    companion object {
        fun create(localDate: LocalDate): DayFragment {
            return DayFragment(localDate)
        }
    }

    override fun initView() {
        super.initView()
        binding.contentEt.setHint(R.string.hint_create_schedule_day)
    }


    override fun saveScheduleDay() {
        val content = binding.contentEt.text.toString()
        val sTimeStr = operateSelectTime(curSelectedTime)
        val remindType = curRemindItem.type
        // 1 for a whole-day entry, 2 when a time of day was picked.
        val remindTimeType = if (binding.holeDaySwitch.isOpened) 1 else 2
        val repeatStyle = curRepeatItem.type
        // Always TimeUtils' default solar format, while sTimeStr follows the lunar and whole-day
        // display.
        val dateStr = TimeUtils.timeFormat(curSelectedTime.time)
        // Only an empty string is rejected, so whitespace-only content passes even though the
        // counter shows 0.
        if (content.isEmpty()) {
            shortToast("内容不能为空")
            return
        }
        vm.saveSchedule(
            content,
            sTimeStr,
            remindTimeType,
            remindType,
            repeatStyle,
            dateStr,
            1,
            isLunar,
            curTag
        )
    }
}
