/*
 * Shows a login screen offering one-tap carrier login, phone-number login and WeChat login. The
 * companion start opens it only after a READ_PHONE_STATE permission request succeeds. Once the
 * screen is set up, start() attempts carrier login through the verification SDK, which opens its
 * own authorization page. initView builds the agreement text with two tappable titles that open
 * web pages. The WeChat button proceeds only when the agreement checkbox is ticked.
 */
package com.dormeza.android.countdown.ui.login

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Log
import androidx.fragment.app.FragmentActivity
import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.LoginSettings
import com.gyf.immersionbar.ImmersionBar
import com.lh.base.BaseActivity
import com.dormeza.android.countdown.R
import com.dormeza.android.countdown.databinding.ActivityLoginQuickBinding
import com.dormeza.android.countdown.ui.web.WebActivity
import com.dormeza.android.countdown.utils.ClickSpan
import com.dormeza.android.countdown.utils.WxUtil
import com.dormeza.android.countdown.utils.shortToast
import com.permissionx.guolindev.PermissionX

class QuickLoginActivity : BaseActivity<LoginViewModel, ActivityLoginQuickBinding>() {

    companion object {
        /**
         * Opens the activity only when every requested permission is granted. While permission is
         * still missing, the user sees a reason dialog, or a dialog pointing to settings if
         * further requests are blocked, and then a toast if it stays missing.
         */
        fun start(context: FragmentActivity) {
            PermissionX.init(context)
                .permissions(Manifest.permission.READ_PHONE_STATE)
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(deniedList, "软件需要该权限", "OK", "Cancel")
                }
                .onForwardToSettings { scope, deniedList ->
                    scope.showForwardToSettingsDialog(deniedList, "请前往设置中心设置权限", "OK", "Cancel")
                }
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        context.startActivity(Intent(context, QuickLoginActivity::class.java))
                    } else {
                        shortToast("权限获取失败")
                    }
                }
        }
    }

    /**
     * Lays the screen out full screen under the status bar, with top_view reserving the status
     * bar's space.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarView(R.id.top_view)
            .fullScreen(true)
            .init()
    }

    override fun initVM() {

    }

    override fun initView() {
        val privacyText = SpannableStringBuilder( getString(R.string.main_login_privacy_and_user_agreement_quick) )
        privacyText.setSpan(
            ForegroundColorSpan(Color.parseColor("#5A47F2")),
            16,
            28,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        );
        privacyText.setSpan(
            ForegroundColorSpan(Color.parseColor("#5A47F2")),
            29,
            41,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        );
        binding.privacyTv.text=privacyText

        val content =
            getString(R.string.main_login_privacy_and_user_agreement_quick)
        // Link ranges come from searching the string resource for the bracketed titles, so both
        // titles must appear in it verbatim. If one is absent, indexOf returns -1 and the matching
        // setSpan below gets a range it rejects.
        val termsIndex: Int = content.indexOf("《中国移动认证服务条款》")
        val privacyIndex: Int = content.indexOf("《节日倒数日历隐私政策》")

        binding.privacyTv
            .setText(SpannableString(content).apply {
                setSpan(
                    ClickSpan(Color.parseColor("#5A47F2")){

                        WebActivity.start(this@QuickLoginActivity,"https://docs.example/docx/terms","服务条款")

                    },
                    termsIndex,
                    termsIndex + "《中国移动认证服务条款》".length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    ClickSpan(Color.parseColor("#5A47F2")){

                        WebActivity.start(this@QuickLoginActivity,"https://docs.example/docx/privacy","隐私政策")

                    },
                    privacyIndex,
                    privacyIndex + "《节日倒数日历隐私政策》".length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            })
        // Lets taps on the text reach its clickable spans; without it the titles are only colored.
        binding.privacyTv.movementMethod = LinkMovementMethod.getInstance();
    }

    override fun initClick() {
        binding.closeImg.setOnClickListener {
            finish()
        }

        binding.phoneWayLogin.setOnClickListener {
            //手机号登录
            startActivity(Intent(this,LoginActivity::class.java))
        }

        // WeChat login is refused with a toast until the agreement checkbox is ticked.
        binding.wxLoginIv.setOnClickListener {
            if(!binding.agreeCb.isChecked){
                shortToast("请阅读隐私协议")
                return@setOnClickListener
            }
            //微信登录
            WxUtil.wxLogin(this)
        }
    }

    override fun start() {
        oneKeyLogin()
    }


    // 一键登录
    private fun oneKeyLogin() {
        // 判断极光验证是否初始化成功
        if (JVerificationInterface.isInitSuccess()) {
            // 检查是否支持此运营商一键登录，返回布尔值。
            if (!JVerificationInterface.checkVerifyEnable(this)) {
                shortToast("[2016],msg = 当前网络环境不支持认证")
                return
            }

            // Reached only when the SDK reports successful initialization and the current network
            // supports carrier login; if either check fails, the flow ends with a toast.
            handlerOneKeyLogin()
        } else {
            shortToast("极光 SDK 尚未初始化成功～！")
        }
    }

    /**
     * Configures the SDK authorization page to close itself after login, with a timeout of 15 *
     * 1000 = 15000, and logs every page event with its code and message.
     */
    private fun handlerOneKeyLogin() {
        // 配置授权页面属性
        val loginSettings = LoginSettings()
        loginSettings.isAutoFinish = true
        loginSettings.timeout = 15 * 1000
        loginSettings.authPageEventListener = object : AuthPageEventListener() {
            override fun onEvent(cmd: Int, msg: String?) {
                Log.e("onekeylogin", "===> onEvent code:" + cmd + " msg:" + msg)
            }
        }


        // 唤起授权页入口
        JVerificationInterface.loginAuth(this, loginSettings) { code, _, _ ->

            shortToast(code.toString())

        }
    }
}
