package com.dormeza.android.countdown.ui.home

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.dormeza.android.countdown.databinding.ActivityMainBinding
import com.dormeza.android.countdown.ui.home.adapter.HomeCalAdapter
import com.dormeza.android.countdown.ui.home.adapter.ViewPagerAdapter
import com.dormeza.android.countdown.ui.home.fragment.CountDownFragment
import com.dormeza.android.countdown.ui.home.fragment.LunarFragment
import com.dormeza.android.countdown.ui.home.fragment.RemindFragment
import com.dormeza.android.countdown.ui.home.viewmodel.MainViewModel
import com.dormeza.android.countdown.ui.person.PersonActivity
import com.dormeza.android.countdown.ui.schedule.AddScheduleActivity
import com.dormeza.android.countdown.ui.viewbean.event.RefreshScheduleEvent
import com.dormeza.android.countdown.ui.viewbean.event.WxLoginEvent
import com.dormeza.android.countdown.utils.shortToast
import com.dormeza.android.countdown.service.UploadRecordService
import com.dormeza.android.countdown.utils.CountdownPreference
import com.dormeza.android.countdown.utils.SettingConfigurationUtil
import com.dormeza.android.countdown.ui.web.WebActivity
import com.dormeza.android.countdown.view.ManeuverDialog
import com.lh.base.BaseActivity
import java.util.Calendar
import org.joda.time.LocalDate
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页: toolbar, week bar, calendar and the three tabs (countdown, reminders, almanac), which share
 * this activity's MainViewModel.
 */
class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>() {

    /**
     * 日历上选中的日期
     */
    var curSelectLocalDate: LocalDate = LocalDate()

    /**
     * Read from preferences, so it follows login and logout without being stored here.
     */
    private val isLogin by CountdownPreference("is_login", false)

    /** Draws the cells with the marks handed over by the view model. */
    private val calAdapter = HomeCalAdapter()

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }

        /**
         * Back to the main screen after a login or logout; it reloads for the account.
         */
        fun login(context: Context, isLogin: Boolean) {
            // onNewIntent acts only when this extra is present. start() sends none, so it neither
            // syncs nor deletes there.
            context.startActivity(Intent(context, MainActivity::class.java).putExtra("isLogin", isLogin))
        }
    }

    override fun initView() {
        // The week bar and the calendar take the same setting, so the day headers line up with the
        // columns.
        val mondayFirst = SettingConfigurationUtil.first_day_of_the_week_key
        binding.weekBar.setFirstDayOfWeekIsMonday(mondayFirst)
        binding.calendarLayout.setFirstDayOfWeekIsMonday(mondayFirst)
        binding.calendarLayout.calendarAdapter = calAdapter
        // With three pages, a limit of 2 keeps every tab alive from any position, so each tab
        // keeps observing the view model.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter = ViewPagerAdapter(
            supportFragmentManager,
            listOf<Fragment>(
                CountDownFragment.create().apply {
                    // 倒计时筛选: the kind popup narrows the list for the selected date
                    filerBlock = { vm.searchCountDownSchedule(curSelectLocalDate, it) }
                },
                RemindFragment.create(),
                LunarFragment())
        )
    }

    override fun initClick() {
        binding.mainToolbar.setOnToolBoxClick { startActivity(Intent(this, PersonActivity::class.java)) }
        binding.mainToolbar.setOnTodayClick { binding.calendarLayout.toToday() }
        binding.mainToolbar.setOnAddBtnClick { AddScheduleActivity.start(this, curSelectLocalDate) }
        binding.mainToolbar.setOnDataClick {
            // The picker opens on the date selected in the calendar, not on today.
            val selected = Calendar.getInstance().apply { time = curSelectLocalDate.toDate() }
            TimePickerBuilder(this) { date, _ -> binding.calendarLayout.jumpDate(LocalDate(date)) }
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setDate(selected)
                .build()
                .show()
        }
        // Every date change updates the toolbar title and the view model's selected date, and
        // reloads all tabs.
        binding.calendarLayout.setOnCalendarChangedListener { year, month, localDate ->
            curSelectLocalDate = localDate
            binding.mainToolbar.setData(year, month)
            vm.setSelectData(localDate)
            loadData(localDate)
        }
        binding.homeTabLayout.setItemClickListener { binding.viewPager.currentItem = it }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Keeps the tab highlight in step when pages are swiped rather than tapped.
            override fun onPageSelected(position: Int) = binding.homeTabLayout.setSelIndex(position)
        })
    }

    override fun initVM() {
        // 日历标记: schedule dots and 休 / 班 on the cells
        vm.scheduleDateList.observe(this) {
            calAdapter.setScheduleDateList(it)
            // The adapter only holds the marks; notifyCalendar redraws the cells with them.
            binding.calendarLayout.notifyCalendar()
        }
        vm.workAndHolidayList.observe(this) {
            calAdapter.setWorkAndHolidayList(it.first, it.second)
            binding.calendarLayout.notifyCalendar()
        }
        // 活动弹窗: an out link opens the web page, an in-app one its tab
        vm.popupLiveData.observe(this) { popup ->
            ManeuverDialog.newInstance().showDialog(this, popup) { _, data ->
                if (data.isOutLink()) {
                    WebActivity.start(this, data.url, data.name)
                } else if (data.isAppInnerLink()) {
                    // jumpPosition is a page index. ViewPager clamps values outside 0 to 2 to the
                    // first or last tab.
                    binding.viewPager.currentItem = data.jumpPosition
                }
            }
        }
        // after the cloud sync the lists and marks are read again
        vm.initGlobalScheduleStatus.observe(this) {
            // Reloads for the date still selected, not for today.
            loadData(curSelectLocalDate)
            // offline reminders left over after the sync go up in the background
            if (isLogin) UploadRecordService.enqueueWork(this, Intent())
        }
        // 完成状态: the tabs show the new mark
        vm.changeRemindStatusLiveData.observe(this) { loadData(curSelectLocalDate) }
        // 微信登录结果: the account's schedules are synced on success
        vm.uiState.observe(this) { state ->
            state.showError?.let { shortToast(it) }
            state.showSuccess?.let {
                shortToast("登录成功")
                // The sync result arrives through initGlobalScheduleStatus, which reloads the
                // tabs.
                vm.initGlobalScheduleData()
            }
        }
    }

    /**
     * Back from [login]: after a login the account's schedules are synced; after a logout the
     * user's schedules are cleared (注销/退出登录).
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents without the extra, such as from start(), change nothing here.
        if (!intent.hasExtra("isLogin")) return
        // A false extra means logout: the user's schedules are deleted first, then both cases sync
        // again.
        if (!intent.getBooleanExtra("isLogin", false)) vm.deleteUserScheduleDatabase()
        vm.initGlobalScheduleData()
    }

    override fun start() {
        // Paired with unregister in onDestroy; the subscribers below only receive events in
        // between.
        EventBus.getDefault().register(this)
        vm.getLocalRecentHoliday()
        vm.getPopup()
        // Account data is refreshed only for a logged-in user.
        if (isLogin) {
            vm.refreshAccount()
        }
        // Runs for guests too, so local schedules load without a login.
        vm.initGlobalScheduleData()
    }

    /**
     * A schedule was added, edited, finished or deleted on another screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshSchedule(event: RefreshScheduleEvent) {
        // An event with refresh false is ignored.
        if (event.refresh) loadData(curSelectLocalDate)
    }

    /**
     * WeChat's answer (from WXEntryActivity) arrives while this screen is in the background.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wxLogin(event: WxLoginEvent) {
        vm.loginByWx(event.code)
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy, so no event reaches the activity while it is torn
        // down.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * The three tabs and the calendar marks for the selected date.
     */
    private fun loadData(date: LocalDate) {
        vm.searchCountDownSchedule(date)
        vm.searchRemindSchedule(date)
        vm.requestAlmanac(date)
        vm.getTodayHistory(date)
        // Not tied to the date: the schedule dots cover all dates.
        vm.searchScheduleDateList()
        vm.searchWorkAndHolidayDateList(date)
    }
}
