/*
 * Fills a block of almanac text views from one AlmanceEntity. refreshLunar turns each nullable
 * list into a joined string and each nullable text into itself or an empty string. It then writes
 * all of them to the bound views. A null entity leaves the views as they were.
 */
package com.dormeza.android.countdown.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dormeza.android.countdown.databinding.LunarStubBinding
import com.dormeza.android.countdown.db.entity.AlmanceEntity

class LunarCoreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val binding: LunarStubBinding

    init {
        binding = LunarStubBinding.inflate(LayoutInflater.from(context), this, true)

    }

    fun refreshLunar(result: AlmanceEntity?) {
        if (result == null) {
            return
        }
        val yi = (result.yiji?.yi?.joinToString(" ") ?: "")
        val ji = (result.yiji?.ji?.joinToString(" ") ?: "")
        // Each value is followed directly by the next label. With xi "A", fu "B" and cai "C", the
        // text is "喜神 A福神 B财神 C".
        val jishenfangwei = StringBuilder().apply {
            /*获取喜神方位*/
            append("喜神").append(" ")
            append(result.jishenfangwei?.xi ?: "").append("福神").append(" ")
            append(result.jishenfangwei?.fu ?: "").append("财神").append(" ")
            append(result.jishenfangwei?.cai ?: "")
        }
        // Builds "冲煞 " + chong + " " + sha. A missing part becomes empty, and its spaces stay in
        // place.
        val xiongshenfangwei = StringBuilder().apply {
            /*获取冲煞信息*/
            append("冲煞").append(" ")
            append(result.chongsha?.chong ?: "").append(" ")
            append(result.chongsha?.sha ?: "")
        }
        var xiongshen = result.xiongshen?.joinToString("\u3000") ?: ""



        binding.yiTv.text = yi
        binding.jiTv.text = ji
        binding.jishenfangweiTv.text = jishenfangwei
        binding.xiongshenfangweiTv.text = xiongshenfangwei
        binding.xiongshenTv.text = xiongshen
        binding.wuxingTv.text = result.wuxing ?: ""
        binding.taisuiTv.text = result.taisui ?: ""
        binding.zhishenTv.text = result.zhishen ?: ""
        // Joined with no separator, so the items run together.
        binding.shichenyijiTv.text = result.shichenxiongji?.joinToString("") ?: ""
        binding.jianchuTv.text = result.jianchu ?: ""
        binding.jishenTv.text = result.jishen?.joinToString(" ") ?: ""
        binding.taishenTv.text = result.taishen?.joinToString(" ") ?: ""
        // This overwrites the U+3000 join set above, so the view ends up with the items separated
        // by single spaces.
        binding.xiongshenTv.text = result.xiongshen?.joinToString(" ") ?: ""
        binding.xingxiuTv.text = result.xingxiu ?: ""
        binding.pengzuTv.text = result.pengzu?.joinToString(" ") ?: ""

    }
}
