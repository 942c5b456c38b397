package com.dormeza.android.countdown.http.bean.resp

/**
 * One day of the almanac (黄历) as the server sends it; solar is "yyyy-MM-dd". Any field may be
 * missing, hence nullable.
 */
data class AlmanceRespBean(
    val chongsha: Chongsha?,
    val ganzhi: Ganzhi?,
    val id: String,
    val jianchu: String?,
    val jishen: List<String>?,
    val jishenfangwei: Jishenfangwei?,
    val lunar: String?,
    val pengzu: List<String>?,
    val shichenxiongji: List<String>?,
    val solar: String?,
    val taishen: List<String>?,
    val taisui: String?,
    val wuhou: Wuhou?,
    val wuxing: String?,
    val xingxiu: String?,
    val xiongshen: List<String>?,
    val yiji: Yiji?,
    val zhishen: String?
)
