/*
 * Lists tables that can be joined or split in a six-column grid, where each tap toggles only that
 * table's selection, so several can be chosen at once. Tables that already have a unitableid are
 * labelled as joined. setData replaces the list with a copy, insertData appends a page, and
 * getSelectList returns the tables currently chosen.
 */
package com.pelrenia.catering.ui.table.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.pelrenia.catering.R
import com.pelrenia.catering.databinding.DishesItemRemarkGridPopBinding
import com.pelrenia.catering.interf.SureCancelCallBack
import com.pelrenia.catering.ui.table.adapter.RemarkAdapter
import com.pelrenia.catering.ui.table.bean.TableUnityBean
import com.pelrenia.catering.util.StringUtils
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup

/**
 * 可拆并的台桌：6列，多选，已并台的台桌标出，点击切换选中并回调listener.sure(台桌)
 */
class TableUnityRecycleView : RecyclerView {

    private var listems: MutableList<TableUnityBean> = ArrayList()
    private var listener: SureCancelCallBack<TableUnityBean>? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun initView(context: Context, listems: ArrayList<TableUnityBean>, listener: SureCancelCallBack<TableUnityBean>?) {
        this.listems = listems
        this.listener = listener
        overScrollMode = OVER_SCROLL_NEVER
        grid(6).setup {
            addType<TableUnityBean>(R.layout.dishes_item_remark_grid_pop)
            onBind {
                val binding = getBinding<DishesItemRemarkGridPopBinding>()
                val item = getModel<TableUnityBean>()
                // Any non-empty unitableid adds the joined mark. Other tables show just their
                // name.
                binding.tvSize.text = if (StringUtils.isNotEmpty(item.unitableid)) "${item.name}(已并)" else item.name
                RemarkAdapter.showCheck(binding, item.isSelect)
            }
            onClick(R.id.tv_size) {
                val item = getModel<TableUnityBean>()
                // Toggles the flag instead of clearing the others, which is what allows several
                // tables to be chosen.
                item.isSelect = !item.isSelect
                // Only the tapped cell changes, so only that one position is rebound.
                notifyItemChanged(modelPosition)
                // Called after the toggle, so item.isSelect already holds the new state the
                // listener should act on.
                this@TableUnityRecycleView.listener?.sure(item)
            }
        }.models = this.listems
    }

    fun setData(data: List<TableUnityBean>) {
        // Copies the data, so insertData never changes the caller's list.
        listems = ArrayList(data)
        models = listems
    }

    //添加下一页数据
    fun insertData(data: List<TableUnityBean>) {
        // Appends in place, then rebinds the models to show the added page.
        listems.addAll(data)
        models = listems
    }

    fun getList(): MutableList<TableUnityBean> = listems

    //选中的台桌
    fun getSelectList(): MutableList<TableUnityBean> = listems.filter { it.isSelect }.toMutableList()

    /**
     * The count of loaded tables, whether selected or not.
     */
    fun getItemCount(): Int = listems.size
}
