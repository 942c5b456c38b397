@file:JvmName("LunarDetailPagerKt")

package com.dormeza.android.countdown.ui.lunar

//开放开始日期
const val lunarDefaultStartDate = "1901-02-01"
//开放结束日期
const val lunarDefaultEndDate = "2099-12-31"
