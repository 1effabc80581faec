/*
 * Lists cloud printers and marks the one whose code equals selectCode. Three buttons per row all
 * go to one listener with the clicked view id and that row's printer. initView sets no models, so
 * the rows come from whoever fills the list afterwards.
 */
package com.pelrenia.catering.ui.set.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.pelrenia.catering.R
import com.pelrenia.catering.ui.set.bean.YunPrintListInfoBean

/**
 * 云打印机列表（activity_yun_print_set）：每台显示名称、编号、纸宽和端口，选中的那台显示“已选择”。
 * 点选择、测试打印、解绑时把点的 view id 和那台打印机交给 listener
 */
class YunPrintSetRecycleView(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    /** 选中的打印机编号 */
    var selectCode = ""

    fun initView(listener: (Int, YunPrintListInfoBean.ListBean) -> Unit) {
        overScrollMode = OVER_SCROLL_NEVER
        linear().setup {
            addType<YunPrintListInfoBean.ListBean>(R.layout.item_yun_print)
            onBind {
                val bean = getModel<YunPrintListInfoBean.ListBean>()
                findView<TextView>(R.id.tv_name).text = bean.name
                // Example: code "P01", size 58 and port 9100 show as "P01  58mm  9100".
                findView<TextView>(R.id.tv_value).text = "${bean.code}  ${bean.size}mm  ${bean.port}"
                findView<TextView>(R.id.tv_select).text = if (bean.code == selectCode) "已选择" else "选择"
            }
            for (id in intArrayOf(R.id.tv_select, R.id.tv_test, R.id.tv_del)) {
                // it is the clicked view's id, which tells the listener whether select, test or
                // unbind was pressed.
                onClick(id) { listener(it, getModel()) }
            }
        }
    }
}
