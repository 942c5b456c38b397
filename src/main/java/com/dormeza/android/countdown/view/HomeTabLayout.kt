/*
 * A bar of three HomeTabItem tabs that reports the tapped tab by index. Each show method selects
 * one tab and clears the other two. onClick updates the selection and then calls the block given
 * to setItemClickListener with 0, 1 or 2. setSelIndex changes the selection without calling the
 * block. Button click handlers are attached when the view joins a window and removed on detach.
 */
package com.dormeza.android.countdown.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dormeza.android.countdown.R
import com.dormeza.android.countdown.databinding.HomeTabLayoutBinding

class HomeTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs),
    View.OnClickListener {

    private val binding: HomeTabLayoutBinding

    init {
        binding = HomeTabLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        binding.countDownBtn.setOnClickListener(this)
        binding.remindBtn.setOnClickListener(this)
        binding.almanacBtn.setOnClickListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        binding.countDownBtn.setOnClickListener(null)
        binding.remindBtn.setOnClickListener(null)
        binding.almanacBtn.setOnClickListener(null)
    }

    /**
     * Selection is updated before the block runs, so the block already sees the new state. Ids
     * other than the three buttons do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.count_down_btn -> {
                showCountdown()
                clickBlock?.let { it(0) }
            }
            R.id.remind_btn -> {
                showRemind()
                clickBlock?.let { it(1) }
            }
            R.id.almanac_btn -> {
                showAlmanac()
                clickBlock?.let { it(2) }
            }
        }
    }

    private fun showCountdown() {
        binding.countDownBtn.selectStatus = true
        binding.remindBtn.selectStatus = false
        binding.almanacBtn.selectStatus = false
    }

    private fun showRemind() {
        binding.countDownBtn.selectStatus = false
        binding.remindBtn.selectStatus = true
        binding.almanacBtn.selectStatus = false
    }

    private fun showAlmanac() {
        binding.countDownBtn.selectStatus = false
        binding.remindBtn.selectStatus = false
        binding.almanacBtn.selectStatus = true
    }

    /**
     * Stays null until setItemClickListener is called. Until then, taps still change the selection
     * but report nothing.
     */
    private var clickBlock: ((index: Int) -> Unit)? = null
    fun setItemClickListener(block: (index: Int) -> Unit) {
        this.clickBlock = block
    }


    /**
     * Any position other than 0 or 1 selects the almanac tab, including negative or out-of-range
     * values; for example, 5 selects almanac.
     */
    fun setSelIndex(position: Int) {
        when (position) {
            0 -> {
                showCountdown()
            }
            1 -> {
                showRemind()
            }
            else -> showAlmanac()
        }
    }

}
