/*
 * Shows one saved reminder read-only: its content, formatted time, remind, repeat and tag labels,
 * and a locked switch. It also lists recommended gifts fetched by the reminder's tag. The menu,
 * finish and edit buttons pass the same reminder to the view model or the edit screen. View-model
 * results drive the screen: a status change closes it, loading toggles a dialog, errors toast, and
 * success returns to the main activity.
 */
package com.dormeza.android.countdown.ui.schedule

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.lh.base.BaseActivity
import com.lh.compat.LoadingDialog
import com.lh.utils.activityArgument
import com.dormeza.android.countdown.R
import com.dormeza.android.countdown.databinding.ActivityScheduleDetailBinding
import com.dormeza.android.countdown.http.bean.resp.MarketRespBean
import com.dormeza.android.countdown.ui.home.MainActivity
import com.dormeza.android.countdown.ui.viewbean.ScheduleUiBean
import com.dormeza.android.countdown.ui.web.WebActivity
import com.dormeza.android.countdown.utils.ImageLoader
import com.dormeza.android.countdown.utils.SettingConfigurationUtil
import com.dormeza.android.countdown.utils.TimeUtils
import com.dormeza.android.countdown.utils.shortToast
import com.dormeza.android.countdown.view.ScheduleDelteDialog
import java.util.Date

class ScheduleDetailActivity : BaseActivity<ScheduleViewModel, ActivityScheduleDetailBinding>() {
    companion object {
        /**
         * The extra key "remindItem" must match the key the remindItem delegate reads back, so
         * that the activity receives the bean it was started with.
         */
        fun start(context: Context, remindUiBean: ScheduleUiBean) {
            context.startActivity(Intent(context, ScheduleDetailActivity::class.java).apply {
                putExtra("remindItem", remindUiBean)
            })
        }
    }

    /**
     * Read from the launching intent's extras, so the activity can only be opened with a reminder
     * through start.
     */
    private val remindItem: ScheduleUiBean by activityArgument()

    /**
     * The unsynchronized lazy mode fits because the dialog is only touched from main-thread UI
     * callbacks in initVM.
     */
    protected val loadingDialog: LoadingDialog by lazy(LazyThreadSafetyMode.NONE) {
        LoadingDialog(this)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(R.id.action_bar)
            .init()
    }

    override fun initView() {
        // Only types 1 and 2 get a label. For any other type the text is empty and both the label
        // and its icon are hidden by the two checks below.
        binding.tipDayTv.text = if (remindItem.type == 1) {
            "记日子"
        } else if (remindItem.type == 2) {
            "记事项"
        } else ""
        binding.tipDayTv.visibility = if (remindItem.type == 1
            || remindItem.type == 2
        ) View.VISIBLE else View.GONE
        binding.tipTypeIv.visibility = if (remindItem.type == 1
            || remindItem.type == 2
        ) View.VISIBLE else View.GONE
        binding.recommendGiftTv.layoutManager = LinearLayoutManager(this).apply {
            orientation =
                LinearLayoutManager.HORIZONTAL
        }
        // Reading mAdapter here is the first access, so this line creates the lazy adapter before
        // the gift list arrives in initVM.
        binding.recommendGiftTv.adapter = mAdapter
        // The reminder's solarDate string is parsed with the sFormatB pattern into a time value,
        // and a Date built from it is formatted for the time row. The formatting also takes the
        // whole-day and lunar flags.
        val solarTime = TimeUtils.parseTimeUrl(remindItem.solarDate, TimeUtils.sFormatB)
        binding.contentTv.text = remindItem.content
        val remindDateStr = trans2RemindDateStr(Date(solarTime), remindItem.isRemindHoleDay,remindItem.isLunar)
        binding.timeItem.setSubLabel(remindDateStr)
        binding.holeDaySwitch.isOpened = remindItem.isRemindHoleDay
        // Clicks on the switch are turned off so it only mirrors the saved setting on this
        // read-only screen.
        binding.holeDaySwitch.canClickable = false
        binding.remindTypeItem.setSubLabel(remindItem.remindTypeStr)
        binding.repeatTypeItem.setSubLabel(remindItem.repeatTypeStr)

        binding.tagTypeItem.setSubLabel(remindItem.tag)
        // This gift-recommendation flag only hides the section with INVISIBLE. The gift list is
        // still requested in start.
        if (SettingConfigurationUtil.gift_recommendation_key) {
            binding.giftLayout.visibility = View.VISIBLE
        } else {
            binding.giftLayout.visibility = View.INVISIBLE
        }
    }

    private val mAdapter by lazy {
        object : BaseQuickAdapter<MarketRespBean, BaseViewHolder>(R.layout.rv_item_recomend_gift) {
            override fun convert(holder: BaseViewHolder, item: MarketRespBean) {
                ImageLoader.loadRoundView(this@ScheduleDetailActivity, item.image, holder.getView(R.id.git_img))
                holder.setText(R.id.name_tv, item.name)
            }
        }.apply {
            // The adapter's data is typed loosely here, so the item is type-checked before its url
            // and name are used to open the web page.
            setOnItemClickListener { adapter, view, position ->
                val item = adapter.data[position]
                if (item is MarketRespBean) {
                    WebActivity.start(this@ScheduleDetailActivity, item.url, item.name)
                }
            }
        }
    }

    override fun initClick() {
        binding.actionBar.setMenuClickListener {
            val deleteDialog = ScheduleDelteDialog()
            // The delete call runs only from the dialog's confirm callback. Its outcome comes back
            // through uiState, where a success message navigates to the main activity.
            deleteDialog.showDialog(this@ScheduleDetailActivity, "", "确定", "取消") {
                vm.deleteRemind(remindItem)
            }
        }
        binding.editScheduleTv.setOnClickListener {
            ScheduleEditActivity.start(this, remindItem)
        }
        binding.finishItemTv.setOnClickListener {
            // Marks this reminder finished. When changeRemindStatusLiveData fires, the observer
            // below closes the activity.
            vm.changeRemindStatus(remindItem, true)
        }
        binding.moreGiftTv.setOnClickListener {
            WebActivity.start(this,"http://gifts.example/dist/index.html","推荐礼物")
        }
    }

    override fun initVM() {
        vm.changeRemindStatusLiveData.observe(this) {
            finish()
        }
        vm.uiState.observe(this) { uiState ->
            if (uiState.showLoading) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
            uiState.showError?.let {
                shortToast(it)
            }
            // Any success message both toasts and starts the main activity, which is the screen
            // reached after a successful delete.
            uiState.showSuccess?.let {
                shortToast(it)
                MainActivity.start(this)
            }
        }
        vm.marketList.observe(this) {
            mAdapter.setList(it)
        }
    }

    /**
     * This fetch uses the reminder's tag. The result arrives in marketList, whose observer fills
     * the horizontal gift list.
     */
    override fun start() {
        vm.searchRecommendGiftList(remindItem.tag)
    }
}
