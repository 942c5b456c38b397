/*
 * Builds the message list by combining server system messages, fetched only when the login
 * preference is set, with local reminders derived from stored schedules whose notify time has
 * passed. searchMessage runs both queries through launch on the IO dispatcher and posts their
 * concatenation to messageList, or an empty list if either query fails. Read state for local
 * messages is a persisted list of ids. System messages are marked read by sending their ids to the
 * server, with any error ignored.
 */
package com.dormeza.android.countdown.ui.person.message

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dormeza.android.countdown.db.localsource.ScheduleLocalSourceImpl
import com.dormeza.android.countdown.http.ServiceCreator
import com.dormeza.android.countdown.http.bean.resp.SystemMessageBean
import com.dormeza.android.countdown.http.viewmodel.BaseViewModel
import com.dormeza.android.countdown.utils.CountdownPreference
import com.dormeza.android.countdown.utils.TimeUtils

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MessageViewModel : BaseViewModel() {

    protected val isLogin by CountdownPreference("is_login", false)

    /**
     * Holds the ids of local messages already read; searchLocalMessageList checks it to set each
     * message's read flag.
     */
    private var readLocalMessageList by CountdownPreference("local_message_read_key", ArrayList<String>())

    private val _messageList = MutableLiveData<List<MultiItemEntity>>()

    val messageList: LiveData<List<MultiItemEntity>>
        get() = _messageList

    //查询消息列表
    fun searchMessage() {
        launch({
            //系统消息
            val systemMessageList = searchSystemMessageList()
            val localMessageList = searchLocalMessageList()
            // System messages come first, followed by local ones.
            _messageList.postValue(systemMessageList + localMessageList)
        }, {
            _messageList.postValue(ArrayList())
        })
    }

    //将本地通知设为已读
    fun readLocalMessage(item: LocalMessageBean) {
        if (!readLocalMessageList.contains(item.id)) {
            // Reassigning hands the updated list to the delegate's setter rather than relying on
            // the mutation alone.
            readLocalMessageList = readLocalMessageList.apply {
                add(item.id)
            }
        }
    }

    //将本地通知设为已读
    fun readLocalMessage(list: List<LocalMessageBean>) {

        if (list.isEmpty()) {
            return
        }

        // Skips ids already stored, though duplicates inside the given list itself are kept.
        val unReadList = list.filter { !readLocalMessageList.contains(it.id) }.map { it.id }

        readLocalMessageList = readLocalMessageList.apply {
            addAll(unReadList)
        }
    }

    //设置系统消息为已读
    fun readSystemMessage(list: List<SystemMessageBean>) {

        if (list.isEmpty()) {
            return
        }

        launch({
            notifySystemMessage(list)
        }, {
            //忽略异常
        })

    }

    //设置系统消息为已读
    private suspend fun notifySystemMessage(list: List<SystemMessageBean>) = withContext(Dispatchers.IO) {
        val idList = list.map { it.id }.toTypedArray()
        // Sends all ids in one request; the response body is read as Any and the result is unused.
        return@withContext ServiceCreator.apiService.notifySystemMessage(idList).data(Any::class.java)
    }

    //查询系统消息列表
    private suspend fun searchSystemMessageList(): List<MultiItemEntity> = withContext(Dispatchers.IO) {
        return@withContext if (!isLogin) {
            listOf()
        } else {
            ServiceCreator.apiService.searchNotifyMessage().data()
        }
    }

    //查询本地通知
    private suspend fun searchLocalMessageList() = withContext(Dispatchers.IO) {

        //当前时间
        val currentTime = TimeUtils.timeFormat(Calendar.getInstance().time.time, "yyyy-MM-dd HH:mm")

        //查询所有本地日程
        val localSchedule = ScheduleLocalSourceImpl.instance.queryAll()

        //将本地日程转换成本地消息,获取通知时间
        val localMessageList = localSchedule.map {
            // Lead time before the schedule, e.g. remindType 4 gives 15 minutes.
            val minute = trans2Minute(it.remindType)
            val scheduleTime = TimeUtils.parseTimeUrl(it.solarDate, "yyyy-MM-dd HH:mm")
            val datePoint = TimeUtils.timeFormat(scheduleTime, "HH:mm")
            val calendar = Calendar.getInstance().apply {
                time = Date(scheduleTime)
                // With a 09:00 schedule and remindType 4, the notify time becomes 08:45 that day.
                add(Calendar.MINUTE, 0 - minute)
            }
            val notifyTime = TimeUtils.timeFormat(calendar.time.time)
            // A null content becomes an empty string.
            LocalMessageBean(it.id, it.content ?: "", readLocalMessageList.contains(it.id), datePoint, notifyTime)
        }

        //过滤已经产生的消息(通知时间不晚于当前时间)
        return@withContext localMessageList.filter {
            // Strings compare lexicographically, so a message is kept when its notify time sorts
            // at or before the current minute.
            it.notifyTime <= currentTime
        }

    }

    //提醒类型转换为提前的分钟数
    private fun trans2Minute(value: Int): Int {
        // Any unlisted type, including unknown ones, means no lead time, so the notify time equals
        // the schedule time.
        return when (value) {
            3 -> 5
            4 -> 15
            5 -> 30
            6 -> 60
            7 -> 24 * 60
            8 -> 24 * 60 * 3
            else -> 0
        }
    }

}
