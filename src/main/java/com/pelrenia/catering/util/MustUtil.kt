/*
 * Checks must-order groups against the cart and against an order about to be placed. need gives
 * the portions a group requires, and cartQty counts cart items tagged with the group's billid.
 * mustMustrule0 adds unmet fixed groups automatically, and mustMustrule1 opens a picker for the
 * unmet pick-any groups that mustMustrule2 returns. mustHint builds the warning text. Cart
 * additions go through ShoppingCartUtil and are announced with ChangeCartEvent.
 */
package com.pelrenia.catering.util

import com.lxj.xpopup.XPopup
import com.pelrenia.catering.bean.RootDataListBean
import com.pelrenia.catering.event.ChangeCartEvent
import com.pelrenia.catering.ui.base.BaseActivity
import com.pelrenia.catering.ui.dishes.bean.DetailListBean
import com.pelrenia.catering.ui.dishes.bean.MustBean
import com.pelrenia.catering.ui.dishes.dialog.MustPopup
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference

/**
 * 必点菜规则。每组（MustBean）：musttype 0 每人必点一份（份数 = 人数），否则每笔订单必点一份；
 * mustrule 0 组里每个菜都要点，否则在组里任选（份数同 MustPopup）。
 * 必点菜在购物车里是 tempBillid 为组的 billid 的商品：固定必点（mustrule 0）是 productType 1、
 * mustNum 为其份数，任选的是 productType 2
 */
object MustUtil {
    /**
     * Held weakly so the popup and its activity can be freed; it is read only to avoid opening a
     * second picker while one shows.
     */
    private var popup: WeakReference<MustPopup>? = null

    private fun per(bean: MustBean, personnum: Int) = if (bean.musttype == 0) personnum.toDouble() else 1.0

    /**
     * Example: a per-person group with 4 guests and a fixed rule over 3 dishes needs 4 × 3 = 12;
     * an order-level pick-any group needs 1.
     */
    private fun need(bean: MustBean, personnum: Int): Double =
        per(bean, personnum) * (if (bean.mustrule == 0) bean.mustproductlist.orEmpty().size else 1)

    private fun cartQty(bean: MustBean): Double = ShoppingCartUtil.getShoppingCartList()
        .filter { it.tempBillid == bean.billid }.sumOf { it.selectNum }

    /**
     * When rule0 is true only fixed groups are kept, when false only pick-any ones; a group drops
     * out once the cart holds enough.
     */
    private fun unmet(must: RootDataListBean<MustBean>?, personnum: Int, rule0: Boolean) =
        must?.data.orEmpty().filter { (it.mustrule == 0) == rule0 && cartQty(it) < need(it, personnum) }

    /** 每个菜都必点的组：把组里的菜按份数加入购物车 */
    @Suppress("UNUSED_PARAMETER")
    fun mustMustrule0(act: BaseActivity, must: RootDataListBean<MustBean>?, personnum: Int) {
        // Each unmet fixed group adds every one of its dishes at the full per-dish count, without
        // subtracting what the cart already holds.
        unmet(must, personnum, true).forEach { bean ->
            bean.mustproductlist.orEmpty().forEach { p ->
                p.selectNum = per(bean, personnum)
                val product = ShoppingCartUtil.mustToProduct(p).apply {
                    productType = 1
                    mustNum = p.selectNum
                    tempBillid = bean.billid
                }
                ShoppingCartUtil.addProduct(product)
                EventBus.getDefault().post(ChangeCartEvent(product))
            }
        }
    }

    /** 购物车里还没点够的任选组 */
    @Suppress("UNUSED_PARAMETER")
    fun mustMustrule2(act: BaseActivity, must: RootDataListBean<MustBean>?, personnum: Int): List<MustBean> =
        unmet(must, personnum, false)

    /** 有没点够的任选组时，弹出必点菜选择框（已弹出时不再弹） */
    fun mustMustrule1(act: BaseActivity, must: RootDataListBean<MustBean>?, personnum: Int) {
        val groups = mustMustrule2(act, must, personnum)
        // Returns at once when nothing is unmet or the earlier picker is still showing; a picker
        // that has been freed reads as not shown.
        if (groups.isEmpty() || popup?.get()?.isShow == true) return
        val mustPopup = MustPopup(act, groups, personnum, object : MustPopup.MealSpecificationPopupListener {
            override fun onCallBack(price: Double) {}
        })
        popup = WeakReference(mustPopup)
        XPopup.Builder(act).dismissOnTouchOutside(false).asCustom(mustPopup).show()
    }

    /**
     * 检查要下单的菜品：都满足返回 "ok"；有组点得不够，返回缺少的提示；有组点多了，返回超出的提示
     */
    fun mustHint(must: RootDataListBean<MustBean>?, personnum: Int, placed: List<DetailListBean>): String {
        val short = StringBuilder()
        val over = StringBuilder()
        must?.data.orEmpty().forEach { bean ->
            val products = bean.mustproductlist.orEmpty()
            // Sums the placed quantities of all dishes in the group, so for a pick-any group any
            // mix counts toward need.
            val qty = placed.filter { d -> products.any { it.productid == d.productid } }.sumOf { it.qty }
            val need = need(bean, personnum)
            val lacking = if (bean.mustrule == 0) {
                // A fixed group is short when any one dish is under the per-dish count, even if
                // the total meets need. Example: 2 guests, A×4 and B×0 make 4, which equals need,
                // but B is short.
                products.any { p -> placed.filter { it.productid == p.productid }.sumOf { it.qty } < per(bean, personnum) }
            } else {
                qty < need
            }
            val line = "${bean.name}：需点${UIUtils.getAmtDecimal(need)}份，已点${UIUtils.getAmtDecimal(qty)}份\n"
            // A short group is never also listed as over, and a group exactly at need adds no
            // line.
            if (lacking) short.append(line) else if (qty > need) over.append(line)
        }
        // Shortage wins: when both lists have lines, only the shortage text is returned.
        return when {
            short.isNotEmpty() -> short.append("订单必点菜数量缺少，是否继续下单？").toString()
            over.isNotEmpty() -> over.append("订单必点菜数量超额，是否继续下单？").toString()
            else -> "ok"
        }
    }
}
