/*
 * Binds each OutLinkGroup to a row holding its title and a nested horizontal list, whose items
 * OutLinkToolAdapter renders.
 */
package com.dormeza.android.countdown.ui.person

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dormeza.android.countdown.R

class OutLinkGroupAdapter : BaseQuickAdapter<OutLinkGroup, BaseViewHolder>(R.layout.rv_layout_out_link) {
    override fun convert(holder: BaseViewHolder, item: OutLinkGroup) {
        holder.setText(R.id.out_link_group_title, item.title)
        val rv = holder.getView<RecyclerView>(R.id.out_link_layout_rv)
        // A new layout manager and adapter are set on every bind, so a recycled row never keeps
        // the previous group's links.
        rv.layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.HORIZONTAL
        }
        rv.adapter = OutLinkToolAdapter(item.outLinkList)
    }
}
