/*
 * Shows a bottom popup with a grid of operation buttons for a whole order or a single dish, plus
 * an optional grid of table operations. The init block picks the base button labels from tab, the
 * current store model and pos, where -1 means the whole order. The isShow setters must run before
 * the popup is created, because onCreate reads those flags once to insert extra labels and to show
 * the table section. A tap checks permission by the button's label, shows the mapped message when
 * denied or otherwise passes the label to the listener, and dismisses in both cases.
 */
package com.pelrenia.catering.ui.dishes.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelrenia.catering.R
import com.pelrenia.catering.databinding.ItemPerationBinding
import com.pelrenia.catering.util.PermissionUtil
import com.pelrenia.catering.util.SpUtils
import com.pelrenia.catering.util.onClick
import com.pelrenia.catering.util.toVisible
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

/**
 * 菜品操作弹窗
 */
@SuppressLint("ViewConstructor")
class OperationPopup2 constructor(
        context: Context, private val tab: Int = 0, private val pos: Int, l: OperationListener
) : BottomPopupView(context) {
    /**
     * Cleared in onDismiss, so a popup that has closed no longer calls back into its creator.
     */
    var listener: OperationListener? = l

    interface OperationListener {
        fun onCallBack(type: String)
    }

    /**
     * Read only in onCreate. Changing these after the popup is created has no effect on the grids.
     */
    private var isShowYD = false
    private var isShowSize = false
    private var isShowMeal = false
    private var isShowTable = false

    /**
     *  在弹窗未展示之前进行的赋值操作，onCreate之后就无效了
     */
    fun isShowYD(isShowYD: Boolean = false) {
        this.isShowYD = isShowYD
    }

    /**
     *  在弹窗未展示之前进行的赋值操作，onCreate之后就无效了
     */
    fun isShowSize(isShowSize: Boolean = false) {
        this.isShowSize = isShowSize
    }

    /**
     *  在弹窗未展示之前进行的赋值操作，onCreate之后就无效了
     */
    fun isShowMeal(isShowMeal: Boolean = false) {
        this.isShowMeal = isShowMeal
    }

    /**
     *  在弹窗未展示之前进行的赋值操作，onCreate之后就无效了
     */
    fun isShowTable(isShowTable: Boolean = false) {
        this.isShowTable = isShowTable
    }

    /**
     * Button labels double as callback values and as PermissionUtil keys, so the text of each
     * entry must match what both expect. listTable stays empty unless isShowTable was set.
     */
    val list = mutableListOf<String>()
    val listTable = mutableListOf<String>()

    /**
     * With tab 0 and store model type 1, a whole-order popup gets four buttons and a dish popup
     * five. The other store model adds 挂起, giving five and seven. Any other tab uses the 退菜/催菜/起菜
     * set.
     */
    init {
        if (tab == 0) {
            if (SpUtils.getCurrentStoremodel() == SpUtils.STORE_MODEL_TYPE_1) {
                if (pos == -1) {
                    //整单操作
                    list.add(NAME_ZDZK)
                    list.add(NAME_ZS)
                    list.add(NAME_SC)
                    list.add(NAME_DB)
                } else {
                    //单品操作
                    list.add("菜品打折")
                    list.add("价格")
                    list.add("赠送")
                    list.add("打包")
                    list.add("备注")

                }
            } else {
                if (pos == -1) {
                    //整单操作
                    list.add(NAME_ZDZK)
                    list.add(NAME_ZS)
                    list.add(NAME_GQ)
                    list.add(NAME_DB)
                    list.add(NAME_SC)
                } else {
                    //单品操作
                    list.add("菜品打折")
                    // In this store model 赠送 comes before 价格, the reverse of the branch above.
                    list.add("赠送")
                    list.add("价格")
                    list.add("挂起")
                    list.add("打包")
                    list.add("备注")
                    list.add("删除")

                }
            }
        } else {
            if (pos == -1) {
                // These literals equal NAME_ZDZK, NAME_ZS, NAME_TC, NAME_CC and NAME_QC, so
                // callers comparing against the constants still match.
                list.add("整单折扣")
                list.add("赠送")
                list.add("退菜")
                list.add("催菜")
                list.add("起菜")
            } else {
                list.add("菜品打折")
                list.add("赠送")

                list.add("价格")
                list.add("退菜")
                list.add("催菜")
                list.add("起菜")
            }

        }
    }

    companion object {
        const val NAME_ZDZK = "整单折扣"//已点操作按钮：整单折扣
        const val NAME_CPDZ = "菜品打折"//已点操作按钮：菜品打折
        const val NAME_YD = "预打"//已点操作按钮：预打
        const val NAME_GQ = "挂起"//已点操作按钮：挂起
        const val NAME_XT = "消台"//台位操作按钮：消台
        const val NAME_DB = "打包"//已点操作按钮：打包
        const val NAME_BZ = "备注"//已点操作按钮：备注
        const val NAME_ZS = "赠送"//已点操作按钮：赠送
        const val NAME_JG = "价格"//已点操作按钮：价格
        const val NAME_SC = "删除"//已点操作按钮：删除
        const val NAME_QK = "清空"//按钮名称：清空
        const val NAME_TC = "退菜"//已点操作按钮：退菜
        const val NAME_CC = "催菜"//已点操作按钮：催菜
        const val NAME_QC = "起菜"//已点操作按钮：起菜
        const val NAME_SIZE = "规格/做法"//已点操作按钮：规格/做法
        const val NAME_MEAL = "修改套餐"//已点操作按钮：修改套餐
        const val NAME_ZT = "转台"//台位操作按钮：转台
        const val NAME_BT = "并台"//台位操作按钮：并台
        const val NAME_ST = "锁台"//按钮名称：锁台
        const val NAME_JS = "解锁"//按钮名称：解锁
        const val NAME_YJ = "预结"//按钮名称：预结
    }


    override fun onCreate() {
        super.onCreate()
        val tvName = findViewById<TextView>(R.id.tv_name)
        // Also treats any pos below -1 as an order, though init only checks for exactly -1.
        if (pos <= -1) {
            tvName.text = "订单操作"
        } else {
            tvName.text = "菜品操作"
        }
        val rv = findViewById<RecyclerView>(R.id.rv)
        val rvTable = findViewById<RecyclerView>(R.id.rv_table_peration)
        // Runs before the index-3 inserts, so 预打 lands at index 5 and is then pushed further right
        // by any later insert. A list with fewer than five entries gets it at its end.
        if (isShowYD) {
            list.add(minOf(5, list.size), NAME_YD)

        }
        // Example with all flags set on the five-entry order list 整单折扣, 赠送, 退菜, 催菜, 起菜. 预打 is
        // appended, 修改套餐 goes to index 3, then 规格/做法 goes to index 3 and pushes 修改套餐 to 4, ending
        // with 催菜, 起菜, 预打.
        if (isShowMeal) {
            //如果是套餐显示修改套餐
            list.add(3, NAME_MEAL)

        }
        if (isShowSize) {
            list.add(3, NAME_SIZE)
        }
        // The table grid and its heading views stay hidden unless this flag is set. It then always
        // offers 转台, 并台 and 消台 in that order.
        if (isShowTable) {
            findViewById<View>(R.id.ll_table).toVisible()
            findViewById<View>(R.id.tv_cpcz).toVisible()
            findViewById<View>(R.id.v_line_dotted).toVisible()
            listTable.add(NAME_ZT)
            listTable.add(NAME_BT)
            listTable.add(NAME_XT)
        }

        findViewById<LinearLayout>(R.id.ll_close).onClick {
            dismiss()
        }

        // Both grids use six columns and the same item layout. Only the list each one reads from
        // differs.
        rvTable.grid(6).setup {
            addType<String>(R.layout.item_peration)
            onBind {
                val binding = getBinding<ItemPerationBinding>()
                binding.tvText.text = getModel<String>()
            }
            onClick(R.id.tv_text) {
                val binding = getBinding<ItemPerationBinding>()
                // The text is reset from the model before it is read, so the permission key is the
                // bound label and not any stale view text.
                binding.tvText.text = getModel<String>()
                // Only an explicit false result shows the toast. The popup is dismissed whether or
                // not the callback ran.
                if (PermissionUtil.checkPermission(binding.tvText.text.toString()) == false) {
                    Toaster.show(PermissionUtil.permissionMsg[binding.tvText.text.toString()])
                } else {
                    // modelPosition indexes the same list that was set as models, so this is the
                    // tapped label.
                    listener?.onCallBack(listTable[modelPosition])
                }
                dismiss()
            }
        }.models = listTable

        rv.grid(6).setup {
            addType<String>(R.layout.item_peration)
            onBind {
                val binding = getBinding<ItemPerationBinding>()
                binding.tvText.text = getModel<String>()
            }
            onClick(R.id.tv_text) {
                val binding = getBinding<ItemPerationBinding>()
                binding.tvText.text = getModel<String>()
                if (PermissionUtil.checkPermission(binding.tvText.text.toString()) == false) {
                    Toaster.show(PermissionUtil.permissionMsg[binding.tvText.text.toString()])
                } else {
                    // listener may already be null if the popup was dismissed, in which case the
                    // tap reaches no one.
                    listener?.onCallBack(list[modelPosition])
                }
                dismiss()
            }
        }.models = list
    }

    override fun onShow() {
        super.onShow()
    }

    override fun onDismiss() {
        if (listener != null) {
            listener = null
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_peration_two
    }

    override fun getMaxHeight(): Int {
        // Caps the popup at 60% of the screen height. For a 2000 px screen that is 1200 px.
        return (XPopupUtils.getScreenHeight(context) * .6f).toInt();
    }
}
