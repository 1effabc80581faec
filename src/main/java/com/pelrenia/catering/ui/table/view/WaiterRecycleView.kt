/*
 * Shows WaiterBean items in a three-column vertical grid built by a WaiterAdapter, and reads back
 * the items whose isSelect flag is set. initView must run first, because every other data method
 * dereferences the adapter with !!. The view keeps its own listems reference beside the adapter.
 * setData, clearData, insertData and getList fill or replace that reference, and getSelectList and
 * selectFalseAll read only it.
 */
package com.pelrenia.catering.ui.table.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelrenia.catering.enu.ItemDecorationEnum
import com.pelrenia.catering.interf.SureCancelCallBack
import com.pelrenia.catering.ui.base.BaseActivity
import com.pelrenia.catering.ui.table.adapter.WaiterAdapter
import com.pelrenia.catering.ui.table.bean.WaiterBean
import com.pelrenia.catering.view.LineItemDecoratior
import com.pelrenia.catering.view.SpacesItemDecoration

/**
 * 选择服务员的recyclerview
 */
class WaiterRecycleView: RecyclerView {

    /**
     * Stays null until initView runs, so any method that uses it throws if called earlier.
     */
    private var waiterAdapter: WaiterAdapter? = null
    private var listems: MutableList<WaiterBean>? = null
    private var listener: SureCancelCallBack<*>? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
    }

    /**
     * The list given here goes only to the adapter and listems is left as it was, so getSelectList
     * returns an empty list until setData, insertData or getList has run.
     */
    fun initView(context: BaseActivity, listems: List<WaiterBean>,listener: SureCancelCallBack<*>) {
        this.listener = listener
        overScrollMode = OVER_SCROLL_NEVER
        isNestedScrollingEnabled = true//嵌套滑动
        layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        waiterAdapter = WaiterAdapter(context, listems,listener)
        adapter = waiterAdapter
        addItemDecoration(ItemDecorationEnum.SPACE)
        waiterAdapter!!.notifyDataSetChanged()

    }

    //设置数据
    fun setData(data: MutableList<WaiterBean>?) {
        listems = data
        waiterAdapter!!.setData(listems)
    }

    //清空数据
    fun clearData() {
        listems = ArrayList()
        waiterAdapter!!.setData(listems)
    }

    /**
     * 添加数据
     */
    fun insertData(data: List<WaiterBean>?) {
        if (listems == null) {
            listems = ArrayList()
        }
        // Appends in place to listems and then hands that same list to the adapter; a null
        // argument throws here.
        listems!!.addAll(data!!)
        waiterAdapter!!.setData(listems)
    }


    /**
     * 选择当前选择的
     */
    fun getSelectList(): MutableList<WaiterBean> {
        val list = ArrayList<WaiterBean>()
        listems?.let {
            if (it.size > 0) {
                for (bean in it) {
                    if (bean.isSelect) {//被选中的
                        list.add(bean)
                    }
                }
            }
        }
        return list
    }

    fun getList(): MutableList<WaiterBean> {
        // Stores the adapter's list as listems, so later getSelectList and selectFalseAll calls
        // see the adapter's current items and selections.
        val list = waiterAdapter!!.getList()
        listems = list
        return list
    }


    /**
     * 取消选中
     */
    fun selectFalseAll() {
        listems?.let {
            if (it.size > 0) {
                for (i in it.indices) {
                    it[i].isSelect = false
                }
            }
        }
        waiterAdapter!!.notifyDataSetChanged()
    }

    /**
     * 设置分割线样式
     */
    fun addItemDecoration(diver: ItemDecorationEnum?) {
        var decoration: ItemDecoration? = null
        when (diver) {
            ItemDecorationEnum.LINE -> decoration = LineItemDecoratior(
                context,
                RecyclerView.VERTICAL
            )
            ItemDecorationEnum.SPACE -> decoration =
                SpacesItemDecoration(
                    6, RecyclerView.VERTICAL
                )
            else -> {
            }
        }
        // Any value other than LINE or SPACE, including null, leaves decoration null, so the !!
        // throws. Because the argument is an ItemDecoration, this call resolves to RecyclerView's
        // own overload, not this enum one.
        this.addItemDecoration(decoration!!)
    }

    fun getItemCount(): Int {
        return waiterAdapter!!.itemCount
    }

}
