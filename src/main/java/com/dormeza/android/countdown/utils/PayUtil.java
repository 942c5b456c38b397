/*
 * Starts WeChat and Alipay payments through one shared instance. wxPay returns early if the WeChat
 * client is absent; otherwise it sends a PayReq built from server-supplied prepay data on a new
 * thread, and handles no result here. aliPay runs Alipay's blocking payV2 on a new thread and
 * hands the result map to mHandler. mHandler wraps the map in AuthResult and posts a sticky
 * AliPayResult on the default EventBus.
 */
package com.dormeza.android.countdown.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.dormeza.android.countdown.http.bean.resp.WeChatPayVO;
import com.dormeza.android.countdown.http.bean.resp.WxPayResultBean;
import com.dormeza.android.countdown.ui.viewbean.event.AliPayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PayUtil {

    /**
     * Created eagerly when the class loads, so mHandler binds to the Looper of whichever thread
     * first loads PayUtil.
     */
    private static PayUtil payUtil = new PayUtil();

    public static PayUtil getInstance() {
        return payUtil;
    }


    /**
     * 微信支付
     */
    public void wxPay(final Activity context, final WxPayResultBean wxPayResultBean) {

        final IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, null);

        // No thread is started when WeChat is missing; the user only sees a toast.
        if (!iwxapi.isWXAppInstalled()) {
            ToastExtKt.shortToast("您还未安装微信客户端！");
            return;
        }

        final WeChatPayVO weChatPayVO = wxPayResultBean.getWeChatPayVO();

        Runnable payRunnable = () -> {
            PayReq request = new PayReq();
            String wxid = weChatPayVO.getAppid();
            // The app is registered with the appid from the server response before sendReq.
            iwxapi.registerApp(wxid);
            request.appId = wxid;
            request.partnerId = weChatPayVO.getPartnerid();
            request.prepayId = weChatPayVO.getPrepayid();
            request.packageValue = "Sign=WXPay"; // 固定值：Sign=WXPay
            request.nonceStr = weChatPayVO.getNoncestr();
            // The timestamp is stored as a String because the PayReq field is a string.
            request.timeStamp = String.valueOf(weChatPayVO.getTimestamp());
            request.sign = weChatPayVO.getSign();
            iwxapi.sendReq(request);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    // 支付宝支付
    public void aliPay(final Activity context, final String orderInfo) {

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(context);
                // payV2 blocks until the user finishes or leaves the Alipay flow, which is why it
                // runs on a worker thread. true asks the SDK to show its loading UI.
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result crosses to the Handler's thread so that EventBus subscribers receive
                // it there, not on the worker thread.
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every message is treated as a payment result; msg.what is not checked.
            AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(authResult.getResultStatus(), "9000")) {
                // 支付成功
                AliPayResult payResult = new AliPayResult(true, "订单支付成功");
                // The event is posted sticky, so a subscriber that registers after payment still
                // receives the latest result.
                EventBus.getDefault().postSticky(payResult);
            } else {
                // 其他状态值则为支付失败
                AliPayResult payResult = new AliPayResult(false, authResult.getMemo());
                EventBus.getDefault().postSticky(payResult);
            }
        }
    };

}
