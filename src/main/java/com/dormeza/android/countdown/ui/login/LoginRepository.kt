/*
 * Wraps login and account requests: each suspend method builds a request bean, sends it through
 * ServiceCreator.apiService and returns the unwrapped payload from data(). Callers share the
 * single lazily created instance. Code login and phone binding also attach a device identifier
 * read from App.instance, so the App must already exist. WeChat, JiGuang, delete and bind calls
 * switch to the IO dispatcher, while the code request and code login run on the caller's context.
 */
package com.dormeza.android.countdown.ui.login

import com.dormeza.android.countdown.App
import com.dormeza.android.countdown.http.ServiceCreator
import com.dormeza.android.countdown.http.bean.req.BindPhoneReqBean
import com.dormeza.android.countdown.http.bean.req.CodeReqBean
import com.dormeza.android.countdown.http.bean.req.JiGuangLoginReqBean
import com.dormeza.android.countdown.http.bean.req.SignCodeLoginBean
import com.dormeza.android.countdown.http.bean.req.WxLoginReqBean
import com.dormeza.android.countdown.http.bean.resp.LoginRespBean
import com.dormeza.android.countdown.utils.AppInfoUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Class that requests authentication and account operations from the remote data source.
 */

class LoginRepository {

    companion object {

        /**
         * SYNCHRONIZED lazy initialisation means threads that reach it at the same time still
         * create only one LoginRepository.
         */
        val instance by lazy (LazyThreadSafetyMode.SYNCHRONIZED) {
            LoginRepository()
        }
    }

    //请求登录验证获取验证码
    suspend fun requestLoginCode(phone: String): String {
        val bean = CodeReqBean(phone, "0")
        return ServiceCreator.apiService.requestCode(bean).data()
    }

    // 验证码登录
    suspend fun signCodeLogin(phone: String, code: String, rnd: String): LoginRespBean {
        // Reads the device identifier on the caller's dispatcher, because this method has no
        // withContext switch.
        val imeiDeviceId = AppInfoUtils.getIMEIDeviceId(App.instance)
        val bean = SignCodeLoginBean(phone, code, imeiDeviceId, rnd)
        return ServiceCreator.apiService.signCodeLogin(bean).data()
    }

    //微信登录
    suspend fun loginByWx(code: String): LoginRespBean {
        return withContext(Dispatchers.IO) {
            val wxLoginReqBean = WxLoginReqBean(code)
            val result = ServiceCreator.apiService.loginByWx(wxLoginReqBean)
            result.data()
        }
    }

    /**
     * Sends the given token as a JiGuangLoginReqBean and returns the login payload.
     */
    suspend fun loginByJiguangSign(contentToken: String): LoginRespBean {
        return withContext(Dispatchers.IO) {
            val jiGuangLoginReqBean = JiGuangLoginReqBean(contentToken)
            val result = ServiceCreator.apiService.loginByJiGuangSign(jiGuangLoginReqBean)
            result.data()
        }
    }

    suspend fun deleteAccount(): Any {
        return withContext(Dispatchers.IO) {
            // Uses the data overload with Any::class.java, so callers get an untyped result.
            ServiceCreator.apiService.deleteAccount().data(Any::class.java)
        }
    }

    suspend fun bindPhone(phone: String, code: String, rnd: String): Any {
        return withContext(Dispatchers.IO) {
            val imeiDeviceId = AppInfoUtils.getIMEIDeviceId(App.instance)
            val body = BindPhoneReqBean(phone, code, imeiDeviceId, rnd)
            ServiceCreator.apiService.bindPhone(body).data(Any::class.java)
        }
    }

}
