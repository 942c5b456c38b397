/*
 * Reminder record carried in request bodies, alone or inside a list; userId and localEventId are
 * var, so they can be set after construction, while every other field stays fixed once built, and
 * id and localEventId have defaults.
 */
package com.dormeza.android.countdown.http.bean.req

data class Reminder(
    val content: String,
    val remindTime: String,
    val remindTimeType: Int,
    val remindType: Int,
    val repeatType:Int,
    val solarDate: String,
    val solarOrLunar: Int,
    val tag: String?=null,
    val type: Int,
    var userId:String,
    val identifer:String,


    val id: String="",
    var localEventId:Long?=null

)
