/*
 * Drives phone-number login: a first request stores a value in loginCodeState, and sign-in later
 * sends that value back with the number and the typed code. Results reach the UI through uiState,
 * and reach other components as a LoginEvent on the default EventBus. Saved account data is kept
 * in step with each result.
 */
package com.dormeza.android.countdown.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elronor.main.http.ApiException
import com.dormeza.android.countdown.http.bean.resp.LoginRespBean
import com.dormeza.android.countdown.http.viewmodel.BaseViewModel
import com.dormeza.android.countdown.ui.viewbean.event.LoginEvent
import com.dormeza.android.countdown.utils.LoginStatusUtil
import com.dormeza.android.countdown.utils.shortToast
import org.greenrobot.eventbus.EventBus

class LoginViewModel : BaseViewModel() {

    private val loginRepo: LoginRepository by lazy {
        LoginRepository()
    }

    private val _loginCodeState = MutableLiveData<String>()
    val loginCodeState: LiveData<String> = _loginCodeState

    /**
     * An empty number stops here with a toast and sends no request; otherwise the repository
     * result replaces loginCodeState.
     */
    fun getLoginCode(mobile: String) {
        if (mobile.isEmpty()) {
            shortToast("请输入手机号")
            return
        }
        launch(block = {
            _loginCodeState.value = loginRepo.requestLoginCode(mobile)
        })
    }

    /**
     * Loading is shown first. On success, account data is saved before the UI and the event are
     * notified; on an ApiException, saved data is cleared instead. If getLoginCode never stored a
     * value, an empty string is sent.
     */
    fun signCodeLogin(mobile: String, code: String) {
        emitMsgUiState(true)

        launch(block = {

            val loginRespBean =
                loginRepo.signCodeLogin(mobile, code, _loginCodeState.value ?: "")

            //保存登录信息
            LoginStatusUtil.saveAccountData(loginRespBean)

            emitMsgUiState(false,loginResp = loginRespBean)

            EventBus.getDefault().post(LoginEvent(true))
        },error = { _: ApiException ->
            //清除登录信息
            LoginStatusUtil.cleanAccountData()
            emitMsgUiState(false,"登录失败")
            EventBus.getDefault().post(LoginEvent(false))
        })
    }

    private val _uiState = MutableLiveData<LoginUiModel>()
    val uiState: LiveData<LoginUiModel> = _uiState

    private fun emitMsgUiState(
        showLoading: Boolean = false,
        showError: String? = null,
        loginResp:LoginRespBean? = null
    ) {
        val uiModel = LoginUiModel(showLoading, showError,loginResp)
        _uiState.postValue(uiModel)
    }

    data class LoginUiModel(
        val showLoading: Boolean,
        val showError: String?,
        val showSuccess: LoginRespBean?
    )
}
