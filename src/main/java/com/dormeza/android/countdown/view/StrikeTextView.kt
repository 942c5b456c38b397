package com.dormeza.android.countdown.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.dormeza.android.countdown.R

class StrikeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? =null)
    : AppCompatTextView(context, attrs) {

    /**
     * Setting this property turns only the strike-through paint flag on or off; other flags, such
     * as anti-aliasing, stay. invalidate() redraws the text.
     */
    var striked: Boolean = false
        set(value) {
            field = value
            if (value) {
                paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                paint.flags = paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
            invalidate()

        }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StrikeTextView)
        // striked defaults to false.
        striked = typedArray.getBoolean(R.styleable.StrikeTextView_striked, false)
        typedArray.recycle()
        // This runs after striked is set, so anti-aliasing is added back on top of the flags set
        // from XML.
        paint.isAntiAlias = true
    }

}
