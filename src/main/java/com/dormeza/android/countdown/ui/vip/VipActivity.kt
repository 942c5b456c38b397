/*
 * Runs the VIP purchase screen: it loads price options through the view model, shows them in a
 * horizontal list, and turns the chosen option and payment channel into an order request. Orders
 * come back through view model LiveData and are handed to PayUtil for WeChat or Alipay. Payment
 * outcomes arrive as sticky EventBus events. A WeChat success is then checked with the server
 * through verifyWxPayResult, and that check reports back through wechatPayResult. The class keeps
 * four fields between these steps: selectPosition, vipPriceList, wechatOrderId and theWayOfPayVip.
 */
package com.dormeza.android.countdown.ui.vip

import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.lh.compat.LoadingDialog
import com.dormeza.android.countdown.R
import com.dormeza.android.countdown.base.BaseActivityForUser
import com.dormeza.android.countdown.databinding.ActivityVipBinding
import com.dormeza.android.countdown.http.bean.resp.VipMemberPriceRespBean
import com.dormeza.android.countdown.ui.viewbean.event.AliPayResult
import com.dormeza.android.countdown.ui.viewbean.event.LoginEvent
import com.dormeza.android.countdown.ui.viewbean.event.WxPayEvent
import com.dormeza.android.countdown.ui.web.WebActivity
import com.dormeza.android.countdown.utils.ClickSpan
import com.dormeza.android.countdown.utils.ImageLoader
import com.dormeza.android.countdown.utils.LoginStatusUtil
import com.dormeza.android.countdown.utils.LoginUtil
import com.dormeza.android.countdown.utils.PayUtil
import com.dormeza.android.countdown.utils.TimeUtils
import com.dormeza.android.countdown.utils.shortToast
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VipActivity : BaseActivityForUser<VipViewModel, ActivityVipBinding>() {
    /**
     * Index into vipPriceList of the chosen price. It is written by row clicks and by the default
     * chosen in initVM, and the pay button reads it.
     */
    private var selectPosition = 0
    /**
     * Id of the WeChat order last handed to PayUtil. The WxPayEvent handler ignores events while
     * this is null and clears it when payment fails.
     */
    private var wechatOrderId: String? = null
    protected val loadingDialog: LoadingDialog by lazy(LazyThreadSafetyMode.NONE) { LoadingDialog(this) }
    private var theWayOfPayVip = TheWayOfPayVip.WE_CHAT_ID
    private object TheWayOfPayVip {
        const val WE_CHAT_ID = 1
        const val ALI_PAY_ID = 2
    }
    /**
     * Backing list for the pay button's lookup. It is replaced wholesale each time priceList
     * emits.
     */
    private var vipPriceList = ArrayList<VipMemberPriceRespBean>()
    private val mAdapter =
        object : BaseQuickAdapter<VipMemberPriceRespBean, BaseViewHolder>(R.layout.rv_item_vip_price) {


            // memberType 1, 2 and 1000 get fixed labels and any other value gets an empty title.
            // Only memberType 1000 shows the recommend tag.
            override fun convert(holder: BaseViewHolder, item: VipMemberPriceRespBean) {
                holder.getView<TextView>(R.id.title_tv).text = if (item.memberType == 1) {
                    "月卡"
                } else if (item.memberType == 2) {
                    "年卡"
                } else if (item.memberType == 1000) {
                    "终身"
                } else {
                    ""
                }
                holder.getView<TextView>(R.id.old_price_tv).text = "原价 ¥${item.getOriginPrice()}"


                holder.getView<TextView>(R.id.now_price_tv).text = item.getCurPrice()
                holder.getView<TextView>(R.id.price_des_tv).text = item.content

                holder.getView<TextView>(R.id.recommend_tag_tv).visibility =
                    if (item.memberType == 1000) View.VISIBLE else View.GONE
                holder.getView<LinearLayout>(R.id.vip_price_layout).apply {
                    // A row is selected when its adapter position equals selectPosition. A click
                    // moves selectPosition and rebinds every row, so exactly the clicked row shows
                    // as selected. For example, clicking row 2 while row 0 is selected redraws row
                    // 0 as unselected.
                    isSelected = getItemPosition(item) == selectPosition
                        setOnClickListener {
                            selectPosition = getItemPosition(item)
                            notifyDataSetChanged()
                    }
                }
            }
        }


    override fun onStop() {
        super.onStop()
        Log.i("demotagssss", "onStop: ")
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarView(R.id.top_view)
            .init()
    }

    override fun initView() {
        refreshView()

        binding.vipPriceRv.apply {
            layoutManager = LinearLayoutManager(this@VipActivity).apply {
                orientation = LinearLayout.HORIZONTAL
            }
            adapter = mAdapter
        }

        // make the agreement title inside the text clickable
        val sString = getString(R.string.pay_agreement_privacy)
        // The span covers the 8 characters starting at the bracketed agreement title, which is 8
        // characters including both brackets. Tapping it opens the agreement in WebActivity.
        val index = sString.indexOf("《用户支付协议》")
        val ss = SpannableString(sString)
        ss.setSpan(
            ClickSpan(
                Color.parseColor("#5A47F2")
            ) {
                WebActivity.start(
                    this@VipActivity,
                    "https://docs.example/doc/pay-agreement",
                    "服务条款"
                )
            },
            index,
            index + 8,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.protocolTv.text = ss
        // Without LinkMovementMethod the TextView does not pass taps to ClickSpan.
        binding.protocolTv.movementMethod = LinkMovementMethod.getInstance()

    }

    override fun initClick() {
        binding.userNameTv.setOnClickListener {
            // Tapping the name only starts login while logged out and does nothing once logged in.
            if (!isLogin) {
                LoginUtil.login(this)
            }
        }
        // Any checked id other than wechat_cb selects Alipay.
        binding.payRg.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.wechat_cb -> {
                    theWayOfPayVip = TheWayOfPayVip.WE_CHAT_ID
                }
                else -> {
                    theWayOfPayVip = TheWayOfPayVip.ALI_PAY_ID
                }
            }
        }
        binding.payVipBtn.setOnClickListener {

            // The checks run in this order: login, then the agreement checkbox, then a valid
            // selection. getOrNull returns quietly while the price list is empty or not loaded
            // yet.
            if (!isLogin) {
                shortToast("请先登录账号")
                return@setOnClickListener
            }

            if (!binding.agreeCb.isChecked) {
                shortToast("请阅读支付协议")
                return@setOnClickListener
            }

            val item = vipPriceList.getOrNull(selectPosition) ?: return@setOnClickListener
            pay(item, theWayOfPayVip)

        }

        binding.actionBar.setRightTvClickListener {
            val intent = Intent(this@VipActivity, PayRecordActivity::class.java)
            startActivity(intent)
        }
    }

    override fun initVM() {
        vm.priceList.observe(this) {
            vipPriceList.clear()
            vipPriceList.addAll(it)
            // Defaults the selection to the first item with memberType 1000, or to 0 if there is
            // none. For example, types [1, 2, 1000] give 2 and [1, 2] give 0. selectPosition is
            // set before setList so that rows bind with the right selection.
            var selectP =
                vipPriceList.indexOfFirst { item -> item.memberType == 1000 }
            if (selectP == -1) {
                selectP = 0
            }
            selectPosition = selectP
            mAdapter.setList(vipPriceList)


        }


        vm.wechatOrder.observe(this) {
            // The id is stored before launching WeChat so that the later WxPayEvent has an order
            // to verify.
            wechatOrderId = it.orderId
            PayUtil.getInstance().wxPay(this, it)
        }

        vm.aliOrder.observe(this) {
            // The Alipay path has no server verification step here, and its outcome arrives as
            // AliPayResult.
            PayUtil.getInstance().aliPay(this, it)
        }

        vm.wechatPayResult.observe(this) {
            // Ends the loading dialog shown by the WxPayEvent handler. A null result counts as
            // failure. A non-null result updates the stored VIP type, reloads the account and
            // redraws the header.
            loadingDialog.dismiss()
            if (it == null) {
                shortToast("支付失败")
            } else {
                shortToast("支付成功")
                LoginStatusUtil.refreshVipData(it.memberType)
                vm.refreshAccount()
                refreshView()
            }
        }

        vm.refreshLiveDate.observe(this) {
            // Redraws the header whenever refreshLiveDate emits.
            refreshView()
        }
    }

    override fun start() {
        // Checking wechat_cb fires the channel listener, so the channel is set to WeChat before
        // prices load.
        binding.payRg.check(R.id.wechat_cb)
        vm.getVipMemberPrice()
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on resume redraws the header after returning from another screen.
        refreshView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginEvent(event: LoginEvent) {
        // Only logout events refresh the header here, while onResume also refreshes it.
        if (!event.isLogin) {
            refreshView()
        }
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WxPayEvent) {
        // The sticky event is removed first so that it is not delivered again to a later
        // registration.
        EventBus.getDefault().removeStickyEvent(event)
        // With no pending WeChat order the event is dropped. On success the dialog stays up until
        // wechatPayResult emits.
        val oId = wechatOrderId ?: return
        if (event.success) {
            loadingDialog.show("查询订单中……")
            vm.verifyWxPayResult(oId)
        } else {
            wechatOrderId = null
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AliPayResult) {
        EventBus.getDefault().removeStickyEvent(event)
        // The Alipay outcome is shown straight from the event, and on success the account is
        // reloaded and the header redrawn.
        if (event.success) {
            shortToast("支付成功")
            vm.refreshAccount()
            refreshView()
        } else {
            shortToast("支付失败")
        }

    }

    private fun refreshView() {
        // Reads inherited login fields. The displayed name falls back from nickname to phone to a
        // placeholder. The tip text depends on memberType, and only types 1 and 2 show a formatted
        // end time.
        if (!isLogin) {
            binding.userNameTv.text = "立即登录"
            binding.loginTipTv.text = "请登录后开通会员"
        } else {

            binding.userNameTv.text = if (nickname.isNotEmpty()) {
                nickname
            } else if (phone.isNotEmpty()) {
                phone
            } else {
                "=。="
            }
            binding.loginTipTv.text = when (memberType) {
                0 -> {
                    "暂未开通会员"
                }
                1 -> {
                    "月卡会员,有效期至 ${
                        TimeUtils.timeFormat(
                            TimeUtils.parseTimeUrl(member_end_time),
                            TimeUtils.sFormatI
                        )
                    }"
                }
                2 -> {
                    "年卡会员,有效期至 ${
                        TimeUtils.timeFormat(
                            TimeUtils.parseTimeUrl(member_end_time),
                            TimeUtils.sFormatI
                        )
                    }"
                }
                1000 -> "终身会员"
                else -> ""

            }
        }
        ImageLoader.loadHeader(this, avatarUrl, binding.headIv)
        // The button image depends only on memberType being 0, whether or not the user is logged
        // in.
        binding.payVipBtn.setImageResource(if (memberType == 0) R.drawable.ic_btn_open_vip else R.drawable.ic_btn_renewal)
    }


    private fun pay(item: VipMemberPriceRespBean, type: Int) {

        // The created order returns through wechatOrder or aliOrder depending on type.
        vm.payVipProduct(item, type)
    }

}
