/*
 * Keeps nullable Fragment properties in the arguments bundle under each property's name, and reads
 * return the default when the stored value is null.
 */
package com.lh.utils

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 可空 类型可通过 fragment 传递
 * @param defaultValue T?
 */
class FragmentArgumentDelegateNullable<T>(
    private val defaultValue: T? = null
) : ReadWriteProperty<Fragment, T?> {

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T? {
        return (thisRef.arguments?.getValue(property.name) as T?) ?: defaultValue
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) {
        var args: Bundle? = thisRef.arguments

        // A fragment that has no arguments gets a fresh bundle attached.
        if (args == null) {
            args = Bundle()
            thisRef.arguments = args
        }
        val key = property.name
        // Only the first write per key is stored, and later assignments are ignored.
        if (args.containsKey(key)) {
            return
        } else {
            args[key] = value
        }
    }
}
