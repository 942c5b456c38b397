/*
 * Hosts two date tools as swipeable pages: a ViewPager holds the date-calculation and
 * date-interval fragments, and a tab strip bound to the same pager switches between them by title.
 * The status bar is laid out against the action bar, and the view-model, click and start hooks do
 * nothing here.
 */
package com.dormeza.android.countdown.ui.tool

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.gyf.immersionbar.ImmersionBar
import com.lh.base.BaseActivity
import com.lh.base.EmptyViewModel
import com.dormeza.android.countdown.R
import com.dormeza.android.countdown.databinding.ActivityCalDateBinding
import com.dormeza.android.countdown.ui.home.adapter.ViewPagerAdapter

class CalculateDateActivity : BaseActivity<EmptyViewModel, ActivityCalDateBinding>() {
    val titleList = arrayOf("日期间隔", "日期推算")

    companion object {
        fun start(context: FragmentActivity) {
            context.startActivity(Intent(context, CalculateDateActivity::class.java))
        }
    }

    /**
     * Lazy delegates create each fragment once, so the pager adapter and the tab strip receive the
     * same instances.
     */
    private val calculateDateFragment by lazy { CalculateDateFragment.create() }

    private val intervalDateFragment by lazy { IntervalDateFragment.create() }
    override fun initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(R.id.action_bar)
                .init()
    }

    override fun initVM() {

    }

    override fun initView() {
        // Pages appear in the order they are added to this list, with the calculation page first.
        binding.viewPager.adapter = ViewPagerAdapter(supportFragmentManager, arrayListOf<Fragment>().apply {
            add(calculateDateFragment)
            add(intervalDateFragment)
        })

        binding.tabLayout.setViewPager(binding.viewPager, titleList, this, arrayListOf<Fragment>(intervalDateFragment,calculateDateFragment))
    }

    override fun initClick() {

    }

    override fun start() {

    }

}
