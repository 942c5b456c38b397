/*
 * Shows the personal centre screen: an account header with membership status, a horizontal row of
 * fixed tool shortcuts, and a list of external-link groups fetched by the view model. refreshView
 * rebuilds the header and membership texts from the current login fields each time it runs, so it
 * is called from initView, on every resume and when a LoginEvent reports a logout. Each tool entry
 * is a ToolClickBean whose click lambda navigates directly; the festival tool is gated on login
 * and a non-zero member type. start requests the links, and initVM pushes each observed list into
 * outLinkGroupAdapter, which initCommonTool attaches to outLinkRv.
 */
package com.dormeza.android.countdown.ui.person

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.dormeza.android.countdown.R
import com.dormeza.android.countdown.base.BaseActivityForUser
import com.dormeza.android.countdown.databinding.ActivityPersonalBinding
import com.dormeza.android.countdown.ui.countdown.CountDownListActivity
import com.dormeza.android.countdown.ui.home.MainActivity
import com.dormeza.android.countdown.ui.lunar.LunarDetailActivity
import com.dormeza.android.countdown.ui.person.message.MessageActivity
import com.dormeza.android.countdown.ui.tool.CalculateDateActivity
import com.dormeza.android.countdown.ui.tool.SolarAndLunarToolActivity
import com.dormeza.android.countdown.ui.tool.festival.WorldFestivalActivity
import com.dormeza.android.countdown.ui.viewbean.event.LoginEvent
import com.dormeza.android.countdown.ui.vip.VipActivity
import com.dormeza.android.countdown.utils.ImageLoader
import com.dormeza.android.countdown.utils.LoginUtil
import com.dormeza.android.countdown.utils.TimeUtils
import com.dormeza.android.countdown.utils.shortToast
import com.dormeza.android.countdown.view.ConfirmDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PersonActivity : BaseActivityForUser<PersonViewModel, ActivityPersonalBinding>() {

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarView(R.id.top_view)
            .init()
    }

    override fun initView() {
        refreshView()
        initCommonTool()

    }

    override fun onResume() {
        super.onResume()
        refreshView()
    }

    private fun refreshView() {
        // Logged out: the name slot becomes a login prompt and the membership line is hidden
        // entirely.
        if (!isLogin) {
            binding.userNameTv.text = "立即登录"
            binding.loginTipTv.visibility = View.GONE
        } else {
            // Checked in order by emptiness, so an empty nickname with a phone set shows the
            // phone, and with both empty the emoticon placeholder is shown.
            binding.userNameTv.text = if (nickname.isNotEmpty()) {
                nickname
            } else if (phone.isNotEmpty()) {
                phone
            } else {
                "=。="
            }
            // Types 1 and 2 both format member_end_time into an expiry date; 1000 gets a fixed
            // label with no date, and any unlisted type leaves the line blank but still visible.
            binding.loginTipTv.text =
                when (memberType) {
                    0 -> "普通用户"
                    1 -> "月卡会员,有效期至 ${TimeUtils.timeFormat(TimeUtils.parseTimeUrl(member_end_time), TimeUtils.sFormatI)}"
                    2 -> "年卡会员,有效期至 ${TimeUtils.timeFormat(TimeUtils.parseTimeUrl(member_end_time), TimeUtils.sFormatI)}"
                    1000 -> "长期有效"
                    else -> ""
                }
            binding.loginTipTv.visibility = View.VISIBLE
        }
        // The avatar is loaded in both branches, so a logged-out state still passes whatever
        // avatarUrl currently holds.
        ImageLoader.loadHeader(this, avatarUrl, binding.headIv)
        // Types 1, 2 and 1000 get the renew text, but for 1000 the tip and banner are hidden just
        // below, so the renew text is only seen for 1 and 2.
        binding.payVipTipTv.text = when (memberType) {
            1, 2, 1000 -> "立即续费"
            else -> "开通会员"
        }
        binding.vipBgIv.visibility = if (memberType == 1000) View.GONE else View.VISIBLE
        binding.payVipTipTv.visibility = if (memberType == 1000) View.GONE else View.VISIBLE
    }

    override fun initClick() {
        binding.backBtn.setOnClickListener {
            finish()
        }
        // One button serves both states: profile details when logged in, otherwise the login flow.
        binding.loginOrDetailBtn.setOnClickListener {
            if (isLogin) {
                startActivity(Intent(this, PersonDataActivity::class.java))
            } else {
                LoginUtil.login(this)
            }
        }
        binding.joinMemberLayout.setOnClickListener {
            startActivity(Intent(this, VipActivity::class.java))
        }
        binding.settingTv.setOnClickListener {
            startActivity(Intent(this, SettingActivity::class.java))
        }
        binding.messageIv.setOnClickListener {
            startActivity(Intent(this, MessageActivity::class.java))
        }
    }

    override fun initVM() {
        // Only a true value reacts; false or null emissions are ignored without a message.
        vm.loginStatus.observe(this){loginSuccess ->
            if (loginSuccess == true){
                shortToast("登录成功")
                MainActivity.login(this,true)
            }
        }
        // Each emission replaces the adapter's whole list rather than appending.
        vm.outLinkList.observe(this){
            outLinkGroupAdapter.setList(it)
        }
    }

    override fun start() {
        vm.searchExtLink()
    }

    /**
     * The transition is set after super.finish so it applies to this screen's exit.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
    }

    /**
     * Runs on the main thread because it touches views; login events are not handled here, and
     * onResume refreshes the header when the screen comes back to the front.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginEvent(event: LoginEvent) {
        if (!event.isLogin) {
            //退出登录
            refreshView()
        }
    }

    /**
     * Lazy, so the adapter is created on first use when initCommonTool assigns it.
     */
    private val commonToolAdapter by lazy {
        ToolAdapter()
    }

    private val outLinkGroupAdapter by lazy {
        OutLinkGroupAdapter()
    }

    /**
     * Builds a new list on each call; the order of the adds is the order the tools appear left to
     * right.
     */
    private fun getIconList(): ArrayList<ToolClickBean> {
        val iconList = ArrayList<ToolClickBean>()
        with(iconList) {
            add(
                ToolClickBean(
                    "老黄历",
                    R.drawable.ic_tool_lanhuangli,
                ) {
                    LunarDetailActivity.start(this@PersonActivity)
                },
            )
            add(
                ToolClickBean(
                    "倒数提醒",
                    R.drawable.ic_tool_daoshutixing,
                ) {
                    CountDownListActivity.start(this@PersonActivity)
                },
            )
            add(
                ToolClickBean(
                    "世界节日",
                    R.drawable.ic_tool_shijiejieri,
                ) {
                    // Both conditions are required: a non-zero member type without login still
                    // shows the lock dialog, and confirming that dialog opens the VIP screen.
                    if (memberType != 0 && isLogin) {
                        startActivity(Intent(this@PersonActivity, WorldFestivalActivity::class.java))
                    } else {
                        // 显示功能锁
                        val confirmDialog = ConfirmDialog.newInstance()
                        confirmDialog.showDialog(this@PersonActivity, R.layout.dialog_lock_function) {
                            startActivity(Intent(this@PersonActivity, VipActivity::class.java))
                        }
                    }
                },
            )
            add(
                ToolClickBean(
                    "日期换算",
                    R.drawable.ic_tool_riqihuansuan, {
                        CalculateDateActivity.start(this@PersonActivity)
                    }),
            )
            add(
                ToolClickBean(
                    "公农历互换",
                    R.drawable.ic_tool_gongnonglihuhuan, {
                        startActivity(Intent(this@PersonActivity, SolarAndLunarToolActivity::class.java))
                    }),
            )

            add(
                ToolClickBean(
                    "营销日历",
                    R.drawable.ic_tool_yingxiaorili, {
                        CountDownListActivity.startToMarket(this@PersonActivity)
                    }),
            )
        }
        return iconList
    }


    private fun initCommonTool() {
        // Tools scroll horizontally, while outLinkRv uses the default vertical layout.
        binding.commonToolRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.commonToolRv.adapter = commonToolAdapter
        commonToolAdapter.setList(getIconList())
        binding.outLinkRv.layoutManager = LinearLayoutManager(this)
        binding.outLinkRv.adapter = outLinkGroupAdapter
    }


}
