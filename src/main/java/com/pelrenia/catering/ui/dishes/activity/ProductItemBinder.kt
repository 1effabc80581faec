/*
 * Fills one product row from its ProductBean: name, prices, unit, count, stock and picture. Each
 * row shows one control: a sold-out label, a choose button (tvSize) for items with a spec, cook,
 * combo, curflag or weighing flag, or the plus/minus block llMinusAdd. Remaining stock and
 * sold-out handling apply only when sellclearflag is 1. Every visibility is set in both branches
 * because recycled holders keep the previous row's state.
 */
package com.pelrenia.catering.ui.dishes.activity

import com.bumptech.glide.Glide
import com.pelrenia.catering.databinding.DishesItemHomeRightBinding
import com.pelrenia.catering.http.NetHelpUtils
import com.pelrenia.catering.room.entity.ProductBean
import com.pelrenia.catering.ui.dishes.fragment.SelectProductFragment
import com.pelrenia.catering.util.PriceUtil
import com.pelrenia.catering.util.toGone
import com.pelrenia.catering.util.toInvisible
import com.pelrenia.catering.util.toVisible
import com.drake.brv.BindingAdapter

//绑定商品列表项的视图。
object ProductItemBinder : (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        //这行代码是在BindingAdapter.BindingViewHolder类中创建一个视图绑定器，将ViewBinding字段设置为从布局文件中绑定的DishesItemHomeRightBinding对象。
        if (holder.viewBinding == null) holder.viewBinding = DishesItemHomeRightBinding.bind(holder.itemView)
        //这行代码是将ViewBinding字段强制转换为DishesItemHomeRightBinding对象，以便更容易地访问UI元素。
        val binding = holder.viewBinding as DishesItemHomeRightBinding

        val model = holder.getModel<ProductBean>()
        binding.apply {
            //binding.tvName.text设置商品名称的文本。
            tvName.text = model.name
            //使用PriceUtil.double2函数格式化商品原价的字符串，并将其设置为tvOldPrice的文本。
            tvOldPrice.text = PriceUtil.double2(model.sellprice).toString()
            //使用中文字符串创建文本字符串，并将会员价格的格式化字符串添加到该文本字符串后面，形成一个新的文本字符串。然后将这个新的文本字符串设置为tvMPrice的文本。
            tvMPrice.text = "会员:" + PriceUtil.double2(model.mprice1)
            //binding.etNum.setText设置商品数量的文本。
            etNum.setText(model.selectNum.toString())
            // A null unit leaves the label empty instead of producing "/null" from string
            // concatenation.
            if (model.unit != null)
                tvUnit.text = "/" + model.unit
            else
                tvUnit.text = ""
            //使用if语句来检查商品是否有清除标记。如果是，则执行以下操作：将tvRemainingQuantity的可见性设置为可见（binding.tvRemainingQuantity.toVisible()），并设置其文本为“剩余商品数量/单位”（binding.tvRemainingQuantity.text = "剩${model.stockqty}/${model.unit}"）。
            if (model.sellclearflag == 1) {//如果可用商品数量为0，则执行以下操作：将tvSellOut的可见性设置为可见（binding.tvSellOut.toVisible()），并将tvSize和llMinusAdd的可见性设置为不可见（binding.tvSize.toGone()和binding.llMinusAdd.toGone()）。
                binding.apply {
                    tvRemainingQuantity.toVisible()
                    // stockqty is a Double, so the remaining count prints with a decimal, for
                    // example 5.0.
                    tvRemainingQuantity.text = "剩${model.stockqty}/${model.unit}"
                    // Only a stock of exactly 0.0 marks the item as sold out. That hides both the
                    // choose button and the plus/minus block, so the row offers no way to add it.
                    if (model.stockqty == 0.0) {
                        tvSellOut.toVisible()
                        tvSize.toGone()
                        llMinusAdd.toGone()
                        //如果可用商品数量不为0，则执行以下操作：将tvSellOut的可见性设置为不可见（binding.tvSellOut.toGone()）。
                    } else {
                        tvSellOut.toGone()
                        // Any one of these flags equal to 1 swaps the plus/minus block for the
                        // choose button.
                        if (model.specflag == 1 || model.cookflag == 1 || model.combflag == 1 || model.curflag == 1 || model.weighflag == 1) {
                            llMinusAdd.toGone()
                            tvSize.toVisible()
                            // The label follows a fixed priority: weighing, then curflag, then
                            // combo, then spec or cook. For example, an item with both weighflag
                            // and combflag set to 1 shows 选重量.
                            if (model.weighflag == 1) {
                                tvSize.text = "选重量"
                            } else if (model.curflag == 1) {
                                tvSize.text = "选择"
                            } else if (model.combflag == 1) {
                                tvSize.text = "选套餐"
                            } else if (model.specflag == 1 || model.cookflag == 1) {
                                tvSize.text = "选规格"
                            }
                        } else {

                            // Items without option flags get the plus/minus block directly.
                            llMinusAdd.toVisible()
                            //设置tvSize的文本为“”，并将其可见性设置为不可见（binding.tvSize.toGone()）。
                            tvSize.text = ""
                            tvSize.toGone()
                            // llView shows only while selectNum is above zero, so 0.0 hides it and
                            // 1.0 shows it. changeAddMinus also receives llView whenever the count
                            // changes.
                            if (model.selectNum > 0)
                                llView.toVisible()
                            else
                                llView.toGone()
                        }
                    }
                }
            } else {
                binding.apply {
                    // Without stock tracking, the remaining-count label is hidden and cleared and
                    // the sold-out label is hidden, so a recycled row from a tracked item shows
                    // neither.
                    tvRemainingQuantity.toInvisible()
                    tvRemainingQuantity.text = ""
                    tvSellOut.toGone()
                    // This branch uses the same option routing and label priority as the
                    // stock-tracked branch above.
                    if (model.specflag == 1 || model.cookflag == 1 || model.combflag == 1 || model.curflag == 1 || model.weighflag == 1) {
                        llMinusAdd.toGone()
                        tvSize.toVisible()
                        if (model.weighflag == 1) {
                            tvSize.text = "选重量"
                        } else if (model.curflag == 1) {
                            tvSize.text = "选择"
                        } else if (model.combflag == 1) {
                            tvSize.text = "选套餐"
                        } else if (model.specflag == 1 || model.cookflag == 1) {
                            tvSize.text = "选规格"
                        }
                    } else {

                        llMinusAdd.toVisible()
                        //设置tvSize的文本为“”，并将其可见性设置为不可见（binding.tvSize.toGone()）。
                        tvSize.text = ""
                        tvSize.toGone()
                        if (model.selectNum > 0)
                            llView.toVisible()
                        else
                            llView.toGone()
                    }

                }
            }
            //使用Glide将商品图片的URL添加到ImageView中。
            Glide
                .with(holder.context)
                .load(NetHelpUtils.getImgAddress + model.imageurl) // 要加载的图片 URL
                .apply(SelectProductFragment.options())
                .centerCrop()
                .into(binding.ivCover)
        }
    }

}
