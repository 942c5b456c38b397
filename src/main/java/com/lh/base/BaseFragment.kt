/*
 * Base fragment that builds its ViewModel and view binding by reflection from the subclass's type
 * arguments and gates data loading on visibility. Both onViewCreated and setUserVisibleHint call
 * start. lazyLoadData runs only when the visible hint is set and a view exists, so whichever of
 * the two events comes second triggers the load.
 */
package com.lh.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

abstract class BaseFragment<VM : ViewModel, VB : ViewBinding> : Fragment() {
    protected open val supportLazyLoad: Boolean = false
    protected open fun getShareViewModel(): Boolean = false
    protected var mThemeColor = -1

    protected lateinit var rootView: View
    /**
     * Not reset in onDestroyView, so with supportLazyLoad a recreated view does not load again.
     */
    private var hasLoadData: Boolean = false
    private var isViewCreated: Boolean = false
    /**
     * Mirrors the last hint given; start reads userVisibleHint instead of this field.
     */
    var isVisibleToUser: Boolean = false

    lateinit var vm: VM
    private var _binding: VB? = null
    protected val binding: VB get() = _binding!!

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val type = this.javaClass.genericSuperclass as ParameterizedType
        val vmClass = type.actualTypeArguments[0] as Class<VM>
        // When shared, the ViewModel is taken from the host activity's scope, so other fragments
        // of that activity get the same instance.
        this.vm = if (getShareViewModel()) {
            ViewModelProvider(this.requireActivity())[vmClass]
        } else {
            ViewModelProvider(this)[vmClass]
        }
        val vbClass = type.actualTypeArguments[1] as Class<*>
        val method: Method = vbClass.getMethod("inflate", LayoutInflater::class.java)
        this._binding = method.invoke(null, layoutInflater) as VB
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.initView()
        this.initClick()
        this.isViewCreated = true
        this.initVM()
        start()
    }

    abstract fun initView()
    abstract fun initClick()
    abstract fun initVM()
    abstract fun lazyLoadData()

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        //如果希望在Fragment可见的时候，加载数据，并且只加载一次，可以在这里进行加载数据的操作
        if (isVisibleToUser) {
            start()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released because the fragment can outlive its view, such as on the back stack; a
        // visible hint before the next view waits for it.
        this._binding = null
        // Keeps start from loading until the next onViewCreated.
        this.isViewCreated = false
    }

    private fun start() {
        // With supportLazyLoad false the last clause is always true, so every new view or visible
        // hint loads again; with it true, only the first passing call loads.
        if (this.userVisibleHint && this.isViewCreated && !(hasLoadData && supportLazyLoad)) {
            this.lazyLoadData()
            this.hasLoadData = true
        }
    }
}
