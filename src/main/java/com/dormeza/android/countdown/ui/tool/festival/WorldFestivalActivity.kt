/*
 * Shows a sectioned list of world festivals and opens a detail page for a tapped festival. start()
 * puts the status view into its loading state and asks the view model to fetch. initVM() observes
 * festivalList and either fills the adapter and shows content or shows the empty state. Taps go
 * through onItemClickListener, which the lazily built adapter attaches.
 */
package com.dormeza.android.countdown.ui.tool.festival

import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.gyf.immersionbar.ImmersionBar
import com.lh.base.BaseActivity
import com.lh.compat.LoadingDialog
import com.dormeza.android.countdown.R
import com.dormeza.android.countdown.databinding.ActivityWorldFestivalBinding
import com.dormeza.android.countdown.http.bean.resp.Festival
import kotlin.LazyThreadSafetyMode

class WorldFestivalActivity :
    BaseActivity<WorldFestivalViewModel, ActivityWorldFestivalBinding>() {

    protected val loadingDialog by lazy(LazyThreadSafetyMode.NONE) {
        LoadingDialog(this)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).
        statusBarView(R.id.top_view).
        init()
    }

    override fun initView() {
        binding.festivalRv.layoutManager = LinearLayoutManager(this)
        // mAdapter is lazy, so this first access builds it after onItemClickListener (declared
        // below) has been initialised; an eager initialiser here would see that listener
        // uninitialised.
        binding.festivalRv.adapter = mAdapter
    }

    override fun initVM() {
        vm.festivalList.observe(this) {
            // The view model posts emptyList() from its failure block too, so a failed request and
            // a genuinely empty result both end in the empty state.
            if (it.isNotEmpty()) {
                mAdapter.setList(it)
                binding.multipleStatusView.showContent()
            } else {
                binding.multipleStatusView.showEmpty()
            }
        }
    }

    override fun start() {
        // The loading view stays up until festivalList emits, which replaces it with either
        // content or the empty view.
        binding.multipleStatusView.showLoading()
        vm.searchWorldFestival()
    }

    override fun initClick() {
    }

    private val mAdapter by lazy {
        WorldFestivalAdapter().apply {
            setOnItemClickListener(
                onItemClickListener
            )
        }
    }

    // Header rows are not clickable; only festival items open the detail page
    private val onItemClickListener = OnItemClickListener { adapter, view, position ->
        val festival = adapter.data[position] as Festival
        if (!festival.isHeader) {
            WorldFestivalDetailActivity.start(this@WorldFestivalActivity, festival)
        }
    }
}
