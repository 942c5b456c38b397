/*
 * Renders each OutLinkBean as a tile with its name and icon; tapping the tile opens WebActivity
 * with the entry's url and name.
 */
package com.dormeza.android.countdown.ui.person

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dormeza.android.countdown.R
import com.dormeza.android.countdown.ui.web.WebActivity
import com.dormeza.android.countdown.utils.ImageLoader

class OutLinkToolAdapter(list: MutableList<OutLinkBean>) :
    BaseQuickAdapter<OutLinkBean, BaseViewHolder>(R.layout.rv_item_tool, list) {
    override fun convert(holder: BaseViewHolder, item: OutLinkBean) {
        holder.getView<TextView>(R.id.title_tv).text = item.name
        ImageLoader.loadHeader(context, item.icon, holder.getView<ImageView>(R.id.icon_iv))
        // The listener goes on the whole item layout and captures this item; rebinding a recycled
        // view replaces it, so a tap always opens the entry currently shown.
        holder.getView<LinearLayout>(R.id.tool_item_ll).setOnClickListener {
            WebActivity.start(context, item.url, item.name)
        }
    }
}
