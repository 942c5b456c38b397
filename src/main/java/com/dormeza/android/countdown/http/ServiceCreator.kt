/*
 * Builds one ApiService through RetrofitClient on first access and reuses it afterwards.
 */
package com.dormeza.android.countdown.http

import com.dormeza.android.countdown.http.api.ApiService
import com.dormeza.android.countdown.http.retrofit.RetrofitClient

object ServiceCreator {
    val apiService: ApiService by lazy { RetrofitClient.create(ApiService::class.java) }
}
