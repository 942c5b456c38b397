/*
 * Builds the lists of ScheduleUiBean items that the countdown and reminder screens show, and
 * fetches almanac, today-in-history and work/holiday data. Items come from several sources:
 * schedules in the local database, unsynced reminders held by ScheduleUploadUtil, holiday and
 * solar-term utilities, and network festival and marketing lists. Most list methods follow one
 * path: build a one-year window from the request date with generatePeriodOfYear, filter each
 * source to that window, map every entry to a ScheduleUiBean whose remainDay counts days from the
 * request date, then sort by remainDay. Finished state lives in ScheduleSpSourceImpl, keyed by id
 * for synced items and by identifer for unsynced ones. changeRemindStatus writes to whichever key
 * the two mapping functions later read back.
 */
package com.dormeza.android.countdown.repository

import com.dormeza.android.countdown.base.BaseRepository
import com.dormeza.android.countdown.db.entity.AlmanceEntity
import com.dormeza.android.countdown.db.entity.ScheduleEntity
import com.dormeza.android.countdown.db.entity.TodayHistoryEntity
import com.dormeza.android.countdown.db.localsource.AlmanacLocalSourceImpl
import com.dormeza.android.countdown.db.localsource.ScheduleLocalSourceImpl
import com.dormeza.android.countdown.db.localsource.TodayHistoryLocalSourceImpl
import com.dormeza.android.countdown.http.ServiceCreator
import com.dormeza.android.countdown.http.bean.req.FestivalListReqBean
import com.dormeza.android.countdown.http.bean.req.Reminder
import com.dormeza.android.countdown.http.bean.resp.FestivalBean
import com.dormeza.android.countdown.http.bean.resp.WorkAndHolidayRespBean
import com.dormeza.android.countdown.source.GlobalSourceImpl
import com.dormeza.android.countdown.sp.ScheduleSpSourceImpl
import com.dormeza.android.countdown.ui.viewbean.ScheduleUiBean
import com.dormeza.android.countdown.utils.ScheduleUploadUtil
import com.dormeza.android.countdown.utils.TimeUtils
import com.necer.utils.HolidayUtil
import com.necer.utils.SolarTermUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.Days
import org.joda.time.LocalDate

/**
 * The private constructor means the only way to get a repository is through instance, so every
 * caller shares one workAndHolidayMap.
 */
class MainRepository private constructor() : BaseRepository() {

    companion object {
        /**
         * Synchronized lazy init builds the repository once, even when first touched from several
         * threads at the same time.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MainRepository() }
    }

    /**
     * 节假日变化列表
     */
    private val workAndHolidayMap = ConcurrentHashMap<Int, WorkAndHolidayRespBean>()

    /**
     * Maps database schedules to UI beans and marks each one hasSync = true. The finished-id list
     * is read once before the loop and matched against each entity's id.
     */
    private fun List<ScheduleEntity>.trans2ScheduleUiBean(requestDate: LocalDate, scheduleType: Int): List<ScheduleUiBean> {
        val finishedList = ScheduleSpSourceImpl.instance.getFinishedScheduleIdList()
        return this.map {
            // A new formatter is built for each item, so no SimpleDateFormat instance is shared
            // between items or between concurrent calls.
            val sdf = SimpleDateFormat(TimeUtils.sFormatB)
            // A null solarDate reaches the parser as an empty string rather than being skipped.
            val date = sdf.parse(it.solarDate ?: "") ?: Date()
            val localDate = LocalDate(date)
            val time2Minute = TimeUtils.timeFormat(date.time, "HH:mm")
            val time2Day = localDate.toString("yyyy年MM月dd日")
            val hasFinished = finishedList.contains(it.id)
            // A negative value means the date is before requestDate. For example, with requestDate
            // 2024-03-01 and a schedule on 2024-03-05, remainDay is 4.
            val remainDay = Days.daysBetween(requestDate, localDate).days
            // A null tag is not equal to 生日, so a type 1 entry with no tag counts as an "other"
            // reminder and gets countdownType 1.
            val isBirthdayReminder = it.type == 1 && it.tag == "生日"
            val isOtherReminder = it.type == 1 && it.tag != "生日"
            // countdownType is 2 for a type 1 entry tagged 生日, 1 for any other type 1 entry, 5 for
            // type 2, and -1 for every other type.
            val countDownType = when {
                isBirthdayReminder -> 2
                isOtherReminder -> 1
                it.type == 2 -> 5
                else -> -1
            }
            // differentType: a type 1 entry tagged 生日 gives 3 (birthday), one tagged 纪念日 gives 4
            // (anniversary). Everything else gives 5 (reminder): other type 1 entries and all
            // entries of other types.
            val differentType = when {
                it.type == 1 && it.tag == "生日" -> 3
                it.type == 1 && it.tag == "纪念日" -> 4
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
                finished = hasFinished
                time = localDate.toString("yyyy年MM月dd日")
                this.localDate = localDate
                this.remainDay = remainDay
                countdownType = countDownType
                // hasSync = true sends a later changeRemindStatus call to the id-keyed finished
                // store.
                hasSync = true
                this.scheduleType = scheduleType
                this.differentType = differentType
                type = it.type
            }
        }
    }

    /**
     * Same mapping as trans2ScheduleUiBean, but for unsynced reminders. Finished state comes from
     * the unsynced list and is matched by identifer, not id, and every bean gets hasSync = false.
     */
    private fun List<Reminder>.reminder2ScheduleUiBean(requestDate: LocalDate, scheduleType: Int): List<ScheduleUiBean> {
        val finishedList = ScheduleSpSourceImpl.instance.getUnSyncFinishedScheduleIdList()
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
                finished = hasFinished
                time = localDate.toString("yyyy年MM月dd日")
                this.localDate = localDate
                this.remainDay = remainDay
                countdownType = countDownType
                // hasSync = false makes changeRemindStatus update the identifer-keyed unsynced
                // store instead of the id-keyed one.
                hasSync = false
                this.scheduleType = scheduleType
                // Uses the same differentType rule as the database mapping: 3 for 生日, 4 for 纪念日
                // (both type 1 only), otherwise 5.
                differentType = if (it.type == 1 && it.tag == "生日") 3 else if (it.type == 1 && it.tag == "纪念日") 4 else 5
                type = it.type
            }
        }
    }
    /**
     * 根据请求日期生成请求区间的起止时间
     */
    private fun generatePeriodOfYear(startTime: LocalDate): Pair<String, String> {
        // Joda clamps invalid dates, so a start of 2024-02-29 gives an end of 2025-02-28.
        val endTime = startTime.plusYears(1)
        val startTimeStr = TimeUtils.timeFormat(startTime.toDate().time)
        // Callers compare these strings lexicographically against stored date strings, so the
        // range checks order correctly only when both sides use the same fixed-width format.
        val endTimeStr = TimeUtils.timeFormat(endTime.toDate().time)
        //请求区间为以请求日期为基准的一年
        return startTimeStr to endTimeStr
    }

    private suspend fun getWithinYearScheduleList(requestDate: LocalDate): List<ScheduleEntity> = withContext(Dispatchers.IO) {
        val (startTimeStr, endTimeStr) = generatePeriodOfYear(requestDate)
        // Range filtering is left to the local source's query. This function only switches to the
        // IO dispatcher and supplies the window bounds.
        return@withContext ScheduleLocalSourceImpl.instance.query(startTimeStr, endTimeStr)
    }

    private suspend fun getWithinYearScheduleUnSyncList(requestDate: LocalDate): List<Reminder> = withContext(Dispatchers.IO) {
        // Loads every unsynced reminder and filters in memory. Both window bounds are inclusive,
        // and the comparison is on strings.
        val unSyncList = ScheduleUploadUtil.getReminderList()
        val (startTimeStr, endTimeStr) = generatePeriodOfYear(requestDate)
        //请求区间为以请求日期为基准的一年
        return@withContext unSyncList.filter { it.solarDate >= startTimeStr && it.solarDate <= endTimeStr }
    }

    /**
     * 搜索节假日列表
     */
    suspend fun getFestivalList(type: Int, year: Int? = null, month: Int? = null, day: Int? = null): List<FestivalBean> {
        // Returns the unwrapped data() payload of the festival search. Null arguments are sent as
        // they are, which leaves those date fields unset in the request.
        return ServiceCreator.apiService.searchFestivalList(
                FestivalListReqBean(
                        day = day,
                        month = month,
                        type = type,
                        year = year
                )
        ).data()
    }

    /**
     * Every item gets scheduleType 3. sortedBy is stable, so when a database item and an unsynced
     * item have the same remainDay, the database item stays first.
     */
    suspend fun getScheduleListInCountDownUi(requestDate: LocalDate): List<ScheduleUiBean> = withContext(Dispatchers.IO) {
        val databaseList = getWithinYearScheduleList(requestDate)
                .trans2ScheduleUiBean(requestDate, 3)
        val unSyncList = getWithinYearScheduleUnSyncList(requestDate)
                .reminder2ScheduleUiBean(requestDate, 3)
                .sortedBy { it.remainDay }
        (databaseList + unSyncList).sortedBy { it.remainDay }
    }

    suspend fun getNoteInCountDownUi(requestDate: LocalDate): List<ScheduleUiBean> = withContext(Dispatchers.IO) {
        // Drops 生日 and 纪念日 entries from both sources. Entries with a null tag pass both filters
        // and are kept.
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
        // Keeps only entries tagged exactly 生日 from both sources, then merges and sorts them like
        // the other countdown lists.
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
        // Keeps only entries tagged exactly 纪念日 from both sources, then merges and sorts them like
        // the other countdown lists.
        val databaseList = getWithinYearScheduleList(requestDate)
                .filter { it.tag == "纪念日" }
                .trans2ScheduleUiBean(requestDate, 3)
        val unSyncList = getWithinYearScheduleUnSyncList(requestDate)
                .filter { it.tag == "纪念日" }
                .reminder2ScheduleUiBean(requestDate, 3)
                .sortedBy { it.remainDay }
        (databaseList + unSyncList).sortedBy { it.remainDay }
    }

    /**
     * 获取【起始时间】一年以内的节日数据
     * */
    suspend fun getFestivalList(requestDate: LocalDate): List<ScheduleUiBean> = withContext(Dispatchers.IO) {
        val thisYear = requestDate.year
        // Loads both this year and next year, because the one-year window from any date after 1
        // January reaches into the following year.
        val holidayListThisYear = HolidayUtil.getAllYearHolidayList(thisYear)
        val holidayListNextYear = HolidayUtil.getAllYearHolidayList(thisYear + 1)
        holidayListThisYear.plus(holidayListNextYear).filter {
            val target = it.localDate.toDate().time
            val compareAhead = requestDate.toDate().time
            val compareBack = LocalDate(requestDate).plusYears(1).toDate().time
            // Keeps holidays from requestDate up to requestDate plus one year, with both ends
            // inclusive. For example, a request on 2024-06-01 keeps 2024-06-01 through 2025-06-01.
            !(target < compareAhead || target > compareBack)
        }.map {
            val days = Days.daysBetween(
                requestDate,
                it.localDate
            ).days
            ScheduleUiBean().apply {
                content = it.name
                time = it.localDate.toString("yyyy年MM月dd日")
                localDate = it.localDate
                remainDay = days
                // Utility holidays are marked countdownType 4, scheduleType 1 and differentType 1.
                // These values set them apart from schedules (scheduleType 3) and network
                // festivals (scheduleType 2).
                countdownType = 4
                scheduleType = 1
                differentType = 1
            }
        }
    }

    /**
     * Merges two lists into one sorted list. The first is network festivals of type 2 inside the
     * one-year window; the second is solar terms for the request year and the next, filtered to
     * the same inclusive span.
     */
    suspend fun getWithinYearFestival(requestDate: LocalDate): List<ScheduleUiBean> = withContext(Dispatchers.IO) {
        val festivalList = GlobalSourceImpl.instance
            .requestCurAndNextYearFestival(requestDate.year)

        // This pair is the same start and end window that generatePeriodOfYear gives every other
        // caller.
        val (lastDayCurYear, lastDayNextYear) = generatePeriodOfYear(requestDate)

        val festivalListWithinYear = festivalList.toList()
            .filter { it.festivalDate >= lastDayCurYear && it.festivalDate <= lastDayNextYear }
        val needFestivalList = festivalListWithinYear
            .filter { it.type == 2 }
            .map {
                val festivalLocalDate = LocalDate(it.festivalDate)
                val remainDays =
                    Days.daysBetween(requestDate, festivalLocalDate).days
                ScheduleUiBean().apply {
                    content = it.name
                    time = festivalLocalDate.toString("yyyy年MM月dd日")
                    localDate = festivalLocalDate
                    this.remainDay = remainDays
                    countdownType = 3
                    scheduleType = 2
                    differentType = 2
                }
            }

        val solarTermList =
            (SolarTermUtil.generateSolarTerm(requestDate.year).toList() +
                    SolarTermUtil.generateSolarTerm(requestDate.year + 1)).toList().filter { it.localDate>=requestDate  && it.localDate<=requestDate.plusYears(1)}

        val needSolarTermList = solarTermList.map {
            val remainDays = Days.daysBetween(requestDate, it.localDate).days
            ScheduleUiBean().apply {
                content = it.name
                time = it.localDate.toString("yyyy年MM月dd日")
                localDate = it.localDate
                this.remainDay = remainDays
                countdownType = 3
                scheduleType = 2
                differentType = 2
            }
        }
        (needFestivalList + needSolarTermList).sortedBy { it.remainDay }
    }

    /**
     * Fetches marketing events and keeps those whose marketingEnd falls inside the one-year
     * window. An event that started before requestDate but has not yet ended is still kept.
     */
    suspend fun getWithinMarket(requestDate: LocalDate): List<ScheduleUiBean> = withContext(Dispatchers.IO) {
        val hotMarketList = ServiceCreator.apiService.searchHotMarket().data()
        val (startTimeStr, endTimeStr) = generatePeriodOfYear(requestDate)
        val hotMarketWithinPeriod = hotMarketList.filter {
            it.marketingEnd >= startTimeStr && it.marketingEnd <= endTimeStr
        }
        // The result is not sorted, so events keep the order the network response gave them.
        hotMarketWithinPeriod.map {
            val localDate = LocalDate(it.marketingStart)
            // Counts from marketingStart, and coerceAtLeast(0) turns an event already running into
            // 0. For example, an event that started three days earlier gives -3, which becomes 0.
            val remainDay = Days.daysBetween(requestDate, localDate).days.coerceAtLeast(0)
            ScheduleUiBean().apply {
                content = it.name
                time = localDate.toString("yyyy年MM月dd日")
                this.localDate = localDate
                this.remainDay = remainDay
                countdownType = -1
                scheduleType = -1
                differentType = 6
            }

        }
    }

    /**
     * Holds the same items as getScheduleListInCountDownUi, but relies on a single final sort by
     * remainDay.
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
        // The cache lookup uses the sFormatI date string, and the fetched entries are matched by
        // their solar field against that same string.
        val requestDateStr =
            TimeUtils.timeFormat(requestDate.toDate().time, TimeUtils.sFormatI)
        // A cache hit returns straight away. Only on a miss is the whole year fetched and saved,
        // so later days of that year can be read from the cache.
        val almanacCache = AlmanacLocalSourceImpl.instance.query(requestDateStr)
        almanacCache?.let {
            return@withContext it
        }
        val almanacList = requestAndSaveOneYearAlmanac(requestDate)
        // Returns null when the fetched year has no entry whose solar matches the request date.
        almanacList.firstOrNull { it.solar == requestDateStr }
    }

    suspend fun getTodayHistory(requestDate: LocalDate): List<TodayHistoryEntity>? = withContext(Dispatchers.IO) {
        // The cache is keyed by month and day only. It is used only when it returns a non-empty
        // list; a null or empty result triggers a network fetch.
        val todayHistoryCache = TodayHistoryLocalSourceImpl.instance
            .query(requestDate.monthOfYear, requestDate.dayOfMonth)
        todayHistoryCache?.let { history ->
            if (history.isNotEmpty()) {
                return@withContext history
            }
        }
        requestAndSaveTodayHistory(requestDate)
    }

    /**
     * 拉取并保存一年的黄历
     * Fetches almanac entries for the whole calendar year of the request date; the month and day are
     * ignored.
     */
    private suspend fun requestAndSaveOneYearAlmanac(requestDate: LocalDate): List<AlmanceEntity> = withContext(Dispatchers.IO) {
        GlobalSourceImpl.instance.requestAndSaveOneYearAlmanac(
            requestDate.year
        )
    }

    private suspend fun requestAndSaveTodayHistory(requestDate: LocalDate): List<TodayHistoryEntity>? = withContext(Dispatchers.IO) {
        // The full date, year included, is passed to the fetch, while the cache lookup above
        // ignores the year.
        GlobalSourceImpl.instance.requestAndSaveTodayHistory(
            requestDate.year,
            requestDate.monthOfYear,
            requestDate.dayOfMonth
        )
    }

    /**
     * 变更提醒的完成状态
     */
    suspend fun changeRemindStatus(item: ScheduleUiBean, finished: Boolean): Unit = withContext(Dispatchers.IO) {
        // hasSync picks which store to write to: synced items by id, unsynced ones by identifer.
        // These are the same keys the two mapping functions read finished state from.
        if (item.hasSync) {
            ScheduleSpSourceImpl.instance.operateScheduleFinishedStatus(item.id, finished)
        } else {
            ScheduleSpSourceImpl.instance
                .operateUnSyncScheduleFinishedStatus(item.identifer, finished)
        }
    }

    suspend fun searchScheduleDateListFromDatabase(): List<String> = withContext(Dispatchers.IO) {
        // Each stored schedule time is parsed as yyyy-MM-dd HH:mm and reduced to its day. distinct
        // keeps one entry per day, in the order first seen.
        val scheduleList = ScheduleLocalSourceImpl.instance.queryScheduleDateList()
        scheduleList.map {
            LocalDate(TimeUtils.parseTimeUrl(it, "yyyy-MM-dd HH:mm")).toString("yyyy-MM-dd")
        }.distinct()
    }

    suspend fun searchScheduleDateListFromSp(): List<String> = withContext(Dispatchers.IO) {
        // Does the same day reduction for the solarDate of unsynced reminders.
        val scheduleList =  ScheduleUploadUtil.getReminderList()
        scheduleList.map {
            LocalDate(TimeUtils.parseTimeUrl(it.solarDate, "yyyy-MM-dd HH:mm")).toString("yyyy-MM-dd")
        }.distinct()
    }

    suspend fun searchWorkAndHolidayList(year: Int): Pair<List<String>, List<String>> = withContext(Dispatchers.IO) {
        // Once a year's response is stored in workAndHolidayMap, it is reused for the rest of the
        // singleton's life, with no expiry or refresh.
        val workAndHolidayBean = if (workAndHolidayMap[year] != null) {
            workAndHolidayMap[year]!!
        } else {
            val response = ServiceCreator
                    .apiService.searchWorkAndHolidayList(year).data()
            workAndHolidayMap[year] = response
            response
        }
        val holidayResult = workAndHolidayBean.holidayList.map { it.theDate }
        val workResult = workAndHolidayBean.workdayList.map { it.theDate }
        // Returns holiday dates first and workday dates second, each as theDate strings in
        // response order.
        holidayResult to workResult
    }
}
