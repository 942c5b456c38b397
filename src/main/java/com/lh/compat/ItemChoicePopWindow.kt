/*
 * Shows a focusable popup that dismisses on outside touch and lists items of any type T in a
 * vertical RecyclerView. The caller builds it, then calls setData with a non-empty list and a
 * Callback. setData installs a LinearLayoutManager and an ItemChoiceAdapter. The adapter asks the
 * Callback for each row's text through title and reports taps on that text through onClick, so T
 * needs no fixed shape.
 */
package com.lh.compat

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

class ItemChoicePopWindow<T>(val context: Context, val w: Int? = null, val h: Int? = null) : PopupWindow() {

    var recyclerView: RecyclerView? = null
    var scrollLl: LinearLayout? = null


    init {
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true

        // A null w or h leaves that dimension as WRAP_CONTENT, so it takes the size of the
        // inflated layout.
        width = w ?: ViewGroup.LayoutParams.WRAP_CONTENT
        height = h ?: ViewGroup.LayoutParams.WRAP_CONTENT

        // PopupWindow needs a non-null background drawable to handle outside touches. A
        // ColorDrawable with no color is transparent.
        setBackgroundDrawable(ColorDrawable())
        contentView = View.inflate(context, R.layout.item_choice_pop, null)
        recyclerView = contentView.findViewById(R.id.xrcv)
    }


    fun setScrollByBtn(btn: Boolean) {
        scrollLl?.run {
            visibility = if (btn) View.VISIBLE else View.GONE
        }
    }
    fun setData(data: ArrayList<T>, callback: Callback<T>) {
        // An empty list throws an Error rather than an Exception, so a catch (e: Exception) block
        // will not stop it.
        if (data.isEmpty()) {
            throw Error("must with one or more item")
        }
        // Short lists don't need the scroll buttons
        if (data.size < 8) {
            scrollLl?.run {
                visibility = View.GONE
            }
        }
        recyclerView?.run {
            layoutManager = LinearLayoutManager(context)
        }
        recyclerView?.run {
            adapter = ItemChoiceAdapter(context, data, callback)
        }
    }

    /**
     * Declared inner so the adapter can use the popup's type parameter T.
     */
    inner class ItemChoiceAdapter(
            val context: Context,
            val data: ArrayList<T>,
            val listener: Callback<T>
    ) : RecyclerView.Adapter<ItemChoiceAdapter.ItemChoiceViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemChoiceViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.item_pop_choice, parent, false)
            return ItemChoiceViewHolder(view)
        }

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onBindViewHolder(holder: ItemChoiceViewHolder, position: Int) {
            val bean = data[position]
            holder.name.text = listener.title(bean)
            // The listener is set again on every bind, so a recycled holder reports the bean now
            // at its position.
            holder.name.setOnClickListener {
                listener.onClick(bean)
            }
        }

        inner class ItemChoiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            var name: TextView = itemView.findViewById(R.id.nameTv)
        }
    }

    interface Callback<T> {
        fun onClick(bean: T)
        fun title(bean: T): String
    }
}
