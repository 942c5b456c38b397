/*
 * Wraps the WeChat open SDK to send a login authorization request and to share a bitmap to a chat
 * or to the timeline. Each public call creates its own IWXAPI from the constant app id. It checks
 * that the WeChat client is installed, shows a toast and returns if it is not, and otherwise
 * builds and sends one request. Both share entry points drop null bitmaps and pass a scene
 * constant into one private builder. A separate helper encodes a bitmap under a size cap.
 */
package com.dormeza.android.countdown.utils

import android.content.Context
import android.graphics.Bitmap
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream

object WxUtil {

    const val appId = "YOUR_WECHAT_APP_ID"

    fun wxLogin(context: Context) {
        val wxApi: IWXAPI = WXAPIFactory.createWXAPI(context, appId, false)
        // Registration with the app id happens before the install check, so it runs even when the
        // client is missing.
        wxApi.registerApp(appId)
        if (!wxApi.isWXAppInstalled) {
            shortToast("您还未安装微信客户端！")
            return
        }
        val req = SendAuth.Req()
        // The snsapi_userinfo scope asks for user profile access; the state string is sent with
        // the request as given.
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_demo_test"
        wxApi.sendReq(req)
    }

    private fun shareBitmap(context: Context, bitmap: Bitmap, type: Int) {
        val wxApi: IWXAPI = WXAPIFactory.createWXAPI(context, appId)

        val imageObject = WXImageObject(bitmap)
        if (!wxApi.isWXAppInstalled) {
            shortToast("您还未安装微信客户端！")
            return
        }
        val wxMediaMessage = WXMediaMessage()
        wxMediaMessage.mediaObject = imageObject
        // The thumbnail bytes come from WxBitmapUtil, not from this object's bmpToByteArray.
        wxMediaMessage.thumbData = WxBitmapUtil.bmpToByteArray(bitmap, true)
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("imgshareappdata")
        req.message = wxMediaMessage
        // The scene comes only from the two public wrappers: WXSceneSession for a chat,
        // WXSceneTimeline for the timeline.
        req.scene = type  //发送给朋友 0，分享到朋友圈 1
        wxApi.sendReq(req)
    }

    fun shareWxBitmap(context: Context, bitmap: Bitmap?) {
        if (bitmap == null) {
            return
        }
        shareBitmap(context, bitmap, SendMessageToWX.Req.WXSceneSession)
    }
    fun shareWxCircleBitmap(context: Context, bitmap: Bitmap?) {
        if (bitmap == null) {
            return
        }
        shareBitmap(context, bitmap, SendMessageToWX.Req.WXSceneTimeline)
    }

    /**
     * maxkb is a size in kilobytes: passing 100 caps output near 100 KB.
     */
    fun bmpToByteArray(bitmap: Bitmap, maxkb: Int): ByteArray {
        val output = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
        var options = 100
        // Integer division means a 100 KB cap stops only below 101 * 1024 bytes. When PNG is too
        // big, JPEG is tried at quality 100, 90, ... down to 20 (nine tries), and the loop exits
        // at 10 even if the data is still too large.
        while (output.toByteArray().size / 1024 > maxkb && options != 10) {
            output.reset() //清空output
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, output) //以options的质量压缩，把压缩后的数据存放到output中
            options -= 10
        }
        // The bitmap is recycled, so callers must not draw or reuse it afterwards.
        bitmap.recycle()
        return output.toByteArray()
    }

    private fun buildTransaction(type: String): String {
        // The transaction id is the type prefix followed by the current epoch milliseconds.
        return type + System.currentTimeMillis()
    }

}
