/*
 * Shows the reminders held by the MainViewModel it shares with MainActivity, switching to an
 * empty-state layout when there are none. Data flows one way: each remindList emission replaces
 * the adapter's list. Row finish toggles flow back through a lambda that initView hands to the
 * adapter, which calls vm.changeRemindStatus. The add button opens AddScheduleActivity for the
 * date currently selected in MainActivity.
 */
package com.dormeza.android.countdown.ui.home.fragment

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.View
import com.lh.base.BaseFragment
import com.dormeza.android.countdown.databinding.FragmentRemindBinding
import com.dormeza.android.countdown.ui.home.MainActivity
import com.dormeza.android.countdown.ui.home.adapter.RemindWithDataAdapter
import com.dormeza.android.countdown.ui.home.viewmodel.MainViewModel
import com.dormeza.android.countdown.ui.schedule.AddScheduleActivity
import com.dormeza.android.countdown.ui.viewbean.ScheduleUiBean

/**
 * 描述：行事历
 */
class RemindFragment : BaseFragment<MainViewModel, FragmentRemindBinding>() {
    private val remindWithDataAdapter by lazy { RemindWithDataAdapter() }

    /**
     * Ignores the clicked view and passes the bean and its new finished state to the view model.
     * vm is read at click time, not at construction.
     */
    private val finishedClick: (View, ScheduleUiBean, isFinished: Boolean) -> Unit = { _, t, isFinished ->
        vm.changeRemindStatus(t, isFinished)
    }

    override fun lazyLoadData() {
    }

    override fun initView() {
        binding.remindRv.layoutManager = LinearLayoutManager(context)
        binding.remindRv.adapter = remindWithDataAdapter
        // Set after the adapter is attached, so row toggles reach the view model.
        remindWithDataAdapter.finishedClick = finishedClick
    }

    override fun getShareViewModel(): Boolean {
        return true
    }

    override fun initClick() {
        binding.addScheduleTv.setOnClickListener {
            // Both casts require the host to be MainActivity.
            AddScheduleActivity.start(
                context as FragmentActivity,
                (activity as MainActivity).curSelectLocalDate
            )
        }
    }

    override fun initVM() {
        vm.remindList.observe(this) {
            // The list is set first. An empty list then shows emptyLayout and hides the
            // RecyclerView, and a non-empty one does the reverse.
            remindWithDataAdapter.setList(it)
            if (it.isEmpty()) {
                binding.emptyLayout.visibility = View.VISIBLE
                binding.remindRv.visibility = View.GONE
            } else {
                binding.remindRv.visibility = View.VISIBLE
                binding.emptyLayout.visibility = View.GONE
            }
        }
    }

    companion object {
        fun create(): RemindFragment {
            return RemindFragment()
        }
    }
}
