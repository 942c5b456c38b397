/*
 * Holds the string constant PAY_RESULT and an empty PayResultActivity class declaration.
 */
package com.dormeza.android.countdown.wxapi

val PAY_RESULT = "pay_result"

class PayResultActivity
