/*
 * Groups three mutable strings, cai, fu and xi, compared by value.
 */
package com.dormeza.android.countdown.http.bean.resp

data class Jishenfangwei(
    var cai: String,
    var fu: String,
    var xi: String
)
