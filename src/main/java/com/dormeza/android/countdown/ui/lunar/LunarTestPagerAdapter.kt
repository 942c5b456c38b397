/*
 * Supplies a pager with one page per day, through a holder-reusing adapter. Page mPageCurrIndex
 * shows the initial date, and every other page is offset from it by its distance in positions.
 * Page callbacks route navigation back to the ILunarView host.
 */
package com.dormeza.android.countdown.ui.lunar

import android.content.Context
import android.view.ViewGroup

import com.dormeza.android.countdown.view.LunarDetailView

import org.joda.time.LocalDate

class LunarTestPagerAdapter(val context: Context, private val lunarView: ILunarView) :
    ReusePagerAdapter<LunarTestPagerAdapter.LunarViewHolder>() {

    /**
     * Both values are read once, when the adapter is built; later changes in lunarView do not
     * shift the pages.
     */
    private val mInitializeDate = lunarView.getInitializeDate()
    private val mPageCurrIndex = lunarView.getCalendarCurrIndex()

    override fun getItemCount(): Int {
        return lunarView.getPagerSize()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LunarViewHolder {
        val lunarDetailView = LunarDetailView(context)
        // These callbacks do not depend on position, so they are set once per created view.
        lunarDetailView.preBlock = {
            lunarView.toLastPager()
        }
        lunarDetailView.nextBlock = {
            lunarView.toNextPager()
        }
        return LunarViewHolder(lunarDetailView)
    }

    override fun onBindViewHolder(holder: LunarViewHolder, position: Int) {
        val pageInitializeDate = getPageInitializeDate(position)
        val lunarDetailView = holder.lunarDetailView
        lunarDetailView.setDate(pageInitializeDate)
        // Reassigned on every bind because the lambda captures this page's date; a reused holder
        // would otherwise report its old date.
        lunarDetailView.chooseDateBlock = {
            lunarView.toChooseDate(pageInitializeDate)
        }
    }

    private fun getPageInitializeDate(position: Int): LocalDate {
        // With index 500, position 502 gives the initial date plus 2 days and position 0 gives it
        // minus 500 days.
        return mInitializeDate.plusDays(position - mPageCurrIndex)
    }

    class LunarViewHolder(view: LunarDetailView) : ReusePagerAdapter.Holder(view) {
        val lunarDetailView: LunarDetailView = view
    }
}
