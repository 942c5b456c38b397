/*
 * Runs the schedule screen's actions: create, edit, delete, mark as finished and gift search. It
 * reports their progress through LiveData. Each schedule action posts a loading state, does its
 * work inside launch, then posts a success or failure message. Any success message also posts a
 * RefreshScheduleEvent on EventBus. Edits and deletes of synced items go through
 * uploadSyncReminder and deleteSyncReminder, which pick local storage or the server based on
 * network availability and the isLogin preference. Unsynced items go through ScheduleUploadUtil
 * instead. The user id and login flag are backed by CountdownPreference keys.
 */
package com.dormeza.android.countdown.ui.schedule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lh.utils.NetWorkUtil
import com.dormeza.android.countdown.App
import com.dormeza.android.countdown.db.entity.ScheduleEntity
import com.dormeza.android.countdown.db.localsource.ScheduleLocalSourceImpl
import com.dormeza.android.countdown.http.ServiceCreator
import com.dormeza.android.countdown.http.bean.req.MarketReqBean
import com.dormeza.android.countdown.http.bean.req.Reminder
import com.dormeza.android.countdown.http.bean.req.ReminderListReqBean
import com.dormeza.android.countdown.http.bean.resp.MarketRespBean
import com.dormeza.android.countdown.http.viewmodel.BaseViewModel
import com.dormeza.android.countdown.repository.MainRepository
import com.dormeza.android.countdown.ui.viewbean.ScheduleUiBean
import com.dormeza.android.countdown.ui.viewbean.event.RefreshScheduleEvent
import org.greenrobot.eventbus.EventBus
import com.dormeza.android.countdown.utils.CountdownPreference
import com.dormeza.android.countdown.utils.ScheduleUploadUtil
import com.dormeza.android.countdown.utils.TimeUtils

import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScheduleViewModel : BaseViewModel() {
    /**
     * Stamped as userId on every reminder or entity built in this class.
     */
    private var localUserId: String by CountdownPreference("user_id", "")

    //当前用户是否处于登录状态
    protected var isLogin: Boolean by CountdownPreference("is_login", false)
    /**
     * Carries one ScheduleOperateUiModel per step (loading, then success or error). postValue lets
     * the coroutines update it from background threads.
     */
    private val _uiState = MutableLiveData<ScheduleOperateUiModel>()
    val uiState: LiveData<ScheduleOperateUiModel> = _uiState
    /**
     * Posts true after a completion-status change succeeds and false when it fails.
     */
    internal val _changeRemindStatusLiveData = MutableLiveData<Boolean>()
    val changeRemindStatusLiveData: LiveData<Boolean> = _changeRemindStatusLiveData

    data class ScheduleOperateUiModel(
        val showLoading: Boolean,
        val showError: String?,
        val showSuccess: String?
    )

    /**
     * 发送消息状态
     */
    internal fun emitMsgUiState(
        showLoading: Boolean = false,
        showError: String? = null,
        showSuccess: String? = null
    ) {
        val uiModel = ScheduleOperateUiModel(showLoading, showError, showSuccess)
        /**
         * With postValue, if several states are posted before the main thread runs, observers may
         * see only the last one.
         */
        _uiState.postValue(uiModel)
        // the main screen reads its lists again
        if (showSuccess != null) EventBus.getDefault().post(RefreshScheduleEvent(true))
    }

    /**
     * Writes an edited synced reminder. When offline or logged out, the entity is stored locally
     * with localStatus 1. Otherwise it is uploaded first and then stored with localStatus 0. If
     * the upload throws, the local save is skipped and the exception reaches the caller.
     * curHasSync is accepted but not read.
     */
    internal suspend fun uploadSyncReminder(
        curId: String,
        curContent: String,
        curRemindTime: String,
        curRemindTimeType: Int,
        curRemindType: Int,
        curRepeatType: Int,
        curSolarDate: String,
        curTagType: Int,
        curIsLunar: Boolean,
        curIdentifer: String,
        curHasSync: Boolean,
        curTagName: String? = null,
        localEventId: Long? = null
    ) {
        withContext(Dispatchers.IO) {
            //先检查网络是否可用
            val hasNetWork = NetWorkUtil.isNetworkAvailable(App.context)
            val netReminderBean = ScheduleEntity().apply {
                id = curId
                content = curContent
                remindTime = curRemindTime
                remindTimeType = curRemindTimeType
                remindType = curRemindType
                repeatType = curRepeatType
                solarDate = curSolarDate
                tag = curTagName
                userId = localUserId
                type = curTagType
                // Uses 2 for lunar and 1 for solar, the same mapping as in saveSchedule and
                // uploadSchedule.
                solarOrLunar = if (curIsLunar) 2 else 1
                identifer = curIdentifer
                // The explicit this is needed because the parameter has the same name as the
                // property.
                this.localEventId = localEventId
            }
            if (!hasNetWork || !isLogin) {
                //同步到本地
                netReminderBean.localStatus = 1
                ScheduleLocalSourceImpl.instance.upload(netReminderBean)
            } else {
                //上传到服务器的handler
                withContext(Dispatchers.IO) {
                    ServiceCreator.apiService.uploadReminder(netReminderBean.trans2Reminder())
                        .data(Any::class.java)
                }

                //保存服务器保存成功的reminderBean
                netReminderBean.localStatus = 0
                withContext(Dispatchers.IO) {
                    ScheduleLocalSourceImpl.instance.upload(netReminderBean)
                }
            }
        }
    }

    /**
     * When offline or logged out, it only calls deleteMark on the local store. Otherwise the
     * server delete runs first, and the local row is deleted only after that call returns without
     * throwing.
     */
    internal suspend fun deleteSyncReminder(remindUiBean: ScheduleUiBean) {
        //先检查网络是否可用
        val hasNetWork = NetWorkUtil.isNetworkAvailable(App.context)
        if (!hasNetWork || !isLogin) {
            //这里不需要上传服务器，直接删掉
            withContext(Dispatchers.IO) {
                ScheduleLocalSourceImpl.instance.deleteMark(remindUiBean.id)
            }
        } else {
            withContext(Dispatchers.IO) {
                ServiceCreator.apiService.deleteReminder(remindUiBean.id).data(Any::class.java)
            }
            //这里删除成功后，去删除本地保存的
            withContext(Dispatchers.IO) {
                ScheduleLocalSourceImpl.instance.delete(remindUiBean.id)
            }
        }
    }

    /**
     * 保存日程
     */
    fun saveSchedule(
        content: String,
        remindTime: String,
        remindTimeType: Int,
        remindType: Int,
        repeatType: Int,
        solarDate: String,
        type: Int,
        isLunar: Boolean,
        tag: String? = null
    ) {
        // The loading state is posted before the time is parsed, so the UI reacts at once.
        emitMsgUiState(true)
        val remindTimeInMills = TimeUtils.parseTimeUrl(solarDate, "yyyy-MM-dd HH:mm")
        var finalRemindTime = remindTimeInMills
        // For remindTimeType 1, the day is kept and the clock time is moved to 08:00. For example,
        // 21:30 on the chosen day becomes 08:00 on that day. Any other type keeps the parsed time.
        if (remindTimeType == 1) {
            finalRemindTime = Calendar.getInstance().apply {
                time = Date(remindTimeInMills)
                set(Calendar.HOUR_OF_DAY, 8)
                set(Calendar.MINUTE, 0)
            }.time.time
        }

        // The normalized time is what gets sent as solarDate, not the caller's string.
        val trueTime = TimeUtils.timeFormat(finalRemindTime, "yyyy-MM-dd HH:mm")
        // The identifer comes from the current epoch millis, so two saves in the same millisecond
        // would get the same value.
        val parameterId = System.currentTimeMillis().toString()
        val reminderBean = Reminder(
            content = content,
            remindTime = remindTime,
            remindTimeType = remindTimeType,
            remindType = remindType,
            repeatType = repeatType,
            solarDate = trueTime,
            solarOrLunar = if (isLunar) 2 else 1,
            tag = tag,
            type = type,
            userId = localUserId,
            identifer = parameterId
        )

        // The single reminder is wrapped in a one-element list request. Success is reported only
        // after the repository call returns.
        launch({
            ScheduleRepo.instance.saveSchedule(ReminderListReqBean(arrayListOf(reminderBean)))
            emitMsgUiState(false, showSuccess = "创建成功")
        }) {
            emitMsgUiState(false, "创建失败")
        }
    }


    /**
     * 修改日程
     */
    fun uploadSchedule(
        id: String,
        content: String,
        remindTime: String,
        remindTimeType: Int,
        remindType: Int,
        repeatType: Int,
        solarDate: String,
        type: Int,
        isLunar: Boolean,
        identifer: String,
        hasSync: Boolean,
        tag: String? = null
    ) {
        emitMsgUiState(true)
        val reminderBean = Reminder(
            content = content,
            remindTime = remindTime,
            remindTimeType = remindTimeType,
            remindType = remindType,
            repeatType = repeatType,
            solarDate = solarDate,
            solarOrLunar = if (isLunar) 2 else 1,
            tag = tag,
            type = type,
            userId = localUserId,
            identifer = identifer,
            id = id
        )

        launch({
            // hasSync picks the path. Synced items go through uploadSyncReminder, and the others
            // go to ScheduleUploadUtil with the prebuilt reminderBean.
            if (hasSync) {
                uploadSyncReminder(
                    id,
                    content,
                    remindTime,
                    remindTimeType,
                    remindType,
                    repeatType,
                    solarDate,
                    type,
                    isLunar,
                    identifer,
                    hasSync,
                    tag,
                    withContext(Dispatchers.IO){
                        // Arguments are evaluated before the call, so the existing localEventId is
                        // read from the stored item before uploadSyncReminder rewrites it. If no
                        // local item exists, this is null.
                        ScheduleLocalSourceImpl.instance.queryItem(id)?.localEventId
                    }
                )
            } else {
                ScheduleUploadUtil.uploadReminder(reminderBean)
            }
            emitMsgUiState(false, showSuccess = "修改成功")
        }) {
            emitMsgUiState(false, "修改失败")
        }
    }

    /**
     * 删除日程
     */
    fun deleteRemind(item: ScheduleUiBean) {
        emitMsgUiState(true)
        launch({
            // Uses the same hasSync split as editing. ScheduleUploadUtil clears unsynced items by
            // identifer rather than id.
            if (item.hasSync) {
                deleteSyncReminder(item)
            } else {
                ScheduleUploadUtil.clearReminder(item.identifer)
            }
            emitMsgUiState(false, showSuccess = "删除成功")
        }) {
            emitMsgUiState(false, "删除失败")
        }
    }

    private val _marketList = MutableLiveData<List<MarketRespBean>>()
    val marketList: LiveData<List<MarketRespBean>> = _marketList

    /**
     * 搜索礼物
     */
    fun searchRecommendGiftList(tag: String) {
        // If the search fails, an empty list is posted, so observers of marketList always get a
        // value.
        launch({
            val marketList = getMarket(tag)
            _marketList.postValue(marketList)
        }) {
            _marketList.postValue(listOf())
        }
    }

    private suspend fun getMarket(tag: String): List<MarketRespBean> {
        return withContext(Dispatchers.IO) {
            val marketReqBean = MarketReqBean(tag = tag)
            // The request runs on the IO dispatcher. Only the tag field of MarketReqBean is set.
            ServiceCreator.apiService.searchMarket(marketReqBean).data()
        }
    }

    /**
     * 更改完成状态
     */
    fun changeRemindStatus(item: ScheduleUiBean, finished: Boolean) {
        // Unlike the other actions, this one posts no loading state. The refresh event is sent
        // only after the repository call returns and before true is posted. On failure, only false
        // is posted and no refresh is sent.
        launch({
            MainRepository.instance.changeRemindStatus(item, finished)
            EventBus.getDefault().post(RefreshScheduleEvent(true))
            _changeRemindStatusLiveData.postValue(true)
        }) {
            _changeRemindStatusLiveData.postValue(false)
        }
    }
}
