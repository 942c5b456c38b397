package com.dormeza.android.countdown.sp

/**
 * Two independent id sets are kept: the ids marked finished, and the ids whose finished state
 * still has to be synced. Changing one never touches the other.
 */
interface ScheduleSpSource {

    /**
     * 获取标记的日程已完成的记录
     * @return 日程id列表
     */
    fun getFinishedScheduleIdList(): Set<String>

    /**
     * 操作单个日程的完成状态
     * @param id 日程id
     * @param finished true为已完成，false为未完成
     */
    fun operateScheduleFinishedStatus(id: String, finished: Boolean)

    /**
     * 添加已完成的单个日程
     * @param id 日程id
     */
    fun addFinishedSchedule(id: String)

    /**
     * 添加一批已完成的日程
     * @param ids 日程id列表
     */
    fun addFinishedScheduleList(ids: List<String>)

    /**
     * 删除一个日程的已完成记录
     * @param id 日程id
     */
    fun removeFinishedSchedule(id: String)



    /**
     * 获取需要同步哪些日程已完成
     */
    fun getUnSyncFinishedScheduleIdList(): Set<String>

    /**
     * 操作某个日程需要同步正在完成状态的记录
     * @param id 日程id
     * @param finished true为添加完成记录，false为移除完成记录
     */
    fun operateUnSyncScheduleFinishedStatus(id: String, finished: Boolean)

    /**
     * 添加一个需要同步完成记录的日程
     * @param id 日程id
     */
    fun addUnSyncFinishedSchedule(id: String)


    /**
     * 删除一个需要同步完成记录的日程
     * @param id 日程id
     */
    fun removeUnSyncFinishedSchedule(id: String)

    /**
     * 清空所有需要同步完成状态的记录
     */
    fun clearUnSyncFinishedSchedule()
}
