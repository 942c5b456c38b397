package com.dormeza.android.countdown.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.dormeza.android.countdown.R

class StrikeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? =null)
    : AppCompatTextView(context, attrs) {

    /**
     * Setting this property replaces every paint flag, not just the strike-through flag. Any other
     * flags, such as anti-aliasing, are cleared. invalidate() redraws the text.
     */
    var striked: Boolean = false
        set(value) {
            field = value
            if (value) {
                paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                paint.flags = 0
            }
            invalidate()

        }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StrikeTextView)
        // The styleable attribute at index 0 defaults to false.
        striked = typedArray.getBoolean(0, false)
        typedArray.recycle()
        // This runs after striked is set, so anti-aliasing is added back on top of the flags set
        // from XML.
        paint.isAntiAlias = true
    }

}
