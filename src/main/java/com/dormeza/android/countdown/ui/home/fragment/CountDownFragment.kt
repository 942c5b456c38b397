/*
 * Home-screen fragment that shows the nearest festival card (cover, holiday and make-up-work
 * dates, days remaining), a list of countdown schedule items, a kind-filter popup and a share
 * button. Data arrives only through the MainViewModel LiveData observers set up in initVM, which
 * write both the views and the fields curFestivalBean, curFestivalLocalDate and countdownNum. The
 * click handlers from initClick read those fields and view texts later, so anything tapped before
 * the first emission sees nulls, zero or the layout's default texts.
 */
package com.dormeza.android.countdown.ui.home.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lh.base.BaseFragment
import com.dormeza.android.countdown.R
import com.dormeza.android.countdown.databinding.FragmentCountdownBinding
import com.dormeza.android.countdown.http.bean.resp.FestivalBean
import com.dormeza.android.countdown.ui.countdown.CountDownListActivity
import com.dormeza.android.countdown.ui.countdown.HolidayDetailActivity
import com.dormeza.android.countdown.ui.home.ShareTodayActivity
import com.dormeza.android.countdown.ui.home.ShareViewUiModel
import com.dormeza.android.countdown.ui.home.adapter.CountDownAdapter
import com.dormeza.android.countdown.ui.home.viewmodel.MainViewModel
import com.dormeza.android.countdown.ui.schedule.ScheduleDetailActivity
import com.dormeza.android.countdown.ui.viewbean.ScheduleUiBean
import com.dormeza.android.countdown.utils.CountdownPreference
import com.dormeza.android.countdown.utils.ImageLoader
import com.dormeza.android.countdown.utils.TimeUtils
import com.dormeza.android.countdown.utils.shortToast
import com.dormeza.android.countdown.view.HomeKindLayout
import com.dormeza.android.countdown.view.ScheduleKindPop
import org.joda.time.LocalDate

/**
 * Builds a Joda LocalDate from epoch millis and converts it back to midnight of that day, so the
 * time of day is dropped before TimeUtils.getWeek looks up the weekday.
 */
fun Long.getDayOfWeek(): String {
    val localDate = LocalDate(this)
    return TimeUtils.getWeek(
        localDate.toDate().time
    ).toString()
}

class CountDownFragment : BaseFragment<MainViewModel, FragmentCountdownBinding>() {

    /**
     * Set from the second value of each festivalList emission and stays null until then; the
     * festival card click checks it before navigating.
     */
    private var curFestivalLocalDate: LocalDate? = null
    /**
     * Outside listener for filter changes; it is called before filterIds is updated.
     */
    var filerBlock: ((List<Int>) -> Unit)? = null

    /**
     * Preference-backed flag (default true) passed to the kind popup as showMarket.
     */
    var marketing_hotspots_key: Boolean by CountdownPreference(
        "marketing_hotspots_key",
        true
    )

    /**
     * Built on first use; clicks are handled only for ScheduleUiBean items, and any other
     * scheduleType value is ignored.
     */
    private val countDownAdapter: CountDownAdapter by lazy {
        CountDownAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                val item = adapter.data.get(position)
                if (item is ScheduleUiBean) {
                    if (item.scheduleType == 3) {
                        // requireContext throws if the fragment is detached, while the two holiday
                        // branches below just skip navigation through context?.let.
                        ScheduleDetailActivity.start(
                            requireContext(),
                            item
                        )
                    } else if (item.scheduleType == 1) {
                        // Types 1 and 2 both open the holiday detail, passing the item's own type
                        // value through.
                        this@CountDownFragment.context?.let { context ->
                            HolidayDetailActivity.start(
                                context, item.localDate,
                                1
                            )
                        }
                    } else if (item.scheduleType == 2) {
                        this@CountDownFragment.context?.let { context ->
                            HolidayDetailActivity.start(
                                context, item.localDate,
                                2
                            )
                        }
                    }
                }
            }
        }
    }

    //筛选
    private var filterIds: List<Int> = emptyList()
    /**
     * Forwards the selection and then remembers it, so the next popup opens with the same ids
     * preselected.
     */
    private val filerCountDownBlock: (List<Int>) -> Unit = {
        filerBlock?.invoke(it)
        filterIds = it
    }


    override fun getShareViewModel(): Boolean {
        return true
    }

    companion object {
        fun create() = CountDownFragment()
    }

    override fun initView() {
        binding.countdownRv.layoutManager = LinearLayoutManager(context)
        binding.countdownRv.adapter = countDownAdapter
    }

    override fun initClick() {
        binding.festivalCard.setOnClickListener {
            if (curFestivalLocalDate == null) {
                "暂无节日数据".shortToast()
                return@setOnClickListener
            }
            context?.let {
                HolidayDetailActivity.start(it, curFestivalLocalDate!!, 1)
            }
        }

        binding.moreScheduleBtn.setOnClickListener {
            CountDownListActivity.start(context)
        }
        binding.countdownKindLayout.onClickListener = object : HomeKindLayout.OnExpendClickListener {
            override fun onExpendClick(expended: Boolean, view: View) {
                // Popup width comes from a dimension resource; the y offset of minus the layout
                // height places the popup over the kind layout instead of below it.
                ScheduleKindPop.Builder()
                    .apply {
                        w = context!!.resources.getDimension(R.dimen.kind_width).toInt()
                        onSelectedBlock = filerCountDownBlock
                        selectedIds = filterIds
                        showMarket = marketing_hotspots_key
                    }.build(context!!)
                    .showAsDropDown(
                        binding.countdownKindLayout,
                        0,
                        -binding.countdownKindLayout.height
                    )
            }
        }


        binding.shareIv.setOnClickListener {
            // Shares the texts currently shown, not fresh data, so the output matches whatever the
            // observers last wrote.
            val holidayStr = binding.holidayTipTv.text.toString()
            val makeUpWork = binding.makeUpTip.text.toString()
            context?.let { context ->
                ShareTodayActivity.start(
                    context,
                    ShareViewUiModel(
                        holidayTip = holidayStr,
                        makeUpTip = makeUpWork,
                        countDownNum = countdownNum,
                        festivalName = binding.festivalNameTv.text.toString(),
                        festivalCover = curFestivalBean?.cover ?: ""
                    )
                )
            }
        }

    }

    private var countdownNum = 0;

    private var curFestivalBean: FestivalBean? = null

    override fun initVM() {
        vm.festivalList.observe(this) {
            // An empty or null list still calls decorCountDownView(null) to reset the cover and
            // stored bean, then overwrites its tip texts with the no-data wording.
            if (it.first.isNullOrEmpty()) {
                //暂无节假日数据
                decorCountDownView(null)
                binding.holidayTipTv.text = "放假：暂无"
                binding.makeUpTip.text = "补班：暂无"
            } else {
                // Only the first festival in the list is displayed.
                decorCountDownView(it.first!![0])
            }
            curFestivalLocalDate = it.second
        }
        vm.recentHoliday.observe(this) {
            // Uses solarHoliday unless it is null or empty, then falls back to lunarHoliday.
            binding.festivalNameTv.text =
                if (it.first.solarHoliday.isNullOrEmpty()) it.first.lunarHoliday else it.first.solarHoliday
            binding.remainingTv.text = "${it.second}天"
            countdownNum = it.second
        }
        vm.countdownUiList.observe(this) {
            countDownAdapter.setList(it)
        }

    }

    /**
     * Stores the bean for sharing, loads the cover with the default image for a null or failed
     * load, and splits holidayExchangeList into holidayOrWork 1 (holiday) and 2 (make-up work);
     * entries with other values are dropped.
     */
    private fun decorCountDownView(festivalBean: FestivalBean?) {
        curFestivalBean = festivalBean
        ImageLoader.loadRoundView(
            requireContext(),
            festivalBean?.cover,
            binding.festivalBg,
            fallBakResource = R.mipmap.festival_default,
            errorResource = R.mipmap.festival_default
        )
        val makeUpWork =
            festivalBean?.holidayExchangeList?.filter { it.holidayOrWork == 2 } ?: emptyList()
        val holidayList =
            festivalBean?.holidayExchangeList?.filter { it.holidayOrWork == 1 } ?: emptyList()
        // Zero entries give the none text, one entry gives its month/day and weekday, and two or
        // more give a range built from only the first and last entries. For example, three holiday
        // entries show entry 0 through entry 2, and entry 1 is never read, so the list is treated
        // as already in date order.
        val holidayStr = if (holidayList.isEmpty()) "放假：无"
        else if (holidayList.size == 1) "放假：${holidayList[0].theTime.getMonthAndDay()} ${holidayList[0].theTime.getDayOfWeek()}"
        else "放假：${holidayList[0].theTime.getMonthAndDay()}—${holidayList[holidayList.lastIndex].theTime.getMonthAndDay()} （${holidayList[0].theTime.getDayOfWeek()}—${holidayList[holidayList.lastIndex].theTime.getDayOfWeek()}）"

        val makeUpWorkStr = if (makeUpWork.isEmpty()) "补班：无"
        else if (makeUpWork.size == 1) "补班：${makeUpWork[0].theTime.getMonthAndDay()} ${makeUpWork[0].theTime.getDayOfWeek()}"
        else "补班：${makeUpWork[0].theTime.getMonthAndDay()}—${makeUpWork[makeUpWork.lastIndex].theTime.getMonthAndDay()} （${makeUpWork[0].theTime.getDayOfWeek()}—${makeUpWork[makeUpWork.lastIndex].theTime.getDayOfWeek()}）"
        binding.holidayTipTv.text = holidayStr
        binding.makeUpTip.text = makeUpWorkStr

    }

    /**
     * Member extension usable only inside this fragment; joins TimeUtils month and day with the 月
     * and 日 suffixes.
     */
    fun Long.getMonthAndDay(): String {
        val day = TimeUtils.getDay(this)
        return "${TimeUtils.getMonth(this)}月${day}日"
    }


    /**
     * Nothing is loaded here; content comes only from the observers registered in initVM.
     */
    override fun lazyLoadData() {
    }

}
