/*
 * Wraps LoginRepository calls for phone binding and exposes their results as LiveData. The value
 * returned by requestLoginCode is kept in loginCodeState and sent along when binding, so without a
 * prior getLoginCode result an empty string is passed instead.
 */
package com.dormeza.android.countdown.ui.person.bind

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dormeza.android.countdown.http.viewmodel.BaseViewModel
import com.dormeza.android.countdown.ui.login.LoginRepository
import com.dormeza.android.countdown.utils.shortToast

class BindPhoneViewModel : BaseViewModel() {
    private val loginRepo by lazy {
        LoginRepository()
    }
    private val _loginCodeState = MutableLiveData<String>()
    val loginCodeState: LiveData<String> = _loginCodeState
    fun getLoginCode(mobile: String) {
        if (mobile.isEmpty()) {
            shortToast("请输入手机号")
            return
        }
        launch {
            _loginCodeState.value = loginRepo.requestLoginCode(mobile)
        }
    }

    private val _bindResult = MutableLiveData<String>()
    val bindResult: LiveData<String> = _bindResult

    fun bindPhone(mobile: String, code: String) {
        launch({
            // Posts the mobile only after bindPhone returns; the second block posts null instead,
            // which the activity shows as failure.
            loginRepo.bindPhone(mobile, code, loginCodeState.value ?: "")
            _bindResult.postValue(mobile)
        }, {
            _bindResult.postValue(null)
        })
    }

}
