package com.dormeza.android.countdown

import android.os.Looper
import com.dormeza.android.countdown.http.ServiceCreator
import com.dormeza.android.countdown.http.bean.req.CodeReqBean
import com.dormeza.android.countdown.http.bean.req.SignCodeLoginBean
import com.dormeza.android.countdown.http.bean.resp.LoginRespBean
import com.dormeza.android.countdown.stub.StubServer
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/**
 * The stand-in backend on the port the app's setting (api_base_url) names, for one test.
 */
class StubServerRule : ExternalResource() {
    /**
     * Set in before(). It is uninitialised if start never succeeded.
     */
    lateinit var server: StubServer

    override fun before() {
        // another test JVM on this machine may hold the port for a while: wait for it
        val end = System.currentTimeMillis() + 180_000
        while (true) {
            try {
                server = StubServer.start(8666)
                return
            } catch (e: IllegalStateException) {
                if (System.currentTimeMillis() > end) throw e
                Thread.sleep(500)
            }
        }
    }

    /**
     * Signs a phone in with the code the server printed, as a user reads it on the console.
     */
    fun signIn(phone: String): LoginRespBean = runBlocking {
        // The value returned for the code request is sent back with the code when signing in.
        val rnd = ServiceCreator.apiService.requestCode(CodeReqBean(phone, "1")).data()
        // lastCode is read only after requestCode has made the server issue a code for this phone.
        ServiceCreator.apiService.signCodeLogin(SignCodeLoginBean(phone, server.lastCode(phone), "device", rnd)).data()
    }

    override fun after() {
        server.stop()
        // screens of this test stay subscribed to the process-wide EventBus: the next test gets a fresh one
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }
}

/**
 * Runs the main looper until [done] holds (network replies arrive on other threads), at most 10 s.
 */
fun waitUntil(done: () -> Boolean) {
    // Counts wall time, so time spent in other threads counts toward the 10 s.
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        // Idling comes before the check, so done() sees the effects of already-posted tasks.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        // Throws IllegalStateException("timed out") once 10 s have passed without done() holding.
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}
