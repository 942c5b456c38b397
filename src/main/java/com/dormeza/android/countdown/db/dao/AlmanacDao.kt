package com.dormeza.android.countdown.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.dormeza.android.countdown.db.entity.AlmanceEntity

@Dao
interface AlmanacDao {

    /**
     * Substring match: a short time value can match several rows, and only one of them is
     * returned.
     */
    @Query("SELECT * FROM almanac WHERE time LIKE '%' || :time || '%'")
    fun query(time:String): AlmanceEntity?

    @Query("SELECT DISTINCT solarTime FROM almanac")
    fun querySolarList(): List<String>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(almanacList: List<AlmanceEntity>)

    @Query("DELETE FROM almanac")
    fun deleteAll()

    /**
     * 先删除，再插入
     *
     * @param almanacList
     */
    @Transaction
    fun deleteThenInsert(almanacList: List<AlmanceEntity>) {
        // Delete and insert run in one transaction, so readers never see the table empty and a
        // failure in save keeps the old rows.
        deleteAll()
        save(almanacList)
    }

    @Query("delete from almanac where solarTime= :year")
    fun delete(year: String)

    @Transaction
    fun deleteAndInsert(year: String, almanacList: List<AlmanceEntity>) {
        // Replaces only the rows whose solarTime equals year; other years stay untouched.
        delete(year)
        save(almanacList)
    }
}
