/*
 * Holds one popup record; its numeric type code decides which kind of link it counts as.
 */
package com.dormeza.android.countdown.http.bean.resp

data class PopupRespBean(
    val content: String,
    val createTime: String,
    val deleted: Boolean,
    val id: String,
    val jumpPosition: Int,
    val name: String,
    val poster: String,
    val showPlace: Int,
    val status: Int,
    val type: Int,
    val url: String
){

    /**
     * A type other than 1 or 2 makes both link checks return false.
     */
    fun isOutLink(): Boolean {
        return type == 2
    }

    fun isAppInnerLink(): Boolean {
        return  type == 1
    }
}
