package com.lh.utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

// Binds the fragment's view through the binding class's static bind(View) method
inline fun <reified T : androidx.viewbinding.ViewBinding> viewBindingV1(clazz: Class<T>): FragmentViewBindingPropertyV1<Fragment, T> {
    // The bind(View) lookup runs once, when the delegate is created, and not on every access. bind
    // is static, so invoke passes null as the receiver.
    val method = clazz.getMethod("bind", View::class.java)
    return FragmentViewBindingPropertyV1 { fragment ->
        method.invoke(null, fragment.requireView()) as T
    }
}

// usage (use a real type to replace 'BuYuBenBinding')
// private val viewBinding by viewBindingV1<BuYuBenBinding>()
inline fun <reified T : androidx.viewbinding.ViewBinding> viewBindingV1(): FragmentViewBindingPropertyV1<Fragment, T> {
    // Same as above, but the class comes from the reified type argument, so no Class parameter is
    // needed.
    val method = T::class.java.getMethod("bind", View::class.java)
    return FragmentViewBindingPropertyV1 { fragment ->
        method.invoke(null, fragment.requireView()) as T
    }
}
