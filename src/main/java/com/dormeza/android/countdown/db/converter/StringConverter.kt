/*
 * Maps a string list to Gson JSON text and back, so Room can keep the whole list in one column.
 */
package com.dormeza.android.countdown.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class StringConverter {
    @TypeConverter
    fun stringToObject(json: String?): List<String>? {
        val type = object : TypeToken<List<String>>() {

        }.type
        return Gson().fromJson<List<String>>(json, type)
    }

    @TypeConverter
    fun typeToString(list: List<String>?): String {
        // A null list is written as the text null, and Gson reads that back as null.
        return Gson().toJson(list)
    }
}
