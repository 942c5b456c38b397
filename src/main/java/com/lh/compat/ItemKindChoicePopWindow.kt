/*
 * A popup list for choosing one item of type T. The constructor inflates a layout holding a
 * RecyclerView and starts dimming the host Activity's window. setData then fills the list through
 * ItemChoiceAdapter, which asks the Callback for each row's text and reports taps back to it.
 * Dismissing runs the optional dismiss block and animates the window back to full opacity. The
 * context must be an Activity, because the dimming casts it to one.
 */
package com.lh.compat

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A null w or h falls back to WRAP_CONTENT for that dimension.
 */
class ItemKindChoicePopWindow<T>(val context: Context, val w: Int? = null, val h: Int? = null) : PopupWindow(){
    var recyclerView: RecyclerView? = null
    var scrollLl: LinearLayout? = null
    private var dismissBlock: (()->Unit)? = null
    init {
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        width = w ?: ViewGroup.LayoutParams.WRAP_CONTENT
        height = h ?: ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable())
        contentView = View.inflate(context, R.layout.item_kind_choice_pop, null).apply {
            recyclerView = findViewById(R.id.xrcv)
        }
        // The dismiss block runs first, and the 500 ms fade from 0.5 back to 1.0 alpha follows,
        // reversing the dimming started in show.
        setOnDismissListener {
            dismissBlock?.invoke()
            val valueAnimator = ValueAnimator.ofFloat(0.5f, 1.0f).setDuration(500)
            valueAnimator.addUpdateListener{
                val va = it.animatedValue as Float
                setBackgroundAlpha(va)
            }
            valueAnimator.start()
        }
        // Calling show here starts the dimming as soon as the object is built, before any data is
        // set.
        show(contentView)
    }

    fun getDismissBlock() = dismissBlock

    fun setDismissBlock(dismissBlock: (()->Unit)?) {
        this.dismissBlock = dismissBlock
    }

    private fun setBackgroundAlpha(bgAlpha: Float) {
        // This throws ClassCastException if the context is not an Activity; the alpha applies to
        // the whole Activity window.
        val lp = (context as Activity).window.attributes
        lp.alpha = bgAlpha
        context.window.attributes = lp
    }

    fun setScrollByBtn(btn: Boolean){
        scrollLl?.visibility = if(btn) View.VISIBLE else View.GONE
    }

    /**
     * An empty list throws an Error. With fewer than 8 items, for example 5, scrollLl is hidden;
     * with 8 or more, its visibility is left as it was.
     */
    fun setData(data: ArrayList<T>, callback: Callback<T>){
        if(data.isNullOrEmpty()) {
            throw Error("must with one or more item")
        }
        if(data.size <8){
            scrollLl?.visibility = View.GONE
        }
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = ItemChoiceAdapter(context, data, callback)
    }

    /**
     * The parent argument is not read; the method only animates the window alpha from 1 to 0.5
     * over 500 ms.
     */
    fun show(parent: View){
        val valueAnimator = ValueAnimator.ofFloat(1f, 0.5f).setDuration(500)

        valueAnimator.addUpdateListener{
            val va = it.animatedValue as Float;// 这里就是通过属性动画对象获取到当前的值,然后对该值进行处理,且改值会根据我们设定的时间区域内以及最大值和最小值之间匹配出一系列的值

            setBackgroundAlpha(va);// 修改透明度
        }
        valueAnimator.start();// 直接开启动画即可
    }

    /**
     * Being inner, the adapter shares the popup's type T, so the Callback gets typed items.
     */
    inner class ItemChoiceAdapter(val context: Context, val data: ArrayList<T>, val listener: Callback<T>) : RecyclerView.Adapter<ItemChoiceAdapter.ItemChoiceViewHolder>(){
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemChoiceAdapter.ItemChoiceViewHolder {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_kind_pop_choice, parent, false)
            return ItemChoiceViewHolder(view)
        }

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onBindViewHolder(holder: ItemChoiceAdapter.ItemChoiceViewHolder, position: Int) {
            val bean = data[position]

            holder.name.text = listener.title(bean)
            // The click listener is set again on every bind, so a recycled row reports the item it
            // currently shows.
            holder.name.setOnClickListener {
                listener.onClick(bean)
            }
        }

        inner class ItemChoiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var name: TextView

            init {
                name = itemView.findViewById<TextView>(R.id.nameTv)
            }
        }
    }

    interface Callback<T>{
        fun title(bean: T): String
        fun onClick(bean: T)
    }
}
