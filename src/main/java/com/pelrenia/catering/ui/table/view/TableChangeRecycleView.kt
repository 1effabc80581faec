/*
 * Shows candidate target tables in a six-column grid backed by listems, where clicking one makes
 * it the only selected table. setData replaces the list with a copy, and insertData appends a
 * page. The owning dialog reads getList, getItemCount and getSelectList to drive its empty view,
 * its paging and its confirm step.
 */
package com.pelrenia.catering.ui.table.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.pelrenia.catering.R
import com.pelrenia.catering.databinding.DishesItemRemarkGridPopBinding
import com.pelrenia.catering.interf.SureCancelCallBack
import com.pelrenia.catering.ui.table.adapter.RemarkAdapter
import com.pelrenia.catering.ui.table.bean.TableInfoBean
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup

/**
 * 转台可选的台桌：6列，单选，点中的台桌选中，其余取消，再回调listener.sure(台桌)
 */
class TableChangeRecycleView : RecyclerView {

    /**
     * The list bound as the grid's models. Selection state lives on the beans themselves.
     */
    private var listems: MutableList<TableInfoBean> = ArrayList()
    private var listener: SureCancelCallBack<TableInfoBean>? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Must be called before setData or insertData, because it installs the adapter those methods
     * feed.
     */
    fun initView(context: Context, listems: ArrayList<TableInfoBean>, listener: SureCancelCallBack<TableInfoBean>?) {
        this.listems = listems
        this.listener = listener
        overScrollMode = OVER_SCROLL_NEVER
        grid(6).setup {
            addType<TableInfoBean>(R.layout.dishes_item_remark_grid_pop)
            onBind {
                val binding = getBinding<DishesItemRemarkGridPopBinding>()
                val item = getModel<TableInfoBean>()
                binding.tvSize.text = item.name
                RemarkAdapter.showCheck(binding, item.isSelect)
            }
            onClick(R.id.tv_size) {
                val item = getModel<TableInfoBean>()
                // Clears every flag, then sets only the clicked item. This is what keeps the
                // selection to a single table.
                this@TableChangeRecycleView.listems.forEach { it.isSelect = false }
                item.isSelect = true
                // A full refresh is needed because the previously selected cell may be anywhere in
                // the grid.
                notifyDataSetChanged()
                this@TableChangeRecycleView.listener?.sure(item)
            }
        }.models = this.listems
    }

    fun setData(data: List<TableInfoBean>) {
        // Copies the data, so later appends by insertData never change the caller's list.
        listems = ArrayList(data)
        models = listems
    }

    //添加下一页数据
    fun insertData(data: List<TableInfoBean>) {
        // Appends in place, then reassigns models so that the grid shows the longer list.
        listems.addAll(data)
        models = listems
    }

    fun getList(): MutableList<TableInfoBean> = listems

    //选中的台桌
    fun getSelectList(): MutableList<TableInfoBean> = listems.filter { it.isSelect }.toMutableList()

    /**
     * The number of loaded tables. TableChangeBottomDialog compares it with page times pagesize to
     * decide whether another page exists.
     */
    fun getItemCount(): Int = listems.size
}
