/*
 * Binds each reminder of one date group into a RemindSubItem view, setting its finished state,
 * content, tag, style and time. A tap on the finish control is passed to the optional block with
 * the state the item should move to. The parent RemindWithDataAdapter supplies that block.
 */
package com.dormeza.android.countdown.ui.home.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dormeza.android.countdown.R
import com.dormeza.android.countdown.ui.viewbean.ScheduleUiBean
import com.dormeza.android.countdown.view.RemindSubItem

class RemindSubItemAdapter(
    val block: ((View, ScheduleUiBean, Boolean) -> Unit)? = null
) :
    BaseQuickAdapter<ScheduleUiBean, RemindSubItemAdapter.RemindSubViewHolder>(R.layout.remind_sub_item) {

    override fun convert(holder: RemindSubViewHolder, item: ScheduleUiBean) {
        val subRemindView = holder.subRemindView
        subRemindView.finished = item.finished
        subRemindView.content = item.content
        // Only countdownType 2 uses FIRST_TYPE; every other type, including 1 and 3, uses
        // SECOND_TYPE.
        if (item.countdownType == 2) {
            subRemindView.itemType = RemindSubItem.FIRST_TYPE
        } else {
            subRemindView.itemType = RemindSubItem.SECOND_TYPE
        }
        subRemindView.title = item.tag
        // Whole-day reminders hide the time, so remindTime2Minute is set but not shown for them.
        subRemindView.setTimeVisibility(!item.isRemindHoleDay)
        subRemindView.time = item.remindTime2Minute
        // The listener is set again on every bind so it captures this row's item. It passes the
        // opposite of item.finished: an unfinished item sends true. With no block, a tap does
        // nothing.
        subRemindView.setOnFinishedItemClick {
            block?.invoke(it, item, !item.finished)
        }
    }

    /**
     * Caches the RemindSubItem lookup so convert doesn't call findViewById on each bind.
     */
    class RemindSubViewHolder(view: View) : BaseViewHolder(view) {
        val subRemindView: RemindSubItem = view.findViewById(R.id.remind_sub_view)
    }
}
