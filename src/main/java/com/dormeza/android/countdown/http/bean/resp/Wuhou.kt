package com.dormeza.android.countdown.http.bean.resp

import java.io.Serializable

/**
 * 五侯
 * */
data class Wuhou(var hou: String?, var image: String?, var wuHou: String?) : Serializable
