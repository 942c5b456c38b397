/*
 * Pages through single days between fixed inclusive bounds, one page per day. Setting a date
 * recomputes the page count and that date's index, then installs a fresh adapter that snapshots
 * both. The previous and next actions move one page with animation. Choosing a date opens a time
 * picker whose callback jumps to the picked day, animating only one-day moves.
 */
package com.dormeza.android.countdown.ui.lunar

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import androidx.viewpager.widget.ViewPager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.dormeza.android.countdown.utils.shortToast
import com.dormeza.android.countdown.view.LunarDetailView
import java.util.Calendar
import java.util.Date
import kotlin.math.abs
import org.joda.time.Days
import org.joda.time.LocalDate

//开放开始日期
const val lunarDefaultStartDate = "1901-02-01"
//开放结束日期
const val lunarDefaultEndDate = "2099-12-31"

class LunarDetailPager(context: Context, attrs: AttributeSet?) :
    ViewPager(context, attrs), ILunarView {

    protected var mStartDate = LocalDate(lunarDefaultStartDate)//开放日期 从1901-02-01开始

    protected var mEndDate = LocalDate(lunarDefaultEndDate)//只开放到2099-12-31

    protected var mInitializeDate = LocalDate()//设置初始化日期，默认今天

    private var mLunarPagerSize = 0//开放的日期元素个数

    private var mLunarCurIndex = 0//初始化日期的下标

    override fun getInitializeDate() = mInitializeDate

    override fun getPagerSize() = mLunarPagerSize

    override fun getCalendarCurrIndex() = mLunarCurIndex

    init {
        initAdapter()
    }

    fun setInitializeDate(formatInitializeDate: LocalDate) {
        mInitializeDate = formatInitializeDate
        initAdapter()
    }

    var pickerview: TimePickerView = TimePickerBuilder(context) { date, _ ->
        jump(date)
    }.build()

    private fun initAdapter() {
        // The +1 counts both bounds, so equal start and end dates give one page.
        mLunarPagerSize = Days.daysBetween(mStartDate, mEndDate).days + 1 //获得开放的日期个数
        // For example, an initialize date two days after the start date gives index 2.
        mLunarCurIndex = Days.daysBetween(mStartDate, mInitializeDate).days//初始化日期到开放开始日期经历了多少天
        // The adapter is created after both fields are set, because it reads them once in its
        // constructor.
        adapter = LunarPagerAdapter(context, this@LunarDetailPager)
        setCurrentItem(mLunarCurIndex)
    }

    override fun toNextPager() {
        setCurrentItem(currentItem + 1, true)
    }

    override fun toLastPager() {
        setCurrentItem(currentItem - 1, true)
    }

    override fun toChooseDate(date: LocalDate) {
        val calendar = Calendar.getInstance()
        calendar.time = date.toDate()
        pickerview.setDate(calendar)
        pickerview.show()
    }

    private fun jump(date: Date) {
        Log.i("lihjump", "jump start: ${System.currentTimeMillis()}")
        pickerview.dismissImmediately()
        jump(LocalDate(date))
        Log.i("lihjump", "jump end: ${System.currentTimeMillis()}")
    }

    /**
     * 跳到指定日期元素  带动画
     */
    fun jump(localDate: LocalDate) {
        when {
            !isAvailable(localDate) -> shortToast("超出日期范围")
            else -> {
                // Finds the shown page through the position tag the adapter sets. If that page
                // shows day D and the target is D+3, days is -3 and the pager moves three pages
                // forward without animation.
                val view: LunarDetailView = findViewWithTag(currentItem)
                val days = Days.daysBetween(localDate, view.localDate).days
                if (days != 0) setCurrentItem(currentItem - days, abs(days) == 1)
            }
        }
    }

    /**
     * 是否在开放时间内
     */
    private fun isAvailable(date: LocalDate) =
        !date.isBefore(mStartDate) && !date.isAfter(mEndDate)

}
