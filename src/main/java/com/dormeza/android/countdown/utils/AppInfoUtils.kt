/*
 * Gathers the app's version name and several device identifiers. getDeviceUUID hashes the Android
 * ID, device ID and SIM serial into a UUID, then passes its text through getId to get a
 * non-negative decimal string. getIMEIDeviceId picks its source by platform level: the Android ID
 * from Android 10, otherwise the telephony device ID with the Android ID as fallback. On Android 6
 * to 9 it returns an empty string if phone-state permission is missing. Failures are absorbed
 * rather than thrown, so callers must accept blank or null-derived text.
 */
package com.dormeza.android.countdown.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import java.util.UUID

/**
 * description: 应用信息工具类
 */

object AppInfoUtils {
    /**
     * 获取app版本号
     */
    fun getAppVersionName(context: Context): String {
        // Stays empty when the package lookup throws NameNotFoundException, because the catch
        // block is empty.
        var versionName = ""
        try {
            // ---get the package info---
            val pm: PackageManager = context.applicationContext.packageManager
            val pi = pm.getPackageInfo(context.packageName, 0)
            versionName = pi.versionName
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return versionName
    }

    //设备唯一标识
    fun getDeviceUUID(application: Application): String {
        val tm = application.baseContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Prefixing with "" turns a null reply into the text "null", so hashCode is never called
        // on null; a refused read (Android 10+, or no phone-state permission) counts as null.
        val tmDevice = "" + runCatching { tm.getDeviceId() }.getOrNull()
        val tmSerial = "" + runCatching { tm.getSimSerialNumber() }.getOrNull()
        val androidId = "" + Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID)
        // The device-ID hash is shifted into the upper 32 bits and OR-ed with the SIM-serial hash
        // for the low word; the Android ID hash alone forms the high half of the UUID.
        val deviceUuid = UUID(androidId.hashCode().toLong(), tmDevice.hashCode().toLong() shl 32 or tmSerial.hashCode().toLong())
        val deviceId = deviceUuid.toString()
        return getId(deviceId)
    }

    /**
     * Reduces any string to its hash as decimal text, negating negative hashes, so a hash of -5
     * gives "5" and 7 gives "7".
     */
    fun getId(uuid: String): String {
        val code = uuid.hashCode()
        return if (code < 0) {
            (-code).toString()
        } else code.toString()
    }



    //获取系统IMEI
    @SuppressLint("HardwareIds")
    fun getIMEIDeviceId(context: Context): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        } else {
            val telephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val permissionCheck =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (context.checkSelfPermission(
                    Manifest.permission.READ_PHONE_STATE
                )
                    != PackageManager.PERMISSION_GRANTED)
            // True only on Android 6 or later with READ_PHONE_STATE not granted; below Android 6
            // the check is skipped and the device ID is read directly.
            if (permissionCheck) {
                return ""
            } else {
                // A null device ID falls back to the Android ID, so the two branches can return
                // the same value.
                return telephonyManager.deviceId ?: Settings.Secure.getString(
                    context.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
            }
        }
    }

}
