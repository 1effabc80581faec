/*
 * Shows a dish's discount amounts taken from the array passed to setPrice. onCreate reads fixed
 * slots: 4 for dish discount, 7 for member, 5 for gift and 8 for promotion. It hides each row
 * whose amount is zero or less and formats the rest through the rmb_value string. setPrice must
 * come before onCreate, because the array is read only there.
 */
package com.pelrenia.catering.ui.dishes.dialog

import android.content.Context
import android.widget.TextView
import com.pelrenia.catering.R
import com.pelrenia.catering.util.toGone
import com.elvishew.xlog.XLog
import com.lxj.xpopup.core.HorizontalAttachPopupView

/**
 *
 * 菜品的优惠信息
 */
class DisInfoPopup(context: Context) :
    HorizontalAttachPopupView(context) {

    /**
     * Starts as nine zeros, so without setPrice every row is hidden. An array shorter than nine
     * elements throws in onCreate.
     */
    var downPrice = DoubleArray(9)

    fun setPrice(d: DoubleArray) {
        this@DisInfoPopup.downPrice = d
    }


    override fun onCreate() {
        val tvDis = findViewById<TextView>(R.id.tv_dis_price)
        val tvMember = findViewById<TextView>(R.id.tv_member_price)
        val tvGive = findViewById<TextView>(R.id.tv_give_price)
        val tvChange = findViewById<TextView>(R.id.tv_change_price)
        if (downPrice[4] <= 0) {
            tvDis.toGone()
        }

        if (downPrice[7] <= 0) {
            tvMember.toGone()
        }

        if (downPrice[5] <= 0) {
            tvGive.toGone()
        }

        if (downPrice[8] <= 0) {
            tvChange.toGone()
        }


        XLog.e("DisInfoPopup  促销优惠 downPrice[8] = " + downPrice[8])
        tvDis.text = "菜品折扣：${this.context.getString(R.string.rmb_value,downPrice[4].toString())}"
        tvMember.text = "会员折扣：${this.context.getString(R.string.rmb_value,downPrice[7].toString())}"
        tvGive.text = "赠送折扣：${this.context.getString(R.string.rmb_value,downPrice[5].toString())}"
        tvChange.text = "促销优惠：${this.context.getString(R.string.rmb_value,downPrice[8].toString())}"
    }

    override fun onShow() {
        super.onShow()
    }

    override fun onDismiss() {

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_dis_info_pop
    }
}
