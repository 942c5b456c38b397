/*
 * Fragment bound to the lunar detail view layout with an empty view model; each lifecycle hook
 * does nothing.
 */
package com.dormeza.android.countdown.ui.lunar

import com.lh.base.BaseFragment
import com.lh.base.EmptyViewModel
import com.dormeza.android.countdown.databinding.ViewLunarDetailBinding

class LunarFragment : BaseFragment<EmptyViewModel, ViewLunarDetailBinding>() {
    override fun initView() {
    }

    override fun initClick() {
    }

    override fun initVM() {
    }

    override fun lazyLoadData() {
    }
}
