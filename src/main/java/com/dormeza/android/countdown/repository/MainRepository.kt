package com.dormeza.android.countdown.repository

import com.dormeza.android.countdown.base.BaseRepository
import com.dormeza.android.countdown.db.entity.AlmanceEntity
import com.dormeza.android.countdown.db.entity.ScheduleEntity
import com.dormeza.android.countdown.db.entity.TodayHistoryEntity
import com.dormeza.android.countdown.db.localsource.ScheduleLocalSourceImpl
import com.dormeza.android.countdown.http.ServiceCreator
import com.dormeza.android.countdown.http.bean.req.FestivalListReqBean
import com.dormeza.android.countdown.http.bean.req.Reminder
import com.dormeza.android.countdown.http.bean.resp.FestivalBean
import com.dormeza.android.countdown.http.bean.resp.WorkAndHolidayRespBean
import com.dormeza.android.countdown.sp.ScheduleSpSourceImpl
import com.dormeza.android.countdown.ui.viewbean.ScheduleUiBean
import com.dormeza.android.countdown.utils.ScheduleUploadUtil
import com.dormeza.android.countdown.utils.TimeUtils
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.Days
import org.joda.time.LocalDate

class MainRepository private constructor() : BaseRepository() {

    companion object {
        /**
         * A single shared instance, created on first access under a lock. Because of this,
         * workAndHolidayMap is shared by every caller.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MainRepository() }
    }

    /**
     * 节假日变化列表
     */
    private val workAndHolidayMap = mutableMapOf<Int, WorkAndHolidayRespBean>()

    private fun List<ScheduleEntity>.trans2ScheduleUiBean(requestDate: LocalDate, scheduleType: Int): List<ScheduleUiBean> {
        // Synced entries check completion against finishedScheduleIdList by id. The unsynced
        // mapper uses a separate list keyed by identifer.
        val finishedList = ScheduleSpSourceImpl.instance.finishedScheduleIdList
        return this.map {
            val sdf = SimpleDateFormat(TimeUtils.sFormatB)
            // A null solarDate is passed as an empty string to the parser. A null parse result
            // falls back to the current time.
            val date = sdf.parse(it.solarDate ?: "") ?: Date()
            val localDate = LocalDate(date)
            val time2Minute = TimeUtils.timeFormat(date.time, "HH:mm")
            val time2Day = localDate.toString("yyyy年MM月dd日")
            val hasFinished = finishedList.contains(it.id)
            // remainDay is negative when the schedule falls before requestDate. For example, an
            // entry three days earlier gives -3, and the same day gives 0.
            val remainDay = Days.daysBetween(requestDate, localDate).days
            val isBirthdayReminder = it.type == 1 && it.tag == "生日"
            val isOtherReminder = it.type == 1 && it.tag != "生日"
            // countDownType: type 1 tagged 生日 gives 2, other type 1 entries give 1, type 2 gives
            // 5, and any other type gives -1.
            val countDownType = when {
                isBirthdayReminder -> 2
                isOtherReminder -> 1
                it.type == 2 -> 5
                else -> -1
            }
            // differentType: a type 1 entry tagged 生日 gives 3, and any other type 1 entry not
            // tagged 纪念日 gives 4. Everything else gives 5, including type 1 entries tagged 纪念日 and
            // all entries of other types.
            val differentType = when {
                it.type == 1 && it.tag == "生日" -> 3
                it.type == 1 && it.tag != "纪念日" -> 4
                else -> 5
            }
            ScheduleUiBean().apply {
                id = it.id
                content = it.content ?: ""
                tag = it.tag ?: ""
                solarDate = it.solarDate ?: ""
                remindTime2Day = time2Day
                remindTime2Minute = time2Minute
                remindTimeType = it.remindTimeType
                remindType = it.remindType
                repeatType = it.repeatType
                solarOrLunar = it.solarOrLunar
                identifer = it.identifer
                isFinished = hasFinished
                time = localDate.toString("yyyy年MM月dd日")
                this.localDate = localDate
                this.remainDay = remainDay
                countdownType = countDownType
                // Rows read from the local database are marked as synced. Reminders from
                // ScheduleUploadUtil are marked false below.
                hasSync = true
                this.scheduleType = scheduleType
                this.differentType = differentType
                type = it.type
            }
        }
    }

    private fun List<Reminder>.reminder2ScheduleUiBean(requestDate: LocalDate, scheduleType: Int): List<ScheduleUiBean> {
        // Unsynced reminders record completion in their own list and are matched by identifer,
        // because the id used for synced entries is not what this list holds.
        val finishedList = ScheduleSpSourceImpl.instance.unSyncFinishedScheduleIdList
        return this.map {
            val sdf = SimpleDateFormat(TimeUtils.sFormatB)
            val date = sdf.parse(it.solarDate ?: "") ?: Date()
            val localDate = LocalDate(date)
            val time2Minute = TimeUtils.timeFormat(date.time, "HH:mm")
            val time2Day = localDate.toString("yyyy年MM月dd日")
            val hasFinished = finishedList.contains(it.identifer)
            val remainDay = Days.daysBetween(requestDate, localDate).days
            val isBirthdayReminder = it.type == 1 && it.tag == "生日"
            val isOtherReminder = it.type == 1 && it.tag != "生日"
            val countDownType = when {
                isBirthdayReminder -> 2
                isOtherReminder -> 1
                it.type == 2 -> 5
                else -> -1
            }
            ScheduleUiBean().apply {
                id = it.id
                content = it.content ?: ""
                tag = it.tag ?: ""
                solarDate = it.solarDate ?: ""
                remindTime2Day = time2Day
                remindTime2Minute = time2Minute
                remindTimeType = it.remindTimeType
                remindType = it.remindType
                repeatType = it.repeatType
                solarOrLunar = it.solarOrLunar
                identifer = it.identifer
                isFinished = hasFinished
                time = localDate.toString("yyyy年MM月dd日")
                this.localDate = localDate
                this.remainDay = remainDay
                countdownType = countDownType
                hasSync = false
                this.scheduleType = scheduleType
                type = it.type
            }
        }
    }
    /**
     * 根据请求日期生成请求区间的起止时间
     */
    private fun generatePeriodOfYear(startTime: LocalDate): Pair<String, String> {
        // The window runs from requestDate to the same calendar day one year later. Joda clamps a
        // Feb 29 start to Feb 28 of the following year.
        val endTime = startTime.plusYears(1)
        val startTimeStr = TimeUtils.timeFormat(startTime.toDate().time)
        val endTimeStr = TimeUtils.timeFormat(endTime.toDate().time)
        //请求区间为以请求日期为基准的一年
        return startTimeStr to endTimeStr
    }

    /**
     * The query runs on the IO dispatcher and returns the database rows between the one-year
     * bounds.
     */
    private suspend fun getWithinYearScheduleList(requestDate: LocalDate): List<ScheduleEntity> = withContext(Dispatchers.IO) {
        val (startTimeStr, endTimeStr) = generatePeriodOfYear(requestDate)
        return@withContext ScheduleLocalSourceImpl.instance.query(startTimeStr, endTimeStr)
    }

    private suspend fun getWithinYearScheduleUnSyncList(requestDate: LocalDate): List<Reminder> = withContext(Dispatchers.IO) {
        val unSyncList = ScheduleUploadUtil.reminderList
        val (startTimeStr, endTimeStr) = generatePeriodOfYear(requestDate)
        //请求区间为以请求日期为基准的一年
        return@withContext unSyncList.filter { it.solarDate >= startTimeStr && it.solarDate <= endTimeStr }
    }

    /**
     * 搜索节假日列表
     */
    suspend fun getFestivalList(type: Int, year: Int? = null, month: Int? = null, day: Int? = null): List<FestivalBean> {
        val resp = ServiceCreator.apiService.searchFestivalList(
                FestivalListReqBean(
                        day = day,
                        month = month,
                        type = type,
                        year = year
                )
        )
        // data() unwraps the response body. Any failure it raises propagates to the caller.
        return resp.data()
    }

    suspend fun getScheduleListInCountDownUi(requestDate: LocalDate): List<ScheduleUiBean> = withContext(Dispatchers.IO) {
        val databaseList = getWithinYearScheduleList(requestDate)
                .trans2ScheduleUiBean(requestDate, 3)
        val unSyncList = getWithinYearScheduleUnSyncList(requestDate)
                .reminder2ScheduleUiBean(requestDate, 3)
                .sortedBy { it.remainDay }
        (databaseList + unSyncList).sortedBy { it.remainDay }
    }

    suspend fun getNoteInCountDownUi(requestDate: LocalDate): List<ScheduleUiBean> = withContext(Dispatchers.IO) {
        // Notes are every schedule tagged neither 生日 nor 纪念日. The same filter is applied to both
        // sources so the merged list stays consistent.
        val databaseList = getWithinYearScheduleList(requestDate)
                .filter { it.tag != "生日" }
                .filter { it.tag != "纪念日" }
                .trans2ScheduleUiBean(requestDate, 3)
        val unSyncList = getWithinYearScheduleUnSyncList(requestDate)
                .filter { it.tag != "生日" }
                .filter { it.tag != "纪念日" }
                .reminder2ScheduleUiBean(requestDate, 3)
                .sortedBy { it.remainDay }
        (databaseList + unSyncList).sortedBy { it.remainDay }
    }

    suspend fun getBirthdayInCountDownUi(requestDate: LocalDate): List<ScheduleUiBean> = withContext(Dispatchers.IO) {
        // Only entries tagged exactly 生日 are kept, from both the database and the unsynced
        // reminders.
        val databaseList = getWithinYearScheduleList(requestDate)
                .filter { it.tag == "生日" }
                .trans2ScheduleUiBean(requestDate, 3)
        val unSyncList = getWithinYearScheduleUnSyncList(requestDate)
                .filter { it.tag == "生日" }
                .reminder2ScheduleUiBean(requestDate, 3)
                .sortedBy { it.remainDay }
        (databaseList + unSyncList).sortedBy { it.remainDay }
    }

    suspend fun getMemorialInCountDownUi(requestDate: LocalDate): List<ScheduleUiBean> = withContext(Dispatchers.IO) {
        // Only entries tagged exactly 纪念日 are kept, from both sources.
        val databaseList = getWithinYearScheduleList(requestDate)
                .filter { it.tag == "纪念日" }
                .trans2ScheduleUiBean(requestDate, 3)
        val unSyncList = getWithinYearScheduleUnSyncList(requestDate)
                .filter { it.tag == "纪念日" }
                .reminder2ScheduleUiBean(requestDate, 3)
                .sortedBy { it.remainDay }
        (databaseList + unSyncList).sortedBy { it.remainDay }
    }

    suspend fun getFestivalList(requestDate: LocalDate): List<ScheduleUiBean> = withContext(Dispatchers.IO) {
        loadFestivalList(requestDate)
    }

    suspend fun getWithinYearFestival(requestDate: LocalDate): List<ScheduleUiBean> = withContext(Dispatchers.IO) {
        loadWithinYearFestival(requestDate, this@MainRepository)
    }

    suspend fun getWithinMarket(requestDate: LocalDate): List<ScheduleUiBean> = withContext(Dispatchers.IO) {
        val hotMarketList = ServiceCreator.apiService.searchHotMarket().data()
        val (startTimeStr, endTimeStr) = generatePeriodOfYear(requestDate)
        // The bounds are compared as strings, so this relies on the timeFormat output sorting in
        // date order. Both ends are inclusive, so an entry exactly one year after requestDate
        // still counts.
        val hotMarketWithinPeriod = hotMarketList.filter {
            it.marketingEnd >= startTimeStr && it.marketingEnd <= endTimeStr
        }
        hotMarketWithinPeriod.map {
            val localDate = LocalDate(it.marketingStart)
            // Entries are kept by marketingEnd but counted down to marketingStart. A campaign that
            // has already started but not yet ended would give a negative count, so it is clamped
            // to 0.
            val remainDay = Days.daysBetween(requestDate, localDate).days.coerceAtLeast(0)
            ScheduleUiBean().apply {
                content = it.name
                time = localDate.toString("yyyy年MM月dd日")
                this.localDate = localDate
                this.remainDay = remainDay
                // Marketing items are neither reminders nor schedules, so both type fields are -1.
                // differentType 6 keeps them distinct from schedule entries.
                countdownType = -1
                scheduleType = -1
                differentType = 6
            }

        }
    }

    /**
     * Same merge as getScheduleListInCountDownUi, with no tag filter. Both sources are mapped with
     * scheduleType 3 and ordered by remaining days.
     */
    suspend fun getRemindUiList(requestDate: LocalDate): List<ScheduleUiBean> = withContext(Dispatchers.IO) {
        val databaseList = getWithinYearScheduleList(requestDate)
                .trans2ScheduleUiBean(requestDate, 3)
        val unSyncList = getWithinYearScheduleUnSyncList(requestDate)
                .reminder2ScheduleUiBean(requestDate, 3)
        (databaseList + unSyncList).sortedBy { it.remainDay }
    }

    /**
     * 拉取指定日期的黄历
     */
    suspend fun getAlmanac(requestDate: LocalDate): AlmanceEntity? = withContext(Dispatchers.IO) {
        loadAlmanac(requestDate, this@MainRepository)
    }

    suspend fun getTodayHistory(requestDate: LocalDate): List<TodayHistoryEntity>? = withContext(Dispatchers.IO) {
        loadTodayHistory(requestDate, this@MainRepository)
    }

    /**
     * 拉取并保存一年的黄历
     */
    private suspend fun requestAndSaveOneYearAlmanac(requestDate: LocalDate): List<AlmanceEntity> = withContext(Dispatchers.IO) {
        fetchAndSaveOneYearAlmanac(requestDate)
    }

    private suspend fun requestAndSaveTodayHistory(requestDate: LocalDate): List<TodayHistoryEntity>? = withContext(Dispatchers.IO) {
        fetchAndSaveTodayHistory(requestDate)
    }

    /**
     * 变更提醒的完成状态
     */
    suspend fun changeRemindStatus(item: ScheduleUiBean, finished: Boolean): Unit = withContext(Dispatchers.IO) {
        updateRemindStatus(item, finished)
    }

    suspend fun searchScheduleDateListFromDatabase(): List<String> = withContext(Dispatchers.IO) {
        loadScheduleDateListFromDatabase()
    }

    suspend fun searchScheduleDateListFromSp(): List<String> = withContext(Dispatchers.IO) {
        loadScheduleDateListFromSp()
    }

    suspend fun searchWorkAndHolidayList(year: Int): Pair<List<String>, List<String>> = withContext(Dispatchers.IO) {
        // Each year's response is cached in workAndHolidayMap for the life of the singleton, so
        // only the first call for a year goes to the network. If the request throws, nothing is
        // stored and the next call retries.
        val workAndHolidayBean = if (workAndHolidayMap[year] != null) {
            workAndHolidayMap[year]!!
        } else {
            val response = ServiceCreator
                    .apiService.searchWorkAndHolidayList(year).data<WorkAndHolidayRespBean>()
            workAndHolidayMap[year] = response
            response
        }
        // Returns holiday dates first and make-up workdays second, each as theDate values in
        // response order.
        val holidayResult = workAndHolidayBean.holidayList.map { it.theDate }
        val workResult = workAndHolidayBean.workdayList.map { it.theDate }
        holidayResult to workResult
    }
}
