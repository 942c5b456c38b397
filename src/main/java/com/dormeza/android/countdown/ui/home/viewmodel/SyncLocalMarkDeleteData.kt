package com.dormeza.android.countdown.ui.home.viewmodel

import com.dormeza.android.countdown.db.localsource.ScheduleLocalSourceImpl
import com.dormeza.android.countdown.http.ServiceCreator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 将本地标记删除的数据同步删除到云端
 */
private suspend fun syncLocalMarkDeleteData() {
    val list = ScheduleLocalSourceImpl.instance.queryOfNeedDelete()
    // With nothing marked for deletion, no network call is made.
    if (list.isEmpty()) {
        return
    }
    for (item in list) {
        // Each delete runs in sequence, one request per item; a failure stops the remaining items.
        withContext(Dispatchers.IO) {
            ServiceCreator.apiService.deleteReminder(item.id)
        }
    }
}
