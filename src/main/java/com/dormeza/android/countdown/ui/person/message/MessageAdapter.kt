/*
 * Renders the message list, choosing a binder by each row's view type. Both types are registered
 * on the same layout, so only the bound text and icon differ: system rows show a formatted send
 * time, while local rows show start time plus content and their notify time. Each binder hides the
 * unread tag once isRead is true.
 */
package com.dormeza.android.countdown.ui.person.message

import android.view.View
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dormeza.android.countdown.R
import com.dormeza.android.countdown.http.bean.resp.SystemMessageBean
import com.dormeza.android.countdown.utils.TimeUtils

class MessageAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>() {

    companion object {
        const val SYSTEM = 1
        const val NOTIFICATION = 2
    }

    init {
        addItemType(SYSTEM, R.layout.rv_item_message_notification)
        addItemType(NOTIFICATION, R.layout.rv_item_message_notification)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        // A row is bound only when its view type and class agree; on a mismatch the reused view
        // keeps its previous values.
        when (holder.itemViewType) {
            SYSTEM -> {
                if (item is SystemMessageBean) {
                    dealSystemView(holder, item)
                }
            }
            NOTIFICATION -> {
                if (item is LocalMessageBean) {
                    dealLocalView(holder, item)
                }
            }
        }
    }

    private fun dealSystemView(helper: BaseViewHolder, item: SystemMessageBean) {
        helper.setText(R.id.content_tv, item.content)
        helper.setText(
            R.id.message_time_tv,
            TimeUtils.timeFormat(TimeUtils.parseTimeUrl(item.sendTime), TimeUtils.sFormatE)
        )
        helper.getView<View>(R.id.unread_tag).visibility = if (item.isRead) View.GONE else View.VISIBLE
        helper.setImageResource(R.id.icon_type_iv, R.drawable.ic_message_system)
    }

    private fun dealLocalView(helper: BaseViewHolder, item: LocalMessageBean) {
        // For startTime "08:00" and content "Drink water" the text is "08:00 Drink water";
        // notifyTime is shown as stored, without formatting.
        helper.setText(R.id.content_tv, item.startTime + " " + item.content)
        helper.setText(R.id.message_time_tv, item.notifyTime)
        helper.getView<View>(R.id.unread_tag).visibility = if (item.isRead) View.GONE else View.VISIBLE
        helper.setImageResource(R.id.icon_type_iv, R.drawable.ic_message_notification)
    }
}
