/*
 * Holds one membership price option with a mutable selection flag, and turns its stored price
 * strings into display values.
 */
package com.dormeza.android.countdown.http.bean.resp

data class VipMemberPriceRespBean(
    val actualPrice: String,
    val content: String,
    val deleted: Boolean,
    val id: String,
    val lifelong: String,
    val memberType: Int,
    val monthly: String,
    val price: String,
    val type: Int,
    val yearly: String,
    // 选中
    var checked: Boolean
) {

    /**
     * Divides actualPrice by 100, so "1990" gives "19.9"; any text that fails to parse gives
     * "0.0".
     */
    fun getCurPrice(): String {
        return try {
            (actualPrice.toDouble() / 100).toString()
        } catch (e: Exception) {
            "0.0"
        }
    }

    /**
     * Applies the same conversion to the original price.
     */
    fun getOriginPrice(): String {
        return try {
            (price.toDouble() / 100).toString()
        } catch (e: Exception) {
            "0.0"
        }
    }
}
