package com.dormeza.android.countdown.http.bean.resp

/**
 * 冲煞: the clash (chong) and the sha direction.
 */
data class Chongsha(var chong: String?, var sha: String?)
