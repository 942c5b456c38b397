/*
 * Toggles between lunar and solar using two text views whose selected state marks the active
 * choice. Construction inflates the layout and finds both views. Click listeners exist only while
 * the view is attached to a window. A click on the option already selected does nothing; otherwise
 * the selection flips and the listener, if one is set, gets true for lunar or false for solar.
 */
package com.dormeza.android.countdown.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dormeza.android.countdown.R

class SwitchOfLunar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs),
    View.OnClickListener {
    private lateinit var lunarTv: TextView
    private lateinit var solarTv: TextView
    private var onSwitchListener: OnSwitchListener ? =null

    fun setOnSwitchListener(listener: OnSwitchListener?) { onSwitchListener = listener }

    init {
        View.inflate(context,R.layout.lunar_and_solar_swith_layout,this)
        lunarTv=findViewById(R.id.lunar_tv)
        solarTv=findViewById(R.id.solar_tv)
    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lunarTv.setOnClickListener(this)
        solarTv.setOnClickListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lunarTv.setOnClickListener(null)
        solarTv.setOnClickListener(null)
    }

    /**
     * This runs only after XML inflation, so solar starts selected there. A view built in code
     * gets no default selection.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        showSolar()
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.lunar_tv->{
                if(!v.isSelected){
                    showLunar()
                    onSwitchListener?.onSwitch(true)
                }
            }
            R.id.solar_tv->{
                if(!v.isSelected){
                    showSolar()
                    onSwitchListener?.onSwitch(false)
                }
            }
        }
    }

    /**
     * showLunar and showSolar change only the selected flags and never call the listener, so
     * calling them from code syncs the display without a callback.
     */
    fun showLunar(){
        solarTv.isSelected=false
        lunarTv.isSelected=true
    }

    fun showSolar(){
        lunarTv.isSelected=false
        solarTv.isSelected=true
    }
    interface OnSwitchListener{
        fun onSwitch(lunarSelected:Boolean)
    }
}
