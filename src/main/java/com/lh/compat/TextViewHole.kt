/*
 * Builds a compound row by inflating a layout into this RelativeLayout and binding its label,
 * sub-label, icon, bottom-line and arrow views. It then reads XML attributes into private
 * properties whose setters push each value onto those views. Inflation must finish before any
 * setter runs. An empty string hides a label, and a null drawable hides the icon.
 */
package com.lh.compat

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

class TextViewHole @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var iconSrc: Drawable? = null
        set(value) {
            field = value
            if (value == null) iconTag.visibility = GONE
            else {
                iconTag.visibility = VISIBLE
                iconTag.setImageDrawable(value)
            }
        }
    /**
     * Hidden with INVISIBLE rather than GONE, so the line keeps its space and the row height is
     * the same whether or not it shows.
     */
    private var mShowBottomLine = false
        set(value) {
            field = value
            line.visibility = if (value) View.VISIBLE else View.INVISIBLE
        }
    /**
     * Initial values such as false and "" go straight into the backing fields without calling the
     * setters, so the views are first updated from init.
     */
    private var mLabel = ""
        set(value) {
            field = value
            tvLabel?.text = value
            // A missing attribute is mapped to "" in init, so it also lands here and collapses the
            // label with GONE.
            if (value.isEmpty()) tvLabel?.visibility = GONE else tvLabel?.visibility = VISIBLE
        }
    private var mSubLabel = ""
        set(value) {
            field = value
            tvSubLabel?.text = value
            if (value.isEmpty()) tvSubLabel?.visibility = GONE else tvSubLabel?.visibility = VISIBLE
        }
    private var tvLabel: TextView? = null
    private var tvSubLabel: TextView? = null

    private lateinit var iconTag: ImageView
    private lateinit var line: View
    private lateinit var imgNext: ImageView

    init {
        gravity = Gravity.CENTER_VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hole_textview, this, true).run {
            tvLabel = findViewById(R.id.tvLabel)
            tvSubLabel = findViewById(R.id.tvSubLabel)
            iconTag = findViewById(R.id.iconTag)
            line = findViewById(R.id.vLine)
            imgNext = findViewById(R.id.imgNext)
        }
        // Runs after inflation because these setters dereference the lateinit iconTag and line,
        // which would throw if still unassigned; recycle releases the TypedArray once every value
        // is read.
        context.obtainStyledAttributes(attrs, R.styleable.TextViewHole, defStyleAttr, 0).run {

            mShowBottomLine = getBoolean(R.styleable.TextViewHole_showBottomLine, false)
            mLabel = getString(R.styleable.TextViewHole_label) ?: ""
            mSubLabel = getString(R.styleable.TextViewHole_subLabel) ?: ""
            iconSrc = getDrawable(R.styleable.TextViewHole_iconTagSrc)
            recycle()
        }
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    private fun initView() {
    }

    /**
     * Writes to the view directly and bypasses mSubLabel, so visibility stays whatever init chose:
     * a row that started with no sub-label stays GONE.
     */
    fun setSubLabel(subLabel :String){
        tvSubLabel?.text = subLabel
    }


}
