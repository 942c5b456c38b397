package com.dormeza.android.countdown.ui.viewbean.event

/**
 * Posted after a WeChat sign-in; code is the auth code to exchange with the server.
 */
class WxLoginEvent(val code: String)
