package com.dormeza.android.countdown.http.bean.resp

/**
 * 宜忌
 * */
data class Yiji(var ji: MutableList<String>, var yi: MutableList<String>)
