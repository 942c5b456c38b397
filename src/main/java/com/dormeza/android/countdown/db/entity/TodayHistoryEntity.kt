package com.dormeza.android.countdown.db.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = TodayHistoryEntity.DATABASE_TABLE_NAME)
data class TodayHistoryEntity(@PrimaryKey val id: Int,
                              val day: Int,
                              val month: Int,
                              val year: Int,
                              val theDate: String,
                              val title: String) {
    companion object {
        // 数据库表名
        const val DATABASE_TABLE_NAME = "tb_" + "TodayHistoryEntity"
    }

    /**
     * Not a constructor field, so it is left out of equals, hashCode and copy.
     */
    var m_id: Int = 0
}
