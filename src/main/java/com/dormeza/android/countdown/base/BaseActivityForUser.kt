/*
 * Provides a base activity for screens that read the signed-in user's fields and can start a
 * phone-number login. Each user field is a property delegated to CountdownPreference under its own
 * key and default. The activity registers itself with EventBus from onStart to onStop, so
 * subclasses can receive events such as LoginEvent. loginQuick asks for phone-state permission and
 * then calls oneKeyLogin, which either opens LoginActivity or styles the Jiguang auth page and
 * starts authorization. On success, the returned token is exchanged through LoginRepository, the
 * account is saved, and a LoginEvent is posted.
 */
package com.dormeza.android.countdown.base

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.LoginSettings
import cn.jiguang.verifysdk.api.PrivacyBean

import com.lh.base.BaseActivity
import com.lh.utils.getDp
import com.dormeza.android.countdown.App
import com.dormeza.android.countdown.R
import com.dormeza.android.countdown.ui.login.LoginActivity
import com.dormeza.android.countdown.ui.login.LoginRepository
import com.dormeza.android.countdown.ui.viewbean.event.LoginEvent
import com.dormeza.android.countdown.utils.CountdownPreference
import com.dormeza.android.countdown.utils.LoginStatusUtil
import com.dormeza.android.countdown.utils.WxUtil
import com.dormeza.android.countdown.utils.shortToast
import com.permissionx.guolindev.PermissionX

import kotlinx.coroutines.runBlocking

import org.greenrobot.eventbus.EventBus

/**
 * Subclasses supply the ViewModel and ViewBinding types that BaseActivity works with.
 */
abstract class BaseActivityForUser<VM : ViewModel, VB : ViewBinding> : BaseActivity<VM, VB>() {

    /**
     * These account fields are declared val, so this class only reads them through
     * CountdownPreference, and each one falls back to its stated default.
     */
    protected val isLogin by CountdownPreference("is_login", false)

    protected val avatarUrl by CountdownPreference("avatar_url", "")

    protected val nickname by CountdownPreference("nickname", "")

    protected val phone by CountdownPreference("mobile", "")

    protected val token by CountdownPreference("token", "")

    protected val userId by CountdownPreference("user_id", "")

    /**
     * memberType is an Int field and defaults to 0.
     */
    protected val memberType by CountdownPreference("member_type", 0)

    /**
     * The membership start and end times are var, so subclasses can write them back through
     * CountdownPreference.
     */
    protected var member_start_time: String by CountdownPreference("member_start_time_key", "")

    protected var member_end_time: String by CountdownPreference("member_end_time_key", "")

    open fun useEventBus(): Boolean = true

    /**
     * Registering here and unregistering in onStop keeps the pair balanced, so events only arrive
     * while the activity is visible.
     */
    override fun onStart() {
        super.onStart()
        if (useEventBus()) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        // This must give the same answer as in onStart, so that unregister only runs for a
        // registered subscriber.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Starts the login flow that subclasses call, and the Jiguang SDK is only reached once
     * READ_PHONE_STATE is granted.
     */
    protected fun loginQuick() {
        PermissionX.init(this)
            .permissions(Manifest.permission.READ_PHONE_STATE)
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(deniedList, "软件需要该权限", "OK", "Cancel")
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(deniedList, "请前往设置中心设置权限", "OK", "Cancel")
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    // Only the case where every requested permission is granted continues to the
                    // one-key login.
                    oneKeyLogin()
                } else {
                    // On a refusal the activity stays open and only a toast is shown.
                    shortToast("权限获取失败")
                }
            }
    }

    /**
     * Both fallbacks, an SDK that failed to initialise and a network that cannot verify, open
     * LoginActivity and finish this activity.
     */
    private fun oneKeyLogin() {
        if (JVerificationInterface.isInitSuccess()) {
            if (!JVerificationInterface.checkVerifyEnable(this)) {   //设备当前网络环境不支持认证
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
                // Without this return, the code would fall through and still start the one-key
                // auth page.
                return
            }
            //设备当前网络环境支持认证
            handlerOneKeyLogin()
        } else {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
    }

    /**
     * customUIStyle runs first so that the auth page opened by loginAuth uses the custom layout.
     */
    private fun handlerOneKeyLogin() {
        customUIStyle()
        val loginSettings = LoginSettings()
        // isAutoFinish is set to true, and the timeout is 15 * 1000 = 15000.
        loginSettings.isAutoFinish = true
        loginSettings.timeout = 15 * 1000
        // Auth page events are only logged and do not change the flow.
        loginSettings.authPageEventListener = object : AuthPageEventListener() {
            override fun onEvent(cmd: Int, msg: String?) {
                Log.e("onekeylogin", "===> onEvent code:$cmd msg:$msg")
            }
        }
        // Only code 6000 is handled, and any other result code leaves the user signed out with no
        // message.
        JVerificationInterface.loginAuth(this, loginSettings) { code, content, operator ->
            if (code == 6000) {
                Log.i("PersonActivity", "handlerOneKeyLogin: $content")
                // runBlocking holds the callback's thread until the repository call returns. If
                // loginByJiguangSign throws, the save and the event are both skipped.
                runBlocking {
                    val account = LoginRepository.instance.loginByJiguangSign(content)
                    // The account is saved before the event is posted, so subscribers that react
                    // to LoginEvent(true) find the stored data.
                    LoginStatusUtil.saveAccountData(account)
                    EventBus.getDefault().post(LoginEvent(true))
                }
            }
        }
    }

    /**
     * Builds three extra views for the auth page and installs the page configuration in the SDK.
     */
    private fun customUIStyle() {
        val context = this
        val otherWayTip = TextView(context).apply {
            text = "——————其他登录方式——————"
            setTextColor(Color.parseColor("#808080"))
            textSize = 15f
            id = R.id.one_key_login_other_way_tip
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // This rule refers to the WeChat button's id, so the tip sits 15dp above that
                // button and needs its id to be set.
                addRule(RelativeLayout.ABOVE, R.id.one_key_login_wechat)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
                setMargins(0, 0, 0, 15.getDp().toInt())
            }
        }
        val wechatLoginButton = ImageView(context).apply {
            setImageResource(R.drawable.ic_wechat)
            scaleType = ImageView.ScaleType.FIT_XY
            // This id is what the ABOVE rule on otherWayTip uses to find the button.
            id = R.id.one_key_login_wechat
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
                // The button is pinned to the bottom of the page and lifted 124dp from it.
                setMargins(0, 0, 0, 124.getDp().toInt())
            }
        }
        val loginByPhone = TextView(context).apply {
            text = "其他手机号码登录"
            setTextColor(Color.parseColor("#8D8C91"))
            textSize = 15f
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.CENTER_HORIZONTAL)
                // This link is placed by a fixed 400dp offset from the top, not relative to the
                // other views.
                setMargins(0, 400.getDp().toInt(), 0, 0)
            }
        }

        // The custom views are added here. Tapping the phone link opens LoginActivity without
        // finishing this activity, the tip does nothing on click, and the WeChat icon calls
        // WxUtil.wxLogin. Because setPrivacyState(false) leaves the box unticked, the user must
        // tick it, and the hint toast is shown when it is left empty.
        val customUIConfig = JVerifyUIConfig.Builder()
            .setNavColor(Color.WHITE) //导航栏颜色
            .setNavText("") //导航栏标题
            .setNavTextColor(Color.WHITE) //导航栏标题颜色
            .setNavReturnImgPath("ic_back") //导航返回按钮图片路径
            .setLogoWidth(62) //logo头像宽度
            .setLogoHeight(62) //logo头像高度
            .setLogoHidden(false) //logo头像是否隐藏
            .setNumberColor(Color.BLACK) //手机号码字体颜色
            .setNumberSize(30) //手机号码字体大小
            .setNumberTextBold(true)
            .setLogBtnText("本机号码一键登录") //登录按钮文字
            .setLogBtnTextColor(Color.WHITE) //登录按钮文字颜色
            .setLogBtnImgPath("btn_jiguang_jg_bg") //登录按钮图片
            .setLogBtnHeight(56) //登录按钮高度
            .setLogBtnWidth(270) //登录按钮宽度
            .setLogBtnTextSize(16)
            .setPrivacyNameAndUrlBeanList(
                arrayListOf(
                    PrivacyBean(
                        "《节日倒数日历隐私政策》",
                        "https://privacy.example/policy",
                        "和"
                    )
                )
            )
            .setPrivacyText("使用手机号码一键登录代表您已同意", "并使用本机号码登录")
            .setAppPrivacyColor(
                Color.parseColor("#AAAAAA"),
                Color.parseColor("#5A47F2")
            ) //设置授权页默认描述文字颜色以及服务协议文字颜色
            .setUncheckedImgPath("my_square_uncheck") //设置CheckBox未选中时图片
            .setCheckedImgPath("my_square_checked") //设置CheckBox选中时图片
            .setPrivacyTextCenterGravity(true) //协议文字居中显示
            .setSloganTextColor(-0x666667) //手机号码下方文本文字颜色
            .setLogoOffsetY(57) //logo头像距离原布局的Y偏移量
            .setLogoImgPath("ic_logo") //指定logo图片
            .setNumFieldOffsetY(168) //原布局一基础上指定号码栏位置Y偏移量
            .setSloganOffsetY(143) //slogan文本控件顶部距离布局顶部的距离
            .setLogBtnOffsetY(235) //原布局一基础上指定登录按钮位置Y偏移量
            .setPrivacyState(false) //协议选框默认状态（是否勾选）
            .setPrivacyOffsetX(56)
            .setNavTransparent(false) //导航栏是否透明
            .setStatusBarColorWithNav(true) //设置沉浸式根据导航栏颜色改变
            .setPrivacyWithBookTitleMark(true)
            .setPrivacyCheckboxSize(15)
            .enableHintToast(true, Toast.makeText(App.context, "请阅读隐私协议", Toast.LENGTH_SHORT))
            .setPrivacyNavColor(Color.parseColor("#8D78E6"))
            .setPrivacyStatusBarColorWithNav(true)
            .setPrivacyNavTitleTextSize(18)
            .addCustomView(loginByPhone, false) { _, _ ->
                // 点击跳转其他登录方式（比如短信登录）
                startActivity(Intent(this, LoginActivity::class.java))
            }
            .addCustomView(otherWayTip, false) { _, _ -> }
            .addCustomView(wechatLoginButton, false) { _, _ -> WxUtil.wxLogin(this) }
            .setPrivacyOffsetY(30)
            .build()
        // The config is handed to the SDK here, and it takes effect on the next loginAuth call.
        JVerificationInterface.setCustomUIWithConfig(customUIConfig)
    }
}
