/*
 * Builds four share dialogs once for an activity and sends their item clicks through one shared
 * listener to callbacks supplied by the caller. Each show method displays one dialog, and some of
 * them first store callbacks in fields that the listener reads at click time. All dialogs share
 * these callback fields, so any dialog runs whatever value was stored last.
 */
package com.dormeza.android.countdown.widget.shareview

import android.app.Activity
import android.view.View

import com.dormeza.android.countdown.R

/**
 * 分享 点击实现
 */
class ShareUtils (private val context : Activity){

    /**
     * Contents set in init: the countdown dialog has SAVE_POSTER, WX and WX_CIRCLE,
     * WithReportAntCollect has WX and WX_CIRCLE, WithReportAntUnCollect has UNCOLLECT and REPORT,
     * and WithReport has REPORT.
     */
    private var shareCountDownShareDialog : ShareDialog
    private var shareDialogWithReportAntCollect : ShareDialog
    private val shareDialogWithReportAntUnCollect : ShareDialog
    private val shareDialogWithReport : ShareDialog

    /**
     * These are set only through the show methods, and while one is null a click on its item does
     * nothing.
     */
    private var collectBlock : (() -> Unit)? = null
    private var unCollectBlock : (() -> Unit)? = null
    private var reportBlock : (() -> Unit)? = null
    /**
     * Callers assign these directly before showing a dialog, and they stay in place until
     * replaced.
     */
    var copyLinkBlock : (() -> Unit)? = null
    var savePosterBlock : (() -> Unit)? = null
    var wxBlock : (() -> Unit)? = null
    var wxCircleBlock : (() -> Unit)? = null

    private val listener = object : ShareDialog.OnItemClickListener {
        override fun onShareDialogItemClickListener(
            view: View?,
            position: Int,
            shareType: ShareType
        ) {
            // WX and WX_CIRCLE run the private share step before the caller's block, while
            // SHARE_QZNOE matches no branch and is ignored.
            when (shareType) {
                ShareType.WX -> {
                    shareWx()
                    wxBlock?.invoke()
                }
                ShareType.WX_CIRCLE -> {
                    shareWxCircle()
                    wxCircleBlock?.invoke()
                }

                ShareType.SAVE_POSTER -> {
                    savePosterBlock?.invoke()
                }

                ShareType.COPY_LINK -> {
                    copyLinkBlock?.invoke()
                }

                ShareType.COLLECT -> {
                    collectBlock?.invoke()
                }
                ShareType.UNCOLLECT -> {
                    unCollectBlock?.invoke()
                }
                ShareType.REPORT -> {
                    reportBlock?.invoke()
                }
                else -> {
                }
            }
        }

        // Cancelling a dialog triggers no callback.
        override fun onShareCancleListener() {

        }

    }


    init {
        shareCountDownShareDialog = ShareDialog.Builder()
                .setItemRes(R.layout.share_item_little)
            .addItem(
                ShareType.SAVE_POSTER,
                R.drawable.ic_share_save_post
            )
            .addItem(ShareType.WX, R.drawable.ic_share_wechat)
            .addItem(ShareType.WX_CIRCLE, R.drawable.ic_share_wcircle)
                .build(context)
        shareDialogWithReportAntCollect = ShareDialog.Builder()
                .setItemRes(R.layout.share_item_little)
                .addItem(
                    ShareType.WX,
                    R.drawable.ic_share_wechat
                )
                .addItem(
                    ShareType.WX_CIRCLE,
                    R.drawable.ic_share_wechat
                )
                .build(context)

        shareDialogWithReportAntUnCollect = ShareDialog.Builder()
                .setItemRes(R.layout.share_item_little)
                .addItem(ShareType.UNCOLLECT, R.mipmap.third_share_wechat)
                .addItem(ShareType.REPORT, R.mipmap.third_share_wechat)
                .build(context)

        shareDialogWithReport = ShareDialog.Builder()
                .setItemRes(R.layout.share_item_little)
                .addItem(ShareType.REPORT, R.mipmap.third_share_wechat)
                .build(context)


        // All four dialogs report to the same listener, so the clicked item's ShareType alone
        // decides which callback runs.
        shareDialogWithReportAntCollect.addOnItemClickListener(listener)
        shareDialogWithReportAntUnCollect.addOnItemClickListener(listener)
        shareDialogWithReport.addOnItemClickListener(listener)
        shareCountDownShareDialog.addOnItemClickListener(listener)
    }

    fun showCountdownDialog(){
        shareCountDownShareDialog.show()
    }

    fun show() {
        shareDialogWithReportAntCollect.show()
    }

    /**
     * The stored blocks outlive this call, so a later REPORT click from any dialog runs this
     * reportBlock unless another show call replaces it.
     */
    fun showWithReportAntCollect(collectBlock: () -> Unit , reportBlock: () -> Unit) {
        this.collectBlock = collectBlock
        this.reportBlock = reportBlock
        shareDialogWithReportAntCollect.show()
    }

    /**
     * Passing null clears a callback stored earlier, and clicks on that item then do nothing.
     */
    fun showWithReportAntUnCollect(unCollectBlock: (() -> Unit)? , reportBlock: (() -> Unit)?) {
        this.unCollectBlock = unCollectBlock
        this.reportBlock = reportBlock
        shareDialogWithReportAntUnCollect.show()
    }

    /**
     * Replaces only reportBlock, and any collectBlock or unCollectBlock stored earlier stays in
     * place.
     */
    fun showWithReport(reportBlock: (() -> Unit)?) {
        this.reportBlock = reportBlock
        shareDialogWithReport.show()
    }

    private fun shareWx() {
    }

    private fun shareWxCircle() {
    }
}
