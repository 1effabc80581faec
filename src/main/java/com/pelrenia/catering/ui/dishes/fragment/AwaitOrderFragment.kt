/*
 * Shows the pending, not yet submitted order as a list of cart rows, backed by ShoppingCartUtil.
 * Each row action (quantity, price, weight, packing, gift, discount, remark, spec or combo) opens
 * an XPopup dialog. The dialog's callback changes the ProductBean, writes it back through
 * ShoppingCartUtil.addProduct, reloads or rebinds the list, and posts ChangeCartEvent so
 * subscribers can recompute totals. Spec and combo details come from a coroutine lookup, or in net
 * mode 2 from ProductModel, whose LiveData replies are observed in initData. The row being edited
 * is held in `model`, which showSize sets before any spec or combo popup reads it. When the PC
 * side is not alive, a discount is first checked against the user's quota in chcekDis before
 * changeDiscount applies it.
 */
package com.pelrenia.catering.ui.dishes.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.pelrenia.catering.R
import com.pelrenia.catering.YCYApplication
import com.pelrenia.catering.bean.RootDataBean
import com.pelrenia.catering.bean.RootResponse
import com.pelrenia.catering.databinding.DishesAwaitOrderFragmentBinding
import com.pelrenia.catering.event.ChangeCartEvent
import com.pelrenia.catering.event.OperationEvent
import com.pelrenia.catering.room.bean.SetMealBean
import com.pelrenia.catering.room.bean.SpecProductBean
import com.pelrenia.catering.room.entity.ProductBean
import com.pelrenia.catering.room.entity.ProductCombSet
import com.pelrenia.catering.ui.base.BaseFragment
import com.pelrenia.catering.ui.base.UIStatus
import com.pelrenia.catering.ui.dishes.DishesHttpUtil
import com.pelrenia.catering.ui.dishes.activity.OrderConfirmationActivity
import com.pelrenia.catering.ui.dishes.bean.CheckUserDecBean
import com.pelrenia.catering.ui.dishes.bean.DetailListBean
import com.pelrenia.catering.ui.dishes.dialog.BagPricePopup
import com.pelrenia.catering.ui.dishes.dialog.DiscountPopup
import com.pelrenia.catering.ui.dishes.dialog.MealSpecificationPopup
import com.pelrenia.catering.ui.dishes.dialog.NumberPopup
import com.pelrenia.catering.ui.dishes.dialog.OperationPopup2
import com.pelrenia.catering.ui.dishes.dialog.RemarkPopup
import com.pelrenia.catering.ui.dishes.dialog.SetMealOperationPopup
import com.pelrenia.catering.ui.dishes.dialog.SetMealPopup
import com.pelrenia.catering.ui.dishes.dialog.SingleGivePopup
import com.pelrenia.catering.ui.dishes.dialog.SpecificationPopup
import com.pelrenia.catering.ui.dishes.model.OrderModel
import com.pelrenia.catering.ui.dishes.model.ProductModel
import com.pelrenia.catering.ui.dishes.model.PrometionModel
import com.pelrenia.catering.ui.table.bean.TableInfoBean
import com.pelrenia.catering.util.Arith
import com.pelrenia.catering.util.LogUtils
import com.pelrenia.catering.util.PermissionUtil
import com.pelrenia.catering.util.ShoppingCartUtil
import com.pelrenia.catering.util.SpUtils
import com.pelrenia.catering.util.WriteErrorLogUtils
import com.pelrenia.catering.util.onClick
import com.pelrenia.catering.util.toGone
import com.pelrenia.catering.util.toVisible
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 拟下单
 */
class AwaitOrderFragment :
    BaseFragment(R.layout.dishes_await_order_fragment) {

    /**
     * Created lazily by the FragmentViewBinding delegate from the layout passed to BaseFragment;
     * internal, so other classes in the module can reach it.
     */
    internal val binding: DishesAwaitOrderFragmentBinding by FragmentViewBinding(
        DishesAwaitOrderFragmentBinding::class.java,
        this
    )
    /**
     * Scoped to this fragment. Its specList, setMealList and uiStatus LiveData are observed in
     * initData and receive the net mode 2 replies.
     */
    internal val productModel by viewModels<ProductModel>()
    private var pageNum = 1
    private var total = 1
    /**
     * The cart row whose spec, combo or price is being edited. showSpecPop and showSetMealPop do
     * nothing while it is null, and showMealSpecPop's callback writes it back to the cart.
     */
    var model: ProductBean? = null
    /**
     * When non-null, the specList observer sends the reply to the popup for this combo line
     * instead of the item's own spec popup. checkSpec clears it before a net mode 2 item request.
     */
    var setmealmodel: ProductCombSet? = null

    //判断编辑状态
    var edit = false
    /**
     * Read from the arguments in initView. It is passed to OrderModel.getDownOrderBean to fetch
     * the lines already ordered for this table.
     */
    private var tableInfo: TableInfoBean? = null
    /**
     * Taken from tableInfo.tmp.saleid, and left empty when there is no table info or no tmp. It is
     * sent with hang and promotion requests.
     */
    private var saleid = ""
    /**
     * Assigned only when the host is an OrderConfirmationActivity. chcekDis and changeCuInfo read
     * dwonBean from it, so they need that host.
     */
    internal lateinit var orderActivity: OrderConfirmationActivity

    companion object {
        /**
         * Argument key under which newInstance stores the table info and initView reads it back.
         */
        const val TABLEINFO = "TableInfoBean"

        /**
         * Stores the table info, which may be null, as a Serializable argument so it survives
         * fragment recreation.
         */
        @JvmStatic
        fun newInstance(
            tableInfo: TableInfoBean?
        ): AwaitOrderFragment {
            val fragment = AwaitOrderFragment()
            val args = Bundle()
            args.putSerializable(TABLEINFO, tableInfo)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Captures the host activity before any view work, so later callbacks can read its dwonBean.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OrderConfirmationActivity) {
            orderActivity = context
        }
    }

    /**
     * Builds the list, wires the edit toggle and reads the table info. The EventBus registration
     * here is matched by the unregister in onDestroyView.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)

        initRecycleView()

        // The toggle does nothing while the cart is empty. Otherwise it flips edit mode, swaps the
        // label and its colour, and rebinds every row.
        binding.llEdit.onClick {// 设置点击事件
            if (ShoppingCartUtil.getCartNum() > 0) {
                edit = !edit
                if (edit) {
                    binding.tvEdit.text = "完成"
                    binding.tvEdit.setTextColor(
                        ResourcesCompat.getColor(
                            binding.tvEdit.context.resources,
                            R.color.red_e13426,
                            null
                        )
                    )
                } else {
                    binding.tvEdit.text = "编辑"
                    binding.tvEdit.setTextColor(
                        ResourcesCompat.getColor(
                            binding.tvEdit.context.resources,
                            R.color.text_black,
                            null
                        )
                    )
                }
                // A full rebind is needed because the mode change affects every row, not a single
                // position.
                binding.rvAwait.bindingAdapter.notifyDataSetChanged()
            }
        }

        // Arguments are null when the fragment was not built through newInstance, and the entry is
        // null when newInstance got a null table.
        if (arguments != null && requireArguments().getSerializable(TABLEINFO) != null) {
            tableInfo = requireArguments().getSerializable(TABLEINFO) as TableInfoBean?
            saleid = tableInfo?.tmp?.saleid ?: ""
        }

    }

    /**
     * Observers use the fragment itself as lifecycle owner, so they stay active until the fragment
     * is destroyed.
     */
    override fun initData() {
        // Both branches hide the loading dialog, so any status update ends the showLoding begun by
        // the net mode 2 requests in checkSpec and checkComb.
        productModel.uiStatus.observe(this) {
            when (it) {
                UIStatus.HIDE_LODING -> baseActivity.hideLoding()
                else -> baseActivity.hideLoding()
            }
        }

        productModel.specList.observe(this) {
            // The spec list goes to the combo line's popup when one is set. Otherwise it opens the
            // item's spec popup.
            setmealmodel?.let { it1 -> showMealSpecPop(it1, it, false) } ?: showSpecPop(it, false)
        }

        // In net mode 2 checkComb loads the combo from the server; its reply opens the combo popup.
        productModel.setMealList.observe(this) { showSetMealPop(it) }
    }

    //初始化rv
    private fun initRecycleView() {

        // Registers a single row type. Each click id builds a fresh handler object with this
        // fragment and invokes it with the view holder and the clicked id. The resulting list from
        // data() becomes the adapter models.
        binding.rvAwait.linear().setup {
            addType<ProductBean>(R.layout.dishes_item_await_one)
            //初始化
            onCreate { initRecycleCreate(this@AwaitOrderFragment) }
            // 设置编辑
            onBind { AwaitOrderItemBinder(this@AwaitOrderFragment)(this) }
            //点击事件
            onClick(R.id.et_num) { AwaitOrderItemQuantityClick(this@AwaitOrderFragment)(this, it) }
            onClick(R.id.tv_change) { AwaitOrderItemEditClick(this@AwaitOrderFragment)(this, it) }

            onClick(R.id.tv_del) { AwaitOrderItemDeleteClick(this@setup, this@AwaitOrderFragment)(this, it) }
            // onFastClick is used for plus and minus, so rapid repeated taps are not filtered the
            // way onClick taps are.
            onFastClick(R.id.img_add) { IncreaseNumClick(this@AwaitOrderFragment)(this, it) }
            onFastClick(R.id.img_minus) { DecreaseNumClick(this@AwaitOrderFragment, this@setup)(this, it) }

            // Tapping anywhere on the row opens the per-item operation menu.
            onClick(R.id.ll_itemview) {
                ShowOperationClick(this@AwaitOrderFragment)(this, it)
            }
        }.models = data()
        // Posted once after the first load so listeners can compute totals for the rows already in
        // the cart.
        EventBus.getDefault().post(ChangeCartEvent())
    }

    // 改量
    fun changeNum(title: String, type: Int, bean: ProductBean) {
        // Type 0 edits the ordered count and type 1 edits the weight; the popup opens on the
        // matching current value. The second callback value is not read.
        val pop = NumberPopup(baseActivity, title, if (type == 0) bean.selectNum else bean.weighNum)
        {
                input, intput2 ->
            if (type == 0) {
                // The count has a floor of 1, so an entry of 0 or 0.5 is stored as 1.0.
                if (input < 1) {
                    bean.selectNum = 1.0
                } else {
                    bean.selectNum = input
                }
            } else {
                // For a weighed item the weight carries the amount, and the count is pinned to
                // 1.0.
                bean.weighNum = input
                bean.selectNum = 1.0
            }

            // The edited bean is written back before the event, so listeners see the new values.
            ShoppingCartUtil.addProduct(bean)
            EventBus.getDefault().post(ChangeCartEvent())
        }
        pop.setType(1)
        XPopup.Builder(context)
            .isRequestFocus(false)//不强制焦点
            .autoFocusEditText(false)
            .enableDrag(false)
            .moveUpToKeyboard(false)//是否移动到软键盘上面
            .isDestroyOnDismiss(false)
            .asCustom(pop)
            .show()
    }

    //显示规格做法
    fun checkSpec(b: ProductBean) {
        // Spec data already attached to the bean is reused without a lookup. Either cooking or
        // spec data is enough, and the popup opens in change mode (isChange true).
        if (!(b.specBean?.cookdata == null)) {
            showSpecPop(b.specBean!!, true)
            return
        }

        if (!(b.specBean?.specdata == null)) {
            showSpecPop(b.specBean!!, true)
            return
        }

        // In any net mode other than 2, specs are read through loadSpecInfo on a coroutine. Mode
        // 2 shows the loading dialog and hands off to productModel.
        if (SpUtils.getNetMode() != 2) {
            // Runs in lifecycleScope, so the lookup is cancelled with the fragment. Data fetched
            // here opens the popup with isChange false.
            lifecycleScope.launch {
                try {
                    // The new `b` is not yet in scope inside its own initializer, so
                    // `loadSpecInfo(b)` receives the ProductBean parameter. The catch block is a
                    // separate scope, so its `b.name` and `b.productid` also refer to the
                    // parameter.
                    val b = async { loadSpecInfo(b) }
                    // An exception from loadSpecInfo is rethrown by await and lands in the catch,
                    // which shows a toast and writes an error log.
                    val specBean = b.await()
                    LogUtils.e("规格长度 = " + specBean.specdata?.size)
                    LogUtils.e("做法长度 = " + specBean.cookdata?.size)
                    showSpecPop(specBean, false)
                } catch (e: Exception) {
                    Toaster.show("查询详情失败" + e.message)
                    WriteErrorLogUtils.writeErrorLog(
                        activity,
                        e,
                        "查询规格做法详情",
                        " name = ${b.name} id = ${b.productid}",
                        "查询本地数据库失败"
                    )
                }
            }
        } else {
            // The reply arrives through productModel.specList, and the loading dialog closes
            // through uiStatus.
            baseActivity.showLoding()
            // Cleared so that the specList observer opens this item's popup rather than one for a
            // previously chosen combo line.
            setmealmodel = null
            productModel.getProductCookSpec(b.productid, "1", "1")
        }
    }

    //显示套餐
    fun checkComb(b: ProductBean) {
        // A combo already attached to the bean opens directly. Otherwise it is loaded locally, or
        // in net mode 2 requested through productModel, whose setMealList observer opens the
        // popup.
        if (b.setMealBean == null) {
            if (SpUtils.getNetMode() != 2) {
                lifecycleScope.launch {
                    try {
                        // As in checkSpec, the `b` passed to `loadCombInfo` and used in the catch
                        // block is the ProductBean parameter, not the Deferred.
                        val b = async { loadCombInfo(b) }
                        val specBean = b.await()
                        showSetMealPop(specBean)
                    } catch (e: Exception) {
                        Toaster.show("查询详情失败" + e.message)
                        WriteErrorLogUtils.writeErrorLog(
                            activity,
                            e,
                            "查询规格做法详情",
                            " name = ${b.name} id = ${b.productid}",
                            "查询本地数据库失败"
                        )
                    }
                }

            } else {
                baseActivity.showLoding()
                productModel.getProductComb(b.productid)
            }
        } else {
            showSetMealPop(b.setMealBean!!)
        }
    }

    //时价商品/称重改价
    fun showTimePricePop(title: String, type: Int, bean: ProductBean) {
        // The popup opens on sellprice. Type 0 (market price) stores the entry as a price override
        // together with the count from the second value; type 1 (weighed) stores the entry as the
        // weight with a count of 1.0.
        val pop = NumberPopup(baseActivity, title, bean.sellprice)
        { input, num ->
            if (type == 0) {
                bean.cPrice = input
                bean.isChangePrice = true
                bean.selectNum = num
            } else {
                bean.weighNum = input
                bean.selectNum = 1.0
            }
            ShoppingCartUtil.addProduct(bean)
            EventBus.getDefault().post(ChangeCartEvent())
        }
        pop.setType(type)
        XPopup.Builder(context)
            .isRequestFocus(false)//不强制焦点
            .autoFocusEditText(false)
            .enableDrag(false)
            .moveUpToKeyboard(false)//是否移动到软键盘上面
            .isDestroyOnDismiss(false)
            .asCustom(pop)
            .show()
    }

    //控制标记显示
    fun showFlag(
        bean: ProductBean,
        tvZS: TextView,
        tvDis: TextView,
        tvBag: TextView,
        tvHang: TextView,
        tvCu: TextView
    ) {
        // Each tag is shown or hidden from one field of the bean. The hang tag shows only when
        // hangflag is exactly 1.
        if (bean.isGive) {
            tvZS.toVisible()
        } else {
            tvZS.toGone()
        }
        if (bean.isDis) {
            tvDis.toVisible()
        } else {
            tvDis.toGone()
        }
        if (bean.isBag) {
            tvBag.toVisible()
        } else {
            tvBag.toGone()
        }
        if (bean.hangflag == 1) {
            tvHang.toVisible()
        } else {
            tvHang.toGone()
        }
        // specpriceflag 4 is what updataDis sets on a discounted row and 0 is what it sets on a
        // cleared one, so the tvCu tag is hidden on rows handled by updataDis.
        if (bean.specpriceflag == 0 || bean.specpriceflag == 4) {
            tvCu.toGone()
        } else {
            tvCu.toVisible()
        }

    }

    //菜品操作
    fun showOperation(pos: Int, bean: ProductBean) {
        // The menu is given the row position, and it reports the chosen action as its label text.
        // Labels not matched below are ignored.
        val pop = OperationPopup2(
            baseActivity,
            0,
            pos,
            object : OperationPopup2.OperationListener {
                override fun onCallBack(type: String) {
                    when (type) {
                        "价格" -> {// 先看是时价 还是根据重量
                            // The price action routes by item kind: a market-price item (curflag
                            // 1) enters a price, a weighed item (weighflag 1) enters a weight, and
                            // any other item gets a plain price change unless it is a gift.
                            if (bean.curflag == 1) {
                                showTimePricePop(bean.name + "-价格", 0, bean)
                            } else if (bean.weighflag == 1) {
                                showTimePricePop(bean.name + "-重量", 1, bean)
                            } else {
                                if (bean.isGive) {
                                    Toaster.show("赠送商品不能改价")
                                    // This return leaves onCallBack only; the popup has already
                                    // delivered its choice.
                                    return
                                }
                                showChangePricePop(bean)
                            }
                        }

                        "删除" -> {
                            // All counts are zeroed and the bean is written back before its row is
                            // removed from the list at pos.
                            bean.selectNum = 0.0
                            bean.checked = false
                            bean.zsNum = 0.0
                            bean.weighNum = 0.0
                            ShoppingCartUtil.addProduct(bean)
                            delProduct(pos)
                            EventBus.getDefault().post(ChangeCartEvent())
                        }

                        "打包" -> {
                            showBagPricePop(bean)
                        }

                        "赠送" ->
                            if (bean.presentflag == 0) {
                                Toaster.show("当前菜品不能赠送")
                            } else {
                                //菜品赠送金额
                                if (bean.allDisSellPrice > SpUtils.getProGiveAmt() && SpUtils.getProGiveAmt() > 0) {
                                    // The per-item gift cap applies only when the configured
                                    // amount is above zero. For example, a cap of 30 blocks a row
                                    // whose allDisSellPrice is 45, and a cap of 0 blocks nothing.
                                    Toaster.show("当前菜品赠送金额不能大于" + SpUtils.getProGiveAmt())
                                    return
                                }
                                showGivePop(bean, pos)
                            }

                        "菜品打折" ->
                            if (YCYApplication.pcAlive) {
                                // With the PC side alive, the discount goes through
                                // discountOperation on a coroutine. Otherwise the permission, the
                                // item's dscflag and the gift state are checked here before the
                                // discount popup opens.
                                lifecycleScope.launch {
                                    discountOperation(bean, this@AwaitOrderFragment, pos)
                                }
                            } else {
                                if (PermissionUtil.checkPermission("菜品打折") == false) {
                                    Toaster.show(PermissionUtil.permissionMsg["菜品打折"])
                                    return
                                }
                                if (bean.dscflag == 0) {
                                    Toaster.show("当前菜品不能打折")
                                    return
                                }
                                if (bean.isGive) {
                                    Toaster.show("赠送商品不能打折")
                                    return
                                }
                                showDiscountPopup(pos, bean.name, bean.sellprice)
                            }

                        "规格/做法" -> showSize(bean)

                        "挂起" -> {
                            // Hanging only moves hangflag from 0 to 1 on the local bean and
                            // reloads the list. A row that is already hung is left as it is.
                            if (bean.hangflag == 0) {
                                bean.hangflag = 1
                                refresh()
                            }
                        }

                        // 备注
                        "备注" -> {
                            showRemarkPop(bean, pos)
                        }

                        "修改套餐" -> {
                            // Editing a combo uses the same entry as specs, because showSize picks
                            // the path from the bean's flags.
                            showSize(bean)
                        }
                    }
                }
            }
        )
        // A combo item shows the combo entry, and an item with specs or cooking methods shows the
        // size entry. combflag is checked first, so it wins when both apply.
        if (bean.combflag == 1) {
            pop.isShowMeal(true)
        } else if (bean.specflag == 1 || bean.cookflag == 1) {
            pop.isShowSize(true)
        }
        // Touching outside does not close the menu; an action must be chosen or the menu closed
        // from inside it.
        XPopup.Builder(context)
            .moveUpToKeyboard(false)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(true)
            .isViewMode(true)
            .asCustom(pop)
            .show()
    }

    //规格做法套餐
    private fun showSize(bean: ProductBean) {
        // Set before any check, so the spec and combo popups reached below act on this row. It
        // stays set even when the gift toast stops the edit.
        model = bean
        if (bean.isGive) {
            Toaster.show("赠送商品不能修改")
        } else if (bean.specflag == 1 || bean.cookflag == 1) {
            if (PermissionUtil.checkPermission("规格/做法") == false) {
                Toaster.show(PermissionUtil.permissionMsg["规格/做法"])
                return
            }
            checkSpec(bean)
        } else if (bean.combflag == 1) {
            if (PermissionUtil.checkPermission("套餐修改") == false) {
                Toaster.show(PermissionUtil.permissionMsg["套餐修改"])
                return
            }
            checkComb(bean)
        } else {
            // An item with no specs and no combo can only change its price (curflag) or weight
            // (weighflag), and both need the "价格" permission. Any other plain item gets no popup.
            if (bean.curflag == 1) {
                //修改价格
                if (PermissionUtil.checkPermission("价格") == false) {
                    Toaster.show(PermissionUtil.permissionMsg["价格"])
                    return
                }
                showTimePricePop(bean.name + "-价格", 0, bean)
            } else if (bean.weighflag == 1) {
                if (PermissionUtil.checkPermission("价格") == false) {
                    Toaster.show(PermissionUtil.permissionMsg["价格"])
                    return
                }
                showTimePricePop(bean.name + "-重量", 1, bean)

            }
        }
    }

    // 赠送
    private fun showGivePop(bean: ProductBean, pos: Int) {
        // The popup opens with the current gift state and count. Its callback edits the row at pos
        // in the list rather than the bean argument.
        val pop = SingleGivePopup(
            baseActivity, bean.isGive, bean.name, bean.selectNum
        ) { input ->

            if (pos >= 0) {
                val models = binding.rvAwait.models
                if (models.isNullOrEmpty()) {
                    return@SingleGivePopup
                }
                // A negative pos skips the edit, and an empty list ends the callback early through
                // return@SingleGivePopup.
                val b = models[pos] as ProductBean
                //如果是赠送的菜品 就取消赠送
                if (b.isGive) {
                    if (b.bxxpxxflag == 1) {
                        // A gifted row with bxxpxxflag 1 is split. A copy takes the gifted count
                        // back as a normal line with the gift and link fields cleared, and the
                        // original is zeroed. For example, zsNum 2 becomes a copy with selectNum
                        // 2, while the original keeps 0 of everything. Both are written to the
                        // cart.
                        val copyBean = ShoppingCartUtil.copyProduct(b)
                        copyBean.giveRemark = ""
                        copyBean.selectNum = b.zsNum
                        copyBean.zsNum = 0.0
                        copyBean.isGive = false
                        copyBean.bxxpxxflag = 0
                        copyBean.cxmbillid = ""
                        copyBean.weighNum = 0.0
                        copyBean.operRemark = input
                        // The copy's allSellPrice is recorded as the operation amount for the
                        // restored line.
                        copyBean.operamt = copyBean.allSellPrice
                        copyBean.opertype = 1

                        b.opertype = 0
                        b.zsNum = 0.0
                        b.selectNum = 0.0
                        b.weighNum = 0.0
                        ShoppingCartUtil.addProduct(b)
                        ShoppingCartUtil.addProduct(copyBean)

                    } else {
                        // A plain gifted row is restored in place: the gifted count moves back to
                        // selectNum and the operation type becomes 1.
                        b.operamt = 0.0
                        b.operRemark = input
                        b.giveRemark = ""
                        b.selectNum = b.zsNum
                        b.zsNum = 0.0
                        b.isGive = false
                        b.opertype = 1
                    }
                } else {//选择赠送
                    // Giving moves the whole count into zsNum, so 3 ordered becomes zsNum 3 and
                    // selectNum 0. opertype 3 is the value chcekDis counts as a gift.
                    b.opertype = 3
                    b.operRemark = input
                    b.operamt = 0.0
                    b.giveRemark = input
                    b.zsNum = b.selectNum
                    b.isGive = true
                    b.selectNum = 0.0
                }
                // A full rebind is used because the gift state changes which tags and counts the
                // row shows.
                binding.rvAwait.bindingAdapter.notifyDataSetChanged()
                EventBus.getDefault().post(ChangeCartEvent())
            }

        }
        XPopup.Builder(context).isRequestFocus(false).autoFocusEditText(false)
            .enableDrag(false).moveUpToKeyboard(false).isDestroyOnDismiss(true).isViewMode(true)
            .dismissOnTouchOutside(false).asCustom(pop).show()
    }

    // 备注
    private fun showRemarkPop(bean: ProductBean, pos: Int) {
        // TextUtils.isEmpty also treats null as empty, so the popup gets "" when there is no
        // remark yet.
        val text = if (TextUtils.isEmpty(bean.singleRemark)) "" else bean.singleRemark
        val pop = RemarkPopup(baseActivity, bean.name, text, pos)
        { input, pos ->
            if (pos >= 0) {
                changeMark(pos, input)
            }
        }
        XPopup.Builder(context)
            .enableDrag(false)
            .autoOpenSoftInput(true)
            .isViewMode(true)
            .asCustom(pop)
            .show()
    }

    // 修改菜品价格
    private fun showChangePricePop(bean: ProductBean) {

        // Entering the list price itself clears the override. With sellprice 18, an entry of 18
        // resets cPrice to 0 and isChangePrice to false, while an entry of 15 stores cPrice 15.
        // The count from the popup is not read.
        val pop = NumberPopup(baseActivity, bean.name, bean.sellprice)
        { input, num ->
            if (input == bean.sellprice) {
                bean.isChangePrice = false
                bean.cPrice = 0.0
            } else {
                bean.cPrice = input
                bean.isChangePrice = true
            }
            ShoppingCartUtil.addProduct(bean)
            refresh()
            EventBus.getDefault().post(ChangeCartEvent())

        }
        pop.setType(1)
        XPopup.Builder(context)
            .isRequestFocus(false)//不强制焦点
            .autoFocusEditText(false)
            .enableDrag(false)
            .moveUpToKeyboard(false)//是否移动到软键盘上面
            .isDestroyOnDismiss(false)
            .isViewMode(true)
            .dismissOnTouchOutside(false)
            .asCustom(pop)
            .show()
    }

    // 打包价格
    private fun showBagPricePop(bean: ProductBean) {
        val bagPricePopup = BagPricePopup(
            baseActivity, bean.name, bean.bagPrice
        )
        { input ->
            if (input <= -1) {
                // Any value of -1 or less means no packing. Any other value, 0 included, marks the
                // row as packed with that price.
                bean.bagPrice = 0.0
                bean.isBag = false
            } else {
                bean.bagPrice = input
                bean.isBag = true
            }
            ShoppingCartUtil.addProduct(bean)
            refresh()
            EventBus.getDefault().post(ChangeCartEvent())
        }
        XPopup.Builder(context).isRequestFocus(false)//不强制焦点
            .autoFocusEditText(false)
            .enableDrag(false)
            .moveUpToKeyboard(false)//是否移动到软键盘上面
            .isDestroyOnDismiss(false)
            .dismissOnTouchOutside(false)
            .isViewMode(true)
            .asCustom(bagPricePopup).show()
    }

    // 整单打包
    private fun showAllBagPricePop() {
        val bagPricePopup = BagPricePopup(
            baseActivity, "整单打包", 0.0
        )
        { input ->
            val models = data()
            if (input <= -1) {
                for (bean in models) {
                    bean.bagPrice = 0.0
                    bean.isBag = false
                    ShoppingCartUtil.addProduct(bean)
                }
            } else {
                for (bean in models) {
                    // Every row in the cart is marked as bagged, and the whole-order price is split
                    // evenly, e.g. 10.0 over 5 rows gives each 2.0.
                    bean.bagPrice = Arith.div(input, models.size.toDouble())
                    bean.isBag = true
                    ShoppingCartUtil.addProduct(bean)
                }
            }
            binding.rvAwait.models = models
            EventBus.getDefault().post(ChangeCartEvent())
        }
        XPopup.Builder(context)
            .isRequestFocus(false)//不强制焦点
            .autoFocusEditText(false)
            .enableDrag(false)
            .moveUpToKeyboard(false)//是否移动到软键盘上面
            .isDestroyOnDismiss(false)
            .dismissOnTouchOutside(false)
            .isViewMode(true)
            .asCustom(bagPricePopup)
            .show()
    }

    // 打折
    fun showDiscountPopup(pos: Int, name: String = "", sellprice: Double) {
        // The callback's first value is the reason, which is passed on as mark, and the third is
        // the discount percentage. The second value is not read.
        val discountPopup = DiscountPopup(baseActivity, name, pos)
        { input, input2, input3 ->
            if (YCYApplication.pcAlive) {
                // With the PC side alive, no quota check is made here. Otherwise chcekDis asks the
                // server first and applies the discount only if the server allows it.
                changeDiscount(pos, input, input3)
            } else {
                chcekDis(pos, input, sellprice, input3)
            }
        }
        XPopup.Builder(context)
            .isRequestFocus(false)//不强制焦点
            .autoFocusEditText(false)
            .enableDrag(false)
            .moveUpToKeyboard(false)//是否移动到软键盘上面
            .isDestroyOnDismiss(false)
            .dismissOnTouchOutside(false)
            .isViewMode(true)
            .asCustom(discountPopup)
            .show()
    }

    //检查角色额度
    fun chcekDis(pos: Int, mark: String = "", sellprice: Double, discount: Double) {
        // dwonBean comes from the host activity and is combined with the table info to list the
        // lines already ordered.
        val downBean = orderActivity.dwonBean
        //获取已下单
        val downList = OrderModel().getDownOrderBean(tableInfo, downBean)
        // The quota amount adds up what earlier gifts and discounts took off, then what this new
        // discount would take off.
        var amt = 0.0
        XLog.e("检查每月额度 购物车 amt = $amt")

        // Already-ordered lines count toward the quota as follows, times their qty. Gifts
        // (opertype 3) add their full sellprice. Discounted lines (opertype 4) add the amount
        // taken off, e.g. sellprice 50 at discount 80 adds 50 - 40 = 10.
        for (bean in downList) {
            if (bean.opertype == 3) {
                amt += Arith.mul(bean.sellprice, bean.qty)
            } else if (bean.opertype == 4) {
                amt += Arith.mul(Arith.sub(bean.sellprice, Arith.mul(bean.sellprice, bean.discount / 100)), bean.qty)
            }
        }
        XLog.e("检查每月额度 已下单 amt = $amt")
        // rrPrice is the discounted unit price and price is the amount taken off. For sellprice 30
        // at discount 90, rrPrice is 27 and price is 3. Only one unit of sellprice is counted
        // here.
        val rrPrice = Arith.mul(sellprice, discount / 100)
        val price = Arith.sub(sellprice, rrPrice)
        XLog.e("当前操作的商品打折 sellprice = $sellprice  rrPrice = $rrPrice  sellprice - rrPrice = $price")
        amt = Arith.add(amt, price)
        XLog.e("检查每月额度 总金额 amt = $amt")
        val map = mutableMapOf<String, String>()
        // The server checks the summed amount against the quota of the user whose id is sent.
        map["serverid"] = SpUtils.getUserId
        map["amt"] = amt.toString() + ""
        DishesHttpUtil.checkUserDec(map, object : Callback<RootDataBean<CheckUserDecBean>> {
            override fun onResponse(
                call: Call<RootDataBean<CheckUserDecBean>>,
                response: Response<RootDataBean<CheckUserDecBean>>
            ) {
                // Only retcode -1 rejects the discount, by showing the server message. Any other
                // reply, including a missing body, goes on to apply it.
                if (response.body()?.retcode == -1) {
                    Toaster.show(response.body()?.retmsg)
                } else {
                    changeDiscount(pos, mark, discount)
                }
            }

            // On a network failure the discount is not applied; the error is shown and logged with
            // the request map.
            override fun onFailure(call: Call<RootDataBean<CheckUserDecBean>>, t: Throwable) {
                Toaster.show(t.message)
                WriteErrorLogUtils.writeErrorLog(
                    t,
                    "YttSvr/app/user/checkUserDec",
                    "$map",
                    "校验角色额度失败"
                )
            }
        })
    }


    // 删除商品
    fun delProduct(pos: Int) {
        // The row is removed from the adapter's list before notifying, so the removal animates at
        // the same index.
        binding.rvAwait.mutable.removeAt(pos)
        binding.rvAwait.bindingAdapter.notifyItemRemoved(pos)

        // When the cart map or the list is empty, the empty view is shown, the adapter gets a
        // fresh empty list and edit mode is reset.
        if (ShoppingCartUtil.getShoppingCartMap().size == 0 || binding.rvAwait.mutable.size == 0) {
            binding.rvAwait.toGone()
            binding.includedNotData.ivNoProduct.toVisible()
            binding.rvAwait.bindingAdapter.models = arrayListOf()
            initEdit()
        }
    }

    //规格做法弹窗
    private fun showSpecPop(b: SpecProductBean, isChange: Boolean = false) {
        // Needs model to be set (showSize does this). isChange is passed through to the popup.
        model?.let {
            val specPop = SpecificationPopup(baseActivity, it, b)
            specPop.isChange = isChange
            val pop = XPopup.Builder(baseActivity)
                .moveUpToKeyboard(false)
                .isDestroyOnDismiss(false)
                .enableDrag(false)
                .isViewMode(true)
                .dismissOnTouchOutside(false)//如果不希望点击外部的时候dismiss弹窗
                .asCustom(specPop).show()

        }

    }

    // 套餐操作
    fun showMealOperationPop(parentPos: Int, pos: Int, m: ProductCombSet) {

        // parentPos is the cart row and pos is the line inside its combo. The listener comes from
        // mealOperationListener, built with the combo line and this fragment.
        val mealOperPop = SetMealOperationPopup(
            baseActivity,
            pos,
            mealOperationListener(m, this@AwaitOrderFragment, parentPos)
        )

        XPopup.Builder(baseActivity).moveUpToKeyboard(false)
            .isDestroyOnDismiss(false)
            .asCustom(mealOperPop)
            .show()
    }

    //套餐明细的规格做法
    fun showMealSpecPop(m: ProductCombSet, b: SpecProductBean, isChange: Boolean) {
        // After a combo line's spec changes, the parent row held in model is written back to the
        // cart, the list reloads and the cart event is posted. The popup's size value is not read.
        val specPop =
            MealSpecificationPopup(baseActivity, m, b) { size ->
                ShoppingCartUtil.getTotalPrice()
                model?.let {
                    ShoppingCartUtil.addProduct(it)
                }

                XLog.e("修改套餐做法")

                refresh()
                EventBus.getDefault().post(ChangeCartEvent())

            }
        specPop.isChange = isChange
        val pop = XPopup.Builder(baseActivity)
            .moveUpToKeyboard(false)
            .isDestroyOnDismiss(false)
            .asCustom(specPop)
            .show()
    }

    //显示套餐弹窗
    private fun showSetMealPop(b: SetMealBean) {
        // Needs both model and a live activity. Attaching b to model.setMealBean makes the next
        // checkComb on this row open the popup directly, without loading.
        model?.let {
            val fragmentActivity = activity ?: return
            it.setMealBean = b
            val setMealPop = SetMealPopup(fragmentActivity, it)
            setMealPop.isChange = true
            XPopup.Builder(activity).moveUpToKeyboard(false)
                .isDestroyOnDismiss(false)
                .enableDrag(false)
                .asCustom(setMealPop).show()
        }
    }

    /**
     * Reads the cart list from ShoppingCartUtil on every call and switches between the list and
     * the empty image. It also leaves edit mode when the cart is empty.
     */
    fun data(): List<ProductBean> {
        val datas: List<ProductBean> = ShoppingCartUtil.getShoppingCartList()
        if (datas.size == 0) {
            binding.rvAwait.toGone()
            binding.includedNotData.ivNoProduct.toVisible()
            initEdit()

        } else {
            binding.rvAwait.toVisible()
            binding.includedNotData.ivNoProduct.toGone()
        }
        return datas
    }

    /**
     * Puts the edit toggle back to its default label and colour. It runs whenever the list becomes
     * empty.
     */
    private fun initEdit() {
        edit = false
        binding.tvEdit.text = "编辑"
        binding.tvEdit.setTextColor(
            ResourcesCompat.getColor(
                binding.tvEdit.context.resources,
                R.color.text_black,
                null
            )
        )

    }

    // 修改加减号 类型的目标item改变数量
    fun changeAddMinus(
        num: Double,
        model: ProductBean,
        etNum: TextView,
        pos: Int
    ) {
        // A weighed item changes its counts here only when num is 0, and then all three are
        // cleared. For any other num it is written back unchanged. A gift row stores num in zsNum,
        // and a normal row stores it in selectNum.
        etNum.text = num.toString()
        //用来统计weighNum selectNum 类型的商品
        if (model.weighflag == 1) {
            if (num == 0.0) {
                model.zsNum = 0.0
                model.selectNum = 0.0
                model.weighNum = num
            }
        } else {
            if (model.isGive) {//走赠送
                model.zsNum = num
                model.selectNum = 0.0
                model.weighNum = 0.0
            } else {//否则走正常计算
                model.selectNum = num
                model.zsNum = 0.0
                model.weighNum = .0
            }

        }
        XLog.e("cartkey = ${model.cartKey}")
        // The event carries the changed bean, unlike the bare ChangeCartEvent posted elsewhere.
        ShoppingCartUtil.addProduct(model)
        EventBus.getDefault().post(ChangeCartEvent(model))

        // Removing the last unit of a row also requests the promotion info again through
        // changeCuInfo.
        if (num == 0.0) {
            changeCuInfo("")
        }
        binding.rvAwait.bindingAdapter.notifyDataSetChanged()
    }

    /**
     * Delivered on the main thread, so the list and popups can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOperationEvent(event: OperationEvent) {
        XLog.e("下标" + event.pos)
        // Delete and hang reload the list from the cart, and packing only reposts the cart event.
        // A whole-order gift opens a popup when the event carries a list. Other titles do nothing
        // here.
        when (event.title) {
            "删除" -> {
                refresh()
            }
            "打包" -> {
                EventBus.getDefault().post(ChangeCartEvent())
            }
            "挂起" -> {
                refresh()
            }

            "整单折扣" -> {
                Toaster.show("折扣")
            }
            "赠送" -> {
                val list = event.list
                list?.let { showGiveAllPop(it) }
            }
            else -> {

            }
        }
    }

    // 整单赠送
    private fun showGiveAllPop(list: List<ProductBean>) {
        // Applies one reason to every checked row in the list and toggles each row's gift state,
        // so in a mixed selection the gifted rows are restored and the others become gifts.
        val pop = SingleGivePopup(
            baseActivity, false, "整单赠送", 0.0
        ) { input ->

            for (b in list) {
                // Rows with isCheck false are skipped entirely.
                if (!b.isCheck) {
                    continue
                }
                // These values are set on every checked row first. The restore branches below then
                // overwrite opertype.
                b.operRemark = input
                b.operamt = 0.0
                b.opertype = 3
                if (b.isGive) {
                    //如果是赠送的菜品 就取消赠送

                    if (b.bxxpxxflag == 1) {
                        // Split as in showGivePop, except that the copy's operation amount is 0
                        // and the original's opertype becomes 0.
                        val copyBean = ShoppingCartUtil.copyProduct(b)
                        copyBean.giveRemark = ""
                        copyBean.selectNum = b.zsNum
                        copyBean.zsNum = 0.0
                        copyBean.isGive = false
                        copyBean.bxxpxxflag = 0
                        copyBean.cxmbillid = ""
                        copyBean.weighNum = 0.0
                        copyBean.weighNum = 0.0
                        copyBean.opertype = 1
                        copyBean.operRemark = input
                        copyBean.operamt = 0.0
                        b.opertype = 0
                        b.operamt = 0.0
                        b.zsNum = 0.0
                        b.selectNum = 0.0
                        b.weighNum = 0.0
                        ShoppingCartUtil.addProduct(b)
                        ShoppingCartUtil.addProduct(copyBean)

                    } else {
                        // A plain gifted row gets its count back in selectNum and ends with
                        // opertype 0.
                        b.giveRemark = ""
                        b.selectNum = b.zsNum
                        b.zsNum = 0.0
                        b.isGive = false
                        b.opertype = 0
                    }

                } else {//选择赠送
                    // A row that is not a gift moves its whole count into zsNum, in the same way
                    // as the single-row gift.
                    b.opertype = 3
                    b.giveRemark = input
                    b.operamt = 0.0
                    b.zsNum = b.selectNum
                    b.isGive = true
                    b.selectNum = 0.0
                }

            }
            Toaster.show("操作成功")
            binding.rvAwait.bindingAdapter.notifyDataSetChanged()
            EventBus.getDefault().post(ChangeCartEvent())
        }
        XPopup.Builder(activity).isRequestFocus(false).autoFocusEditText(false)
            .enableDrag(false).moveUpToKeyboard(false).isDestroyOnDismiss(false).isViewMode(true)
            .asCustom(pop).show()
    }

    //修改单品备注
    private fun changeMark(pos: Int, mark: String) {
        // pos must be a valid index in the list. Only that row is rebound after its remark is set.
        val models = binding.rvAwait.models
        if (!models.isNullOrEmpty()) {
            (models[pos] as ProductBean).singleRemark = mark
            binding.rvAwait.bindingAdapter.notifyItemChanged(pos)
            EventBus.getDefault().post(ChangeCartEvent())
        }
    }

    //修改折扣 pos小于0时修改全部商品
    fun changeDiscount(pos: Int, mark: String, discount: Double) {
        XLog.e("changeDiscount = 下标 = $pos 折扣原因 = $mark discount = $discount")
        // A negative pos applies the discount to every row, and rows that cannot be discounted are
        // skipped inside updataDis. An empty list changes nothing.
        val models = binding.rvAwait.models
        if (!models.isNullOrEmpty()) {
            if (pos >= 0) {
                updataDis(models[pos] as ProductBean, mark, discount)
            } else {
                for (item in models) {
                    updataDis(item as ProductBean, mark, discount)
                }
            }
            binding.rvAwait.bindingAdapter.notifyDataSetChanged()
            EventBus.getDefault().post(ChangeCartEvent())
        }
    }

    //更新商品折扣
    private fun updataDis(b: ProductBean, mark: String, discount: Double) {
        // A row with dscflag 0 keeps its values, including its reason.
        if (b.dscflag == 0) {
            return
        }
        b.disRemark = mark
        b.singleDiscount = discount
        // Only a percentage strictly between 0 and 100 counts as a discount. 100, 0 or anything
        // outside that range clears it instead.
        if (discount < 100.0 && discount > 0.0) {
            b.opertype = 4
            b.isDis = true
            b.specpriceflag = 4
            // For example, sellprice 20, selectNum 2 and discount 80 give operamt = 40 - 32 = 8.
            b.operamt = Arith.sub(
                Arith.mul(b.sellprice, b.selectNum),
                Arith.mul(Arith.mul(b.sellprice, b.selectNum), discount / 100)
            )
        } else {
            // Clearing sets the operation type to 1 and records the row's allSellPrice as the
            // operation amount.
            b.opertype = 1
            b.operamt = b.allSellPrice
            b.isDis = false
            b.specpriceflag = 0
        }
        b.operRemark = mark
        ShoppingCartUtil.addProduct(b)
    }

    //刷新rv model
    fun refresh() {
        // Assigning new models replaces the whole list, so every row is rebound from the current
        // cart.
        binding.rvAwait.models = data()
    }

    //挂菜
    fun test(bean: ProductBean) {

        // Asks the server to hang this line, identified by the sale id and the line's onlyid;
        // onlyid is sent as empty when it is null.
        val map = mutableMapOf<String, String>()
        map["saleid"] = saleid
        map["hangflag"] = "1"
        map["onlyid"] = bean.onlyid ?: ""

        baseActivity.showLoding()
        DishesHttpUtil.updateDetailSign(map, object : Callback<RootResponse<String>> {
            override fun onResponse(
                call: Call<RootResponse<String>>,
                response: Response<RootResponse<String>>
            ) {
                baseActivity.hideLoding()
                response.body()?.let {
                    // Success needs retcode 0 and non-null data. Only then is the local hangflag
                    // set and the list reloaded. A missing body only hides the loading dialog.
                    if (it.retcode != 0 || it.data == null) {
                        Toaster.show(it.retmsg)
                    } else {
                        Toaster.show("操作成功")
                        bean.hangflag = 1
                        refresh()
                    }
                }
            }

            // On failure the loading dialog is closed and the bean is left unchanged.
            override fun onFailure(call: Call<RootResponse<String>>, t: Throwable) {
                baseActivity.hideLoding()
                Toaster.show("挂菜失败：" + t.message)
            }
        })


    }

    //刷新列表
    fun onWarterLogin(isWaiter: Boolean) {
        // The flag is not read; every visible row is simply rebound.
        binding.rvAwait.bindingAdapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the register in initView, so no event reaches this fragment after its view is
        // gone.
        EventBus.getDefault().unregister(this)
    }

    //给商品加入促销标记
    fun changeCuInfo(b: String) {
        // dwonBean must not be null, because its newList is read with !!. The argument b is not
        // read.
        val downBean = orderActivity.dwonBean
        //获取已下单
        val downList = OrderModel().getDownOrderBean(tableInfo, downBean)
        //获取已下单+购物车
        val totalList = ShoppingCartUtil.getDownListMemberPrice(downBean!!.newList, null)
        //获取总金额（包括已下单的）
        val totalPrice: DoubleArray = ShoppingCartUtil.getTotalPrice()
        // orderAmt sums the quantities of the lines already ordered, so quantities of 2 and 1.5
        // give 3.5. Lines with bxxpxxflag 1 are also collected into giveList.
        var orderAmt = 0.0
        //计算数量
        val giveList = arrayListOf<DetailListBean>()
        downList.forEach {
            orderAmt += it.qty
            if (it.bxxpxxflag == 1) {
                giveList.add(it)
            }
        }

        // The promotion amount adds element 3 of the cart totals to element 0 of the combined
        // ordered-plus-cart list.
        val amt = Arith.add(totalPrice[3], totalList[0])

        // The ordered lines are sent as Gson JSON, with the count sent as a string. The result is
        // handled by the listener built around giveList.
        PrometionModel.getSalesPromotionList(
            saleid, amt, orderAmt.toString(), Gson().toJson(downList), 2,
            cuInfoResultListener(giveList)
        )
    }
}
