/*
 * Shows areas as a horizontal strip and keeps the list it renders in listems, which initView
 * passes to AreaAdapter. initView must run before any other method, because adapter is lateinit
 * and every method but getSelectList goes through it. Selection lives in each AreaBean's isSelect
 * flag: getSelectList reads it, selectFalseAll clears it, and changeData carries the selected
 * areaid onto a freshly loaded list. The data methods replace listems and hand it to the adapter's
 * setData, while getList reads the list back from the adapter.
 */
package com.pelrenia.catering.ui.table.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelrenia.catering.interf.CommonCallBack
import com.pelrenia.catering.ui.base.BaseActivity
import com.pelrenia.catering.ui.table.adapter.AreaAdapter
import com.pelrenia.catering.ui.table.bean.AreaBean
import com.pelrenia.catering.util.CollectionUtils
import com.pelrenia.catering.util.StringUtils
import com.pelrenia.catering.util.UIUtils
import com.pelrenia.catering.view.SpacesLeftItemDecoration

class AreaRecycleView : RecyclerView {

    private lateinit var adapter: AreaAdapter
    private var listems: MutableList<AreaBean>? = null
    private var listener: CommonCallBack<AreaBean>? = null

    /**
     * The context is asserted non-null, so passing null throws NullPointerException.
     */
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
        listems: MutableList<AreaBean>?,
        listener: CommonCallBack<AreaBean>?
    ) {
        this.listener = listener
        this.listems = listems
        overScrollMode = OVER_SCROLL_NEVER
        isNestedScrollingEnabled = true
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter = AreaAdapter(context, listems, listener)
        setAdapter(adapter)
        // Each initView call adds one more spacing decoration.
        addItemDecoration()
        adapter.notifyDataSetChanged()
    }


    /**
     * 局部数据改变刷新
     */
    fun changeData(data: MutableList<AreaBean>) {
        // Keeps the selection across a reload. For example, if the old list has area A02 selected
        // and the new list contains A02, that new item is marked selected. The new list then
        // replaces listems in either branch.
        data.let {
            if (CollectionUtils.isNotEmpty(listems)) {
                // This must run before listems is reassigned, since it reads the old list's flags;
                // only its first selected item is matched.
                val selectList = getSelectList()
                it.forEachIndexed { _, item ->
                    if(selectList.isNotEmpty() && StringUtils.isEquals(item.areaid,selectList[0].areaid)){
                        item.isSelect = true
                    }
                }
                listems = data
            } else {
                listems = data
            }
        }
        adapter.setData(listems)
    }

    fun setData(data: MutableList<AreaBean>?) {
        listems = data
        adapter.setData(listems)
    }


    /**
     * 返回数据集合
     */
    fun getList(): MutableList<AreaBean>
    {
        // Takes the adapter's current list as listems so later selection calls see the same items;
        // throws if that list is null.
        listems = adapter.list
        return listems!!
    }

    fun clearData() {
        listems = ArrayList()
        adapter.setData(listems)
    }

    /**
     * The given list replaces listems rather than being appended, and a null argument throws
     * NullPointerException.
     */
    fun insertData(data: MutableList<AreaBean>?) {
        if (listems == null) {
            listems = ArrayList()

        }
        listems = data!!
        adapter.setData(listems)
    }

    //返回选中的数据
    fun getSelectList(): MutableList<AreaBean> {
        // Returns a new list in listems order, empty when listems is null or has no selected item.
        val list: MutableList<AreaBean> = mutableListOf()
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

    //取消全部选中并刷新
    fun selectFalseAll() {
        listems?.let {
            if (it.size > 0) {
                for (data in it) {
                    data.isSelect = false
                }
            }
        }
        // Redraws every row, even when no flag changed.
        adapter.notifyDataSetChanged()
    }


    fun addItemDecoration() {
        // The 5dp gap is converted to pixels; index -1 appends it after existing decorations.
        addItemDecoration(SpacesLeftItemDecoration(UIUtils.dp2px(5)), -1)
    }


    /**
     * 返回条目数
     */
    fun getItemCount(): Int {
        // Throws UninitializedPropertyAccessException if initView has not run.
        return adapter.itemCount
    }


}
