/*
 * Copies a fixed string given at construction to the clipboard as a plain-text clip, then calls
 * copyToast with a success message.
 */
package com.dormeza.android.countdown.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

class CopyLinkLibrary(val context: Context, val text: String) {

    //获取剪贴板管理器：
    var clipBoard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    fun init() {
        // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
        val clipData = ClipData.newPlainText("text", text)

        // 把剪贴数据集设置（复制）到剪贴板
        clipBoard.setPrimaryClip(clipData)
        copyToast("复制成功！")
    }
}
