/*
 * Base bottom sheet fragment that builds its ViewModel and view binding by reflection from the
 * subclass's type arguments, optionally scoping the ViewModel to the host activity. onCreateView
 * creates both and runs initView and initClick, then onViewCreated runs initVM and start. onStart
 * sets the sheet's peek height to three fifths of the screen and attaches a callback. The callback
 * reads the offset that onSlide stores to decide when a drag should close the dialog, and it
 * returns a hidden sheet to collapsed.
 */
package com.lh.base

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lh.utils.getDp
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

abstract class BaseBottomSheetDialog<VM : ViewModel, VB : ViewBinding> : BottomSheetDialogFragment() {
    lateinit var vm: VM
    private var _binding: VB? = null
    /**
     * Throws until onCreateView has assigned _binding.
     */
    protected val binding get() = _binding!!
    private var mBottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Last offset reported by onSlide, read when the sheet starts settling.
     */
    private var mSlideOffset = 0f

    /**
     * When true, the ViewModel comes from the host activity's store, so the activity and other
     * fragments using that scope get the same instance.
     */
    protected open val shareViewModel: Boolean = false

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        dialog?.window?.apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            }
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                resources.displayMetrics.heightPixels * 3 / 5 //高度为屏幕高度的3/5
            )
            setGravity(Gravity.BOTTOM) //设置位置在底部
        }

    }

    private val mBottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_HIDDEN ->
                        mBottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                    BottomSheetBehavior.STATE_SETTLING -> {
                        // Dismisses only if the sheet was last seen at least 28 percent of the way
                        // from collapsed toward hidden; with a 1200 px peek height that is about
                        // 336 px below the collapsed position.
                        if (mSlideOffset <= -0.28) {
                            dismiss()
                        }
                    }

                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                mSlideOffset = slideOffset
            }
        }
    open val totalHeight: Float = getDp(280)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val type = this.javaClass.genericSuperclass as ParameterizedType
        val vmClass = type.actualTypeArguments[0] as Class<VM>
        vm = if (shareViewModel) {
            ViewModelProvider(this.requireActivity()).get(vmClass)
        } else {
            ViewModelProvider(this).get(vmClass)
        }
        val vbClass = type.actualTypeArguments[1] as Class<*>
        val method: Method = vbClass.getMethod("inflate", LayoutInflater::class.java)
        _binding = method.invoke(null, layoutInflater) as VB
        // Posted so it runs after the view is attached and the dialog's design_bottom_sheet
        // container can be found; it then turns off hiding on that sheet.
        binding.root.post {
            val parent = dialog?.findViewById<View>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(parent!!)
            behavior.isHideable = false
        }
        initView()
        initClick()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true)
        val parent = requireView().parent as View
        val behavior = BottomSheetBehavior.from(parent)
        // For a 2000 px tall screen this gives a peek height of 1200 px.
        behavior.peekHeight = resources.displayMetrics.heightPixels * 3 / 5
        behavior.setBottomSheetCallback(mBottomSheetCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initVM()
        start()
    }

    abstract fun initView()
    abstract fun initClick()
    abstract fun start()
    abstract fun initVM()
}
