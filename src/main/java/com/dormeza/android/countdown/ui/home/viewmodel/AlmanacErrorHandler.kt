package com.dormeza.android.countdown.ui.home.viewmodel

import com.elronor.main.http.ApiException
import com.dormeza.android.countdown.utils.shortToast

/**
 * 黄历请求错误
 */
private val AlmanacErrorHandler: (ApiException) -> Unit = {
    "黄历数据异常".shortToast()
}
