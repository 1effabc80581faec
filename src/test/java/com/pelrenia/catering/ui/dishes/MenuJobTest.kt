/*
 * Robolectric tests that log a waiter in, then call the menu models ProductModel and OrderModel
 * against the back end from StandInBackEnd and check the dishes, specs, cooking groups, set meals
 * and must-order rules they return. Results arrive on the main looper, either through
 * OnResultListener callbacks or as LiveData values. So each call is followed by awaitMain, which
 * idles that looper until the awaited value is set. The helpers awaitMain, answer and logIn are
 * internal so the other test classes in this package can reuse them. Each test here starts from
 * logIn, so a token and store are stored before any model call.
 */
package com.pelrenia.catering.ui.dishes

import android.os.Looper
import com.pelrenia.catering.StandInBackEnd
import com.pelrenia.catering.bean.RootDataListBean
import com.pelrenia.catering.ui.dishes.bean.MustBean
import com.pelrenia.catering.ui.dishes.bean.ProductListBean
import com.pelrenia.catering.ui.dishes.model.OrderModel
import com.pelrenia.catering.ui.dishes.model.ProductModel
import com.pelrenia.catering.ui.login.LoginModel
import com.pelrenia.catering.util.MMKVUtil
import com.pelrenia.catering.util.OnResultListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Idles the main looper, where Retrofit delivers its callbacks, until the condition holds. */
internal fun awaitMain(condition: () -> Boolean) {
    // The 10-second deadline bounds the loop; once it passes, the final assertTrue fails with "no
    // answer in time" instead of the test hanging.
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < deadline) {
        // Idling runs whatever callbacks have been posted so far; the 10 ms sleep gives the
        // network thread time to post the next ones.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    assertTrue("no answer in time", condition())
}

internal fun <T> answer(onResult: (T?) -> Unit) = object : OnResultListener<T> {
    override fun onResult(t: T?) = onResult(t)
    // A failure callback becomes an AssertionError, so a refused call fails the test with its code
    // and text rather than leaving the wait to time out.
    override fun onFailure(code: Int, text: String) = throw AssertionError("refused: $code $text")
}

/** Logs in on the stand-in back end as the app's waiter switch does, which stores the token and store. */
internal fun logIn(code: String) {
    StandInBackEnd.start()
    // The business number is put in MMKV before changebLogin runs, so it is already stored when
    // the login is made.
    MMKVUtil.get().encode("ycy_businessnumber", "880001")
    var result: Int? = null
    LoginModel().changebLogin(code, "123456", answer { result = it })
    // result only becomes non-null when the login listener fires, so this blocks until the login
    // response has been handled.
    awaitMain { result != null }
}

/** Job 13, the menu in cloud mode: what DishesHomeAct's ProductModel and OrderModel calls load. */
@RunWith(RobolectricTestRunner::class)
class MenuJobTest {

    @Before
    fun waiter() = logIn("1002")

    @Test
    fun aCategoryListsItsSubcategoriesProductsWithTheirSpecsCookingAndSetMeal() {
        val model = ProductModel()
        var page: ProductListBean? = null
        model.getList("01", listener = answer { page = it })
        awaitMain { page != null }
        assertEquals(listOf("宫保鸡丁", "鱼香肉丝", "清蒸鲈鱼"), page!!.list.map { it.name })
        // The day's 88% promotion on 鱼香肉丝 comes with it.
        assertEquals(88.0, page!!.list[1].discount, 0.0)

        // Spec and cooking data are published to model.specList instead of a listener, so the wait
        // polls that LiveData.
        model.getProductCookSpec("P001", "1", "1")
        awaitMain { model.specList.value != null }
        assertEquals(listOf("小份", "大份"), model.specList.value!!.specdata.map { it.specname })
        assertEquals(listOf("辣度", "加料"), model.specList.value!!.cookdata.map { it.groupname })

        // The set meal likewise lands in model.setMealList, which is polled the same way.
        model.getProductComb("P005")
        awaitMain { model.setMealList.value != null }
        val groups = model.setMealList.value!!.prolist
        assertEquals(listOf("宫保鸡丁", "鱼香肉丝"), groups[0].list.map { it.productname })
        assertEquals(2, groups[1].selectqty)
    }

    @Test
    fun theTablesAreaBringsItsMustOrderDishes() {
        var must: RootDataListBean<MustBean>? = null
        OrderModel.yxMust("A01", "", answer { must = it })
        awaitMain { must != null }
        // single() also asserts that the area has exactly one must-order rule.
        val rule = must!!.data.single()
        assertEquals("米饭每人一份", rule.name)
        assertEquals(listOf("米饭"), rule.mustproductlist.map { it.name })
    }
}
