/*
 * Shows the almanac page for the date selected in the host activity: lunar and ganzhi dates, the
 * yi and ji lists, the wuhou image and text, a today-in-history list and a weather web view. The
 * fragment draws nothing from its own state; initVM subscribes to LiveData on the shared
 * MainViewModel and copies each emission into the views. initView sets up the list and web view,
 * and initClick routes taps to the detail and web screens. Two preference-backed flags hide or
 * show the yi/ji and weather sections, and they are reapplied on every resume.
 */
package com.dormeza.android.countdown.ui.home.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lh.base.BaseFragment
import com.necer.utils.LunarUtils
import com.dormeza.android.countdown.databinding.FragmentAlmanacBinding
import com.dormeza.android.countdown.ui.home.MainActivity
import com.dormeza.android.countdown.ui.home.adapter.TodayHistoryAdapter
import com.dormeza.android.countdown.ui.home.viewmodel.MainViewModel
import com.dormeza.android.countdown.ui.lunar.LunarDetailActivity
import com.dormeza.android.countdown.ui.web.WebActivity
import com.dormeza.android.countdown.utils.CountdownPreference
import com.dormeza.android.countdown.utils.ImageLoader
import com.dormeza.android.countdown.utils.TimeUtils
import org.joda.time.LocalDate

/**
 * 描述：农历
 */
class LunarFragment  : BaseFragment<MainViewModel, FragmentAlmanacBinding>() {
    //记住用户设置--每日宜忌显示隐藏
    var daily_taboo_key: Boolean by CountdownPreference("daily_taboo_key", true)

    //记住用户设置--天气预报显示隐藏
    var weather_forecast_key: Boolean by CountdownPreference("weather_forecast_key", true)

    /**
     * Created on first access, which happens in initView when it is attached to historyRv.
     */
    private val historyAdapter by lazy { TodayHistoryAdapter() }
    /**
     * Opened only by the weather detail button; the embedded web view loads a bundled asset
     * instead.
     */
    private val weatherUrl: String =
        "https://widget-page.qweather.net/h5/index.html?md=0123456&bg=1&lc=auto&key=YOUR_QWEATHER_KEY&v=_1660730434861"

    override fun initView() {
        binding.historyRv.layoutManager = LinearLayoutManager(context)
        binding.historyRv.adapter = historyAdapter
        //天气
        binding.weatherWeb.run {
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.javaScriptEnabled = true
            settings.setSupportZoom(true)
            settings.builtInZoomControls = false
            isVerticalFadingEdgeEnabled = false
            isHorizontalScrollBarEnabled = false
            // Loads the page packaged in the app's assets, not weatherUrl.
            loadUrl("file:///android_asset/web/Weather.html")
        }

        // Applies the stored flags once the views exist, so the sections start in the state the
        // user last chose.
        refresh()
    }

    override fun lazyLoadData() {
    }
    /**
     * Reads both flags from CountdownPreference on each call. One flag drives yi and ji together.
     * GONE, not INVISIBLE, so hidden sections give up their space.
     */
    private fun refresh(){
        if (daily_taboo_key) {
            binding.yiLayout.visibility = View.VISIBLE
            binding.jiLayout.visibility = View.VISIBLE
        } else {
            binding.yiLayout.visibility = View.GONE
            binding.jiLayout.visibility = View.GONE
        }
        if (weather_forecast_key) {
            binding.weatherLayout.visibility = View.VISIBLE
        } else {
            binding.weatherLayout.visibility = View.GONE
        }
    }

    /**
     * Re-reads the flags, so a value stored while the fragment was paused shows on return.
     */
    override fun onResume() {
        super.onResume()
        refresh()
    }

    override fun getShareViewModel(): Boolean {
        return true
    }

    override fun initClick() {
        // Both this layout and yiJiView open the detail screen for the activity's current date.
        // The cast requires the host to be MainActivity.
        binding.lunarDataLayout.setOnClickListener {
            LunarDetailActivity.start(
                context,
                (activity as MainActivity).curSelectLocalDate
            )
        }
        binding.yiJiView.setOnClickListener {
            LunarDetailActivity.start(
                context,
                (activity as MainActivity).curSelectLocalDate
            )
        }
        binding.weatherDetailBtn.setOnClickListener {
            // Passes an empty string as the third argument.
            WebActivity.start(requireContext(), weatherUrl, "")
        }
    }

    override fun initVM() {
        // LocalDate() is today in the default time zone. For example, selecting yesterday hides
        // the weather web view and shows otherDayTv instead.
        vm.curSelectData.observe(this) { curSelectData ->
            if (curSelectData == LocalDate()) {
                binding.weatherWeb.visibility = View.VISIBLE
                binding.otherDayTv.visibility = View.GONE
            } else {
                binding.weatherWeb.visibility = View.GONE
                binding.otherDayTv.visibility = View.VISIBLE
            }
        }
        vm.todayHistoryList.observe(this) {
            // Replaces the adapter's whole list on each emission.
            historyAdapter.setList(it)
        }
        vm.almanac.observe(this) {
            // Parses the solar string with sFormatI; the result supplies both the weekday and the
            // month-day text.
            val timeFormat = TimeUtils.parseTimeUrl(it.solar, TimeUtils.sFormatI)
            // Keeps the text after the first 年; if there is no 年, Kotlin returns the whole string.
            // A null lunar shows as empty.
            binding.lunarDataTv.text = it.lunar?.substringAfter("年") ?: ""
            // Joins year, month and day with single spaces, or shows empty if ganzhi is null.
            binding.lunarGanzhiTv.text = it.ganzhi?.run { "$year $month $day" } ?: ""
            val week = timeFormat.getDayOfWeek()
            val md = TimeUtils.timeFormat(timeFormat, TimeUtils.sFormatMd)
            // Month-day and weekday are joined with no separator.
            binding.normalDataTv.text = md + week
            // Entries are joined with the full-width ideographic space, and a missing list gives
            // empty text.
            binding.yiTv.text = it.yiji?.yi?.joinToString("　") ?: ""
            binding.jiTv.text = it.yiji?.ji?.joinToString("　") ?: ""
            // The image may be null; it is passed to the loader as is.
            ImageLoader.loadRoundView(
                requireContext(),
                it.wuhou?.image,
                binding.lunarSimpleIv
            )
            binding.lunarWuhouTitleTv.text = it.wuhou?.hou ?: ""
            binding.wuhouTimeTv.text = it.wuhou?.wuHou ?: ""
        }
    }

    private fun operateData(timeStamp: Long): String {//农历月日
        try {
            val solarLocalDate = LocalDate(timeStamp)
            val lunar = LunarUtils().solarToLunar(
                solarLocalDate.year,
                solarLocalDate.monthOfYear,
                solarLocalDate.dayOfMonth
            )
            return LunarUtils().getLunarStringMD(lunar[0], lunar[1], lunar[2])
        } catch (e: Exception) {
            return ""
        }
    }

    companion object {
        /**
         * Builds a fresh instance with no arguments.
         */
        fun create(): LunarFragment {
            return LunarFragment()
        }
    }
}
