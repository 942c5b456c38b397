/*
 * Each pair of converters is symmetric: the bean is written out with Gson, and the same text is
 * read back into its class. A column survives the round trip only while the bean's field names
 * stay unchanged. A new Gson is built on every call.
 */
package com.dormeza.android.countdown.db.converter

import androidx.room.TypeConverter
import com.dormeza.android.countdown.http.bean.resp.Chongsha
import com.dormeza.android.countdown.http.bean.resp.Ganzhi
import com.dormeza.android.countdown.http.bean.resp.Jishenfangwei
import com.google.gson.Gson

/**
 * Stores the almanac's Ganzhi, Jishenfangwei and Chongsha beans as JSON text columns.
 */
class AlmanacBeanConverter {
    @TypeConverter
    fun stringToGanzhi(json: String?): Ganzhi? = Gson().fromJson(json, Ganzhi::class.java)

    /**
     * A null bean is written as the text null, which fromJson reads back as null.
     */
    @TypeConverter
    fun ganzhiToString(bean: Ganzhi?): String? = Gson().toJson(bean)

    @TypeConverter
    fun stringToJishenfangwei(json: String?): Jishenfangwei? = Gson().fromJson(json, Jishenfangwei::class.java)

    @TypeConverter
    fun jishenfangweiToString(bean: Jishenfangwei?): String? = Gson().toJson(bean)

    @TypeConverter
    fun stringToChongsha(json: String?): Chongsha? = Gson().fromJson(json, Chongsha::class.java)

    @TypeConverter
    fun chongshaToString(bean: Chongsha?): String? = Gson().toJson(bean)
}
