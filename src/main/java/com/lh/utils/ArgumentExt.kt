package com.lh.utils

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Intent extra named after the property, e.g. `private val title by activityArgument<String>()`.
 */
fun <T> activityArgument() = ActivityArgumentProperty<T>()

/**
 * Fragment argument named after the property; read before it is set, it throws.
 */
fun <T> fragmentArgument() = FragmentArgumentProperty<T>()

/**
 * The key is the property name, so renaming the property changes the key.
 */
class FragmentArgumentProperty<T> : ReadWriteProperty<Fragment, T> {

    // A missing key and a stored null both throw.
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        thisRef.arguments?.getValue(property.name) as T?
            ?: throw IllegalStateException("Property ${property.name} could not be read")

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        // The Bundle is created on the first write. Set arguments before the fragment is added,
        // since setArguments throws once its state is saved.
        val args = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        args[property.name] = value
    }
}

fun Bundle.getValue(key: String): Any? = get(key)

/**
 * Puts a value of any type that a Bundle holds under key.
 */
operator fun <T> Bundle.set(key: String, value: T?) {
    // Order matters: String is Serializable and Bundle is Parcelable, so both must be matched
    // before those general cases.
    when (value) {
        // A null is stored as a null String. The key exists, but reading it through the fragment
        // property throws.
        null -> putString(key, null)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Boolean -> putBoolean(key, value)
        is Float -> putFloat(key, value)
        is Double -> putDouble(key, value)
        is String -> putString(key, value)
        is Bundle -> putBundle(key, value)
        is Parcelable -> putParcelable(key, value)
        is Serializable -> putSerializable(key, value)
        else -> throw IllegalArgumentException("Type of $key is not supported by Bundle")
    }
}
