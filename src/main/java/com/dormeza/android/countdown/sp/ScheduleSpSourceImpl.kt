/*
 * Keeps two separate sets of schedule ids in a lazily built singleton: one for schedules marked
 * finished, and one for schedules whose finished state still needs syncing. Each set is a property
 * delegated to CountdownPreference. Every write changes the current set in place and then assigns
 * it back. Nothing here links the two sets, so callers update each one themselves.
 */
package com.dormeza.android.countdown.sp

import com.dormeza.android.countdown.utils.CountdownPreference

class ScheduleSpSourceImpl : ScheduleSpSource {


    companion object {
        /**
         * 懒加载单例
         */
        val instance: ScheduleSpSourceImpl by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ScheduleSpSourceImpl()
        }
    }

    /**
     * <日程 ID 列表>
     * 需要标记为已完成的日程列表
     */
    private var scheduleFinishedRecordList: MutableSet<String> by CountdownPreference(
        "schedule_finished_record",
        mutableSetOf()
    )


    override fun getFinishedScheduleIdList(): Set<String> {
        return scheduleFinishedRecordList
    }

    override fun operateScheduleFinishedStatus(id: String, finished: Boolean) {
        // Empty ids are ignored here, and addFinishedSchedule checks for them again.
        if (id.isEmpty()) {
            return
        }
        if (finished) {
            addFinishedSchedule(id)
        } else {
            removeFinishedSchedule(id)
        }
    }

    override fun addFinishedSchedule(id: String) {
        if (id.isEmpty()) {
            return
        }
        // Assigning the changed set back is what invokes the delegate's setter, which an in-place
        // add alone would not do. An id already present leaves the set as it was.
        scheduleFinishedRecordList = scheduleFinishedRecordList.apply {
            add(id)
        }
    }

    override fun addFinishedScheduleList(ids: List<String>) {
        // Ids are added as given, with no empty check, and duplicates collapse in the set.
        scheduleFinishedRecordList = scheduleFinishedRecordList.apply {
            addAll(ids)
        }

    }

    override fun removeFinishedSchedule(id: String) {
        // Removing an id that is not in the set changes nothing, but the set is still written
        // back.
        scheduleFinishedRecordList = scheduleFinishedRecordList.apply {
            remove(id)
        }
    }



    /**
     * <日程 ID 列表>
     * 需要同步标记为已完成的记录列表
     */
    private var unSyncScheduleFinishedRecordList: MutableSet<String> by CountdownPreference(
        "un_sync_schedule_finished_record", mutableSetOf()
    )

    override fun getUnSyncFinishedScheduleIdList(): Set<String> {
        return unSyncScheduleFinishedRecordList
    }

    override fun operateUnSyncScheduleFinishedStatus(id: String, finished: Boolean) {
        if (id.isEmpty()) {
            return
        }
        if (finished) {
            addUnSyncFinishedSchedule(id)
        } else {
            removeUnSyncFinishedSchedule(id)
        }
    }

    override fun addUnSyncFinishedSchedule(id: String) {
        if (id.isEmpty()) {
            return
        }
        unSyncScheduleFinishedRecordList = unSyncScheduleFinishedRecordList.apply {
            add(id)
        }
    }

    override fun removeUnSyncFinishedSchedule(id: String) {
        unSyncScheduleFinishedRecordList = unSyncScheduleFinishedRecordList.apply {
            remove(id)
        }
    }

    override fun clearUnSyncFinishedSchedule() {
        // The set is emptied in place, and the empty set is then passed through the delegate's
        // setter.
        unSyncScheduleFinishedRecordList = unSyncScheduleFinishedRecordList.apply {
            clear()
        }
    }
}
