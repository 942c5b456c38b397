/*
 * A tappable row that draws a collapsed or expanded state by rotating an arrow image and swapping
 * its own background, and passes taps to an outside listener. The starting state comes from a
 * layout attribute through setStatus. After that, taps only flip a boolean and hand it on, and the
 * listener decides whether to call doExpendAnim or doCloseAnim. The click handler is set while the
 * view is attached to a window and cleared on detach.
 */
package com.dormeza.android.countdown.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.dormeza.android.countdown.R

class HomeKindLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs), View.OnClickListener {

    companion object {
        const val DROP = 0
        const val EXPEND = 1
    }

    private var expendIv: ImageView? = null
    private var kind_item: LinearLayout? = null

    private var expend = false

    private var status = DROP

    init {
        inflate(context, R.layout.layout_home_kind, this)
        // Both views must be looked up before setStatus runs below, because it rotates expendIv
        // through a null-checked call that would do nothing while the field is still null.
        expendIv = findViewById(R.id.expend_iv)
        kind_item = findViewById(R.id.kind_item)

        context.obtainStyledAttributes(attrs, R.styleable.HomeKindLayout).run {
            // kindStatus is read as the start status, DROP when absent; any value other than DROP
            // is drawn as EXPEND.
            setStatus(this.getInt(R.styleable.HomeKindLayout_kindStatus, DROP))
            recycle()
        }
    }

    /**
     * Keeps status and expend in step. DROP gives rotation 0 and the bg_allkind background; any
     * other value gives -90 degrees and bg_allkind_top.
     */
    private fun setStatus(value: Int) {
        this@HomeKindLayout.status = value
        expend = value != DROP
        if (value == DROP) {
            expendIv?.rotation = 0f
            background = resources.getDrawable(R.drawable.bg_allkind)
        } else {
            expendIv?.rotation = -90f
            background = resources.getDrawable(R.drawable.bg_allkind_top)
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setOnClickListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        setOnClickListener(null)
    }

    override fun onClick(v: View) {
        // The flag starts from status and flips on every tap, so an EXPEND start reports false on
        // the first tap.
        expend = !expend

        onClickListener?.onExpendClick(expend, v)
    }

    fun doExpendAnim(v: View) {
        // Turns the arrow from 0 to -90 degrees over 100 ms.
        ObjectAnimator.ofFloat(expendIv, "rotation", 0f, -90f).apply {
            duration = 100
            start()
        }
    }

    fun doCloseAnim(v: View) {
        // This is the same 0 to -90 animator, but reverse() plays it backwards, so the arrow turns
        // from -90 back to 0 over 100 ms.
        ObjectAnimator.ofFloat(expendIv, "rotation", 0f, -90f).apply {
            duration = 100

            reverse()
        }
    }

    interface OnExpendClickListener {
        fun onExpendClick(expend: Boolean, v: View)
    }

    /**
     * Receives each tap with the flipped flag. While this is null, taps still flip expend but
     * report nothing.
     */
    var onClickListener: OnExpendClickListener? = null
}
