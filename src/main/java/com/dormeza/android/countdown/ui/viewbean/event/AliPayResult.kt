/*
 * Event carrying whether an Alipay payment succeeded, plus a message string.
 */
package com.dormeza.android.countdown.ui.viewbean.event

class AliPayResult (val success:Boolean,val msg:String)
