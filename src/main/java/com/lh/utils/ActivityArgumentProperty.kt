/*
 * Reads a required Activity property from its intent extras under the property's name, and throws
 * IllegalStateException when the extras or the value are missing.
 */
package com.lh.utils

import android.app.Activity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ActivityArgumentProperty<T> : ReadOnlyProperty<Activity, T> {

    override fun getValue(thisRef: Activity, property: KProperty<*>): T =
        thisRef.intent.extras?.getValue(property.name) as T?
            ?: throw IllegalStateException("Property ${property.name} could not be read")
}
