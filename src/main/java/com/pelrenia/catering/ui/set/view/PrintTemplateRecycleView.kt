/*
 * Shows print templates in a vertical list where one row at most is selected. initView keeps the
 * caller's list, binds rows from each bean's name, size and isSelect flag, and on a row click
 * clears every flag, sets the clicked one, redraws and reports the position. getSelectData reads
 * the same flags back, so it only means something after initView has run.
 */
package com.pelrenia.catering.ui.set.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.pelrenia.catering.R
import com.pelrenia.catering.interf.ClickPositionListener
import com.pelrenia.catering.ui.base.BaseActivity
import com.pelrenia.catering.ui.set.bean.PrintLableTemplateBean

/**
 * 小票模板列表，单选：点一项就只选中这一项，并把位置告诉 listener
 */
open class PrintTemplateRecycleView(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    /**
     * Holds the caller's list itself, so the isSelect changes made here show up in the caller's
     * beans.
     */
    private var listems: List<PrintLableTemplateBean> = ArrayList()

    /** 条目布局，里面要有 cl_text_type、tv_name、tv_value、tv_select */
    protected open val itemLayout = R.layout.item_print_template

    /**
     * The context parameter shadows the view's own context. It is the one used for the row
     * colours.
     */
    fun initView(context: BaseActivity, listems: List<PrintLableTemplateBean>, listener: ClickPositionListener) {
        this.listems = listems
        overScrollMode = OVER_SCROLL_NEVER
        // The list gets the same list object as models, so both views of the data stay in step.
        linear().setup {
            addType<PrintLableTemplateBean>(itemLayout)
            onBind {
                val bean = getModel<PrintLableTemplateBean>()
                findView<TextView>(R.id.tv_name).text = bean.templateName
                findView<TextView>(R.id.tv_value).text = bean.size
                val tvSelect = findView<TextView>(R.id.tv_select)
                tvSelect.text = if (bean.isSelect) "已选择" else "选择"
                tvSelect.setTextColor(ContextCompat.getColor(context, if (bean.isSelect) R.color.red_e13426 else R.color.text_black))
            }
            onClick(R.id.cl_text_type) {
                // Clearing every flag first keeps at most one template selected.
                for (bean in listems) {
                    bean.isSelect = false
                }
                getModel<PrintLableTemplateBean>().isSelect = true
                // Rebinds every row, so the row selected before loses its red label.
                notifyDataSetChanged()
                // modelPosition is the index in listems, so the listener can look the template up
                // there.
                listener.clickposition(modelPosition)
            }
        }.models = listems
    }

    /**
     * 选中的模板，没有选中的返回 null
     */
    fun getSelectData(): PrintLableTemplateBean? = listems.firstOrNull { it.isSelect }
}
