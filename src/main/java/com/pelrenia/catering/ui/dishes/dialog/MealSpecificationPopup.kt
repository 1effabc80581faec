/*
 * Lets the user pick one spec and any cooking options for a single product inside a set meal, then
 * hands the result back through cb. onCreate wires the views, applies default picks unless
 * isChange is set, binds the spec grid and the nested cook groups, and shows the first preview.
 * Each tap edits the isCheck and selectCookNum fields on b's own ProductSpec and ProductCook
 * objects, then calls changeSKU. isChange is read once in onCreate, so it must be set before the
 * popup is shown.
 */
package com.pelrenia.catering.ui.dishes.dialog

import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelrenia.catering.R
import com.pelrenia.catering.YCYApplication
import com.pelrenia.catering.databinding.DishesItemSpecificationGridPopBinding
import com.pelrenia.catering.databinding.DishesItemSpecificationTitlePopBinding
import com.pelrenia.catering.room.bean.SpecProductBean
import com.pelrenia.catering.room.entity.ProductCombSet
import com.pelrenia.catering.room.entity.ProductCook
import com.pelrenia.catering.room.entity.ProductSpec
import com.pelrenia.catering.ui.base.BaseActivity
import com.pelrenia.catering.util.ShoppingCartUtil
import com.pelrenia.catering.util.onClick
import com.pelrenia.catering.util.toGone
import com.pelrenia.catering.util.toVisible
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

/**
 * 套餐明细的规格做法弹窗: the spec and cooking choice of one product inside a set meal. Confirming
 * stores the choice on the ProductCombSet (specBean, ptypt1Price, ptypt2Price) and hands the SKU
 * text to the callback; the set meal's own price is worked out again when the caller re-adds it.
 */
class MealSpecificationPopup(
    context: BaseActivity, var m: ProductCombSet, var b: SpecProductBean, val cb: (Any?) -> Unit
) : CenterPopupView(context) {

    /**
     * With isChange the choices already held by b are shown as they are; otherwise the first spec
     * in stock and the recommended cooks start checked.
     */
    var isChange: Boolean = false

    private lateinit var tvPrice: TextView
    private lateinit var tvSpecification: TextView

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_name).text = m.productname
        if (m.unit != null) findViewById<TextView>(R.id.tv_unit).text = "/" + m.unit
        findViewById<View>(R.id.tv_o_price).toGone()
        // The quantity belongs to the set meal, so it is shown but not changed here.
        findViewById<View>(R.id.img_add).toGone()
        findViewById<View>(R.id.img_minus).toGone()
        // A count of 0 or below shows as 1, e.g. selectSetMealNum 0 shows 1; only the text
        // changes, and m keeps its value.
        findViewById<TextView>(R.id.et_num).text = m.selectSetMealNum.coerceAtLeast(1).toString()
        tvPrice = findViewById(R.id.tv_price)
        tvSpecification = findViewById(R.id.tv_specification_text)
        // Closing only dismisses the popup. Picks already tapped stay on b's spec and cook
        // objects, but m.specBean and m's prices stay as they were.
        findViewById<View>(R.id.ll_close).onClick { dismiss() }
        val tvAddCart = findViewById<TextView>(R.id.tv_add_cart)
        tvAddCart.text = if (isChange) "确认修改" else "确定"
        tvAddCart.onClick {
            // With no cook groups the rule test is skipped. A non-empty result from isSatisfyCart
            // is the message to show, and the popup stays open.
            val satisfy = if (b.cookdata.isNullOrEmpty()) "" else ShoppingCartUtil.isSatisfyCart(b.cookdata)
            if (satisfy.isNotEmpty()) {
                Toaster.show(satisfy)
                return@onClick
            }
            // specBean is set before the price call, so m already holds the picks when its prices
            // are written. The same b object is stored, not a copy, so later edits to b show
            // through m.
            m.specBean = b
            val info = ShoppingCartUtil.getMealSpecPriceInfo(m, b)
            cb(info[3])
            dismiss()
        }
        // Defaults are set before the lists bind and before the first changeSKU, so the first draw
        // and the first preview already include them.
        if (!isChange) checkDefaults()
        initSpec()
        initCook()
        changeSKU()
    }

    private fun checkDefaults() {
        val specdata = b.specdata
        // Runs only when no spec is checked yet, so earlier picks survive. Any sellclearflag other
        // than 0 takes the stock case; if every spec has stockqty 0 or less, firstOrNull gives
        // null and no spec is checked.
        if (!specdata.isNullOrEmpty() && specdata.none { it.isCheck }) {
            // Without sell-clear the first spec is taken; with it, the first one in stock.
            (if (m.sellclearflag == 0) specdata.first() else specdata.firstOrNull { it.stockqty > 0 })?.isCheck = true
        }
        // Every cook with defrecommend 1 is checked with a count of 1, whatever was picked before.
        // Other cooks are left as they are, and group limits are not applied here.
        b.cookdata?.forEach { group ->
            group.cooklist?.filter { it.defrecommend == 1 }?.forEach {
                it.isCheck = true
                it.selectCookNum = 1
            }
        }
    }

    private fun initSpec() {
        if (b.specdata.isNullOrEmpty()) return
        findViewById<View>(R.id.ll_spec).toVisible()
        findViewById<RecyclerView>(R.id.rv_spec).grid(3, scrollEnabled = false).setup {
            addType<ProductSpec>(R.layout.dishes_item_specification_grid_pop)
            onBind {
                val model = getModel<ProductSpec>()
                val bd = getBinding<DishesItemSpecificationGridPopBinding>()
                bd.tvSize.text = model.specname
                showCheck(bd.tvSize, model.isCheck)
            }
            onClick(R.id.tv_size) {
                val model = getModel<ProductSpec>()
                if (m.sellclearflag == 1 && model.stockqty <= 0) {
                    Toaster.show("已售罄")
                    return@onClick
                }
                // Every spec is cleared and then the tapped one is set, so tapping the checked
                // spec keeps it checked and a spec cannot be cleared. The whole grid redraws
                // because another cell may have lost its check.
                models.orEmpty().forEach { (it as ProductSpec).isCheck = false }
                model.isCheck = true
                notifyDataSetChanged()
                changeSKU()
            }
        }.models = b.specdata
    }

    private fun initCook() {
        if (b.cookdata.isNullOrEmpty()) return
        findViewById<RecyclerView>(R.id.rv_cook).linear(scrollEnabled = false).setup {
            addType<SpecProductBean.CookdataBean>(R.layout.dishes_item_specification_title_pop)
            onBind {
                val group = getModel<SpecProductBean.CookdataBean>()
                val bd = getBinding<DishesItemSpecificationTitlePopBinding>()
                // The group's rules are those of its first item, as in SpecificationPopup.
                val first = group.cooklist?.firstOrNull()
                val rules = mutableListOf<String>()
                if (first?.editqtyflag == 1) rules.add("可重复")
                if (first?.mandatoryflag == 1) rules.add("必选${first.mandatoryqty}项")
                if (first?.maximumflag == 1) rules.add("最多可选${first.maximum}项")
                // For example, a group 辣度 whose first item has editqtyflag 1, maximumflag 1 and
                // maximum 3 is titled 辣度(可重复,最多可选3项). With no rule flags, only the name shows.
                bd.tvItemTitle.text = group.groupname + if (rules.isEmpty()) "" else rules.joinToString(",", "(", ")")
                bd.rvSize.grid(2).setup {
                    addType<ProductCook>(R.layout.dishes_item_specification_grid_pop)
                    onBind {
                        val cook = getModel<ProductCook>()
                        val gb = getBinding<DishesItemSpecificationGridPopBinding>()
                        // A cook priced 0 or less shows just its name; otherwise the price is
                        // appended to the name with no separator.
                        gb.tvSize.text = if (cook.price <= 0) cook.cookname else cook.cookname + cook.price
                        showCheck(gb.tvSize, cook.isCheck)
                        val num = cook.selectCookNum ?: 0
                        if (cook.editqtyflag == 1) gb.llMinus.toVisible() else gb.llMinus.toGone()
                        if (cook.editqtyflag == 1 && num > 0) gb.tvNum.toVisible() else gb.tvNum.toGone()
                        gb.tvNum.text = num.toString()
                    }
                    onClick(R.id.tv_size) {
                        val cook = getModel<ProductCook>()
                        val cooks = models.orEmpty().map { it as ProductCook }
                        // count sums the counts of the checked cooks, taking a null count as 1.
                        // full needs maximumflag 1 on the first item and count at or over its
                        // maximum. A null maximum counts as 0, so such a group is full from the
                        // start.
                        val count = cooks.filter { it.isCheck }.sumOf { it.selectCookNum ?: 1 }
                        val full = first?.maximumflag == 1 && count >= (first.maximum ?: 0)
                        if (cook.editqtyflag == 1) {
                            // Repeatable: every tap adds one, up to the group's maximum.
                            if (full) {
                                Toaster.show("已选最大数量")
                                return@onClick
                            }
                            // An unchecked cook starts at 1 and a checked one goes up by 1. For
                            // example, with maximum 3 and repeatable cooks A at 2 and B at 1,
                            // count is 3, so a further tap on either is refused.
                            cook.selectCookNum = (if (cook.isCheck) cook.selectCookNum ?: 0 else 0) + 1
                            cook.isCheck = true
                        } else if (first?.maximum == 1) {
                            // A maximum of one makes the group a single choice.
                            cooks.forEach { it.isCheck = false; it.selectCookNum = 0 }
                            // This branch tests maximum alone, without maximumflag. Tapping the
                            // checked cook leaves it checked, so the choice can be changed but not
                            // cleared by tapping.
                            cook.isCheck = true
                            cook.selectCookNum = 1
                        } else if (!cook.isCheck && full) {
                            Toaster.show("已选最大数量")
                            return@onClick
                        } else {
                            cook.isCheck = !cook.isCheck
                            cook.selectCookNum = if (cook.isCheck) 1 else 0
                        }
                        notifyDataSetChanged()
                        changeSKU()
                    }
                    onClick(R.id.ll_minus) {
                        val cook = getModel<ProductCook>()
                        // Takes 1 off and clamps at 0: a count of 2 becomes 1 and stays checked,
                        // and 1 becomes 0 and unchecks the cook. Only the tapped cell changes, so
                        // only it redraws.
                        val num = (cook.selectCookNum ?: 0) - 1
                        cook.selectCookNum = num.coerceAtLeast(0)
                        cook.isCheck = num > 0
                        notifyItemChanged(modelPosition)
                        changeSKU()
                    }
                }.models = group.cooklist
            }
        }.models = b.cookdata
    }

    private fun showCheck(tv: TextView, check: Boolean) {
        tv.background = ResourcesCompat.getDrawable(
            context.resources,
            if (check) R.drawable.com_shape_line_red_4_bg_rad else R.drawable.com_shape_line_gray_4_bg_gray, null
        )
        tv.setTextColor(ResourcesCompat.getColor(context.resources, if (check) R.color.white else R.color.color_333333, null))
    }

    /**
     * Shows the SKU text and the cooks' extra price for the current picks. A scratch ProductCombSet
     * takes the prices, so m changes only on confirm.
     */
    private fun changeSKU() {
        // This call and the confirm call read the same b, so the preview text matches what cb
        // later receives.
        val scratch = ProductCombSet()
        val info = ShoppingCartUtil.getMealSpecPriceInfo(scratch, b)
        tvSpecification.text = info[3]
        tvPrice.text = YCYApplication.application.getString(
            R.string.rmb_value, (scratch.ptypt1Price + scratch.ptypt2Price).toString()
        )
    }

    /**
     * Caps the popup at 90% of the screen height, e.g. 1800 px on a 2000 px screen.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .9f).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_specification
    }
}
