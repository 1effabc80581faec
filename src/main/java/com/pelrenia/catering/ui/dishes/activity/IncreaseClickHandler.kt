/*
 * Handles a tap on the plus button of a recommended-product row by checking stock limits before it
 * raises the quantity by one. Three checks run in order: the checked spec options, then the chosen
 * set-meal items, then the product itself. The first check that fails shows a toast and returns
 * without changing anything. Only when all three pass does the new quantity go to
 * RecommendActivity.changeAddMinus, and the value is then logged.
 */
package com.pelrenia.catering.ui.dishes.activity

import com.pelrenia.catering.databinding.ItemRecommendProductBinding
import com.pelrenia.catering.room.bean.SetMealBean
import com.pelrenia.catering.room.bean.SpecProductBean
import com.pelrenia.catering.room.entity.ProductBean
import com.pelrenia.catering.util.WriteErrorLogUtils
import com.drake.brv.BindingAdapter
import com.hjq.toast.Toaster

class IncreaseClickHandler(private val recommendActivity: RecommendActivity) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val binding = holder.getBinding<ItemRecommendProductBinding>()
        val model = holder.getModel<ProductBean>()
        // This uses the same parsing as the minus handler: text that is not a number falls back to
        // model.selectNum.
        var num = binding.etNum.text.toString().toDoubleOrNull() ?: model.selectNum
        // flag records that a check blocked the increment, so the later checks are skipped.
        var flag = false
        // The spec check applies only when specflag is 1 and specBean is present, and it compares
        // only spec options that are checked.
        if (model.specflag == 1) {
            val bean: SpecProductBean? = model.specBean
            if (bean != null) {
                for (productSpec in bean.specdata) {
                    // This compares the incremented quantity. It only blocks
                    // when the product has sellclearflag 1.
                    if (num + 1 > productSpec.stockqty && productSpec.isCheck) {
                        if (model.sellclearflag == 1) {
                            flag = true
                            Toaster.show("最大数量$num")
                            break
                        }
                    }
                }
            }
        }
        if (flag) {
            return
        }
        // The set-meal check applies only when combflag is 1 and both setMealBean and its prolist
        // are present.
        if (model.combflag == 1) {
            val setMealBean: SetMealBean? = model.setMealBean
            if (setMealBean != null) {
                if (setMealBean.prolist != null) {
                    // Stop at the first selected set-meal item that is out of stock
                    outer@ for (prolistBean in setMealBean.prolist) {
                        for (productCombSet in prolistBean.list) {
                            // An item counts as chosen if it is checked or has a positive
                            // selectSetMealNum.
                            if (productCombSet.isCheck || productCombSet.selectSetMealNum > 0) {
                                // An item with sellclearflag 1 and no stock blocks the increment
                                // whatever the quantity is. Items without sellclearflag 1 are
                                // never limited here.
                                if (productCombSet.sellclearflag == 1 && productCombSet.stockqty <= 0.0) {
                                    flag = true
                                    val productName = productCombSet.productname
                                    Toaster.show("当前${productName}库存不足")
                                    break@outer
                                }
                                if (productCombSet.sellclearflag == 1 && productCombSet.stockqty > 0.0) {
                                    // Blocks when the incremented quantity would exceed the
                                    // item's stock. For example, stock 5 and num 5 gives 6 > 5,
                                    // which blocks.
                                    if (num + 1 > productCombSet.stockqty) {
                                        flag = true
                                        Toaster.show("当前" + productCombSet.productname + "库存不足")
                                        break@outer
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (flag) {
            return
        }
        // The product's own stock applies last, again only under sellclearflag 1. For example,
        // with stockqty 3 and num 3 the tap stops and the toast shows 3 as the maximum.
        if (model.sellclearflag == 1) {
            // The increment stops if it would exceed stock.
            if (num + 1 > model.stockqty) {
                Toaster.show("可选最大数量" + model.stockqty)
                return
            }
        }
        // num is raised only after every check has passed, so a blocked tap never reaches
        // changeAddMinus.
        num += 1.0
        recommendActivity.changeAddMinus(num, model, binding.etNum, binding.llView)
        WriteErrorLogUtils.writeErrorLog(null, "点菜页", "点击加号", "当前数量 = $num")
    }
}
