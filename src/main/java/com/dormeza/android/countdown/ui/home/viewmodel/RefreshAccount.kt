package com.dormeza.android.countdown.ui.home.viewmodel

import com.dormeza.android.countdown.http.ServiceCreator
import com.dormeza.android.countdown.utils.LoginStatusUtil

/**
 * 刷新账号状态
 */
private suspend fun refreshAccount() {
    val resp = ServiceCreator.apiService.refreshAccount()
    // The response body is stored as the current account data, replacing whatever was saved
    // before.
    LoginStatusUtil.saveAccountData(resp.data())
}
