/*
 * Runs the one-key phone login. login asks for phone-state and calendar permissions, then hands
 * control to App.instance.initJPushSetting, whose callback continues the flow. From there the code
 * either opens LoginActivity or shows the verification SDK's auth page, which customUIStyle has
 * styled. When the SDK reports code 6000, the returned content is exchanged through
 * LoginRepository and the account is saved in LoginStatusUtil. A LoginEvent(true) is then posted
 * on EventBus, and MainActivity is opened unless it is the caller. Denied permissions, any other
 * code or a failed exchange leave the stored account unchanged.
 */
package com.dormeza.android.countdown.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.ViewGroup.LayoutParams
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.LoginSettings
import cn.jiguang.verifysdk.api.PrivacyBean

import com.lh.utils.dp
import com.dormeza.android.countdown.App
import com.dormeza.android.countdown.R
import com.dormeza.android.countdown.ui.home.MainActivity
import com.dormeza.android.countdown.ui.login.LoginActivity
import com.dormeza.android.countdown.ui.login.LoginRepository
import com.dormeza.android.countdown.ui.viewbean.event.LoginEvent
import com.permissionx.guolindev.PermissionX

import kotlinx.coroutines.runBlocking

import org.greenrobot.eventbus.EventBus

object LoginUtil {

    /**
     * 登录入口
     * 注意传入的是FragmentActivity
     */
    fun login(context: FragmentActivity) {
        // Login continues only if all three permissions end up granted. Otherwise the user sees a
        // failure toast and no login screen opens.
        PermissionX.init(context).permissions(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.READ_CALENDAR
        )
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(deniedList, "软件需要该权限", "OK", "Cancel")
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    "请前往设置中心设置权限",
                    "OK",
                    "Cancel"
                )
            }
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    loginBeforeInitJPush(context)
                } else {
                    shortToast("权限获取失败")
                }
            }
    }

    private fun loginBeforeInitJPush(context: FragmentActivity) {
        // oneKeyLogin runs inside this lambda, so the verification checks happen only when
        // initJPushSetting invokes it.
        App.instance.initJPushSetting {
            oneKeyLogin(context)
        }
    }

    private fun oneKeyLogin(context: FragmentActivity) {
        // checkVerifyEnable is consulted only after a successful SDK init. Both failure paths open
        // LoginActivity, so the auth page appears only when both checks pass.
        if (JVerificationInterface.isInitSuccess()) {
            val isVerifyEnable = JVerificationInterface.checkVerifyEnable(context)
            // When verification is unavailable the normal login screen is opened instead.
            if (!isVerifyEnable) {
                context.startActivity(Intent(context, LoginActivity::class.java))
                return
            }
            handlerOneKeyLogin(context)
        } else {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    private fun handlerOneKeyLogin(activity: FragmentActivity) {
        val context = activity
        // The custom page config has to be registered before loginAuth opens the page, which is
        // why this call comes first.
        customUIStyle(context)
        val settings = LoginSettings()
        settings.setAutoFinish(true)
        // 15 * 1000 = 15000 is the timeout value handed to the SDK.
        settings.setTimeout(15 * 1000)
        settings.setAuthPageEventListener(object : AuthPageEventListener() {
            override fun onEvent(cmd: Int, msg: String?) {
                // Page events are only logged and change no state.
                Log.e("onekeylogin", "===> onEvent code:$cmd msg:$msg")
            }
        })
        // Only code 6000 moves on to the account exchange. Every other code ends the flow without
        // saving anything.
        JVerificationInterface.loginAuth(
            context,
            settings
        ) { code, content, operator ->
            if (code == 6000) {
                Log.i("PersonActivity", "handlerOneKeyLogin: $content")
                // runBlocking holds the callback's thread until loginByJiguangSign returns. If
                // that call throws, saving, the toast, the event and navigation are all skipped.
                runBlocking {
                    val item = LoginRepository.instance.loginByJiguangSign(content)
                    LoginStatusUtil.saveAccountData(item)
                    shortToast("登录成功")
                    EventBus.getDefault().post(LoginEvent(true))
                    // A login started from MainActivity stays there instead of launching another
                    // MainActivity.
                    if (activity !is MainActivity) {
                        MainActivity.start(activity)
                    }
                }
            }
        }
    }


    /**
     * Builds three extra views with RelativeLayout rules and passes them, together with the page's
     * styling and privacy text, to setCustomUIWithConfig.
     */
    private fun customUIStyle(context: Context) {
        val tvOtherLoginTip = TextView(context)
        tvOtherLoginTip.text = "——————其他登录方式——————"//自定义文本
        tvOtherLoginTip.setTextColor(Color.parseColor("#808080"))
        tvOtherLoginTip.textSize = 15f
        tvOtherLoginTip.id = R.id.one_key_login_other_way_tip
        val tipLayoutParams = RelativeLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        // The tip sits 15dp above whichever view carries R.id.one_key_login_wechat. This anchor
        // resolves only because the WeChat icon below is given that id.
        tipLayoutParams.addRule(
            RelativeLayout.ABOVE,
            R.id.one_key_login_wechat
        )
        tipLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        tipLayoutParams.setMargins(0, 0, 0, 15.dp.toInt())
        tvOtherLoginTip.layoutParams = tipLayoutParams


        val wechat = ImageView(context)
        wechat.setImageResource(R.drawable.ic_wechat)
        wechat.scaleType = ImageView.ScaleType.FIT_XY
        wechat.id = R.id.one_key_login_wechat
        val wechatLayoutParams = RelativeLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        wechatLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        wechatLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        // The icon is pinned to the bottom and raised 124dp, and that position in turn fixes where
        // the tip sits above it.
        wechatLayoutParams.setMargins(0, 0, 0, 124.dp.toInt())
        wechat.layoutParams = wechatLayoutParams


        val tvLoginByNormal = TextView(context)
        tvLoginByNormal.text = "其他手机号码登录"//自定义文本
        tvLoginByNormal.setTextColor(Color.parseColor("#8D8C91"))
        tvLoginByNormal.textSize = 15f
        val loginByNormalLayoutParams = RelativeLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        loginByNormalLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        // This text has no vertical anchor rule, so its place comes only from the 380dp top
        // margin.
        loginByNormalLayoutParams.setMargins(0, 380.dp.toInt(), 0, 0)

        tvLoginByNormal.layoutParams = loginByNormalLayoutParams

        // In the click handlers, the other-number text opens LoginActivity and the tip does
        // nothing. The WeChat icon calls WxUtil.wxLogin with the context the SDK passes to the
        // handler, not the outer one. The offsets grow from logo 57 to slogan 143, number field
        // 168 and button 235, so measured from the same edge the logo comes first and the button
        // last. The hint Toast is created once here from App.context.
        JVerificationInterface.setCustomUIWithConfig(
            JVerifyUIConfig.Builder()
                .setNavColor(Color.WHITE)
                .setNavText("")
                .setNavTextColor(Color.WHITE)
                .setNavReturnImgPath("ic_back")
                .setLogoWidth(62)
                .setLogoHeight(62)
                .setLogoHidden(false)
                .setNumberColor(Color.BLACK)
                .setNumberSize(30)
                .setNumberTextBold(true)
                .setLogBtnText("本机号码一键登录")//设置登录按钮文字
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnImgPath("btn_jiguang_jg_bg")
                .setLogBtnHeight(56)
                .setLogBtnWidth(270)
                .setLogBtnTextSize(16)
                .setPrivacyNameAndUrlBeanList(
                    arrayListOf(
                        PrivacyBean(
                            "《节日倒数日历隐私政策》",
                            "https://privacy.example/docx/privacy-policy",
                            "和"
                        )
                    ))
                .setPrivacyText(
                    "使用手机号码一键登录代表您已同意","并使用本机号码登录"
                )
                .setAppPrivacyColor(Color.parseColor("#AAAAAA"), Color.parseColor("#5A47F2"))
                .setUncheckedImgPath("my_square_uncheck") //设置复选框未选中时的图片
                .setCheckedImgPath("my_square_checked") //设置复选框已选中时的图片
                .setPrivacyTextCenterGravity(true)
                .setSloganTextColor(0xff999999.toInt()) //设置标语栏文字颜色
                .setLogoOffsetY(57)
                .setLogoImgPath("ic_logo") //设置logo图片
                .setNumFieldOffsetY(168) //设置号码栏相对于标题栏下边缘y偏移
                .setSloganOffsetY(143) //设置标语的y偏移
                .setLogBtnOffsetY(235) //设置登录按钮的y偏移
                .setPrivacyState(false)
                .setPrivacyOffsetX(56)
                .setNavTransparent(false)
                .setStatusBarColorWithNav(true)
                .setPrivacyWithBookTitleMark(true) //隐私栏的运营商协议名称是否加《》书名号，默认true
                .setPrivacyCheckboxSize(15) //设置隐私栏checkbox大小（长宽一样），单位dp
                .enableHintToast(true,
                    Toast.makeText(App.context, "请阅读隐私协议", Toast.LENGTH_SHORT))
                .setPrivacyNavColor(Color.parseColor("#8D78E6"))
                .setPrivacyStatusBarColorWithNav(true)
                .setPrivacyNavTitleTextSize(18)
                .addCustomView(
                    tvLoginByNormal,
                    false
                ) { _, _ ->
                    context.startActivity(Intent(context, LoginActivity::class.java))
                }
                .addCustomView(
                    tvOtherLoginTip,
                    false
                ) { _, _ ->

                }
                .addCustomView(
                    wechat,
                    false
                ) { context, _ ->
                    WxUtil.wxLogin(context)
                }
                .setPrivacyOffsetY(30)
                .build()
        )
    }

}
