/*
 * Fills a RelativeLayout share card from a ShareViewUiModel. setData copies the model's tips,
 * countdown number and festival name into the binding, which is inflated once at construction. It
 * writes today's date as a separate year and month-day pair, adds the lunar day and weekday, and
 * loads the festival cover image.
 */
package com.dormeza.android.countdown.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.necer.utils.LunarUtil
import com.dormeza.android.countdown.R
import com.dormeza.android.countdown.databinding.LayoutShareTypeTwoBinding
import com.dormeza.android.countdown.ui.home.ShareViewUiModel
import com.dormeza.android.countdown.utils.ImageLoader
import com.dormeza.android.countdown.utils.TimeUtils
import org.joda.time.LocalDate

class ShareViewTwo @JvmOverloads constructor(context: Context, attrs :AttributeSet ? = null) : RelativeLayout(context,attrs) {
    val binding: LayoutShareTypeTwoBinding =
        LayoutShareTypeTwoBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(shareViewData: ShareViewUiModel) {

        val nowDate=LocalDate()

        binding.bubanTv.text=shareViewData.makeUpTip
        binding.fangjiaTv.text=shareViewData.holidayTip
        binding.countDownNumTv.text="${shareViewData.countDownNum}天"
        binding.festivalTv.text=shareViewData.festivalName
        binding.yearTv.text="${nowDate.year}"
        binding.dateTv.text="${nowDate.monthOfYear}月${nowDate.dayOfMonth}日"
        val lunar= LunarUtil.getLunar(nowDate.year,nowDate.monthOfYear,nowDate.dayOfMonth)
        binding.lunarDateTv.text=lunar.lunarDayStr
        // toDate() yields local midnight of today, so getWeek receives a millisecond timestamp at
        // the start of the day.
        binding.weekDayTv.text=TimeUtils.getWeek(nowDate.toDate().time)
        // The same festivalCover is loaded into both the big and the regular background image,
        // with R.mipmap.festival_default passed to each, so any change must update both calls.
        ImageLoader.load(context,shareViewData.festivalCover,binding.festivalBigBgIv, R.mipmap.festival_default)
        ImageLoader.load(context,shareViewData.festivalCover,binding.festivalBgIv, R.mipmap.festival_default)

    }
}
