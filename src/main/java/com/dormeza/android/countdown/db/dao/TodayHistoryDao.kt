/*
 * Room DAO for the today_history table: bulk save with REPLACE, clear all rows, and look up one
 * calendar day's entries.
 */
package com.dormeza.android.countdown.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dormeza.android.countdown.db.entity.TodayHistoryEntity

@Dao
interface TodayHistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(todayHistoryList: List<TodayHistoryEntity>)

    @Query("DELETE FROM today_history")
    fun deleteAll()

    /**
     * Callers pass day before month; the named bindings map each argument to its own column.
     */
    @Query("SELECT * FROM today_history WHERE month = :month and day = :day order by yearText desc")
    fun query(day: Int, month: Int): List<TodayHistoryEntity>?
}
