/*
 * Builds the home screen bar from an inflated layout holding a toolbox icon, a today button, an
 * add button and a date area. Click handling is registered only while the bar is attached to a
 * window. One onClick dispatches by view id to optional no-argument callbacks that callers install
 * with the setOn...Click methods. setData writes the year and month label.
 */
package com.dormeza.android.countdown.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.dormeza.android.countdown.R

/**
 *  Description:    首页 ActionBar
 */
class HomeActionBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(
    context, attrs, defStyleAttr
), View.OnClickListener {

    /**
     * Every callback is null until set, so clicks on that view do nothing until a caller provides
     * one.
     */
    private var addClickBlock: (() -> Unit)? = null
    private var dataClickBlock: (() -> Unit)? = null
    private var todayClickBlock: (() -> Unit)? = null
    private var toolBoxClickBlock: (() -> Unit)? = null

    /**
     * These lateinit views are all assigned in init, so they are set before any other member uses
     * them.
     */
    private lateinit var toolBoxIv: ImageView
    private lateinit var todayBtn: TextView
    private lateinit var addbtn: FrameLayout
    private lateinit var dataLayout: LinearLayout
    private lateinit var dataTv: TextView

    init {
        inflate(context, R.layout.layout_home_bar, this)
        toolBoxIv = findViewById(R.id.toolbox_iv)
        todayBtn = findViewById(R.id.today_btn)
        addbtn = findViewById(R.id.add_btn)
        dataLayout = findViewById(R.id.data_ll)
        dataTv = findViewById(R.id.solar_data_tv)
    }

    /**
     * Listeners are added on attach and removed on detach, so a detached bar ignores clicks.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        toolBoxIv.setOnClickListener(this)
        todayBtn.setOnClickListener(this)
        addbtn.setOnClickListener(this)
        dataLayout.setOnClickListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        toolBoxIv.setOnClickListener(null)
        todayBtn.setOnClickListener(null)
        addbtn.setOnClickListener(null)
        dataLayout.setOnClickListener(null)
    }

    /**
     * The cases match the ids looked up in init; a click from any other id falls through with no
     * effect.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.add_btn -> {
                addClickBlock?.invoke()
            }
            R.id.data_ll -> {
                dataClickBlock?.invoke()
            }
            R.id.today_btn -> {
                todayClickBlock?.invoke()
            }
            R.id.toolbox_iv -> {
                toolBoxClickBlock?.invoke()
            }
        }
    }

    /**
     * Each setter keeps one callback, and a later call replaces the earlier one.
     */
    fun setOnToolBoxClick(block: () -> Unit) {
        toolBoxClickBlock = block
    }

    fun setOnTodayClick(block: () -> Unit) {
        todayClickBlock = block
    }

    fun setOnAddBtnClick(block: () -> Unit) {
        addClickBlock = block
    }

    fun setOnDataClick(block: () -> Unit) {
        dataClickBlock = block
    }

    /**
     * The month is shown exactly as passed, with no offset, so a zero-based month would appear one
     * lower.
     */
    fun setData(year: Int, month: Int) {
        dataTv.text = "${year}年 ${month}月"
    }

}
