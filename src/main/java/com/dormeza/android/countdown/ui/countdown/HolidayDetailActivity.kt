/*
 * Shows one holiday's details for a given date and type: cover, names, holiday date range,
 * description, a cycling list of greeting wishes and a grid of recommended gifts. The companion
 * start packs the date and type into intent extras, and start() shows the loading state and asks
 * HolidayViewModel for the detail. initVM observes the model's festivalData and marketList to fill
 * the views. The greeting and gift sections are shown or hidden by preference flags. The
 * previous/next handlers and setCurIndex share wishList and curIndex.
 */
package com.dormeza.android.countdown.ui.countdown

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.lh.base.BaseActivity
import com.lh.utils.activityArgument
import com.dormeza.android.countdown.R
import com.dormeza.android.countdown.databinding.ActivityFestivalDetailBinding
import com.dormeza.android.countdown.http.bean.resp.MarketRespBean
import com.dormeza.android.countdown.ui.web.WebActivity
import com.dormeza.android.countdown.utils.CopyButtonLibrary
import com.dormeza.android.countdown.utils.CountdownPreference
import com.dormeza.android.countdown.utils.ImageLoader
import com.dormeza.android.countdown.utils.SettingConfigurationUtil
import org.joda.time.LocalDate

class HolidayDetailActivity :
    BaseActivity<HolidayViewModel, ActivityFestivalDetailBinding>() {
    /**
     * Replaced whenever festival data arrives. It stays empty when the data is null.
     */
    private var wishList: List<String> = emptyList()
    /**
     * Index into wishList of the wish now shown in wishTv.
     */
    private var curIndex: Int = 0
    private val localDate: LocalDate by activityArgument()
    private val holidayType: Int by activityArgument()

    var greetings_key: Boolean by CountdownPreference("greetings_key", true)

    private val giftAdapter by lazy {
        GiftAdapter().apply {
            // Opens the clicked gift's url in WebActivity, using the gift's name as the title.
            setOnItemClickListener { adapter, _, position ->
                val item = adapter.data[position]
                if (item is MarketRespBean) {
                    WebActivity.start(this@HolidayDetailActivity, item.url, item.name)
                }
            }
        }
    }

    override fun initImmersionBar() {
        ImmersionBar
            .with(this)
            .statusBarView(R.id.top_view)
            .fullScreen(true)
            .addTag("PicAndColor")
            .init()
    }

    companion object {
        /**
         * The extra keys match the names of the localDate and holidayType properties. The Joda
         * LocalDate goes in as a Serializable extra.
         */
        fun start(context: Context, date: LocalDate, holidayType: Int) {
            Intent(context, HolidayDetailActivity::class.java)
                .apply {
                    putExtra("localDate", date)
                    putExtra("holidayType", holidayType)
                }.also {
                    context.startActivity(it)
                }
        }
    }

    override fun initView() {
        binding.greetingsLayout.visibility = if (greetings_key) {
            View.VISIBLE
        } else {
            View.GONE
        }
        //判断热门礼物推荐功能界面是否开启
        binding.giftLayout.visibility = if (!SettingConfigurationUtil.gift_recommendation_key) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.recommendGiftRv.layoutManager = GridLayoutManager(this, 2)
        binding.recommendGiftRv.adapter = giftAdapter
    }

    override fun initClick() {
        binding.backBtn.setOnClickListener { finish() }
        binding.copyTv.setOnClickListener {
            CopyButtonLibrary(this, binding.wishTv).init()
        }
        binding.preItemTv.setOnClickListener {
            // With zero or one wish there is nothing to cycle through, so the click does nothing.
            if (wishList.size > 1) {
                // Wraps backwards. With three wishes, index 0 goes to 2.
                if (curIndex == 0) {
                    curIndex = wishList.size - 1
                } else {
                    curIndex -= 1
                }
                binding.wishTv.text = wishList[curIndex]
            }
        }

        binding.nextItemTv.setOnClickListener {
            if (wishList.size > 1) {
                // Wraps forwards. With three wishes, index 2 goes back to 0.
                if (curIndex == wishList.size - 1) {
                    curIndex = 0
                } else {
                    curIndex += 1
                }
                binding.wishTv.text = wishList[curIndex]
            }
        }

        binding.moreGiftTv.setOnClickListener {
            WebActivity.start(this, "http://integral.gifts.example/dist/index.html", "推荐礼物")
        }
    }

    private fun setCurIndex(value: Int) {
        curIndex = value
        // The range check blanks the text instead of throwing when the list is empty. For example,
        // index 0 with size 0 fails 0 < 0.
        binding.wishTv.text = if (curIndex < wishList.size && curIndex >= 0) {
            wishList[value]
        } else {
            ""
        }
    }

    override fun initVM() {
        vm.festivalData.observe(this) {
            // A null value leaves the previous content in place. The content view is still shown
            // below, so loading ends either way.
            if (it != null) {
                ImageLoader.load(this, it.cover, binding.festivalCoverIv)
                binding.festivalNameTv.text = it.name
                binding.festivalEnglishNameTv.text = it.englishName
                binding.durationTv.text = buildString {
                    // Only entries with holidayOrWork == 1 count. The range runs from the first
                    // kept entry's theDate to the last one's, in list order.
                    val dateList = it.holidayExchangeList.filter { it.holidayOrWork == 1 }
                    if (dateList.isEmpty().not()) {
                        append("节日时间: ")
                        append(dateList.first().theDate)
                        append("至")
                        append(dateList.last().theDate)
                    } else {
                        append("节日时间: 无数据")
                    }
                }
                binding.descriptionTv.text = it.description
                wishList = it.festivalWishList
                // Shows the first wish of each new list.
                setCurIndex(0)
            }
            binding.multipleStatusView.showContent()
        }

        vm.marketList.observe(this) {
            // Replaces all adapter items with the fetched gifts.
            giftAdapter.setList(it)
        }
    }

    override fun start() {
        // Stays in the loading state until festivalData emits.
        binding.multipleStatusView.showLoading()
        vm.getHolidayDetail(localDate, holidayType)
    }

    /**
     * Binds each gift's name and image into a cell of the two-column grid.
     */
    class GiftAdapter : BaseQuickAdapter<MarketRespBean, BaseViewHolder>(
        R.layout.rv_item_recommend_gift
    ) {
        override fun convert(holder: BaseViewHolder, item: MarketRespBean) {
            holder.setText(R.id.gift_name_tv, item.name)
            ImageLoader.load(context, item.image, holder.getView<ImageView>(R.id.gift_cover_iv), 0f)
        }

    }
}
