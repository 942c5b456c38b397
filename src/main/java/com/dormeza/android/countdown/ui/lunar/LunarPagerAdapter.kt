/*
 * Supplies one date view per page and dates each page by its offset from the initial page's index.
 * Views removed by the pager are kept in a list and reused. Each instantiate either builds a new
 * view wired to the pager's navigation or takes a cached one. It then retags the view and resets
 * its date and picker callback.
 */
package com.dormeza.android.countdown.ui.lunar

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.dormeza.android.countdown.view.LunarDetailView
import java.util.LinkedList
import org.joda.time.LocalDate

class LunarPagerAdapter(val context: Context, private val lunarView: ILunarView) : PagerAdapter() {

    private val mInitializeDate: LocalDate = lunarView.getInitializeDate() // 初始化日期

    private val mPageCurrIndex: Int = lunarView.getCalendarCurrIndex()  //初始化日期下标

    /**
     * Filled by destroyItem and drained by instantiateItem in first-in order.
     */
    private val mViewCache: LinkedList<LunarDetailView> = LinkedList()

    override fun getCount(): Int {
        return lunarView.getPagerSize()
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
        mViewCache.add(obj as LunarDetailView)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val pageInitializeDate = getPageInitializeDate(position)
        Log.i("lhcreateView", "$position | start:${System.currentTimeMillis()}")
        val view = if (mViewCache.size == 0) {
            LunarDetailView(context).apply {
                preBlock = { lunarView.toLastPager() }
                nextBlock = { lunarView.toNextPager() }
            }
        } else mViewCache.removeFirst()
        // The position tag lets the pager's jump find the view that is on screen.
        view.tag = position
        view.setDate(pageInitializeDate)
        // Recycled views must pick up the date of the page they now show
        view.chooseDateBlock = { lunarView.toChooseDate(pageInitializeDate) }
        container.addView(view)
        Log.i("lhcreateView", "$position | end:${System.currentTimeMillis()}")
        return view
    }

    /**
     * With initial index 100, position 102 yields the initial date plus two days.
     */
    private fun getPageInitializeDate(position: Int) = mInitializeDate.plusDays(position - mPageCurrIndex)
}
