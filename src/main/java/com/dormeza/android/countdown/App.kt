/*
 * Sets up process-wide state when the application process starts. onCreate stores the instance and
 * application context in the companion, initializes the date utility and settings, registers
 * activity-lifecycle logging and counts one launch into a stored preference. It also prepares the
 * logger and downloader and installs a screen-adaptation listener. Ad and verification setup are
 * not run here: callers trigger them later through initAdSDK and initJPushSetting.
 */
package com.dormeza.android.countdown

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.liulishuo.filedownloader.FileDownloader
import com.dormeza.android.countdown.utils.CalDateUtil
import com.dormeza.android.countdown.utils.CountdownPreference
import com.dormeza.android.countdown.utils.SettingConfigurationUtil
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import kotlin.properties.Delegates
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import me.jessyan.autosize.utils.ScreenUtils

class App : Application() {

    private var hasLoad = false
    /**
     * Backed by CountdownPreference under key "app_use_time" with default 0. operateTime raises it
     * by one per App instance, so 3 launches give 3.
     */
    var appUseTime: Int by CountdownPreference("app_use_time", 0)

    companion object {
        val TAG: String = "CountDownApp"

        // Assigned in onCreate; reading it earlier throws IllegalStateException, because
        // Delegates.notNull has no default.
        var context: Context by Delegates.notNull()

        // Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
        lateinit var instance: App
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        context = applicationContext
        CalDateUtil.init()
        registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks)
        operateTime()
        Logger.addLogAdapter(AndroidLogAdapter())

        //init SettingConfigurationUtil
        SettingConfigurationUtil.initIfIsNotVip()
        //init FileDownloader
        FileDownloader.setup(this)
        initPlatform()
    }


    private fun operateTime() {
        // The hasLoad guard keeps a repeated call on the same instance from counting the launch
        // twice.
        if (!hasLoad) {
            hasLoad = true
            appUseTime++
        }
    }

    // Logs activity lifecycle events
    private val mActivityLifecycleCallbacks = object : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            Log.d(TAG, "onActivityCreated: ${activity.componentName.className}")
        }

        override fun onActivityDestroyed(activity: Activity) {
            Log.d(TAG, "onDestroy: ${activity.componentName.className}")
        }

        override fun onActivityStarted(activity: Activity) {
            Log.d(TAG, "onStart: ${activity.componentName.className}")
        }

        override fun onActivityPaused(activity: Activity) {
            Log.d(TAG,"onCreated: ${activity.componentName.className}")
        }

        override fun onActivityResumed(activity: Activity) {

        }

        override fun onActivityStopped(activity: Activity) {
            Log.d(TAG, "onActivityStopped: ${activity.componentName.className}")
        }


        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

    }

    fun initPlatform() {
        // Runs before each adaptation and re-reads the activity's screen size. The design width is
        // 812 dp in landscape and 375 dp otherwise, so rotating switches the baseline.
        AutoSizeConfig.getInstance().onAdaptListener = object : onAdaptListener {
            override fun onAdaptBefore(target: Any, activity: Activity) {
                AutoSizeConfig.getInstance().screenWidth = ScreenUtils.getScreenSize(activity)[0]
                AutoSizeConfig.getInstance().screenHeight = ScreenUtils.getScreenSize(activity)[1]
                if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    AutoSizeConfig.getInstance().designWidthInDp = 812
                } else {
                    AutoSizeConfig.getInstance().designWidthInDp = 375
                }
            }

            override fun onAdaptAfter(target: Any, activity: Activity) {

            }
        }
    }


    /**
     * Set once the user has agreed to the protocol; the splash ad loads only after it.
     */
    var hasInitAd = false
        /**
         * The private setter means only initAdSDK can raise this flag, and nothing here lowers it.
         */
        private set

    //初始化广告
    fun initAdSDK() {
        hasInitAd = true
    }

    /**
     * Volatile so a value written inside the SDK callback is visible to later callers on other
     * threads.
     */
    @Volatile
    private var hasInitJpush: Boolean = false
    //初始化极光
    fun initJPushSetting(initBlock: (Boolean) -> Unit = {}) {
        if (hasInitJpush) {
            // Once initialized, the callback gets true straight away and the SDK is not called
            // again.
            initBlock(true)
        } else {
            JVerificationInterface.init(this, 5000) { code, content ->
                when(code) {
                    // Only result code 8000 counts as success. Any other code reports false and
                    // leaves hasInitJpush false, so the next call tries initialization again.
                    8000 -> {
                        hasInitJpush = true
                        initBlock(true)
                        Log.e("HLQ_Struggle", "===> 极光认证初始化成功～！ ${content}")
                    }
                    else -> {
                        initBlock(false)
                        Log.e("HLQ_Struggle", "===> 极光认证初始化失败！   ${content}")
                    }
                }
            }
            JVerificationInterface.setDebugMode(false)
        }
    }
}
