/*
 * Ranks the active connection, read from the legacy activeNetworkInfo, as one of the NETWORK_*
 * levels. A missing or unconnected network gives none, Wi-Fi and ethernet return at once, and a
 * mobile connection is ranked by its radio subtype. isNetworkAvailable only checks whether any
 * connection exists, not how fast it is.
 */
package com.lh.utils

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager

/**
 * Network state as a level: 0 none, 1 unknown mobile, 2 2G, 3 3G, 4 4G or better, 5 Wi-Fi / ethernet.
 */
object NetWorkUtil {
    const val NETWORK_NONE = 0
    const val NETWORK_MOBILE = 1
    const val NETWORK_2G = 2
    const val NETWORK_3G = 3
    const val NETWORK_4G = 4
    const val NETWORK_WIFI = 5

    fun getNetwork(context: Context): Int {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = cm.activeNetworkInfo
        if (info == null || !info.isConnected) return NETWORK_NONE
        if (info.type == ConnectivityManager.TYPE_WIFI || info.type == ConnectivityManager.TYPE_ETHERNET) return NETWORK_WIFI
        // Any other connected type, such as Bluetooth or VPN, falls back to the unknown mobile
        // level.
        if (info.type != ConnectivityManager.TYPE_MOBILE) return NETWORK_MOBILE
        // Subtypes not listed here, for example NETWORK_TYPE_UNKNOWN, also give NETWORK_MOBILE.
        return when (info.subtype) {
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN -> NETWORK_2G
            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP -> NETWORK_3G
            TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_NR -> NETWORK_4G
            else -> NETWORK_MOBILE
        }
    }

    fun isNetworkAvailable(context: Context): Boolean = getNetwork(context) != NETWORK_NONE
}
