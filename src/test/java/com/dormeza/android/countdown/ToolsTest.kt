/*
 * Runs the date tool screens and the world festival list under Robolectric, opening each activity
 * directly and idling the main looper after each action. Pickers are driven through touch events.
 * shown collects visible wheels in tree order, drag scrolls one wheel to a label, and pick sets
 * the wheels in turn, then taps the last visible confirm button. The festival test loads its rows
 * from the rule's server, so it waits for them before laying out and clicking.
 */
package com.dormeza.android.countdown

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.contrarywind.view.WheelView
import com.dormeza.android.countdown.http.bean.resp.Festival
import com.dormeza.android.countdown.ui.tool.CalculateDateActivity
import com.dormeza.android.countdown.ui.tool.SolarAndLunarToolActivity
import com.dormeza.android.countdown.ui.tool.festival.WorldFestivalActivity
import com.dormeza.android.countdown.ui.tool.festival.WorldFestivalDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The date tools (interval, plus / minus N days, solar / lunar conversion) and world festivals,
 * started directly.
 */
@RunWith(RobolectricTestRunner::class)
class ToolsTest {
    @get:Rule
    val server = StubServerRule()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * setup() takes the activity to resumed and visible; idle() then runs what it posted to the
     * main looper.
     */
    private fun <T : Activity> open(cls: Class<T>): T =
        Robolectric.buildActivity(cls).setup().get().also { idle() }

    /** Every shown view of this class under the activity's window, in tree order. */
    private fun <V : View> shown(a: Activity, cls: Class<V>): List<V> {
        val out = ArrayList<V>()
        fun walk(v: View) {
            // A hidden view ends its branch, so the wheels and buttons of pickers not on screen
            // are never collected.
            if (!v.isShown) return
            if (cls.isInstance(v)) out.add(cls.cast(v)!!)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(a.window.decorView)
        return out
    }

    /** Drags the wheel, as a finger does, until the item with this label is in the middle. */
    private fun WheelView.drag(label: String) {
        // Index of the first item with this label; first throws if none matches.
        val target = (0 until itemsCount).first { adapter.getItem(it).toString() == label }
        if (target == currentItem) return
        measure(0, 0)
        // After measuring with unspecified specs, each item step is one fifth of the wheel's own
        // height. For example, moving 3 items on a 500 px wheel gives d = 300, and the finger goes
        // from y 1000 up to 700. A negative d, for an earlier item, moves it down instead.
        val d = (target - currentItem) * (measuredHeight / 5f)
        val t = SystemClock.uptimeMillis()
        // Down, then a move by d within 10 ms, then a still move near 3 s later, then up; the
        // assert after idle checks that the wheel came to rest on the label.
        listOf(MotionEvent.ACTION_DOWN to 0L, MotionEvent.ACTION_MOVE to 10L, MotionEvent.ACTION_MOVE to 3000L,
            MotionEvent.ACTION_UP to 3010L).forEachIndexed { i, (action, at) ->
            val ev = MotionEvent.obtain(t, t + at, action, 10f, if (i == 0) 1000f else 1000f - d, 0)
            onTouchEvent(ev)
            ev.recycle()
        }
        idle()
        assertEquals(label, adapter.getItem(currentItem).toString())
    }

    /** On the open picker: year, month, day wheels to these labels, then its confirm button. */
    private fun pick(a: Activity, vararg labels: String) {
        // zip stops at the shorter list, so extra wheels keep their items and extra labels are
        // dropped.
        shown(a, WheelView::class.java).zip(labels).forEach { (wheel, label) -> wheel.drag(label) }
        shown(a, TextView::class.java).last { it.text == "确定" }.performClick()
        idle()
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    @Test
    fun intervalBetweenLunarLeapMonthDayAndLeapDayOfNextYear() {
        val a = open(CalculateDateActivity::class.java)
        assertEquals(0, a.findViewById<ViewPager>(R.id.view_pager).currentItem)
        a.findViewById<View>(R.id.first_date_tv).performClick()
        idle()
        // Switches the open picker to lunar, so its wheels offer lunar labels such as the leap
        // month.
        a.findViewById<View>(R.id.cal_type_switch).findViewById<View>(R.id.lunar_tv).performClick()
        pick(a, "2023年", "闰二月", "初一")
        assertEquals("阴历 二〇二三年闰二月初一", text(a, R.id.first_date_tv))
        assertEquals(View.GONE, a.findViewById<View>(R.id.num_interval_tv).visibility)
        a.findViewById<View>(R.id.second_date_tv).performClick()
        idle()
        pick(a, "2024年", "2月", "29日")
        // From 2023-03-22 to 2024-03-22 is 366 days, since the span includes 2024-02-29. Taking
        // away the 22 days from 02-29 to 03-22 gives 344.
        assertEquals("阳历 2024-02-29", text(a, R.id.second_date_tv))
        // 2023-03-22 .. 2024-02-29
        assertEquals("344天", text(a, R.id.num_interval_tv))
    }

    @Test
    fun datePlusOrMinusDays() {
        val a = open(CalculateDateActivity::class.java)
        // Selects the second page of the pager; with no start date or count yet, the result is
        // hidden.
        a.findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        idle()
        assertEquals(View.GONE, a.findViewById<View>(R.id.result_layout).visibility)
        a.findViewById<View>(R.id.start_data_tv).performClick()
        idle()
        pick(a, "2024年", "2月", "28日")
        val n = a.findViewById<EditText>(R.id.interval_num_et)
        n.setText("1")
        // There is no idle after setText, so the result must update as the text changes. 2024 is a
        // leap year, so 02-28 plus 1 day is 02-29.
        assertEquals("2024年02月29日", text(a, R.id.solar_tv))
        assertEquals("二〇二四年正月二十", text(a, R.id.lunar_tv))
        assertEquals("公历 02月28日的 1 天后", text(a, R.id.start_date_str_tv))
        a.findViewById<View>(R.id.interval_type_sw).performClick()
        assertEquals("2024年02月27日", text(a, R.id.solar_tv))
        assertEquals("公历 02月28日的 1 天前", text(a, R.id.start_date_str_tv))
        a.findViewById<View>(R.id.interval_type_sw).performClick()
        // 2024-02-28 to 2025-02-28 is 366 days because it crosses 2024-02-29, so 365 days lands on
        // 2025-02-27.
        n.setText("365")
        assertEquals("2025年02月27日", text(a, R.id.solar_tv))
        // an empty count hides the result
        n.setText("")
        assertEquals(View.GONE, a.findViewById<View>(R.id.result_layout).visibility)
    }

    @Test
    fun solarToLunarAndBack() {
        val a = open(SolarAndLunarToolActivity::class.java)
        a.findViewById<View>(R.id.solar_data_tv).performClick()
        idle()
        pick(a, "2020年", "5月", "23日")
        assertEquals("2020-05-23", text(a, R.id.solar_data_tv))
        assertEquals("二〇二〇年闰四月初一", text(a, R.id.lunar_data_tv))
        a.findViewById<View>(R.id.lunar_data_tv).performClick()
        idle()
        pick(a, "2024年", "正月", "初一")
        assertEquals("2024-02-10", text(a, R.id.solar_data_tv))
        assertEquals("二〇二四年正月初一", text(a, R.id.lunar_data_tv))
    }

    @Test
    fun worldFestivalsGroupedByMonthOpenDetail() {
        val a = open(WorldFestivalActivity::class.java)
        val rv = a.findViewById<RecyclerView>(R.id.festival_rv)
        // Rows come from the rule's server on other threads, so the looper is idled until the
        // adapter has any.
        waitUntil { (rv.adapter?.itemCount ?: 0) > 0 }
        @Suppress("UNCHECKED_CAST")
        val rows = (0 until rv.adapter!!.itemCount).map {
            (rv.adapter as com.chad.library.adapter.base.BaseQuickAdapter<Festival, *>).getItem(it)
        }
        // Month headers, each followed by its festivals; a header row yields its title and every
        // other row its name.
        assertEquals(listOf("2", "巴西狂欢节", "4", "愚人节", "宋干节", "10", "万圣节", "11", "感恩节"),
            rows.map { if (it.isHeader) it.headerTitle else it.name })
        val root = a.window.decorView
        // An exact 1080 by 2400 layout makes the RecyclerView bind rows; without it,
        // findViewHolderForAdapterPosition gives null.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2400)
        // Position 0 is a header, so clicking it starts nothing.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(null, shadowOf(a).nextStartedActivity)
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The intent the list started builds the detail screen, which must show the names of the
        // clicked festival.
        val detail = Robolectric.buildActivity(WorldFestivalDetailActivity::class.java, shadowOf(a).nextStartedActivity)
            .setup().get()
        assertEquals("巴西狂欢节", text(detail, R.id.festival_name_tv))
        assertEquals("Carnival of Brazil", text(detail, R.id.festival_english_name_tv))
    }
}
