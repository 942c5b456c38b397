/*
 * Robolectric UI tests for creating, editing, finishing and deleting schedule reminders through
 * the real screens. Logged out, items are kept in ScheduleUploadUtil's offline list and written to
 * the system calendar. Logged in, they go to the stub server and to the local
 * ScheduleLocalSourceImpl store. Each flow opens MainActivity, follows the add button into
 * AddScheduleActivity and fills a DayFragment or MatterFragment page. It then finds the saved item
 * as a row inside the nested remind RecyclerViews. The decor view is measured and laid out before
 * rows are searched, because a RecyclerView only creates its child views during layout. The last
 * two tests call LocalCalenderUtil and the local store directly.
 */
package com.dormeza.android.countdown

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.CalendarContract
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dormeza.android.countdown.db.entity.ScheduleEntity
import com.dormeza.android.countdown.db.localsource.ScheduleLocalSourceImpl
import com.dormeza.android.countdown.http.ServiceCreator
import com.dormeza.android.countdown.http.bean.req.Reminder
import com.dormeza.android.countdown.http.bean.req.SearchReminderReqBean
import com.dormeza.android.countdown.ui.home.MainActivity
import com.dormeza.android.countdown.ui.schedule.AddScheduleActivity
import com.dormeza.android.countdown.ui.schedule.DayFragment
import com.dormeza.android.countdown.ui.schedule.MatterFragment
import com.dormeza.android.countdown.ui.schedule.ScheduleDetailActivity
import com.dormeza.android.countdown.ui.schedule.ScheduleEditActivity
import com.dormeza.android.countdown.utils.CountdownPreference
import com.dormeza.android.countdown.utils.LocalCalenderUtil
import com.dormeza.android.countdown.utils.LoginStatusUtil
import com.dormeza.android.countdown.utils.ScheduleUploadUtil
import com.dormeza.android.countdown.view.StrikeTextView
import com.lh.compat.TextViewHole
import com.zhy.view.flowlayout.TagFlowLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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
class ScheduleTest {
    @get:Rule
    val server = StubServerRule()

    /**
     * A getter, so each access returns the application of the test currently running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private val userId by CountdownPreference("user_id", "")

    @Before
    fun grant() {
        // Both calendar permissions are granted before every test, so the app's calendar code can
        // read and write CalendarContract.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
    }

    /**
     * Saves the account the stub server returns for this phone, so later requests and the userId
     * preference belong to that user.
     */
    private fun signIn(phone: String) = LoginStatusUtil.saveAccountData(server.signIn(phone))

    /**
     * Runs block on Dispatchers.IO and blocks the test thread until it returns; the direct
     * ScheduleLocalSourceImpl calls go through it.
     */
    private fun <T> onIo(block: () -> T) = runBlocking(Dispatchers.IO) { block() }

    /**
     * Filters by the current userId preference, so the result reflects whichever account signIn
     * saved last; an empty id is sent as is.
     */
    private fun serverReminders() = runBlocking {
        ServiceCreator.apiService.searchReminder(SearchReminderReqBean(userId = userId)).data()
    }

    /**
     * connectivity is the shadow used to switch the network off. online reads the current
     * activeNetworkInfo so a test can put the same value back afterwards.
     */
    private val connectivity get() = shadowOf(app.getSystemService(ConnectivityManager::class.java))
    private val online get() = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo

    private fun openMain(): MainActivity {
        // setup drives the activity through create, start and resume, and idling the main looper
        // then runs work posted during startup.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return main
    }

    /** The toolbar's add button, as the user taps it: the add screen for the selected date. */
    private fun openAdd(main: MainActivity): AddScheduleActivity {
        main.findViewById<View>(R.id.add_btn).performClick()
        // The click may start the activity after posted work, so the test waits for the intent
        // first. It then builds AddScheduleActivity from that exact intent so its extras arrive
        // unchanged.
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(AddScheduleActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    private inline fun <reified F : Fragment> AddScheduleActivity.page(): View =
        supportFragmentManager.fragments.first { it is F }.requireView()

    /** Types the content and saves; waits for the screen to close. */
    private fun save(add: AddScheduleActivity, page: View, content: String) {
        page.findViewById<EditText>(R.id.content_et).setText(content)
        page.findViewById<View>(R.id.save_schedule_day).performClick()
        waitUntil { add.isFinishing }
    }

    /**
     * Flattens the rows of every inner remind_sub_rv inside remind_rv. A hidden outer list gives
     * an empty result, and only rows already laid out are counted.
     */
    private fun remindRows(main: MainActivity): List<View> {
        val outer = main.findViewById<RecyclerView>(R.id.remind_rv)
        if (outer.visibility != View.VISIBLE) return listOf()
        return (0 until outer.childCount).flatMap { i ->
            val sub = outer.getChildAt(i).findViewById<RecyclerView>(R.id.remind_sub_rv)
            (0 until sub.childCount).map { sub.getChildAt(it) }
        }
    }

    /**
     * Matches on the exact content text, so two rows with the same text resolve to the first.
     */
    private fun rowOf(main: MainActivity, content: String): View? = remindRows(main).firstOrNull {
        it.findViewById<TextView>(R.id.content_tv).text.toString() == content
    }

    private fun layout(main: MainActivity) {
        // Measures the whole window at a fixed 1080 by 2400 size with EXACTLY specs, so nested
        // RecyclerViews get a real size and bind their rows.
        val root = main.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2400)
    }

    private fun waitForRow(main: MainActivity, content: String): View {
        var row: View? = null
        // Layout is redone in the condition itself, so rows added by a later data load are bound
        // before each search.
        waitUntil { layout(main); row = rowOf(main, content); row != null }
        return row!!
    }

    private fun openDetail(main: MainActivity, content: String): ScheduleDetailActivity {
        // The click on the row starts the detail screen; it is built from that started intent so
        // it gets the row's item.
        waitForRow(main, content).performClick()
        return Robolectric.buildActivity(ScheduleDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /** Robolectric has no calendar provider: the writes to it are recorded. */
    private fun calendarWrites() = shadowOf(app.contentResolver).insertStatements
        .filter { it.uri.authority == CalendarContract.AUTHORITY }

    @Test
    fun addDayLoggedOutRefusesEmptyContentAndKeepsItOfflineWithCalendarEvent() {
        val main = openMain()
        val add = openAdd(main)
        val day = add.page<DayFragment>()
        // Saving with empty content must only show the toast below and store nothing. The looper
        // is idled so work posted by the click has run first.
        day.findViewById<View>(R.id.save_schedule_day).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast())
        // 生日: a day before, every year
        val tags = day.findViewById<TagFlowLayout>(R.id.label_flowlayout)
        // The labels below are set by this tag choice alone, since no remind or repeat picker is
        // opened.
        tags.getChildAt(0).performClick()
        assertEquals("提前1天", day.findViewById<TextViewHole>(R.id.remind_type_item).findViewById<TextView>(R.id.tvSubLabel).text)
        assertEquals("每年", day.findViewById<TextViewHole>(R.id.repeat_type_tv).findViewById<TextView>(R.id.tvSubLabel).text)
        save(add, day, "妈妈生日")
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast())
        // Logged out, the item is kept in the offline list; single also proves no duplicate was
        // stored by the save.
        val stored = ScheduleUploadUtil.getReminderList().single()
        assertEquals("妈妈生日", stored.content)
        // The four stored codes are compared as one list, so a failure prints all of them
        // together.
        assertEquals(listOf(1, 3, 5, "生日"), listOf(stored.type, stored.remindType, stored.repeatType, stored.tag))
        // The offline save must also have produced at least one insert into the calendar
        // authority.
        assertTrue(calendarWrites().isNotEmpty())
        waitForRow(main, "妈妈生日")
    }

    @Test
    fun lunarMatterIsSavedAsLunarAndShowsOnTheRemindTab() {
        val main = openMain()
        val add = openAdd(main)
        val matter = add.page<MatterFragment>()
        // The time item opens a picker whose views belong to the activity and not the fragment,
        // hence the lookups on add below.
        matter.findViewById<View>(R.id.time_item).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val picker = add.findViewById<View>(R.id.cal_type_switch)
        picker.findViewById<View>(R.id.lunar_tv).performClick()
        add.findViewById<View>(R.id.ok_tv).performClick()
        val label = matter.findViewById<TextViewHole>(R.id.time_item).findViewById<TextView>(R.id.tvSubLabel).text.toString()
        // The label is passed as the assertion message, so a failure shows the text that was
        // actually produced.
        assertTrue(label, label.contains("月"))
        save(add, matter, "交房租")
        val stored = ScheduleUploadUtil.getReminderList().single()
        // A lunar matter is expected to store the value 2 in all three fields.
        assertEquals(listOf(2, 2, 2), listOf(stored.type, stored.solarOrLunar, stored.remindTimeType))
        waitForRow(main, "交房租")
    }

    @Test
    fun finishOnRemindTabStrikesTheItemAndIsKept() {
        val main = openMain()
        val add = openAdd(main)
        save(add, add.page<DayFragment>(), "买菜")
        val row = waitForRow(main, "买菜")
        row.findViewById<View>(R.id.finish_tv).performClick()
        // The finish tap updates the row asynchronously, so the strike is awaited instead of
        // asserted at once.
        waitUntil { layout(main); rowOf(main, "买菜")?.findViewById<StrikeTextView>(R.id.content_tv)?.striked == true }
        // read again from the store on a new start
        val again = openMain()
        waitUntil { layout(again); rowOf(again, "买菜")?.findViewById<StrikeTextView>(R.id.content_tv)?.striked == true }
    }

    @Test
    fun detailEditKeepsMatterTypeAndDeleteRemovesOfflineItem() {
        val main = openMain()
        val add = openAdd(main)
        save(add, add.page<MatterFragment>(), "开会")
        var detail = openDetail(main, "开会")
        assertEquals("开会", detail.findViewById<TextView>(R.id.content_tv).text.toString())
        // The detail screen labels a matter item with this tip text.
        assertEquals("记事项", detail.findViewById<TextView>(R.id.tip_day_tv).text.toString())
        detail.findViewById<View>(R.id.editScheduleTv).performClick()
        // The edit screen is built from the intent the detail screen started, and must arrive
        // prefilled with the current content.
        val edit = Robolectric.buildActivity(ScheduleEditActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        assertEquals("开会", edit.findViewById<EditText>(R.id.content_et).text.toString())
        edit.findViewById<EditText>(R.id.content_et).setText("开周会")
        edit.findViewById<View>(R.id.save_item_tv).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "修改成功" }
        val stored = ScheduleUploadUtil.getReminderList().single()
        // Comparing content and type as a pair checks that editing keeps type 2.
        assertEquals("开周会" to 2, stored.content to stored.type)
        detail = openDetail(main, "开周会")
        detail.findViewById<View>(R.id.right_menu_btn).performClick()
        // In this dialog btnNegative is the button that goes on with the delete.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnNegative).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "删除成功" }
        assertTrue(ScheduleUploadUtil.getReminderList().isEmpty())
        // After deleting, the detail screen starts MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
        waitUntil { layout(main); rowOf(main, "开周会") == null }
    }

    @Test
    fun loggedInAddEditFinishAndDeleteReachTheServer() {
        signIn("13800000011")
        val main = openMain()
        val add = openAdd(main)
        save(add, add.page<DayFragment>(), "结婚纪念日")
        // Logged in, the saved item bypasses the offline list and appears on the server instead.
        assertTrue(ScheduleUploadUtil.getReminderList().isEmpty())
        val onServer = serverReminders().single()
        assertEquals("结婚纪念日", onServer.content)
        // The local store holds the item under the id the server gave it.
        assertEquals("结婚纪念日", onIo { ScheduleLocalSourceImpl.instance.queryItem(onServer.id!!)!!.content })
        val detail = openDetail(main, "结婚纪念日")
        detail.findViewById<View>(R.id.editScheduleTv).performClick()
        val edit = Robolectric.buildActivity(ScheduleEditActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        edit.findViewById<EditText>(R.id.content_et).setText("结婚十周年")
        edit.findViewById<View>(R.id.save_item_tv).performClick()
        // The edit reaches the server asynchronously, so the server is polled until the new
        // content appears.
        waitUntil { serverReminders().single().content == "结婚十周年" }
        val again = openDetail(main, "结婚十周年")
        again.findViewById<View>(R.id.finish_item_tv).performClick()
        waitUntil { again.isFinishing }
        waitUntil { layout(main); rowOf(main, "结婚十周年")?.findViewById<StrikeTextView>(R.id.content_tv)?.striked == true }
        val gone = openDetail(main, "结婚十周年")
        gone.findViewById<View>(R.id.right_menu_btn).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnNegative).performClick()
        // A logged-in delete must clear the item both on the server and in the local store.
        waitUntil { serverReminders().isEmpty() && onIo { ScheduleLocalSourceImpl.instance.queryItem(onServer.id!!) } == null }
    }

    @Test
    fun offlineItemsAndFinishMarksGoUpOnTheNextStartAfterLogin() {
        val main = openMain()
        val add = openAdd(main)
        save(add, add.page<DayFragment>(), "体检")
        waitForRow(main, "体检").findViewById<View>(R.id.finish_tv).performClick()
        waitUntil { layout(main); rowOf(main, "体检")?.findViewById<StrikeTextView>(R.id.content_tv)?.striked == true }
        // The item and its finish mark were made while logged out; signing in only takes effect on
        // the next start.
        signIn("13800000012")
        val next = openMain()
        // The upload on the new start empties the offline list and leaves exactly one reminder on
        // the server.
        waitUntil { ScheduleUploadUtil.getReminderList().isEmpty() && serverReminders().size == 1 }
        waitUntil { layout(next); rowOf(next, "体检")?.findViewById<StrikeTextView>(R.id.content_tv)?.striked == true }
        // the local database cleared: the reminder comes back from the server on the next start
        onIo { ScheduleLocalSourceImpl.instance.deleteAll() }
        val third = openMain()
        waitForRow(third, "体检")
    }

    @Test
    fun offlineDeleteHidesTheItemAndTheNextStartDeletesItOnTheServer() {
        signIn("13800000013")
        val main = openMain()
        val add = openAdd(main)
        save(add, add.page<DayFragment>(), "还信用卡")
        // The current network info is kept so the same value can be restored after the offline
        // part.
        val network = online
        // A null active network is how the app is made to see itself as offline.
        connectivity.setActiveNetworkInfo(null)
        val detail = openDetail(main, "还信用卡")
        detail.findViewById<View>(R.id.right_menu_btn).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnNegative).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "删除成功" }
        waitUntil { layout(main); rowOf(main, "还信用卡") == null }
        // While offline the delete hides the item locally, but the server still has it.
        assertEquals(1, serverReminders().size)
        connectivity.setActiveNetworkInfo(network)
        // Back online, a new start is what sends the pending delete, which the wait below
        // confirms.
        openMain()
        waitUntil { serverReminders().isEmpty() }
    }

    /** A system calendar whose events the user deleted: an update finds no event, an insert gets id 77. */
    class EmptiedCalendar : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf("_id")).apply { if (uri.path!!.startsWith("/calendars")) addRow(arrayOf(1L)) }
        override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, 77)
        /**
         * No rows are ever updated or deleted, so an update of event 5 finds nothing to change.
         */
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun getType(uri: Uri): String? = null
    }

    @Test
    fun anEventDeletedInTheSystemCalendarIsWrittenAnew() {
        // Registers EmptiedCalendar under the calendar authority, so LocalCalenderUtil talks to it
        // directly.
        Robolectric.setupContentProvider(EmptiedCalendar::class.java, CalendarContract.AUTHORITY)
        // localEventId 5 names an event the provider does not have. Both the Reminder overload and
        // the ScheduleEntity overload are expected to return the new insert's id, 77.
        val reminder = Reminder("看牙", "", 0, 2, 1, "2027-03-01 09:30", 1, null, 2, "", "a1", localEventId = 5)
        assertEquals(77L, LocalCalenderUtil.uploadOrInsert(reminder))
        val entity = ScheduleEntity().apply { content = "看牙"; solarDate = "2027-03-01 09:30"; localEventId = 5 }
        assertEquals(77L, LocalCalenderUtil.uploadOrInsert(entity))
    }

    @Test
    fun queryByEndGivesTheLatestScheduleEndingBeforeTheTime() {
        val ends = listOf("2027-03-01 08:00", "2027-05-01 09:00", "2027-12-01 10:00")
        // Each entity's id is its own date, so the query's answer can be read straight from the
        // id.
        onIo { ScheduleLocalSourceImpl.instance.save(ends.map { d -> ScheduleEntity().apply { id = d; solarDate = d } }) }
        // With the cutoff at 2027-06-01 00:00, the March and May entries end before it and the
        // December one does not. Of those two, May is the latest, so it is the single result.
        assertEquals("2027-05-01 09:00", onIo { ScheduleLocalSourceImpl.instance.queryByEnd("2027-06-01 00:00").single().id })
    }
}
