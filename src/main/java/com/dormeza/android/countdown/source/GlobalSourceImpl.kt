/*
 * Links the remote API with the local database for reminder schedules, almanac years,
 * today-in-history entries and festival lists. Each request-and-save method fetches through
 * ServiceCreator.apiService on the IO dispatcher, unwraps the response with data(), maps the beans
 * to entities and writes them through the matching local-source singleton. Methods that return a
 * list return the entities they built. The two sync methods read locally flagged schedules and
 * send one server request per row. The only state held is the user id read from preferences.
 */
package com.dormeza.android.countdown.source

import com.dormeza.android.countdown.db.entity.AlmanceEntity
import com.dormeza.android.countdown.db.entity.ScheduleEntity
import com.dormeza.android.countdown.db.entity.TodayHistoryEntity
import com.dormeza.android.countdown.db.localsource.AlmanacLocalSourceImpl
import com.dormeza.android.countdown.db.localsource.ScheduleLocalSourceImpl
import com.dormeza.android.countdown.db.localsource.TodayHistoryLocalSourceImpl
import com.dormeza.android.countdown.http.ApiResponse
import com.dormeza.android.countdown.http.ServiceCreator
import com.dormeza.android.countdown.http.bean.req.DateReqBean
import com.dormeza.android.countdown.http.bean.req.FestivalListReqBean
import com.dormeza.android.countdown.http.bean.req.ReminderListReqBean
import com.dormeza.android.countdown.http.bean.req.SearchReminderReqBean
import com.dormeza.android.countdown.http.bean.resp.AlmanceRespBean
import com.dormeza.android.countdown.http.bean.resp.FestivalBean
import com.dormeza.android.countdown.http.bean.resp.ScheduleRespBean
import com.dormeza.android.countdown.http.bean.resp.TodayHistoryBean
import com.dormeza.android.countdown.utils.CountdownPreference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GlobalSourceImpl private constructor(): GlobalSource {

    companion object {
        /**
         * Built on first access under a lock; the private constructor makes this the only
         * instance.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            GlobalSourceImpl()
        }
    }

//--------------------------------------------------------------------------------------------------------resource-------------------------------------------------------------------

    override suspend fun requestAndSaveAllRemindSchedule(): Unit{
        // The fetched list is passed whole to saveAllScheduleList, which hands it to
        // deleteAllThenInsert.
        val allRemind = requestAllRemindSchedule()
        saveAllScheduleList(allRemind)
    }

    override suspend fun requestAndSaveOneYearAlmanac(year: Int): List<AlmanceEntity>{
        val resp = requestHoleYearAlmanac(year)
        return saveHoleYearAlmanac(year, resp)
    }

    override suspend fun requestAndSaveTodayHistory(year: Int, month: Int, day: Int): List<TodayHistoryEntity>{
        val resp = requestTodayHistory(year, month, day)
        return saveTodayHistory(resp)
    }

    override suspend fun createScheduleAndInsertDatabase(remindReq: ReminderListReqBean): List<ScheduleEntity>{
        // The entities are built from the server's response, not from remindReq, so fields such as
        // id come from the server.
        val resp = postScheduleRemindToServer(remindReq).data()
        return insertScheduleList(resp)
    }

    /**
     * 将本地标记删除的数据同步删除到云端
     */
    suspend fun syncLocalMarkDeleteData() {
        // This only sends requests and changes no local rows. Items go one after another, and an
        // exception from any call stops the rest of the loop.
        val list = ScheduleLocalSourceImpl.instance.queryOfNeedDelete()
        if (list.isEmpty()) {
            return
        }
        for (item in list) {
            withContext(Dispatchers.IO) {
                ServiceCreator.apiService.deleteReminder(item.id)
            }
        }
    }

    /**
     * 更新云端数据
     */
    suspend fun syncLocalMarkUpdateData() {
        val list = ScheduleLocalSourceImpl.instance.queryOfNeedUpdate()
        if (list.isEmpty()) {
            return
        }

        for (item in list) {
            withContext(Dispatchers.IO) {
                // Each flagged entity is turned into a reminder bean by trans2Reminder before
                // upload, one request per row.
                ServiceCreator.apiService.uploadReminder(item.trans2Reminder())
            }
        }
    }

    /**
     * 清除本地数据
     */
    suspend fun deleteUserScheduleDatabase() {
        // Deletion runs on the IO dispatcher; MainViewModel launches this, so its caller returns
        // before the local rows are gone.
        withContext(Dispatchers.IO) {
            ScheduleLocalSourceImpl.instance.deleteAll()
        }
    }

    //--------------------------------------------------------------------------------------request API---------------------------------------------------------
    private suspend fun postScheduleRemindToServer(reqBean: ReminderListReqBean): ApiResponse<List<ScheduleRespBean>>{
        return withContext(Dispatchers.IO){
            ServiceCreator.apiService.saveBatch(reqBean)
        }
    }

    private suspend fun saveTodayHistory(resp: List<TodayHistoryBean>): List<TodayHistoryEntity>{
        return withContext(Dispatchers.IO){
            val allList = ArrayList<TodayHistoryEntity>()
            // Copies id, day, month, year, theDate and title into the entity constructor in that
            // order. An empty response gives an empty list to save.
            resp.forEach {
                allList.add(
                    TodayHistoryEntity(it.id, it.day, it.month, it.year, it.theDate, it.title))
            }

            withContext(Dispatchers.IO){
                TodayHistoryLocalSourceImpl.instance.save(allList)
            }
            allList
        }
    }

    private suspend fun requestTodayHistory(year: Int, month: Int, day: Int): List<TodayHistoryBean>{
        return withContext(Dispatchers.IO){
            // DateReqBean takes day, month, year, which is the reverse of this method's parameter
            // order.
            val dateBean = DateReqBean(day, month, year)
            ServiceCreator.apiService.searchHistoryToday(dateBean)
                .data()
        }
    }

    suspend fun requestOneYearFestival(year: Int): List<FestivalBean>{
        return withContext(Dispatchers.IO) {
            val holeYearReqBean = FestivalListReqBean(year = year)
            // Only year is set on the request; any other FestivalListReqBean fields keep their
            // defaults.
            ServiceCreator.apiService.searchFestivalList(holeYearReqBean).data()
        }
    }

    /**
     * 当前年 + 下一年节假日
     */
    suspend fun requestCurAndNextYearFestival(year: Int): List<FestivalBean>{
        return withContext(Dispatchers.IO){
            // The two requests run one after the other, not concurrently. For year Y, Y's
            // festivals come first, then Y+1's. If either request throws, no combined list is
            // returned.
            val thisYearFestivals = requestOneYearFestival(year)
            val nextYearFestivals = requestOneYearFestival(year + 1)
            thisYearFestivals + nextYearFestivals
        }
    }

    private suspend fun saveHoleYearAlmanac(year: Int, resp: List<AlmanceRespBean>): List<AlmanceEntity>{
        return withContext(Dispatchers.IO){
            val allList = ArrayList<AlmanceEntity>()
            resp.forEach {
                // The year is stored on every entity as a string. The same string is the key
                // passed to deleteThenInsert.
                allList.add(AlmanceEntity(it.chongsha, it.ganzhi, it.id, it.jianchu, it.jishen, it.jishenfangwei, it.lunar, it.pengzu, it.shichenxiongji, it.solar,
                    it.taishen, it.taisui, it.wuhou, it.wuxing, it.xingxiu, it.xiongshen, it.yiji, it.zhishen, year.toString()))
            }
            withContext(Dispatchers.IO){
                AlmanacLocalSourceImpl.instance.deleteThenInsert(year.toString(), allList)
            }
            allList
        }
    }

    private suspend fun requestHoleYearAlmanac(year: Int): List<AlmanceRespBean>{
        return withContext(Dispatchers.IO){
            ServiceCreator.apiService.searchAlmanac(year).data()
        }
    }

    /**
     * Each read of userId goes through the CountdownPreference delegate under the key "user_id",
     * with "" as the default.
     */
    private var userId:String by CountdownPreference("user_id", "")
    private suspend fun requestAllRemindSchedule(): ArrayList<ScheduleRespBean>{
        return withContext(Dispatchers.IO){
            // The server search is scoped by the stored userId. With the default "" that empty
            // value is what gets sent.
            ServiceCreator.apiService.searchReminder(
                SearchReminderReqBean(
                    userId = userId)).data()
        }
    }

    /**
     * Maps the list first, then replaces the local schedules in a single deleteAllThenInsert call.
     */
    private suspend fun saveAllScheduleList(allScheduleList: List<ScheduleRespBean>): Unit = withContext(Dispatchers.IO){
        val allList = trans2ScheduleEntity(allScheduleList)
        ScheduleLocalSourceImpl.instance.deleteAllThenInsert(allList)
    }

    private suspend fun insertScheduleList(scheduleList: List<ScheduleRespBean>): List<ScheduleEntity> = withContext(Dispatchers.IO){
        val allList = trans2ScheduleEntity(scheduleList)
        // Unlike saveAllScheduleList, this calls save and leaves existing rows in place.
        ScheduleLocalSourceImpl.instance.save(allList)
        allList
    }

    /**
     * Shared by the full refresh and the batch create, so both store entities shaped the same way.
     */
    private fun trans2ScheduleEntity(list: List<ScheduleRespBean>): List<ScheduleEntity>{
        val allList: MutableList<ScheduleEntity> = ArrayList<ScheduleEntity>()
        list.forEach {
            val scheduleEntity = ScheduleEntity()
            with(scheduleEntity){
                id = it.id
                content = it.content
                createTime = it.createTime
                remindTime = it.remindTime
                remindTimeType = it.remindTimeType
                remindType = it.remindType
                repeatType = it.repeatType
                solarDate = it.solarDate
                tag = it.tag
                timeStamp = it.timeStamp
                userId = it.userId
                type = it.type
                solarOrLunar = it.solarOrLunar
                // A null identifer from the server is stored as an empty string.
                identifer = it.identifer ?: ""
                // Every entity built here gets localStatus 0, whatever status the row had before.
                localStatus = 0
            }
            allList.add(scheduleEntity)
        }
        return allList
    }
}
