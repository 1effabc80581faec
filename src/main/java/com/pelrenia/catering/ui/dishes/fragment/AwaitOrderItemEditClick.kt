/*
 * Handles the edit tap on a row and stores its ProductBean in fragment.model, where the fragment's
 * editors can read it. Gift rows are refused with a toast. Otherwise one editor is chosen by flag
 * priority: spec or cooking goes to checkSpec, combo goes to checkComb, current price opens the
 * popup in mode 0, and weighed opens it in mode 1. Each branch checks its own permission and shows
 * the configured message on denial. Products with none of these flags get no action.
 */
package com.pelrenia.catering.ui.dishes.fragment

import com.pelrenia.catering.room.entity.ProductBean
import com.pelrenia.catering.util.PermissionUtil
import com.drake.brv.BindingAdapter
import com.elvishew.xlog.XLog
import com.hjq.toast.Toaster

/**
 * 点击修改商品
 */
internal class AwaitOrderItemEditClick(private val fragment: AwaitOrderFragment) :
    Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(onClick: BindingAdapter.BindingViewHolder, position: Int) {
        // fragment.model is assigned before any check, so it stays set even when the edit is
        // refused.
        fragment.model = onClick.getModel<ProductBean>()
        if (fragment.model != null) {
            if (fragment.model!!.isGive) {
                Toaster.show("赠送商品不能修改")
                return
            }
            XLog.e("商品id = " + fragment.model!!.productid)
            // Branch order decides the editor: a product with both specflag and combflag goes to
            // the spec editor.
            if (fragment.model!!.specflag == 1 || fragment.model!!.cookflag == 1) {
                //做法规格修改
                if (PermissionUtil.checkPermission("规格/做法") == false) {
                    Toaster.show(PermissionUtil.permissionMsg["规格/做法"])
                    return
                }
                fragment.checkSpec(fragment.model!!)
            } else if (fragment.model!!.combflag == 1) {
                //查看套餐
                if (PermissionUtil.checkPermission("套餐修改") == false) {
                    Toaster.show(PermissionUtil.permissionMsg["套餐修改"])
                    return
                }
                fragment.checkComb(fragment.model!!)
            } else if (fragment.model!!.curflag == 1) {
                //时价
                if (PermissionUtil.checkPermission("价格") == false) {
                    Toaster.show(PermissionUtil.permissionMsg["价格"])
                    return
                }
                fragment.showTimePricePop(fragment.model!!.name + "-价格", 0, fragment.model!!)
            } else if (fragment.model!!.weighflag == 1) {
                //称重
                if (PermissionUtil.checkPermission("价格") == false) {
                    Toaster.show(PermissionUtil.permissionMsg["价格"])
                    return
                }
                // Weighed items use the same "价格" permission as current-price items and differ
                // only in the title suffix and mode 1.
                fragment.showTimePricePop(fragment.model!!.name + "-重量", 1, fragment.model!!)
            }
        }
    }
}
