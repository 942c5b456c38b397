/*
 * Receives WeChat payment responses and turns them into WxPayEvent posts. start() creates the
 * IWXAPI and dispatches the launching intent to onResp, and onNewIntent swaps in the new intent
 * and dispatches it through the same instance. Only pay-type responses are acted on: success,
 * communication error and cancel each post a sticky event and finish, while any other code shows a
 * toast and finishes without an event.
 */
package com.dormeza.android.countdown.wxapi

import android.content.Intent
import com.lh.base.BaseActivity
import com.lh.base.EmptyViewModel
import com.dormeza.android.countdown.databinding.ActivityWxPayBinding
import com.dormeza.android.countdown.ui.viewbean.event.WxPayEvent
import com.dormeza.android.countdown.utils.shortToast
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 * 接收微信支付结果，并以粘性 WxPayEvent 发出
 */
class WXPayEntryActivity :
    BaseActivity<EmptyViewModel, ActivityWxPayBinding>(), IWXAPIEventHandler {

    /**
     * Created in start(); onNewIntent dereferences it with !!, so start() must have run first.
     */
    private var api: IWXAPI? = null
    private var resultOk = false

    override fun initView() {}

    override fun initVM() {}

    override fun start() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        api?.handleIntent(intent,this)
    }

    override fun initClick() {}

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Makes later getIntent() calls return the new intent rather than the launching one.
        setIntent(intent)
        api!!.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    // Sticky posting keeps this event in EventBus, so a subscriber that registers
                    // after the activity finishes still receives it.
                    EventBus.getDefault().postSticky(WxPayEvent(true))
                    resultOk = true
                    finish()
                }
                // Communication errors and cancellation both map to WxPayEvent(false), so
                // subscribers cannot tell them apart.
                BaseResp.ErrCode.ERR_COMM ->{
                    EventBus.getDefault().postSticky(WxPayEvent(false))
                    resultOk = false
                    finish()
                }
                BaseResp.ErrCode.ERR_USER_CANCEL ->{
                    EventBus.getDefault().postSticky(WxPayEvent(false))
                    resultOk = false
                    finish()
                }
                else -> {
                    // No event is posted here; for example, errCode -4 only shows the toast "post
                    // event -4".
                    shortToast("post event ${resp.errCode}")
                    finish()
                }
            }
        }
    }

}
