/*
 * Fills a side-attached popup with three amounts: dish fee, service fee and minimum spend.
 * onCreate reads downPrice once, so setPrice must be called before the popup is created. Index 0
 * is shown as the dish fee. Index 1 is the base for calcTableServiceMoney, whose result is passed,
 * together with the table, the order's items and the member, to getMinSalemoney. Index 8 is only
 * logged. tableInfo and placedOrderBean must be non-null, because onCreate dereferences them with
 * !!.
 */
package com.pelrenia.catering.ui.dishes.dialog

import android.content.Context
import android.widget.TextView
import com.pelrenia.catering.R
import com.pelrenia.catering.ui.dishes.bean.PlacedOrderBean
import com.pelrenia.catering.ui.settle.bean.MemberDetailsBean
import com.pelrenia.catering.ui.table.bean.TableInfoBean
import com.pelrenia.catering.util.GetServiceAmountUtils
import com.elvishew.xlog.XLog
import com.lxj.xpopup.core.HorizontalAttachPopupView

class TotalCostPopup(
    context: Context,
    val tableInfo: TableInfoBean?,
    val placedOrderBean: PlacedOrderBean?,
    val memberBean: MemberDetailsBean.ListBean?,
) : HorizontalAttachPopupView(context) {
    /**
     * Defaults to nine zeros, so indices 0, 1 and 8 can be read even if setPrice is never called.
     * A replacement shorter than nine makes the log line throw ArrayIndexOutOfBoundsException.
     */
    var downPrice: DoubleArray = DoubleArray(9)

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_total_cost_pop
    }

    override fun onDismiss() {
    }

    override fun onShow() {
        super.onShow()
    }

    /**
     * Replaces the price breakdown shown by the popup
     */
    fun setPrice(d: DoubleArray) {
        // The caller's array itself is kept, so writes the caller makes to it before onCreate are
        // still seen.
        downPrice = d
    }

    override fun onCreate() {
        val tv_caitmoney = findViewById<TextView>(R.id.tv_cp_price)
        val tv_sevavemoney = findViewById<TextView>(R.id.tv_fw_price)
        val tv_lowsale = findViewById<TextView>(R.id.tv_dx_price)
        XLog.e("DisInfoPopup  促销优惠 downPrice[8] = " + downPrice[8])
        //菜品费
        tv_caitmoney.text =
            "菜品费：" + context.getString(
                R.string.rmb_value,
                downPrice[0].toString()
            )

        //计算服务费
        val tableServiceMoney = GetServiceAmountUtils.calcTableServiceMoney(
            tableInfo!!,
            downPrice[1]
        )
        //服务费
        tv_sevavemoney.text =
            "服务费：" + context.getString(R.string.rmb_value, tableServiceMoney.toString())
        //低消
        val totalLowSale: Double = GetServiceAmountUtils.getMinSalemoney(
            tableInfo,
            placedOrderBean!!.getNewList(),
            tableServiceMoney,
            memberBean
        )
        // Amounts use Double.toString inside the rmb_value format, so 12.5 prints as "12.5" and 10
        // prints as "10.0".
        tv_lowsale.text = "低消：" + context.getString(R.string.rmb_value, totalLowSale.toString())

    }

}
