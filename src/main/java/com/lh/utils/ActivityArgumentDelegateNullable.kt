/*
 * Reads a nullable Activity property from its intent extras under the property's name, falling
 * back to the default when the value is null.
 */
package com.lh.utils

import android.app.Activity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ActivityArgumentDelegateNullable<T>(
    private val defaultValue: T? = null
) : ReadOnlyProperty<Activity, T?> {

    override fun getValue(thisRef: Activity, property: KProperty<*>): T? =
        (thisRef.intent.extras?.getValue(property.name) as T?) ?: defaultValue
}
