/*
 * Runs the settings screen: it shows stored feature toggles as switches, saves switch changes to
 * SettingConfigurationUtil, and sends row clicks to cache clearing, the about-us panel, the
 * agreements menu and the update check. It overrides BaseActivity hooks: initView and initClick
 * wire the views, initVM subscribes to the view model's LiveData, and start loads the cache size
 * and asks for the newest version. An update goes from checkVersion through the version dialog to
 * downLoad, and its success path hands the file path to checkIsAndroidO and then to installApk.
 * The vipFunctionCanUse flag is read by initView, switchClickListener and toggleChange, and it
 * gates six of the seven switches.
 */
package com.dormeza.android.countdown.ui.person

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.transition.Fade
import android.transition.Slide
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.util.Log
import android.view.View
import androidx.core.content.FileProvider
import com.gyf.immersionbar.ImmersionBar
import com.lh.base.BaseActivity
import com.lh.compat.IosBottomListWindow
import com.lh.compat.LoadingDialog
import com.lh.compat.SwitchView
import com.dormeza.android.countdown.App
import com.dormeza.android.countdown.R
import com.dormeza.android.countdown.databinding.ActivitySettingBinding
import com.dormeza.android.countdown.ui.person.setting.SettingViewModel
import com.dormeza.android.countdown.ui.vip.VipActivity
import com.dormeza.android.countdown.ui.web.WebActivity
import com.dormeza.android.countdown.utils.CacheDataUtil
import com.dormeza.android.countdown.utils.CountdownPreference
import com.dormeza.android.countdown.utils.SettingConfigurationUtil
import com.dormeza.android.countdown.utils.shortToast
import com.dormeza.android.countdown.view.ConfirmDialog
import com.dormeza.android.countdown.view.UploadVersionDialog
import com.permissionx.guolindev.PermissionX
import java.io.File
import kotlin.LazyThreadSafetyMode

/**
 * @Description
 * 设置页面
 */
class SettingActivity : BaseActivity<SettingViewModel, ActivitySettingBinding>(),
    View.OnClickListener,
    SwitchView.OnStateChangeSingleListener {

    private val TAG: String = "SettingActivity"

    /**
     * 是否登录
     */
    protected val isLogin by CountdownPreference("is_login", false)

    /**
     * Loading对话框
     */
    protected val loadingDialog by lazy(LazyThreadSafetyMode.NONE) {
        // Created on first use; NONE skips synchronization, so the dialog must be touched from one
        // thread only.
        LoadingDialog(this@SettingActivity)
    }

    /**
     * 是开通vip功能
     */
    private var vipFunctionCanUse = SettingConfigurationUtil.getVipStatusKey() && isLogin

    /**
     * switch点击事件 当前vip功能没有开通 跳转到vip充值页面
     */
    private val switchClickListener = View.OnClickListener {
        // This listener is attached only when features are locked (see initView); the lock
        // dialog's confirm callback opens VipActivity.
        if (!vipFunctionCanUse) {
            ConfirmDialog.newInstance().showDialog(
                this@SettingActivity,
                R.layout.dialog_lock_function
            ) { startActivity(Intent(this@SettingActivity, VipActivity::class.java)) }
        }
    }

    /**
     * 初始化StatusBar
     */
    override fun initImmersionBar() {
        // Uses the view with id top_view as the status bar area.
        ImmersionBar.with(this)
            .statusBarView(R.id.top_view)
            .init()
    }

    override fun initView() {
        // Each switch starts from the value stored in SettingConfigurationUtil.
        binding.weatherForecastSw.isOpened = SettingConfigurationUtil.weather_forecast_key
        binding.firstDayOfTheWeekKeySw.isOpened = SettingConfigurationUtil.first_day_of_the_week_key
        binding.dailyTabooKeySw.isOpened = SettingConfigurationUtil.daily_taboo_key
        binding.marketingHotspotsKeySw.isOpened = SettingConfigurationUtil.marketing_hotspots_key
        binding.greetingsKeySw.isOpened = SettingConfigurationUtil.greetings_key
        binding.giftRecommendationKeySw.isOpened = SettingConfigurationUtil.gift_recommendation_key
        binding.personalizedPushKeySw.isOpened = SettingConfigurationUtil.personalized_push_key
        // Personalized push is left out here, so it stays toggleable for every user; the other six
        // switches are disabled while vipFunctionCanUse is false.
        binding.weatherForecastSw.setCanClickable(vipFunctionCanUse)
        binding.firstDayOfTheWeekKeySw.setCanClickable(vipFunctionCanUse)
        binding.dailyTabooKeySw.setCanClickable(vipFunctionCanUse)
        binding.marketingHotspotsKeySw.setCanClickable(vipFunctionCanUse)
        binding.greetingsKeySw.setCanClickable(vipFunctionCanUse)
        binding.giftRecommendationKeySw.setCanClickable(vipFunctionCanUse)
        // Locked switches get switchClickListener, so a tap shows the lock dialog instead of
        // toggling.
        if (!vipFunctionCanUse) {
            binding.weatherForecastSw.setOnClickListener(switchClickListener)
            binding.firstDayOfTheWeekKeySw.setOnClickListener(switchClickListener)
            binding.dailyTabooKeySw.setOnClickListener(switchClickListener)
            binding.marketingHotspotsKeySw.setOnClickListener(switchClickListener)
            binding.greetingsKeySw.setOnClickListener(switchClickListener)
            binding.giftRecommendationKeySw.setOnClickListener(switchClickListener)
        }
        // Initial text; newVersionTv is overwritten when newestVersionBean emits.
        binding.curVersionTv.text = "1.0.0"
        binding.newVersionTv.text = "1.0.0"
    }

    override fun initClick() {
        binding.aboutUsLl.setOnClickListener(this)
        // These six switches share toggleChange, which dispatches on view id; personalized push
        // has its own lambda that saves its value without the VIP check.
        binding.weatherForecastSw.setOnSingleChangeListener(this)
        binding.firstDayOfTheWeekKeySw.setOnSingleChangeListener(this)
        binding.dailyTabooKeySw.setOnSingleChangeListener(this)
        binding.marketingHotspotsKeySw.setOnSingleChangeListener(this)
        binding.greetingsKeySw.setOnSingleChangeListener(this)
        binding.giftRecommendationKeySw.setOnSingleChangeListener(this)
        binding.personalizedPushKeySw.setOnSingleChangeListener { _, isOpen ->
            Log.i(TAG, "toggleChange: 个性化推送 $isOpen")
            SettingConfigurationUtil.personalized_push_key = isOpen
        }
        binding.clearCacheLayout.setOnClickListener(this)
        binding.privacyLayout.setOnClickListener(this)
        binding.updateTv.setOnClickListener(this)
    }

    override fun initVM() {
        // A null result means no update is available; otherwise the dialog gets the force flag and
        // version text, and its confirm callback passes the same bean to vm.downLoad.
        vm.checkVersionBean.observe(this) {
            when (it) {
                null -> {
                    shortToast("无版本更新")
                }
                else -> {
                    UploadVersionDialog.newInstance()
                        .showDialog(this, it.forcedUpdating, it.versions) { _ ->
                            vm.downLoad(it)
                        }
                }
            }
        }
        // Each field of the model is checked on its own: the loading flag shows or hides the
        // dialog, and success and error are independent, so a model carrying both shows both
        // toasts.
        vm.downLoadUiModel.observe(this) {
            if (it.showLoading) {
                loadingDialog.show("下载中")
            } else {
                loadingDialog.dismiss()
            }
            if (null != it.showSuccess) {
                shortToast("下载成功")
                // showSuccess carries the downloaded file path, which the install flow opens.
                checkIsAndroidO(it.showSuccess)
            }
            if (null != it.showError) {
                shortToast(it.showError)
            }
        }
        vm.newestVersionBean.observe(this) {
            // Falls back to 1.0.0 when the bean or its versions field is null.
            binding.newVersionTv.text = it?.versions ?: "1.0.0"
        }
    }

    /**
     * The cache size is read first, then the newest-version request is made; its answer arrives
     * through newestVersionBean, which initVM observes.
     */
    override fun start() {
        setDefaultText()
        vm.getNewestVersion()
    }

    /**
     * This is a second guard on top of setCanClickable: while locked, no change reaches storage.
     * For example, with access granted, switching greetings_key_sw on writes greetings_key = true.
     */
    override fun toggleChange(view: SwitchView, isOpen: Boolean) {
        if (!vipFunctionCanUse) {
            return
        }
        when (view.id) {
            R.id.weather_forecast_sw -> {
                SettingConfigurationUtil.weather_forecast_key = isOpen
                Log.i(TAG, "toggleChange: 天气预报 $isOpen")
            }
            R.id.first_day_of_the_week_key_sw -> {
                SettingConfigurationUtil.first_day_of_the_week_key = isOpen
                Log.i(TAG, "toggleChange: 周首日 $isOpen")
            }
            R.id.daily_taboo_key_sw -> {
                SettingConfigurationUtil.daily_taboo_key = isOpen
                Log.i(TAG, "toggleChange: 每日宜忌 $isOpen")
            }
            R.id.marketing_hotspots_key_sw -> {
                SettingConfigurationUtil.marketing_hotspots_key = isOpen
                Log.i(TAG, "toggleChange: 营销热点日历 $isOpen")
            }
            R.id.greetings_key_sw -> {
                SettingConfigurationUtil.greetings_key = isOpen
                Log.i(TAG, "toggleChange: 节日祝福语 $isOpen")
            }
            R.id.gift_recommendation_key_sw -> {
                SettingConfigurationUtil.gift_recommendation_key = isOpen
                Log.i(TAG, "toggleChange: 节日礼物推荐 $isOpen")
            }
            else -> {
            }
        }
    }

    /**
     * v is nullable in the interface; a null view matches no branch, so nothing happens.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.about_us_ll -> {
                dealDetailAboutUs()
            }
            R.id.clear_cache_layout -> {
                clearCacheData()
            }
            R.id.privacy_layout -> {
                // Opens a bottom sheet with two entries, each opening WebActivity with a document
                // page and a title, plus a cancel button.
                IosBottomListWindow(this)
                    .setItem("用户协议", Color.parseColor("#7A6EF3"), false) {
                        WebActivity.start(this, "https://docs.example/user-agreement", "用户协议")
                    }
                    .setItem("隐私政策", Color.parseColor("#7A6EF3"), false) {
                        WebActivity.start(this, "https://docs.example/privacy-policy", "隐私政策")
                    }
                    .setCancelButton("取消", Color.parseColor("#7A6EF3"))
                    .show()
            }
            R.id.update_tv -> {
                // The result comes back through checkVersionBean, which initVM observes.
                vm.checkVersion()
            }
        }
    }

    /**
     * 处理关于我们详细内容的显示
     */
    private fun dealDetailAboutUs() {
        val fade = Fade()
        val slide = Slide()
        TransitionSet().addTransition(fade).addTransition(slide).ordering = TransitionSet.ORDERING_TOGETHER //一起执行
        // The visibility change that follows is animated by the transition started on
        // baseSettingLayout.
        TransitionManager.beginDelayedTransition(binding.baseSettingLayout, fade)
        // isShown also needs every ancestor to be visible; the panel switches between VISIBLE and
        // INVISIBLE, so it keeps its layout space while hidden.
        if (binding.aboutUsDetailLl.isShown) {
            binding.aboutUsDetailLl.visibility = View.INVISIBLE
            //关闭
            doCloseAnim()
        } else {
            binding.aboutUsDetailLl.visibility = View.VISIBLE
            doExpendAnim()
        }
    }

    /**
     * 清理缓存
     */
    private fun clearCacheData() {
        // After clearing, setDefaultText reads the size again so the label shows the emptied
        // cache.
        CacheDataUtil.clearAllCache(this)
        shortToast("清理成功")
        setDefaultText()
    }

    /**
     * 设置默认显示
     */
    private fun setDefaultText() {
        // If reading the cache size fails, the stack trace is printed and the label keeps its
        // previous text.
        try {
            binding.cacheSizeTv.text = CacheDataUtil.getTotalCacheSize(this)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    //展开
    fun doExpendAnim() {
        // Rotates the arrow from 0 to 90 degrees over 100 ms.
        val rowObjectAnimator: ObjectAnimator = ObjectAnimator.ofFloat(binding.aboutRightIv, "rotation", 0f, 90f)
        rowObjectAnimator.duration = 100 //设置动画时间
        rowObjectAnimator.start() //启动动画
    }

    //合并
    fun doCloseAnim() {
        // Builds the same 0-to-90 animator and plays it in reverse, so the arrow turns from 90
        // back to 0.
        val rowObjectAnimator: ObjectAnimator = ObjectAnimator.ofFloat(binding.aboutRightIv, "rotation", 0f, 90f)
        rowObjectAnimator.duration = 100 //设置动画时间
        rowObjectAnimator.reverse()
    }


    /**
     * android 8.0以上安装app需要以下代码
     */
    private fun checkIsAndroidO(path: String) {
        // From API 26, installing needs this app's unknown-sources grant; older versions install
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //先判断手机是否有安装未知来源应用的权限
            val haveInstallPermission: Boolean = App.instance.packageManager.canRequestPackageInstalls()
            if (haveInstallPermission) { //有权限
                installApk(path)
            } else { //无权限 申请权限
                // PermissionX shows a rationale dialog after a denial and a go-to-settings dialog
                // once prompts are blocked; the install goes ahead only if every requested
                // permission is granted.
                PermissionX.init(this)
                    .permissions("android.permission.REQUEST_INSTALL_PACKAGES")
                    .onExplainRequestReason { scope, deniedList ->
                        scope.showRequestReasonDialog(deniedList, "软件需要该权限", "OK", "Cancel")
                    }
                    .onForwardToSettings { scope, deniedList ->
                        scope.showForwardToSettingsDialog(deniedList, "请前往设置中心设置权限", "OK", "Cancel")
                    }
                    .request { allGranted, grantedList, deniedList ->
                        if (!allGranted) {
                            shortToast("权限获取失败")
                        } else {
                            installApk(path)
                        }
                    }
            }
        } else {
            installApk(path)
        }
    }


    /**
     * 安装apk
     */
    fun installApk(path: String) {
        // An empty path returns without starting anything.
        if (path.isEmpty()) {
            return
        }
        val cont = App.context
        val file = File(path)
        val intent = Intent(Intent.ACTION_VIEW)
        // 由于没有在Activity环境下启动Activity,设置下面的标签
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        //兼容7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24, file URIs can't be shared across apps, so the APK is exposed through
            // FileProvider with authority packageName + ".fp". That authority must match a
            // declared provider, and the installer gets temporary read access.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(
                FileProvider.getUriForFile(cont, App.instance.packageName + ".fp", file),
                "application/vnd.android.package-archive"
            )
        } else {
            // Below API 24, a plain file URI is accepted.
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
        }
        cont.startActivity(intent)
    }
}
