/*
 * Shows a bottom sheet of operation labels in a six-column grid, either for one dish or for the
 * whole order. The init block picks a base label list from tab, pos and the store model. onCreate
 * then inserts extra labels according to the isShow flags, sets the title and binds the list. A
 * tap checks the label with PermissionUtil and the popup closes afterwards. The flags are read
 * only in onCreate, so the isShow setters must be called before the popup is shown.
 */
package com.pelrenia.catering.ui.dishes.dialog

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelrenia.catering.R
import com.pelrenia.catering.databinding.ItemPerationBinding
import com.pelrenia.catering.util.PermissionUtil
import com.pelrenia.catering.util.SpUtils
import com.pelrenia.catering.util.onClick
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

/**
 * tab 0 selects the first group of label lists and any other value the second; pos -1 means
 * order-level operations, while any value above -1 counts as a dish position and changes both the
 * labels and the title.
 */
class OperationPopup(
    context: Context,
    private val tab: Int = 0,
    private val pos: Int,
    l: OperationListener,
) : BottomPopupView(context) {

    /**
     * Each flag is set through the matching isShow method below and adds labels in onCreate;
     * false, the default, leaves list as init built it.
     */
    private var isShowMeal = false
    private var isShowSize = false
    private var isShowTable = false
    private var isShowYD = false

    /**
     * 刷新控件使用的list
     */
    val list: MutableList<String> = ArrayList()
    var listener: OperationListener? = l

    /**
     * With tab 0, store model STORE_MODEL_TYPE_1 and pos -1 the list holds 4 entries, and with a
     * dish pos 5; the other store model gives 5 or 7; any non-zero tab gives 5 or 6.
     */
    init {
        if (tab == 0) {
            if (SpUtils.getCurrentStoremodel() == SpUtils.STORE_MODEL_TYPE_1) {
                if (pos == -1) {
                    list.add(NAME_ZDZK)
                    list.add(NAME_ZS)
                    list.add(NAME_SC)
                    list.add(NAME_DB)
                } else {
                    list.add(NAME_CPDZ)
                    list.add(NAME_JG)
                    list.add(NAME_ZS)
                    list.add(NAME_DB)
                    list.add(NAME_BZ)
                }
            } else {
                if (pos == -1) {
                    list.add(NAME_ZDZK)
                    list.add(NAME_ZS)
                    list.add(NAME_GQ)
                    list.add(NAME_DB)
                    list.add(NAME_SC)
                } else {
                    list.add(NAME_CPDZ)
                    list.add(NAME_ZS)
                    list.add(NAME_JG)
                    list.add(NAME_GQ)
                    list.add(NAME_DB)
                    list.add(NAME_BZ)
                    list.add(NAME_SC)
                }
            }
        } else {
            if (pos == -1) {
                list.add(NAME_ZDZK)
                list.add(NAME_ZS)
                list.add(NAME_TC)
                list.add(NAME_CC)
                list.add(NAME_QC)
            } else {
                list.add(NAME_CPDZ)
                list.add(NAME_ZS)
                list.add(NAME_JG)
                list.add(NAME_TC)
                list.add(NAME_CC)
                list.add(NAME_QC)
            }
        }
    }

    fun isShowYD(isShowYD: Boolean = false) {
        this.isShowYD = isShowYD
    }

    fun isShowSize(isShowSize: Boolean = false) {
        this.isShowSize = isShowSize
    }

    fun isShowMeal(isShowMeal: Boolean = false) {
        this.isShowMeal = isShowMeal
    }

    fun isShowTable(isShowTable: Boolean = false) {
        this.isShowTable = isShowTable
    }

    override fun onCreate() {
        super.onCreate()
        val tName: TextView = findViewById(R.id.tv_name)
        if (pos > -1) {
            tName.text = "菜品操作"
        } else {
            tName.text = "订单操作"
        }

        val rv: RecyclerView = findViewById(R.id.rv)

        if (isShowYD) {
            // minOf keeps the index in range: with a 4-entry list, index min(5, 4) = 4 appends the
            // label at the end, while with 7 entries it goes in at index 5. Every base list has at
            // least 4 entries, so the inserts at index 3 below are in range too.
            list.add(minOf(5, list.size), NAME_YD)
        }
        if (isShowMeal) {
            list.add(3, NAME_MEAL)
        }
        if (isShowSize) {
            // This is inserted at index 3 after the meal label, so when both flags are set this
            // label takes index 3 and pushes the meal label to index 4.
            list.add(3, NAME_SIZE)
        }
        if (isShowTable) {
            list.add(NAME_ZT)
            list.add(NAME_BT)
            list.add(NAME_XT)
        }
        findViewById<LinearLayout>(R.id.ll_close).onClick {
            dismiss()
        }
        rv.grid(6).setup {
            addType<String>(R.layout.item_peration)
            onBind {
                val binding = getBinding<ItemPerationBinding>()
                binding.tvText.text = getModel()
            }
            onClick(R.id.tv_text) {
                val binding = getBinding<ItemPerationBinding>()
                binding.tvText.text = getModel()
                // The displayed label is the permission key: it is checked, and on refusal its
                // message is looked up by the same label in the map from getPermissionMsg.
                if (PermissionUtil.checkPermission(binding.tvText.text.toString()) == false) {
                    Toaster.show(PermissionUtil.getPermissionMsg().get(binding.tvText.text.toString()))
                } else {
                    listener?.onCallBack(list[modelPosition])
                }
                // The popup closes after both outcomes, so a refused tap does not leave it open.
                dismiss()
            }
        }.setModels(list)
    }

    override fun onShow() {
        super.onShow()
    }

    override fun onDismiss() {
        if (listener != null) {
            listener = null
        }
    }

    override fun getMaxHeight(): Int {
        // This caps the sheet at 40 percent of the screen height, e.g. 800 px on a 2000 px screen.
        return (XPopupUtils.getScreenHeight(context) * .4f).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_peration
    }

    interface OperationListener {
        fun onCallBack(type: String)
    }

    companion object {
        const val NAME_ZDZK = "整单折扣"
        const val NAME_CPDZ = "菜品打折"
        const val NAME_ZS = "赠送"
        const val NAME_GQ = "挂起"
        const val NAME_SC = "删除"
        const val NAME_YD = "预打"
        const val NAME_YJ = "预结"
        const val NAME_ZT = "转台"
        const val NAME_BT = "并台"
        const val NAME_XT = "消台"
        const val NAME_CC = "催菜"
        const val NAME_QK = "清空"
        const val NAME_TC = "退菜"
        const val NAME_JS = "解锁"
        const val NAME_ST = "锁台"
        const val NAME_QC = "起菜"
        const val NAME_MEAL = "修改套餐"
        const val NAME_SIZE = "规格/做法"
        const val NAME_DB = "打包"
        const val NAME_BZ = "备注"
        const val NAME_JG = "价格"
    }
}
