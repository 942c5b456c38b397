/*
 * Contract for dated history entries: bulk save, lookup of all entries for one month and day, and
 * clearing the table.
 */
package com.dormeza.android.countdown.db.localsource

import com.dormeza.android.countdown.db.entity.TodayHistoryEntity

interface TodayHistoryLocalSource {
    fun save(list: List<TodayHistoryEntity>)
    fun query(month: Int, day: Int): List<TodayHistoryEntity>
    fun deleteAll()
}
