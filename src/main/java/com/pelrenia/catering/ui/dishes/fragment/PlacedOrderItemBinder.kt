/*
 * Fills one placed-order row from a DetailListBean. The binding is created once per holder and
 * cached on it. Name, prices, quantity, remark text and the nested info list are then set from the
 * bean. The price text depends on presentflag: returned lines get a leading minus and gifted lines
 * show presentprice. Tag visibility is handed to PlacedOrderFragment.showFlag, and a few fields
 * then override what it set.
 */
package com.pelrenia.catering.ui.dishes.fragment

import android.graphics.Paint
import android.text.TextUtils
import com.pelrenia.catering.R
import com.pelrenia.catering.databinding.DishesItemAwaitOneBinding
import com.pelrenia.catering.ui.dishes.bean.DetailListBean
import com.pelrenia.catering.util.Arith
import com.pelrenia.catering.util.UIUtils
import com.pelrenia.catering.util.toGone
import com.pelrenia.catering.util.toVisible
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setModels
import com.elvishew.xlog.XLog

class PlacedOrderItemBinder(private val fragment:PlacedOrderFragment): (BindingAdapter.BindingViewHolder)->Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // Binds the item view only on first use and stores the binding on the holder, so later
        // rebinds of the same holder reuse it.
        val viewBinding = (holder.viewBinding ?:
            DishesItemAwaitOneBinding.bind(holder.itemView).also { binding ->
                holder.viewBinding = binding
            }) as DishesItemAwaitOneBinding
        val temp = holder.model as DetailListBean
        viewBinding.tvName.text = temp.productname
        XLog.e("当前的下标 = ${holder.modelPosition}   当前的价格 = ${temp.rramt} 当前的 presentflag = ${temp.productname} rr = ${temp.rrprice}")
        viewBinding.tvOPrice.text = fragment.getString(R.string.rmb_value, UIUtils.getDecimal(temp.rramt))
        // Assigning flags replaces all of the paint's existing flags with just anti-aliasing and
        // strike-through.
        viewBinding.tvSellPrice.paint.flags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
        viewBinding.tvSellPrice.text = fragment.getString(R.string.rmb_value, UIUtils.getDecimal(Arith.mul(temp.sellprice,temp.qty)))
        // Remark, cook text and sku name are joined with commas in that order. For example, remark
        // A, cook text B and sku C give the remark label followed by A,B,C.
        viewBinding.tvRemark.text = if (TextUtils.isEmpty(temp.remark)) "备注：无" else "备注：${temp.remark}"
        if (!TextUtils.isEmpty(temp.cooktext)){
            viewBinding.tvRemark.text = "${viewBinding.tvRemark.text},${temp.cooktext}"
        }
        viewBinding.etNum.setText("x " + temp.qty.toString())
        // The struck-through list price shows only when sellprice × qty differs from rramt, so an
        // exact match hides it.
        if (temp.rramt == Arith.mul(temp.sellprice,temp.qty)) {
            viewBinding.tvSellPrice.toGone()
        } else {
            viewBinding.tvSellPrice.toVisible()
        }
        if (!TextUtils.isEmpty(temp.skuName)){
            viewBinding.tvRemark.text = "${viewBinding.tvRemark.text},${temp.skuName}"
        }

        viewBinding.imgMinus.toGone()
        viewBinding.imgAdd.toGone()
        //2为退菜，价格前加负号
        if (temp.presentflag == 2) {
            var string: String = UIUtils.getDecimal(temp.rramt)
            // The minus is added only when the formatted amount lacks one, so an amount that is
            // already negative does not get a second sign.
            string = if (!string.startsWith("-")) " -$string" else string
            viewBinding.tvOPrice.text = fragment.getString(R.string.rmb_value, string)
        }
        //1为赠送
        if (temp.presentflag == 1) {
            viewBinding.tvOPrice.text = fragment.getString(
                R.string.rmb_value,
                UIUtils.getDecimal(temp.presentprice)
            )
        }

        //显示各种标签
        val tvZsFlag = viewBinding.tvZsFlag
        val tvDisFlag = viewBinding.tvDisFlag
        val tvBagFlag = viewBinding.tvBagFlag
        val tvTcFlag = viewBinding.tvTcFlag
        val tvUrgeFlag = viewBinding.tvUrgeFlag
        val tvHangFlag = viewBinding.tvHangFlag
        val tvPromotion = viewBinding.tvPromotion
        fragment.showFlag(temp, tvZsFlag, tvDisFlag, tvBagFlag, tvTcFlag, tvUrgeFlag, tvHangFlag,tvPromotion)
        //callflag 1为起菜
        if (temp.callflag == 1) {
            // This runs after showFlag, so a called dish always hides the hang tag, whatever
            // showFlag set.
            tvHangFlag.toGone()
        }
        //称重商品
        if (temp.weighflag == 1 && temp.weighNum > 0) {
            // Weighed items replace the quantity text with weighNum, written without the space
            // used for plain quantities.
            viewBinding.etNum.setText("x" + temp.weighNum)
        }
        viewBinding.rvInfo.setModels(temp.itemList)
    }

}
