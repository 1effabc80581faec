package com.pelrenia.catering.util

import com.pelrenia.catering.room.bean.SpecProductBean
import com.pelrenia.catering.room.entity.ProductBean
import com.pelrenia.catering.room.entity.ProductSpec
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The cart's pricing rules that ordering rests on (ShoppingCartUtil). */
@RunWith(RobolectricTestRunner::class)
class CartPricingTest {
    @After
    fun emptyCart() = ShoppingCartUtil.clearCart()

    @Test
    fun aRuleDiscountIsRecordedAndWeighedAndSimpleSpecLinesArePriced() {
        // Rule 1 at 80%: 2 × 25 = 50 becomes 40, and the 10 taken off is recorded.
        val rule = ProductBean(productid = "R1", sellprice = 25.0, discount = 80.0).apply { specpriceflag = 1; selectNum = 2.0 }
        assertEquals(40.0, ShoppingCartUtil.getProductPrice(rule)[0], 0.001)
        assertEquals(10.0, rule.disPrice, 0.001)
        // A weighed spec dish: 1.5 of the 20 spec is 30.
        val weighed = ProductBean(productid = "W1", sellprice = 18.0, specflag = 1, weighflag = 1).apply {
            selectNum = 1.0
            weighNum = 1.5
            specBean = SpecProductBean().apply { specdata = listOf(ProductSpec().apply { sellprice = 20.0; isCheck = true }) }
        }
        assertEquals(30.0, ShoppingCartUtil.getProductPrice(weighed)[0], 0.001)
        // A simple-board spec dish (a specid, no spec bean) keeps its price when copied into the cart: 2 × 12.
        val simple = ProductBean(productid = "S1", sellprice = 12.0, specflag = 1).apply { specid = "S1-L"; selectNum = 2.0 }
        assertEquals(24.0, ShoppingCartUtil.addProduct(ShoppingCartUtil.copyProduct(simple))!!.allSellPrice, 0.001)
    }

    @Test
    fun theCartTotalDropsLinesSetToNothing() {
        val lines = (1..3).map { ProductBean(productid = "P$it", sellprice = 10.0).apply { selectNum = 1.0 } }
        lines.forEach { ShoppingCartUtil.addProduct(it) }
        // The cart holds these beans themselves: two set to 0 leave it while the total is worked out.
        lines[0].selectNum = 0.0
        lines[1].selectNum = 0.0
        assertEquals(10.0, ShoppingCartUtil.getTotalPrice()[0], 0.001)
        assertEquals(1, ShoppingCartUtil.shoppingCart.size)
    }
}
