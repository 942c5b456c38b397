/*
 * Binds payment records into list rows for a quick adapter with load-more support. Each row's text
 * comes from the record's fields, and its status decides which controls appear. Taps on the cancel
 * and pay views go to the base adapter's child-click listener, so the host screen handles them.
 */
package com.dormeza.android.countdown.ui.vip

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dormeza.android.countdown.R
import com.dormeza.android.countdown.http.bean.resp.Record
import com.dormeza.android.countdown.utils.TimeUtils

class RecordAdapter : BaseQuickAdapter<Record, RecordAdapter.RecordViewHolder>(R.layout.rv_item_pay_record),
    LoadMoreModule {

    init {
        // Registering these ids makes the base adapter send taps on them to its item-child-click
        // listener instead of the row click.
        addChildClickViewIds(R.id.cancel_order_tv, R.id.pay_order_tv)
    }

    override fun convert(holder: RecordViewHolder, item: Record) {
        val createTime=TimeUtils.parseTimeUrl(item.createTime)
        holder.createTimeTv.text = "订单创建时间：${TimeUtils.timeFormat(createTime,TimeUtils.sFormatE)}"
        // Any member type other than 1, 2 or 1000 gives an empty name, so only the prefix shows.
        val memberName=when(item.memberType){
            1->"月卡"
            2->"年卡"
            1000->"终身"
            else -> ""
        }
        holder.memberTypeTv.text = "VIP会员—：$memberName"
        holder.amountTv.text = "¥${item.getPaymentAmountActure()}"
        holder.orderNumberTv.text = "订单编号：${item.id}"
        holder.actualPayAmountTv.text="实付金额：${item.paymentAmount}"

        // Only status 0 shows the continue-paying layout. Rows are recycled, so the GONE branch is
        // needed to hide it when a row is reused.
        if (item.status==0){
            holder.continuePayingLayout.visibility=View.VISIBLE
        }else{
            holder.continuePayingLayout.visibility=View.GONE
        }

        // Likewise, only status 1 shows the actual-paid line.
        if (item.status==1){
            holder.actualPayAmountTv.visibility = View.VISIBLE
        }else{
            holder.actualPayAmountTv.visibility = View.GONE
        }

        // Unmapped status codes set an empty label, so a recycled row keeps no stale text.
        holder.recordStatusTv.text=when(item.status){
            0->"待付款"
            1->"已完成"
            2->"订单异常"
            3->"已退款"
            4-> " 已取消"
            else -> ""
        }
    }



    /**
     * Looks up each child view once, when the holder is created, so convert only sets text and
     * visibility.
     */
    class RecordViewHolder(view: View) : BaseViewHolder(view)  {
        var continuePayingLayout : LinearLayout= view.findViewById(R.id.continue_paying_layout)
        val createTimeTv: TextView = view.findViewById(R.id.time_tv)
        val memberTypeTv: TextView = view.findViewById(R.id.record_title_tv)
        val amountTv: TextView = view.findViewById(R.id.amount_tv)
        val orderNumberTv: TextView = view.findViewById(R.id.order_number_tv)
        val actualPayAmountTv: TextView = view.findViewById(R.id.actual_pay_amount_tv)
        val cancelOrderTv : TextView = view.findViewById(R.id.cancel_order_tv)
        val payOrderTv : TextView = view.findViewById(R.id.pay_order_tv)
        val recordStatusTv : TextView = view.findViewById(R.id.record_status_tv)
    }


}
