/*
 * Handles WeChat SDK callbacks for login authorization and message sharing. onCreate builds and
 * registers the IWXAPI, then passes the launching intent to handleIntent, which calls back onResp
 * or onReq on this activity; onNewIntent does the same for intents that reach an existing
 * instance. A successful authorization posts a WxLoginEvent with the returned code over EventBus
 * and opens MainActivity, while share results and failures close the activity. initVM separately
 * watches the LoginViewModel's uiState to toast errors and enter MainActivity on success.
 */
package com.dormeza.android.countdown.wxapi

import android.content.Intent
import android.os.Bundle
import com.lh.base.BaseActivity
import com.dormeza.android.countdown.databinding.ActivityWxEntryBinding
import com.dormeza.android.countdown.ui.home.MainActivity
import com.dormeza.android.countdown.ui.login.LoginViewModel
import com.dormeza.android.countdown.ui.viewbean.event.WxLoginEvent
import com.dormeza.android.countdown.utils.shortToast
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

class WXEntryActivity : BaseActivity<LoginViewModel,ActivityWxEntryBinding>(), IWXAPIEventHandler {

    /**
     * Set in onCreate; onNewIntent reads it without a check, so onCreate must have run first.
     */
    private lateinit var mApi :IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        mApi.registerApp("YOUR_WECHAT_APP_ID")
        mApi.handleIntent(intent, this)
    }

    override fun initView() {
    }

    override fun initVM() {
        vm.uiState.observe(this) {
            it.showError?.let {
                shortToast(it)

            }
            it.showSuccess?.let {
                shortToast("登录成功")
                MainActivity.login(this,true)
            }
        }
    }

    override fun initClick() {
        
    }

    override fun start() {

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        mApi.handleIntent(intent,this)
    }

    /**
     * -4 请求被拒绝
     * -2 用户取消
     * 0 成功
     */
    override fun onResp(resp: BaseResp) {
        // Share results are filtered by type first, so they close the activity without reaching
        // the auth cast below.
        if (resp.type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            resp as SendMessageToWX.Resp
            finish()
            return
        }

        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                // Every non-share success is read as a SendAuth.Resp, and its code is handed to
                // WxLoginEvent subscribers.
                val code = (resp as SendAuth.Resp).code
                EventBus.getDefault().post(WxLoginEvent(code))
                MainActivity.start(this)
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                shortToast("操作取消")
                finish()
            }
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                shortToast("请求被拒绝")
                finish()
            }
            else -> {
                // Other error codes close the activity without showing a message.
                finish()
            }
        }
    }

    override fun onReq(req: BaseReq?) {
    }
}
