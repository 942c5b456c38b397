/*
 * Binds each ScheduleUiBean to a home countdown row. The row shows a type icon, the content as its
 * title, the time text, and the remaining days followed by 天. getIcon turns the numeric countdown
 * type into a drawable, or -1 when that type has no icon.
 */
package com.dormeza.android.countdown.ui.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dormeza.android.countdown.R
import com.dormeza.android.countdown.ui.viewbean.ScheduleUiBean

class CountDownAdapter :
    BaseQuickAdapter<ScheduleUiBean, BaseViewHolder>(R.layout.rv_item_home_countdown) {

    override fun convert(holder: BaseViewHolder, item: ScheduleUiBean) {
        val icon = getIcon(item.countdownType)
        // Visibility is set on both branches because holders are recycled, and a row without an
        // icon could otherwise keep the previous row's image. INVISIBLE keeps the icon's space in
        // the layout.
        if (icon != -1) {
            holder.getView<ImageView>(R.id.type_img).visibility = View.VISIBLE
            holder.getView<ImageView>(R.id.type_img).setImageResource(icon)
        } else {
            holder.getView<ImageView>(R.id.type_img).visibility = View.INVISIBLE
        }
        holder.getView<TextView>(R.id.title_tv).text = item.content
        holder.getView<TextView>(R.id.solar_data_tv).text = item.time
        // Example: remainDay 5 shows as "5天".
        holder.getView<TextView>(R.id.time_left_tv).text = "${item.remainDay}天"
    }

    // Returns -1 for countdown types that have no icon
    private fun getIcon(type: Int): Int {
        // Only types 1 to 5 have drawables. For example 3 gives ic_home_jie, while 0, 6 or any
        // other value gives -1.
        return when (type) {
            1 -> {
                R.drawable.ic_home_ri
            }
            2 -> {
                R.drawable.ic_home_sheng
            }
            3 -> {
                R.drawable.ic_home_jie
            }
            4 -> {
                R.drawable.ic_home_jia
            }
            5 -> {
                R.drawable.ic_home_shi
            }
            else -> {
                -1
            }
        }
    }
}
