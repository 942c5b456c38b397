/*
 * Hosts the two schedule-creation pages, DayFragment and MatterFragment, in a ViewPager and keeps
 * it in step with a custom tab layout. Both pages are built from the date passed in the launch
 * intent. The screen is entered through start, which requests calendar read and write access via
 * PermissionX. The activity opens only when every requested permission is granted; otherwise it
 * shows a toast.
 */
package com.dormeza.android.countdown.ui.schedule

import android.Manifest
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.gyf.immersionbar.ImmersionBar
import com.lh.base.BaseActivity
import com.lh.base.EmptyViewModel
import com.lh.utils.activityArgument
import com.dormeza.android.countdown.R
import com.dormeza.android.countdown.databinding.ActivityAddScheduleBinding
import com.dormeza.android.countdown.ui.home.adapter.ViewPagerAdapter
import com.dormeza.android.countdown.utils.shortToast
import com.permissionx.guolindev.PermissionX
import org.joda.time.LocalDate

class AddScheduleActivity : BaseActivity<EmptyViewModel, ActivityAddScheduleBinding>() {
    /**
     * start stores the date under the extra "localDate", the same name as this property.
     */
    private val localDate: LocalDate by activityArgument()
    /**
     * Lazy, so the fragment is built on first use in initView, after the launch argument can be
     * read.
     */
    private val dayFragment: DayFragment by lazy { DayFragment.create(localDate) }//日程
    private val matterFragment: MatterFragment by lazy { MatterFragment.create(localDate) }//事项


    companion object{
        /**
         * 启动activity
         */
        fun start(context: FragmentActivity, localDate: LocalDate = LocalDate()) {
            // Both calendar permissions are requested together; allGranted below is false if
            // either is denied.
            val permissions = arrayOf(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
            PermissionX.init(context)
                .permissions(permissions.toMutableList())
                .onExplainRequestReason { scope, deniedList ->
                    val message = "软件需要该权限"
                    scope.showRequestReasonDialog(deniedList, message, "OK", "Cancel")
                }
                .onForwardToSettings { scope, deniedList ->
                    val message = "请前往设置中心设置权限"
                    scope.showForwardToSettingsDialog(deniedList, message, "OK", "Cancel")
                }
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        val intent = Intent(context, AddScheduleActivity::class.java)
                        // Joda's LocalDate is Serializable, so it travels in the intent as a
                        // Serializable extra.
                        intent.putExtra("localDate", localDate)
                        context.startActivity(intent)
                    }else{
                        shortToast("权限获取失败")
                    }
                }
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).titleBar(R.id.action_bar).init()
    }

    override fun start() {

    }

    override fun initVM() {

    }

    override fun initView() {
        // List order fixes the page indices: 0 is the day page, 1 the matter page. The tab
        // layout's indices must match these.
        binding.viewPager.adapter = ViewPagerAdapter(supportFragmentManager, arrayListOf(dayFragment, matterFragment))
        // Swiping updates the selected tab, and a tab click sets the page, so both stay in step in
        // either direction.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.scheduleTabLayout.setSelIndex(position)
            }
        })
        binding.scheduleTabLayout.setItemClickListener {
            binding.viewPager.currentItem = it
        }
    }

    override fun initClick() {

    }
}
