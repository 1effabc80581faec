/*
 * Draws the table grid as six-column cards whose colour, text and marks come from each table's tmp
 * status. A table without tmp counts as status 0. strList holds the ids of reserved tables and
 * only affects the mark text, so setStrList refreshes the whole grid without touching the list.
 * Clicks pass the tapped bean to the listener.
 */
package com.pelrenia.catering.ui.table.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.pelrenia.catering.R
import com.pelrenia.catering.databinding.LayoutTablnfoBinding
import com.pelrenia.catering.enu.TableStatusEnum
import com.pelrenia.catering.interf.SureCancelCallBack
import com.pelrenia.catering.ui.base.BaseActivity
import com.pelrenia.catering.ui.table.bean.TableInfoBean
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup

/**
 * 台桌列表：6列的台桌卡片，底色区分状态，显示人数、金额和已预订标记，点击回调listener.sure(台桌)
 */
class TableInfoRecycleView : RecyclerView {

    private var listems: MutableList<TableInfoBean> = ArrayList()
    /**
     * Checked against each item's tableid while binding. A null list means no reserved marks are
     * shown.
     */
    private var strList: List<String>? = null   //已预约台桌id
    private var listener: SureCancelCallBack<TableInfoBean>? = null

    //台桌状态0-4的底色：空闲、待下单、已下单、已预结、待清台
    private val statusColors = intArrayOf(0xFFFFFFFF.toInt(), 0xFFD6E4FF.toInt(), 0xFFFFE0B2.toInt(), 0xFFD7F0D2.toInt(), 0xFFE0E0E0.toInt())

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Installs the adapter and must run before setData, insertData or clearData.
     */
    fun initView(context: BaseActivity, listems: ArrayList<TableInfoBean>, strList: ArrayList<String>, listener: SureCancelCallBack<TableInfoBean>) {
        this.listems = listems
        this.strList = strList
        this.listener = listener
        overScrollMode = OVER_SCROLL_NEVER
        grid(6).setup {
            addType<TableInfoBean>(R.layout.layout_tablnfo)
            onBind {
                val binding = getBinding<LayoutTablnfoBinding>()
                val item = getModel<TableInfoBean>()
                val tmp = item.tmp
                // Missing tmp is treated as status 0, which gives the first colour and shows only
                // the seat count.
                val status = tmp?.tablestatus ?: 0
                binding.tvTabName.text = item.name
                // With status above 0 this shows diners over seats. For example, tmp personnum 3
                // and person 4.0 give "3/4人". Otherwise it shows just "4人", because the decimal
                // part is dropped.
                binding.tvPeopleNum.text = if (tmp != null && status > 0) "${tmp.personnum}/${item.person.toInt()}人" else "${item.person.toInt()}人"
                // The amount appears only from status 2 upward. Lower statuses leave the field
                // blank.
                binding.tvTabTime.text = if (tmp != null && status > 1) "￥${tmp.amt}" else ""
                val reserved = if (this@TableInfoRecycleView.strList?.contains(item.tableid) == true) " 已预订" else ""
                // The status name is looked up in TableStatusEnum. An unknown status gives an
                // empty name, and the reserved suffix may still follow.
                binding.tvMark.text = "${TableStatusEnum.getAllEnumsMap()[status] ?: ""}$reserved"
                // Any status outside 0 to 4, including a negative one, falls back to the first
                // colour instead of throwing.
                binding.cvTab.setCardBackgroundColor(statusColors.getOrElse(status) { statusColors[0] })
            }
            onClick(R.id.cv_tab) {
                this@TableInfoRecycleView.listener?.sure(getModel())
            }
        }.models = this.listems
    }

    //设置数据和已预约台桌
    fun setData(data: List<TableInfoBean>, strList: List<String>?) {
        // Takes a copy and also replaces the reserved ids, so both change together.
        listems = ArrayList(data)
        this.strList = strList
        models = listems
    }

    //添加下一页数据
    fun insertData(data: List<TableInfoBean>, strList: List<String>?) {
        // Appends a page in place, while the reserved ids are replaced and not merged.
        listems.addAll(data)
        this.strList = strList
        models = listems
    }

    fun clearData() {
        // A new empty list, so the caller's earlier list is not emptied.
        listems = ArrayList()
        models = listems
    }

    //更新已预约台桌
    fun setStrList(strList: List<String>?) {
        this.strList = strList
        // Rebinds every card, since any card's reserved mark may have changed while the list
        // stayed the same.
        adapter?.notifyDataSetChanged()
    }

    val list: MutableList<TableInfoBean>
        get() = listems

    val itemCount: Int
        get() = listems.size
}
