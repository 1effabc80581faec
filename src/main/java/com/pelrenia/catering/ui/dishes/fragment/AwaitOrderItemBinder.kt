/*
 * Fills one waiting-order row from its ProductBean: name, original and discounted prices, merged
 * remark, quantity, status badges, edit or add controls, and the checked items of a set meal. It
 * reads the fragment's edit mode and hands badge display to fragment.showFlag. Step order matters
 * because later steps overwrite earlier ones. The struck price visibility set by the price
 * comparison is forced on for gift, discount and bag rows. The quantity text is set to selectNum,
 * then zsNum for gifts, then weighNum for weighed items.
 */
package com.pelrenia.catering.ui.dishes.fragment

import android.graphics.Paint
import android.text.TextUtils
import com.pelrenia.catering.R
import com.pelrenia.catering.databinding.DishesItemAwaitOneBinding
import com.pelrenia.catering.room.bean.ProlistBean
import com.pelrenia.catering.room.entity.ProductBean
import com.pelrenia.catering.room.entity.ProductCombSet
import com.pelrenia.catering.util.SpUtils
import com.pelrenia.catering.util.UIUtils
import com.pelrenia.catering.util.toGone
import com.pelrenia.catering.util.toVisible
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setModels

internal class AwaitOrderItemBinder(private val fragment: AwaitOrderFragment) :
    Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val binding = holder.getBinding<DishesItemAwaitOneBinding>()
        val model = holder.getModel<ProductBean>()
        binding.tvName.text = model.name
        binding.tvOPrice.text = fragment.getString(
            R.string.rmb_value, UIUtils.getDecimal(
                model.allSellPrice
            )
        )
        // Flags are assigned, not added, so any other paint flags are cleared while anti-aliasing
        // is kept. The strike-through marks the discounted figure shown in tvSellPrice.
        binding.tvSellPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        binding.tvSellPrice.text = fragment.getString(
            R.string.rmb_value, UIUtils.getDecimal(
                model.allDisSellPrice
            )
        )

        //如果原价和折扣后的价格一样就不显示折扣价格
        if (model.allSellPrice == model.allDisSellPrice) {
            binding.tvSellPrice.toGone()
        } else {
            binding.tvSellPrice.toVisible()
        }
        // A null single remark becomes empty. For non-combo rows, sperRemark is appended: "no ice"
        // plus "large" gives "no ice,large", and an empty single remark gives just "large".
        var singleRemark: String = model.singleRemark ?: ""
        //套餐的备注只显示单品的备注，不能显示套餐整个的备注，因此如果是套餐就不去获取sperRemark
        if (model.combflag != 1 && !TextUtils.isEmpty(model.sperRemark)) {
            if (TextUtils.isEmpty(singleRemark)) {
                singleRemark = model.sperRemark ?: ""
            } else {
                singleRemark += "," + model.sperRemark
            }
        }
        val remark: CharSequence = singleRemark
        if (TextUtils.isEmpty(remark)) {
            binding.tvRemark.text = "备注："
        } else {
            binding.tvRemark.text = remark
        }
        binding.etNum.text = model.selectNum.toString()
        // Gift is checked before discount and bag. All three force the struck price visible even
        // when both prices are equal, and gift rows show zsNum as the quantity.
        if (model.isGive) {
            binding.tvOPrice.text = fragment.getString(
                R.string.rmb_value, UIUtils.getDecimal(
                    model.allSellPrice
                )
            )
            binding.etNum.text = model.zsNum.toString()
            binding.tvSellPrice.toVisible()
        } else if (model.isDis) {
            binding.tvSellPrice.toVisible()
        } else if (model.isBag) {
            binding.tvSellPrice.toVisible()
        }
        fragment.showFlag(
            model,
            binding.tvZsFlag,
            binding.tvDisFlag,
            binding.tvBagFlag,
            binding.tvHangFlag,
            binding.tvPromotion
        )
        // In edit mode, tvChange appears only for the same flags that AwaitOrderItemEditClick has
        // an editor for.
        if (fragment.edit) {
            binding.llChange.toVisible()
            if (model.specflag == 1 || model.cookflag == 1 || model.combflag == 1
                || model.curflag == 1 || model.weighflag == 1
            ) {
                binding.tvChange.toVisible()
            } else {
                binding.tvChange.toGone()
            }
            binding.llAdd.toGone()
        } else {
            binding.llAdd.toVisible()
            binding.llChange.toGone()
        }
        // The list is cleared first so a reused holder never keeps a previous combo's items. Rows
        // without a non-empty prolist stay empty.
        binding.rvInfo.setModels(emptyList<ProductCombSet>())
        if (model.combflag == 1 && model.setMealBean != null) {
            if (model.setMealBean?.prolist != null && model.setMealBean?.prolist!!.size > 0) {
                val list: List<ProlistBean?>? = model.setMealBean?.prolist
                val dataset: MutableList<ProductCombSet> = ArrayList<ProductCombSet>()
                if (list != null) {
                    for (bean in list) {
                        if (bean?.list != null) {
                            for (set in bean.list!!) {
                                if (set.isCheck) {
                                    // Only checked items are listed. Each one is tagged with this
                                    // row's model position, which changes the set object itself.
                                    set.parentPos = holder.modelPosition
                                    dataset.add(set)
                                }
                            }
                        }
                    }
                }
                binding.rvInfo.setModels(dataset)
            }
        }

        // A positive weighNum replaces the earlier quantity text on weighed rows. A weighNum of 0
        // leaves that text as it was.
        if (model.weighNum > 0 && model.weighflag == 1) {
            //如果是称重商品  显示称重之后的数量
            binding.etNum.text = model.weighNum.toString()
        }
        if (SpUtils.isWaiterLogin()) {
            //开台商品有更多功能
            binding.imgMore.toVisible()
        } else {
            //直接下单商品没有更多功能
            binding.imgMore.toGone()
        }

    }
}
