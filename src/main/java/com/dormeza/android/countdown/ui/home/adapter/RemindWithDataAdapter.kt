/*
 * Shows reminders grouped by date. Each group row has a date label and a nested RecyclerView
 * filled by its own RemindSubItemAdapter. The finishedClick callback is handed down to every
 * nested adapter. A tap on a nested row opens ScheduleDetailActivity for that reminder.
 */
package com.dormeza.android.countdown.ui.home.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dormeza.android.countdown.R
import com.dormeza.android.countdown.ui.schedule.ScheduleDetailActivity
import com.dormeza.android.countdown.ui.viewbean.RemindGroupUiBean
import com.dormeza.android.countdown.ui.viewbean.ScheduleUiBean

class RemindWithDataAdapter :
    BaseQuickAdapter<RemindGroupUiBean, RemindWithDataAdapter.RemindViewHolder>(R.layout.rv_item_remind) {

    /**
     * Passed to nested adapters when a row binds, so it must be set before setList. A change made
     * later only reaches rows bound after the change.
     */
    var finishedClick: ((View, ScheduleUiBean, Boolean) -> Unit)? = null
    override fun convert(holder: RemindViewHolder, item: RemindGroupUiBean) {
        holder.remindGroupDataTv.text = item.groupDate
        // A new adapter and layout manager are made on each bind. This way a recycled row never
        // keeps the previous group's reminders or callback.
        val adapter = RemindSubItemAdapter(finishedClick)
        val subRv = holder.subRv
        subRv.layoutManager = LinearLayoutManager(subRv.context)
        subRv.adapter = adapter
        adapter.setList(item.remindList)
        // position indexes the same remindList given to setList, so it always names the reminder
        // that was tapped.
        adapter.setOnItemClickListener { _, _, position ->
            ScheduleDetailActivity.start(context, item.remindList[position])
        }

    }

    class RemindViewHolder(view: View) : BaseViewHolder(view) {
        val remindGroupDataTv: TextView = view.findViewById(R.id.schedule_group_data_tv)
        val subRv: RecyclerView = view.findViewById(R.id.remind_sub_rv)
    }
}
