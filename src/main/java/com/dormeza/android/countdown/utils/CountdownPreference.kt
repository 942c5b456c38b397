package com.dormeza.android.countdown.utils

import android.content.Context
import com.dormeza.android.countdown.App
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * SharedPreferences-backed property: `var token by CountdownPreference("token", "")`.
 * Holds Int, Long, Boolean, String, MutableSet<String> and ArrayList<String> (kept as JSON, in order).
 */
class CountdownPreference<T>(private val key: String, private val default: T) : ReadWriteProperty<Any?, T> {

    companion object {
        private const val FILE_NAME = "countdown_preference"
        /**
         * This is a getter, so the preferences are looked up from App.context on each use rather
         * than held.
         */
        private val prefs get() = App.context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = with(prefs) {
        // The branch is chosen by the type of default, not by the stored data. A key that was
        // never written returns default itself, and a null default matches no branch and throws.
        when (default) {
            is Int -> getInt(key, default)
            is Long -> getLong(key, default)
            is Boolean -> getBoolean(key, default)
            is String -> getString(key, default)
            is ArrayList<*> -> getString(key, null)?.let {
                Gson().fromJson<ArrayList<String>>(it, object : TypeToken<ArrayList<String>>() {}.type)
            } ?: default
            is Set<*> -> getStringSet(key, null)?.toMutableSet() ?: default
            else -> throw IllegalArgumentException("Type of $key is not supported")
        } as T
    }

    @Suppress("UNCHECKED_CAST")
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = with(prefs.edit()) {
        when (value) {
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Boolean -> putBoolean(key, value)
            is String -> putString(key, value)
            is ArrayList<*> -> putString(key, Gson().toJson(value))
            is Set<*> -> putStringSet(key, HashSet(value as Set<String>))
            else -> throw IllegalArgumentException("Type of $key is not supported")
        }.apply()
    }
}
