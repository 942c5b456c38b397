/*
 * Copies a TextView's text to the clipboard as a plain-text clip labelled "text", then calls
 * copyToast with a success message.
 */
package com.dormeza.android.countdown.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView

class CopyButtonLibrary(val context: Context, val textView: TextView) {

    //获取剪贴板管理器：
    var clipBoard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    /**
     * Reads the text when called, not at construction, so later edits to the view are the ones
     * copied.
     */
    fun init() {
        // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
        val clipData = ClipData.newPlainText("text", textView.text)

        // 把剪贴数据集设置（复制）到剪贴板
        clipBoard.setPrimaryClip(clipData)
        copyToast("复制成功！")
    }
}
