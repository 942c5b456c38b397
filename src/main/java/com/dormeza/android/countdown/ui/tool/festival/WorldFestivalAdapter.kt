/*
 * Binds the two row kinds of the festival list. BaseSectionQuickAdapter uses the header layout and
 * convertHeader for entries marked as headers, and the item layout and convert for the rest.
 * Header entries carry their month number in headerTitle and show a matching month image. Festival
 * rows show the name, English name, date range and a rounded cover.
 */
package com.dormeza.android.countdown.ui.tool.festival

import android.widget.ImageView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dormeza.android.countdown.R
import com.dormeza.android.countdown.http.bean.resp.Festival
import com.dormeza.android.countdown.utils.ImageLoader

class WorldFestivalAdapter : BaseSectionQuickAdapter<Festival, BaseViewHolder>(
    R.layout.rv_item_world_festival_header,
    R.layout.rv_item_world_festival
) {
    override fun convert(holder: BaseViewHolder, item: Festival) {
        holder.apply {
            setText(
                R.id.festival_name_tv,
                item.name
            )
            setText(
                R.id.festival_english_name_tv,
                item.englishName
            )
            setText(
                R.id.date_tv,
                item.startDate + "至" + item.endDate
            )
            // The context here is the adapter's own context property, and the cover is loaded into
            // cover_iv through ImageLoader's rounded-view loader.
            ImageLoader.loadRoundView(
                context,
                item.cover,
                getView<ImageView>(R.id.cover_iv)
            )
        }
    }

    override fun convertHeader(helper: BaseViewHolder, item: Festival) {
        helper.setImageDrawable(
            R.id.month_tv,
            context.getDrawable(
                when (item.headerTitle) {
                    "1" -> {
                        R.drawable.ic_january
                    }

                    "2" -> {
                        R.drawable.ic_february
                    }

                    "3" -> {
                        R.drawable.ic_march
                    }

                    "4" -> {
                        R.drawable.ic_april
                    }

                    "5" -> {
                        R.drawable.ic_may
                    }

                    "6" -> {
                        R.drawable.ic_june
                    }

                    "7" -> {
                        R.drawable.ic_july
                    }

                    "8" -> {
                        R.drawable.ic_august
                    }

                    "9" -> {
                        R.drawable.ic_september
                    }

                    "10" -> {
                        R.drawable.ic_october
                    }

                    "11" -> {
                        R.drawable.ic_november
                    }

                    "12" -> {
                        R.drawable.ic_december
                    }

                    else -> return
                }
            )
        )
    }
}
