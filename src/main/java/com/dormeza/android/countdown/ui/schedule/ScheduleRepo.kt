/*
 * Decides where a new schedule is stored. When the persisted login flag is set and the network is
 * reachable, the request goes through the global source to the server and the database. Otherwise
 * only its reminder list is kept locally by the upload utility.
 */
package com.dormeza.android.countdown.ui.schedule

import com.lh.utils.NetWorkUtil
import com.dormeza.android.countdown.App
import com.dormeza.android.countdown.http.bean.req.ReminderListReqBean
import com.dormeza.android.countdown.source.GlobalSourceImpl
import com.dormeza.android.countdown.utils.CountdownPreference
import com.dormeza.android.countdown.utils.ScheduleUploadUtil

class ScheduleRepo private constructor() {
    companion object {
        /**
         * Created once on first access, under a lock, so all callers share the one instance.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ScheduleRepo() }
    }

    /**
     * Backed by the "is_login" preference with a default of false, so it is read fresh each time
     * and a fresh install counts as logged out.
     */
    private var isLogin by CountdownPreference("is_login", false)

    /**
     * Evaluated on every read, so each save checks the current connection state.
     */
    val networkAvailable: Boolean get() = NetWorkUtil.isNetworkAvailable(App.context)

    suspend fun saveSchedule(reminderListReqBean: ReminderListReqBean) {
        if (isLogin && networkAvailable) {
            GlobalSourceImpl.instance.createScheduleAndInsertDatabase(reminderListReqBean)
        } else {
            ScheduleUploadUtil.saveRecordBeanToLocal(reminderListReqBean.reminderList)
        }
    }
}
