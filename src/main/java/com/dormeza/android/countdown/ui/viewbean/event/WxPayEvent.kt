/*
 * WeChat payment outcome; PayRecordActivity receives it as a sticky event and removes it.
 */
package com.dormeza.android.countdown.ui.viewbean.event

class WxPayEvent(var success:Boolean)
