package com.dormeza.android.countdown.ui.home.viewmodel

import com.elronor.main.http.ApiException

/**
 * 获取搜索提醒异常
 */
internal val SearchRemindErrorHandler: (ApiException) -> Unit = {
    //ignore
}
