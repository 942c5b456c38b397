/*
 * Runs the phone-number login screen. It builds a tappable agreement text, connects the buttons to
 * vm and reacts to vm's LiveData. A code request and a code login both go through vm, and their
 * results come back through loginCodeState and uiState, which are observed in initVM. Code login
 * and WxUtil login are both blocked until the agreement checkbox is ticked, and code login also
 * waits for three runtime permissions.
 */
package com.dormeza.android.countdown.ui.login

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import com.gyf.immersionbar.ImmersionBar
import com.lh.base.BaseActivity
import com.lh.compat.LoadingDialog
import com.dormeza.android.countdown.R
import com.dormeza.android.countdown.databinding.ActivityLoginBinding
import com.dormeza.android.countdown.ui.home.MainActivity
import com.dormeza.android.countdown.ui.web.WebActivity
import com.dormeza.android.countdown.utils.ClickSpan
import com.dormeza.android.countdown.utils.shortToast
import com.dormeza.android.countdown.utils.WxUtil
import com.permissionx.guolindev.PermissionX
import kotlin.LazyThreadSafetyMode

class LoginActivity : BaseActivity<LoginViewModel, ActivityLoginBinding>() {

    /**
     * Created on first use and touched only from main-thread callbacks, so no locking is
     * requested; uiState shows and hides it.
     */
    protected val loadingDialog by lazy(LazyThreadSafetyMode.NONE) {
        LoadingDialog(this)
    }
    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarView(R.id.top_view).fullScreen(true).init()
    }

    override fun initView() {
        val protocol = getString(R.string.main_login_privacy_and_user_agreement_login)

        // Both bracketed titles must appear in the string resource, because indexOf returns -1
        // when one is absent; each span runs from its index to that index plus its title's length.
        val userProtocolIndex = protocol.indexOf("《服务条款》")
        val privacyProtocolIndex = protocol.indexOf("《隐私政策》")
        binding.privacyTv.text=SpannableString(protocol).apply {
            setSpan(
                ClickSpan(
                    Color.parseColor("#5A47F2")
                ) {
                    WebActivity.start(
                        this@LoginActivity,
                        "https://docs.example/terms",
                        "服务条款"

                    )
                },
                userProtocolIndex,
                userProtocolIndex + "《服务条款》".length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ClickSpan(
                    Color.parseColor("#5A47F2")
                ) {
                    WebActivity.start(
                        this@LoginActivity,
                        "https://docs.example/privacy",
                        "隐私政策"
                    )
                },
                privacyProtocolIndex,
                privacyProtocolIndex + "《隐私政策》".length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Without LinkMovementMethod the TextView would not pass taps on the spans to the
        // ClickSpan handlers.
        binding.privacyTv.movementMethod=LinkMovementMethod.getInstance()
    }

    override fun initClick() {
        binding.closeImg.setOnClickListener {
            finish()
        }
        binding.accessCodeTv.setOnClickListener {
            // Only an empty field is rejected here; any non-empty text goes to vm unchanged.
            if (binding.phoneEt.text.toString().isEmpty()){
                shortToast("请输入手机号码")
                return@setOnClickListener
            }
            vm.getLoginCode(binding.phoneEt.text.toString())
        }
        binding.loginTv.setOnClickListener {
            // The checkbox check comes before the permission request, so no permission dialog
            // appears until the user agrees.
            if (!binding.agreeCb.isChecked){
                shortToast("请阅读隐私协议")
                return@setOnClickListener
            }
            // Denied permissions first get an explanation dialog, and permanently denied ones get
            // a prompt to open settings; the request callback then reports the final outcome.
            PermissionX.init(this)
                .permissions(
                    "android.permission.READ_PHONE_STATE",
                    "android.permission.WRITE_CALENDAR",
                    "android.permission.READ_CALENDAR"
                ).onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(
                        deniedList,
                        "软件需要该权限",
                        "OK",
                        "Cancel"
                    )
                }
                .onForwardToSettings { scope, deniedList ->
                    scope.showForwardToSettingsDialog(
                        deniedList,
                        "请前往设置中心设置权限",
                        "OK",
                        "Cancel"
                    )
                }
                .request{ allGranted, grantedList, deniedList -> //对请求结果进行判断，如果全部同意了，就会进行逻辑处理，不同意也会提示告知用户
                    if (allGranted){
                        // Runs only when all three permissions were granted; both fields are read
                        // at this moment, after any dialogs, not when the button was tapped.
                        vm.signCodeLogin(binding.phoneEt.text.toString(),binding.codeEt.text.toString())
                    }else{
                        shortToast("权限获取失败")
                    }
                }
        }
        binding.wxLoginIv.setOnClickListener {
            if (!binding.agreeCb.isChecked){
                shortToast("请阅读隐私协议")
                return@setOnClickListener
            }
            WxUtil.wxLogin(this)

        }
    }

    override fun initVM() {
        with(vm){
            // Every emission is treated as success: whatever value arrives, the code button starts
            // its task and a toast is shown.
            loginCodeState.observe(this@LoginActivity) {
                binding.accessCodeTv.task.start()
                shortToast("验证码发送成功")
            }
            uiState.observe(this@LoginActivity) { state ->
                loadingDialog.apply {
                    // Every state emission either shows or hides the dialog, so a state with
                    // showLoading false always dismisses it.
                    if (state.showLoading) show() else dismiss()
                }
                state.showError?.let { shortToast(it) }
                // A non-null showSuccess shows a toast and hands over to MainActivity with true; a
                // state that carries both an error and a success shows both toasts.
                state.showSuccess?.let { shortToast("登录成功")
                    MainActivity.login(this@LoginActivity, true)}
            }
        }
    }

    override fun start() {

    }

}
