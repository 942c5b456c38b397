/*
 * Holds one payment record and derives its payment channel and its displayed amount from the
 * stored fields.
 */
package com.dormeza.android.countdown.http.bean.resp

data class Record(
    val createTime: String,
    val deleted: Boolean,
    val id: String,
    val isPay: Boolean,
    val memberType: Int,
    val paymentAmount: String,
    val paymentId: String,
    val paymentTime: String,
    val paymentType: Int,
    val phone: String,
    val status: Int,
    val userId: String
) {
    fun isWxOrder() : Boolean {
        return paymentType == 1
    }

    fun isAliOrder() : Boolean {
        return paymentType == 0
    }

    /**
     * Treats paymentAmount as hundredths and divides by 100, so "1990" becomes "19.9"; if the
     * amount does not parse as a number, the method returns "0.0".
     */
    fun getPaymentAmountActure(): String {
        val doubleValue = try {
            paymentAmount.toDouble()
        } catch (e: Exception) {
            return "0.0"
        }
        return (doubleValue / 100).toString()
    }
}
