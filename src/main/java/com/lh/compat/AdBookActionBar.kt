/*
 * Builds an action bar by inflating a fixed layout into this RelativeLayout, looking up its child
 * views and applying XML attributes through property setters that toggle visibility and text.
 * Click listeners are attached only while the view is in a window and removed on detach. A tap on
 * the left area finishes the hosting Activity. The expand image flips an internal toggle and
 * reports it to onAdClickListener, and the search image forwards its tap. Rotation animations for
 * the expand image are separate methods, so callers decide when to run them.
 */
package com.lh.compat

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

class AdBookActionBar @JvmOverloads constructor(context: Context,
                                                attrs: AttributeSet? = null,
                                                defStyleAttr: Int = 0) :
        RelativeLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Toggle reported to the listener; starts false and flips on each expand-image tap,
     * independent of whether any animation runs.
     */
    private var expend = false

    var onAdClickListener: OnAdClickListener? = null

    interface OnAdClickListener {
        fun onExpendClick(expend: Boolean, v: View)
        fun onSearchClick(v: View)
    }

    /**
     * Setter shows or hides the left icon; the safe call means it changes nothing if the view
     * lookup returned null.
     */
    private var showLeftBackIcon: Boolean = false
        set(value) {
            field = value
            if (value) {
                actionbarLeftIcon?.visibility = View.VISIBLE
            } else {
                actionbarLeftIcon?.visibility = View.GONE
            }
        }

    private var showRightIcon: Boolean = false
        set(value) {
            field = value
            if (value) {
                actionbarRightLayout?.visibility = View.VISIBLE
            } else {
                actionbarRightLayout?.visibility = View.GONE
            }
        }

    /**
     * An empty string hides the left text rather than showing a blank label, so setting "" makes
     * it GONE and keeps the old text.
     */
    var leftTitle: String = ""
        set(value) {
            field = value
            if (value.isEmpty()) {
                actionbarLeftText?.visibility = View.GONE
            } else {
                actionbarLeftText?.text = value
                actionbarLeftText?.visibility = View.VISIBLE
            }
        }

    private var centerTitle: String = ""
        set(value) {
            field = value
            if (value.isEmpty()) {
                actionbarTitleText?.visibility = View.GONE
            } else {
                actionbarTitleText?.text = value
                actionbarTitleText?.visibility = View.VISIBLE
            }
        }

    private var actionbarLeftLayout:LinearLayout?=null
    private var actionbarLeftText: TextView?=null
    private var actionbarLeftIcon: ImageView?=null
    private var actionbarTitleLayout: LinearLayout?=null
    private var actionbarTitleText: TextView?=null
    private var actionbarRightLayout: LinearLayout?=null
    private var actionbarExpendImg: ImageView?=null
    private var actionbarSearchImg: ImageView?=null

    init {
        inflate(context, R.layout.layout_ad_book, this)
        actionbarLeftLayout = findViewById(R.id.actionbarLeftLayout)
        actionbarLeftText = findViewById(R.id.actionbarLeftText)
        actionbarLeftIcon = findViewById(R.id.actionbarLefIcon)
        actionbarTitleLayout = findViewById(R.id.actionbarTitleLayout)
        actionbarTitleText = findViewById(R.id.actionbarTitleText)
        actionbarRightLayout = findViewById(R.id.actionbarRightLayout)
        actionbarExpendImg = findViewById(R.id.actionbarExpendImg)
        actionbarSearchImg = findViewById(R.id.actionbarSearchImg)

        // Attributes are read only after the findViewById calls because the property setters write
        // to those views; any earlier, the views would still be null and the setters would skip
        // them.
        val array = context.obtainStyledAttributes(attrs, R.styleable.AdBookActionBar)

        leftTitle = array.getString(R.styleable.AdBookActionBar_leftTitle) ?: ""
        centerTitle = array.getString(R.styleable.AdBookActionBar_centerTitle) ?: ""
        showLeftBackIcon = array.getBoolean(R.styleable.AdBookActionBar_showLeftBackIcon, false)
        // When the attribute is absent, the right icons default to visible while the back icon
        // defaults to hidden.
        showRightIcon = array.getBoolean(R.styleable.AdBookActionBar_showRightIcon, true)

        array.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Listeners set here are cleared in onDetachedFromWindow, so the child views hold no
        // reference to this bar while it is detached.
        actionbarLeftLayout?.setOnClickListener(this)
        actionbarExpendImg?.setOnClickListener(this)
        actionbarSearchImg?.setOnClickListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        actionbarLeftLayout?.setOnClickListener(null)
        actionbarExpendImg?.setOnClickListener(null)
        actionbarSearchImg?.setOnClickListener(null)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.actionbarLeftLayout -> {
                // Only an Activity context can be finished; if the view's context is some other
                // Context, the tap does nothing.
                if (v.context is Activity) {
                    (v.context as Activity).finish()
                }
            }
            R.id.actionbarExpendImg -> {
                // Flipping before notifying means the listener receives the new state: the first
                // tap sends true, the second false.
                expend = !expend
                onAdClickListener?.onExpendClick(expend, v)
            }
            R.id.actionbarSearchImg -> {
                onAdClickListener?.onSearchClick(v)
            }
        }
    }

    fun doExpendAnim(v: View) {
        // Rotates the expand image from 0 to 45 degrees over 100 ms.
        val animator = ObjectAnimator.ofFloat(actionbarExpendImg, "rotation", 0F, 45F)
        animator.duration = 100
        animator.start()
    }

    fun doCloseAnim(v: View) {
        // The same 0 to 45 animator is played with reverse(), so the image rotates back from 45 to
        // 0 degrees.
        val animator = ObjectAnimator.ofFloat(actionbarExpendImg, "rotation", 0F, 45F)
        animator.duration = 100
        animator.reverse()
    }
}
