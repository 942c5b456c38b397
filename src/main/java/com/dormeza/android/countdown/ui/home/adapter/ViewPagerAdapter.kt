package com.dormeza.android.countdown.ui.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages over a fixed list of fragments, in list order. 固定页面的ViewPager适配器
 *
 * Built with the one-argument FragmentPagerAdapter constructor on purpose: it keeps
 * setUserVisibleHint calls, which BaseFragment's lazy loading waits for.
 */
@Suppress("DEPRECATION")
class ViewPagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>) :
    FragmentPagerAdapter(fm) {

    /**
     * The list is fixed at construction; the page count never changes.
     */
    override fun getCount(): Int = fragments.size

    /**
     * FragmentPagerAdapter asks only for pages it has not added yet; after that it reuses the
     * instance it holds.
     */
    override fun getItem(position: Int): Fragment = fragments[position]
}
