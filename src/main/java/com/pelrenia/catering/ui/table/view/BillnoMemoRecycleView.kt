/*
 * Shows WaiterBean items in a three-column vertical grid backed by WaiterAdapter and keeps the
 * list it renders in listems. initView must run first, since adapter is lateinit. The list given
 * to initView becomes listems itself, so selection calls and insertData act on the caller's list
 * until setData, clearData or getList swaps it. Selection is each item's isSelect flag, read by
 * getSelectList and cleared by selectFalseAll.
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

class BillnoMemoRecycleView : RecyclerView {


    private lateinit var adapter: WaiterAdapter
    private var listems: MutableList<WaiterBean>? = null
    private var listener: SureCancelCallBack<*>? = null

    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    )


    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
    }


    fun initView(
        context: BaseActivity?,
        listems: MutableList<out WaiterBean>?,
        listener: SureCancelCallBack<*>?
    ) {
        this.listener = listener
        overScrollMode = OVER_SCROLL_NEVER
        isNestedScrollingEnabled = true
        // Three columns, so for example seven items fill three rows with one item in the last.
        layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        // The given list is kept, so getSelectList and selectFalseAll work on it at once.
        @Suppress("UNCHECKED_CAST")
        this.listems = listems as MutableList<WaiterBean>?
        adapter = WaiterAdapter(context, listems, listener)
        setAdapter(adapter)
        // Uses the SPACE case of addItemDecoration below, which adds a SpacesItemDecoration.
        addItemDecoration(ItemDecorationEnum.SPACE)
        adapter.notifyDataSetChanged()
    }

    fun setData(data: MutableList<WaiterBean>?) {
        listems = data
        adapter.setData(listems)
    }

    fun clearData() {
        listems = ArrayList()
        adapter.setData(listems)
    }

    fun insertData(data: MutableList<out WaiterBean>?) {
        if (listems == null) {
            listems = ArrayList()
        }
        // Appends in place, so while listems is still the list given to initView, the caller's
        // list grows too; a null argument throws NullPointerException.
        listems!!.addAll(data!!)
        adapter.setData(listems)
    }

    //返回选中的数据
    fun getSelectList(): MutableList<WaiterBean> {
        // A new list in listems order, empty when listems is null or nothing is selected.
        val list: MutableList<WaiterBean> = mutableListOf()
        listems?.let {
            if (it.size > 0) {
                for (data in it) {
                    if (data.isSelect) {
                        list.add(data)
                    }

                }
            }
        }
        return list
    }

    /**
     * 返回数据集合
     */
    fun getList():MutableList<WaiterBean>{
        // Takes the adapter's list as listems; the cast throws if that list is null.
        listems = adapter.list
        return listems as MutableList<WaiterBean>
    }


    //取消全部选中并刷新
    fun selectFalseAll() {
        listems?.let {
            if (it.size > 0) {
                for (data in it) {
                    data.isSelect = false
                }
            }
        }
        // Redraws every cell, even when no flag changed.
        adapter.notifyDataSetChanged()
    }

    fun addItemDecoration(decorationEnum: ItemDecorationEnum?) {
        var itemDecoration: ItemDecoration? = null
        // SPACE yields SpacesItemDecoration(9, 1) and LINE yields LineItemDecoratior. Any other
        // value, including null, leaves null and makes the assertion below throw.
        itemDecoration = when (decorationEnum) {
            ItemDecorationEnum.SPACE -> SpacesItemDecoration(9, 1)
            ItemDecorationEnum.LINE -> LineItemDecoratior(context, 1)
            else -> null
        }
        addItemDecoration(itemDecoration!!, -1)
    }

    /**
     * 返回条目数
     */
    fun getItemCount(): Int {
        // Throws UninitializedPropertyAccessException if initView has not run.
        return adapter.itemCount
    }



}
