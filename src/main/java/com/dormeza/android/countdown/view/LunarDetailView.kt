/*
 * Shows the almanac details for one date: the view looks up the record for that date in the
 * repository and fills its bound text views with the lunar and solar dates, ganzhi, yi/ji lists,
 * deity directions and the other fields. Taps on the navigation controls go to callbacks that the
 * caller supplies. The share button saves the detail layout as a PNG and opens the share screen.
 * Call setDate first, because refreshView reads localDate.
 */
package com.dormeza.android.countdown.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.widget.NestedScrollView
import com.dormeza.android.countdown.R
import com.dormeza.android.countdown.databinding.ViewLunarDetailBinding
import com.dormeza.android.countdown.db.entity.AlmanceEntity
import com.dormeza.android.countdown.http.bean.resp.Wuhou
import com.dormeza.android.countdown.repository.MainRepository
import com.dormeza.android.countdown.ui.lunar.LunarDetailActivity
import com.dormeza.android.countdown.ui.lunar.LunarShareActivity
import com.dormeza.android.countdown.utils.CaptureScreenUtil
import com.dormeza.android.countdown.utils.TimeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.joda.time.LocalDate

class LunarDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    NestedScrollView(context, attrs),
    View.OnClickListener {
    val binding: ViewLunarDetailBinding =
        ViewLunarDetailBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Changed only through setDate, and it is changed even when no record is found.
     */
    var localDate: LocalDate = LocalDate()
        private set
    /**
     * onClick calls these callbacks. If a callback is null, its tap does nothing.
     */
    var nextBlock: (() -> Unit)? = null
    var chooseDateBlock: (() -> Unit)? = null
    var preBlock: (() -> Unit)? = null
    /**
     * Holds the last record that setDate loaded. share reads its wuhou and uses an empty Wuhou
     * when the record is null.
     */
    private var result: AlmanceEntity? = null

    /**
     * refreshView sets this from result.solar, and share passes it to the share screen.
     */
    var solarStr = ""

    fun setDate(localDate: LocalDate) {
        this.localDate = localDate
        // runBlocking makes the calling thread wait until the IO lookup returns. On a null result
        // the old content stays on screen, even though localDate has already changed.
        result = runBlocking { withContext(Dispatchers.IO) { MainRepository.instance.getAlmanac(localDate) } }
        result?.let { refreshView(it) }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.pre_iv -> preBlock?.invoke()
            R.id.next_iv -> nextBlock?.invoke()
            R.id.choose_date_ll -> chooseDateBlock?.invoke()
            R.id.share_btn -> share()
            else -> {
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun refreshView(result: AlmanceEntity) {
        // Keeps only the text after the first 年, so "X年Y" shows as "Y". If there is no 年, the
        // whole string is shown.
        binding.lunarDataTv.text = result.lunar?.substringAfter("年") ?: ""
        solarStr = result.solar.toString()
        // The weekday comes from the epoch millis of localDate at midnight in the default time
        // zone.
        binding.solarDataTv.text = "${result.solar} ${TimeUtils.getWeek(localDate.toDate().time)}"
        binding.lunarGanziTv.text = result.ganzhi?.totalStr ?: ""
        val yList = (result.yiji?.yi?.joinToString(" ") ?: "")
        val jiList = (result.yiji?.ji?.joinToString(" ") ?: "")
        // No separator follows each value, so the next label comes right after it.
        val jishenString = StringBuilder()
            .append("喜神").append(" ").append(result.jishenfangwei?.xi ?: "")
            .append("福神").append(" ").append(result.jishenfangwei?.fu ?: "")
            .append("财神").append(" ").append(result.jishenfangwei?.cai ?: "")
        val xiongshenFz = StringBuilder()
            .append("冲煞").append(" ").append(result.chongsha?.chong ?: "")
            .append(" ").append(result.chongsha?.sha ?: "")
        val xsResult = result.xiongshen?.joinToString("　") ?: ""
        binding.apply {
            yiTv.text = yList
            jiTv.text = jiList
            jishenfangweiTv.text = jishenString
            xiongshenfangweiTv.text = xiongshenFz
            xiongshenTv.text = xsResult
            wuxingTv.text = result.wuxing ?: ""
            taisuiTv.text = (result.taisui ?: "")
            zhishenTv.text = (result.zhishen ?: "")
            //十二时辰吉凶
            shichenyijiTv.text = (result.shichenxiongji?.joinToString("") ?: "")
            jianchuTv.text = (result.jianchu ?: "")
            jishenTv.text = (result.jishen?.joinToString(" ") ?: "")
            taishenTv.text = (result.taishen?.joinToString(" ") ?: "")
            xiongshenTv.text = (result.xiongshen?.joinToString(" ") ?: "")
        }
        val xingxiu = result.xingxiu ?: ""
        // Only the first marker that matches is rewritten, so "X(吉)" becomes "X·吉". A string that
        // holds both markers has only (吉) replaced.
        val xingxiuStr = when {
            xingxiu.contains("(吉)") -> {
                xingxiu.replace("(吉)", "·吉")
            }
            xingxiu.contains("(凶)") -> {
                xingxiu.replace("(凶)", "·凶")
            }
            else -> {
                xingxiu
            }
        }
        binding.xingxiuTv.text = (xingxiuStr)
        binding.pengzuTv.text = (result.pengzu?.joinToString(" ") ?: "")
    }

    /**
     * The four click listeners are set here, so taps only work once the view has been attached to
     * a window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.apply {
            preIv.setOnClickListener(this@LunarDetailView)
            nextIv.setOnClickListener(this@LunarDetailView)
            chooseDateLl.setOnClickListener(this@LunarDetailView)
            shareBtn.setOnClickListener(this@LunarDetailView)
        }
    }

    private fun share() {
        // Sharing does nothing unless the view's context is a LunarDetailActivity.
        if (context is LunarDetailActivity) {
            val activity = context as LunarDetailActivity
            val bitmap = CaptureScreenUtil.getBitmapFromView(activity, binding.almanacDetailLayout)
            // The file name is the displayed solar text plus the weekday, so sharing the same date
            // again overwrites the earlier image.
            val url = "${context.cacheDir}/${binding.solarDataTv.text}.png"
            CaptureScreenUtil.saveBitmap2PNGFile(bitmap, url)
            LunarShareActivity.start(
                activity, url, solarStr, binding.lunarDataTv.text.toString(), result?.wuhou ?: Wuhou("", "", "")
            )
        }

    }
}
