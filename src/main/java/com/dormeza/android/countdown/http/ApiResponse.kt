/*
 * Wraps a server reply with its status, message, timestamp and typed payload. Each accessor
 * accepts status "1", "2" or "3" as success and throws ApiException carrying msg and code -1001
 * otherwise.
 */
package com.dormeza.android.countdown.http

import com.elronor.main.http.ApiException
import java.io.Serializable

/**
 * 接口响应
 */
class ApiResponse<T> : Serializable {
    var timestamps: Long = 0
    var msg: String = ""
    var data: T? = null
    var status: String = ""

    fun data(): T {
        when (status) {
            "1", "2", "3" -> {
                return data!!
            }

            else -> throw ApiException(msg, -1001)
        }
    }

    /**
     * 空判断：解决部分接口，虽然成功，但会不返回data字段的问题
     */
    fun data(clazz: Class<T>): T {
        when (status) {
            "1", "2", "3" -> {
            }

            else -> throw ApiException(msg, -1001)
        }

        if (data == null) {
            // Needs a no-arg constructor; the new object is kept in data, so repeat calls return
            // it.
            data = clazz.newInstance()
        }
        return data!!
    }

    fun dataOrNull(): T? {
        when (status) {
            "1", "2", "3" -> {
                return data
            }

            else -> throw ApiException(msg, -1001)
        }
    }
}
