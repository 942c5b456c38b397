/*
 * Builds a bottom action sheet in code and shows it. Chained setItem calls collect rows into one
 * rounded white group, and an optional cancel row sits in its own card below. Both go into a
 * transparent dialog that spans the full width and is pinned to the bottom of the window. show
 * reads the items and cancel settings when it is called, so all configuration must come before it;
 * later changes do not alter a sheet already on screen. Every row tap goes through dismiss, which
 * closes the current dialog and forgets it.
 */
package com.lh.compat

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

/**
 * An iOS-style action sheet: a list of items at the bottom of the screen and a cancel button
 * under it. 仿iOS底部选择列表
 *
 * Items show in the order they are added; a tap closes the sheet, then runs the item's action.
 */
class IosBottomListWindow(private val activity: Activity) {

    private class Item(val text: String, val color: Int, val bold: Boolean, val action: () -> Unit)

    private val items = ArrayList<Item>()
    private var cancelText: String? = null
    private var cancelColor: Int = Color.BLACK
    /**
     * Holds only the dialog from the latest show call; dismiss closes that one and sets the field
     * back to null.
     */
    private var dialog: Dialog? = null

    /**
     * 添加一项
     */
    fun setItem(text: String, color: Int, bold: Boolean, action: () -> Unit): IosBottomListWindow {
        items.add(Item(text, color, bold, action))
        return this
    }

    /**
     * 取消按钮; without it the sheet has no cancel row and closes by back or an outside tap.
     */
    fun setCancelButton(text: String, color: Int): IosBottomListWindow {
        cancelText = text
        cancelColor = color
        return this
    }

    /**
     * Builds the sheet and shows it; does nothing once the activity is finishing.
     */
    fun show() {
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        val dialog = Dialog(activity)
        this.dialog = dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(true)

        val root = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            val padding = dp(10)
            setPadding(padding, padding, padding, padding)
        }
        // 选项组
        val group = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            background = roundBackground()
        }
        items.forEachIndexed { index, item ->
            if (index > 0) {
                // A 1-pixel grey divider goes above every item except the first, so three items
                // get two dividers.
                group.addView(View(activity).apply { setBackgroundColor(Color.parseColor("#E5E5E5")) },
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1))
            }
            group.addView(rowView(item.text, item.color, item.bold) {
                dismiss()
                item.action()
            })
        }
        // With no items the group is not added at all, so the sheet shows only the cancel row, if
        // one is set.
        if (items.isNotEmpty()) {
            root.addView(group)
        }
        // 取消
        cancelText?.let { text ->
            val cancel = rowView(text, cancelColor, true) { dismiss() }
            cancel.background = roundBackground()
            // These params replace the ones rowView set and add an 8dp top margin, which separates
            // the cancel card from the item group.
            root.addView(cancel, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(56)
            ).apply { topMargin = dp(8) })
        }
        dialog.setContentView(root)
        dialog.window?.apply {
            // The transparent window background lets the root's 10dp padding show as a margin
            // around the white cards, with no dialog frame behind them.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            // Runs after setContentView so the sheet spans the full screen width and is only as
            // tall as its rows.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        dialog.show()
    }

    private fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }

    private fun rowView(text: String, color: Int, bold: Boolean, onClick: () -> Unit): TextView {
        return TextView(activity).apply {
            this.text = text
            setTextColor(color)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            if (bold) typeface = Typeface.DEFAULT_BOLD
            gravity = Gravity.CENTER
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(56))
            setOnClickListener { onClick() }
        }
    }

    private fun roundBackground() = GradientDrawable().apply {
        setColor(Color.WHITE)
        cornerRadius = dp(12).toFloat()
    }

    /**
     * Rounds to the nearest pixel; for example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.0,
     * which is 28 pixels.
     */
    private fun dp(value: Int): Int =
        (value * activity.resources.displayMetrics.density + 0.5f).toInt()
}
