package com.dormeza.android.countdown.ui.home.viewmodel

import com.elronor.main.http.ApiException

/**
 * Popup 获取失败错误处理
 */
private val GetPopupErrorHandler: (ApiException) -> Unit = {
    //ignore
}
