package com.lh.utils

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Fragment 的 ViewBinding 委托，视图生命周期销毁后清理缓存的 binding
 * @property viewBinder Function1<[@kotlin.ParameterName] F, V>
 */
class FragmentViewBindingPropertyV1<F : Fragment, V : ViewBinding>(
    val viewBinder: (F) -> V
) : ReadOnlyProperty<F, V> {
    /**
     * Cached per delegate instance and cleared after the view lifecycle ends.
     */
    private var viewBinding: V? = null

    override fun getValue(thisRef: F, property: KProperty<*>): V {
        val binding = viewBinding
        if (binding == null) {
            // Throws if the fragment has no view yet, so read only between onCreateView and
            // onDestroyView.
            val lifecycle = thisRef.viewLifecycleOwner.getLifecycle()
            val viewBinding = viewBinder.invoke(thisRef)
            // A binding made after view destruction is returned but not cached, so a stale view is
            // never kept.
            if (lifecycle.getCurrentState() != Lifecycle.State.DESTROYED) {
                lifecycle.addObserver(ClearOnDestroyLifecycleObserver())
                this.viewBinding = viewBinding
            }
            return viewBinding
        }
        return binding
    }

    /**
     * 相关的生命周期回调和清理
     */
    private inner class ClearOnDestroyLifecycleObserver : LifecycleObserver {
        private val mainHandler = Handler(Looper.getMainLooper())

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy(owner: LifecycleOwner) {

            // Removed first so a recreated view gets a fresh observer on its own lifecycle.
            owner.lifecycle.removeObserver(this)
            // 通过主线程延后清理 viewBinding
            mainHandler.post { clear() }
        }
    }

    /**
     * 需要提供外部销毁函数
     */
    fun clear() {
        viewBinding = null
    }
}
