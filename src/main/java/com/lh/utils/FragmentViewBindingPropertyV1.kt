/*
 * Creates a Fragment's view binding through a supplied binder on first read and caches it while
 * the view lifecycle lives. The first read builds the binding, registers an observer on the view
 * lifecycle and stores the binding. On ON_DESTROY the observer removes itself and posts clear() to
 * the main thread, so the next view gets a fresh binding. The factory functions build the binder
 * by calling the binding class's static bind(View) through reflection.
 */
package com.lh.utils

import android.os.Handler
import android.os.Looper
import android.view.View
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
     * Null until the first read, and null again after clear().
     */
    private var viewBinding: V? = null

    override fun getValue(thisRef: F, property: KProperty<*>): V {
        val binding = viewBinding
        if (binding == null) {
            val lifecycle = thisRef.viewLifecycleOwner.getLifecycle()
            val viewBinding = viewBinder.invoke(thisRef)
            // If the view lifecycle is already destroyed, the binding is returned but neither
            // cached nor observed, so no stale binding is kept.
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

// Binds the fragment's view through the binding class's static bind(View) method
inline fun <reified T : ViewBinding> viewBindingV1(clazz: Class<T>): FragmentViewBindingPropertyV1<Fragment, T> {
    // The method is looked up once per delegate, and invoking it with a null receiver works
    // because bind is static. requireView throws if the fragment has no view yet.
    val method = clazz.getMethod("bind", View::class.java)
    return FragmentViewBindingPropertyV1 { fragment ->
        method.invoke(null, fragment.requireView()) as T
    }
}

// usage (use a real type to replace 'BuYuBenBinding')
// private val viewBinding by viewBindingV1<BuYuBenBinding>()
inline fun <reified T : ViewBinding> viewBindingV1(): FragmentViewBindingPropertyV1<Fragment, T> {
    val method = T::class.java.getMethod("bind", View::class.java)
    return FragmentViewBindingPropertyV1 { fragment ->
        method.invoke(null, fragment.requireView()) as T
    }
}
