/*
 * Shows a share card for the countdown passed in by the launching intent and lets the user send it
 * to WeChat chat or moments, copy a link, or save it to the album. start(context, model) puts the
 * ShareViewUiModel extra, which the shareViewData property reads back. initView adds one of two
 * card views to shareContentContainer, and getShareBitmap captures that container as an image each
 * time an action runs. start() wires every ShareUtils callback before showing its dialog. Most
 * actions end with finish(), but a failed save or a refused permission leaves the screen open.
 */
package com.dormeza.android.countdown.ui.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import com.gyf.immersionbar.ImmersionBar
import com.lh.base.BaseActivity
import com.lh.base.EmptyViewModel
import com.lh.utils.activityArgument
import com.dormeza.android.countdown.R
import com.dormeza.android.countdown.databinding.ActivityShareTodayBinding
import com.dormeza.android.countdown.utils.CaptureScreenUtil
import com.dormeza.android.countdown.utils.CopyLinkLibrary
import com.dormeza.android.countdown.utils.saveToAlbum
import com.dormeza.android.countdown.utils.shortToast
import com.dormeza.android.countdown.utils.WxUtil
import com.dormeza.android.countdown.view.ShareViewOne
import com.dormeza.android.countdown.view.ShareViewTwo
import com.dormeza.android.countdown.widget.shareview.ShareUtils
import com.permissionx.guolindev.PermissionX

class ShareTodayActivity : BaseActivity<EmptyViewModel, ActivityShareTodayBinding>() {

    companion object {
        /**
         * The model goes in as a Serializable extra, which is why ShareViewUiModel implements
         * Serializable.
         */
        fun start(context: Context, shareViewUiModel: ShareViewUiModel) {
            val intent = Intent(context, ShareTodayActivity::class.java)
            // The extra key is the same name as the shareViewData property that activityArgument
            // reads.
            intent.putExtra("shareViewData", shareViewUiModel)
            context.startActivity(intent)
        }
    }

    private val shareViewData: ShareViewUiModel by activityArgument()

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(R.id.action_bar)
            .statusBarDarkFont(true)
            .init()
    }

    override fun initVM() {

    }

    override fun initView() {
        // Only one card is added, so the captured bitmap holds just that card. Example:
        // countDownNum 11 gets ShareViewTwo, while 10, 0 or any negative number gets ShareViewOne.
        if (shareViewData.countDownNum > 10) {
            val shareViewTwo = ShareViewTwo(this)
            shareViewTwo.setData(shareViewData)
            binding.shareContentContainer.addView(shareViewTwo)
        } else {
            val shareViewOne = ShareViewOne(this)
            shareViewOne.setData(shareViewData)
            binding.shareContentContainer.addView(shareViewOne)
        }
    }

    override fun initClick() {

    }

    /**
     * All four blocks must be set before showCountdownDialog, so that any option the user taps
     * finds its callback set.
     */
    override fun start() {
        val utils = ShareUtils(this)
        // The bitmap is captured at tap time, after the card has been laid out, rather than when
        // the screen is built.
        utils.wxBlock = {
            WxUtil.shareWxBitmap(this, getShareBitmap())
            finish()
        }
        utils.wxCircleBlock = {
            WxUtil.shareWxCircleBitmap(this, getShareBitmap())
            finish()
        }
        utils.copyLinkBlock = {
            CopyLinkLibrary(this, "https://www.baidu.com/").init()
            finish()
        }
        // Saving asks for the write storage permission first. PermissionX shows an explanation
        // dialog, or sends the user to settings, for denied permissions before the result arrives.
        utils.savePosterBlock = {
            PermissionX.init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(deniedList, "软件需要该权限", "OK", "Cancel")
                }
                .onForwardToSettings { scope, deniedList ->
                    scope.showForwardToSettingsDialog(deniedList, "请前往设置中心设置权限", "OK", "Cancel")
                }
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        // The millisecond timestamp in the file name makes each save a new image
                        // instead of overwriting an earlier one.
                        val uri = getShareBitmap().saveToAlbum(
                            this, "${System.currentTimeMillis()}_share.jpg", null
                        )
                        // A null uri means the save failed; the screen stays open so the user can
                        // try again.
                        if (uri == null) {
                            shortToast("保存失败")
                        } else {
                            shortToast("保存成功")
                            finish()
                        }
                    } else {
                        // If any requested permission is refused, nothing is saved and the
                        // activity is not finished.
                        shortToast("权限获取失败")
                    }

                }
        }
        utils.showCountdownDialog()
    }

    /**
     * Only the card container is captured, not the whole window, so the action bar stays out of
     * the shared image.
     */
    private fun getShareBitmap(): Bitmap {
        return CaptureScreenUtil.getBitmapFromView(
            this,
            binding.shareContentContainer
        )
    }
}
