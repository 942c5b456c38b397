/*
 * Drives the launch screen under Robolectric through its consent dialog. Each test launches it
 * with buildActivity().setup(), reads the latest shown dialog through ShadowDialog, and checks the
 * flag kept under global_agree_protocol in the countdown_preference file. Rejecting finishes the
 * screen and leaves the flag false. Accepting needs the box ticked, stores the flag and opens the
 * main screen, and a later launch then shows no dialog. A stored flag on a Wi-Fi network also ends
 * on the main screen.
 */
package com.dormeza.android.countdown

import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.text.Spannable
import android.widget.CheckBox
import android.widget.TextView
import com.dormeza.android.countdown.ui.SplashActivity
import com.dormeza.android.countdown.ui.home.MainActivity
import com.dormeza.android.countdown.ui.web.WebActivity
import com.dormeza.android.countdown.utils.ClickSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class SplashTest {

    /**
     * Getters, so both are evaluated again on every access rather than stored.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("countdown_preference", Context.MODE_PRIVATE)

    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    private fun consentDialog(): Dialog = ShadowDialog.getLatestDialog()

    @Test
    fun consentLinksOpenTheWebPagesAndRejectCloses() {
        val splash = launch()
        val content = consentDialog().findViewById<TextView>(R.id.content_tv)
        // The dialog text must be a Spannable or the cast throws; getSpans returns the clickable
        // links in text order, and exactly two are expected.
        val spans = (content.text as Spannable).getSpans(0, content.text.length, ClickSpan::class.java)
        assertEquals(2, spans.size)
        // Clicking the second link must start the web screen with a title extra, which is checked
        // on the started intent.
        spans[1].onClick(content)
        val web = shadowOf(splash).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals("隐私政策", web.getStringExtra("title"))
        // In this dialog the btnPositive view is the reject action: it finishes the splash and
        // stores nothing.
        consentDialog().findViewById<TextView>(R.id.btnPositive).performClick()
        assertTrue(splash.isFinishing)
        assertFalse(prefs.getBoolean("global_agree_protocol", false))
    }

    @Test
    fun acceptNeedsTheTickThenOpensTheMainScreenAndIsRemembered() {
        val splash = launch()
        val dialog = consentDialog()
        // btnNegative is the accept action; with the box unticked it leaves the dialog open.
        dialog.findViewById<TextView>(R.id.btnNegative).performClick()
        assertTrue(dialog.isShowing)
        dialog.findViewById<CheckBox>(R.id.agree_cb).isChecked = true
        dialog.findViewById<TextView>(R.id.btnNegative).performClick()
        // Runs work posted to the main looper, so the flag write and the next start happen before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(prefs.getBoolean("global_agree_protocol", false))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)

        // a second launch skips the dialog
        ShadowDialog.reset()
        val again = launch()
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun onWifiTheSplashAdIsTriedAndTheMainScreenOpensWhenNoAdFills() {
        // commit writes synchronously, so the flag is stored before the launch reads it.
        prefs.edit().putBoolean("global_agree_protocol", true).commit()
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Reports a connected Wi-Fi network as the active one.
        shadowOf(cm).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
        val splash = launch()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
