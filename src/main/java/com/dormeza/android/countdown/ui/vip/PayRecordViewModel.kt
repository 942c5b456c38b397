/*
 * ViewModel for the pay record screen. It pages through order records, cancels orders, retries
 * payment by WeChat or Alipay depending on the record, checks a WeChat payment result and
 * refreshes the stored account. Each request runs through BaseViewModel's launch with a success
 * block and, where given, a failure block. Results go into a private MutableLiveData exposed as a
 * read-only LiveData. The list state is rebuilt by emitMsgUiState each time, and currentPage is
 * the one piece of state carried between list calls.
 */
package com.dormeza.android.countdown.ui.vip

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.dormeza.android.countdown.http.ServiceCreator
import com.dormeza.android.countdown.http.bean.req.PayByWechatReqBean
import com.dormeza.android.countdown.http.bean.resp.CheckWxPayBean
import com.dormeza.android.countdown.http.bean.resp.Record
import com.dormeza.android.countdown.http.bean.resp.WxPayResultBean
import com.dormeza.android.countdown.http.viewmodel.BaseViewModel
import com.dormeza.android.countdown.utils.CountdownPreference
import com.dormeza.android.countdown.utils.LoginStatusUtil
import com.dormeza.android.countdown.utils.shortToast

class PayRecordViewModel : BaseViewModel() {

    /**
     * Phone number read through CountdownPreference under key "mobile"; both payment requests send
     * it.
     */
    protected val phone by CountdownPreference("mobile", "")

    /**
     * Whole list state posted at once; isRefresh echoes whether the request was a refresh or a
     * next-page load.
     */
    data class RecordUiModel(
        val showLoading: Boolean,
        val showError: String?,
        val showSuccess: ArrayList<Record>?,
        val showEnd: Boolean,
        val isRefresh: Boolean,
    )

    private var currentPage: Int = 1

    private val _recordList = MutableLiveData<RecordUiModel>() //当前要显示的数据列表

    /**
     * Page advances before the request. For example true gives page 1, then false gives 2 and 3,
     * and true resets to 1. Each request asks for 20 rows. The failure block is empty, so an error
     * posts no new state.
     */
    fun searchPayRecordList(isRefresh: Boolean) {
        if (isRefresh) {
            currentPage = 1
        } else {
            currentPage += 1
        }
        // Loading is flagged only on refresh; this model carries no records.
        emitMsgUiState(showLoading = isRefresh)

        launch(
            {
                val req = JsonObject().also {
                    it.addProperty("page", currentPage)
                    it.addProperty("pageSize", 20)
                }
                val result = ServiceCreator.apiService.searchOrderList(req).data()
                emitMsgUiState(showSuccess = result.records, isRefresh = isRefresh)
            },
            {
            })
    }

    //取消订单
    internal val _cancelOrder = MutableLiveData<Boolean>()
    val cancelOrder: LiveData<Boolean>
        get() = _cancelOrder

    /**
     * The response body is not used; success posts true and any failure posts false.
     */
    fun cancelOrder(id: String) {
        launch({
            val data =
                ServiceCreator.apiService.cancelOrder(id).data(Any::class.java)
            _cancelOrder.postValue(true)
        }, {
            _cancelOrder.postValue(false)
        })
    }

    //重新支付
    fun continuePayOrder(record: Record) {
        // A record that is neither kind starts no payment.
        when {
            record.isWxOrder() -> continuePayVipByWechat(record)
            record.isAliOrder() -> continuePayVipByAli(record)
        }
    }

    /**
     * No failure block is passed, so errors fall to launch's own handling.
     */
    fun refreshAccount(){
        launch({
            val data = ServiceCreator.apiService.refreshAccount().data()
            LoginStatusUtil.saveAccountData(data)
        })
    }

    //微信
    internal val _wechatOrder = MutableLiveData<WxPayResultBean>()
    val wechatOrder: LiveData<WxPayResultBean>
        get() = _wechatOrder

    private fun continuePayVipByWechat(item: Record) {
        launch({
            val amount: String = item.paymentAmount
            val body: PayByWechatReqBean = PayByWechatReqBean(item.memberType, phone, amount, item.id)
            val result = ServiceCreator.apiService.payByWechat(body).data()
            _wechatOrder.postValue(result)
        }, {
            shortToast("支付失败")
        })
    }

    //支付宝
    internal val _aliOrder = MutableLiveData<String>()
    val aliOrder: LiveData<String>
        get() = _aliOrder

    private fun continuePayVipByAli(item: Record) {
        launch({
            // The amount is converted with toString, while the WeChat path passes paymentAmount as
            // a String.
            val result = ServiceCreator.apiService.payByAli(item.memberType, phone, item.paymentAmount.toString(), item.id).data()
            _aliOrder.postValue(result)
        }, {
            shortToast("支付失败")
        })
    }

    //验证微信支付结果
    internal val _wechatPayResult = MutableLiveData<CheckWxPayBean>()
    val wechatPayResult: LiveData<CheckWxPayBean>
        get() = _wechatPayResult

    /**
     * A null id posts null without a network call, and a failed check also posts null, so
     * observers get the same value in both cases.
     */
    fun verifyWxPayResult(id: String?) {
        if (id == null) {
            _wechatPayResult.postValue(null)
            return
        }
        launch({
            val data = ServiceCreator.apiService.verifyWxPayResult(id).data()
            _wechatPayResult.postValue(data)
        }, {
            _wechatPayResult.postValue(null)
        })
    }


    val recordList: LiveData<RecordUiModel>
        get() = _recordList

    /**
     * Every field not passed takes its default, so each post replaces the previous state entirely;
     * postValue lets this run from the background block.
     */
    private fun emitMsgUiState(
        showLoading: Boolean = false,
        showError: String? = null,
        showSuccess: ArrayList<Record>? = null,
        showEnd: Boolean = false,
        isRefresh: Boolean = false
    ) {
        val uiModel = RecordUiModel(showLoading, showError, showSuccess, showEnd, isRefresh)
        _recordList.postValue(uiModel)
    }
}
