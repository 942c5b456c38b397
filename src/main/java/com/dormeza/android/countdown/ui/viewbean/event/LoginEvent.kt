/*
 * Event carrying a single flag telling subscribers whether the user is logged in.
 */
package com.dormeza.android.countdown.ui.viewbean.event

class LoginEvent(val isLogin:Boolean)
