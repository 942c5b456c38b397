/*
 * Robolectric tests that drive the app's network layer against the stub server supplied by
 * StubServerRule. The first test checks that a festival lookup is parsed into beans. The second
 * checks that a failed login reaches BaseViewModel.launch's onError as an ApiException. The third
 * checks that refreshAccountData follows whichever account was saved last. userId reads the
 * "user_id" preference, so assertions see what the refresh stored.
 */
package com.dormeza.android.countdown

import com.dormeza.android.countdown.http.ServiceCreator
import com.dormeza.android.countdown.http.bean.req.SignCodeLoginBean
import com.dormeza.android.countdown.http.viewmodel.BaseViewModel
import com.dormeza.android.countdown.repository.MainRepository
import com.dormeza.android.countdown.utils.CountdownPreference
import com.dormeza.android.countdown.utils.LoginStatusUtil
import com.elronor.main.http.ApiException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    @get:Rule
    val server = StubServerRule()

    private val userId by CountdownPreference("user_id", "")

    @Test
    fun festivalSearchWithoutUserIsParsedIntoBeans() {
        val list = runBlocking { MainRepository.instance.getFestivalList(1, 2026, 10, 1) }
        // single fails if the parsed list holds none or more than one entry with this name, so
        // duplicates are caught too.
        val national = list.single { it.name == "国庆节" }
        assertEquals(1, national.type)
        assertTrue(national.holidayExchangeList.isNotEmpty())
    }

    @Test
    fun serverErrorReachesTheCallerAsApiExceptionWithItsMessage() {
        var error: ApiException? = null
        // An empty anonymous subclass is enough to reach launch and its onError callback.
        val vm = object : BaseViewModel() {}
        // The rnd value is one the stub server never issued, so the login call is expected to come
        // back as a server error and not as data.
        vm.launch(block = {
            ServiceCreator.apiService.signCodeLogin(SignCodeLoginBean("13800000001", "000000", "device", "no-such-rnd")).data()
        }, onError = { error = it })
        // onError may run after launch returns, so the assertions wait until it has filled in
        // error.
        waitUntil { error != null }
        assertTrue(error!!.errorMessage.isNotEmpty())
        assertEquals(-1001, error!!.errorCode)
    }

    @Test
    fun requestsCarryTheTokenOfTheLoggedInUser() {
        val first = server.signIn("13800000002")
        val second = server.signIn("13800000003")
        // Both accounts exist on the server first. Saving one and refreshing must set user_id to
        // that account's id, and saving the other must replace it, so the request follows the
        // account saved last.
        LoginStatusUtil.saveAccountData(first)
        runBlocking { LoginStatusUtil.refreshAccountData() }
        assertEquals(first.userInfo.id, userId)
        LoginStatusUtil.saveAccountData(second)
        runBlocking { LoginStatusUtil.refreshAccountData() }
        assertEquals(second.userInfo.id, userId)
        // logged out, no token: the server does not know the user
        LoginStatusUtil.cleanAccountData()
        // runCatching around runBlocking captures the thrown exception as a value, so the test can
        // assert its type instead of failing on it.
        val refused = runCatching { runBlocking { LoginStatusUtil.refreshAccountData() } }.exceptionOrNull()
        assertTrue(refused is ApiException)
    }
}
