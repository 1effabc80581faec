/*
 * Shows status filter chips with their table counts on a single row, where tapping one makes it
 * the only chosen chip and reports that chip's status code to the listener. The select property
 * reads back the chosen chip. setData swaps the chips without rebuilding the grid.
 */
package com.pelrenia.catering.ui.table.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.pelrenia.catering.R
import com.pelrenia.catering.databinding.DishesItemRemarkGridPopBinding
import com.pelrenia.catering.interf.ClickPositionListener
import com.pelrenia.catering.ui.base.BaseActivity
import com.pelrenia.catering.ui.table.adapter.RemarkAdapter
import com.pelrenia.catering.ui.table.bean.TableStatusBean
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup

/**
 * 台桌状态筛选：一行显示各状态名和台桌数，单选，点击回调状态code（-1为全部）
 */
class TableStatausRecycleView : RecyclerView {

    private var listems: List<TableStatusBean> = ArrayList()
    private var listener: ClickPositionListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun initView(context: BaseActivity, listems: MutableList<TableStatusBean>, listener: ClickPositionListener) {
        this.listems = listems
        this.listener = listener
        overScrollMode = OVER_SCROLL_NEVER
        // One column per chip puts all chips on one row. A minimum of 1 prevents an empty list
        // from giving a span of zero, which GridLayoutManager rejects. The span is fixed here, so
        // a later setData with a different count keeps the old column count.
        grid(listems.size.coerceAtLeast(1)).setup {
            addType<TableStatusBean>(R.layout.dishes_item_remark_grid_pop)
            onBind {
                val binding = getBinding<DishesItemRemarkGridPopBinding>()
                val item = getModel<TableStatusBean>()
                binding.tvSize.text = "${item.name}(${item.total})"
                RemarkAdapter.showCheck(binding, item.select)
            }
            onClick(R.id.tv_size) {
                val item = getModel<TableStatusBean>()
                // Clearing every chip before setting the tapped one keeps a single chip chosen.
                this@TableStatausRecycleView.listems.forEach { it.select = false }
                item.select = true
                notifyDataSetChanged()
                // Sends the chip's status code, not its position. For example, the all chip sends
                // -1.
                this@TableStatausRecycleView.listener?.clickposition(item.code)
            }
        }.models = this.listems
    }

    //当前选中的状态
    val select: TableStatusBean?
        get() = listems.firstOrNull { it.select }

    fun setData(data: List<TableStatusBean>) {
        // Stores the given list itself without copying, so later changes by the caller show up
        // here.
        listems = data
        models = data
    }
}
