/*
 * Shows the given pay ways as a four-column grid of cells inside a centered popup and hands the
 * one the user taps back to the caller. The list and the listener come in through the constructor,
 * and the list is submitted to the adapter once, in onCreate. Each cell is bound from its
 * PayWayInfo alone: name, amount, an icon picked by code and a highlight when isSelect is set. A
 * tap on a cell calls the listener with that item and then closes the popup.
 */
package com.pelrenia.catering.ui.settle.dialog

import android.content.Context
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelrenia.catering.R
import com.pelrenia.catering.room.entity.PayWayInfo
import com.pelrenia.catering.ui.settle.adapter.SimpleAdapter
import com.pelrenia.catering.ui.settle.adapter.setAdapter
import com.pelrenia.catering.util.onClick
import com.pelrenia.catering.util.toGone
import com.pelrenia.catering.util.toVisible
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class PayTypePopup(
    context: Context,
    private var payTypeList: List<PayWayInfo>? = null,
    l: ChangePricePopupListener

) : CenterPopupView(context) {
    /**
     * Kept as a mutable nullable field, so it can be swapped or set to null; when null, a tap only
     * dismisses.
     */
    var listener: ChangePricePopupListener? = l
    private lateinit var payTypeRecyclerView: RecyclerView
    private var etDiscount: EditText? = null

    private lateinit var adapter: SimpleAdapter<PayWayInfo>

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_more_pay
    }


    override fun onCreate() {
        super.onCreate()
        payTypeRecyclerView = findViewById(R.id.payType_recyclerView)
        findViewById<ImageView>(R.id.img_del).onClick {
            dismiss()

        }
        payTypeRecyclerView.layoutManager = GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
        adapter = payTypeRecyclerView.setAdapter<PayWayInfo>(R.layout.pay_details_item_layout, { holder, item ->
            val rl_pay_cash = holder.itemView.findViewById<RelativeLayout>(R.id.rl_pay_cash)
            val tvPayName = holder.itemView.findViewById<TextView>(R.id.tv_payName)
            val imgPay = holder.itemView.findViewById<ImageView>(R.id.imgPay)
            val ivPayCashSelest = holder.itemView.findViewById<ImageView>(R.id.iv_pay_cash_selest)
            val tvPayCash = holder.itemView.findViewById<TextView>(R.id.tv_pay_cash)

            tvPayName.text = item.name
            // The amount is shown only when it is non-zero; otherwise the text view is cleared.
            if (item.amt != 0.0) {
                tvPayCash.text = "￥" + item.amt
            } else {
                tvPayCash.text = ""
            }

            // Codes 01, 08 and 09 share the same icon, and any code not listed falls back to
            // pay_xj.
            imgPay.setBackgroundResource(
                when (item.code) {
                    "01" -> {
                        R.drawable.icon_pay_cash
                    }
                    "02" -> {
                        R.drawable.icon_pay_member
                    }
                    "08" -> {
                        R.drawable.icon_pay_cash
                    }
                    "09" -> {
                        R.drawable.icon_pay_cash
                    }
                    "10" -> {
                        R.drawable.pay_ysf
                    }
                    else -> {
                        R.drawable.pay_xj
                    }
                }
            )
            // Both branches set the background and the check mark, because a recycled holder would
            // otherwise keep the previous item's look.
            if (item.isSelect) {
                rl_pay_cash.setBackgroundResource(R.drawable.com_shape_6_ff9900)
                ivPayCashSelest.toVisible()
            } else {
                rl_pay_cash.setBackgroundResource(R.drawable.com_shape_6_bbc1cb)
                ivPayCashSelest.toGone()
            }



            // The listener runs before dismiss, so the callback still sees the popup open.
            rl_pay_cash.onClick {
                listener?.onCallBack(item)
                dismiss()
            }
        })
        adapter.submitList(payTypeList)
    }

    /**
     * Caps the popup at 90% of the screen height; a 2000 px screen gives 1800.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .9f).toInt()
    }

    override fun onDismiss() {

    }

    override fun onShow() {
        super.onShow()
    }

    fun interface ChangePricePopupListener {
        fun onCallBack(paybean: PayWayInfo)
    }
}
