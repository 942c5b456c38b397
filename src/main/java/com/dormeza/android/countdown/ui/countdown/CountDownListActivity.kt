/*
 * Hosts a tab strip with one CountDownListFragment per title from the view model, creating each
 * fragment with its title index as its type. Callers open it through start or startToMarket, which
 * differ only in the value of the showMarketing extra. When that value is true, the last tab is
 * selected after the tabs are bound.
 */
package com.dormeza.android.countdown.ui.countdown

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.lh.base.BaseActivity
import com.lh.utils.activityArgument
import com.dormeza.android.countdown.databinding.ActivityScheduleListBinding
import com.dormeza.android.countdown.ui.schedule.AddScheduleActivity

/**
 * 倒计时列表页
 */
class CountDownListActivity : BaseActivity<CountDownListViewModel, ActivityScheduleListBinding>() {

    private val showMarketing by activityArgument<Boolean>()

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor("#131B28")
            .init()
    }

    override fun initView() {
        val titleList = vm.titleList
        val tabLayout = binding.tabLayout
        val scheduleViewPager = binding.scheduleViewPager
        val list = ArrayList<Fragment>()
        // Tab index i becomes fragment type i, so the order of vm.titleList decides what each
        // fragment requests. With three titles, the types are 0, 1 and 2.
        titleList.indices.forEach {
            list.add(CountDownListFragment.create(it))
        }
        tabLayout.setViewPager(scheduleViewPager, titleList, this, list)
        if (showMarketing) {
            // With four titles, this selects tab index 3. It runs after setViewPager, once the
            // tabs and fragments are bound.
            binding.tabLayout.currentTab = titleList.size - 1
        }
    }

    override fun initVM() {

    }

    override fun initClick() {
        binding.actionBar.setMenuClickListener {
            //跳转添加页面
            AddScheduleActivity.start(this)
        }
    }

    override fun start() {

    }

    companion object {
        fun start(context: Context?) {
            // A null context starts nothing, and the same holds in startToMarket.
            context?.apply {
                val intent = Intent(this, CountDownListActivity::class.java)
                intent.putExtra("showMarketing", false)
                startActivity(intent)
            }
        }

        fun startToMarket(context: Context?) {
            context?.apply {
                val intent = Intent(this, CountDownListActivity::class.java)
                intent.putExtra("showMarketing", true)
                startActivity(intent)
            }
        }
    }
}
