/*
 * Lists history events as a vertical timeline. Each row shows the year and title. The connector
 * line above the first row and below the last row is hidden, so the timeline has no loose ends.
 */
package com.dormeza.android.countdown.ui.home.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dormeza.android.countdown.R
import com.dormeza.android.countdown.db.entity.TodayHistoryEntity

class TodayHistoryAdapter :
    BaseQuickAdapter<TodayHistoryEntity, BaseViewHolder>(R.layout.rv_item_history) {

    override fun convert(holder: BaseViewHolder, item: TodayHistoryEntity) {
        // getItemPosition looks the item up in data. With three items, the first hides its top
        // line and the last hides its bottom line; a single item hides both.
        val itemPosition = getItemPosition(item)
        holder.getView<View>(R.id.top_line).visibility = if (itemPosition == 0) View.INVISIBLE else View.VISIBLE
        holder.getView<View>(R.id.bottom_line).visibility = if (itemPosition == data.size - 1) View.INVISIBLE else View.VISIBLE
        // The text is the year, then 年, a space and the title.
        holder.getView<TextView>(R.id.title_tv).text = "${item.year}年 ${item.title}"
    }
}
