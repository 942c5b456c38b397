package com.lh.compat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.lh.compat.databinding.EmptyViewBinding
import com.lh.compat.databinding.LoadingViewBinding

/**
 * Swaps between its XML children (the content) and a loading or empty view. 多状态布局
 *
 * The content shows until the first show call; the status views are inflated on first use and
 * added over the content.
 */
class MultipleStatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated on first use and kept, so later calls only switch visibility.
     */
    private var loadingView: View? = null
    private var emptyView: View? = null

    /** Whether the content is showing now. 内容是否显示中 */
    private var contentShown = true

    /** The content children's own visibility, kept while a status view covers them. */
    private val contentVisibility = HashMap<View, Int>()

    /**
     * 加载中
     */
    fun showLoading() {
        // Inflated against this layout but not attached. addStatusView then adds it with full-size
        // params.
        val view = loadingView ?: addStatusView(
            LoadingViewBinding.inflate(LayoutInflater.from(context), this, false).root
        ).also { loadingView = it }
        showOnly(view)
    }

    /**
     * 空数据
     */
    fun showEmpty() {
        val view = emptyView ?: addStatusView(
            EmptyViewBinding.inflate(LayoutInflater.from(context), this, false).root
        ).also { emptyView = it }
        showOnly(view)
    }

    /**
     * 显示内容: every child that is not a status view.
     */
    fun showContent() {
        showOnly(null)
    }

    private fun addStatusView(view: View): View {
        // Status views fill this layout, whatever size their own layout root asks for.
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        return view
    }

    /**
     * Shows [status] (null for the content) and hides everything else. Content children keep
     * the visibility they had before a status view covered them. 切换显示
     */
    private fun showOnly(status: View?) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Matched by identity. Every other child counts as content.
            if (child === loadingView || child === emptyView) {
                child.visibility = if (child === status) VISIBLE else GONE
            } else if (status != null) {
                // Recorded only while the content is showing. Going from loading to empty must not
                // store GONE over the real visibility.
                if (contentShown) contentVisibility[child] = child.visibility
                child.visibility = GONE
            } else if (!contentShown) {
                // Children added while covered have no entry and become VISIBLE.
                child.visibility = contentVisibility[child] ?: VISIBLE
            }
        }
        // Cleared once restored, so no views stay referenced.
        if (status == null) contentVisibility.clear()
        // Updated after the loop, because the loop reads the old value.
        contentShown = status == null
    }
}
