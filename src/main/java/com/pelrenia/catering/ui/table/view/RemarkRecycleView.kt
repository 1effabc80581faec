/*
 * Shows reason items in a three-column vertical grid backed by RemarkAdapter. initView must run
 * first, because it creates the adapter and every other method dereferences it with !!. The view
 * keeps its own reference to the item list, which setData, clearData and insertData pass to the
 * adapter. Selection is the isCheck flag on each bean, read by getSelectList and cleared by
 * selectFalseAll.
 */
package com.pelrenia.catering.ui.table.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelrenia.catering.enu.ItemDecorationEnum
import com.pelrenia.catering.interf.SureCancelCallBack
import com.pelrenia.catering.ui.base.BaseActivity
import com.pelrenia.catering.ui.dishes.bean.ReasonList
import com.pelrenia.catering.ui.table.adapter.RemarkAdapter
import com.pelrenia.catering.view.LineItemDecoratior
import com.pelrenia.catering.view.SpacesItemDecoration

class RemarkRecycleView : RecyclerView {
    /**
     * A null context throws at construction because of the !! on the super call.
     */
    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    )


    private var adapter: RemarkAdapter?=null
    private var listems: MutableList<ReasonList.ListBean>? = null
    private var listener: SureCancelCallBack<*>? = null

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
    }
    /**
     * The listems argument goes only to the adapter. The view's own list is not touched until
     * setData, insertData or getList sets it, so getSelectList can return nothing right after this
     * call.
     */
    fun initView(
        context: BaseActivity?,
        listems: List<ReasonList.ListBean>?,
        listener: SureCancelCallBack<*>?
    ) {
        this.listener = listener
        overScrollMode = View.OVER_SCROLL_NEVER
        this.isNestedScrollingEnabled = true
        val mGridLayoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        layoutManager = mGridLayoutManager

        adapter =  RemarkAdapter(
            context, listems,
            listener
        )
        setAdapter(adapter)
        addItemDecoration(ItemDecorationEnum.SPACE)
        adapter!!.notifyDataSetChanged()
    }
    fun setData(data: MutableList<ReasonList.ListBean>?){
        this.listems = data;
        adapter!!.setData(listems)
    }

    fun clearData(){
        this.listems = mutableListOf()
        adapter!!.setData(listems)
    }

    fun insertData(data: List<ReasonList.ListBean>?){
        if(listems == null){
            listems = mutableListOf()
        }
        // Appends to the stored list, creating it first if absent; data must not be null.
        listems!!.addAll(data!!)
        adapter!!.setData(listems)
    }

    fun getSelectList() : List<ReasonList.ListBean>{
        var list : MutableList<ReasonList.ListBean> = mutableListOf()
        if(listems != null){
            if(listems!!.size > 0){
                listems!!.forEach {it->
                    if(it.isCheck){
                        list.add(it)
                    }
                }
            }
        }
        return list
    }


    /**
     * Copies the adapter's list back into listems, so later getSelectList and selectFalseAll work
     * on what the adapter holds.
     */
    fun getList(): List<ReasonList.ListBean> {
        var list = adapter!!.getList()
        this.listems = list
        return list
    }

    /**
     * Unchecks every stored item, then redraws all rows.
     */
    fun selectFalseAll(){
        if(listems != null){
            if(listems!!.size > 0){
                listems!!.forEach {it->
                    it.isCheck = false
                }
            }
        }
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Only LINE and SPACE are handled. Any other value, including null, leaves the decoration
     * null, and the !! then throws. Index -1 appends it after the existing decorations.
     */
    fun addItemDecoration(decorationEnum: ItemDecorationEnum?) {
        var itemDecoration : ItemDecoration? = null
        when (decorationEnum) {
            ItemDecorationEnum.LINE -> itemDecoration = LineItemDecoratior(context, VERTICAL)
            ItemDecorationEnum.SPACE -> itemDecoration = SpacesItemDecoration(6, VERTICAL)
            else -> {
            }
        }
        addItemDecoration(itemDecoration!!, -1)
    }

    fun getItemCount() : Int{
        return adapter!!.itemCount}

}
