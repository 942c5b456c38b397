/*
 * Builds a toolbar from an inflated layout with a title, an optional right text, an optional right
 * menu icon and a back button. Construction inflates the layout and finds the child views, then
 * applies the XML attributes through the same setters used later in code. Click listeners are
 * attached only while the view is in a window. A single onClick routes the back button to
 * finishing the host Activity, and routes the menu icon and right text to caller-supplied lambdas.
 */
package com.dormeza.android.countdown.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.dormeza.android.countdown.R

class CommonToolBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), View.OnClickListener {

    /**
     * The initializer writes the backing field directly; the setter reaches titleTv only once init
     * has found it, hence the safe call.
     */
    var titleStr = ""
        set(value) {
            field = value
            titleTv?.text = value
        }
    /**
     * An empty string hides the right text view (GONE) and clears it; any non-empty value shows
     * it.
     */
    var rightStr = ""
        set(value) {
            field = value
            if (value.isEmpty()) {
                rightTv?.visibility = GONE
                rightTv?.text = ""
            } else {
                rightTv?.visibility = VISIBLE
                rightTv?.text = value
            }
        }

    private var totalLayout: LinearLayout? = null
    private var titleTv: TextView? = null
    private var rightTv: TextView? = null
    private var backBtn: ImageButton? = null
    private var menuBtn: ImageButton? = null

    /**
     * Each lambda stays null until its setter is called, so clicks on that view do nothing until
     * then.
     */
    private var rightMenuClickListener: ((view: View) -> Unit)? = null
    private var rightTvClickListener: ((view: View) -> Unit)? = null

    constructor(context: Context) : this(context, null)

    init {
        inflate(context, R.layout.common_action_bar, this)
        totalLayout = findViewById(R.id.toolbar_total_layout)
        titleTv = findViewById(R.id.title_tv)
        rightTv = findViewById(R.id.right_tv)
        backBtn = findViewById(R.id.back_btn)
        menuBtn = findViewById(R.id.right_menu_btn)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonToolBar)
        // These run after the findViewById calls, so the setters update the views; a missing
        // attribute keeps the empty default.
        titleStr = typedArray.getString(R.styleable.CommonToolBar_titleString) ?: this.titleStr
        rightStr = typedArray.getString(R.styleable.CommonToolBar_rightString) ?: this.rightStr
        // A resource id of 0 means no rightResource attribute was set, which hides the menu button
        // below.
        val resourceId: Int = typedArray.getResourceId(R.styleable.CommonToolBar_rightResource, 0)
        val backResourceId: Int = typedArray.getResourceId(R.styleable.CommonToolBar_backResource, R.drawable.ic_common_back)
        val backgroundResourceId: Int = typedArray.getResourceId(
            R.styleable.CommonToolBar_backgroundResource,
            R.drawable.bg_common_toolbar
        )
        // The title color defaults to white, and the back icon and background fall back to
        // built-in drawables.
        val titleColor: Int = typedArray.getColor(R.styleable.CommonToolBar_titleColorValue, Color.WHITE)
        typedArray.recycle()
        titleTv?.setTextColor(titleColor)
        totalLayout?.background = context.resources.getDrawable(backgroundResourceId, null)
        if (resourceId == 0) {
            menuBtn?.visibility = GONE
        } else {
            menuBtn?.visibility = VISIBLE
            menuBtn?.setImageResource(resourceId)
        }
        backBtn?.setImageResource(backResourceId)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Listeners are set on attach and cleared on detach, so a toolbar out of its window
        // ignores clicks.
        backBtn?.setOnClickListener(this)
        menuBtn?.setOnClickListener(this)
        rightTv?.setOnClickListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        backBtn?.setOnClickListener(null)
        menuBtn?.setOnClickListener(null)
        rightTv?.setOnClickListener(null)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.back_btn -> {
                // Back finishes the view's context only when it is an Activity; otherwise the
                // click has no effect.
                if (view.context is Activity) {
                    (view.context as Activity).finish()
                }
            }
            R.id.right_menu_btn -> {
                rightMenuClickListener?.invoke(view)
            }
            R.id.right_tv -> {
                rightTvClickListener?.invoke(view)
            }
        }
    }

    /**
     * Only one menu listener is kept, and a later call replaces the earlier one.
     */
    fun setMenuClickListener(block: (view: View) -> Unit) {
        rightMenuClickListener = block
    }

    fun setRightTvClickListener(block: (view: View) -> Unit) {
        rightTvClickListener = block
    }
}
