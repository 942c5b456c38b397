package com.dormeza.android.countdown.ui.home.viewmodel

import com.dormeza.android.countdown.db.localsource.ScheduleLocalSourceImpl
import com.dormeza.android.countdown.http.ServiceCreator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 更新云端数据
 */
private suspend fun syncLocalMarkUpdateData() {
    val list = ScheduleLocalSourceImpl.instance.queryOfNeedUpdate()
    // With nothing marked for update, no network call is made.
    if (list.isEmpty()) {
        return
    }

    for (item in list) {
        // Each item is converted to a reminder and uploaded one at a time; a failure stops the
        // remaining uploads.
        withContext(Dispatchers.IO) {
            ServiceCreator.apiService.uploadReminder(item.trans2Reminder())
        }
    }
}
