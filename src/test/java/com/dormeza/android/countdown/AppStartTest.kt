/*
 * Checks start-up and the first screens without a stub server: App counts a use and resets
 * switches, MainActivity opens on today with three tabs and a working today button, and
 * WebActivity shows its title and loads the given URL.
 */
package com.dormeza.android.countdown

import android.content.Context
import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import com.dormeza.android.countdown.ui.home.MainActivity
import com.dormeza.android.countdown.ui.web.WebActivity
import org.joda.time.LocalDate
import com.dormeza.android.countdown.utils.SettingConfigurationUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun appStartCountsUseAndResetsSettingsOfNonMembers() {
        // Robolectric builds the application class named in the manifest, so its start-up work has
        // already run once before the test body.
        assertTrue(app is App)
        // One start gives a use count of 1.
        assertEquals(1, app.getSharedPreferences("countdown_preference", Context.MODE_PRIVATE).getInt("app_use_time", 0))
        // a non-member's switches are back to their defaults after the start
        assertTrue(SettingConfigurationUtil.weather_forecast_key)
        assertFalse(SettingConfigurationUtil.first_day_of_the_week_key)
    }

    @Test
    fun mainScreenOpensOnTodayWithItsThreeTabsAndTodayButton() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val today = LocalDate()
        // The main screen selects the current date on open.
        assertEquals(today, main.curSelectLocalDate)
        assertEquals("${today.year}年 ${today.monthOfYear}月", main.findViewById<TextView>(R.id.solar_data_tv).text.toString())
        assertEquals(3, main.binding.viewPager.adapter!!.count)
        main.binding.homeTabLayout.findViewById<android.view.View>(R.id.almanac_btn).performClick()
        // The almanac tab is the third page, at index 2.
        assertEquals(2, main.binding.viewPager.currentItem)
        // a date jump moves the selection and the toolbar; "today" brings both back
        main.binding.calendarLayout.jumpDate(today.plusMonths(2))
        assertEquals(today.plusMonths(2), main.curSelectLocalDate)
        // today_btn brings the selection back to today after a jump two months ahead.
        main.findViewById<TextView>(R.id.today_btn).performClick()
        assertEquals(today, main.curSelectLocalDate)
    }

    @Test
    fun webPageShowsTitleAndLoadsUrl() {
        val intent = Intent(app, WebActivity::class.java)
            .putExtra("webUrl", "http://127.0.0.1:8666/agreement.html")
            .putExtra("title", "用户协议")
            .putExtra("isWeather", false)
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertEquals("用户协议", activity.findViewById<TextView>(R.id.title_tv).text.toString())
        // The WebView is added at runtime as the first child of webContainer.
        val web = activity.binding.webContainer.getChildAt(0) as WebView
        assertEquals("http://127.0.0.1:8666/agreement.html", shadowOf(web).lastLoadedUrl)
        // nothing to go back to in the page: back closes the screen
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
