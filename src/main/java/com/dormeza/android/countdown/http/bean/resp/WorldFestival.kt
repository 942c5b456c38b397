/*
 * Groups a list of Festival entries with a single Int month value.
 */
package com.dormeza.android.countdown.http.bean.resp

data class WorldFestival(
    val festivalList: List<Festival>,
    val month: Int
)
