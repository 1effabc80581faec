/*
 * Robolectric tests of two order-confirmation calls after a waiter login. The first fetches the
 * store's type 01 remarks through OrderModel. The second reports placed dishes through
 * updateQtywarnPro, then reads the drinks category back through ProductModel to see their stock go
 * down.
 */
package com.pelrenia.catering.ui.dishes

import com.google.gson.Gson
import com.pelrenia.catering.bean.RootDataListBean
import com.pelrenia.catering.ui.dishes.bean.ProductListBean
import com.pelrenia.catering.ui.dishes.bean.ReasonList
import com.pelrenia.catering.ui.dishes.bean.WarnProductBean
import com.pelrenia.catering.ui.dishes.model.OrderModel
import com.pelrenia.catering.ui.dishes.model.ProductModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 17, confirm and place the order in cloud mode: the remark list and the sold-out stock. */
@RunWith(RobolectricTestRunner::class)
class OrderJobTest {

    @Before
    fun waiter() = logIn("1002")

    @Test
    fun theOrderRemarksAreTheStoresReasonsOfType01() {
        var reasons: ReasonList? = null
        OrderModel.getRemarkList("01", answer { reasons = it })
        awaitMain { reasons != null }
        assertEquals(listOf("尽快上菜", "有小孩，少辣"), reasons!!.list.map { it.value })
    }

    @Test
    fun placedSoldOutCountedDishesLeaveTheirStock() {
        val placed = WarnProductBean().apply {
            productid = "P007"
            productname = "酸梅汤"
            qty = 2.0
        }
        var taken: RootDataListBean<Any>? = null
        // The placed lines go as a JSON array of WarnProductBean, here a single line of qty 2 for
        // P007.
        OrderModel.updateQtywarnPro(Gson().toJson(listOf(placed)), answer { taken = it })
        awaitMain { taken != null }
        assertEquals(0, taken!!.retcode)

        var drinks: ProductListBean? = null
        ProductModel().getList("04", listener = answer { drinks = it })
        awaitMain { drinks != null }
        // Stock is read back through the category list; the test expects 18 there once the 2
        // placed have been taken off.
        assertEquals(18.0, drinks!!.list.single { it.name == "酸梅汤" }.stockqty, 0.0)
    }
}
