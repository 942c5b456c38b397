/*
 * Data for the share card, Serializable so ShareTodayActivity can carry it in an Intent extra.
 */
package com.dormeza.android.countdown.ui.home

import java.io.Serializable

class ShareViewUiModel(
    val holidayTip: String,
    val makeUpTip: String,
    val countDownNum: Int,
    val festivalName: String,
    val festivalCover: String
): Serializable
