/*
 * Names the actions a share dialog offers, and ShareUtils dispatches clicks on these values.
 */
package com.dormeza.android.countdown.widget.shareview

/**
 * 分享 类型
 */
enum class ShareType(type:Int){
    WX(1),
    WX_CIRCLE(2),
    COLLECT(3),
    UNCOLLECT(4),
    REPORT(5),
    SAVE_POSTER(6),
    COPY_LINK(7),
    SHARE_QZNOE(8)
}
