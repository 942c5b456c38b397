/*
 * Maps a Yiji object to Gson JSON text and back, so Room can keep it in one column.
 */
package com.dormeza.android.countdown.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dormeza.android.countdown.http.bean.resp.Yiji

class YijiConverter {

    @TypeConverter
    fun stringToObject(json: String?): Yiji? {
        val type = object : TypeToken<Yiji>() {

        }.type
        // A null column value gives a null Yiji, and malformed JSON makes Gson throw.
        return Gson().fromJson<Yiji>(json, type)
    }

    @TypeConverter
    fun typeToString(yiji: Yiji?): String {
        return Gson().toJson(yiji)
    }
}
