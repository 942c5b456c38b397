/*
 * Holds one local message; its read flag can change, and its item type always selects the
 * notification row.
 */
package com.dormeza.android.countdown.ui.person.message

import com.chad.library.adapter.base.entity.MultiItemEntity

data class LocalMessageBean(
    val id: String,
    val content: String,
    var isRead: Boolean,
    val startTime: String,
    val notifyTime: String
) : MultiItemEntity {

    override val itemType: Int
        get() = MessageAdapter.NOTIFICATION

}
