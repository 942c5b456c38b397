/*
 * Contract for local schedule storage: adding and saving, queries by time range or id, soft-delete
 * marking, and queries for rows still waiting to be deleted or updated.
 */
package com.dormeza.android.countdown.db.localsource

import androidx.annotation.WorkerThread
import com.dormeza.android.countdown.db.entity.ScheduleEntity

/**
 * Marks every method here as blocking database work that belongs on a worker thread.
 */
@WorkerThread
interface ScheduleLocalSource {//@WorkerThread该方法不能在UI线程执行，否则会引发卡顿 CRUD
    fun add(entity: ScheduleEntity)
    fun save(list: List<ScheduleEntity>)
    fun queryAll(): List<ScheduleEntity>
    fun query(startTime: String, endTime: String): List<ScheduleEntity>
    fun queryByEnd(endTime: String): List<ScheduleEntity>
    fun query(startTime: String): List<ScheduleEntity>
    fun queryItem(id: String): ScheduleEntity?
    fun deleteAll()
    fun deleteAllThenInsert(scheduleList: List<ScheduleEntity>)
    fun upload(item: ScheduleEntity)
    fun deleteMark(id: String)
    fun delete(id: String)
    fun queryOfNeedDelete(): List<ScheduleEntity>
    fun queryOfNeedUpdate(): List<ScheduleEntity>
    fun queryScheduleDateList(): List<String>
}
