package com.dormeza.android.countdown.ui.lunar

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import java.util.LinkedList

/**
 * A PagerAdapter in RecyclerView style: pages are [Holder]s, and a holder whose page leaves the
 * pager is kept and bound again for the next page instead of building a new view. 复用页面的适配器
 */
abstract class ReusePagerAdapter<VH : ReusePagerAdapter.Holder> : PagerAdapter() {

    /** Holders of pages that left the pager, waiting to be reused. 回收池 */
    private val recycled = LinkedList<VH>()

    abstract fun getItemCount(): Int

    /**
     * Builds a new page; viewType is always 0, since all pages are of one kind.
     */
    abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH

    /**
     * Fills a new or reused holder for [position].
     */
    abstract fun onBindViewHolder(holder: VH, position: Int)

    /**
     * PagerAdapter's default getItemPosition keeps existing pages, so a changed count needs
     * notifyDataSetChanged, and pages already shown are not rebound.
     */
    override fun getCount(): Int = getItemCount()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // A recycled holder is taken first; a new one is built only when the pool is empty.
        val holder = if (recycled.isEmpty()) onCreateViewHolder(container, 0) else recycled.removeFirst()
        // Every holder is bound before it is shown, new or reused, so onBindViewHolder must
        // overwrite all of a page's state.
        onBindViewHolder(holder, position)
        container.addView(holder.itemView)
        return holder
    }

    @Suppress("UNCHECKED_CAST")
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val holder = obj as VH
        container.removeView(holder.itemView)
        // The holder waits here until the next instantiateItem takes it.
        recycled.add(holder)
    }

    /**
     * instantiateItem returns the holder, not the view, so pages match by the holder's itemView
     * identity.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = (obj as Holder).itemView === view

    /**
     * One page's view. 页面持有者
     */
    open class Holder(val itemView: View)
}
