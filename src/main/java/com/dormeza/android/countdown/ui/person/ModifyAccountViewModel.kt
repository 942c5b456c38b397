/*
 * Sends a nickname change to the API inside launch and reports the outcome through bindResult: the
 * submitted nickname on success, or null when the failure block runs.
 */
package com.dormeza.android.countdown.ui.person

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dormeza.android.countdown.http.ServiceCreator
import com.dormeza.android.countdown.http.bean.req.ModifyAccountInfoReqBean
import com.dormeza.android.countdown.http.viewmodel.BaseViewModel

class ModifyAccountViewModel : BaseViewModel() {

    private val _bindResult = MutableLiveData<String>()
    val bindResult: LiveData<String>
        get() = _bindResult

    fun modifyAccount(nickname: String) {
        launch({
            val resp =
                ServiceCreator.apiService.modifyAccountInfo(
                    ModifyAccountInfoReqBean(
                        nickName = nickname
                    )
                )
            resp.data(Any::class.java)
            // The nickname that was sent is posted, not a value read from the response; postValue
            // may be called from a background thread.
            _bindResult.postValue(nickname)
        }, {
            _bindResult.postValue(null)
        })
    }


}
