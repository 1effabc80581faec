package com.pelrenia.catering.ui.settle.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * One item layout, rows bound by the caller's lambda. The list submitted is kept as it is (not
 * copied), so callers that change its items and call notifyDataSetChanged see the change.
 */
class SimpleAdapter<T>(
    @LayoutRes private val layout: Int,
    private val bind: (holder: RecyclerView.ViewHolder, item: T) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var list: List<T> = ArrayList()

    fun submitList(list: List<T>?) {
        this.list = list ?: ArrayList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bind(holder, list[position])
    }

    override fun getItemCount(): Int = list.size
}

/**
 * Sets a SimpleAdapter for the layout on this RecyclerView and returns it.
 */
fun <T> RecyclerView.setAdapter(
    @LayoutRes layout: Int,
    bind: (holder: RecyclerView.ViewHolder, item: T) -> Unit
): SimpleAdapter<T> {
    val simpleAdapter = SimpleAdapter(layout, bind)
    adapter = simpleAdapter
    return simpleAdapter
}
