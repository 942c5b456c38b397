/*
 * Shows the signed-in user's profile with avatar, nickname and a masked phone, plus actions to log
 * out, delete the account, bind a phone or edit the account. initView reads the current user
 * fields and is run again after logout, after deletion and after a successful return from a child
 * screen, so the screen always redraws from whatever those fields hold at that moment. Logout and
 * deletion go through the view model; on success the screen posts LoginEvent(false) so subscribers
 * such as PersonActivity refresh, then calls MainActivity.login(this, false).
 */
package com.dormeza.android.countdown.ui.person

import android.content.Intent
import com.gyf.immersionbar.ImmersionBar
import com.dormeza.android.countdown.R
import com.dormeza.android.countdown.base.BaseActivityForUser
import com.dormeza.android.countdown.databinding.ActivityPersonDataBinding
import com.dormeza.android.countdown.ui.home.MainActivity
import com.dormeza.android.countdown.ui.person.bind.BindPhoneActivity
import com.dormeza.android.countdown.ui.viewbean.event.LoginEvent
import com.dormeza.android.countdown.utils.ImageLoader
import com.dormeza.android.countdown.utils.shortToast
import com.dormeza.android.countdown.view.AccountDeleteDialog
import org.greenrobot.eventbus.EventBus

class PersonDataActivity : BaseActivityForUser<PersonViewModel, ActivityPersonDataBinding>() {

    /**
     * This screen does not subscribe to events; it still posts through EventBus.getDefault().
     */
    override fun useEventBus(): Boolean {
        return false
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarView(R.id.top_view)
            .init()
    }

    override fun initView() {
        ImageLoader.loadHeader(this, avatarUrl, binding.avatarIv)
        binding.nickNameTv.text = nickname
        binding.phoneTv.text = operatePhone()
    }

    private fun operatePhone(): String {
        return if (phone.isEmpty()) {
            "暂无绑定手机"


        } else {
            // 手机号中间四位用 * 隐藏
            val left = phone.substring(0, 3)
            // The first three characters are kept and everything from index 7 on, e.g.
            // "12345678901" becomes "123****8901".
            val right = phone.substring(7)
            "$left****$right"
        }
    }

    override fun initClick() {
        binding.logoutTv.setOnClickListener {
            vm.toLogout()
        }
        // The deletion request is sent only after the dialog's confirm action.
        binding.deleteTv.setOnClickListener {
            AccountDeleteDialog
                .newInstance()
                .showDialog(this@PersonDataActivity, "返回", "注销") {
                    vm.deleteAccount()
                }
        }
        binding.bindPhoneLl.setOnClickListener {
            // Both child screens use request code 100, and onActivityResult checks only for
            // ModifyAccountActivity.BIND_SUCCESS, so the phone binding result triggers a refresh
            // only if it returns that same value.
            startActivityForResult(Intent(this, BindPhoneActivity::class.java), 100)
        }
        binding.nickNameLl.setOnClickListener {
            startActivityForResult(Intent(this, ModifyAccountActivity::class.java), 100)
        }
    }

    override fun initVM() {
        vm.logoutStatus.observe(this) { logoutSuccess ->
            if (logoutSuccess == true) {
                shortToast("退出账号成功")
                initView()
                EventBus.getDefault().post(LoginEvent(false))
                MainActivity.login(this, false)
            }
        }
        // Unlike logout, a false or null result here shows a failure toast.
        vm.deleteSuccess.observe(this) { deleteSuccess ->
            if (deleteSuccess == true) {
                shortToast("注销成功")
                initView()
                EventBus.getDefault().post(LoginEvent(false))
                MainActivity.login(this, false)
            } else {
                shortToast("注销失败")
            }
        }
    }

    override fun start() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == ModifyAccountActivity.BIND_SUCCESS) {
            initView()
        }
    }
}
