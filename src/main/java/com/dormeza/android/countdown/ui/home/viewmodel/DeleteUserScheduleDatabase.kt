package com.dormeza.android.countdown.ui.home.viewmodel

import com.dormeza.android.countdown.db.localsource.ScheduleLocalSourceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 清除本地数据
 */
private fun deleteUserScheduleDatabase() {
    // Deletion runs on the IO dispatcher inside a launched scope, so the caller returns before the
    // local rows are gone.
    launchScope {
        withContext(Dispatchers.IO) {
            ScheduleLocalSourceImpl.instance.deleteAll()
        }
    }
}
