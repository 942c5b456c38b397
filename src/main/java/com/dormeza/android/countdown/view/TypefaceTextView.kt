/*
 * A text view that reads a font path from the typefacePath attribute. When the path is non-empty,
 * it loads that font from the app's assets and applies it; otherwise the default typeface stays.
 */
package com.dormeza.android.countdown.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.dormeza.android.countdown.R

class TypefaceTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : AppCompatTextView(context, attrs) {

    private var typefaceStr: String = ""

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TypefaceTextView)
        typefaceStr = typedArray.getString(R.styleable.TypefaceTextView_typefacePath) ?: ""
        typedArray.recycle()
        val typeface: Typeface? = if (typefaceStr.length > 0)
            // createFromAsset throws if the path names no asset, so construction fails.
            Typeface.createFromAsset(context.assets, typefaceStr)
        else
            null
        if (typeface != null)
            setTypeface(typeface)
    }

}
