/*
 * Shows a web page inside an AgentWeb view placed in the layout's web container, with the toolbar
 * title set from the passed title. Callers launch it through the companion start helper, which
 * writes the URL, title and weather flag as intent extras whose keys match the names of the
 * activityArgument-delegated properties. The weather flag hides the toolbar and makes the bars
 * full-screen; otherwise the status bar is fitted to the toolbar. Back presses step through web
 * history before closing the screen.
 */
package com.dormeza.android.countdown.ui.web

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.gyf.immersionbar.ImmersionBar
import com.just.agentweb.AgentWeb
import com.lh.base.BaseActivity
import com.lh.base.EmptyViewModel
import com.lh.utils.activityArgument
import com.dormeza.android.countdown.R
import com.dormeza.android.countdown.databinding.ActivityWebBinding

class WebActivity : BaseActivity<EmptyViewModel, ActivityWebBinding>() {
    companion object {
        fun start(context: Context, url: String, title: String, isWeather: Boolean? = false) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("webUrl", url)
            intent.putExtra("title", title)
            intent.putExtra("isWeather", isWeather)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned only in initView, and onBackPressed reads it, so a back press before initView has
     * run would throw for an uninitialized lateinit property.
     */
    private lateinit var mAgentWeb: AgentWeb
    private val webUrl by activityArgument<String>()
    private val title by activityArgument<String>()
    private val isWeather by activityArgument<Boolean>()
    override fun initImmersionBar() {
        // With the toolbar gone, full-screen mode lets the page draw behind the system bars; the
        // other branch pads the status bar above the toolbar instead.
        if (isWeather) {
            binding.commonToolbar.visibility = View.GONE
            ImmersionBar.with(this)
                .fullScreen(true)
                .init()
        } else {
            ImmersionBar.with(this).titleBar(R.id.common_toolbar).init()
        }
    }

    override fun initView() {
        binding.commonToolbar.titleStr = title
        // 引用控件上添加Web
        mAgentWeb = AgentWeb.with(this)
            //传入AgentWeb的父控件
            .setAgentWebParent(
                binding.webContainer,
                //传入AgentWeb 的父控件的布局参数。 比如 new LinearLayout.LayoutParams(-1, -1)
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            //使用默认进度条
            .useDefaultIndicator()
            .createAgentWeb()
            .ready()
            .go(webUrl)
    }

    override fun onBackPressed() {
        // 先处理web，若不能回退则关闭
        if (!mAgentWeb.back()) {
            super.onBackPressed()
        }
    }

    override fun start() {
    }

    override fun initClick() {
    }

    override fun initVM() {
    }
}
