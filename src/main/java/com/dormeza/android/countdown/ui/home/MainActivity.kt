package com.dormeza.android.countdown.ui.home

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.dormeza.android.countdown.databinding.ActivityMainBinding
import com.dormeza.android.countdown.ui.home.adapter.HomeCalAdapter
import com.dormeza.android.countdown.ui.home.adapter.ViewPagerAdapter
import com.dormeza.android.countdown.ui.home.viewmodel.MainViewModel
import com.dormeza.android.countdown.utils.CountdownPreference
import com.dormeza.android.countdown.utils.SettingConfigurationUtil
import com.lh.base.BaseActivity
import java.util.Calendar
import org.joda.time.LocalDate

/**
 * 首页: toolbar, week bar, calendar and the three tabs (countdown, reminders, almanac), which share
 * this activity's MainViewModel.
 */
class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>() {

    /**
     * 日历上选中的日期
     */
    var curSelectLocalDate: LocalDate = LocalDate()

    private val isLogin by CountdownPreference("is_login", false)

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }

        /**
         * Back to the main screen after a login or logout; it reloads for the account.
         */
        fun login(context: Context, isLogin: Boolean) {
            context.startActivity(Intent(context, MainActivity::class.java).putExtra("isLogin", isLogin))
        }
    }

    override fun initView() {
        val mondayFirst = SettingConfigurationUtil.first_day_of_the_week_key
        binding.weekBar.setFirstDayOfWeekIsMonday(mondayFirst)
        binding.calendarLayout.setFirstDayOfWeekIsMonday(mondayFirst)
        binding.calendarLayout.calendarAdapter = HomeCalAdapter()
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter = ViewPagerAdapter(
            supportFragmentManager,
            listOf<Fragment>()
        )
    }

    override fun initClick() {
        binding.mainToolbar.setOnTodayClick { binding.calendarLayout.toToday() }
        binding.mainToolbar.setOnDataClick {
            val selected = Calendar.getInstance().apply { time = curSelectLocalDate.toDate() }
            TimePickerBuilder(this) { date, _ -> binding.calendarLayout.jumpDate(LocalDate(date)) }
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setDate(selected)
                .build()
                .show()
        }
        binding.calendarLayout.setOnCalendarChangedListener { year, month, localDate ->
            curSelectLocalDate = localDate
            binding.mainToolbar.setData(year, month)
            vm.setSelectData(localDate)
            loadData(localDate)
        }
        binding.homeTabLayout.setItemClickListener { binding.viewPager.currentItem = it }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = binding.homeTabLayout.setSelIndex(position)
        })
    }

    override fun initVM() {
        // after the cloud sync the lists and marks are read again
        vm.initGlobalScheduleStatus.observe(this) { loadData(curSelectLocalDate) }
    }

    override fun start() {
        vm.getLocalRecentHoliday()
        if (isLogin) {
            vm.refreshAccount()
        }
        vm.initGlobalScheduleData()
    }

    /**
     * The three tabs and the calendar marks for the selected date.
     */
    private fun loadData(date: LocalDate) {
        vm.searchCountDownSchedule(date)
        vm.searchRemindSchedule(date)
        vm.requestAlmanac(date)
        vm.getTodayHistory(date)
        vm.searchScheduleDateList()
        vm.searchWorkAndHolidayDateList(date)
    }
}
