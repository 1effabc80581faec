/*
 * Shows a centered popup for one set-meal product and adds it to the cart or edits it there. It
 * shows the product's image, name, unit and prices, and lists each combo group in an outer list,
 * with a two-column grid of that group's choices. When not in change mode, opening the popup
 * preselects default choices up to each group's selectqty and records the chosen position per
 * group in lastPos, which is shared with proBean. Taps in the grids update isCheck and
 * selectSetMealNum on the choice objects, then changeSKU asks ShoppingCartUtil for prices and the
 * spec text and redraws the summary. The confirm button checks the selection through
 * ShoppingCartUtil before addCart either copies the product into the cart or, in change mode, only
 * posts a ChangeCartEvent.
 */
package com.pelrenia.catering.ui.dishes.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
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
import com.pelrenia.catering.room.bean.ProlistBean
import com.pelrenia.catering.room.entity.ProductBean
import com.pelrenia.catering.room.entity.ProductCombSet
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
import com.drake.brv.utils.setModels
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
 * proBean is changed in place: this popup writes its lastPos, specContent, selectNum and the
 * selection flags inside its setMealBean.
 */
class SetMealPopup(
    context: Context,
    var proBean: ProductBean
) : CenterPopupView(context) {

    /**
     * Prefix for the price and spec log lines written by showSpecification.
     */
    private val tag = "套餐弹窗 ----> "
    lateinit var tvNum: TextView
    private lateinit var tvSpecification: TextView
    private lateinit var tvAddCart: TextView
    /**
     * Maps a spec text to its quantity as a string. It starts as proBean.specContent; if that is
     * null, onCreate stores a new map on proBean too, so both refer to the same map.
     */
    var specMap: HashMap<String, String>?
    private var totalNum = 0
    /**
     * Edit mode. It skips default preselection, relabels the confirm button and makes addCart only
     * post an event. onDismiss resets it to false, so it must be set again before each show, and
     * before onCreate runs for the label to change.
     */
    var isChange = false
    /**
     * Keyed by group index as a string, with the grid position last selected in that group as the
     * value. When a single-pick group is full, this tells the tap handler which choice to uncheck.
     */
    var lastPos: MutableMap<String, Int>?
    var parentPos = 0
    private var tableInfo: TableInfoBean? = null

    /**
     * Carries over the previous selection state stored on the product, so reopening keeps the
     * earlier per-group positions and spec map.
     */
    init {
        lastPos = proBean.lastPos
        specMap = proBean.specContent
    }

    fun setTabInfo(tableInfo: TableInfoBean?) {
        this.tableInfo = tableInfo
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        // tvNum, tvSpecification and tvAddCart are lateinit and only assigned in this method, so
        // changeSKU, changeNum and showSpecification may run only after onCreate.
        super.onCreate()
        val ivCover = findViewById<ImageView>(R.id.iv_cover)
        Glide.with(context).load(NetHelpUtils.getImgAddress + proBean.imageurl)
            .apply(SelectProductFragment.options())
            .centerCrop()
            .into(ivCover)
        val rvCook = findViewById<RecyclerView>(R.id.rv_cook)
        findViewById<TextView>(R.id.tv_name).text = proBean.name
        val unitText = proBean.unit
        if (unitText != null) {
            findViewById<TextView>(R.id.tv_unit).text = "/$unitText"
        }
        tvAddCart = (findViewById<TextView>(R.id.tv_add_cart))
        findViewById<TextView>(R.id.tv_price).text = "${proBean.sellprice}"
        findViewById<TextView>(R.id.tv_o_price).text =
            YCYApplication.getApplication().getString(R.string.rmb_value, proBean.mprice1.toString())
        if (isChange) {
            tvAddCart.text = "确认修改"
        }
        tvAddCart.onClick {
            // An empty or null result means the selection passes; any other string is the message
            // shown in the toast.
            val result = ShoppingCartUtil.isSatisfySetMealCart(proBean.setMealBean)
            if (TextUtils.isEmpty(result)) {
                addCart()
            } else {
                Toaster.show(result)
            }
        }
        tvNum = (findViewById<TextView>(R.id.et_num))
        tvSpecification = (findViewById<TextView>(R.id.tv_specification_text))
        // Guarantees a map before addCart and changeNum write spec entries into it.
        if (specMap == null) {
            specMap = LinkedHashMap()
            proBean.specContent = specMap
        }
        findViewById<ImageView>(R.id.img_minus).onClick(160) {
            // 1. 检查数量操作权限
            if (PermissionUtil.checkPermission("数量") == false) {
                Toaster.show(PermissionUtil.getPermissionMsg()["数量"])
                return@onClick
            }

            // 2. 数量减一
            val numText = tvNum.text.toString()
            // tvNum holds text such as "1.0" written by changeSKU, so it is parsed as a Double.
            var selectNum = numText.toDouble()
            // With the text "2.0" the count becomes 1.0 and changeNum stores it. At "1.0" it
            // becomes 0.0, which changeNum returns on after computing prices, leaving the label as
            // it was.
            if (selectNum > 0) {
                selectNum -= 1
                proBean.selectNum = selectNum
                changeNum(selectNum)
            }
        }
        // The overall set count cannot be raised here; this button only shows a message.
        findViewById<ImageView>(R.id.img_add).onClick(160) {
            Toaster.show("套装不允许修改数量")
        }
        findViewById<LinearLayout>(R.id.ll_close).onClick {
            dismiss()
        }
        val setMealBean = proBean.setMealBean
        if (setMealBean != null) {
            // A null or empty prolist skips both preselection and the list setup, leaving the
            // choice list empty.
            if (setMealBean.prolist != null && setMealBean.prolist.size > 0) {
                val prolistBeans = setMealBean.prolist
                //非修改状态下按默认标记预选套餐子项
                if (isChange.not()) {
                    // A map is needed here because preselection records positions into it.
                    if (lastPos == null) lastPos = LinkedHashMap()
                    // Inside this loop proBean names the group, so the popup's product is reached
                    // as this.proBean.
                    for ((index, proBean) in prolistBeans.withIndex()) {
                        val prolist = proBean.list
                        val maxNum = proBean.selectqty
                        if (prolist != null && prolist.size > 0) {
                            // Despite its name, this sums the qty of each default choice in the
                            // group. A choice is checked only while the running sum stays within
                            // selectqty. For example, selectqty 2 with three defaults of qty 1
                            // checks the first two and unchecks the third.
                            var totalPrice = 0 // 总购买的数量
                            for ((position, prolistProBean) in prolist.withIndex()) {
                                XLog.e("下标 = $position = ${prolistProBean.productname} = ${prolistProBean.isCheck}")
                                if (prolistProBean.isCheck || prolistProBean.defflag == 1) {
                                    //用于套餐可售清称为0不能默认选择
                                    if (prolistProBean.sellclearflag == 1 && prolistProBean.stockqty > 0) {
                                        totalPrice += prolistProBean.qty
                                        if (totalPrice <= maxNum) {
                                            prolistProBean.isCheck = true
                                            prolistProBean.selectSetMealNum = prolistProBean.qty
                                            //默认加上数量
                                            lastPos?.put(index.toString(), position)
                                            this.proBean.lastPos = lastPos
                                        } else {
                                            prolistProBean.isCheck = false
                                            prolistProBean.selectSetMealNum = 0
                                        }
                                    } else if (prolistProBean.sellclearflag == 0) {
                                        totalPrice += prolistProBean.qty
                                        if (totalPrice <= maxNum) {
                                            prolistProBean.isCheck = true
                                            prolistProBean.selectSetMealNum = prolistProBean.qty
                                            //默认加上数量
                                            lastPos?.put(index.toString(), position)
                                            this.proBean.lastPos = lastPos
                                        } else {
                                            prolistProBean.isCheck = false
                                            prolistProBean.selectSetMealNum = 0
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                WriteErrorLogUtils.writeErrorLog(null, "点菜页", "点击套餐", "cookdata套餐不为空")
                // Outer list with one row per combo group; each row hosts its own grid of choices.
                rvCook.linear().setup {
                    addType<ProlistBean> { R.layout.dishes_item_specification_title_pop }
                    onBind {
                        val type = getModel<ProlistBean>()
                        val binding = getBinding<DishesItemSpecificationTitlePopBinding>()
                        if (type.repeatflag == 1) {
                            // The title shows the number of choices and selectqty; for example, 4
                            // choices with selectqty 2 read (4选2).
                            binding.tvItemTitle.text = type.groupname + "(${type.list.size}选${type.selectqty}) "
                            binding.tvHint.text = "单品可重复"
                            binding.tvHint.toVisible()
                        } else {
                            binding.tvItemTitle.text = type.groupname + "(${type.list.size}选${type.selectqty})"
                            binding.tvHint.text = ""
                            binding.tvHint.toGone()
                        }
                        //每一个标题都进行设置一个position
                        for (productBean in type.list) {
                            // Stamps the group index on each choice, so the inner tap handler can
                            // key lastPos by group.
                            productBean.childParentPos = modelPosition
                        }
                        val setMealRepeat = type.repeatflag
                        val rvSize = binding.rvSize
                        // Two-column grid nested in the outer list, with its own scrolling turned
                        // off.
                        rvSize.grid(2, scrollEnabled = false).setup() {
                            addType<ProductCombSet> { R.layout.dishes_item_specification_grid_pop }
                            onBind {
                                val binding = getBinding<DishesItemSpecificationGridPopBinding>()
                                val mContext = this@SetMealPopup.context
                                val type = getModel<ProductCombSet>()
                                binding.tvSize.text = type.productname
                                // Picks one of four styles from checked or unchecked crossed with
                                // repeatable or single-pick.
                                var flag = type.isCheck
                                if (flag) {
                                    if (type.repeatflag == 1) {//重复
                                        binding.tvSize.background = ResourcesCompat
                                            .getDrawable(
                                                mContext.resources,
                                                R.drawable.com_shape_line_e13426_4_fcebeb, null
                                            )
                                        binding.tvSize.setTextColor(
                                            ResourcesCompat.getColor(
                                                mContext.resources,
                                                R.color.color_333333, null
                                            )
                                        )
                                    } else {
                                        binding.tvSize.background = ResourcesCompat
                                            .getDrawable(
                                                mContext.resources,
                                                R.drawable.com_shape_line_red_4_bg_rad, null
                                            )
                                        binding.tvSize.setTextColor(
                                            ResourcesCompat.getColor(
                                                mContext.resources,
                                                R.color.white, null
                                            )
                                        )
                                    }
                                } else {
                                    if (type.repeatflag == 1) {
                                        binding.tvSize.background = ResourcesCompat
                                            .getDrawable(
                                                mContext.resources,
                                                R.drawable.com_shape_line_gray_4_bg_white, null
                                            )
                                        binding.tvSize.setTextColor(
                                            ResourcesCompat.getColor(
                                                mContext.resources,
                                                R.color.color_333333, null
                                            )
                                        )
                                    } else {
                                        binding.tvSize.background = ResourcesCompat
                                            .getDrawable(
                                                mContext.resources,
                                                R.drawable.com_shape_line_gray_4_bg_gray, null
                                            )
                                        binding.tvSize.setTextColor(
                                            ResourcesCompat.getColor(
                                                mContext.resources,
                                                R.color.color_333333, null
                                            )
                                        )
                                    }
                                }
                                // Only repeatable choices get add and minus controls.
                                if (type.repeatflag == 1) {
                                    binding.llAdd.toVisible()
                                    binding.llMinus.toVisible()
                                } else {
                                    binding.llAdd.toGone()
                                    binding.llMinus.toGone()
                                }
                                // The count badge appears only for repeatable choices with at
                                // least one portion selected.
                                if (type.selectSetMealNum > 0 && type.repeatflag == 1) {
                                    binding.tvNum.toVisible()
                                    binding.tvNum.text = "${type.selectSetMealNum}"
                                } else {
                                    binding.tvNum.text = "0"
                                    binding.tvNum.toGone()
                                }
                            }
                            onClick(R.id.ll_minus) {
                                val type = getModel<ProductCombSet>()
                                val binding = getBinding<DishesItemSpecificationGridPopBinding>()
                                try {
                                    val numText = binding.tvNum.text.toString()
                                    if (TextUtils.isEmpty(numText)) {
                                        binding.tvNum.text = "0"
                                    }
                                    // Any parse failure, including an empty label, lands in the
                                    // catch, which shows 0 and leaves the model unchanged.
                                    val num = numText.toInt()
                                    val mathNum = num - 1
                                    // A count of 3 drops to 2 and stays checked. A count of 1
                                    // drops to 0, which unchecks the choice and rebinds its cell
                                    // for the unchecked style.
                                    if (mathNum > 0) {
                                        type.selectSetMealNum = mathNum
                                        binding.tvNum.text = "$mathNum"
                                    } else {
                                        type.selectSetMealNum = 0
                                        type.isCheck = false
                                        notifyItemChanged(modelPosition)
                                        binding.tvNum.text = "0"
                                    }
                                    // Reprices after each change, so the summary and spec text
                                    // follow the selection.
                                    changeSKU()
                                } catch (e: NumberFormatException) {
                                    binding.tvNum.text = "0"
                                }
                            }
                            onClick(R.id.tv_size) {
                                val mData = getModel<ProductCombSet>()//单个套餐产品
                                //计算选中的种类数量
                                var selectCurrentNum = 0//当前选中的种类数量
                                // Totals the group's current selection. For single-pick groups it
                                // sums qty of checked items; for repeatable ones it sums
                                // selectSetMealNum. The tapped item's repeatflag decides the rule
                                // for all items.
                                models?.forEach { item ->
                                    val mData1 = item as ProductCombSet
                                    if (mData1.isCheck) {
                                        if (mData.repeatflag == 0) {
                                            selectCurrentNum += mData1.qty
                                        } else if (mData.repeatflag == 1) {
                                            if (mData1.selectSetMealNum > 0) {
                                                selectCurrentNum += mData1.selectSetMealNum
                                            }
                                        }
                                    }
                                }
                                // Stock limits apply only when sellclearflag is 1. The item is
                                // blocked if it is sold out, or, unless the tap unchecks a
                                // single-pick item, if the group's selection already reaches its
                                // stockqty.
                                if (mData.sellclearflag == 1 && mData.stockqty <= 0) {
                                    Toaster.show("已售罄")
                                    return@onClick
                                } else {
                                    if (mData.sellclearflag == 1 && selectCurrentNum >= mData.stockqty && !(mData.repeatflag == 0 && mData.isCheck)) {
                                        Toaster.show("最大可选" + mData.stockqty)
                                        return@onClick
                                    }
                                }
                                //再次判断库存 是 当前选中份数和当前数量进行比较
                                val numText = tvNum.text.toString()
                                val num = numText.toDouble()
                                if (mData.sellclearflag == 1 && !(mData.repeatflag == 0 && mData.isCheck)) {
                                    val mul = selectCurrentNum * num
                                    if (mul > mData.stockqty) {
                                        Toaster.show("最大可选" + mData.stockqty)
                                        return@onClick
                                    }
                                }
                                XLog.e("当前套餐选中的种类数量 = $selectCurrentNum")
                                //判断如果选中的数量大于最大数量不能加
                                val selectqty = mData.selectqty
                                // Single-pick group. When full, tapping an unchecked choice swaps
                                // it with the one stored in lastPos for this group; tapping a
                                // checked one unchecks it. The swap requires lastPos to hold an
                                // entry for this group.
                                if (mData.repeatflag == 0) {
                                    if (selectCurrentNum >= selectqty) {
                                        if (!mData.isCheck) {
                                            val lastPosition = lastPos?.get(mData.childParentPos.toString())
                                            // The position indexes this group's grid, because
                                            // lastPos is keyed by the group's childParentPos.
                                            val currentPree = getModel<ProductCombSet>(lastPosition!!)
                                            if (currentPree.isCheck) {
                                                currentPree.isCheck = false
                                                notifyItemChanged(lastPosition, currentPree)
                                            }
                                            mData.isCheck = true
                                            mData.selectSetMealNum = mData.qty
                                        } else {
                                            mData.isCheck = false
                                            mData.selectSetMealNum = 0
                                        }
                                    } else {
                                        // Below the cap a tap toggles the choice, setting its
                                        // count to qty or to zero.
                                        if (mData.isCheck) {
                                            mData.isCheck = false
                                            mData.selectSetMealNum = 0
                                        } else {
                                            if (mData.isCheck.not() && (selectCurrentNum < selectqty)) {
                                                mData.isCheck = true
                                                mData.selectSetMealNum = mData.qty
                                            }
                                        }
                                    }
                                } else {
                                    // Repeatable group. Each tap adds one portion until the group
                                    // total reaches selectqty; with selectqty 3 and counts 2 and 1
                                    // already picked, the tap is refused.
                                    if (selectCurrentNum >= selectqty) {
                                        Toaster.show("已选最大数量")
                                        return@onClick
                                    }
                                    mData.selectSetMealNum += 1
                                    mData.isCheck = true
                                }
                                notifyItemChanged(modelPosition)
                                changeSKU()
                                // Records the tapped position as the group's last one, even when
                                // the tap unchecked it.
                                lastPos?.put(mData.childParentPos.toString(), modelPosition)
                                proBean.lastPos = lastPos
                                parentPos = mData.childParentPos
                            }
                        }
                        rvSize.setModels(type.list)
                    }
                }.models = prolistBeans
            }
        }
        // The first changeSKU runs about 100 ms after setup. The timer runs on its own thread, so
        // the update is launched on the main dispatcher, and the timer cancels itself after this
        // one run.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                //延迟刷新当前套餐的价格与规格显示
                CoroutineScope(Dispatchers.Main).launch {
                    changeSKU()
                }
                timer.cancel()
            }
        }, 100)
    }

    private fun addCart() {
        // The spec text on screen becomes the key in specMap with the quantity text as its value.
        // It is also stored as lastSpecContent and sperRemark.
        val numText = tvNum.text.toString()
        val a = tvSpecification.text.toString()
        proBean.lastSpecContent = a
        val totalNum = numText.toDouble()
        proBean.selectNum = totalNum
        specMap?.put(a, numText)
        proBean.specContent = specMap
        proBean.sperRemark = a
        // In edit mode the choices were already changed on proBean in place, so only a refresh
        // event is sent.
        if (isChange) {
            proBean.isGive
            val event = ChangeCartEvent()
            EventBus.getDefault().post(event)
        } else {
            // A new line puts a copy into the cart, then clears the original so the next opening
            // starts fresh; the event carries the copy.
            val bean = ShoppingCartUtil.copyProduct(proBean)
            ShoppingCartUtil.addProduct(bean)
            ShoppingCartUtil.clearBean(proBean)
            val event = ChangeCartEvent(bean)
            EventBus.getDefault().post(event)
            WriteErrorLogUtils.writeErrorLog(
                null, "点菜页", "点击加减号",
                "当前数量 = ${bean.selectNum}"
            )
        }
        dismiss()
    }

    /**
     * a holds three strings from getSetMealPrice: sale price, member price and spec text, in that
     * order, as the logs in changeSKU label them. A cart line found by cartKey gets the new
     * quantity and a spec entry keyed by a[2], then the labels are redrawn.
     */
    private fun changeNum(totalNum: Double) {
        val event = ChangeCartEvent()
        val a = ShoppingCartUtil.getSetMealPrice(proBean)
        XLog.e("当前商品价格信息 = ${a[0]}")
        XLog.e("当前商品价格信息 = ${a[1]}")
        XLog.e("当前商品价格信息 = ${a[2]}")
        //数量为0时不做处理
        if (totalNum == 0.0) {
            return
        }
        // 1. 判断之前有没有加入到购物车过
        val cartKey = proBean.cartKey ?: ""
        val product = ShoppingCartUtil.getProduct(cartKey)
        if (product != null) {
            // 2. 更新规格信息
            specMap?.put(a[2], totalNum.toString())
            // 3. 处理购物车中的商品
            // 先更新数量
            product.selectNum = totalNum
            // 处理套餐规格，更新当前套餐信息
            product.specContent?.put(a[2], totalNum.toString())
            XLog.e("当前商品已经加入购物车 = ${product.lastSpecContent}")
            // 设置事件数据
            event.bean = product
        } else {
            XLog.e("当前商品没有加入购物车")
            event.bean = proBean
        }
        ShoppingCartUtil.addProduct(product)
        showSpecification(totalNum, a)
        tvNum.text = totalNum.toString()
        EventBus.getDefault().post(ChangeCartEvent())
    }

    override fun onShow() {
        super.onShow()
    }

    override fun onDismiss() {
        // Clears edit mode, so a reused popup opens in add-to-cart mode unless isChange is set
        // again.
        isChange = false
    }

    /**
     * Caps the popup at 90% of the screen height.
     */
    override fun getMaxHeight(): Int = (XPopupUtils.getScreenHeight(context) * .9f).toInt()
    override fun getImplLayoutId(): Int = R.layout.dialog_set_meal
    /**
     * The quantity shown is 1.0, unless the product is already in the cart under cartKey; then the
     * cart line's selectNum is shown, for example 3.0.
     */
    fun changeSKU() {
        //计算实时价格
        val data = ShoppingCartUtil.getSetMealPrice(proBean)
        XLog.e("当前商品价格信息 = ${data[0]}")
        XLog.e("当前商品价格信息 = ${data[1]}")
        XLog.e("当前商品价格信息 = ${data[2]}")
        val cartKey = proBean.cartKey ?: ""
        val product = ShoppingCartUtil.getProduct(cartKey)
        var selectNum = 1.0
        if (product != null) {
            XLog.e("当前SKU 已加入购物车 = ${data[2]}") // 用数据中的规格信息
            selectNum = product.selectNum
        }
        showSpecification(selectNum, data)
        tvNum.text = selectNum.toString()
        WriteErrorLogUtils.writeErrorLog(
            null, "点菜页", "点击规格-sku",
            "当前sku = ${data[2]} 当前销售价 = ${data[0]} 当前会员价 = ${data[1]}"
        )
    }

    private fun showSpecification(selectNum: Double, a: Array<String>) {
        tvSpecification.text = a[2]
        // The button amount multiplies proBean.sellprice by the quantity; for example, 28.0 × 2.0
        // gives 56.0. The prices in a are only used in the log lines.
        val totalSaleAmount = proBean.sellprice * selectNum
        tvAddCart.text = "${YCYApplication.getApplication().getString(R.string.rmb_value, totalSaleAmount.toString())}选好了"
        val rmb = context.getString(R.string.rmb)
        XLog.e("${tag}总销售价 = $rmb${a[0].toDouble() * selectNum}")
        val rmb1 = context.getString(R.string.rmb)
        XLog.e("${tag}总会员价 = $rmb1${a[1].toDouble() * selectNum}")
        XLog.e("${tag}总SKU信息 = ${a[2]}")
    }
}
