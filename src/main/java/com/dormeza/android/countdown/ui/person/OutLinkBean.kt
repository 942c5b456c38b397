/*
 * Holds one external link entry, whose name, icon and url OutLinkToolAdapter displays and opens.
 */
package com.dormeza.android.countdown.ui.person

data class OutLinkBean(
    val belong: Int,
    val collectionName: String,
    val createTime: String,
    val deleted: Boolean,
    val icon: String,
    val id: String,
    val name: String,
    val status: Int,
    val subtitle: String,
    val theSort: Int,
    val url: String
)
