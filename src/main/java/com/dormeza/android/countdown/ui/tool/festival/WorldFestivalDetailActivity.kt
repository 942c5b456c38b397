/*
 * Full-screen detail page for one Festival handed over in the launching intent. The companion
 * start() stores the festival under "festivalItem", and the festivalItem property reads it back.
 * initView() fills the cover, texts and a horizontal strip of extra images from that one object.
 * The back button finishes the page, and the view model hooks are left empty.
 */
package com.dormeza.android.countdown.ui.tool.festival

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.lh.base.BaseActivity
import com.lh.base.EmptyViewModel
import com.lh.utils.activityArgument
import com.dormeza.android.countdown.R
import com.dormeza.android.countdown.databinding.ActivityWorldFestivalDetailBinding
import com.dormeza.android.countdown.http.bean.resp.Festival
import com.dormeza.android.countdown.utils.ImageLoader

class WorldFestivalDetailActivity : BaseActivity<EmptyViewModel, ActivityWorldFestivalDetailBinding>() {

    companion object {
        fun start(context: Context, festival: Festival) {
            Intent(context, WorldFestivalDetailActivity::class.java).apply {
                // putExtra only accepts a Festival here because it is Parcelable or Serializable,
                // and this key matches the name of the festivalItem property that reads it back.
                putExtra("festivalItem", festival)
            }.apply {
                context.startActivity(this)
            }
        }
    }

    override fun initImmersionBar() {
        // fullScreen(true) lets the layout extend under the status bar, with top_view used as the
        // status bar's view.
        ImmersionBar.with(this).statusBarView(R.id.top_view).fullScreen(true).addTag("PicAndColor").init()
    }

    override fun initView() {
        ImageLoader.load(this, festivalItem.cover, binding.festivalCoverIv)

        binding.festivalNameTv.text = festivalItem.name
        binding.festivalEnglishNameTv.text = festivalItem.englishName
        binding.durationTv.text =
            "节日时间： " + festivalItem.startDate + "至" + festivalItem.endDate
        binding.descriptionTv.text = festivalItem.description
        binding.historicalTv.text = festivalItem.history

        val rv = binding.festivalImgRv
        rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // A single-layout adapter in which each String in images is handed to ImageLoader.load for
        // its des_img_iv view.
        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.rv_item_festival_des_img) {
            override fun convert(holder: BaseViewHolder, item: String) {
                ImageLoader.load(context, item, holder.getView(R.id.des_img_iv))
            }
        }
        // The list is set before the adapter is attached, so the strip shows all images on its
        // first layout.
        adapter.setList(festivalItem.images)
        rv.adapter = adapter
    }

    override fun initClick() {
        binding.backBtn.setOnClickListener {
            finish()
        }
    }

    override fun initVM() {

    }

    override fun start() {

    }

    /**
     * This property's name is the same as the extra key that start() writes.
     */
    private val festivalItem by activityArgument<Festival>()

}
