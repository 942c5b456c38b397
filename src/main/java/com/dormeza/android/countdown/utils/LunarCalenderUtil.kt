/*
 * Declares a singleton object that has no members or behaviour.
 */
package com.dormeza.android.countdown.utils

object LunarCalenderUtil
