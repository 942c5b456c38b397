/*
 * A titled group of link entries, bound as one row by OutLinkGroupAdapter.
 */
package com.dormeza.android.countdown.ui.person

data class OutLinkGroup(
    val title: String,
    val outLinkList: ArrayList<OutLinkBean>
)
