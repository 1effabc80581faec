/*
 * Fills the activity's left category list. A non-empty list gets a checked entry with typeid "-1"
 * inserted at its front, so the caller's list is changed too. The list is then bound, one fragment
 * slot is reserved per entry and the first entry is opened. An empty list only shows a toast.
 */
package com.pelrenia.catering.ui.dishes.activity

import com.pelrenia.catering.room.entity.ProductType
import com.pelrenia.catering.util.LogUtils
import com.drake.brv.utils.setModels
import com.hjq.toast.Toaster

internal fun DishesHomeAct.applyTypeList(typeList: MutableList<ProductType>) {
    if (typeList.size > 0) {
        val productType = ProductType()
        productType.isCheck = true
        productType.name = "推荐菜"
        productType.typeid = "-1"
        typeList.add(0, productType)
        LogUtils.e("一级分类长度" + typeList.size)
        binding.rvLeft.setModels(typeList)
        leftPosition = 0
        // Slots are appended, so fragments gains one null per category, the inserted entry
        // included.
        for (i in typeList.indices) {
            fragments.add(null)
        }
        val productTypeZ = typeList[0]
        productTypeZ.isCheck = true
        setFragment(productTypeZ, 0)
    } else {
        Toaster.show("获取分类失败，请同步最新数据")
    }
}
