/*
 * Robolectric tests for the settings screen and the VIP purchase flow, run against the stub server
 * from StubServerRule. Helpers reach screens the way a user does: the main screen's toolbox opens
 * the person hub, and its settings entry opens SettingActivity. follow builds each next activity
 * from the intent its predecessor started and checks its class. Payment tests create orders on the
 * server and feed WXPayEntryActivity a WeChat-style answer. They then check membership through the
 * member_type preference and the VIP page's tip text. Other tests cover member-only switches,
 * cache clearing, the privacy sheet, the update download and the drawing of the progress ring.
 */
package com.dormeza.android.countdown

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dormeza.android.countdown.http.ServiceCreator
import com.dormeza.android.countdown.http.bean.req.PayByWechatReqBean
import com.dormeza.android.countdown.stub.StubServer
import com.dormeza.android.countdown.ui.home.MainActivity
import com.dormeza.android.countdown.ui.login.LoginRepository
import com.dormeza.android.countdown.ui.person.PersonActivity
import com.dormeza.android.countdown.ui.person.SettingActivity
import com.dormeza.android.countdown.ui.vip.PayRecordActivity
import com.dormeza.android.countdown.ui.vip.RecordAdapter
import com.dormeza.android.countdown.ui.vip.VipActivity
import com.dormeza.android.countdown.ui.web.WebActivity
import com.dormeza.android.countdown.utils.LoginStatusUtil
import com.dormeza.android.countdown.utils.SettingConfigurationUtil
import com.dormeza.android.countdown.wxapi.WXPayEntryActivity
import com.lh.compat.CircleProgressView
import com.liulishuo.filedownloader.services.FileDownloadService
import com.tencent.mm.opensdk.constants.Build as WxBuild
import com.tencent.mm.opensdk.modelpay.PayResp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import com.tencent.mm.opensdk.channel.a.a as WxChecksum

@RunWith(RobolectricTestRunner::class)
class SettingsVipTest {
    @get:Rule
    val server = StubServerRule()

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Opens the "countdown_preference" file the app stores its settings in, so tests can read
     * stored values directly.
     */
    private val prefs get() = app.getSharedPreferences("countdown_preference", Context.MODE_PRIVATE)
    /**
     * Reads the latest toast on each access; tests call ShadowToast.reset before waiting on a text
     * an earlier toast could already match.
     */
    private val toast get() = ShadowToast.getTextOfLatestToast()
    private val phone = "13900001111"

    @Before
    fun setUpDevice() {
        // A fixed ANDROID_ID is written before every test, so any read of it gives the same value
        // in each run.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
    }

    /** Signs in with the server's code through the app's repository and saves the account. */
    private fun signIn() = runBlocking {
        // requestLoginCode must come first: the stub server only records a code for this phone
        // once it is requested. The returned rnd must accompany that code.
        val rnd = LoginRepository.instance.requestLoginCode(phone)
        LoginStatusUtil.saveAccountData(LoginRepository.instance.signCodeLogin(phone, server.server.lastCode(phone), rnd))
    }

    /**
     * Builds a fresh activity and runs it through setup, without a launching intent.
     */
    private fun <T : Activity> open(cls: Class<T>): T = Robolectric.buildActivity(cls).setup().get()

    private fun <T : Activity> follow(from: Activity, cls: Class<T>): ActivityController<T> {
        val intent = shadowOf(from).nextStartedActivity
        // A wrong navigation fails here with both class names, instead of later at some missing
        // view.
        assertEquals(cls.name, intent.component?.className)
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /** The person hub, reached from the main screen's toolbox. */
    private fun hub(): PersonActivity {
        val main = open(MainActivity::class.java)
        main.findViewById<View>(R.id.toolbox_iv).performClick()
        return follow(main, PersonActivity::class.java).get()
    }

    private fun settings(): SettingActivity = hub().let {
        it.binding.settingTv.performClick()
        follow(it, SettingActivity::class.java).get()
    }

    private fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().window!!.decorView.findViewById(id)

    /**
     * Collects every TextView's text depth first in child order, so equality checks such as the
     * privacy sheet's also check the order. Other leaf views add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun layOut(rv: RecyclerView) {
        // Forces a measure and layout at 1080 by 1920, so the RecyclerView binds its rows before
        // getChildAt is used.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
    }

    /** What WeChat hands to WXPayEntryActivity after a payment (errCode 0 success, -2 cancelled). */
    private fun wxPayAnswer(errCode: Int) {
        val content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID"
        val extras = Bundle()
        // toBundle writes the answer's errCode and prepayId into the extras, next to the message
        // fields added below.
        PayResp().apply { this.errCode = errCode; prepayId = "p" }.toBundle(extras)
        val intent = Intent(app, WXPayEntryActivity::class.java).putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", WxBuild.SDK_INT)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", WxChecksum.a(content, WxBuild.SDK_INT, "com.tencent.mm"))
        // The entry activity is expected to finish as soon as it has handled the answer.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity::class.java, intent).setup().get().isFinishing)
    }

    /** Opens the VIP page, waits for the plans and taps pay with the agreement ticked. */
    private fun openVipAndPay(alipay: Boolean): ActivityController<VipActivity> {
        val person = hub()
        person.binding.joinMemberLayout.performClick()
        val controller = follow(person, VipActivity::class.java)
        val vip = controller.get()
        // Waits until the three price plans have come from the server before touching the page.
        waitUntil { vip.binding.vipPriceRv.adapter!!.itemCount == 3 }
        // The agreement is ticked by setting the property, so no click handler of the box runs.
        vip.binding.agreeCb.isChecked = true
        // Only the Alipay box is clicked; otherwise the payment goes the WeChat way, as the WeChat
        // tests rely on.
        if (alipay) vip.binding.aliCb.performClick()
        vip.binding.payVipBtn.performClick()
        // The controller is returned so callers can drive the VIP page's lifecycle later.
        return controller
    }

    @Test
    fun nonMemberGetsTheLockDialogAndOnlyPushChanges() {
        signIn()
        val setting = settings()
        // A non-member's tap on a member-only switch shows the lock dialog, and both the setting
        // and the switch stay off.
        setting.binding.firstDayOfTheWeekKeySw.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("去开通"))
        assertFalse(SettingConfigurationUtil.first_day_of_the_week_key)
        assertFalse(setting.binding.firstDayOfTheWeekKeySw.isOpened)
        // In the lock dialog, btnNegative leads to VipActivity.
        dialogView(R.id.btnNegative).performClick()
        assertEquals(VipActivity::class.java.name, shadowOf(setting).nextStartedActivity.component?.className)

        // The push switch is not locked: one tap stores false, and the default passed to the read
        // is true so a missing value would fail.
        setting.binding.personalizedPushKeySw.performClick()
        assertFalse(prefs.getBoolean("personalized_push_key", true))

        // a former member's choices go back to the defaults when the app starts again
        SettingConfigurationUtil.first_day_of_the_week_key = true
        SettingConfigurationUtil.marketing_hotspots_key = false
        SettingConfigurationUtil.initIfIsNotVip()
        assertFalse(SettingConfigurationUtil.first_day_of_the_week_key)
        assertTrue(SettingConfigurationUtil.marketing_hotspots_key)
    }

    @Test
    fun memberSwitchesChangeTheirSettingsAndTheWeekBar() {
        signIn()
        runBlocking {
            // The order is marked paid on the server and the account refreshed, so the saved
            // account is a member before the settings screen opens.
            val order = ServiceCreator.apiService.payByWechat(PayByWechatReqBean(1, phone, "1990")).data()
            assertTrue(server.server.markOrderPaid(order.orderId))
            LoginStatusUtil.saveAccountData(ServiceCreator.apiService.refreshAccount().data())
        }
        val setting = settings()
        setting.binding.firstDayOfTheWeekKeySw.performClick()
        setting.binding.giftRecommendationKeySw.performClick()
        setting.binding.marketingHotspotsKeySw.performClick()
        // The keys are read exactly as they are stored, including the upper-case gift key.
        assertTrue(prefs.getBoolean("first_day_of_the_week_key", false))
        assertTrue(prefs.getBoolean("GIFT_RECOMMENDATION_KEY", false))
        assertFalse(prefs.getBoolean("marketing_hotspots_key", true))
        // For a member, initIfIsNotVip keeps the choice, and a new main screen's calendar starts
        // its week on Monday.
        SettingConfigurationUtil.initIfIsNotVip()
        assertTrue(SettingConfigurationUtil.first_day_of_the_week_key)
        assertTrue(open(MainActivity::class.java).binding.calendarLayout.isFirstDayOfWeekMonday)
    }

    @Test
    fun cacheIsMeasuredAndClearedAndPrivacyOpensTheAgreement() {
        // 3 × 1024 = 3072 bytes, which the settings screen is expected to show as "3KB". After
        // clearing, it shows "0K".
        File(app.cacheDir, "img.bin").writeBytes(ByteArray(3 * 1024))
        val setting = settings()
        assertEquals("3KB", setting.binding.cacheSizeTv.text.toString())
        setting.binding.clearCacheLayout.performClick()
        assertEquals("清理成功", toast)
        assertEquals("0K", setting.binding.cacheSizeTv.text.toString())
        assertFalse(File(app.cacheDir, "img.bin").exists())

        setting.binding.privacyLayout.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        // The bottom sheet must hold exactly these three texts in this order.
        assertEquals(listOf("用户协议", "隐私政策", "取消"), texts(sheet.window!!.decorView))
        findText(sheet, "隐私政策").performClick()
        val web = shadowOf(setting).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component?.className)
        assertEquals("隐私政策", web.getStringExtra("title"))
    }

    private fun findText(d: Dialog, text: String): View {
        // Depth-first search for the first TextView whose text is exactly text; the !! below fails
        // the test if none matches.
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(d.window!!.decorView)!!
    }

    /** Taps 检查更新 and waits for the dialog that offers the server's newer version. */
    private fun offerUpdate(setting: SettingActivity) {
        setting.binding.updateTv.performClick()
        // Safe calls are used because at first there may be no dialog, or one without version_msg.
        waitUntil { (ShadowDialog.getLatestDialog()?.window?.decorView?.findViewById<View>(R.id.version_msg) as TextView?)?.isShown == true }
        assertEquals("发现新版本 1.2.0，是否立即更新？", (dialogView(R.id.version_msg) as TextView).text.toString())
    }

    /** Waits with the clock running: FileDownloader hands its messages on with delays. */
    private fun waitWithClock(done: () -> Boolean) = waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    @Test
    fun aNewerVersionIsDownloadedForTheInstallerAndAFailedDownloadSaysSo() {
        // the host hands FileDownloader's service binder over when the app binds it, as a device's system does
        val service = Robolectric.buildService(FileDownloadService.SeparateProcessService::class.java).create().get()
        val bind = Intent(app, FileDownloadService.SeparateProcessService::class.java)
        // Binding the separate-process service intent now hands back the binder of the service
        // created above.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.component, service.onBind(bind))
        // The right to install unknown apps is granted first, so the installer is expected to open
        // at once.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        val setting = settings()
        // Waits until the settings screen shows the server's newer version.
        waitUntil { setting.binding.newVersionTv.text.toString() == "1.2.0" }

        // the server goes away before the download: an error, and the loading dialog (a popup window) closes
        offerUpdate(setting)
        // The server stops after the offer but before the confirm, so the download itself is what
        // fails.
        server.server.stop()
        // In the update dialog, btnNegative starts the download.
        dialogView(R.id.btnNegative).performClick()
        waitWithClock { toast == "下载出错" }
        assertFalse(shadowOf(app).latestPopupWindow.isShowing)

        // A fresh stub server replaces the stopped one in the rule, so later checks and the
        // download reach it.
        server.server = StubServer.start(8666)
        offerUpdate(setting)
        dialogView(R.id.btnNegative).performClick()
        waitWithClock { toast == "下载成功" }
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The package is handed over as a content URI under the app's own authority, and not as a
        // file path.
        assertEquals("com.dormeza.android.countdown.fp", install.data!!.authority)
        assertTrue(install.data!!.path!!.endsWith("/countdown-1.2.0.apk"))
        assertFalse(shadowOf(app).latestPopupWindow.isShowing)

        // without the right to install unknown apps: the installer opens once the user grants it
        shadowOf(app.packageManager).setCanRequestPackageInstalls(false)
        // Without the reset, the earlier download's toast would already match the wait below.
        ShadowToast.reset()
        offerUpdate(setting)
        dialogView(R.id.btnNegative).performClick()
        waitWithClock { toast == "下载成功" }
        // The awaited dialog is a different one, with no version message, that asks for the
        // install permission.
        waitUntil { ShadowDialog.getLatestDialog().let { it.isShowing && it.findViewById<View>(R.id.version_msg) == null } }
        findText(ShadowDialog.getLatestDialog(), "OK").performClick()
        // The app asks for the permission through startActivityForResult with
        // ACTION_MANAGE_UNKNOWN_APP_SOURCES.
        waitUntil { shadowOf(setting).peekNextStartedActivityForResult() != null }
        val ask = shadowOf(setting).peekNextStartedActivityForResult().intent
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, ask.action)
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        // The permission is granted before the result is delivered, so the app is expected to open
        // the installer as soon as it gets RESULT_OK.
        shadowOf(setting).receiveResult(ask, Activity.RESULT_OK, null)
        waitUntil { shadowOf(app).peekNextStartedActivity().data?.path?.endsWith("/countdown-1.2.0.apk") == true }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun loadingProgressIsDrawnRedOnItsGreyRing() {
        val view = CircleProgressView(app).apply { progress = 50 }
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 200, 200)
        val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // half done: the right half is progress, the left half the ring behind it
        assertEquals(Color.RED, bitmap.getPixel(170, 100))
        assertEquals(Color.GRAY, bitmap.getPixel(30, 100))
    }

    @Test
    fun wechatPaymentStaysUnpaidUntilTheServerHasBeenPaid() {
        signIn()
        val vip = openVipAndPay(alipay = false).get()
        // The WeChat client is not installed here, so this toast appears; the order has already
        // been created on the server.
        waitUntil { toast == "您还未安装微信客户端！" }
        // the lifetime plan is preselected, price shown in yuan
        layOut(vip.binding.vipPriceRv)
        val cards = (0 until 3).map { vip.binding.vipPriceRv.getChildAt(it).findViewById<View>(R.id.vip_price_layout) }
        // subList(1, 4) skips the card's first text and compares the plan name, price and original
        // price.
        assertEquals(listOf("终身", "198.0", "原价 ¥398.0"), texts(cards.single { it.isSelected }).subList(1, 4))
        val orders = server.server.orderIds(phone)
        assertEquals(1, orders.size)
        assertEquals("暂未开通会员", vip.binding.loginTipTv.text.toString())

        // even a success answer from WeChat is checked with the server, which says unpaid
        wxPayAnswer(0)
        waitUntil { toast == "支付失败" }
        assertEquals(0, prefs.getInt("member_type", -1))
        assertEquals("暂未开通会员", vip.binding.loginTipTv.text.toString())

        // The reset lets the wait below see a new toast, not the one already shown.
        ShadowToast.reset()
        vip.binding.payVipBtn.performClick()
        waitUntil { toast == "您还未安装微信客户端！" }
        // Only the latest order is marked paid; the same success answer then makes the user a
        // lifetime member with member_type 1000.
        assertTrue(server.server.markOrderPaid(server.server.orderIds(phone).last()))
        wxPayAnswer(0)
        waitUntil { vip.binding.loginTipTv.text.toString() == "终身会员" }
        assertEquals(1000, prefs.getInt("member_type", 0))
    }

    @Test
    fun alipayThatDoesNotGoThroughKeepsTheUserANonMember() {
        signIn()
        val vip = openVipAndPay(alipay = true).get()
        waitUntil { toast == "支付失败" }
        // the order string reached PayTask; its answer is what failed
        assertTrue(vip.vm.aliOrder.value!!.contains("alipay.trade.app.pay"))
        assertEquals(1, server.server.orderIds(phone).size)
        assertEquals(0, prefs.getInt("member_type", -1))
        assertEquals("暂未开通会员", vip.binding.loginTipTv.text.toString())
    }

    @Test
    fun orderHistoryListsCancelsAndPaysAgain() {
        signIn()
        val vipController = openVipAndPay(alipay = false)
        val vip = vipController.get()
        waitUntil { toast == "您还未安装微信客户端！" }
        vip.binding.payVipBtn.performClick()
        // The second tap creates a second order, which the wait counts on the server.
        waitUntil { server.server.orderIds(phone).size == 2 }
        vip.findViewById<View>(R.id.right_tv).performClick()
        val controller = follow(vip, PayRecordActivity::class.java)
        // The VIP page is paused and stopped, as it would be behind the order history.
        vipController.pause().stop()
        val records = controller.get()
        val rv = records.binding.recyclerView
        waitUntil { (rv.adapter as RecordAdapter).data.size == 2 }
        layOut(rv)
        // The first row is an unpaid order at the lifetime price.
        assertTrue(texts(rv.getChildAt(0)).containsAll(listOf("待付款", "¥198.0")))

        rv.getChildAt(0).findViewById<View>(R.id.cancel_order_tv).performClick()
        waitUntil { toast == "取消成功" }
        // The cancelled label is matched with its leading space, as the row shows it.
        waitUntil { layOut(rv); texts(rv.getChildAt(0)).contains(" 已取消") }

        // pay the other one again: no WeChat here, and its answer arrives while the list is hidden
        ShadowToast.reset()
        rv.getChildAt(1).findViewById<View>(R.id.pay_order_tv).performClick()
        waitUntil { toast == "您还未安装微信客户端！" }
        // The list is stopped while the answer arrives. The failure toast is expected once it
        // resumes, and membership stays unchanged.
        controller.pause().stop()
        wxPayAnswer(0)
        controller.start().resume()
        waitUntil { toast == "支付失败" }
        assertEquals(0, prefs.getInt("member_type", -1))
    }
}
