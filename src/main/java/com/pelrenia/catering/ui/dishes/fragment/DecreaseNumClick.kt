/*
 * Handles a tap that lowers one order line's quantity by one. It checks the quantity permission
 * and gift status, then reads the current count from the row's text field. It blocks removing a
 * fixed required dish, passes the new count to the fragment's changeAddMinus, and removes the line
 * through delProduct when the count drops below one or the item is weighed.
 */
package com.pelrenia.catering.ui.dishes.fragment

import android.view.View
import com.pelrenia.catering.databinding.DishesItemAwaitOneBinding
import com.pelrenia.catering.room.entity.ProductBean
import com.pelrenia.catering.util.PermissionUtil
import com.drake.brv.BindingAdapter
import com.hjq.toast.Toaster

internal class DecreaseNumClick(
    private val fragment: AwaitOrderFragment, private val adapter: BindingAdapter
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(
        holder: BindingAdapter.BindingViewHolder, position: Int
    ) {
        // The permission check and its message use the same key, so both must change together.
        if (PermissionUtil.checkPermission("数量") == false) {
            Toaster.show(PermissionUtil.permissionMsg["数量"])
            return
        }

        val model = holder.getModel<ProductBean>()

        if (model.isGive) {
            Toaster.show("赠送商品不能修改")
            return
        }


        // Reuses the binding cached on the holder; otherwise it calls the generated static
        // bind(View) by reflection once and stores the result on the holder.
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
        //菜品总数量
        var dishNum: Double = binding.etNum.text.toString().toDouble()

        var orderActivity = fragment.orderActivity
        //获取存储的菜品数据各种标识
        var bean = orderActivity.dwonBean
        // A productType 1 line whose count equals mustNum can only go lower when dwonBean exists
        // and has a non-empty newList.
        if (dishBean.productType == 1) {
            //判断是否是固定必点菜 不能删除
            if (dishNum == dishBean.mustNum) {
                if (bean == null) {
                    Toaster.show("固定必点菜不能删除")
                    return
                } else {
                    if (bean!!.newList.isNullOrEmpty()) {
                        Toaster.show("固定必点菜不能删除")
                        return
                    }

                    if (bean!!.newList!!.size == 0) {
                        Toaster.show("固定必点菜不能删除")
                        return
                    }
                }
            }
        }

        // Weighed items are set to zero and removed outright; this branch updates the count before
        // deleting, the reverse of the other branch.
        if (dishBean.weighflag == 1) {
            dishNum = 0.0
            //称重商品暂停 等控总数
            fragment.changeAddMinus(dishNum, dishBean, binding.etNum, holder.modelPosition)
            fragment.delProduct(holder.modelPosition)
        } else {
            dishNum -= 1
            // Example: the text "1" becomes 0.0, which is below 1, so the line is deleted as long
            // as its position is still inside the adapter's model count.
            if (dishNum < 1 && holder.modelPosition < adapter.modelCount) {//减到0了
                fragment.delProduct(holder.modelPosition)

            }
            fragment.changeAddMinus(dishNum, dishBean, binding.etNum, holder.modelPosition)
        }
    }
}
