/*
 * ViewModel for the personal page that runs logout, WeChat and Jiguang login, account deletion and
 * an external-link lookup, each through BaseViewModel's launch with a success block and an error
 * handler. Each action reports its outcome on its own LiveData through postValue, true from the
 * block and false from the handler, so observers get an answer either way. Login saves account
 * data and posts a LoginEvent. Logout and deletion clear account data only after the server call
 * returns.
 */
package com.dormeza.android.countdown.ui.person

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dormeza.android.countdown.http.ServiceCreator
import com.dormeza.android.countdown.http.viewmodel.BaseViewModel
import com.dormeza.android.countdown.ui.login.LoginRepository
import com.dormeza.android.countdown.ui.viewbean.event.LoginEvent
import com.dormeza.android.countdown.utils.CountdownPreference
import com.dormeza.android.countdown.utils.LoginStatusUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PersonViewModel : BaseViewModel() {

    /**
     * Each property is delegated to CountdownPreference under the quoted key, with the second
     * argument as its default.
     */
    protected var token: String by CountdownPreference("token", "")
    private var userId: String  by CountdownPreference("user_id", "")
    private var isLogin: Boolean by CountdownPreference("is_login", false)
    protected var avatarUrl: String by CountdownPreference("avatar_url", "")
    protected var nickname: String by CountdownPreference("nickname", "")
    protected var phone: String by CountdownPreference("mobile", "")


    private val loginRepo: LoginRepository by lazy {
        LoginRepository()
    }
    private val _logoutStatus: MutableLiveData<Boolean> = MutableLiveData()

    val logoutStatus: LiveData<Boolean> = _logoutStatus

    /**
     * cleanAccountData runs only after logout() returns. If the call throws, the stored login
     * stays and false is posted instead.
     */
    fun toLogout() {
        launch(
            block = {
                logout()
                LoginStatusUtil.cleanAccountData()
                _logoutStatus.postValue(true)
            }, error = {
                _logoutStatus.postValue(false)
            }
        )
    }

    /**
     * Runs the request on the IO dispatcher. toLogout ignores the value returned by
     * data(Any::class.java).
     */
    suspend fun logout() = withContext(Dispatchers.IO) {
        val resp = ServiceCreator.apiService.logout()
        resp.data(Any::class.java)
    }

    private val _loginStatus: MutableLiveData<Boolean> = MutableLiveData()

    val loginStatus: LiveData<Boolean> = _loginStatus

    //微信登录按钮
    fun loginByWx(code: String) {
        // Account data is saved before the LoginEvent and loginStatus are posted, so anything
        // reacting to either already finds the new data stored.
        launch(
            block = {
                val bean = loginRepo.loginByWx(code)
                LoginStatusUtil.saveAccountData(bean)
                EventBus.getDefault().post(LoginEvent(true))
                _loginStatus.postValue(true)

            }, error = {

                _loginStatus.postValue(false)
            }
        )
    }

    //极光登录按钮
    fun loginByJiguang(contentToken: String) {
        launch(
            block = {
                val bean = loginRepo.loginByJiguangSign(contentToken)
                LoginStatusUtil.saveAccountData(bean)
                EventBus.getDefault().post(LoginEvent(true))
                _loginStatus.postValue(true)

            }, error = {
                _loginStatus.postValue(false)
            }
        )
    }

    private val _deleteSuccess: MutableLiveData<Boolean> = MutableLiveData()
    val deleteSuccess: LiveData<Boolean> = _deleteSuccess
    /**
     * Same order as toLogout. Stored account data is cleared only once deleteAccount on the
     * repository has returned.
     */
    fun deleteAccount() {
        launch(
            block = {
                loginRepo.deleteAccount()
                LoginStatusUtil.cleanAccountData()
                _deleteSuccess.postValue(true)

            }, error = {

                _deleteSuccess.postValue(false)
            }
        )
    }

    private val _outLinkList: MutableLiveData<List<OutLinkGroup>> = MutableLiveData()

    val outLinkList: LiveData<List<OutLinkGroup>> = _outLinkList

    fun searchExtLink() {
        // The error handler posts an empty list, so observers get an empty result rather than no
        // update.
        launch({
            val data = withContext(Dispatchers.IO){
                // The data object is serialized back to a JSON string so jsonToMap can walk its
                // keys with org.json.
                val jsonObject = ServiceCreator.apiService.searchExtLink(3).data()
                val json = Gson().toJson(jsonObject)
                jsonToMap(json)
            }
            _outLinkList.postValue(data)
        }, { _ ->
            _outLinkList.postValue(ArrayList())
        })
    }

    // Each top-level key becomes a group holding its array of links
    internal fun jsonToMap(jsonString: String): List<OutLinkGroup> {
        // For {"a":[x,y],"b":[]} this returns two groups: "a" with two OutLinkBeans and "b" with
        // none, in the order the keys iterate.
        val mapList:MutableList<OutLinkGroup> = ArrayList()
        try {
            val jsonObj = JSONObject(jsonString)
            val keys = jsonObj.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val arr = jsonObj.get(key) as JSONArray
                val dataListStr = arr.toString()
                val dataList:ArrayList<OutLinkBean> = Gson().fromJson(dataListStr, object : TypeToken<ArrayList<OutLinkBean>>() {}.type)
                mapList.add(OutLinkGroup(key,dataList))
            }
        } catch (e: JSONException) {
            // Groups built before the exception are still returned, and an unparsable string
            // yields an empty list.
            e.printStackTrace()
        }
        return mapList
    }
}
