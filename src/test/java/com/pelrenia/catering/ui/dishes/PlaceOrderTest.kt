/*
 * Robolectric tests that open table T1001 through TableJobs, fill ShoppingCartUtil's cart and
 * place it with OrderModel.postTableInfo. They then read the table's tmp record back from
 * TableJobs to check its status, amount and bill number. The second test goes on with getTableInfo
 * and postTableLock. OrderModel reports through LiveData (bean, tableInfo), so TableJobs.await
 * polls each value until it is set. The cart is shared state, so emptyCart clears it after each
 * test and the next one starts with only its own lines.
 */
package com.pelrenia.catering.ui.dishes

import com.google.gson.Gson
import com.pelrenia.catering.StandInBackEnd
import com.pelrenia.catering.TableJobs
import com.pelrenia.catering.TableJobs.await
import com.pelrenia.catering.room.entity.ProductBean
import com.pelrenia.catering.ui.dishes.model.OrderModel
import com.pelrenia.catering.ui.table.bean.TableInfoBean
import com.pelrenia.catering.util.ShoppingCartUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 17 and 18: an opened table's cart placed as its order, then its order detail and lock. */
@RunWith(RobolectricTestRunner::class)
class PlaceOrderTest {

    @Before
    fun openedTable() {
        StandInBackEnd.start()
        TableJobs.login("1001")
        // The !! fails the setup at once if open returns null.
        TableJobs.open(TableJobs.table("T1001"), "2")!!
    }

    @After
    fun emptyCart() {
        ShoppingCartUtil.clearCart()
    }

    /** Two 鱼香肉丝 sent as OrderConfirmationActivity.postTableInfo does in cloud mode. */
    private fun placeOrder(model: OrderModel, table: TableInfoBean) {
        // selectNum 2 at a sellprice of 28.0 is what later gives the expected table amount of
        // 56.0.
        ShoppingCartUtil.addProduct(ProductBean(productid = "P002", name = "鱼香肉丝", typeid = "T01", sellprice = 28.0).apply {
            selectNum = 2.0
        })
        val master = model.getMasterBean(table, doubleArrayOf(0.0, 0.0, 0.0, 0.0))
        model.postTableInfo(Gson().toJson(master), Gson().toJson(model.getDownOrderBean(table, null)), "3", 1)
    }

    @Test
    fun placingTheCartOrdersTheTable() {
        val model = OrderModel()
        placeOrder(model, TableJobs.table("T1001"))
        val placed = await { model.bean.value }
        assertEquals(listOf("鱼香肉丝" to 2.0), placed.detailList.map { it.productname to it.qty })

        val tmp = TableJobs.table("T1001").tmp
        assertEquals(2, tmp.tablestatus)
        // 56.0 is 2 × 28.0 for the two dishes put in the cart.
        assertEquals(56.0, tmp.amt, 0.0)
        // The app's bill number replaces the "temp" one the table was opened with.
        assertEquals(placed.billno, tmp.billno)
        assertNotEquals("temp", tmp.billno)
    }

    @Test
    fun theOrderDetailShowsThePlacedDishesAndLocksTheTable() {
        val model = OrderModel()
        placeOrder(model, TableJobs.table("T1001"))
        await { model.bean.value }
        val table = TableJobs.table("T1001")

        // As OrderDetailActivity loads its list and locks the table.
        model.getTableInfo(table.tmp.saleid)
        // The detail is loaded by the saleid in the table's tmp record, so the table has to be
        // read again after placing.
        assertEquals(listOf("P002"), await { model.tableInfo.value }.detailList.map { it.productid })
        model.postTableLock(table.tableid, 1)
        // await waits for a non-null value, so the condition maps any lockflag other than 1 to
        // null and keeps polling until the lock shows.
        await { if (TableJobs.table("T1001").tmp.lockflag == 1) true else null }
    }
}
