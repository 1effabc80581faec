/*
 * Binds one product row by filling the name, the sale and member prices, the selected count and
 * the unit, then choosing which controls show from the product's flags, and finally loading the
 * cover image. Stock-limited products (sellclearflag 1) show their remaining stock and a sold-out
 * mark at zero. Products that need a choice (spec, cook, set, curflag or weight) hide plus/minus
 * and show a selection label. Plain products show plus/minus, and llView appears only when the
 * selected count is positive.
 */
package com.pelrenia.catering.ui.dishes.fragment

import com.bumptech.glide.Glide
import com.pelrenia.catering.databinding.DishesItemHomeRightBinding
import com.pelrenia.catering.http.NetHelpUtils
import com.pelrenia.catering.room.entity.ProductBean
import com.pelrenia.catering.util.UIUtils
import com.pelrenia.catering.util.toGone
import com.pelrenia.catering.util.toInvisible
import com.pelrenia.catering.util.toVisible
import com.drake.brv.BindingAdapter
import com.elvishew.xlog.XLog

/** Right 系列绑定 */
internal object RightItemBinder : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // The binding is cached on the holder so later binds reuse it instead of binding itemView
        // again.
        val viewBinding = holder.viewBinding as DishesItemHomeRightBinding?
            ?: DishesItemHomeRightBinding.bind(holder.itemView).also { holder.viewBinding = it }
        val model = holder.getModel<ProductBean>()
        with(viewBinding) {
            tvName.text = model.name
            tvOldPrice.text = UIUtils.getDecimal(model.sellprice)
            XLog.e("销售价格 = " + model.sellprice + "处理后的价格 = " + UIUtils.getDecimal(model.sellprice))
            tvMPrice.text = "会员:" + UIUtils.getDecimal(model.mprice1)
            // selectNum is truncated for display, so 2.7 shows as 2.
            etNum.setText(model.selectNum.toInt().toString())
            model.unit?.let { tvUnit.text = "/$it" }
            if (model.sellclearflag == 1) {
                tvRemainingQuantity.toVisible()
                tvRemainingQuantity.text = "剩${model.stockqty}/${model.unit}"
                // Only exactly zero counts as sold out, so any positive stock such as 0.5 keeps
                // the row available.
                if (model.stockqty == 0.0) {
                    tvSellOut.toVisible()
                    tvSize.toGone()
                    llMinusAdd.toGone()
                } else {
                    tvSellOut.toGone()
                    if (model.specflag == 1 || model.cookflag == 1 || model.combflag == 1 || model.curflag == 1 || model.weighflag == 1) {
                        llMinusAdd.toGone()
                        tvSize.toVisible()
                        // When several flags are set the label follows this priority: weight
                        // first, then set, then spec or cook, then curflag.
                        if (model.weighflag == 1) tvSize.text = "选重量" else if (model.combflag == 1) tvSize.text = "选套餐" else if (model.specflag == 1 || model.cookflag == 1) tvSize.text = "选规格" else if (model.curflag == 1) tvSize.text = "选择"
                    } else {
                        llMinusAdd.toVisible()
                        tvSize.text = ""
                        tvSize.toGone()
                        if (model.selectNum > 0) llView.toVisible() else llView.toGone()
                    }
                }
            } else {
                // Invisible rather than gone keeps the row's layout space reserved when stock is
                // not tracked.
                tvRemainingQuantity.toInvisible()
                tvRemainingQuantity.text = ""
                tvSellOut.toGone()
                if (model.specflag == 1 || model.cookflag == 1 || model.combflag == 1 || model.curflag == 1 || model.weighflag == 1) {
                    llMinusAdd.toGone()
                    tvSize.toVisible()
                    if (model.weighflag == 1) tvSize.text = "选重量" else if (model.combflag == 1) tvSize.text = "选套餐" else if (model.specflag == 1 || model.cookflag == 1) tvSize.text = "选规格" else if (model.curflag == 1) tvSize.text = "选择"
                } else {
                    llMinusAdd.toVisible()
                    tvSize.text = ""
                    tvSize.toGone()
                    if (model.selectNum > 0) llView.toVisible() else llView.toGone()
                }
            }
            // The image URL joins the configured image address prefix with imageurl, and the
            // shared request options come from the fragment.
            Glide.with(holder.context)
                .load(NetHelpUtils.getImgAddress + model.imageurl)
                .apply(SelectProductFragment.options())
                .centerCrop()
                .into(ivCover)
        }
    }
}
