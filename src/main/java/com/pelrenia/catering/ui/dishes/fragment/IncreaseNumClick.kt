/*
 * Handles a tap that raises one order line's quantity by one. It refuses the change without the
 * quantity permission, for set meals (combflag 1) and for gifted items. It then reads the current
 * count from the row's text field. For unweighed items it applies the auto-clear stock limits of
 * the checked spec and of the item itself, then passes the count plus one to the fragment's
 * changeAddMinus. Weighed items (weighflag 1) are left unchanged.
 */
package com.pelrenia.catering.ui.dishes.fragment

import android.view.View
import com.pelrenia.catering.databinding.DishesItemAwaitOneBinding
import com.pelrenia.catering.room.entity.ProductBean
import com.pelrenia.catering.room.entity.ProductSpec
import com.pelrenia.catering.util.PermissionUtil
import com.drake.brv.BindingAdapter
import com.hjq.toast.Toaster

internal class IncreaseNumClick(
    private val fragment: AwaitOrderFragment
) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(
        holder: BindingAdapter.BindingViewHolder, position: Int
    ) {
        // The permission check and its message share one key, so both must change together.
        if (PermissionUtil.checkPermission("数量") == false) {
            Toaster.show(PermissionUtil.permissionMsg["数量"])
            return
        }

        val model = holder.getModel<ProductBean>()

        if (model.combflag == 1) {
            Toaster.show("套餐不允许修改数量")
            return
        }

        if (model.isGive) {
            Toaster.show("赠送商品不能修改")
            return
        }

        // Uses the same lazy binding as the decrease handler: bind(View) is called by reflection
        // on first use, and the result is then cached on the holder.
        var viewBinding = holder.viewBinding
        if (viewBinding == null) {
            val bindMethod =
                DishesItemAwaitOneBinding::class.java.getMethod("bind", View::class.java)
            viewBinding = bindMethod.invoke(
                null,
                holder.itemView
            ) as DishesItemAwaitOneBinding
            holder.viewBinding = viewBinding
        }
        var dishBean = model
        val binding = viewBinding as DishesItemAwaitOneBinding
        if (dishBean.weighflag != 1) {
            //菜品总数量
            var dishNum: Double = binding.etNum.text.toString().toDouble()
            //自动清货（1-自动清货，0-不自动清货）
            var dishFlag = dishBean.sellclearflag
            // When the item has specs and auto-clear is on, specBean must be set. Any checked spec
            // whose stockqty is not above the current count stops the increase; for example, a
            // count of 5 with stock 5 is refused.
            var isSpecflag = dishBean.specflag == 1
            if (isSpecflag && dishFlag == 1) {
                //首先判断数量
                var specList: List<ProductSpec> = listOf()
                if (dishBean.specBean == null) {
                    Toaster.show("请先修改")
                    return
                } else {
                    var specBean = dishBean.specBean
                    specList = specBean!!.specdata
                    for (i in 0 until specList.size) {
                        if (dishNum >= specList[i].stockqty && specList[i].isCheck) {
                            Toaster.show("最大数量${dishNum}")
                            return
                        }
                    }
                }
            }

            if (dishBean.combflag == 1) {
                //套餐自动清货判断
                if (dishBean.setMealBean == null) {
                    Toaster.show("请先修改")
                    return
                } else {
                    var setMealBean = dishBean.setMealBean
                    var setMealList = setMealBean!!.prolist
                    for (i in setMealList.indices) {
                        var setMealData = setMealList[i]
                        var list = setMealData.list
                        for (j in list.indices) {
                            var combList = list[j]
                            //选中状态或者数量已经有值
                            if (combList.isCheck || combList.selectSetMealNum > 0) {
                                //如果该商品自动清货了，还继续增加，提示清货
                                if (combList.sellclearflag == 1 && combList.stockqty <= 0) {
                                    Toaster.show("当前" + combList.productname + "库存不足")
                                    return
                                }
                                if (combList.sellclearflag == 1 && combList.stockqty > 0) {
                                    if (combList.stockqty * dishNum > combList.stockqty) {
                                        Toaster.show("当前" + combList.productname + "库存不足")
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Item-level auto-clear cap: with stockqty 3, counts 0 to 2 may rise, while a count of
            // 3 is refused and the toast shows the limit.
            if (dishFlag == 1 && dishNum >= dishBean.stockqty) {
                Toaster.show("可选最大数量${dishBean.stockqty}")
                return
            }
            dishNum += 1
            fragment.changeAddMinus(dishNum, dishBean, binding.etNum, holder.modelPosition)
        }
    }
}
