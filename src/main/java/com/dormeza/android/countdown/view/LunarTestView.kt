/*
 * A scrolling panel that shows the almanac entry for localDate. Inflation puts a LunarCoreView at
 * index 1 of detailContainer. Each attach then routes clicks on the four clickable views to
 * onClick, loads the entry for localDate from MainRepository while the calling thread waits, and
 * pushes it into the header texts and that core view. Navigation and date picking are left to the
 * preBlock, nextBlock and chooseDateBlock lambdas that the owner sets.
 */
package com.dormeza.android.countdown.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import androidx.core.widget.NestedScrollView
import com.dormeza.android.countdown.R
import com.dormeza.android.countdown.databinding.LunarStubBinding
import com.dormeza.android.countdown.databinding.ViewLunarTestBinding
import com.dormeza.android.countdown.db.entity.AlmanceEntity
import com.dormeza.android.countdown.repository.MainRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.joda.time.LocalDate

class LunarTestView @JvmOverloads constructor(context: Context,attributeSet: AttributeSet?=null) :NestedScrollView(context,attributeSet),View.OnClickListener{
    val binding: ViewLunarTestBinding = ViewLunarTestBinding.inflate(LayoutInflater.from(context), this, true)
    var localDate: LocalDate =LocalDate()
        private set
    /**
     * Only stores the date: nothing reloads until the next onAttachedToWindow, so set it before
     * the view is attached.
     */
    fun setDate(localDate: LocalDate) {
        this.localDate = localDate
    }
    /**
     * A lambda left null makes its click do nothing, because onClick calls it with ?.invoke.
     */
    var preBlock:(()->Unit)?=null
    var nextBlock:(()->Unit)?=null
    var chooseDateBlock:(()->Unit)?=null

    override fun onClick(v: View) {
        when(v.id){
            R.id.pre_iv-> preBlock?.invoke()
            R.id.next_iv-> nextBlock?.invoke()
            R.id.choose_date_ll-> chooseDateBlock?.invoke()
            R.id.share_btn->{
                share()
            }
        }
    }

    private fun share() {

    }

    fun refreshView(result: AlmanceEntity){
        // Drops everything up to and including the first 年; if the text has no 年, substringAfter
        // returns it whole. Null fields show as empty text.
        binding.lunarDataTv.text = result.lunar?.substringAfter("年") ?:""
        binding.solarDataTv.text = result.solar ?:""
        binding.lunarGanziTv.text  = result.ganzhi?.totalStr ?:""
    }
    private var result: AlmanceEntity? = null
    override fun onFinishInflate() {
        super.onFinishInflate()
        val lunarView: LunarCoreView
        // When only the inflated layout child is present, the core view is created and appended,
        // which puts it at index 1, the slot that onAttachedToWindow reads with getChildAt(1).
        if(binding.detailContainer.childCount==1){
            lunarView = LunarCoreView(context)
            binding.detailContainer.addView(lunarView,ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT))
        } else {
            // the core view was already added as the second child
            lunarView = binding.detailContainer[1] as LunarCoreView
        }
        // Result is assigned only in onAttachedToWindow, which runs after inflation finishes, so
        // this call receives null unless an earlier attach already set it; attach refreshes it.
        lunarView.refreshLunar(result)
    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Listeners are set again on every attach; setOnClickListener replaces the previous
        // listener, so repeated attaches do not stack them.
        binding.preIv.setOnClickListener(this)
        binding.nextIv.setOnClickListener(this)
        binding.chooseDateLl.setOnClickListener(this)
        binding.shareBtn.setOnClickListener(this)
        // loads the almanac for localDate synchronously on the IO dispatcher
        runBlocking {
           // withContext moves the query onto the IO pool, while runBlocking keeps the caller's
           // thread waiting until it returns, so the texts are filled before attach finishes.
           result= withContext(Dispatchers.IO) {
                MainRepository.instance.getAlmanac(localDate)
            }
            // A null entry leaves the texts from the last load in place. The safe cast skips the
            // core view if index 1 holds some other view.
            result?.let {
                refreshView(it)
                (binding.detailContainer.getChildAt(1) as? LunarCoreView)?.refreshLunar(it)
            }
        }
    }
    /**
     * Fills a LunarStubBinding from one entry, turning null strings and lists into empty text.
     * Most lists are joined with single spaces; shichenxiongji is joined with no separator.
     */
    private fun refreshLunar(binding:LunarStubBinding,lunarEntity: AlmanceEntity){

//    标题------------
//    宜 忌
        val yiStr = lunarEntity.yiji?.yi?.joinToString(" ") ?: ""
        val jiStr = lunarEntity.yiji?.ji?.joinToString(" ") ?: ""
//    具体项 --------------
        val jishenfangweiStr =
            "喜神 ${lunarEntity.jishenfangwei?.xi ?: ""}福神 ${lunarEntity.jishenfangwei?.fu ?: ""}财神 ${lunarEntity.jishenfangwei?.cai ?: ""}"
        val xiongshenfangweiStr =
            "冲煞 ${lunarEntity.chongsha?.chong ?: ""} ${lunarEntity.chongsha?.sha ?: ""}"
        // Joins with a full-width space, while a later line sets the same view using ASCII
        // spaces.
        val xiongshenStr =lunarEntity.xiongshen?.joinToString("　") ?: ""
        binding.yiTv.text= yiStr
        binding.jiTv.text= jiStr
        binding.jishenfangweiTv.text= jishenfangweiStr
        binding.xiongshenfangweiTv.text= xiongshenfangweiStr
        binding.xiongshenTv.text= xiongshenStr
        binding.wuxingTv.text= lunarEntity.wuxing ?:""
        binding.taisuiTv.text= lunarEntity.taisui ?:""
        binding.zhishenTv.text= lunarEntity.zhishen ?:""
        binding.shichenyijiTv.text=lunarEntity.shichenxiongji?.joinToString("") ?:""
        binding.jianchuTv.text= lunarEntity.jianchu ?:""
        binding.jishenTv.text= lunarEntity.jishen?.joinToString(" ") ?:""
        binding.taishenTv.text= lunarEntity.taishen?.joinToString(" ") ?:""
        binding.xiongshenTv.text= lunarEntity.xiongshen?.joinToString(" ") ?:""
        binding.xingxiuTv.text= lunarEntity.xingxiu ?:""
        binding.pengzuTv.text= lunarEntity.pengzu?.joinToString(" ") ?:""
    }
}
