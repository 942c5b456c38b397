/*
 * Shows a share screen for one lunar-calendar day. The intent supplies a screenshot file path, a
 * solar date string, a lunar text and a Wuhou object, and initView fills the views from them. It
 * then opens a share dialog whose four actions act on a bitmap captured from holeShareLayout. The
 * companion start stores the extras under the same names as the delegated properties that read
 * them back.
 */
package com.dormeza.android.countdown.ui.lunar

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.gyf.immersionbar.ImmersionBar
import com.lh.base.BaseActivity
import com.lh.base.EmptyViewModel
import com.lh.utils.activityArgument
import com.dormeza.android.countdown.R
import com.dormeza.android.countdown.databinding.ActivityLunarShareBinding
import com.dormeza.android.countdown.http.bean.resp.Wuhou
import com.dormeza.android.countdown.utils.CaptureScreenUtil
import com.dormeza.android.countdown.utils.CopyLinkLibrary
import com.dormeza.android.countdown.utils.ImageLoader
import com.dormeza.android.countdown.utils.saveToAlbum
import com.dormeza.android.countdown.utils.TimeUtils
import com.dormeza.android.countdown.utils.shortToast
import com.dormeza.android.countdown.utils.WxUtil
import com.dormeza.android.countdown.widget.shareview.ShareUtils
import com.permissionx.guolindev.PermissionX

import java.io.File

import org.joda.time.LocalDate

class LunarShareActivity : BaseActivity<EmptyViewModel, ActivityLunarShareBinding>() {

    private val captureBitmap: String by activityArgument()
    private val solarText: String by activityArgument()
    private val lunarText: String by activityArgument()
    private val wuhou: Wuhou by activityArgument()

    /**
     * Captures holeShareLayout as it is drawn at call time. Each share action calls this anew, so
     * the image includes the screenshot if Glide has finished loading it.
     */
    private fun getShareBitmap(): Bitmap =
        CaptureScreenUtil.getBitmapFromView(this, binding.holeShareLayout)

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(R.id.action_bar)
            .statusBarDarkFont(true)
            .init()
    }

    override fun initView() {
        // solarText must be a date string that Joda's LocalDate can parse; an unparsable value
        // throws IllegalArgumentException here, before any view is filled.
        val localDate = LocalDate(solarText)
        val file = File(captureBitmap)
        // Memory and disk caching are both turned off, so the file is decoded fresh from disk
        // every time. This matters if a new capture is written to the same path.
        Glide.with(this)
            .asBitmap()
            .load(file)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(object : SimpleTarget<Bitmap>() {
                // On failure almanacIv is left unchanged and only a toast is shown; the share
                // dialog still opens.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    shortToast("加载截图失败")
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    binding.almanacIv.setImageBitmap(resource)
                }
            })
        ImageLoader.loadRoundView(this, wuhou.image, binding.lunarSimpleIv)
        // Null Wuhou fields are shown as empty text rather than the literal "null".
        binding.lunarWuhouTitleTv.setText(wuhou.wuHou ?: "")
        binding.wuhouTimeTv.setText(wuhou.hou ?: "")
        // Formats the date with a Joda pattern, then gets the weekday from epoch millis. toDate()
        // gives midnight of that day in the default time zone.
        binding.solarDataTv.setText("${localDate.toString("yyyy年MM月dd日")} ${TimeUtils.getWeek(localDate.toDate().time)}")
        binding.lunarDataTv.setText(lunarText)
        val shareUtils = ShareUtils(this)
        shareUtils.wxBlock = {
            WxUtil.shareWxBitmap(this, getShareBitmap())
        }
        shareUtils.wxCircleBlock = {
            WxUtil.shareWxCircleBitmap(this, getShareBitmap())
        }
        // Copying the link also closes the activity, unlike the two WeChat actions, which leave it
        // open.
        shareUtils.copyLinkBlock = {
            CopyLinkLibrary(this,"https://www.baidu.com/").init()
            finish()
        }
        // Saving needs WRITE_EXTERNAL_STORAGE. PermissionX shows an explanation dialog for a
        // denial that can be retried, and a go-to-settings dialog for a permanent one.
        shareUtils.savePosterBlock = {
            val permissionX = PermissionX.init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onExplainRequestReason { scope, deniedList ->
                    val message = "软件需要该权限"
                    scope.showRequestReasonDialog(deniedList, message, "OK", "Cancel")

                }
                .onForwardToSettings { scope, deniedList ->
                    val message = "请前往设置中心设置权限"
                    scope.showForwardToSettingsDialog(deniedList, message, "OK", "Cancel")

                }
            permissionX.request { allGranted, grantedList, deniedList ->
                if (allGranted){
                    // The current millis prefix keeps repeated saves from reusing one file name.
                    val uri = getShareBitmap().saveToAlbum(
                        this,
                        "${System.currentTimeMillis()}_share_lunar.jpg",
                        null
                    )
                    // A null uri means the save did not succeed; return@request leaves only this
                    // callback, so the activity stays open.
                    if (uri == null) {
                        shortToast("保存失败")
                        return@request
                    }
                    shortToast("保存成功")
                    finish()
                }else{
                    shortToast("权限获取失败")
                }
            }
        }
        // Shown last, after all four blocks are assigned, so no action can be picked before it is
        // wired.
        shareUtils.showCountdownDialog()

    }

    override fun initVM() {

    }

    override fun initClick() {

    }

    override fun start() {
    }

    companion object {
        fun start(
            activity: Activity,
            captureBitmap: String,
            solarText: String,
            lunarText: String,
            wuhou: Wuhou
        ) {
            val intent = Intent(activity, LunarShareActivity::class.java)
            val bundle = Bundle()
            bundle.putString("captureBitmap", captureBitmap)
            bundle.putString("solarText", solarText)
            bundle.putString("lunarText", lunarText)
            // Wuhou has to be Serializable for this call to compile.
            bundle.putSerializable("wuhou", wuhou)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }


}
