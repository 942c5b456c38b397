/*
 * Fills a ConstraintLayout share card with a festival countdown from a ShareViewUiModel, plus
 * today's solar date, lunar day and weekday. The binding is inflated once and attached here. Each
 * setData call reads the current date afresh, so the date fields reflect the moment of the call
 * rather than anything in the model.
 */
package com.dormeza.android.countdown.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.necer.utils.LunarUtil
import com.dormeza.android.countdown.databinding.LayoutShareTypeOneBinding
import com.dormeza.android.countdown.ui.home.ShareViewUiModel
import com.dormeza.android.countdown.utils.TimeUtils
import org.joda.time.LocalDate

class ShareViewOne @JvmOverloads constructor(context: Context, attrs :AttributeSet ? = null) : ConstraintLayout(context,attrs) {
    val binding: LayoutShareTypeOneBinding =
        LayoutShareTypeOneBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(shareViewData: ShareViewUiModel) {

        val nowDate=LocalDate()

        binding.bubanTv.text=shareViewData.makeUpTip
        binding.fangjiaTv.text=shareViewData.holidayTip
        binding.countDownNumTv.text="${shareViewData.countDownNum}天"
        // The count and title are each written to two text views, a plain and a Black variant,
        // which must stay in step.
        binding.countDownNumBlackTv.text="${shareViewData.countDownNum}天"
        binding.dataTitleTv.text="${shareViewData.festivalName}倒计时"
        binding.dataTitleBlackTv.text="${shareViewData.festivalName}倒计时"
        // Joda months are 1-based and unpadded, so 5 March 2024 shows as 2024年3月5日.
        binding.dataTv.text="${nowDate.year}年${nowDate.monthOfYear}月${nowDate.dayOfMonth}日"
        val lunar=LunarUtil.getLunar(nowDate.year,nowDate.monthOfYear,nowDate.dayOfMonth)
        binding.lunarDateTv.text=lunar.lunarDayStr
        binding.weekDayTv.text=TimeUtils.getWeek(nowDate.toDate().time)
    }
}
