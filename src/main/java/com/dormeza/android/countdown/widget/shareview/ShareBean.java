/*
 * Holds the data for one share-grid entry: display label, icon resource id and share type, all
 * public and mutable. The integer constants are separate numeric codes for share, collect and
 * report actions.
 */
package com.dormeza.android.countdown.widget.shareview;

public class ShareBean {
    // 分享微信好友
    public static final int SHARE_WX = 1;
    // 分享到微信朋友圈
    public static final int SHARE_WX_CIRCLE = 2;
    // 收藏
    public static final int COLLECT = 3;
    // 取消收藏
    public static final int UN_COLLECT = 4;
    // 举报
    public static final int REPORT = 5;
    // 分享微博
    public static final int SHARE_WB = 6;
    // 分享QQ
    public static final int SHARE_QQ = 7;
    // 分享QQ空间
    public static final int SHARE_QZNOE = 8;

    public int resId;
    public String label;
    public ShareType shareType;

    public ShareBean() {
    }

    public ShareBean(String label, int resId, ShareType shareType) {
        this.label = label;
        this.resId = resId;
        this.shareType = shareType;
    }
}
