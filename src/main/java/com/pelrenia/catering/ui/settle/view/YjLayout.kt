/*
 * Shows a deposit panel on the settlement screen and applies the summed deposits against an
 * order's outstanding amount. setYjDate loads the deposits, keeps those with status 1, sums them,
 * and moves the applied part from dsMoney to hasMoney on the shared PlacedOrderBean. Tapping the
 * panel toggles isYj, saves it under "SETTLE_YJ", and calls setNotUseYjPay to apply or revert that
 * amount. Both paths refresh the labels and call uadateYjAmt so the owner can redraw its totals.
 */
package com.pelrenia.catering.ui.settle.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.pelrenia.catering.R
import com.pelrenia.catering.databinding.OrderDetailsLayoutV2Binding
import com.pelrenia.catering.ui.dishes.bean.PlacedOrderBean
import com.pelrenia.catering.ui.settle.bean.DepositBean
import com.pelrenia.catering.ui.settle.bean.DepositListBean
import com.pelrenia.catering.util.CalcUtils
import com.pelrenia.catering.util.MMKVUtil
import com.pelrenia.catering.util.onClick
import com.pelrenia.catering.util.toVisible

class YjLayout : LinearLayout {

    var isYj = false
    var placedOrderBean: PlacedOrderBean? = null
    var YjAllAmt = 0.00
    var downPrice = DoubleArray(9)
    var isAllUser = true
    private val yjList = ArrayList<DepositListBean>()
    /**
     * Amount currently moved from dsMoney to hasMoney; it is the smaller of YjAllAmt and the
     * outstanding dsMoney.
     */
    var useYjAmt = 0.00

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        val inflate = OrderDetailsLayoutV2Binding.inflate(LayoutInflater.from(context), this, false)
        this.binding = inflate
        addView(inflate.root)
        // Flips the flag first, so setNotUseYjPay receives the new state and applies or reverts
        // accordingly.
        inflate.llYj.onClick {
            isYj = !isYj
            MMKVUtil.instance.encode("SETTLE_YJ",isYj)
            upadatedyui()
            setNotUseYjPay(isYj)

        }
    }


    private lateinit var binding: OrderDetailsLayoutV2Binding


    fun setYjDate(deposit: DepositBean, placedOrderBean: PlacedOrderBean?) {
        this.placedOrderBean = placedOrderBean

        if (deposit.list.isNotEmpty()) {
            yjList.addAll(deposit.list)
            val iterator = yjList.iterator()
            while (iterator.hasNext()) {
                // Only entries with status 1 stay in the list and count toward YjAllAmt.
                if (iterator.next().status != 1) {
                    iterator.remove()
                }
            }
            if (yjList.size > 0) {
                binding.llYjView.toVisible()
                yjList.forEach {
                    YjAllAmt = CalcUtils.add2(YjAllAmt, it.rramt)
                }
                binding.tvYjamt.text = "押金：￥$YjAllAmt"
                isYj = true
                isYjPay(isYj)
                // The deposit is capped at what is still owed: deposits totalling 80 against
                // dsMoney 50 give useYjAmt 50, hasMoney rises by 50, dsMoney becomes 0, and the
                // label shows 30 remaining.
                if (YjAllAmt > this.placedOrderBean!!.dsMoney) {
                    useYjAmt = this.placedOrderBean!!.dsMoney
                } else {
                    useYjAmt = YjAllAmt
                }
                setYjUI()
                this.placedOrderBean!!.hasMoney = CalcUtils.add2(this.placedOrderBean!!.hasMoney, useYjAmt)
                this.placedOrderBean!!.dsMoney = CalcUtils.sub2(this.placedOrderBean!!.dsMoney, useYjAmt)

                uadateYjAmt()

            } else {
                isYj = false
                isYjPay(isYj)

            }
        } else {
            isYj = false
            isYjPay(isYj)
        }
    }

    /**
     * Replaceable hook that only acts when passed true; passing false leaves isYj and the icon
     * unchanged.
     */
    var isYjPay: (Boolean) -> Unit = {
        if (it) {
            this.isYj = it
            MMKVUtil.instance.encode("SETTLE_YJ",isYj)
            upadatedyui()
        }
    }
    fun setYjUI() {
        binding.tvYjUserAmt.text = "使用：￥$useYjAmt"
        binding.tvYjSyAmt.text = "剩余：￥${CalcUtils.sub2(YjAllAmt, useYjAmt)}"
    }

    /**
     * Called after the order amounts change; it does nothing unless the owner assigns it.
     */
    var uadateYjAmt: (() -> Unit) = {}

    // Applies the deposit to the order's paid/outstanding amounts, or reverts it
    fun setNotUseYjPay(isYj: Boolean) {
        this.isYj = isYj
        // Without an order set, neither the amounts nor the labels change.
        if (placedOrderBean != null) {

            if (isYj) {
                if (YjAllAmt > placedOrderBean!!.dsMoney) {
                    useYjAmt = placedOrderBean!!.dsMoney
                } else {
                    useYjAmt = YjAllAmt
                }
                placedOrderBean!!.hasMoney = CalcUtils.add2(placedOrderBean!!.hasMoney, useYjAmt)
                placedOrderBean!!.dsMoney = CalcUtils.sub2(placedOrderBean!!.dsMoney, useYjAmt)


            } else {

                // The revert uses the amount applied earlier, so useYjAmt is reset only after both
                // totals are restored.
                placedOrderBean!!.hasMoney = CalcUtils.sub2(placedOrderBean!!.hasMoney, useYjAmt)
                placedOrderBean!!.dsMoney = CalcUtils.add2(placedOrderBean!!.dsMoney, useYjAmt)

                useYjAmt = 0.00
            }
            setYjUI()
            uadateYjAmt()
        }
    }

    fun getYjPayList(): ArrayList<DepositListBean> {
        if (yjList.size > 0) {
            // The whole applied amount is recorded on the first entry only.
            yjList[0].useMoney = useYjAmt
        }
        return yjList
    }

    fun getIsYj(): Boolean {
        return isYj
    }

    fun upadatedyui() {
        // yj_k is shown while the deposit is applied, and yj_g while it is not.
        binding.imgYj.setImageDrawable(if (isYj) ContextCompat.getDrawable(context, R.drawable.yj_k) else ContextCompat.getDrawable(context, R.drawable.yj_g))
    }


}
