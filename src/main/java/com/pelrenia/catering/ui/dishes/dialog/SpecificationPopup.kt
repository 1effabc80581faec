/*
 * Shows a centred popup where the user picks a dish's spec from a three-column grid and cook
 * options from two-column grids grouped in a vertical list, then adds the dish to the shopping
 * cart or replaces its cart entry. Each selection change calls changeSKU, which gets the sale
 * price, member price and SKU text from ShoppingCartUtil.getSpecPrice, looks the SKU up in the
 * cart and refreshes the labels through showSpecification. The +/- buttons go through changeNum,
 * which writes counts straight into an existing cart entry; the add button runs addCart and then
 * dismisses. Selection state lives on the ProductSpec and ProductCook models, and lastPos and
 * specMap are shared with proBean. Callers must set isChange before the popup is created, because
 * onCreate reads it, and onDismiss clears it.
 */
package com.pelrenia.catering.ui.dishes.dialog

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelrenia.catering.R
import com.pelrenia.catering.YCYApplication
import com.pelrenia.catering.databinding.DishesItemSpecificationGridPopBinding
import com.pelrenia.catering.databinding.DishesItemSpecificationTitlePopBinding
import com.pelrenia.catering.event.ChangeCartEvent
import com.pelrenia.catering.http.NetHelpUtils
import com.pelrenia.catering.room.bean.SpecProductBean
import com.pelrenia.catering.room.entity.ProductBean
import com.pelrenia.catering.room.entity.ProductCook
import com.pelrenia.catering.room.entity.ProductSpec
import com.pelrenia.catering.ui.dishes.fragment.SelectProductFragment
import com.pelrenia.catering.ui.table.bean.TableInfoBean
import com.pelrenia.catering.util.PermissionUtil
import com.pelrenia.catering.util.ShoppingCartUtil
import com.pelrenia.catering.util.WriteErrorLogUtils
import com.pelrenia.catering.util.onClick
import com.pelrenia.catering.util.toGone
import com.pelrenia.catering.util.toVisible
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.elvishew.xlog.XLog
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import java.util.LinkedHashMap
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * 多规格弹窗
 */
class SpecificationPopup(context: Context, var proBean: ProductBean, var b: SpecProductBean) : CenterPopupView(context) {

    lateinit var tvNum: TextView
    /**
     * Doubles as the add/confirm button and the running-total display that showSpecification
     * rewrites.
     */
    private lateinit var tvAddCart: TextView
    /**
     * Holds the current SKU text (arr[2] from getSpecPrice); addCart reads it back as the cart key
     * suffix and remark.
     */
    private lateinit var tvSpecification: TextView

    /**
     * Prefix for the total-price log lines in showSpecification.
     */
    private val tag = "多规格弹窗 ----> "

    /**
     * Maps a cook group's position (as a string) to the position of the last cook item clicked in
     * that group; the non-repeatable, capped branch of the cook click reads it to find which item
     * to uncheck. It starts as the same map object as proBean.lastPos.
     */
    var lastPos: MutableMap<String, Int>? = null

    /**
     * Edit mode flag: when true, onCreate shows the stored count and a confirm label and skips
     * default cook picks, and addCart replaces the existing cart entry instead of adding one.
     */
    var isChange: Boolean = false

    /**
     * SKU text to quantity string; shares the map with proBean.specContent, so puts here are
     * visible through proBean too.
     */
    var specMap: HashMap<String, String>? = null

    /**
     * Stock of the currently chosen spec, set by the default pick or a spec click and copied onto
     * proBean by addCart.
     */
    var stockqty = 0.0

    private var tableInfo : TableInfoBean? = null

    fun setTabInfo(tableInfoBean : TableInfoBean?) {
        this.tableInfo = tableInfoBean
    }

    init {
        // Takes proBean's own map references instead of copies, so later edits to lastPos or
        // specMap entries change proBean directly.
        this.lastPos = this.proBean.lastPos
        this.specMap = this.proBean.specContent
    }

    override fun onCreate() {
        super.onCreate()
        XLog.e("归入选择规格做法弹窗")
        val iv_cover = findViewById<ImageView>(R.id.iv_cover)
        // The image URL is the configured image base address joined with the product's relative
        // imageurl.
        Glide.with(context).load(NetHelpUtils.getImgAddress + proBean.imageurl).apply(SelectProductFragment.options()).centerCrop().into(iv_cover)
        val tv_name = findViewById<TextView>(R.id.tv_name)
        tv_name.text = proBean.name
        tvAddCart = findViewById(R.id.tv_add_cart)
        val tv_price = findViewById<TextView>(R.id.tv_price)
        tv_price.text = proBean.sellprice.toString()
        // With a null unit the unit label keeps its layout text.
        if (proBean.unit != null) {
            val tv_unit = findViewById<TextView>(R.id.tv_unit)
            tv_unit.text = "/" + proBean.unit
        }

        val tv_o_price = findViewById<TextView>(R.id.tv_o_price)
        // Assigning the flags replaces any paint flags already on the view with strike-through
        // plus anti-aliasing, so the original price shows crossed out.
        tv_o_price.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        tv_o_price.text = YCYApplication.application.getString(R.string.rmb_value, proBean.mprice1.toString())
        tvNum = findViewById(R.id.et_num)
        // In edit mode the quantity starts from the stored count; changeSKU later overwrites it
        // with the count of the matching cart entry if one exists.
        if (isChange) {
            tvNum.text = proBean.selectNum.toString()
            tvAddCart.text = "确认修改"
        }
        tvAddCart.onClick {
            // With no cook groups there is nothing to validate. Otherwise isSatisfyCart returns a
            // message, and an empty one means every group's rules are met; any other text is shown
            // and the popup stays open.
            if (b.cookdata == null || b.cookdata.size == 0) {
                addCart()
                dismiss()
            } else {
                val satisfyCart = ShoppingCartUtil.isSatisfyCart(b.cookdata)

                if (TextUtils.isEmpty(satisfyCart)) {
                    addCart()
                    dismiss()
                } else {
                    Toaster.show(satisfyCart)
                }
            }
        }

        tvSpecification = findViewById(R.id.tv_specification_text)
        // Makes sure addCart and changeNum always have a map to write into, and links it back to
        // proBean so both see the same entries.
        if (specMap == null) {
            specMap = LinkedHashMap<String, String>()
            proBean.specContent = specMap
        }

        // The 160 passed to onClick is handed to the click helper along with the handler. A count
        // permission is checked first; without it only the permission message is shown.
        findViewById<View>(R.id.img_minus).onClick(160) {
            if (PermissionUtil.checkPermission("数量") == false) {
                Toaster.show(PermissionUtil.permissionMsg["数量"])
            } else {
                var d = tvNum.text.toString().toDouble()
                // Counts never go below zero. Going from 1.0 to 0.0 sets proBean.selectNum to 0,
                // but changeNum returns at once for zero, so the label and cart are left as they
                // were.
                if (d > 0) {
                    d--
                    proBean.selectNum = d
                    changeNum(d)
                }
            }
        }

        findViewById<View>(R.id.img_add).onClick(160) {
            if (PermissionUtil.checkPermission("数量") == false) {
                Toaster.show(PermissionUtil.permissionMsg["数量"])
            } else {
                val d = tvNum.text.toString().toDouble()
                // Only for spec products that cannot be oversold (sellclearflag == 1) is the
                // checked spec's stock a cap. For example, with stock 3 and the label at 3.0, the
                // click is refused; at 2.0 the count becomes 3.0.
                if (proBean.specflag == 1) {
                    for (specBean in b.specdata) {
                        if (d >= specBean.stockqty && specBean.isCheck && proBean.sellclearflag == 1) {
                            Toaster.show("最大数量$d")
                            return@onClick
                        }
                    }
                }
                proBean.selectNum = d + 1
                changeNum(d + 1)
            }
        }

        findViewById<View>(R.id.ll_close).onClick {
            dismiss()
        }

        // The spec section is shown only when there is spec data; otherwise the ll_spec layout
        // stays in its default state.
        if (b.specdata != null && b.specdata.isNotEmpty()) {
            var hasSpecCheck = false
            for (specBean in b.specdata) {
                if (specBean.isCheck) {
                    hasSpecCheck = true
                }
            }
            WriteErrorLogUtils.writeErrorLog(null, "点菜页", "点击规格", "specdata规格不为空")
            findViewById<View>(R.id.ll_spec).toVisible()
            val rv_spec = findViewById<RecyclerView>(R.id.rv_spec)

            //默认选中第一个库存大于0的选项
            if (!hasSpecCheck) {
                if (proBean.sellclearflag == 0) { //判断是否允许超量销售
                    b.specdata[0].isCheck = true
                } else {
                    var stockFlag = false
                    for (specBean in b.specdata) {
                        if (specBean.stockqty > 0 && !stockFlag) {
                            specBean.isCheck = true
                            stockFlag = true
                            stockqty = specBean.stockqty
                            proBean.stockqty = stockqty
                        }
                    }
                }
            }

            // Three columns with scrolling off, so the grid sizes to its content inside the popup.
            rv_spec.grid(3, scrollEnabled = false).setup {

                addType<ProductSpec> { R.layout.dishes_item_specification_grid_pop }

                onBind {
                    val bd = getBinding<DishesItemSpecificationGridPopBinding>()

                    val model = getModel<ProductSpec>()
                    bd.tvSize.text = model.specname + model.sellprice
                    XLog.e("规格 = ${model.specname}(${model.sellprice})")

                    // Styling needs an activity for resources; if none is found the item keeps
                    // whatever background and colour it had.
                    val mContext = activity
                    if (mContext != null) {
                        if (model.isCheck) {
                            bd.tvSize.background = ResourcesCompat.getDrawable(
                                mContext.resources, R.drawable.com_shape_line_red_4_bg_rad, null)
                            bd.tvSize.setTextColor(
                                ResourcesCompat.getColor(
                                    mContext.resources, R.color.white, null))
                        } else {
                            bd.tvSize.background = ResourcesCompat.getDrawable(
                                mContext.resources, R.drawable.com_shape_line_gray_4_bg_gray, null)
                            bd.tvSize.setTextColor(
                                ResourcesCompat.getColor(
                                    mContext.resources, R.color.color_333333, null))
                        }
                    }
                }

                onClick(R.id.tv_size) {
                    val model = getModel<ProductSpec>()
                    // Sold-out specs can still be picked when overselling is allowed; only
                    // sellclearflag == 1 blocks a spec with zero or negative stock.
                    if (proBean.sellclearflag == 1) {
                        if (model.stockqty <= 0) {
                            Toaster.show("已售罄")
                            return@onClick
                        }
                    }

                    stockqty = model.stockqty
                    // Single choice: every spec is unchecked before the clicked one is checked.
                    // Because the whole list is redrawn next, the old and new highlights both
                    // update before changeSKU recomputes price and SKU.
                    for (specBean in models.orEmpty()) {
                        (specBean as ProductSpec).isCheck = false
                    }

                    model.isCheck = true

                    notifyDataSetChanged()
                    changeSKU()
                }
            }.models = b.specdata
        }

        if (b.cookdata != null && b.cookdata.isNotEmpty()) {

            // Default cook picks are applied only when adding a new item; in edit mode the isCheck
            // and count values already on the models are kept.
            if (!isChange) {

                if (lastPos == null) {
                    // This new map is held only by the popup; proBean.lastPos is not pointed at
                    // it.
                    lastPos = LinkedHashMap()
                }
                for (bean in b.cookdata) {
                    if (bean.cooklist != null && bean.cooklist.isNotEmpty()) {
                        for ((index, item) in bean.cooklist.withIndex()) {
                            // Recommended items start checked, and repeatable ones start with a
                            // count of 1 so the cook total has a value to show.
                            if (item.defrecommend == 1) {
                                item.isCheck = true
                                if (item.editqtyflag == 1) {
                                    item.selectCookNum = 1
                                }
                            }
                            val s = "下标 = $index = ${item.cookname} = ${item.isCheck}"
                            XLog.e(s)
                        }
                    }
                }
            }

            // Recomputes the SKU now that the default cook picks are in place, before the cook
            // list is built.
            changeSKU()

            WriteErrorLogUtils.writeErrorLog(null, "点菜页", "点击规格", "cookdata规格不为空")
            val rv_cook = findViewById<RecyclerView>(R.id.rv_cook)
            // Each row is one cook group: a title plus a nested two-column grid of its cook items.
            rv_cook.linear(scrollEnabled = false).setup {
                addType<SpecProductBean.CookdataBean> { R.layout.dishes_item_specification_title_pop }

                onBind {

                    val bd = getBinding<DishesItemSpecificationTitlePopBinding>()

                    val model = getModel<SpecProductBean.CookdataBean>()

                    // The group's rules are read from its first cook item only, so every group
                    // must hold at least one item or this index throws.
                    val mandatoryflag = model.cooklist[0].mandatoryflag
                    val mandatoryqty = model.cooklist[0].mandatoryqty
                    val maximumflag = model.cooklist[0].maximumflag
                    val maximum = model.cooklist[0].maximum
                    val editqtyflag = model.cooklist[0].editqtyflag

                    val sb = StringBuilder()

                    // Builds the bracketed rule note. A comma is added only when something already
                    // follows the "(", whose length is 1. For example, repeatable plus required 2
                    // plus at most 3 gives three parts joined by commas.
                    sb.append("(")
                    if (editqtyflag == 1) {
                        sb.append("可重复")
                    }

                    if (mandatoryflag == 1) {
                        if (sb.length > 1) {
                            sb.append(",必选${mandatoryqty}项")
                        } else {
                            sb.append("必选${mandatoryqty}项")
                        }
                    }

                    if (maximumflag == 1) {
                        if (sb.length > 1) {
                            sb.append(",最多可选${maximum}项")
                        } else {
                            sb.append("最多可选${maximum}项")
                        }
                    }
                    sb.append(")")

                    var appendText = model.groupname

                    // "()" alone has length 2, so a group with none of the three flags shows just
                    // its name.
                    if (sb.length > 2) {
                        appendText += sb
                    }

                    bd.tvItemTitle.text = appendText

                    if (model.cooklist != null) {
                        // Tags each cook item with its group's row so the click handler can key
                        // lastPos by group.
                        for (bean in model.cooklist) {
                            bean.parentPos = modelPosition
                        }
                    }

                    bd.rvSize.grid(2).setup {
                        addType<ProductCook> { R.layout.dishes_item_specification_grid_pop }

                        onBind {
                            val bd = getBinding<DishesItemSpecificationGridPopBinding>()

                            val model = getModel<ProductCook>()

                            // Free items, meaning a price of zero or less, show only the name;
                            // priced ones have the price appended to it.
                            if (model.price <= 0) {
                                bd.tvSize.text = model.cookname
                            } else {
                                bd.tvSize.text = model.cookname + model.price.toString()
                            }

                            val mContext = this@SpecificationPopup.context

                            // Four looks: a checked repeatable item gets a light red outline with
                            // dark text, a checked normal item a solid red background with white
                            // text, and unchecked items a white or grey background depending on
                            // editqtyflag.
                            if (model.isCheck) {
                                if (model.editqtyflag == 1) {
                                    bd.tvSize.background = ResourcesCompat.getDrawable(
                                        mContext.resources, R.drawable.com_shape_line_e13426_4_fcebeb, null)
                                    bd.tvSize.setTextColor(
                                        ResourcesCompat.getColor(
                                            mContext.resources, R.color.color_333333, null))
                                } else {
                                    bd.tvSize.background = ResourcesCompat.getDrawable(
                                        mContext.resources, R.drawable.com_shape_line_red_4_bg_rad, null)
                                    bd.tvSize.setTextColor(
                                        ResourcesCompat.getColor(
                                            mContext.resources, R.color.white, null))
                                }
                            } else {
                                if (model.editqtyflag == 1) {
                                    bd.tvSize.background = ResourcesCompat.getDrawable(
                                        mContext.resources, R.drawable.com_shape_line_gray_4_bg_white, null)
                                    bd.tvSize.setTextColor(
                                        ResourcesCompat.getColor(
                                            mContext.resources, R.color.color_333333, null))
                                } else {
                                    bd.tvSize.background = ResourcesCompat.getDrawable(
                                        mContext.resources, R.drawable.com_shape_line_gray_4_bg_gray, null)
                                    bd.tvSize.setTextColor(
                                        ResourcesCompat.getColor(
                                            mContext.resources, R.color.color_333333, null))
                                }
                            }

                            // Only repeatable items get the +/- controls, and their count badge
                            // shows only once the count is above zero.
                            if (model.editqtyflag == 1) {
                                bd.llAdd.toVisible()
                                bd.llMinus.toVisible()
                            } else {
                                bd.llAdd.toGone()
                                bd.llMinus.toGone()
                            }

                            if (model.selectCookNum > 0 && model.editqtyflag == 1) {
                                bd.tvNum.toVisible()
                                bd.tvNum.text = model.selectCookNum.toString()
                            } else {
                                bd.tvNum.text = "0"
                                bd.tvNum.toGone()
                            }
                        }

                        onClick(R.id.ll_minus) {
                            val model = getModel<ProductCook>()
                            val bd = getBinding<DishesItemSpecificationGridPopBinding>()
                            try {
                                var d: String

                                // The count comes from this item's badge, not from the model. An
                                // empty badge is set to "0", but d itself stays empty, so toInt
                                // throws and the catch runs, skipping changeSKU.
                                d = bd.tvNum.text.toString()

                                if (TextUtils.isEmpty(d)) {
                                    bd.tvNum.text = "0"
                                }

                                val i = d.toInt() - 1
                                // For example, a badge of "3" becomes 2 and stays checked; a badge
                                // of "1" drops to 0 and unchecks the item, which also takes it out
                                // of the group total.
                                if (i > 0) {
                                    model.selectCookNum = i
                                    bd.tvNum.text = i.toString()
                                } else {
                                    model.selectCookNum = 0
                                    model.isCheck = false
                                    bd.tvNum.text = "0"
                                }

                                changeSKU()
                            } catch (e: NumberFormatException) {
                                bd.tvNum.text = "0"
                            }

                            notifyItemChanged(modelPosition)
                        }

                        onClick(R.id.tv_size) {

                            val model = getModel<ProductCook>()

                            // maximum == 1 without repeat acts as a radio group: all items are
                            // cleared and the clicked one checked, so clicking it again leaves it
                            // checked.
                            if (model.maximum == 1 && model.editqtyflag != 1) { //控制单品允许选择数量
                                for (cookBean in models.orEmpty()) {
                                    (cookBean as ProductCook).isCheck = false
                                }
                                model.isCheck = true
                            } else if (model.maximum == 1 && model.editqtyflag == 1) {
                                var hasCheck = false
                                for (cookBean in models.orEmpty()) {
                                    if ((cookBean as ProductCook).isCheck) {
                                        hasCheck = true
                                    }
                                }

                                if (!model.isCheck && hasCheck) {
                                    Toaster.show("已选最大数量")
                                    return@onClick
                                }

                                if (model.isCheck) {
                                    Toaster.show("已选最大数量")
                                    return@onClick
                                }

                                for (cookBean in models.orEmpty()) {
                                    (cookBean as ProductCook).isCheck = false
                                    cookBean.selectCookNum = 0
                                }

                                model.isCheck = true

                                model.selectCookNum = model.selectCookNum!! + 1
                                tvNum.text = model.selectCookNum.toString()
                            } else {
                                // Sums the counts of checked items. Non-repeatable items get a
                                // count of 1 when checked, so for them the sum is the number of
                                // checked items.
                                var currentSelectCount = 0
                                for (cookBean in models.orEmpty()) {
                                    if ((cookBean as ProductCook).isCheck) {
                                        currentSelectCount += cookBean.selectCookNum!!
                                    }
                                }
                                XLog.e("当前选中数量 = $currentSelectCount")
                                XLog.e("当前maximumflag = ${model.maximumflag}")
                                XLog.e("当前maximum = ${model.maximum}")
                                // Repeatable with a cap: refused once the sum reaches maximum. For
                                // example, with maximum 3 and counts 2 and 1, any further click is
                                // refused.
                                if (model.maximumflag == 1 && model.editqtyflag == 1) {
                                    if (currentSelectCount >= model.maximum!! && !model.isCheck) {
                                        Toaster.show("已选最大数量")
                                        return@onClick
                                    } else if (currentSelectCount >= model.maximum!! && model.isCheck) {
                                        Toaster.show("已选最大数量")
                                        return@onClick
                                    }
                                } else if (model.maximumflag == 1 && model.editqtyflag != 1) {
                                    // Here maximum is the group's value captured from the title
                                    // binding, that is the first item's. At the cap, clicking an
                                    // unchecked item unchecks the last one clicked in this group
                                    // (from lastPos) to make room. For example, with a cap of 2, A
                                    // and B checked and B clicked last, clicking C leaves A and C.
                                    if (currentSelectCount >= maximum && !model.isCheck) {
                                        val index = lastPos?.get(model.parentPos.toString())
                                        if (index != null) {
                                            val pos = index
                                            val productCook = getModel<ProductCook>(pos)
                                            if (productCook.isCheck) {
                                                productCook.isCheck = false
                                                notifyItemChanged(pos, productCook)
                                            }
                                        }
                                    }
                                }

                                // Repeatable items only add to their count on a tap; lowering it
                                // goes through ll_minus. Non-repeatable items toggle, and their
                                // count follows as 1 or 0.
                                if (model.editqtyflag == 1) {
                                    if (model.isCheck) {
                                        model.selectCookNum = model.selectCookNum!! + 1
                                        model.isCheck = true
                                        tvNum.text = model.selectCookNum.toString()
                                    } else {
                                        model.selectCookNum = 1
                                        model.isCheck = true
                                        tvNum.text = "1"
                                    }
                                    notifyItemChanged(modelPosition)
                                } else {
                                    model.isCheck = !model.isCheck
                                    if (model.isCheck) {
                                        model.selectCookNum = 1
                                    } else {
                                        model.selectCookNum = 0
                                    }
                                }
                            }

                            // Records this item as the group's last click. lastPos is null only in
                            // edit mode when proBean had no map, and then nothing is recorded.
                            if (lastPos != null) {
                                lastPos!![model.parentPos.toString()] = modelPosition
                            }

                            changeSKU()

                            // The whole grid is redrawn because earlier branches may have changed
                            // several items' isCheck, not only the clicked one.
                            notifyDataSetChanged()
                        }


                    }
                    bd.rvSize.models = model.cooklist
                }

            }.models = b.cookdata
        }

        // Recalculate the SKU shortly after creation, on the main thread
        val timer = Timer()
        // TimerTask.run executes on the Timer's own thread, so changeSKU, which writes TextViews,
        // is sent to the main dispatcher. Cancelling inside run stops the timer thread after this
        // single run.
        timer.schedule(object : TimerTask() {
            override fun run() {
                CoroutineScope(Dispatchers.Main).launch {
                    changeSKU()
                }
                timer.cancel()
            }
        }, 200)
    }

    private fun addCart() {
        // Copies the popup's state onto proBean: the spec data, the label count and SKU, the
        // SKU-to-count entry in specMap, and the chosen spec's stock. The stored product is what
        // copyProduct returns.
        proBean.specBean = b
        val n = tvNum.text.toString()
        val sku = tvSpecification.text.toString()
        proBean.lastSpecContent = sku
        specMap?.put(sku, n)
        proBean.specContent = specMap
        proBean.selectNum = (n.toDouble())
        proBean.sperRemark = sku
        proBean.stockqty = stockqty
        // Edit mode clears the copy's cartKey, removes the old entry under proBean.cartKey and
        // adds the copy, then posts an event with no bean. A new add posts the added bean instead.
        if (isChange) {
            val bean = ShoppingCartUtil.copyProduct(proBean)
            bean.cartKey = ""
            ShoppingCartUtil.removeProduct(proBean.cartKey)
            ShoppingCartUtil.addProduct(bean)
            EventBus.getDefault().post(ChangeCartEvent())
            Toaster.show("修改成功")
        } else {
            val bean = ShoppingCartUtil.copyProduct(proBean)
            ShoppingCartUtil.addProduct(bean)
            EventBus.getDefault().post(ChangeCartEvent(bean))
            WriteErrorLogUtils.writeErrorLog(null, "点菜页", "点击加减号", "当前数量 = ${bean.selectNum}")
        }
    }

    /**
     * Runs for the +/- buttons. For an SKU already in the cart it writes the new count into
     * specMap, the entry and the entry's specContent, then refreshes the total and label and posts
     * a change event.
     */
    private fun changeNum(num: Double) {
        val event = ChangeCartEvent()
        val arr = ShoppingCartUtil.getSpecPrice(proBean, b)
        XLog.e("当前商品价格信息 = ${arr[0]}")
        XLog.e("当前商品价格信息 = ${arr[1]}")
        XLog.e("当前商品价格信息 = ${arr[2]}")
        // Zero is ignored entirely: the label, total and cart stay unchanged.
        if (num == 0.0) {
            return
        } else {
            // Cart entries are keyed by productid joined with the SKU text, so the same dish with
            // another spec or cook choice is a separate entry.
            val bean = ShoppingCartUtil.getProduct(proBean.productid + arr[2])
            if (bean != null) {
                specMap?.put(arr[2], num.toString())
                bean.selectNum = (num)
                bean.specContent?.put(arr[2], num.toString())
                event.bean = bean
                XLog.e("当前商品已经加入购物车 = " + bean.lastSpecContent)
            } else {
                XLog.e("当前商品没有加入购物车")
                event.bean = proBean
            }
            ShoppingCartUtil.addProduct(bean)
            // The total is based on the new count. For example, a unit price of 10, num 3.0, a
            // ptypt1Price of 2 and a cookaddamt of 1.5 give 10×3 + 2 + 1.5×3 = 36.5.
            showSpecification(num, proBean.ptypt1Price, (proBean.cookaddamt) * num, arr)
            tvNum.text = num.toString()
            EventBus.getDefault().post(ChangeCartEvent())
        }
    }

    /**
     * The shown quantity comes from the cart. If the current SKU is already in the cart, its count
     * is used, or zsNum when the entry is a gift; otherwise it is 1.0. Every selection change ends
     * here, so switching to an SKU already in the cart shows that entry's count.
     */
    fun changeSKU() {
        val arr = ShoppingCartUtil.getSpecPrice(proBean, b)
        var num = 1.0
        XLog.e("当前商品价格信息 = " + arr[0])
        XLog.e("当前商品价格信息 = " + arr[1])
        XLog.e("当前商品价格信息 = " + arr[2])

        val bean = ShoppingCartUtil.getProduct(proBean.productid + arr[2])
        if (bean != null) {
            XLog.e("当前选中的sku已经加入了购物车" + bean.selectNum)
            num = if (bean.isGive) {
                bean.zsNum
            } else {
                bean.selectNum
            }
        } else {
            XLog.e("当前选中的sku购物车不存在")
        }

        // The cook surcharge is scaled by the count, while ptypt1Price is added once.
        showSpecification(num, proBean.ptypt1Price, (proBean.cookaddamt) * num, arr)
        tvNum.text = num.toString()

        WriteErrorLogUtils.writeErrorLog(null, "点菜页", "点击规格-sku", "当前sku = ${arr[2]} "
                + "当前销售价 = ${arr[0]} 当前会员价 = ${arr[1]}" )
    }

    /**
     * The button text is the money-formatted total a[0]×num + ptype2Price + cookatm followed by a
     * done suffix. For example, a[0] "12.5", num 2.0, ptype2Price 3.0 and cookatm 4.0 give 32.0.
     * The SKU label is set to a[2].
     */
    private fun showSpecification(num: Double, ptype2Price: Double, cookatm: Double, a: Array<String>) {
        tvAddCart.text = YCYApplication.application.getString(R.string.rmb_value,
            (((a[0]).toDouble()) * num + ptype2Price + cookatm).toString()) + "选好了"
        tvSpecification.text = a[2]
        XLog.e(tag + "总销售价 = " + context.getString(R.string.rmb) + ((a[0]).toDouble()) * num + ptype2Price + cookatm)
        XLog.e(tag + "总会员价 = " + context.getString(R.string.rmb) + ((a[1]).toDouble()) * num + ptype2Price + cookatm)
        XLog.e(tag + "总SKU信息 = " + a[2])
    }

    override fun onShow() {
        super.onShow()
    }

    override fun onDismiss() {
        // Resets edit mode so a reused popup instance opens as a new add unless the caller sets
        // the flag again.
        isChange = false
    }

    override fun getMaxHeight(): Int {
        // Caps the popup at 90% of the screen height; for a 2000-pixel screen that is 1800.
        return (XPopupUtils.getScreenHeight(context) * .9f).toInt()
    }

    /**
     * Layout inflated by CenterPopupView before onCreate, which holds every view id that onCreate
     * looks up.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_specification
    }
}
