/*
 * Room row for the today_history table, one titled entry per date with its day, month and year;
 * the year property is stored in a column named yearText.
 */
package com.dormeza.android.countdown.db.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = TodayHistoryEntity.DATABASE_TABLE_NAME)
data class TodayHistoryEntity(@PrimaryKey val id: Int,
                              val day: Int,
                              val month: Int,
                              @ColumnInfo(name = "yearText") val year: Int,
                              val theDate: String,
                              val title: String) {
    companion object {
        // 数据库表名
        const val DATABASE_TABLE_NAME = "today_history"
    }

    /**
     * m_id is declared outside the constructor, so the data class's equals, hashCode, toString and
     * copy all ignore it.
     */
    var m_id: Int = 0
}
