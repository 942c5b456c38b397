/*
 * Lets the user change their nickname: the field starts from the stored nickname preference, and a
 * click sends the non-empty text through ModifyAccountViewModel and shows a loading dialog. The
 * bindResult observer closes the dialog and then either finishes with BIND_SUCCESS or shows a
 * failure toast.
 */
package com.dormeza.android.countdown.ui.person

import com.gyf.immersionbar.ImmersionBar
import com.lh.base.BaseActivity
import com.lh.compat.LoadingDialog
import com.dormeza.android.countdown.R
import com.dormeza.android.countdown.databinding.ActivityModifyNicknameBinding
import com.dormeza.android.countdown.utils.CountdownPreference
import com.dormeza.android.countdown.utils.LoginStatusUtil
import com.dormeza.android.countdown.utils.shortToast
import kotlin.LazyThreadSafetyMode

class ModifyAccountActivity :
    BaseActivity<ModifyAccountViewModel, ActivityModifyNicknameBinding>() {

    companion object {
        const val BIND_SUCCESS = 1000
    }

    private var nickname by CountdownPreference("nickname", "")

    protected val loadingDialog by lazy(LazyThreadSafetyMode.NONE) {
        LoadingDialog(this)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarView(R.id.top_view)
            .init()

    }

    override fun initView() {
        binding.nickNameEt.setText(nickname)
    }

    override fun initClick() {
        binding.modifyTv.setOnClickListener {
            // This local shadows the preference-backed property, so the preference itself is not
            // written here.
            val nickname = binding.nickNameEt.text.toString()
            if (nickname.isEmpty()) {
                "昵称不能不空"
                    .shortToast()
                return@setOnClickListener
            }
            vm.modifyAccount(nickname)
            // The view model publishes with postValue, which delivers on the main thread after
            // this handler returns, so the observer's dismiss always comes after this show.
            loadingDialog.show("修改中")
        }
    }

    override fun initVM() {
        vm.bindResult.observe(this) {
            loadingDialog.dismiss()
            // The view model posts null on failure; a null or empty value skips the success branch
            // and falls to the failure toast after the elvis operator.
            it.takeIf { !it.isNullOrEmpty() }
                ?.also {
                    "修改成功"
                        .shortToast()
                    LoginStatusUtil.refreshNickname(it)
                    setResult(BIND_SUCCESS)
                    finish()
                } ?: "修改失败".shortToast()
        }
    }

    override fun start() {
    }


}
