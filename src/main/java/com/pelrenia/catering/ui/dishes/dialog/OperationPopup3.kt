/*
 * Bottom popup that shows table operations as two grids of text buttons: the main grid gets 点菜
 * only when type and path are both 1, and the table grid gets 修改台桌 only when isShowTable was set.
 * The setters must run before the popup is shown, because onCreate reads title, path, tableInfo
 * and isShowTable once to fill the title and both label lists. A tap on a label first checks the
 * permission named by that label. It then either opens DishesHomeAct for tableInfo (点菜) or passes
 * the label to the listener, and it dismisses the popup in every case.
 */
package com.pelrenia.catering.ui.dishes.dialog

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelrenia.catering.R
import com.pelrenia.catering.databinding.ItemPerationBinding
import com.pelrenia.catering.ui.base.BaseActivity
import com.pelrenia.catering.ui.dishes.activity.DishesHomeAct
import com.pelrenia.catering.ui.table.bean.TableInfoBean
import com.pelrenia.catering.util.PermissionUtil
import com.pelrenia.catering.util.onClick
import com.pelrenia.catering.util.toVisible
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

/**
 * 台桌操作弹窗（已开台、待下单的台桌）
 */
@SuppressLint("ViewConstructor")
class OperationPopup3 constructor(
    private val activity: BaseActivity?, private val type: Int, l: OperationListener
) : BottomPopupView(activity!!) {
    /**
     * Set from the constructor and cleared in onDismiss; onCallBack receives the tapped label
     * text, e.g. 修改台桌.
     */
    var listener: OperationListener? = l

    interface OperationListener {
        fun onCallBack(type: String)
    }

    private var title = ""
    private var path = 0
    private var tableInfo: TableInfoBean? = null
    private var isShowTable = false

    /**
     * Labels of the main grid (rv), filled in onCreate; it stays empty unless type and path are
     * both 1.
     */
    val list = mutableListOf<String>()
    /**
     * Labels of the table grid (rv_table_peration); it holds 修改台桌 only when isShowTable was true
     * at onCreate.
     */
    val listTable = mutableListOf<String>()

    fun setTitle(title: String) {
        this.title = title
    }

    /**
     * 1: opened from the table screen, so 点菜 opens the menu for this table.
     */
    fun setPath(path: Int) {
        this.path = path
    }

    fun setTableInfo(tableInfo: TableInfoBean) {
        this.tableInfo = tableInfo
    }

    /**
     *  在弹窗未展示之前进行的赋值操作，onCreate之后就无效了
     */
    fun isShowTable(isShowTable: Boolean = false) {
        this.isShowTable = isShowTable
    }

    companion object {
        const val NAME_DC = "点菜"//待下单操作按钮：点菜
        const val NAME_XGTZ = "修改台桌"//台位操作按钮：修改台桌
    }

    override fun onCreate() {
        super.onCreate()
        // Shows the text given to setTitle, or an empty title if setTitle was never called.
        findViewById<TextView>(R.id.tv_name).text = title
        // type 1: a table that is open and has no order yet.
        if (type == 1 && path == 1) list.add(NAME_DC)
        // Without this flag the table section stays hidden and its grid has no labels.
        if (isShowTable) {
            findViewById<View>(R.id.ll_table).toVisible()
            findViewById<View>(R.id.tv_cpcz).toVisible()
            findViewById<View>(R.id.v_line_dotted).toVisible()
            listTable.add(NAME_XGTZ)
        }
        findViewById<LinearLayout>(R.id.ll_close).onClick {
            dismiss()
        }
        setup(findViewById(R.id.rv_table_peration), listTable)
        setup(findViewById(R.id.rv), list)
    }

    private fun setup(rv: RecyclerView, labels: List<String>) {
        // Six labels per row. The same labels list backs both the models and the click lookup, so
        // modelPosition indexes it directly.
        rv.grid(6).setup {
            addType<String>(R.layout.item_peration)
            onBind {
                getBinding<ItemPerationBinding>().tvText.text = getModel<String>()
            }
            onClick(R.id.tv_text) {
                val label = labels[modelPosition]
                // Only an explicit false blocks the action; the toast text is looked up under the
                // same label.
                if (PermissionUtil.checkPermission(label) == false) {
                    Toaster.show(PermissionUtil.permissionMsg[label])
                } else if (label == NAME_DC) {
                    // The menu screen receives tableInfo as given to setTableInfo, or null if it
                    // never was.
                    activity?.let { DishesHomeAct.startActivity(it, tableInfo) }
                } else {
                    listener?.onCallBack(label)
                }
                // Reached after every branch, a refused permission included.
                dismiss()
            }
        }.models = labels
    }

    override fun onDismiss() {
        // Drops the listener so the popup holds no reference to the caller once it is closed.
        listener = null
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_peration_two
    }

    override fun getMaxHeight(): Int {
        // Caps the popup at 60% of the screen, e.g. a 2000 px screen gives at most 1200 px.
        return (XPopupUtils.getScreenHeight(context) * .6f).toInt()
    }
}
