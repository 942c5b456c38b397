/*
 * Checks the almanac tab of the main screen and the almanac pages it opens, mostly for the fixed
 * day 2024-12-12. Expected texts come from the same lunar library, Solar and its lunar, rather
 * than literal strings. almanacTab builds the main screen, switches tab, jumps the calendar and
 * waits for the lunar label to match. pages builds on that: it clicks the almanac block and builds
 * LunarDetailActivity from the started intent. The stub server supplies the history and year data,
 * and stopping it shows what was kept locally.
 */
package com.dormeza.android.countdown

import android.content.ContentUris
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dormeza.android.countdown.ui.home.MainActivity
import com.dormeza.android.countdown.ui.home.fragment.LunarFragment
import com.dormeza.android.countdown.ui.lunar.LunarDetailActivity
import com.dormeza.android.countdown.ui.lunar.LunarDetailPager
import com.dormeza.android.countdown.ui.lunar.LunarShareActivity
import com.dormeza.android.countdown.ui.web.WebActivity
import com.dormeza.android.countdown.view.LunarDetailView
import com.nlf.calendar.Solar
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class AlmanacTest {

    @get:Rule
    val server = StubServerRule()

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A fixed day keeps the lunar texts and the server's history entries the same on every run.
     */
    private val day = LocalDate(2024, 12, 12)

    /** Lunar month and day as the tab and the pages show them, e.g. 冬月十二. */
    private fun lunarMd(d: LocalDate) = Solar.fromYmd(d.year, d.monthOfYear, d.dayOfMonth).lunar.let {
        // Joins the library's Chinese month and day names with 月, as lunar_data_tv shows them.
        it.monthInChinese + "月" + it.dayInChinese
    }

    /** The main screen on the almanac tab, with [day] picked on the calendar. */
    private fun almanacTab(date: LocalDate = day): Pair<MainActivity, View> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // jumpDate runs after the tab switch, and waiting on lunar_data_tv makes sure the fragment
        // has the new date before callers read it.
        main.findViewById<View>(R.id.almanac_btn).performClick()
        main.binding.calendarLayout.jumpDate(date)
        // single() fails when the tab's fragment is missing or present twice.
        val tab = main.supportFragmentManager.fragments.filterIsInstance<LunarFragment>().single().requireView()
        waitUntil { tab.findViewById<TextView>(R.id.lunar_data_tv).text.toString() == lunarMd(date) }
        return main to tab
    }

    @Test
    fun almanacTabShowsThePickedDaysAlmanacAndHistory() {
        val (main, tab) = almanacTab()
        val lunar = Solar.fromYmd(2024, 12, 12).lunar
        // Year, month and day in ganzhi, each followed by its suffix and separated by spaces.
        assertEquals("${lunar.yearInGanZhi}年 ${lunar.monthInGanZhi}月 ${lunar.dayInGanZhi}日",
            tab.findViewById<TextView>(R.id.lunar_ganzhi_tv).text.toString())
        // The list of things the day is good for, joined by full-width spaces.
        assertEquals(lunar.dayYi.joinToString("　"), tab.findViewById<TextView>(R.id.yi_tv).text.toString())
        val history = tab.findViewById<RecyclerView>(R.id.history_rv)
        waitUntil { history.adapter!!.itemCount == 2 }
        // Unspecified measure specs, then a fixed layout, create the rows so getChildAt works.
        history.measure(0, 0); history.layout(0, 0, 1000, 1000)
        // newest first
        assertEquals("2015年 《巴黎协定》在巴黎气候变化大会上通过", history.getChildAt(0).findViewById<TextView>(R.id.title_tv).text.toString())
        // weather is for today only
        assertEquals(View.GONE, tab.findViewById<View>(R.id.weather_web).visibility)
        // On a day other than today, a text for other days shows instead; the weather detail
        // button still opens WebActivity.
        assertEquals(View.VISIBLE, tab.findViewById<View>(R.id.other_day_tv).visibility)
        tab.findViewById<View>(R.id.weather_detail_btn).performClick()
        assertEquals(WebActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // the whole year was kept: another day of it shows with the server gone
        server.server.stop()
        main.binding.calendarLayout.jumpDate(LocalDate(2024, 3, 1))
        waitUntil { tab.findViewById<TextView>(R.id.lunar_data_tv).text.toString() == lunarMd(LocalDate(2024, 3, 1)) }
    }

    @Test
    fun settingsHideTabooAndWeather() {
        // Committed before the main screen is built, so the tab reads both switches when it is
        // created.
        app.getSharedPreferences("countdown_preference", Context.MODE_PRIVATE).edit()
            .putBoolean("daily_taboo_key", false).putBoolean("weather_forecast_key", false).commit()
        // Uses today, because the weather block is hidden on other days anyway and the check would
        // pass for the wrong reason.
        val (_, tab) = almanacTab(LocalDate())
        assertEquals(View.GONE, tab.findViewById<View>(R.id.yi_layout).visibility)
        assertEquals(View.GONE, tab.findViewById<View>(R.id.weather_layout).visibility)
    }

    /** The almanac pages opened from the tab's almanac block, once the pager is in. */
    private fun pages(): Pair<LunarDetailActivity, LunarDetailPager> {
        val (main, tab) = almanacTab()
        tab.findViewById<View>(R.id.lunar_data_layout).performClick()
        val intent = shadowOf(main).nextStartedActivity
        val detail = Robolectric.buildActivity(LunarDetailActivity::class.java, intent).setup().get()
        // The pager appears after the activity starts, so the test waits for it.
        waitUntil { detail.findViewById<LunarDetailPager>(R.id.lunar_vp) != null }
        return detail to detail.findViewById(R.id.lunar_vp)
    }

    /**
     * Each page view is tagged with its position, so the current page is found by tag.
     */
    private fun LunarDetailPager.shown(): LunarDetailView = findViewWithTag(currentItem)

    @Test
    fun pagesMoveDayByDayAndJumpToPickedDate() {
        val (_, pager) = pages()
        // the page sits on the screen below the back button, not squeezed to nothing
        assertTrue(pager.height > 0 && pager.shown().binding.nextIv.isShown)
        assertEquals(day, pager.shown().localDate)
        assertEquals(lunarMd(day), pager.shown().binding.lunarDataTv.text.toString())
        pager.shown().binding.nextIv.performClick()
        // Idling the main looper lets the page change settle before the current item is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(day.plusDays(1), pager.shown().localDate)
        assertEquals(lunarMd(day.plusDays(1)), pager.shown().binding.lunarDataTv.text.toString())
        pager.shown().binding.chooseDateLl.performClick()
        assertTrue(pager.pickerview.isShowing)
        // setDate and then returnData act as picking a date and confirming; Calendar month 0 is
        // January, so this is 2030-01-01.
        pager.pickerview.setDate(Calendar.getInstance().apply { set(2030, 0, 1) })
        pager.pickerview.returnData()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(LocalDate(2030, 1, 1), pager.shown().localDate)
        assertEquals(lunarMd(LocalDate(2030, 1, 1)), pager.shown().binding.lunarDataTv.text.toString())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun shareSavesThePosterToTheAlbum() {
        val (detail, pager) = pages()
        pager.shown().binding.shareBtn.performClick()
        val intent = shadowOf(detail).nextStartedActivity
        assertEquals(LunarShareActivity::class.java.name, intent.component!!.className)
        // The captured page is passed as a file path in captureBitmap and must not be empty.
        assertTrue(File(intent.getStringExtra("captureBitmap")!!).length() > 0)
        val share = Robolectric.buildActivity(LunarShareActivity::class.java, intent).setup().get()
        // 保存海报, 微信好友, 朋友圈
        val sheet = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_share)
        assertEquals(3, sheet.adapter!!.itemCount)
        // Storage permission is granted just before the save.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        sheet.measure(0, 0)
        sheet.layout(0, 0, 1000, 1000)
        sheet.getChildAt(0).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        // the poster in the album holds the day's page and date: tall, with dark text on it
        val album = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // Takes the last row of the album query as the newest image.
        val id = share.contentResolver.query(album, arrayOf(MediaStore.Images.Media._ID), null, null, null)!!
            .use { it.moveToLast(); it.getLong(0) }
        val poster = share.contentResolver.openInputStream(ContentUris.withAppendedId(album, id)).use { BitmapFactory.decodeStream(it) }
        // A blank poster would fail here: it must be over 300 pixels tall and hold pixels whose
        // red value is below 100.
        assertTrue(poster.height > 300)
        val pixels = IntArray(poster.width * poster.height).also { poster.getPixels(it, 0, poster.width, 0, 0, poster.width, poster.height) }
        assertTrue(pixels.any { Color.red(it) < 100 })
    }
}
