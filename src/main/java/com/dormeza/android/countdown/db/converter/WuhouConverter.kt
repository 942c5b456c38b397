/*
 * Maps a Wuhou object to Gson JSON text and back, so Room can keep it in one column.
 */
package com.dormeza.android.countdown.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dormeza.android.countdown.http.bean.resp.Wuhou

class WuhouConverter {
    @TypeConverter
    fun stringToObject(json: String?): Wuhou? {
        // The anonymous TypeToken subclass records Wuhou as the target type that Gson builds.
        val type = object : TypeToken<Wuhou>() {

        }.type
        return Gson().fromJson<Wuhou>(json, type)
    }

    @TypeConverter
    fun typeToString(wuhou: Wuhou?): String {
        return Gson().toJson(wuhou)
    }
}
