/*
 * Fills one order-detail row from a DetailListBean: name, price, remark, quantity, a
 * struck-through sell price and flag labels. Later steps deliberately overwrite earlier ones, so
 * the order of the blocks matters. Flag visibility comes from OrderDetailActivity.showFlag and is
 * then adjusted here. It ends by handing itemList to the nested rvInfo list, which
 * OrderItemOnCreate has already set up with SetMealDownSetup.
 */
package com.pelrenia.catering.ui.dishes.activity

import android.graphics.Paint
import android.text.TextUtils
import com.pelrenia.catering.R
import com.pelrenia.catering.databinding.ItemDrderDetailBinding
import com.pelrenia.catering.ui.dishes.bean.DetailListBean
import com.pelrenia.catering.util.Arith
import com.pelrenia.catering.util.UIUtils
import com.pelrenia.catering.util.toGone
import com.pelrenia.catering.util.toVisible
import com.drake.brv.BindingAdapter.BindingViewHolder
import com.drake.brv.utils.setModels

class OrderItemOnBind(private val orderDetailActivity: OrderDetailActivity) : Function1<BindingViewHolder, Unit> {
    override fun invoke(holder: BindingViewHolder) {
        val binding = holder.getBinding<ItemDrderDetailBinding>()
        val model = holder.getModel<DetailListBean>()
        binding.tvName.text = model.productname
        binding.tvOPrice.text = UIUtils.getDecimal(model.rramt)

        binding.tvRemark.text = if (TextUtils.isEmpty(model.remark)) "备注：无" else "备注：${model.remark}"
        binding.tvNum.text = "x ${model.qty}"
        // The cook text is appended after the remark, for example "备注：无,…" when there is no
        // remark.
        if (!TextUtils.isEmpty(model.cooktext)) binding.tvRemark.text = "${binding.tvRemark.text}" + "," + model.cooktext

        // A presentflag of 2 shows rramt with a minus sign unless it is already negative; a
        // presentflag of 1 shows presentprice in its place.
        if (model.presentflag == 2){
            val decimal = UIUtils.getDecimal(model.rramt)
            binding.tvOPrice.text = if (decimal.startsWith("-")) decimal else " -$decimal"
        }else if (model.presentflag == 1){
            binding.tvOPrice.text = UIUtils.getDecimal(model.presentprice)
        }

        binding.tvSellPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG //加中划线
        binding.tvSellPrice.text = (orderDetailActivity.getString(R.string.rmb_value, UIUtils.getDecimal(Arith.mul(model.sellprice, model.qty))))

        // Exact double comparison: with sellprice 15 and qty 2, an rramt of 30.0 hides the
        // struck-through price, and any other value shows it.
        if (model.rramt == Arith.mul(model.sellprice, model.qty)) {
            binding.tvSellPrice.toGone()
        } else {
            binding.tvSellPrice.toVisible()
        }

        //标签添加
        val tvZsFlag = binding.tvZsFlag
        val tvDisFlag = binding.tvDisFlag
        val tvBagFlag = binding.tvBagFlag
        val tvTcFlag = binding.tvTcFlag
        val tvUrgeFlag = binding.tvUrgeFlag
        val tvHangFlag = binding.tvHangFlag
        val tvPromotion = binding.tvPromotion
        orderDetailActivity.showFlag(model, tvZsFlag, tvDisFlag, tvBagFlag, tvTcFlag, tvUrgeFlag, tvHangFlag, tvPromotion)

        // This runs after showFlag, so it overrides whatever visibility showFlag gave the hang
        // label.
        if(model.callflag ==1){
            binding.tvHangFlag.toGone()
        }

        // Replaces the quantity text set earlier with weighNum.
        if(model.weighflag == 1){
            binding.tvNum.text = "x ${model.weighNum}"
        }

        binding.rvInfo.setModels(model.itemList)
    }
}
