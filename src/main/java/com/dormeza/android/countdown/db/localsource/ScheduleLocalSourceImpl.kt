/*
 * Singleton that keeps the schedule table and the device calendar in step. Writes first pass
 * entries through LocalCalenderUtil and then hand them to the Room DAO. Deletes first remove the
 * calendar event named by the row's stored localEventId, then change the row. Queries go straight
 * to the DAO, and a null result becomes an empty list.
 */
package com.dormeza.android.countdown.db.localsource

import com.dormeza.android.countdown.db.AppDataBase
import com.dormeza.android.countdown.db.dao.ScheduleDao
import com.dormeza.android.countdown.db.entity.ScheduleEntity
import com.dormeza.android.countdown.utils.LocalCalenderUtil

class ScheduleLocalSourceImpl private constructor() : ScheduleLocalSource {
    private val scheduleDatDao: ScheduleDao = AppDataBase.instance.scheduleDao()

    override fun add(entity: ScheduleEntity) {
        scheduleDatDao.add(entity)
    }

    override fun save(list: List<ScheduleEntity>) {
        // The calendar is updated before the DAO write, so if this call throws, the rows are not
        // saved.
        LocalCalenderUtil.refreshOrInsertLocalCal(list)
        scheduleDatDao.save(list)
    }

    override fun queryAll(): List<ScheduleEntity> {
        return scheduleDatDao.queryAll() ?: listOf()
    }

    override fun query(startTime: String, endTime: String): List<ScheduleEntity> {
        return scheduleDatDao.query(startTime, endTime) ?: listOf()
    }

    override fun queryByEnd(endTime: String): List<ScheduleEntity> {
        return scheduleDatDao.queryByEnd(endTime) ?: listOf()
    }

    override fun query(startTime: String): List<ScheduleEntity> {
        return scheduleDatDao.query(startTime) ?: listOf()
    }

    override fun queryItem(id: String): ScheduleEntity? {
        return scheduleDatDao.queryItem(id)
    }

    override fun deleteAll() {
        scheduleDatDao.deleteAll()
    }

    override fun deleteAllThenInsert(list: List<ScheduleEntity>) {
        LocalCalenderUtil.refreshOrInsertLocalCal(list)
        scheduleDatDao.deleteAllThenInsert(list)
    }

    override fun upload(item: ScheduleEntity) {
        // localEventId is set before the row is written, so the stored row keeps the link to its
        // calendar event; deleteMark and delete later read it back to remove that event.
        item.localEventId = LocalCalenderUtil.uploadOrInsert(item)
        scheduleDatDao.upload(item)
    }

    override fun deleteMark(id: String) {
        // For a known id, removes the calendar event and writes the row with enable = 0 before the
        // DAO's own delete mark. For an unknown id, only deleteMark runs.
        scheduleDatDao.queryItem(id)?.let { item ->
            item.localEventId?.let { LocalCalenderUtil.delete(it) }
            // hidden from the read queries (enable = 1) until the next sync deletes it
            item.enable = 0
            scheduleDatDao.upload(item)
        }
        scheduleDatDao.deleteMark(id)
    }

    override fun delete(id: String) {
        // Reads the row first because its event id is gone once the row is deleted; a missing row
        // or a null event id skips the calendar step.
        scheduleDatDao.queryItem(id)?.localEventId?.let {
            LocalCalenderUtil.delete(it)
        }
        scheduleDatDao.delete(id)
    }

    override fun queryOfNeedDelete(): List<ScheduleEntity> {
        return scheduleDatDao.queryOfNeedDelete() ?: listOf()
    }

    override fun queryOfNeedUpdate(): List<ScheduleEntity> {
        return scheduleDatDao.queryOfNeedUpdate() ?: listOf()
    }

    override fun queryScheduleDateList(): List<String> {
        return scheduleDatDao.queryScheduleDateList() ?: listOf()
    }

    companion object {
        val instance: ScheduleLocalSourceImpl by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ScheduleLocalSourceImpl() }
    }

}
