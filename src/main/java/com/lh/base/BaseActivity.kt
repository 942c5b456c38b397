/*
 * Base activity that creates its ViewModel and view binding by reflection from the subclass's two
 * type arguments, then runs setup hooks in a fixed order. onCreate keeps the screen on, builds vm
 * and binding, shows the binding root and registers with ActivityManager. It then styles the
 * status bar and calls initView, initClick, initVM and start, so every hook can already use vm and
 * binding.
 */
package com.lh.base

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.text.ParseException
import me.jessyan.autosize.AutoSizeCompat

/**
 * activity基类
 */
abstract class BaseActivity<VM : ViewModel, VB : ViewBinding> : AppCompatActivity() {
    lateinit var vm: VM
    lateinit var binding: VB
    protected var mThemeColor = R.color.defaule_theme_color

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The cast needs the runtime class to extend BaseActivity directly with concrete type
        // arguments, ViewModel first and binding second.
        val type = this.javaClass.genericSuperclass as ParameterizedType
        val vmClass = type.actualTypeArguments[0] as Class<VM>
        vm = ViewModelProvider(this).get(vmClass)
        val vbClass = type.actualTypeArguments[1] as Class<*>
        // The binding class must offer a static inflate(LayoutInflater) method, which invoke calls
        // with a null receiver.
        val method: Method = vbClass.getMethod("inflate", LayoutInflater::class.java)
        binding = method.invoke(null, layoutInflater) as VB
        setContentView(binding.root)
        // Registered after setContentView; removed again in onDestroy.
        ActivityManager.instance.addActivity(this)
        initImmersionBar()
        initView()
        initClick()
        initVM()
        start()
    }

    /**
     * Reads mThemeColor inside onCreate before initView, so a subclass must set it at construction
     * to change the status bar.
     */
    open fun initImmersionBar(){
        ImmersionBar.with(this)
            .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
            .statusBarColor(mThemeColor)
            .init()
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityManager.instance.remove(this)
    }

    override fun getResources(): Resources {
        // Density is adapted to a 375 design size on every resources lookup.
        AutoSizeCompat.autoConvertDensity(super.getResources(), 375F, true)
        return super.getResources()
    }

    @Throws(ParseException::class)
    abstract fun initView()
    abstract fun initClick()
    abstract fun initVM()
    abstract fun start()

}
