/*
 * Fills one recommended-product row of a BRV binding list from its ProductBean: name, prices,
 * selected count, unit, stock and cover image. Two checks decide which controls the row shows.
 * When sellclearflag is 1, the remaining stock is shown, and a stock of zero marks the item sold
 * out and hides its ordering controls; otherwise the stock label is hidden. Products flagged for
 * spec, cook, combo, curflag or weighing show a labelled choice button instead of the minus/add
 * stepper. Plain products show the stepper and show llView only once something is selected.
 */
package com.pelrenia.catering.ui.dishes.activity

import com.bumptech.glide.Glide
import com.pelrenia.catering.R
import com.pelrenia.catering.databinding.ItemRecommendProductBinding
import com.pelrenia.catering.http.NetHelpUtils
import com.pelrenia.catering.room.entity.ProductBean
import com.pelrenia.catering.ui.dishes.fragment.SelectProductFragment
import com.pelrenia.catering.util.UIUtils
import com.pelrenia.catering.util.toGone
import com.pelrenia.catering.util.toInvisible
import com.pelrenia.catering.util.toVisible
import com.drake.brv.BindingAdapter

internal fun RecommendActivity.bindItem(holder: BindingAdapter.BindingViewHolder) {
    var binding = holder.getBinding<ItemRecommendProductBinding>()
    val model = holder.getModel<ProductBean>()

    binding.run {
        model.run {
            tvName.text = name   //商品名
            // The old price shows sellprice as a bare number, while the current price wraps
            // mprice1 in the rmb_value string resource.
            tvOldPrice.text = UIUtils.getDecimal(sellprice) //商品原价
            tvMPrice.text = getString(R.string.rmb_value, UIUtils.getDecimal(mprice1))
            etNum.setText(selectNum.toString())
            // A null unit leaves the unit label empty instead of showing "/null".
            if (null != unit) {
                tvUnit.text = "/" + unit
            } else {
                tvUnit.text = ""
            }
            //显示剩余数量
            if (sellclearflag == 1) {
                tvRemainingQuantity.toVisible()
                tvRemainingQuantity.text = "剩" + stockqty + "/" + unit
                // Only an exact 0.0 counts as sold out; any other stock value falls through to the
                // ordering controls.
                if (stockqty == 0.0) { //判断当前商品是否已经售罄
                    tvSellOut.toVisible()
                    tvSize.toGone()
                    llMinusAdd.toGone()
                } else {
                    tvSellOut.toGone()
                    // The label follows a fixed priority: weighing beats curflag, then combo, then
                    // spec/cook. For example, combflag=1 with specflag=1 shows 选套餐.
                    if (specflag == 1 || cookflag == 1 || combflag == 1 || curflag == 1 || weighflag == 1) {
                        llMinusAdd.toGone()
                        tvSize.toVisible()
                        if (weighflag == 1) {//称重商品
                            tvSize.text = "选重量"
                        } else if (curflag == 1) {
                            tvSize.text = "选择"
                        } else if (combflag == 1) {//套餐
                            tvSize.text = "选套餐"
                        } else if (specflag == 1 || cookflag == 1) {//规格 做法
                            tvSize.text = "选规格"
                        }
                    } else {
                        llMinusAdd.toVisible()
                        tvSize.toGone()
                        // The stepper is always visible for plain products, but llView appears
                        // only for a positive count; selectNum 0 hides it.
                        if (selectNum > 0) {
                            llView.toVisible()
                        } else {
                            llView.toGone()
                        }
                    }
                }
            } else {
                tvRemainingQuantity.toInvisible()
                tvRemainingQuantity.text = ""
                tvSellOut.toGone()
                // This branch repeats the in-stock choice logic above, so a change to the labels
                // or flags must be made in both places.
                if (specflag == 1 || cookflag == 1 || combflag == 1 || curflag == 1 || weighflag == 1) {
                    llMinusAdd.toGone()
                    tvSize.toVisible()
                    if (weighflag == 1) {//称重商品
                        tvSize.text = "选重量"
                    } else if (curflag == 1) {
                        tvSize.text = "选择"
                    } else if (combflag == 1) {//套餐
                        tvSize.text = "选套餐"
                    } else if (specflag == 1 || cookflag == 1) {//规格 做法
                        tvSize.text = "选规格"
                    }
                } else {
                    llMinusAdd.toVisible()
                    tvSize.toGone()
                    if (selectNum > 0) {
                        llView.toVisible()
                    } else {
                        llView.toGone()
                    }
                }
            }

            //显示图片
            Glide.with(holder.context).load(NetHelpUtils.getImgAddress + imageurl)
                .apply(SelectProductFragment.options())
                .centerCrop().into(ivCover)  //商品图片
        }
    }
}
