/*
 * Shows a mixed list of local and system messages and marks them read, one by tapping or all from
 * the action bar's right text. start() shows loading and asks the view model to search; the
 * messageList observer then fills the adapter or shows the empty state. Each read path reports to
 * the view model, then sets isRead on the held items and refreshes rows without reloading.
 */
package com.dormeza.android.countdown.ui.person.message

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.gyf.immersionbar.ImmersionBar
import com.lh.base.BaseActivity
import com.dormeza.android.countdown.R
import com.dormeza.android.countdown.databinding.ActivityMessageBinding
import com.dormeza.android.countdown.http.bean.resp.SystemMessageBean

class MessageActivity : BaseActivity<MessageViewModel, ActivityMessageBinding>() {

    private val mAdapter by lazy {
        MessageAdapter().apply {
            // Lazy creation matters here: onItemClickListener is declared below, so an eager
            // initializer would read it before it is assigned.
            setOnItemClickListener(onItemClickListener)
        }
    }

    private val onItemClickListener =
        OnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View, position: Int ->
            val item = adapter.getItem(position)
            // Already-read items return early, so a second tap makes no view model call; items of
            // any other type are ignored.
            if (item is LocalMessageBean) {
                if (item.isRead) {
                    return@OnItemClickListener
                }
                vm.readLocalMessage(item)
                // The flag is flipped in memory and only this row is rebound, which hides its
                // unread tag.
                item.isRead = true
                adapter.notifyItemChanged(position)
            } else if (item is SystemMessageBean) {
                if (item.isRead) {
                    return@OnItemClickListener
                }
                vm.readSystemMessage(arrayListOf(item))
                item.isRead = true
                adapter.notifyItemChanged(position)
            }
        }


    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarView(R.id.top_view).init()
    }

    override fun initView() {
        binding.messageRv.layoutManager = LinearLayoutManager(this)
        binding.messageRv.adapter = mAdapter
    }

    override fun initClick() {
        // Collects only the unread items of each type, reports both lists, then marks them read
        // and rebinds every row.
        binding.actionBar.setRightTvClickListener {
            val localList = ArrayList<LocalMessageBean>()
            mAdapter.data.forEach { item ->
                if (item is LocalMessageBean) {
                    localList.add(item)
                }
            }

            val readLocalList = ArrayList<LocalMessageBean>()
            localList.forEach { item ->
                if (!item.isRead) {
                    readLocalList.add(item)
                }
            }

            val systemList = ArrayList<SystemMessageBean>()
            mAdapter.data.forEach { item ->
                if (item is SystemMessageBean) {
                    systemList.add(item)
                }
            }

            val readSystemList = ArrayList<SystemMessageBean>()
            systemList.forEach { item ->
                if (!item.isRead) {
                    readSystemList.add(item)
                }
            }

            // Both calls are made even when a list is empty, for example when every message was
            // already read.
            vm.readLocalMessage(readLocalList)
            vm.readSystemMessage(readSystemList)

            readLocalList.forEach {
                it.isRead = true
            }
            readSystemList.forEach {
                it.isRead = true
            }
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun initVM() {
        vm.messageList.observe(this) {
            // An empty result only switches to the empty view; adapter data set earlier is left in
            // place.
            if (it.isNotEmpty()) {
                mAdapter.setList(it)
                binding.multipleStatusView.showContent()
            } else {
                binding.multipleStatusView.showEmpty()
            }
        }
    }

    override fun start() {
        binding.multipleStatusView.showLoading()
        vm.searchMessage()
    }
}
