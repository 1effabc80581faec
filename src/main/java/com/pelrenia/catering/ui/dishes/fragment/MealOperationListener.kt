package com.pelrenia.catering.ui.dishes.fragment

import androidx.lifecycle.lifecycleScope
import com.pelrenia.catering.room.entity.ProductBean
import com.pelrenia.catering.room.entity.ProductCombSet
import com.pelrenia.catering.ui.base.BaseActivity
import com.pelrenia.catering.ui.dishes.dialog.SetMealOperationPopup
import com.pelrenia.catering.util.PermissionUtil
import com.pelrenia.catering.util.SpUtils
import com.drake.brv.utils.bindingAdapter
import com.hjq.toast.Toaster
import kotlinx.coroutines.launch

/**
 * 套餐明细操作: 做法 opens the spec and cooks of the child m (from the local database, or from
 * the server, whose answer reaches showMealSpecPop through productModel.specList and setmealmodel);
 * 修改 opens the set meal popup of the parent row at parentPos.
 */
internal fun mealOperationListener(m: ProductCombSet, fragment: AwaitOrderFragment, parentPos: Int) =
    object : SetMealOperationPopup.SetMealOperationListener {
        override fun onCallBack(type: String) {
            val parent = fragment.binding.rvAwait.bindingAdapter.getModel<ProductBean>(parentPos)
            when (type) {
                SetMealOperationPopup.NAME_ZF -> {
                    if (SpUtils.getNetMode() != 2) {
                        fragment.lifecycleScope.launch { showMealSpecDetail(fragment, parentPos, m) }
                    } else {
                        fragment.model = parent
                        fragment.setmealmodel = m
                        (fragment.requireActivity() as BaseActivity).showLoding()
                        fragment.productModel.getProductCookSpec(m.productid, "1", "1")
                    }
                }

                SetMealOperationPopup.NAME_XG -> {
                    if (PermissionUtil.checkPermission("套餐修改") == false) {
                        Toaster.show(PermissionUtil.permissionMsg["套餐修改"])
                        return
                    }
                    fragment.model = parent
                    fragment.checkComb(parent)
                }
            }
        }
    }
