/*
 * Keeps one shared set of open activities so they can all be finished together. Activities are
 * added and removed one at a time, and each operation prints and swallows any exception instead of
 * throwing.
 */
package com.lh.base

import android.app.Activity
import java.util.HashSet

/**
 * 用于收集和管理activity
 */
class ActivityManager private constructor() {
    private object SingleHolder {
        val holder = ActivityManager()
    }

    private val hashSet: HashSet<Activity> = HashSet()

    companion object {
        //单例模式
        val instance = SingleHolder.holder
    }

    fun addActivity(activity: Activity) {
        try {
            hashSet.add(activity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only calls finish on each activity; entries leave the set only through remove.
     */
    fun exit() {
        try {
            for (activity in hashSet) {
                activity.finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun remove(activity: Activity) {
        try {
            hashSet.remove(activity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
