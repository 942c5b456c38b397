/*
 * Room DAO for the schedule table. Every read filters on enable = 1, except the two flag queries.
 * deleteFlag and updateFlag mark rows that are waiting to be deleted or uploaded. Range and
 * nearest-date queries compare dates as text, so they sort correctly only when dates are stored in
 * a fixed-width format with the largest unit first.
 */
package com.dormeza.android.countdown.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dormeza.android.countdown.db.entity.ScheduleEntity

@Dao
interface ScheduleDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(scheduleList: List<ScheduleEntity>)

    /**
     * Single-row form of save; an existing id is overwritten rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun add(schedule: ScheduleEntity)

    @Query("SELECT * FROM schedule WHERE enable = 1")
    fun queryAll(): List<ScheduleEntity>

    //查询时间范围:数据库时间格式
    @Query("SELECT * FROM schedule WHERE enable = 1 AND :startTime <= startDate AND startDate <= :endTime")
    fun query(startTime: String, endTime: String): List<ScheduleEntity>

    /**
     * Returns null both when the id is missing and when its row has enable other than 1.
     */
    @Query("SELECT * FROM schedule WHERE enable = 1 AND id = :id")
    fun queryItem(id: String): ScheduleEntity?

    //查询最近日期
    @Query("SELECT * FROM schedule WHERE enable = 1 AND :startTime <= startDate order by startDate,startTime limit 1")
    fun query(startTime: String): List<ScheduleEntity>

    //查询最近日期
    @Query("SELECT * FROM schedule WHERE enable = 1 AND endDate <= :endTime order by endDate desc,endTime desc limit 1")
    fun queryByEnd(endTime: String): List<ScheduleEntity>

    //查询有日程的日期
    @Query("SELECT DISTINCT startDate FROM schedule WHERE enable = 1 order by startDate,startTime")
    fun queryScheduleDateList(): List<String>

    //查询待删除
    @Query("SELECT * FROM schedule WHERE deleteFlag = 1")
    fun queryOfNeedDelete(): List<ScheduleEntity>

    //查询待上传
    @Query("SELECT * FROM schedule WHERE updateFlag = 1")
    fun queryOfNeedUpdate(): List<ScheduleEntity>

    @Query("DELETE FROM schedule")
    fun deleteAll()

    /**
     * Matches the row by primary key; if that key is not stored, nothing changes.
     */
    @Update
    fun upload(item: ScheduleEntity)

    /**
     * Only sets the flag, and reads filter on enable, so a marked row still appears in queryAll.
     */
    @Query("UPDATE schedule SET deleteFlag = 1 WHERE id = :id")
    fun deleteMark(id: String)

    /**
     * Removes the row outright, with no check of its flags.
     */
    @Query("DELETE FROM schedule WHERE id = :id")
    fun delete(id: String)

    /**
     * 先删除，再插入
     *
     * @param scheduleList
     */
    fun deleteAllThenInsert(scheduleList: List<ScheduleEntity>) {
        // deleteAll runs first, so REPLACE in save never meets an old row.
        deleteAll()
        save(scheduleList)
    }
}
