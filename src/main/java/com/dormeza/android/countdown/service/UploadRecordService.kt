/*
 * Uploads schedule reminders that were kept locally as a JSON list and not yet sent. Callers queue
 * work through the companion's enqueueWork. onHandleWork then parses the string held by
 * ScheduleUploadUtil. If the login flag is set and the repo reports a network, it sends the whole
 * list in one saveSchedule request and clears those entries only after that request returns.
 */
package com.dormeza.android.countdown.service

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.format.DateUtils

import androidx.core.app.JobIntentService

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dormeza.android.countdown.http.bean.req.Reminder
import com.dormeza.android.countdown.http.bean.req.ReminderListReqBean
import com.dormeza.android.countdown.ui.schedule.ScheduleRepo
import com.dormeza.android.countdown.utils.CountdownPreference
import com.dormeza.android.countdown.utils.ScheduleUploadUtil
import com.orhanobut.logger.Logger

import kotlinx.coroutines.runBlocking

class UploadRecordService : JobIntentService() {

    private val repo = ScheduleRepo.instance

    private var isLogin by CountdownPreference("is_login", false)

    companion object {

        // Every enqueue from this class passes this one id, as JobIntentService expects a single
        // id per service class.
        const val JOB_ID = 1

        fun enqueueWork(context: Context, work: Intent) {
            enqueueWork(context, UploadRecordService::class.java, JOB_ID, work)
        }
    }

    override fun onHandleWork(intent: Intent) {
        //先读取一下本地没上传的文件
        val reminderList = if (ScheduleUploadUtil.reminderReminderList.isEmpty()) {
            // An empty stored string gives an empty list, so the log shows 0 and an empty request
            // is still sent when logged in.
            arrayListOf<Reminder>()
        } else {
            Gson().fromJson<ArrayList<Reminder>>(
                ScheduleUploadUtil.reminderReminderList,
                object : TypeToken<ArrayList<Reminder>>() {}.type
            )
        }
        Logger.d("上传本地未上传的录音文件, 文件数量为" + reminderList.size)
        // When logged out or offline, the stored list is still read and logged but left untouched
        // for a later run (saveSchedule would only store it again).
        if (isLogin && repo.networkAvailable) {
            uploadFile(reminderList)
        }
    }


    //上传单个本地未上传的日程
    private fun uploadFile(reminder: Reminder) {
        runBlocking {
            runCatching {
                val params = ReminderListReqBean(arrayListOf(reminder))
                repo.saveSchedule(params)
                ScheduleUploadUtil.clearReminder(reminder)
                Logger.d("上传本地未上传的日程-----success")
            }.onFailure {

            }
        }
    }

    //上传本地未上传的日程列表
    private fun uploadFile(reminderList: List<Reminder>) {
        // onHandleWork runs on a JobIntentService worker thread, so blocking here makes the job
        // wait for the suspend call to finish.
        runBlocking {
            runCatching {
                val params = ReminderListReqBean(reminderList)
                repo.saveSchedule(params)
                // Runs only if saveSchedule did not throw; on failure the error is swallowed and
                // the entries stay stored for a later run.
                ScheduleUploadUtil.clearReminder(reminderList)
                Logger.d("上传本地未上传的日程-----success")
            }.onFailure {

            }
        }
    }


    private val handler = MyHandler()

    inner class MyHandler : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Each handled message queues another empty message one minute later, so once started
            // the cycle repeats.
            postKeepOnlineEvent()
        }
    }

    //每隔 60 秒重新发送一次消息
    private fun postKeepOnlineEvent() {
        handler.sendEmptyMessageDelayed(0, DateUtils.MINUTE_IN_MILLIS)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
