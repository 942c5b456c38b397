@file:JvmName("CountDownFragmentKt")

package com.dormeza.android.countdown.ui.home.fragment

import com.dormeza.android.countdown.utils.TimeUtils
import org.joda.time.LocalDate

/**
 * Builds a LocalDate in the default zone, turns it back into its midnight millis, and returns
 * TimeUtils' weekday as text.
 */
fun Long.getDayOfWeek(): String {
    val localDate = LocalDate(this)
    return TimeUtils.getWeek(
        localDate.toDate().time
    ).toString()
}
