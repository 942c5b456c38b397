/*
 * Loads VIP membership prices, places membership payment orders, refreshes account data and checks
 * WeChat payment results, and hands every result to the UI through LiveData. Each request runs
 * through the inherited launch helper with a success block and, in most cases, an error block.
 * Results go to private MutableLiveData fields, which are exposed through read-only properties. A
 * payment order combines the stored phone number with the chosen item's member type and actual
 * price. A type flag then sends the order to either WeChat or Alipay.
 */
package com.dormeza.android.countdown.ui.vip

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dormeza.android.countdown.http.ServiceCreator
import com.dormeza.android.countdown.http.bean.req.PayByWechatReqBean
import com.dormeza.android.countdown.http.bean.resp.CheckWxPayBean
import com.dormeza.android.countdown.http.bean.resp.VipMemberPriceRespBean
import com.dormeza.android.countdown.http.bean.resp.WxPayResultBean
import com.dormeza.android.countdown.http.viewmodel.BaseViewModel
import com.dormeza.android.countdown.utils.CountdownPreference
import com.dormeza.android.countdown.utils.LoginStatusUtil
import com.dormeza.android.countdown.utils.shortToast

class VipViewModel : BaseViewModel() {

    /**
     * Read from the stored preference under the key mobile, defaulting to empty, and sent with
     * both kinds of payment request.
     */
    protected val phone: String by CountdownPreference("mobile", "")

    private val _priceList = MutableLiveData<List<VipMemberPriceRespBean>>()
    val priceList: LiveData<List<VipMemberPriceRespBean>> get() = _priceList
    /**
     * 获取会员价格列表
     */
    fun getVipMemberPrice() {
        launch({
            val respBeans =
                ServiceCreator.apiService.getMemberPrice().data().apply {
                    // Only the first entry is marked checked, so the list starts with a default
                    // selection; for three prices, indexes 0, 1 and 2 give true, false and false.
                    forEachIndexed { index, vipMemberPriceRespBean ->
                        vipMemberPriceRespBean.checked = index == 0
                    }
                }
            _priceList.postValue(respBeans)
        }, {
            // On failure, observers get an empty list instead of no update at all.
            _priceList.postValue(emptyList())
        })
    }

    private val _refreshLiveDate = MutableLiveData<Boolean>()
    val refreshLiveDate: LiveData<Boolean> get() = _refreshLiveDate

    /**
     * 刷新账户信息
     */
    fun refreshAccount() {
        launch({
            val resultBean = ServiceCreator.apiService.refreshAccount().data()
            // The account is saved before the flag is posted, so an observer that reacts to true
            // can read the updated data.
            LoginStatusUtil.saveAccountData(resultBean)
            _refreshLiveDate.postValue(true)
        })
    }


    private val _wechatOrder = MutableLiveData<WxPayResultBean>()
    val wechatOrder: LiveData<WxPayResultBean> get() = _wechatOrder

    /**
     * type 为 1 时走微信支付，否则走支付宝
     */
    fun payVipProduct(item: VipMemberPriceRespBean, type: Int) {
        // Any type other than 1, such as 0 or 2, goes to Alipay.
        if (type == 1)
            payVipByWechat(item)
        else
            payVipByAli(item)
    }


    private val _aliOrder = MutableLiveData<String>()
    val aliOrder: LiveData<String> get() = _aliOrder

    /**
     * 阿里pay
     */
    private fun payVipByAli(item: VipMemberPriceRespBean) {
        launch({
            val resultBean = ServiceCreator.apiService.payByAli(item.memberType, phone,item.actualPrice).data()
            _aliOrder.postValue(resultBean)
        }, {
            "支付失败".shortToast()
        })
    }


    /**
     * 微信pay
     */
    private fun payVipByWechat(item: VipMemberPriceRespBean) {
        launch({
            val respBean = ServiceCreator.apiService.payByWechat(
                PayByWechatReqBean(
                    item.memberType,
                    phone,
                    item.actualPrice
                )
            ).data()
            _wechatOrder.postValue(respBean)
        }, {
            "支付失败".shortToast()
        })
    }

    private val _wechatPayResult = MutableLiveData<CheckWxPayBean>()
    val wechatPayResult: LiveData<CheckWxPayBean> get() = _wechatPayResult

    fun verifyWxPayResult(id: String?) {
        // A null id returns at once, and nothing is posted to observers.
        if (id == null) return
        launch({
            ServiceCreator.apiService.verifyWxPayResult(id).data()
                .apply {
                    _wechatPayResult.postValue(this)
                }
        }, {
            "查询订单出错".shortToast()
            // Posting null on error means observers of wechatPayResult must handle a null value.
            _wechatPayResult.postValue(null)
        })
    }
}
