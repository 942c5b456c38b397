package com.dormeza.android.countdown.db.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dormeza.android.countdown.http.bean.resp.Chongsha
import com.dormeza.android.countdown.http.bean.resp.Ganzhi
import com.dormeza.android.countdown.http.bean.resp.Jishenfangwei
import com.dormeza.android.countdown.http.bean.resp.Wuhou
import com.dormeza.android.countdown.http.bean.resp.Yiji

/**
 * One almanac day (黄历), table almanac. solarTime holds the year the row was fetched with, so a
 * year can be replaced at once; time holds the day ("yyyy-MM-dd", the solar date) AlmanacDao
 * looks up.
 */
@Keep
@Entity(tableName = "almanac")
data class AlmanceEntity(
    val chongsha: Chongsha?,
    val ganzhi: Ganzhi?,
    @PrimaryKey val id: String,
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
    val zhishen: String?,
    val solarTime: String
) {
    /**
     * Declared outside the constructor, so copy, equals and hashCode ignore it. It starts as
     * solar, but Room keeps it as a column of its own.
     */
    var time: String? = solar
}
