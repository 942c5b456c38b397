/*
 * Decides the launch path. On first run a protocol dialog must be accepted before SDK setup;
 * rejecting it closes the screen. After consent, the app shows either a splash ad or goes straight
 * to MainActivity.
 */
package com.dormeza.android.countdown.ui

import android.content.Intent
import android.util.Log
import com.gyf.immersionbar.ImmersionBar
import com.lh.base.BaseActivity
import com.lh.base.EmptyViewModel
import com.lh.utils.NetWorkUtil
import com.dormeza.android.countdown.App
import com.dormeza.android.countdown.ad.AdvanceAD
import com.dormeza.android.countdown.databinding.ActivitySplashBinding
import com.dormeza.android.countdown.ui.home.MainActivity
import com.dormeza.android.countdown.utils.CountdownPreference
import com.dormeza.android.countdown.utils.LoginStatusUtil
import com.dormeza.android.countdown.view.HomeProtocolDialog

class SplashActivity : BaseActivity<EmptyViewModel, ActivitySplashBinding>() {

    private val TAG = "SplashActivity"

    /**
     * Read and written through the CountdownPreference delegate under this key. The false default
     * keeps the dialog showing until the accept callback sets it to true.
     */
    private var globalAgreeProtocol by CountdownPreference(
        "global_agree_protocol",
        false
    )

    /**
     * Called only after consent, on both branches of initView.
     */
    private fun initSdk() {
        App.instance.initAdSDK()
        App.instance.initJPushSetting()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fullScreen(true)
            .init()
    }

    override fun initView() {
        if (globalAgreeProtocol) {
            initSdk()
            showAdOr2Main()
        } else {
            // Accepting records consent before running the same SDK and ad steps a returning user
            // gets.
            HomeProtocolDialog.newInstance().showDialog(this, {
                //同意
                globalAgreeProtocol = true

                initSdk()
                showAdOr2Main()
            }) {
                // 拒绝
                finish()
            }
        }
    }

    /**
     * A network status below NETWORK_4G or a VIP login both go straight to MainActivity. Only
     * other users on such networks load an ad.
     */
    private fun showAdOr2Main() {
        val netStatus = NetWorkUtil.getNetwork(App.instance)
        Log.i(TAG, "netStatus = $netStatus ")
        // network states below NETWORK_4G skip the splash ad
        if (netStatus < NetWorkUtil.NETWORK_4G) {
            Log.i(TAG, "[net unable] skip splash ad")
            goMain()
            return
        }
        if (LoginStatusUtil.isVip()) {
            Log.i(TAG, "[vip] skip splash ad")
            goMain()
            return
        }
        getSplashAD()
    }

    /**
     * finish() takes the splash off the back stack, so Back from MainActivity does not return
     * here.
     */
    private fun goMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    private fun getSplashAD() {
        AdvanceAD(this)
            .loadSplash("YOUR_SPLASH_AD_POS_ID", binding.flAd) {
                goMain()
            }
    }

    override fun initClick() {
    }

    override fun initVM() {
    }

    override fun start() {
    }
}
