/*
 * Binds ToolClickBean items into list rows, showing each item's title and icon and running its
 * optional clickBlock when the row is tapped.
 */
package com.dormeza.android.countdown.ui.person

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dormeza.android.countdown.R

class ToolAdapter : BaseQuickAdapter<ToolClickBean, BaseViewHolder>(R.layout.rv_item_tool) {
    override fun convert(holder: BaseViewHolder, item: ToolClickBean) {
        holder.getView<TextView>(R.id.title_tv).text = item.title
        holder.getView<ImageView>(R.id.icon_iv).setImageResource(item.icon)
        holder.getView<LinearLayout>(R.id.tool_item_ll).setOnClickListener {
            // clickBlock may be null; in that case the tap does nothing.
            item.clickBlock?.invoke()
        }
    }
}
