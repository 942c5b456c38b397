/*
 * Shows one countdown list, chosen by the integer type passed to create, in a RecyclerView fed by
 * the view model's countdownList. lazyLoadData shows the loading state and requests data for that
 * type. The observer then switches to the content view and replaces the adapter's whole list.
 * Tapping a row opens a detail screen chosen by the item's scheduleType.
 */
package com.dormeza.android.countdown.ui.countdown

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lh.base.BaseFragment
import com.lh.utils.fragmentArgument
import com.dormeza.android.countdown.R
import com.dormeza.android.countdown.databinding.FragmentScheduleListBinding
import com.dormeza.android.countdown.ui.schedule.ScheduleDetailActivity
import com.dormeza.android.countdown.ui.viewbean.ScheduleUiBean

class CountDownListFragment :
    BaseFragment<CountDownListViewModel, FragmentScheduleListBinding>() {

    /**
     * Set by create before the fragment is shown, and read in lazyLoadData to choose which list to
     * request.
     */
    private var type: Int by fragmentArgument()


    private val mAdapter =
        object : BaseQuickAdapter<ScheduleUiBean, BaseViewHolder>(
            R.layout.rv_item_schedule_countdown
        ) {
            override fun convert(holder: BaseViewHolder, item: ScheduleUiBean) {
                holder.getView<TextView>(R.id.title_tv).text = item.content
                holder.getView<TextView>(R.id.solar_data_tv).text = item.time
                // Remaining days get the 天 suffix, so a remainDay of 5 reads "5天".
                holder.getView<TextView>(R.id.time_left_tv).text = "${item.remainDay}天"
            }

        }

    init {
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position]
            // Type 3 opens ScheduleDetailActivity with the whole item. Types 1 and 2 open
            // HolidayDetailActivity with the item's localDate and type. Any other value does
            // nothing.
            if (item is ScheduleUiBean) {
                //跳转事件详情页面
                if (item.scheduleType == 3) {
                    // requireContext throws when the fragment is not attached, whereas the other
                    // branches skip the call when context is null.
                    ScheduleDetailActivity.start(requireContext(), item)
                } else if (item.scheduleType == 1) {
                    context?.apply {
                        HolidayDetailActivity.start(this, item.localDate, item.scheduleType)
                    }
                } else if (item.scheduleType == 2) {
                    context?.apply {
                        HolidayDetailActivity.start(this, item.localDate, item.scheduleType)
                    }
                }
            }
        }
    }

    override fun initClick() {

    }

    override fun initView() {
        binding.apply {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = mAdapter
        }
    }

    override fun initVM() {
        vm.countdownList.observe(this) {
            binding.multipleStatusView.showContent()
            mAdapter.setList(it)
        }
    }

    override fun lazyLoadData() {
        binding.multipleStatusView.showLoading()
        vm.requestData(type)
    }

    companion object {
        /**
         * 创建日程列表fragment实例
         */
        fun create(type: Int): CountDownListFragment {
            val fragment = CountDownListFragment()
            fragment.type = type
            return fragment
        }
    }

}
