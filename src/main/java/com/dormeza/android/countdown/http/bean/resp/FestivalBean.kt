/*
 * Carries one festival as a plain data record: its date as text, its time as a Long, wish texts,
 * holiday exchange entries and images, plus a companion table-name constant.
 */
package com.dormeza.android.countdown.http.bean.resp

data class FestivalBean(
    val cover: String,
    val createTime: String,
    val deleted: Boolean,
    val description: String,
    val englishName: String,
    val festivalDate: String,
    val festivalTime: Long,
    val festivalWishList: List<String>,
    val history: String,
    val holidayExchangeList: List<HolidayExchange>,
    val id: String,
    val images: List<String>,
    val name: String,
    val title: String,
    val type: Int
){
    companion object{
        const val DATABASE_TABLE_NAME = "tb_Festival"
    }
}
