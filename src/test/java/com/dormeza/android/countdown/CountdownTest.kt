/*
 * Checks the main screen's calendar, holiday card, countdown list, holiday detail, share and popup
 * flows against the stub server. Tests either save an offline reminder through ScheduleUploadUtil
 * or sign in before opening MainActivity, then wait for the data to reach the views. views and
 * cell search the calendar's view tree for one date's cell by lunar text and day number.
 * countdownItems reads the adapter's data rather than laid-out rows. One test fixes the Joda clock
 * and restores it in finally.
 */
package com.dormeza.android.countdown

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dormeza.android.countdown.http.bean.req.Reminder
import com.dormeza.android.countdown.ui.countdown.CountDownListActivity
import com.dormeza.android.countdown.ui.countdown.HolidayDetailActivity
import com.dormeza.android.countdown.ui.home.MainActivity
import com.dormeza.android.countdown.ui.home.ShareTodayActivity
import com.dormeza.android.countdown.ui.home.adapter.CountDownAdapter
import com.dormeza.android.countdown.ui.schedule.ScheduleDetailActivity
import com.dormeza.android.countdown.utils.LoginStatusUtil
import com.dormeza.android.countdown.utils.ScheduleUploadUtil
import com.dormeza.android.countdown.view.ShareViewOne
import com.dormeza.android.countdown.view.ShareViewTwo
import com.dormeza.android.countdown.widget.shareview.ShareUtils
import com.flyco.tablayout.SlidingTabLayout
import com.necer.utils.CalendarUtil
import org.joda.time.DateTimeUtils
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CountdownTest {
    @get:Rule
    val server = StubServerRule()

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Taken when the test instance is made, before any test fixes the Joda clock.
     */
    private val today = LocalDate()

    /** A birthday kept in the offline store (not signed in), three days ahead. */
    private fun saveOfflineBirthday() {
        // Date and reminder time are the same string, yyyy-MM-dd 10:00, three days from today.
        val date = today.plusDays(3).toString("yyyy-MM-dd") + " 10:00"
        // Saved before the main screen is built, so its first load finds the birthday.
        ScheduleUploadUtil.saveRecordBeanToLocal(
            Reminder("妈妈生日", date, 0, 0, 0, date, 1, "生日", 1, "", "local-1")
        )
    }

    private fun openMain(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Depth-first search of the whole tree; children come before the view itself, and every match
     * is kept.
     */
    private fun views(root: View, id: Int): List<View> =
        if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it), id) } +
            listOfNotNull(root.takeIf { it.id == id })
        else listOfNotNull(root.takeIf { it.id == id })

    /** The calendar cell (ll_content) of the date: its day number and lunar text. */
    private fun cell(main: MainActivity, date: LocalDate): View? {
        // Matching the lunar text as well as the day number tells apart cells of neighbouring
        // months that show the same day number.
        val lunar = CalendarUtil.getCalendarDate(date).lunar.lunarOnDrawStr
        return views(main.binding.calendarLayout, R.id.ll_content).firstOrNull {
            // The day number is the leading digits of tv_item, which can carry a suffix such as 休.
            it.findViewById<TextView>(R.id.tv_lunar).text.toString() == lunar &&
                it.findViewById<TextView>(R.id.tv_item).text.takeWhile { c -> c.isDigit() }.toString() ==
                date.dayOfMonth.toString()
        }
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /**
     * The adapter's list holds every item, whether or not its row is laid out.
     */
    private fun countdownItems(main: MainActivity) =
        (main.findViewById<RecyclerView>(R.id.countdown_rv).adapter as CountDownAdapter).data

    @Test
    fun calendarMarksSchedulesHolidaysAndDateChangeReloads() {
        saveOfflineBirthday()
        val main = openMain()
        val birthday = today.plusDays(3)
        // The schedule dot is the bottom compound drawable, index 3, of tv_lunar.
        waitUntil { cell(main, birthday)?.findViewById<TextView>(R.id.tv_lunar)?.compoundDrawables?.get(3) != null }
        // a day without schedules has no dot
        assertEquals(null, cell(main, today.plusDays(1))!!.findViewById<TextView>(R.id.tv_lunar).compoundDrawables[3])
        // 元旦 is a day off in the server's arrangement of this year
        val newYear = LocalDate(today.year, 1, 1)
        main.binding.calendarLayout.jumpDate(newYear)
        // A day off shows as the day number followed by 休.
        waitUntil { cell(main, newYear)?.let { text(it, R.id.tv_item) } == "1休" }
        // the selected date is handed to the tabs: the countdown list counts from it
        waitUntil { countdownItems(main).any { it.content == "妈妈生日" && it.remainDay == org.joda.time.Days.daysBetween(newYear, birthday).days } }
        // The view model holds the same selected date.
        assertEquals(newYear, main.vm.curSelectData.value)
    }

    @Test
    fun holidayCardShowsNearestStatutoryHolidayAndOpensItsDetail() {
        // on 12-12 圣诞节 is nearer, but the card counts down to the next statutory holiday, 元旦
        DateTimeUtils.setCurrentMillisFixed(LocalDate(2026, 12, 12).toDateTimeAtStartOfDay().plusHours(10).millis)
        try {
            val main = openMain()
            // its days off come from the server
            waitUntil { main.findViewById<TextView>(R.id.holiday_tip_tv).text.toString() == "放假：1月1日 星期五" }
            assertEquals("元旦节", main.findViewById<TextView>(R.id.festival_name_tv).text.toString())
            // From 12 December to 1 January is 20 days: 19 left in December plus 1.
            assertEquals("20天", main.findViewById<TextView>(R.id.remaining_tv).text.toString())
            assertEquals("补班：无", main.findViewById<TextView>(R.id.make_up_tip).text.toString())
            main.findViewById<View>(R.id.festival_card).performClick()
            val next = shadowOf(main).nextStartedActivity
            // The card starts the detail screen with holidayType 1.
            assertEquals(1, next.getIntExtra("holidayType", 0))
            val detail = Robolectric.buildActivity(HolidayDetailActivity::class.java, next).setup().get()
            waitUntil { detail.findViewById<TextView>(R.id.festival_name_tv).text.toString() == "元旦" }
            assertEquals("新年快乐，万事如意", text(detail.window.decorView, R.id.wish_tv))
        } finally {
            DateTimeUtils.setCurrentMillisSystem()
        }
    }

    @Test
    fun countdownListMergesSortsFiltersAndOpensDetail() {
        saveOfflineBirthday()
        val main = openMain()
        waitUntil { countdownItems(main).any { it.content == "妈妈生日" } }
        val items = countdownItems(main)
        // Items come sorted by remainDay, ascending.
        assertEquals(items.map { it.remainDay }.sorted(), items.map { it.remainDay })
        // holidays, festivals / solar terms, birthday, marketing days (switch on by default)
        assertTrue(listOf(1, 2, 3, 6).all { t -> items.any { it.differentType == t } })
        // 法定节假日 are the statutory holidays alone, and no festival stands twice
        assertTrue(items.filter { it.differentType == 1 }.all { it.content in listOf("元旦节", "春节", "清明节", "劳动节", "端午节", "中秋节", "国庆节") })
        // No two items share both title and date.
        assertEquals(items.size, items.distinctBy { it.content to it.localDate }.size)
        assertEquals(3, items.first { it.content == "妈妈生日" }.remainDay)

        // the kind popup: birthdays only
        main.findViewById<View>(R.id.countdown_kind_layout).performClick()
        val pop = shadowOf(app).latestPopupWindow
        // The popup's checkboxes use the kind numbers as view ids, so id 3 filters to kind 3.
        pop.contentView.findViewById<CheckBox>(3).performClick()
        waitUntil { countdownItems(main).all { it.differentType == 3 } }
        assertEquals(listOf("妈妈生日"), countdownItems(main).map { it.content })

        val rv = main.findViewById<RecyclerView>(R.id.countdown_rv)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1000, 1000)
        // The birthday row opens the schedule detail screen.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(ScheduleDetailActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun countdownListScreenHasSixTabsAndLoadsTheFirst() {
        val main = openMain()
        main.findViewById<View>(R.id.more_schedule_btn).performClick()
        val list = Robolectric.buildActivity(CountDownListActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val tabs = list.findViewById<SlidingTabLayout>(R.id.tab_layout)
        assertEquals(listOf("全部", "节日", "提醒事项", "生日", "纪念日", "营销热点"), (0 until tabs.tabCount).map { tabs.getTitleView(it).text.toString() })
        val pager = list.findViewById<ViewPager>(R.id.schedule_view_pager)
        // Each tab page holds a recyclerView; the test waits until one of them has items.
        waitUntil { views(pager, R.id.recyclerView).any { ((it as RecyclerView).adapter?.itemCount ?: 0) > 0 } }
    }

    @Test
    fun holidayDetailShowsWishesCopiesAndHidesGiftsOfNonMembers() {
        val intent = android.content.Intent(app, HolidayDetailActivity::class.java)
            .putExtra("localDate", LocalDate(today.year, 1, 1)).putExtra("holidayType", 1)
        val detail = Robolectric.buildActivity(HolidayDetailActivity::class.java, intent).setup().get()
        waitUntil { detail.findViewById<TextView>(R.id.festival_name_tv).text.toString() == "元旦" }
        assertEquals("新年快乐，万事如意", text(detail.window.decorView, R.id.wish_tv))
        // Wishes step forward and back: from the first wish, next gives 元旦快乐, and going back past
        // the first wish lands on 元旦快乐 again.
        detail.findViewById<View>(R.id.next_item_tv).performClick()
        assertEquals("元旦快乐", text(detail.window.decorView, R.id.wish_tv))
        detail.findViewById<View>(R.id.pre_item_tv).performClick()
        detail.findViewById<View>(R.id.pre_item_tv).performClick()
        assertEquals("元旦快乐", text(detail.window.decorView, R.id.wish_tv))
        detail.findViewById<View>(R.id.copy_tv).performClick()
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("元旦快乐", clip.getItemAt(0).text.toString())
        // The copy toast uses a custom view, so its text is read from tvPrompt.
        assertEquals("复制成功！", text(ShadowToast.getLatestToast().view!!, R.id.tvPrompt))
        // No one is signed in, so the gifts stay hidden.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.gift_layout).visibility)
    }

    @Test
    fun shareTodayPicksItsPosterAndSaysWhenWeChatIsMissing() {
        val main = openMain()
        waitUntil { main.findViewById<TextView>(R.id.holiday_tip_tv).text.startsWith("放假：") }
        main.findViewById<View>(R.id.share_iv).performClick()
        val share = Robolectric.buildActivity(ShareTodayActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Days left choose the poster: more than 10 gives ShareViewTwo, otherwise ShareViewOne.
        val days = main.findViewById<TextView>(R.id.remaining_tv).text.toString().removeSuffix("天").toInt()
        val poster = share.binding.shareContentContainer.getChildAt(0)
        assertTrue(if (days > 10) poster is ShareViewTwo else poster is ShareViewOne)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // 保存海报, 微信好友, 朋友圈
        tapShareItem(1)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("您还未安装微信客户端！", ShadowToast.getTextOfLatestToast())
        // the share helper's report sheets offer their items and run the caller's blocks
        val picked = ArrayList<String>()
        val utils = ShareUtils(share)
        // Each pass shows a fresh sheet; item 0 runs the first block and item 1 the second.
        for (item in 0..1) {
            utils.showWithReportAntUnCollect({ picked.add("取消收藏") }, { picked.add("举报") })
            tapShareItem(item)
        }
        utils.showWithReport { picked.add("只举报") }
        tapShareItem(0)
        assertEquals(listOf("取消收藏", "举报", "只举报"), picked)
    }

    private fun tapShareItem(position: Int) {
        // The sheet's rows only exist after measure and layout at a fixed 1000 by 1000 size.
        val rv = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_share)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1000, 1000)
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun popupInAppLinkGoesToItsTab() {
        val main = openMain()
        // The server's popup arrives after start; its cover image carries the link.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.cover_iv) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cover_iv).performClick()
        // server popup p-1: type 1, jumpPosition 1
        assertEquals(1, main.binding.viewPager.currentItem)
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun accountIsRefreshedOnStartWhenLoggedIn() {
        // Saves an account straight from the stub server, then writes a stale nickname, so the
        // refresh on start shows as the change to 用户0005.
        LoginStatusUtil.saveAccountData(server.signIn("13800000005"))
        val prefs = app.getSharedPreferences("countdown_preference", Context.MODE_PRIVATE)
        prefs.edit().putString("nickname", "旧名字").commit()
        openMain()
        waitUntil { prefs.getString("nickname", "") == "用户0005" }
    }
}
