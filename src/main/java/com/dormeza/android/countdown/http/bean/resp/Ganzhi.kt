/*
 * Holds three mutable strings; totalStr joins them year first, space-separated.
 */
package com.dormeza.android.countdown.http.bean.resp

// 干支
data class Ganzhi(
    var day: String,
    var month: String,
    var year: String
) {
    val totalStr: String
        get() = "$year $month $day"
}
