/*
 * Room DAO for the festivals table that can bulk-save festival beans or clear the whole table.
 */
package com.dormeza.android.countdown.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dormeza.android.countdown.http.bean.resp.FestivalBean

@Dao
interface FestivalDao {
    /**
     * With REPLACE, a bean whose primary key is already stored overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(festivalList: List<FestivalBean>)

    @Query("DELETE FROM festivals")
    fun deleteAll()

    /**
     * 先删除，再插入
     *
     * @param festivalList
     */
    fun deleteThenInsert(festivalList: List<FestivalBean>) {
        deleteAll()
        save(festivalList)
    }
}
