/*
 * Shows member coupons in a two-column grid where a coupon group can be selected and given a
 * quantity. Rows are matched to a group by a key built with + from fid, validstart and validend,
 * so rows with equal keys change together. Tapping a card selects its group with qty 1 and resets
 * every other row to 0. The plus button raises qty up to count while dsMoney is nonzero, and minus
 * lowers it, deselecting the group at zero. Each handler changes beans in vipCouponList in place,
 * then calls selectOnclick and onClickItem so the host can recompute. setData must come first.
 */
package com.pelrenia.catering.ui.settle.view

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelrenia.catering.R
import com.pelrenia.catering.enu.ItemDecorationEnum
import com.pelrenia.catering.ui.settle.adapter.SimpleAdapter
import com.pelrenia.catering.ui.settle.adapter.setAdapter
import com.pelrenia.catering.ui.settle.bean.VipCouponBean
import com.pelrenia.catering.util.CalcUtils
import com.pelrenia.catering.util.DateUtils
import com.pelrenia.catering.util.onClick
import com.pelrenia.catering.util.toGone
import com.pelrenia.catering.util.toVisible
import com.pelrenia.catering.view.LineItemDecoratior
import com.pelrenia.catering.view.SpacesItemDecoration
import com.hjq.toast.Toaster

/**
 * 会员优惠券列表
 */
class CouponListView : RecyclerView {
        /**
         * Holds the same list given to setData; the click handlers change its beans directly.
         */
        var vipCouponList = ArrayList<VipCouponBean>()
        /**
         * Amount still to pay; while it is 0.0 the plus button only shows a toast.
         */
        var dsMoney = 0.0
    private lateinit var adapter: SimpleAdapter<VipCouponBean>
    /**
     * By default it rebinds every row. The host may replace it, and then must refresh the list
     * itself.
     */
    var selectOnclick: () -> Unit = { adapter.notifyDataSetChanged()}
    var onClickItem: (VipCouponBean) -> Unit = {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        isNestedScrollingEnabled = false

        // Two columns, scrolling vertically.
        layoutManager = GridLayoutManager(context, 2, VERTICAL, false)



        adapter = setAdapter(R.layout.coupon_item_layout, { holder, item ->
            holder.itemView.apply {
                val tvCouponAmt = findViewById<TextView>(R.id.tv_couponAmt)
                val tvContent = findViewById<TextView>(R.id.tv_content)
                val tvDjq = findViewById<TextView>(R.id.tv_djq)
                val tvValidity = findViewById<TextView>(R.id.tv_validity)
                val tvNum = findViewById<TextView>(R.id.tv_num)

                val imgJian = findViewById<ImageView>(R.id.img_jian)
                val imgAdd = findViewById<ImageView>(R.id.img_add)
                val etNum = findViewById<EditText>(R.id.et_num)
                val llMinusAdd = findViewById<LinearLayout>(R.id.ll_minus_add)

                var couponItem = findViewById<LinearLayout>(R.id.coupon_item)
                tvCouponAmt.text = "￥" +item.faceamt
                tvDjq.text = item.name
                tvNum.text = "X" + item.count + "张"
                tvContent.text = "满" + item.favbaseamt + "即可用"
                tvValidity.text = DateUtils.TimeHHmm2(item.validstart) + " - " + DateUtils.TimeHHmm2(item.validend);

                // The background and the visibility of the minus/plus bar both follow isSelect.
                var bg =
                    if (item.isSelect) R.drawable.coupon_on2 else R.drawable.coupon_off2
                couponItem.setBackgroundResource(bg)

                if(item.isSelect){
                    llMinusAdd.toVisible()
                }else{
                    llMinusAdd.toGone()
                }
                // qty is a Double, so it shows as e.g. "2.0".
                etNum.setText("" + item.qty)
                imgJian.onClick {
                    // At zero, minus changes nothing but still refreshes and notifies the host.
                    if(item.qty == 0.0){
                        selectOnclick()
                        onClickItem(item)
                        return@onClick
                    }else{
                        // E.g. qty 2.0 becomes 1.0. Reaching 0.0 deselects every row with the same
                        // key.
                        item.qty  = CalcUtils.sub(item.qty,1.0)
                        if (item.qty == 0.0){
                            for (bean in vipCouponList){
                                if ((bean.fid+bean.validstart + bean.validend) == (item.fid+item.validstart + item.validend)){
                                    bean.isSelect = false
                                }
                            }
                        }
                        selectOnclick()
                        onClickItem(item)
                    }
                }
                imgAdd.onClick {
                    if (dsMoney == 0.0){
                        Toaster.show("代支付金额为0，无需再添加优惠券")
                        return@onClick
                    }else{
                        // With count 3, qty 3 gives add 4 > 3, so qty stays at 3. With qty 1, qty
                        // becomes 2.
                        var add = CalcUtils.add(item.qty,1.0)
                        if (add>item.count){
                            item.qty = item.count
                        }else{
                            item.qty = CalcUtils.add(item.qty,1.0)
                        }

                        // Marks only the tapped group as selected. Other rows keep their qty.
                        for (bean in vipCouponList){
                            bean.isSelect = (bean.fid+bean.validstart + bean.validend) == (item.fid+item.validstart + item.validend)
                        }
                    }
                    // Reached only after an increment; the zero-amount branch has already
                    // returned.
                    selectOnclick()
                    onClickItem(item)
                }

                couponItem.onClick {
                    // Single selection: the tapped group gets qty 1 and every other row gets 0,
                    // whatever it held before.
                    for (bean in vipCouponList){
                        bean.isSelect = (bean.fid+bean.validstart + bean.validend)  == (item.fid+item.validstart + item.validend)
                        if(bean.isSelect){
                            bean.qty = 1.0
                        }else{
                            bean.qty = 0.0
                        }
                    }
                    selectOnclick()
                    onClickItem(item)
                }
            }
        })

    }

    /**
     * add ItemDecoration
     *
     * @param decorationEnum
     */
    fun addItemDecoration(decorationEnum: ItemDecorationEnum?) {
        var decoration: ItemDecoration? = null
        when (decorationEnum) {
            ItemDecorationEnum.LINE -> decoration = LineItemDecoratior(context, 1)
            ItemDecorationEnum.SPACE -> decoration = SpacesItemDecoration(9, 1)
            else -> {}
        }
        // Index -1 appends the decoration after any existing ones.
        addItemDecoration(decoration!!, -1)
    }


    fun setData(list: ArrayList<VipCouponBean>,dsMoney: Double){
        // Stores the caller's list itself, so later clicks change the caller's beans too.
        this.vipCouponList = list
        this.dsMoney = dsMoney
        this.adapter.submitList(list)
    }

    /**
     * 是否清空优惠券
     * @param isClear Boolean
     */
    fun isClear(isClear: Boolean){
        // Clears only the selection flags; each qty keeps its value.
        if (isClear) {
            for (item in vipCouponList) {
                item.isSelect = false
            }
        }
        adapter.submitList(vipCouponList)
        // Forces every row to rebind, since the beans were changed in place rather than replaced.
        adapter.notifyDataSetChanged()
    }
}
