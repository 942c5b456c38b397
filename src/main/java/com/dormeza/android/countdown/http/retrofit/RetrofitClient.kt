/*
 * Builds Retrofit services on one OkHttp client, which is created lazily on first use. Every
 * request passes one interceptor. Calls aimed at EXT_HOST are redirected to the scheme, host and
 * port of ext_api_base_url, keeping their path and query. Then the stored token is set as the
 * token header. Requests for other hosts keep their url and only gain that header.
 */
package com.dormeza.android.countdown.http.retrofit

import com.dormeza.android.countdown.App
import com.dormeza.android.countdown.R
import com.dormeza.android.countdown.utils.CountdownPreference
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit for ApiService. The base url and the ext host's url are settings (strings api_base_url,
 * ext_api_base_url); each request carries the logged-in user's token.
 */
object RetrofitClient {
    private const val EXT_HOST = "ext-api.example"

    /**
     * CountdownPreference reads this on each access, so a token saved after login goes out with
     * the next request without rebuilding the client.
     */
    private val token by CountdownPreference("token", "")

    private val client by lazy {
        val extBase = App.context.getString(R.string.ext_api_base_url).toHttpUrl()
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                var request = chain.request()
                if (request.url.host == EXT_HOST) {
                    val url = request.url.newBuilder().scheme(extBase.scheme).host(extBase.host).port(extBase.port).build()
                    request = request.newBuilder().url(url).build()
                }
                chain.proceed(request.newBuilder().header("token", token).build())
            }
            .build()
    }

    fun <T> create(service: Class<T>): T = Retrofit.Builder()
        .baseUrl(App.context.getString(R.string.api_base_url))
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(service)
}
