package com.dormeza.android.countdown.utils

import android.content.Context
import android.os.Environment
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 缓存工具: the size of the app's cache folders (internal and external) and their clearing.
 */
object CacheDataUtil {

    /**
     * Total size of both cache folders, formatted like "0K", "12.34KB", "1.5MB". 缓存大小
     */
    fun getTotalCacheSize(context: Context): String {
        var size = folderSize(context.cacheDir)
        // The external cache counts only while external storage is mounted.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            // externalCacheDir can be null; folderSize counts that as 0.
            size += folderSize(context.externalCacheDir)
        }
        return formatSize(size.toDouble())
    }

    /**
     * Deletes everything inside both cache folders; the folders themselves stay. 清除缓存
     */
    fun clearAllCache(context: Context) {
        deleteContents(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteContents(context.externalCacheDir)
        }
    }

    private fun deleteContents(dir: File?) {
        // A null folder, or one whose listing fails, is skipped. Each entry is deleted with its
        // contents.
        dir?.listFiles()?.forEach { it.deleteRecursively() }
    }

    private fun folderSize(file: File?): Long {
        if (file == null || !file.exists()) return 0L
        if (file.isFile) return file.length()
        // listFiles returns null on an I/O error; that folder then counts as 0.
        return file.listFiles()?.sumOf { folderSize(it) } ?: 0L
    }

    /**
     * Bytes to the largest unit that keeps the number at 1 or more, two decimals, trailing zeros
     * dropped; under 1 KB reads "0K". 格式化
     */
    private fun formatSize(size: Double): String {
        val kiloByte = size / 1024
        // Anything under 1024 bytes reads "0K", including an empty cache.
        if (kiloByte < 1) return "0K"
        val megaByte = kiloByte / 1024
        if (megaByte < 1) return twoDecimals(kiloByte) + "KB"
        val gigaByte = megaByte / 1024
        if (gigaByte < 1) return twoDecimals(megaByte) + "MB"
        // Beyond 1024 TB the value stays in TB.
        val teraBytes = gigaByte / 1024
        if (teraBytes < 1) return twoDecimals(gigaByte) + "GB"
        return twoDecimals(teraBytes) + "TB"
    }

    /**
     * toString gives the shortest decimal, so the double's binary form is not rounded. Examples:
     * 1536 bytes gives "1.5KB", and 10240 bytes gives "10KB", not "1E+1KB".
     */
    private fun twoDecimals(value: Double): String =
        BigDecimal(value.toString()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
}
