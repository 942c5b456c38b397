/*
 * Holds one system message, with a mutable read flag, as an item that a multi-type list adapter
 * can show.
 */
package com.dormeza.android.countdown.http.bean.resp

import com.chad.library.adapter.base.entity.MultiItemEntity

data class SystemMessageBean(
    val commentId: String,
    val content: String,
    val id: String,
    /**
     * 消息读取状态变更
     */
    var isRead: Boolean,
    val notifier: String,
    val readTime: String,
    val sendTime: String,
    val type: Int,
    val userId: String
) : MultiItemEntity {

    /**
     * This is 1 for every message, so all messages share one view type.
     */
    override val itemType: Int
            get() = 1
}
