/*
 * Shows a day-per-page date detail screen that opens on a date carried in the launching intent.
 * The pager layout sits in a view stub. A background thread waits 100 ms and then inflates the
 * stub on the UI thread. The stub's inflate listener binds the result and hands it the argument
 * date. The companion start method packs that date into the intent.
 */
package com.dormeza.android.countdown.ui.lunar

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.gyf.immersionbar.ImmersionBar
import com.lh.base.BaseActivity
import com.lh.compat.LoadingDialog
import com.lh.utils.activityArgument
import com.dormeza.android.countdown.R
import com.dormeza.android.countdown.databinding.ActivityLunarDetailBinding
import com.dormeza.android.countdown.databinding.LunarDetailStubBinding
import kotlin.concurrent.thread
import kotlin.LazyThreadSafetyMode
import org.joda.time.LocalDate

class LunarDetailActivity : BaseActivity<LunarViewModel, ActivityLunarDetailBinding>() {
    protected val loadingDialog: LoadingDialog by lazy(LazyThreadSafetyMode.NONE) {
        LoadingDialog(this)
    }

    private var stubBinding: LunarDetailStubBinding? = null

    private val localDate: LocalDate by activityArgument()


    override fun initImmersionBar() {
        ImmersionBar.with(this).titleBar(R.id.action_bar).init()
    }

    override fun start() {
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initView() {
        // This listener is registered before inflation is scheduled, so it is in place when
        // inflate runs. It passes the argument date to the inflated root's setInitializeDate.
        binding.viewStub.setOnInflateListener { stub, inflated ->
            stubBinding = LunarDetailStubBinding.bind(inflated)
            stubBinding!!.root.setInitializeDate(localDate)
        }

        binding.actionBar.post {
        }

        // Inflate the pager stub shortly after the first frame instead of blocking startup
        thread {
            Thread.sleep(100)
            runOnUiThread {
                binding.apply {
                    viewStub.inflate()
                }
            }
        }

    }

    override fun initClick() {
    }

    override fun initVM() {
        vm.dataList.observe(this) {
        }
    }

    companion object {
        fun start(
            context: Context?,
            localDate: LocalDate = LocalDate()
        ) {
            // A null context makes the call do nothing. The date defaults to today and travels as
            // a Serializable extra.
            if (context != null)
                context.startActivity(Intent(context, LunarDetailActivity::class.java).apply {
                    putExtra("localDate", localDate)
                })
        }
    }

    /**
     * Serves a fixed fragment list, and getItem returns the stored instance for each position
     * rather than creating a new one.
     */
    class MyFrageStatePagerAdapter(val dataList: List<Fragment>, fm: FragmentManager) :
        FragmentStatePagerAdapter(fm) {
        override fun getCount(): Int {
            return dataList.size
        }

        override fun getItem(position: Int): Fragment {
            return dataList[position]
        }
    }

}
