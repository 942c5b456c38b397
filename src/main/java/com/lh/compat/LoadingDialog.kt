/*
 * A loading overlay exposed as a DialogInterface. It wraps a PopupWindow sized to the Activity's
 * content view and shows an indeterminate indicator with a message. updateProgress can switch it
 * to a determinate progress bar. Showing and dismissing are posted to the UI thread through
 * ThreadPools, and the popup's dismiss event is forwarded to the listener set with
 * setOnDismissListener.
 */
package com.lh.compat

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import com.lh.compat.databinding.LayoutLoadingDialogBinding
import com.lh.utils.ThreadPools

class LoadingDialog(val context: Context): DialogInterface {
    private val popupWindow = PopupWindow(context)
    private val root = LayoutLoadingDialogBinding.inflate(LayoutInflater.from(context))
    init {
        popupWindow.setContentView(root.root)
        popupWindow.elevation = 0f
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.animationStyle = android.R.style.Animation_Dialog
        // The stored listener receives this LoadingDialog as its DialogInterface argument.
        popupWindow.setOnDismissListener {
            onDismissListener?.onDismiss(this)
        }
    }
    fun isShowing() = popupWindow.isShowing
    /**
     * dismiss and cancel behave the same: each posts popupWindow.dismiss to the UI thread.
     */
    override fun dismiss() {
        ThreadPools.postOnUI {
            popupWindow.dismiss()
        }
    }

    override fun cancel() {
        ThreadPools.postOnUI {
            popupWindow.dismiss()
        }
    }
    private var onDismissListener: DialogInterface.OnDismissListener? = null
    fun setOnDismissListener(listener: DialogInterface.OnDismissListener){
        onDismissListener = listener
    }

    fun getMaxProgress() : Long{
        return root.progress.maxProgress
    }

    fun setMaxProgress(max: Long){
        root.progress.maxProgress = max
    }

    /**
     * The popup only counts as showing once the posted runnable has run, so the early return
     * covers calls made after that point.
     */
    fun show(msg: String = "正在加载..."){
        if(isShowing()) {
            return
        }
        val activity = context as Activity
        root.progressIndeterminateTint.visibility = View.VISIBLE
        root.progress.visibility = View.INVISIBLE
        root.loadingText.text = msg
        val contentView: View = activity.findViewById(android.R.id.content)
        // The size is read from the content view's current layout, so it is zero if the view has
        // not been laid out yet.
        popupWindow.height = contentView.height
        popupWindow.width = contentView.width
        ThreadPools.postOnUI {
            try {
                // Any exception from showAtLocation is caught and dropped, leaving the popup not
                // showing.
                popupWindow.showAtLocation(contentView, Gravity.START, 100, 100)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * This hides the indeterminate indicator and shows the determinate bar, whose value is
     * measured against maxProgress.
     */
    fun updateProgress(progress: Long, msg : String = "正在加载..."){
        root.loadingText.text = msg
        root.progressIndeterminateTint.visibility = View.INVISIBLE
        root.progress.visibility = View.VISIBLE
        root.progress.progress = progress
    }
}
