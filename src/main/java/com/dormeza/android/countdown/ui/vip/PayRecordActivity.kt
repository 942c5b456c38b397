/*
 * Shows the logged-in user's payment records as a paged list and lets them cancel or resume an
 * order. Pull-to-refresh and start() call refresh(), load-more calls loadMore(), and pages come
 * back through the view model's recordList. Cancelling waits on cancelOrder, while resuming
 * payment returns a WeChat or Alipay order that PayUtil passes to the payment SDK. The WeChat
 * outcome arrives as a sticky WxPayEvent. The orderId saved when the order came back is then
 * verified, and wechatPayResult refreshes the account, VIP data and list.
 */
package com.dormeza.android.countdown.ui.vip

import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.gyf.immersionbar.ImmersionBar
import com.lh.compat.LoadingDialog
import com.lh.utils.setNewOrAddData
import com.dormeza.android.countdown.R
import com.dormeza.android.countdown.base.BaseActivityForUser
import com.dormeza.android.countdown.databinding.ActivityPayRecordBinding
import com.dormeza.android.countdown.http.bean.resp.Record
import com.dormeza.android.countdown.ui.viewbean.event.AliPayResult
import com.dormeza.android.countdown.ui.viewbean.event.WxPayEvent
import com.dormeza.android.countdown.utils.LoginStatusUtil
import com.dormeza.android.countdown.utils.PayUtil
import com.dormeza.android.countdown.utils.shortToast
import kotlin.LazyThreadSafetyMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PayRecordActivity :
    BaseActivityForUser<PayRecordViewModel, ActivityPayRecordBinding>() {

    /**
     * Shared state between the WeChat order observer and the WxPayEvent handler, since the event
     * carries only a success flag; reset to null when payment fails.
     */
    private var orderId: String? = null

    /**
     * Shared by the cancel and WeChat verification flows; each shows it before calling the view
     * model and its observer dismisses it.
     */
    protected val loadingDialog: LoadingDialog by lazy(LazyThreadSafetyMode.NONE) { LoadingDialog(this) }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarView(R.id.top_view)
            .init()
    }

    override fun initView() {

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@PayRecordActivity)
            // The first access to the lazy adapter happens here, after construction, so the
            // listener properties declared below it are already initialized.
            adapter = mAdapter
        }
        binding.swipeRefreshLayout.setOnRefreshListener { refresh() }
    }

    override fun initVM() {
        vm.run {
            recordList.observe(this@PayRecordActivity, { model ->
                binding.swipeRefreshLayout.isRefreshing = model.showLoading
                model.showSuccess?.let {
                    mAdapter.setNewOrAddData(model.isRefresh, it)
                }
                model.showError?.let {

                }
            })
            cancelOrder.observe(this@PayRecordActivity) {
                loadingDialog.dismiss()
                // A true result refreshes the list so the cancelled order's new state is shown.
                if (it) {
                    shortToast("取消成功")
                    refresh()
                } else {
                    shortToast("取消失败")
                }
            }
            wechatOrder.observe(this@PayRecordActivity) {
                orderId = it.orderId
                PayUtil.getInstance().wxPay(this@PayRecordActivity, it)
            }
            aliOrder.observe(this@PayRecordActivity) {
                PayUtil.getInstance().aliPay(this@PayRecordActivity, it)
            }
            wechatPayResult.observe(this@PayRecordActivity) {
                loadingDialog.dismiss()
                // A null result means verification did not confirm payment; otherwise its
                // memberType updates the local VIP state.
                if (it == null) {
                    shortToast("支付失败")
                } else {
                    shortToast("支付成功")
                    vm.refreshAccount()
                    LoginStatusUtil.refreshVipData(it.memberType)
                    refresh()
                }
            }
        }
    }

    override fun start() {
        refresh()
    }

    private val mAdapter: RecordAdapter by lazy {
        RecordAdapter().apply {
            setOnItemChildClickListener(onItemChildClickListener)
            loadMoreModule.setOnLoadMoreListener(onRequestLoadMoreListener)
        }
    }

    private val onRequestLoadMoreListener = OnLoadMoreListener {
        // Clears the pull-to-refresh spinner so it is not shown while the footer loads the next
        // page.
        binding.swipeRefreshLayout.isRefreshing = false
        loadMore()
    }

    private val onItemChildClickListener =
        OnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position]
            // The adapter's data is read untyped here, so only Record items react to clicks.
            if (item is Record) {
                if (view.id == R.id.cancel_order_tv) {
                    loadingDialog.show("取消订单中")
                    vm.cancelOrder(item.id)
                } else if (view.id == R.id.pay_order_tv) {
                    vm.continuePayOrder(item)
                }
            }
        }


    /**
     * 微信支付结果处理
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WxPayEvent) {
        // Removing the sticky event stops EventBus from delivering it again when a subscriber
        // registers later.
        EventBus.getDefault().removeStickyEvent(event)
        if (event.success) {
            // A success reported by the SDK only starts a check of the saved orderId; the list and
            // VIP data change once wechatPayResult answers.
            loadingDialog.show("查询订单中……")
            vm.verifyWxPayResult(orderId)
        } else {
            orderId = null
            refresh()
        }
    }

    /**
     * 支付宝支付处理
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AliPayResult) {
        EventBus.getDefault().removeStickyEvent(event)
        // Unlike WeChat, an Alipay success refreshes only the account, not the record list.
        if (event.success) {
            shortToast("支付成功")
            vm.refreshAccount()
        } else {
            shortToast("支付失败")
        }
    }

    private fun refresh() {
        // When logged out, no request is made and the empty state is shown.
        if (!isLogin) {
            binding.multipleStatusView.showEmpty()
            return
        }
        // True requests the first page; loadMore() passes false for the next page.
        vm.searchPayRecordList(true)
    }

    private fun loadMore() {
        vm.searchPayRecordList(false)
    }


    override fun initClick() {

    }
}
