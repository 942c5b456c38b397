/*
 * Binds a phone number in two steps: one button asks the view model to send a code, and the other
 * submits the phone and code. Observers registered in initVM react to both LiveData results, and a
 * successful bind refreshes the stored phone and returns BIND_SUCCESS to the caller.
 */
package com.dormeza.android.countdown.ui.person.bind

import com.gyf.immersionbar.ImmersionBar
import com.lh.base.BaseActivity
import com.lh.compat.LoadingDialog
import com.dormeza.android.countdown.R
import com.dormeza.android.countdown.databinding.ActivityBindPhoneBinding
import com.dormeza.android.countdown.utils.LoginStatusUtil
import com.dormeza.android.countdown.utils.shortToast
import kotlin.LazyThreadSafetyMode

/**
 * 绑定手机
 */
class BindPhoneActivity : BaseActivity<BindPhoneViewModel, ActivityBindPhoneBinding>() {
    companion object {
        const val BIND_SUCCESS = 1000
    }
    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarView(R.id.top_view).init()
    }

    override fun initView() {

    }

    /**
     * Created on first show; LazyThreadSafetyMode.NONE skips locking, as the click handlers and
     * LiveData observers that use it run on the main thread.
     */
    protected val loadingDialog: LoadingDialog by lazy(LazyThreadSafetyMode.NONE) {
        LoadingDialog(this)
    }

    override fun initClick() {
        binding.accessCodeTv.setOnClickListener {
            if (binding.phoneEt.text.toString().isEmpty()) {
                shortToast("请输入手机号码")
                return@setOnClickListener
            }
            vm.getLoginCode(binding.phoneEt.text.toString())
        }
        binding.bindTv.setOnClickListener {
            val phone = binding.phoneEt.text.toString()
            val code = binding.codeEt.text.toString()
            if (phone.isEmpty() || code.isEmpty()) {
                shortToast("请输入绑定数据")
                return@setOnClickListener
            }
            vm.bindPhone(phone, code)
            // Stays up until the bindResult observer dismisses it, on success or failure.
            loadingDialog.show("绑定中")
        }
    }

    override fun start() {

    }

    override fun initVM() {
        vm.loginCodeState.observe(this) {
            //发送验证码成功
            binding.accessCodeTv.task.start()
            shortToast("验证码发送成功")
        }
        vm.bindResult.observe(this) {
            loadingDialog.dismiss()
            //绑定是否成功
            if (!it.isNullOrEmpty()) {
                shortToast("绑定成功")
                LoginStatusUtil.refreshPhone(it)
                // setResult comes before finish so the caller receives code 1000.
                setResult(BIND_SUCCESS)
                finish()
            } else {
                shortToast("绑定失败")
            }
        }
    }
}
