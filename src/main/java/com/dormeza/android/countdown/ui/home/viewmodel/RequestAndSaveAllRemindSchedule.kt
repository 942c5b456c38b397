package com.dormeza.android.countdown.ui.home.viewmodel

import com.dormeza.android.countdown.source.GlobalSourceImpl

/**
 * 获取云端日程数据并保存
 */
private suspend fun requestAndSaveAllRemindSchedule() {
    // Fetching and saving both happen in the global source; this function adds no threading of its
    // own.
    GlobalSourceImpl.instance.requestAndSaveAllRemindSchedule()
}
