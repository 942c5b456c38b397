/*
 * Backs the home and calendar screens: it loads the nearest holiday, festivals, the almanac,
 * today-in-history items, countdown and reminder schedules, and marks dates with schedules, work
 * days and holidays. It also syncs local schedule changes with the server after login and handles
 * the login flow. Each loader passes a block, and often an onError lambda, to the inherited
 * launch, then posts its result to a private MutableLiveData that is exposed read-only. Shared
 * state comes from preference-backed fields (userId, isLogin, marketing_hotspots_key) and the
 * lastRequestWorkAndHolidayYear cache.
 */
package com.dormeza.android.countdown.ui.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.necer.entity.CalendarDate
import com.necer.utils.CalendarUtil
import com.necer.utils.HolidayUtil
import com.dormeza.android.countdown.db.entity.AlmanceEntity
import com.dormeza.android.countdown.db.entity.TodayHistoryEntity
import com.dormeza.android.countdown.http.ServiceCreator
import com.dormeza.android.countdown.http.bean.req.ReminderListReqBean
import com.dormeza.android.countdown.http.bean.resp.FestivalBean
import com.dormeza.android.countdown.http.bean.resp.LoginRespBean
import com.dormeza.android.countdown.http.bean.resp.PopupRespBean
import com.dormeza.android.countdown.http.viewmodel.BaseViewModel
import com.dormeza.android.countdown.repository.MainRepository
import com.dormeza.android.countdown.source.GlobalSourceImpl
import com.dormeza.android.countdown.sp.ScheduleSpSourceImpl
import com.dormeza.android.countdown.ui.login.LoginRepository
import com.dormeza.android.countdown.ui.viewbean.RemindGroupUiBean
import com.dormeza.android.countdown.ui.viewbean.ScheduleUiBean
import com.dormeza.android.countdown.ui.viewbean.event.LoginEvent
import com.dormeza.android.countdown.utils.CountdownPreference
import com.dormeza.android.countdown.utils.LoginStatusUtil
import com.dormeza.android.countdown.utils.ScheduleUploadUtil
import com.dormeza.android.countdown.utils.TimeUtils
import com.dormeza.android.countdown.utils.shortToast
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.joda.time.Days
import org.joda.time.LocalDate

class MainViewModel : BaseViewModel() {
    /**
     * Each account field is delegated to CountdownPreference under the given key and default.
     * userId is stamped onto uploaded reminders, and isLogin decides whether
     * initGlobalScheduleData syncs anything.
     */
    protected var token by CountdownPreference("token", "")
    private var userId by CountdownPreference("user_id", "")
    private var isLogin by CountdownPreference("is_login", false)
    protected var avatarUrl by CountdownPreference("avatar_url", "")
    protected var nickname by CountdownPreference("nickname", "")
    protected var phone by CountdownPreference("mobile", "")

    /**
     * 创建登录仓库
     */
    private val loginRepo by lazy { LoginRepository() }


    /**
     * Starts at today's date. setSelectData assigns through value, not postValue, so it must be
     * called on the main thread.
     */
    private val _curSelectData = MutableLiveData(LocalDate())
    val curSelectData: LiveData<LocalDate>
        get() = _curSelectData

    fun setSelectData(date: LocalDate) {
        _curSelectData.value = date
    }

    /**
     * Each festival list is paired with the holiday date it was requested for, so observers know
     * which date the list belongs to.
     */
    private val _festivalList = MutableLiveData<Pair<List<FestivalBean>, LocalDate>>()
    val festivalList: LiveData<Pair<List<FestivalBean>, LocalDate>>
        get() = _festivalList

    private val mainRepo = MainRepository.instance

    private val _refreshLiveData = MutableLiveData<Boolean>()
    val refreshLiveData: LiveData<Boolean>
        get() = _refreshLiveData


    /**
     * Holds the nearest holiday's calendar date together with the number of days from today to it.
     */
    private val _recentHoliday = MutableLiveData<Pair<CalendarDate, Int>>()
    val recentHoliday: LiveData<Pair<CalendarDate, Int>>
        get() = _recentHoliday

    private val _popupLiveData = MutableLiveData<PopupRespBean>()
    val popupLiveData: LiveData<PopupRespBean>
        get() = _popupLiveData

    /**
     * The popup is requested with argument 1. A value is posted only when dataOrNull yields
     * non-null, so an empty response and a failure both leave observers unchanged.
     */
    fun getPopup() {
        launch(
            block = {
                val data = ServiceCreator.apiService.getPopup(1).dataOrNull()
                data?.let {
                    _popupLiveData.postValue(it)
                }
            },
            onError = {
                // Popup 获取失败错误处理
                //ignore
            }
        )
    }

    /**
     * Must run on the main thread, because _recentHoliday is assigned through value before the
     * festival request is launched.
     */
    fun getLocalRecentHoliday() {
        val curDate = LocalDate()
        val solarRecentHoliday =
            HolidayUtil.getRecentSolarHolidayByDate(
                curDate.year, curDate.monthOfYear, curDate
                    .dayOfMonth
            )
        val lunarRecentHoliday =
            HolidayUtil.getRecentLunarHolidayByDate(
                curDate.year, curDate.monthOfYear, curDate
                    .dayOfMonth
            )
        var recrntHoliday = solarRecentHoliday
        //公历节日比农历节日远时才用农历节日
        if (solarRecentHoliday > lunarRecentHoliday) {
            recrntHoliday = lunarRecentHoliday
        }
        // Days.daysBetween is 0 when the chosen holiday is today and grows by one per day after
        // curDate.
        val intervalDay = Days.daysBetween(curDate, recrntHoliday).days
        val calendarDate = CalendarUtil.getCalendarDateForHoliday(recrntHoliday)
        _recentHoliday.value = Pair(calendarDate, intervalDay)
        // The festival request uses calendarDate.localDate, but the posted pair carries
        // recrntHoliday as its date.
        launch(block = {
            val date = calendarDate.localDate
            val festivalList =
                mainRepo.getFestivalList(1, date.year, date.monthOfYear, date.dayOfMonth)
            _festivalList.postValue(festivalList to recrntHoliday)
        })
    }

    /**
     * 获取请求日期(格式为yyyy-mm-dd)之后最近的节假日时间戳
     * 取目标年份和次年的节假日数据,找不到时返回当前时间
     */
    private fun getRecrentFestivalDate(
        requstDate: Triple<Int, Int, Int>? = null
    ): Long {
        // The date string is built without zero padding, so a triple (Y, 3, 5) gives "Y-3-5".
        // Without a triple it falls back to TimeUtils.getToday() and the current year.
        val requestCuurentTime = requstDate?.let {
            "${it.first}-${it.second}-${it.third}"
        } ?: TimeUtils.getToday()
        val requestCurYear = requstDate?.first ?: TimeUtils.getCurYear()
        val currentTime = TimeUtils.parseTimestamp(requestCuurentTime)
        // Returns the first timestamp in list order that is strictly later than the request time,
        // which is not necessarily the smallest one. If none qualifies, it returns the current
        // wall-clock time.
        return getTargetAndCurYearHolidayList(requestCurYear).firstOrNull {
            it > currentTime
        } ?: System.currentTimeMillis()
    }

    /**
     * @param year 目标年份
     */
    private fun getTargetAndCurYearHolidayList(year: Int): ArrayList<Long> {
        //获取目标年份和次年的节假日
        val curYearHolidayList = getHolidayList(year).trans2Stamp()
        // The target-year entries are placed before the next-year entries. getRecrentFestivalDate
        // relies on this order when it takes the first match.
        val nextYearHolidayList = getHolidayList(year + 1).trans2Stamp()
        val res = ArrayList<Long>()
        res.addAll(curYearHolidayList)
        res.addAll(nextYearHolidayList)
        return res
    }

    /**
     * The year argument is not used; every call returns HolidayUtil.holidayList.
     */
    private fun getHolidayList(year: Int): List<String> {
        return HolidayUtil.holidayList
    }

    /**
     * Parses each date string with TimeUtils.parseTimestamp and keeps the input order.
     */
    private fun List<String>.trans2Stamp(): List<Long> {
        val res = ArrayList<Long>()
        this.forEach {
            res.add(TimeUtils.parseTimestamp(it))
        }
        return res
    }

    private val _countdownUiList = MutableLiveData<List<ScheduleUiBean>>()
    val countdownUiList: LiveData<List<ScheduleUiBean>>
        get() = _countdownUiList

    private val _remindList = MutableLiveData<ArrayList<RemindGroupUiBean>>()
    val remindList: LiveData<ArrayList<RemindGroupUiBean>>
        get() = _remindList

    private val _changeRemindStatusLiveData = MutableLiveData<Boolean>()
    val changeRemindStatusLiveData: LiveData<Boolean>
        get() = _changeRemindStatusLiveData


    /**
     * 点击已完成Check-box事件
     */
    fun changeRemindStatus(item: ScheduleUiBean, finished: Boolean) {
        // Posts true after the repository update and false on error, so the UI can keep or revert
        // the checkbox.
        launch(
            block = {
                mainRepo.changeRemindStatus(item, finished)
                _changeRemindStatusLiveData.postValue(true)
            },
            onError = {
                _changeRemindStatusLiveData.postValue(false)
            }
        )
    }

    /**
     * Defaults to true. When false, marketing items are left out of the countdown list.
     */
    var marketing_hotspots_key by CountdownPreference("marketing_hotspots_key", true)

    /**
     * 按剩余天数升序排序
     */
    private val RemainDayComparator = Comparator<ScheduleUiBean> { o1, o2 ->
        o1.remainDay.compareTo(o2.remainDay)
    }

    /**
     * 筛选当前页面Ui列表
     */

    fun searchCountDownSchedule(
        requestDate: LocalDate = LocalDate(),
        list: List<Int>? = null
    ) {
        // Schedules, festivals, festivals within the year, and marketing items are merged, then
        // sorted by days left and filtered by type.
        launch(
            block = {
                val scheduleList = mainRepo.getScheduleListInCountDownUi(requestDate)
                val festivalList = mainRepo.getFestivalList(requestDate)
                val withinYearFestival = mainRepo.getWithinYearFestival(requestDate)
                val marketList: List<ScheduleUiBean>
                if (!marketing_hotspots_key) {
                    // An empty list keeps the concatenation below valid when marketing items are
                    // disabled.
                    marketList = ArrayList()
                } else {
                    marketList = mainRepo.getWithinMarket(requestDate)
                }

                var countdownList = ArrayList<ScheduleUiBean>()
                (scheduleList + festivalList + withinYearFestival + marketList)
                    .sortedWith(RemainDayComparator)
                    .forEach {
                        // A null or empty filter keeps every item. Otherwise an item passes only
                        // if its differentType is one of 1–6 and appears in list. With list [2,
                        // 5], only types 2 and 5 remain, and a type 7 item is dropped even if 7 is
                        // listed. Filtering runs after the stable sort, so items with equal
                        // remainDay stay in concatenation order: schedules, festivals, within-year
                        // festivals, then marketing.
                        if (list.isNullOrEmpty() ||
                            //list不为空时将要筛选的数据过滤
                            (it.differentType == 1
                                    && list?.contains(1) == true)
                            || ((it.differentType == 2
                                    && list?.contains(2) == true))
                            || ((it.differentType == 3
                                    && list?.contains(3) == true))
                            || ((it.differentType == 4
                                    && list?.contains(4) == true))
                            || ((it.differentType == 5
                                    && list?.contains(5) == true))
                            || ((it.differentType == 6
                                    && list?.contains(6) == true))
                        ) {
                            // Items are added in ascending remainDay order.
                            countdownList.add(it)
                        }

                    }
                _countdownUiList.postValue(countdownList)
            },
            onError = {
                _countdownUiList.postValue(
                    listOf()
                )
            })
    }

    /**
     * Groups the repository's reminders by remindTime2Day. LinkedHashMap keeps groups in order of
     * each key's first appearance, and each group keeps the original item order. Keys A, B, A
     * yield groups A:[1st, 3rd] and B:[2nd]. On error nothing is posted.
     */
    fun searchRemindSchedule(
        requestDate: LocalDate = LocalDate()
    ) {
        launch(
            block = {
                val list = mainRepo.getRemindUiList(requestDate)
                val group = LinkedHashMap<String, ArrayList<ScheduleUiBean>>()
                list.forEach {
                    val remindTime2Day = it.remindTime2Day
                    if (group[remindTime2Day] == null) {
                        group[remindTime2Day] = ArrayList()
                    }
                    group[remindTime2Day]?.add(it)
                }
                val finalList = ArrayList<RemindGroupUiBean>()
                group.entries.forEach {
                    finalList.add(RemindGroupUiBean(it.key, it.value))
                }
                _remindList.postValue(finalList)
                finalList
            },
            onError = {
                // 获取搜索提醒异常
                //ignore
            }
        )
    }

    private val _almanac = MutableLiveData<AlmanceEntity>()
    val almanac: LiveData<AlmanceEntity>
        get() = _almanac

    fun requestAlmanac(
        requestDate: LocalDate = LocalDate()
    ) {
        // A null almanac shows a toast and posts nothing, so observers keep the previously shown
        // entry.
        launch(
            block = {
                val almanceEntity = mainRepo.getAlmanac(requestDate)
                if (almanceEntity == null) {
                    "黄历获取失败".shortToast()
                    return@launch
                } else {
                    _almanac.postValue(almanceEntity)
                }
            },
            onError = {
                // 黄历请求错误
                "黄历数据异常".shortToast()
            }
        )
    }


    private val _todayHistoryList = MutableLiveData<List<TodayHistoryEntity>>()
    val todayHistoryList: LiveData<List<TodayHistoryEntity>>
        get() = _todayHistoryList

    fun getTodayHistory(requestDate: LocalDate = LocalDate()) {
        // No onError is passed here, unlike most loaders.
        launch(block = {
            val todayHistoryList = mainRepo.getTodayHistory(requestDate)
            _todayHistoryList.postValue(todayHistoryList)

        })
    }

    /**
     * 获取云端日程数据并保存
     */
    private suspend fun requestAndSaveAllRemindSchedule() {
        // Runs the server fetch-and-save on the IO dispatcher, so the caller's coroutine suspends
        // until it finishes.
        withContext(Dispatchers.IO) {
            GlobalSourceImpl.instance.requestAndSaveAllRemindSchedule()
        }

    }

    /**
     * 同步本地待转化数据
     */
    private suspend fun syncLocalReminder() {
        withContext(Dispatchers.IO) {
            val list = ScheduleUploadUtil.getReminderList()
            // With nothing queued, the method returns before touching the unsynced-finished list
            // in SharedPreferences.
            if (list.isEmpty()) {
                return@withContext
            }
            list.forEach {
                it.userId = userId
            }
            Logger.d("本地已完成数据待转换------> $list")
            // Sends every queued reminder, stamped with the current userId, in one request. Its
            // result lists the created schedules with their server ids.
            val result =
                GlobalSourceImpl.instance
                    .createScheduleAndInsertDatabase(ReminderListReqBean(list))

            val unSyncList =
                ScheduleSpSourceImpl.instance.getUnSyncFinishedScheduleIdList()
            // Keeps only the created schedules whose identifer was recorded as finished while
            // offline, and takes their server ids; a null id becomes "".
            val finishId = result.filter {
                unSyncList.contains(it.identifer)
            }.map {
                it.id ?: ""
            }

            Logger.d("本地已完成数据转换完成,转换后id------> $finishId")
            // The unsynced list is cleared before the converted ids are added, so the finished set
            // ends up holding server ids instead of local identifiers.
            ScheduleSpSourceImpl.instance.clearUnSyncFinishedSchedule()
            ScheduleSpSourceImpl.instance.addFinishedScheduleList(finishId)
            //清理本地数据
            ScheduleUploadUtil.clearReminder(list)
        }
    }


    /**
     * 同步本地待删除数据区
     */
    private suspend fun syncLocalMarkDeleteData() {
        // Each sync helper switches to Dispatchers.IO and returns only when its work completes.
        withContext(Dispatchers.IO) {
            GlobalSourceImpl.instance.syncLocalMarkDeleteData()
        }
    }

    /**
     * 同步本地待更新区域
     */
    private suspend fun syncLocalMarkUpdateData() {
        // Called after the delete sync inside initGlobalScheduleData.
        withContext(Dispatchers.IO) {
            GlobalSourceImpl.instance.syncLocalMarkUpdateData()
        }
    }

    private val _initGlobalScheduleStatus = MutableLiveData<Boolean>()
    val initGlobalScheduleStatus: LiveData<Boolean>
        get() = _initGlobalScheduleStatus


    /**
     * The status is always posted as true: when logged out, after a full sync, and after any
     * error. Observers therefore learn only that initialization finished, not whether it
     * succeeded. The four suspend calls run one after another, each waiting for the previous one.
     */
    fun initGlobalScheduleData() {

        launch(block = {
            if (!isLogin) {
                _initGlobalScheduleStatus.postValue(true)
                return@launch
            }
            //初始化逻辑
            //1.需要先对在本地删除的数据进行同步
            //2.需要对本地修改后的数据进行更新
            //3.再同步本地已提醒和全局的数据
            syncLocalMarkDeleteData()
            syncLocalMarkUpdateData()
            requestAndSaveAllRemindSchedule()
            syncLocalReminder()
            _initGlobalScheduleStatus.postValue(true)
        }, onError = {
            //兼容后台返回数据失败的情况
            _initGlobalScheduleStatus.postValue(true)
        })

    }

    /**
     * 注销/取消登录时清空用户的日程数据
     */
    fun deleteUserScheduleDatabase() {
        // No onError is passed. The deletion itself is handled by GlobalSourceImpl.
        launch(block = {
            GlobalSourceImpl.instance.deleteUserScheduleDatabase()
        })
    }

    private val _scheduleDateList = MutableLiveData<List<String>>()
    val scheduleDateList: LiveData<List<String>>
        get() = _scheduleDateList

    /**
     * Database dates come before SharedPreferences dates, and distinct keeps the first occurrence
     * of each string. An error posts an empty list.
     */
    fun searchScheduleDateList() {
        launch(
            block = {
                val localList = mainRepo.searchScheduleDateListFromDatabase()
                val spList = mainRepo.searchScheduleDateListFromSp()
                val list = ArrayList<String>()
                list.addAll(localList)
                list.addAll(spList)
                val finalList = list.distinct()
                _scheduleDateList.postValue(finalList)
            },
            onError = {
                _scheduleDateList.postValue(listOf())
            }
        )
    }

    /**
     * 记录上一次节假日请求的年份,如果是同一年就不去请求api了
     */
    private val _workAndHolidayList =
        MutableLiveData<Pair<List<String>, List<String>>>()
    val workAndHolidayList: LiveData<Pair<List<String>, List<String>>>
        get() = _workAndHolidayList

    /**
     * Starts at 0, so the first request for any real year goes through. It is updated only after a
     * successful fetch, so a failed year is retried on the next call. Two calls for the same year
     * made before the first one finishes both send a request.
     */
    private var lastRequestWorkAndHolidayYear = 0
    fun searchWorkAndHolidayDateList(localDate: LocalDate) {
        if (lastRequestWorkAndHolidayYear == localDate.year) {
            return
        }
        launch(
            block = {
                val result =
                    mainRepo.searchWorkAndHolidayList(localDate.year)
                _workAndHolidayList.postValue(result)
                //请求完成更新
                lastRequestWorkAndHolidayYear = localDate.year
            },
            onError = {
                _workAndHolidayList.postValue(Pair(listOf(), listOf()))
            }
        )

    }


    /**
     * Emits a loading state first. On success it saves the account and emits the result before
     * posting LoginEvent(true). On failure it clears the saved account data, emits the error text,
     * and posts LoginEvent(false).
     */
    fun loginByWx(code: String) {
        emitMsgUiState(true)
        launch(
            block = {
                val bean = loginRepo.loginByWx(code)
                LoginStatusUtil.saveAccountData(bean)
                emitMsgUiState(isLoading = false, loginResult = bean)
                EventBus.getDefault().post(LoginEvent(true))
            },
            onError = {
                LoginStatusUtil.cleanAccountData()
                emitMsgUiState(isLoading = false, isError = "登录失败")
                EventBus.getDefault().post(LoginEvent(false))
            }
        )
    }

    /**
     * No onError is passed; the refresh is left entirely to LoginStatusUtil.
     */
    fun refreshAccount() {
        launch(
            block = {
                LoginStatusUtil.refreshAccountData()
            }
        )
    }


    private val _uiState = MutableLiveData<LoginUiModel>()
    val uiState: LiveData<LoginUiModel>
        get() = _uiState

    /**
     * Uses postValue, so it can be called from any thread. If several states are posted before the
     * main thread runs, LiveData delivers only the last one, so a quick login can skip the loading
     * state.
     */
    private fun emitMsgUiState(
        isLoading: Boolean = false,
        isError: String? = null,
        loginResult: LoginRespBean? = null
    ) {
        val uiModel =
            LoginUiModel(
                isLoading,
                isError,
                loginResult
            )
        _uiState.postValue(uiModel)
    }

    /**
     * Exactly one of the three outcomes is set per emission in this class: loading, an error
     * message, or a login result.
     */
    data class LoginUiModel(
        val showLoading: Boolean,
        val showError: String?,
        val showSuccess: LoginRespBean?,
    )

}
