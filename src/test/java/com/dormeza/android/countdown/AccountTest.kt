/*
 * Drives the account flows end to end under Robolectric, clicking real views the way a user would.
 * Each next screen is rebuilt from the intent its predecessor started, so a test walks main
 * screen, person hub, login and data screens in order. The StubServerRule answers the app's
 * network calls and hands out the SMS codes that the tests type back in. Account state is checked
 * in the countdown_preference file through keys such as is_login, mobile, token and nickname.
 * setUpDevice runs before every test to grant permissions and set an Android id, and
 * closeMainScreens destroys every main screen that mainScreen built.
 */
package com.dormeza.android.countdown

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dormeza.android.countdown.db.localsource.ScheduleLocalSourceImpl
import com.dormeza.android.countdown.ui.home.MainActivity
import com.dormeza.android.countdown.ui.login.LoginActivity
import com.dormeza.android.countdown.ui.login.LoginRepository
import com.dormeza.android.countdown.ui.person.ModifyAccountActivity
import com.dormeza.android.countdown.ui.person.PersonActivity
import com.dormeza.android.countdown.ui.person.PersonDataActivity
import com.dormeza.android.countdown.ui.person.bind.BindPhoneActivity
import com.dormeza.android.countdown.ui.person.message.LocalMessageBean
import com.dormeza.android.countdown.ui.person.message.MessageActivity
import com.dormeza.android.countdown.ui.web.WebActivity
import com.dormeza.android.countdown.utils.AppInfoUtils
import com.dormeza.android.countdown.utils.LoginStatusUtil
import com.dormeza.android.countdown.wxapi.WXEntryActivity
import com.dormeza.android.countdown.http.ServiceCreator
import com.dormeza.android.countdown.http.bean.req.Reminder
import com.dormeza.android.countdown.http.bean.req.ReminderListReqBean
import com.dormeza.android.countdown.ui.person.message.MessageAdapter
import com.tencent.mm.opensdk.constants.Build as WxBuild
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.tencent.mm.opensdk.channel.a.a as WxChecksum

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @get:Rule
    val server = StubServerRule()

    /**
     * These are getters, not stored values, so each access reads the application Robolectric made
     * for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * This is the preference file the app writes its account keys to, so tests check state here
     * without the app's helpers.
     */
    private val prefs get() = app.getSharedPreferences("countdown_preference", Context.MODE_PRIVATE)
    /**
     * Holds the text of the newest toast, or null before any is shown; many steps wait for this to
     * become a given message.
     */
    private val toast get() = ShadowToast.getTextOfLatestToast()

    @Before
    fun setUpDevice() {
        // Grants phone-state and calendar permissions up front so screens that check them go on
        // without asking.
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
        // a device has an Android id (Robolectric has none)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
    }

    /** The person hub, reached from the main screen's toolbox. */
    /** Main screens stay subscribed to EventBus until destroyed. */
    private val mainScreens = ArrayList<ActivityController<MainActivity>>()

    /**
     * Runs after every test; the list belongs to this test instance, so only this test's screens
     * are destroyed.
     */
    @After
    fun closeMainScreens() = mainScreens.forEach { it.destroy() }

    /**
     * setup() runs create, start, resume and visible; the controller is kept so closeMainScreens
     * can destroy it.
     */
    private fun mainScreen() = Robolectric.buildActivity(MainActivity::class.java).setup().also { mainScreens.add(it) }

    /**
     * Returns just the activity, for tests that never pause or resume the hub.
     */
    private fun openHub(): PersonActivity = hubScreen().get()

    /**
     * Reaches the hub as a user would: click the toolbox icon on a fresh main screen, then build
     * the activity from the intent that click queued.
     */
    private fun hubScreen(): ActivityController<PersonActivity> {
        val main = mainScreen().get()
        main.findViewById<View>(R.id.toolbox_iv).performClick()
        return start(main, PersonActivity::class.java)
    }

    private fun <T : Activity> follow(from: Activity, cls: Class<T>): T = start(from, cls).get()

    /**
     * Takes the next queued start off the shadow, so each call uses up one start. Checking the
     * class first makes a wrong navigation fail here. Building from that intent lets its extras
     * reach onCreate.
     */
    private fun <T : Activity> start(from: Activity, cls: Class<T>): ActivityController<T> {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component?.className)
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /**
     * A RecyclerView only creates view holders after measure and layout; without this,
     * findViewHolderForAdapterPosition returns null. The list gets a fixed 1080 by 1920 area.
     */
    private fun layOut(rv: RecyclerView) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
    }

    /**
     * Lays out again before each click so the holder exists. The click goes to the row's
     * tool_item_ll child, and the !! fails the test when that position has no holder.
     */
    private fun clickItem(rv: RecyclerView, position: Int) {
        layOut(rv)
        rv.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.tool_item_ll).performClick()
    }

    /** Signs in with the server's code through the app's repository and saves the account. */
    private fun signIn(phone: String) = runBlocking {
        // requestLoginCode returns a value that must go back to signCodeLogin together with the
        // code; runBlocking lets both suspend calls finish before the test goes on.
        val rnd = LoginRepository.instance.requestLoginCode(phone)
        // Saving the result signs the app in, so screens opened afterward see the account.
        LoginStatusUtil.saveAccountData(LoginRepository.instance.signCodeLogin(phone, server.server.lastCode(phone), rnd))
    }

    @Test
    fun smsCodeLoginFallsBackFromOneKeyAndSavesTheAccount() {
        // The controller is kept so the hub can be paused and resumed later, which is when its
        // labels show the new account.
        val hubScreen = hubScreen()
        val hub = hubScreen.get()
        // While signed out, the name field shows the login prompt.
        assertEquals("立即登录", hub.binding.userNameTv.text.toString())
        hub.binding.loginOrDetailBtn.performClick()
        // The click does not queue the next start at once, so the test waits for it before
        // following.
        waitUntil { shadowOf(hub).peekNextStartedActivity() != null }
        // the one-key service is not available: the SMS-code screen opens
        val login = follow(hub, LoginActivity::class.java)
        val b = login.binding
        // The refusals come in order: login is refused first while the agreement is unticked, then
        // a code request is refused while no phone number is entered.
        b.loginTv.performClick()
        assertEquals("请阅读隐私协议", toast)
        b.accessCodeTv.performClick()
        assertEquals("请输入手机号码", toast)
        val phone = "13812345678"
        b.phoneEt.setText(phone)
        b.accessCodeTv.performClick()
        waitUntil { toast == "验证码发送成功" }
        val code = server.server.lastCode(phone)!!
        b.agreeCb.isChecked = true
        // Picks a code that surely differs from the real one (111111 if the server sent 000000,
        // else 000000), so this attempt must fail.
        b.codeEt.setText(if (code == "000000") "111111" else "000000")
        b.loginTv.performClick()
        waitUntil { toast == "登录失败" }
        // With default true, this passes only if is_login is stored as false; a missing key fails
        // too.
        assertFalse(prefs.getBoolean("is_login", true))
        b.codeEt.setText(code)
        b.loginTv.performClick()
        waitUntil { toast == "登录成功" }
        // With default false, this passes only if is_login is stored as true.
        assertTrue(prefs.getBoolean("is_login", false))
        assertEquals(phone, prefs.getString("mobile", ""))
        // On success, login starts MainActivity with isLogin set.
        val back = shadowOf(login).nextStartedActivity
        assertEquals(MainActivity::class.java.name, back.component?.className)
        assertTrue(back.getBooleanExtra("isLogin", false))
        // Pausing and resuming makes the hub show the saved account: for 13812345678 the name is
        // 用户 plus the last four digits, 5678.
        hubScreen.pause().resume()
        assertEquals("用户5678", hub.binding.userNameTv.text.toString())
        assertEquals("普通用户", hub.binding.loginTipTv.text.toString())
    }

    @Test
    fun deviceIdIsMadeWithoutPhoneStatePermission() {
        // With READ_PHONE_STATE denied in the telephony shadow, getDeviceUUID must still return a
        // non-empty id.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setReadPhoneStatePermission(false)
        assertTrue(AppInfoUtils.getDeviceUUID(app).isNotEmpty())
    }

    @Test
    fun weChatAnswerSignsInOnTheMainScreenInTheBackground() {
        // Built directly, not from the hub. With the agreement ticked, the WeChat button gets as
        // far as the client check, and no client is installed here.
        val loginScreen = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        loginScreen.binding.agreeCb.isChecked = true
        loginScreen.binding.wxLoginIv.performClick()
        assertEquals("您还未安装微信客户端！", toast)

        // Paused and stopped so the main screen is in the background when the WeChat answer
        // arrives.
        val main = mainScreen().pause().stop()
        // what WeChat delivers to WXEntryActivity for a SendAuth answer
        val content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID"
        val extras = Bundle()
        // toBundle writes the response fields into the extras: code wx-code-1 and errCode 0, the
        // SDK's success code.
        SendAuth.Resp().apply { code = "wx-code-1"; errCode = 0 }.toBundle(extras)
        // Mimics the WeChat client's message envelope: token key, content, SDK level, sending
        // package, and a checksum that WxChecksum.a builds from those same content, level and
        // package values.
        val intent = Intent(app, WXEntryActivity::class.java).putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", WxBuild.SDK_INT)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", WxChecksum.a(content, WxBuild.SDK_INT, "com.tencent.mm"))
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup().get()
        // After a successful answer, the entry activity starts MainActivity; the test later plays
        // that intent into the stopped main screen.
        val back = shadowOf(entry).nextStartedActivity
        assertEquals(MainActivity::class.java.name, back.component?.className)
        // the main screen signs in while in the background and reports it when back in front
        waitUntil { prefs.getBoolean("is_login", false) }
        // restart, newIntent and resume bring the stopped screen back with that intent; the
        // success toast only shows now, after the account was already saved.
        main.restart().newIntent(back).resume()
        waitUntil { toast == "登录成功" }
        // A WeChat account gets a default nickname that starts with 微信用户.
        assertTrue(prefs.getString("nickname", "")!!.startsWith("微信用户"))

        // the user cancels in WeChat
        val cancel = Bundle()
        // errCode -2 is the SDK's user-cancel code. The copied intent keeps the envelope extras
        // and only replaces the response fields.
        SendAuth.Resp().apply { errCode = -2 }.toBundle(cancel)
        val canceled = Robolectric.buildActivity(WXEntryActivity::class.java, Intent(intent).putExtras(cancel)).setup().get()
        assertEquals("操作取消", toast)
        assertTrue(canceled.isFinishing)
    }

    @Test
    fun hubShowsToolsLinksAndEntries() {
        // Signing in first makes the hub show the account name, 用户 plus the last four digits.
        signIn("13800000011")
        val hub = openHub()
        assertEquals("用户0011", hub.binding.userNameTv.text.toString())
        val tools = hub.binding.commonToolRv
        // There are six tools in a fixed order. Position 2 is gated by membership, and each of the
        // others opens a screen.
        assertEquals(6, tools.adapter!!.itemCount)
        // world festivals are for members: a non-member sees the lock
        clickItem(tools, 2)
        // The lock shows as a dialog, not a start. If it queued a start, the first check in the
        // loop below would read it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Positions 1 and 5 both open CountDownListActivity.
        val screens = mapOf(0 to "ui.lunar.LunarDetailActivity", 1 to "ui.countdown.CountDownListActivity",
            3 to "ui.tool.CalculateDateActivity", 4 to "ui.tool.SolarAndLunarToolActivity", 5 to "ui.countdown.CountDownListActivity")
        // Each click is checked against the next queued start; a map keeps insertion order, so
        // clicks follow the listed positions.
        screens.forEach { (position, screen) ->
            clickItem(tools, position)
            assertEquals("com.dormeza.android.countdown.$screen", shadowOf(hub).nextStartedActivity.component?.className)
        }
        // link groups of link/search/3 (the switched-off link is left out)
        waitUntil { hub.binding.outLinkRv.adapter!!.itemCount == 2 }
        // The link list is nested: each group row holds its own out_link_layout_rv. The outer list
        // is laid out to create group rows, then clickItem lays out group 1's inner list before
        // clicking its first link.
        val groups = hub.binding.outLinkRv
        layOut(groups)
        clickItem(groups.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.out_link_layout_rv), 0)
        val web = shadowOf(hub).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component?.className)
        // The link's address travels in the webUrl extra.
        assertEquals("https://example.com/dream", web.getStringExtra("webUrl"))
        // entries: messages, settings, membership, account data
        mapOf(hub.binding.messageIv to "ui.person.message.MessageActivity", hub.binding.settingTv to "ui.person.SettingActivity",
            hub.binding.joinMemberLayout to "ui.vip.VipActivity", hub.binding.loginOrDetailBtn to "ui.person.PersonDataActivity")
            .forEach { (view, screen) ->
                view.performClick()
                // The login-or-detail button opens account data here because the user is signed
                // in; signed out, it led to login in the first test.
                assertEquals("com.dormeza.android.countdown.$screen", shadowOf(hub).nextStartedActivity.component?.className)
            }
    }

    @Test
    fun accountDataRenamesBindsPhoneAndLogsOut() {
        // a WeChat user has no phone yet
        runBlocking { LoginStatusUtil.saveAccountData(LoginRepository.instance.loginByWx("wx-code-2")) }
        val hub = openHub()
        hub.binding.loginOrDetailBtn.performClick()
        val data = follow(hub, PersonDataActivity::class.java)
        assertEquals("暂无绑定手机", data.binding.phoneTv.text.toString())

        data.binding.nickNameLl.performClick()
        val modify = follow(data, ModifyAccountActivity::class.java)
        // An empty nickname is refused with a toast.
        modify.binding.nickNameEt.setText("")
        modify.binding.modifyTv.performClick()
        assertEquals("昵称不能不空", toast)
        modify.binding.nickNameEt.setText("小明")
        modify.binding.modifyTv.performClick()
        // The edit screen finishes only once the change went through.
        waitUntil { modify.isFinishing }
        assertEquals("修改成功", toast)
        // Separately built activities do not pass results to each other, so the result is handed
        // to the data screen by hand with BIND_SUCCESS; the screen then shows the new name.
        shadowOf(data).receiveResult(shadowOf(data).nextStartedActivityForResult.intent, ModifyAccountActivity.BIND_SUCCESS, null)
        assertEquals("小明", data.binding.nickNameTv.text.toString())

        data.binding.bindPhoneLl.performClick()
        val bind = follow(data, BindPhoneActivity::class.java)
        bind.binding.phoneEt.setText("13900001111")
        bind.binding.accessCodeTv.performClick()
        waitUntil { toast == "验证码发送成功" }
        // Same round trip as login: the stub server's last code for this number is typed in.
        bind.binding.codeEt.setText(server.server.lastCode("13900001111"))
        bind.binding.bindTv.performClick()
        waitUntil { bind.isFinishing }
        assertEquals("绑定成功", toast)
        shadowOf(data).receiveResult(shadowOf(data).nextStartedActivityForResult.intent, BindPhoneActivity.BIND_SUCCESS, null)
        // The bound number is masked, keeping the first three and last four digits: 13900001111
        // shows as 139****1111.
        assertEquals("139****1111", data.binding.phoneTv.text.toString())

        // Logging out clears is_login and starts MainActivity with isLogin false; default true in
        // getBooleanExtra means a missing extra fails.
        data.binding.logoutTv.performClick()
        waitUntil { toast == "退出账号成功" }
        assertFalse(prefs.getBoolean("is_login", true))
        val main = shadowOf(data).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component?.className)
        assertFalse(main.getBooleanExtra("isLogin", true))
    }

    @Test
    fun deletingTheAccountAsksFirstAndRemovesItOnTheServer() {
        signIn("13800000012")
        // The token is kept so that, after deletion, the server can be shown to refuse it.
        val token = prefs.getString("token", "")
        val hub = openHub()
        hub.binding.loginOrDetailBtn.performClick()
        val data = follow(hub, PersonDataActivity::class.java)
        data.binding.deleteTv.performClick()
        // Deletion asks first; in this dialog, btnNegative is the confirming button.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnNegative).performClick()
        waitUntil { toast == "注销成功" }
        assertFalse(prefs.getBoolean("is_login", true))
        // the old session is gone on the server
        prefs.edit().putString("token", token).commit()
        assertTrue(runCatching { runBlocking { LoginStatusUtil.refreshAccountData() } }.isFailure)
    }

    @Test
    fun messagesShowSystemAndDueLocalOnesAndMarkThemRead() {
        signIn("13800000013")
        // a reminder of the account, 15 minutes' notice, long due
        runBlocking {
            // Saved through the API service, not the UI, so the reminder is only on the server
            // until the main screen brings it in.
            ServiceCreator.apiService.saveBatch(ReminderListReqBean(listOf(Reminder("看牙医", "", 0, 4, 0,
                "2020-01-02 10:00", 0, type = 2, userId = "", identifer = "m-1")))).data()
        }
        val hub = openHub()
        // the main screen brings the account's reminders into Room
        waitUntil { runBlocking(Dispatchers.IO) { ScheduleLocalSourceImpl.instance.queryAll() }.isNotEmpty() }
        hub.binding.messageIv.performClick()
        val messages = follow(hub, MessageActivity::class.java)
        val rv = messages.binding.messageRv
        // Four rows: the server's system messages, with the one due local reminder last.
        waitUntil { rv.adapter!!.itemCount == 4 }
        layOut(rv)
        // Counts visible unread tags over the four rows; rows must be laid out first, hence layOut
        // before each call.
        val unread = { (0 until 4).count { rv.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.unread_tag).visibility == View.VISIBLE } }
        assertEquals(4, unread())
        val local = (rv.adapter as MessageAdapter).data[3] as LocalMessageBean
        // The notify time is the reminder time less its notice: 10:00 minus 15 minutes gives
        // 09:45.
        assertEquals("2020-01-02 09:45", local.notifyTime)
        // Tapping one row marks only that row read, so the count goes from 4 to 3.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        layOut(rv)
        assertEquals(3, unread())
        // right_tv marks everything read: local ids go into local_message_read_key, and server
        // messages are marked on the server.
        messages.findViewById<View>(R.id.right_tv).performClick()
        assertTrue(prefs.getString("local_message_read_key", "")!!.contains(local.id))
        // read on the server too
        waitUntil { runBlocking { ServiceCreator.apiService.searchNotifyMessage().data() }.all { it.isRead } }
    }
}
