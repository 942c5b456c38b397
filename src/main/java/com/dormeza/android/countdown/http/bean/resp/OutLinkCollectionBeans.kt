/*
 * Two data classes with the same eleven fields each hold one link entry: its name, subtitle, icon,
 * url, sort value, status and deleted flag.
 */
package com.dormeza.android.countdown.http.bean.resp

/**
 * No field is nullable and none has a default, so every value must be passed when an instance is
 * built.
 */
data class 趣味工具
(
    val belong: Int,
    val collectionName: String,
    val createTime:   String,
    val deleted: Boolean,
    val icon: String,
    val id: String,
    val name: String,
    val status: Int,
    val subtitle: String,
    val theSort: Int,
    val url: String
)

/**
 * It has the same fields as 趣味工具 but is a separate type, so an instance of one never equals an
 * instance of the other.
 */
data class 运程测算 (
    val belong: Int,
    val collectionName: String,
    val createTime: String,
    val deleted: Boolean,
    val icon: String,
    val id: String,
    val name: String,
    val status: Int,
    val subtitle: String,
    val theSort: Int,
    val url: String
)
