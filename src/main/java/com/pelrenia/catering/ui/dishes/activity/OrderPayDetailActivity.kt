/*
 * Shows the dishes already ordered for a table, lets staff act on one dish or on the whole order
 * through popups, and recomputes the prices in place. onCreate registers with EventBus, sets up
 * the observers and the list, and then reads the table and member extras. Rows appear when
 * OrderModel's tableInfo LiveData emits a PlacedOrderBean, whose detailList ShoppingCartUtil.test
 * turns into newList. Popup callbacks change DetailListBean objects directly and then call
 * refresh, which redraws totals in the optional SettleFragment and rebinds every row. EventBus
 * events replace the list after a placed-order operation, swap the member, or close the screen
 * when settlement finishes.
 */
package com.pelrenia.catering.ui.dishes.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import com.pelrenia.catering.R
import com.pelrenia.catering.base.BaseEvent
import com.pelrenia.catering.bean.RootResponse
import com.pelrenia.catering.databinding.ActivityOrderPayDetailBinding
import com.pelrenia.catering.databinding.DishesItemSetMealDownBinding
import com.pelrenia.catering.databinding.ItemDrderPayDetailBinding
import com.pelrenia.catering.event.FinishSettlemEvent
import com.pelrenia.catering.event.MemberLoginEvent
import com.pelrenia.catering.event.PlacedOperationEvent
import com.pelrenia.catering.event.WaiterLoginEvent
import com.pelrenia.catering.ui.base.BaseActivity
import com.pelrenia.catering.ui.base.UIStatus
import com.pelrenia.catering.ui.dishes.bean.DetailListBean
import com.pelrenia.catering.ui.dishes.bean.PlacedOrderBean
import com.pelrenia.catering.ui.dishes.dialog.DiscountPopup
import com.pelrenia.catering.ui.dishes.dialog.NumberPopup
import com.pelrenia.catering.ui.dishes.dialog.OperationPopup
import com.pelrenia.catering.ui.dishes.dialog.PlaceOrderOperation
import com.pelrenia.catering.ui.dishes.dialog.ReturnDishesPopup
import com.pelrenia.catering.ui.dishes.dialog.SingleGivePopup
import com.pelrenia.catering.ui.dishes.dialog.WaiterPassPopup
import com.pelrenia.catering.ui.dishes.fragment.SettleFragment
import com.pelrenia.catering.ui.dishes.model.OrderModel
import com.pelrenia.catering.ui.settle.bean.MemberDetailsBean
import com.pelrenia.catering.ui.table.bean.TableInfoBean
import com.pelrenia.catering.util.CollectionUtils
import com.pelrenia.catering.util.OnResultListener
import com.pelrenia.catering.util.ShoppingCartUtil
import com.pelrenia.catering.util.SpUtils
import com.pelrenia.catering.util.UIUtils
import com.pelrenia.catering.util.onClick
import com.pelrenia.catering.util.toGone
import com.pelrenia.catering.util.toVisible
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.elvishew.xlog.XLog
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderPayDetailActivity : BaseActivity() {
    private val binding: ActivityOrderPayDetailBinding by ActivityViewBinding(ActivityOrderPayDetailBinding::class.java, this)
    private val model: OrderModel by viewModels()
    /**
     * Read from the "tableInfo" extra; lock, unlock and the waiter password popup need it, and
     * each of them does nothing or passes it on as it is.
     */
    var tableInfo: TableInfoBean? = null
    /**
     * Passed as the sale id to every OrderModel.updateAllDetailSign and updateDetailSign call made
     * from this screen.
     */
    var saleid: String = ""
    /**
     * Comes from the "memberInfo" extra or a later MemberLoginEvent; showFlag reads its discount
     * to decide whether the discount tag shows.
     */
    private var memberBean: MemberDetailsBean.ListBean? = null
    /**
     * The last PlacedOrderBean emitted by model.tableInfo; showData and onPlacedOperationEvent
     * keep its newList pointing at the same list as newList.
     */
    private var placedOrderBean: PlacedOrderBean? = null
    /**
     * The rows currently shown; whole-order actions in showOperation check it for emptiness and
     * change its items directly.
     */
    var newList: List<DetailListBean>? = null
    private val fragmentManager: FragmentManager = supportFragmentManager
    private var isOpen = false
    private var isShow = false
    /**
     * When set, refresh asks it to redraw the order totals; when null, refresh only rebinds the
     * list.
     */
    var fragment: SettleFragment? = null

    /**
     * Priority 100 delivers this before lower-priority subscribers on the main thread; every
     * BaseEvent other than FinishSettlemEvent is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    fun onDataSynEvent(event: BaseEvent) {
        if (event is FinishSettlemEvent)
            finish()
    }

    companion object {
        /**
         * Both beans go in as Serializable extras because onCreate reads them back with
         * getSerializableExtra; code becomes the request code, and onActivityResult here only
         * calls super.
         */
        @JvmStatic
        fun startActivity(
            context: BaseActivity,
            tableInfo: TableInfoBean?,
            m: MemberDetailsBean.ListBean?,
            code: Int = 0
        ) {
            val intent = Intent(context, OrderPayDetailActivity::class.java)
            intent.putExtra("tableInfo", tableInfo)
            intent.putExtra("memberInfo", m)
            context.startActivityForResult(intent, code)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding.ivBack.onClick {
            finish()
        }
        // The observers and the list adapter are set up before any data can arrive, because
        // showData writes into binding.rvOrder.bindingAdapter, which only exists after setup.
        initObserve()
        initRecycleView()
        val intent = intent
        // The extra is cast straight to TableInfoBean, so any other Serializable type under this
        // key would throw.
        if (intent?.getSerializableExtra("tableInfo") != null) {
            tableInfo =
                intent.getSerializableExtra("tableInfo") as TableInfoBean
            initTabInfo()
        }
        if (intent?.getSerializableExtra("memberInfo") != null) {
            memberBean =
                intent.getSerializableExtra("memberInfo") as MemberDetailsBean.ListBean
        }
    }

    private fun initRecycleView() {
        // Each row is a DetailListBean bound to item_drder_pay_detail, and each row holds a nested
        // list of its itemList entries.
        binding.rvOrder.linear().setup {
            addType<DetailListBean>(R.layout.item_drder_pay_detail
            )
            onBind {
                val bind = getBinding<ItemDrderPayDetailBinding>()
                val model = getModel<DetailListBean>()
                bind.tvName.text = model.productname
                bind.tvOPrice.text = UIUtils.getDecimal(model.rramt)
                // An empty remark shows as the "none" label, and skuName is then added after a
                // comma, e.g. remark "少辣" and sku "大份" give "备注：少辣,大份", while an empty remark
                // gives "备注：无,大份".
                bind.tvRemark.text = if (TextUtils.isEmpty(model.remark)) "备注：无" else "备注：" + model.remark
                bind.tvNum.text = "x " + model.qty
                if (!TextUtils.isEmpty(model.skuName)) {
                    bind.tvRemark.text = bind.tvRemark.text.toString() + "," + model.skuName
                }
                // presentflag 2 rows are shown as negative: " -" is put in front of the formatted
                // amount unless it already starts with "-", so "12.00" becomes " -12.00" and
                // "-12.00" stays as it is, and the quantity reads "x -qty".
                if (model.presentflag == 2) {
                    var decimal = UIUtils.getDecimal(model.rramt)
                    decimal = if (decimal.startsWith("-")) decimal else (" -$decimal")
                    bind.tvOPrice.text = decimal
                    bind.tvNum.text = "x -" + model.qty
                } else if (model.presentflag == 1) {
                    bind.tvOPrice.text =
                        UIUtils.getDecimal(model.presentprice)
                }
                showFlag(
                    model,
                    bind.tvZsFlag,
                    bind.tvDisFlag,
                    bind.tvBagFlag,
                    bind.tvTcFlag,
                    bind.tvUrgeFlag,
                    bind.tvHangFlag
                )
                // This runs after showFlag so that a called-up dish hides the hang tag that
                // showFlag may just have shown.
                if (model.callflag == 1) {
                    bind.tvHangFlag.toGone()
                }
                // Weighed dishes show the entered weight in place of qty, e.g. "x 1.5".
                if (model.weighflag == 1) {
                    bind.tvNum.text = "x " + model.weighNum
                }
                bind.rvInfo.models = model.itemList
            }
            onClick(R.id.ll_itemview) {
                val model = getModel<DetailListBean>()
                XLog.e("当前商品的数量 = " + model.qty)
                XLog.e("当前商品退货的数量 = " + model.subqty)
                // The double comparison is exact, so a dish with qty 2 and subqty 2 is blocked
                // with a toast; presentflag 2 rows ignore clicks entirely, and every other row
                // opens the per-dish menu.
                if (model.qty - model.subqty == 0.0 && model.presentflag != 2) {
                    Toaster.show("商品已退完不可以操作")
                } else if (model.presentflag == 2) {
                } else {
                    showSingleOperation(modelPosition, model)
                }
            }

            // onCreate runs once per created view holder, so the nested adapter is built once and
            // onBind only swaps its models.
            onCreate {
                getBinding<ItemDrderPayDetailBinding>().apply {
                    this.rvInfo.linear().setup {
                        addType<DetailListBean>(R.layout.dishes_item_set_meal_down)
                        onBind {
                            val bind = getBinding<DishesItemSetMealDownBinding>()
                            val model = getModel<DetailListBean>()
                            bind.tvName.text = model.productname
                            bind.tvSize.text = "x " + model.qty
                            // The nested line starts with the remark label or empty, then adds
                            // skuName alone or after a comma, and the view is hidden when nothing
                            // is left.
                            bind.tvSku.text = if (TextUtils.isEmpty(model.remark)) "" else "备注：" + model.remark
                            if (!TextUtils.isEmpty(model.skuName)) {
                                val s = bind.tvSku.text.toString()
                                bind.tvSku.text =
                                    if (TextUtils.isEmpty(s)) model.skuName else bind.tvSku.text.toString() + "," + model.skuName
                            }
                            if (TextUtils.isEmpty(bind.tvSku.text.toString())) {
                                bind.tvSku.toGone()
                            } else
                                bind.tvSku.toVisible()
                        }
                        onClick(R.id.ll_itemview) {
                            val model = getModel<DetailListBean>()
                            XLog.e("子item的id = $modelPosition" + "父item的id = ${model.parentPos}")
                        }
                    }
                }
            }
        }
    }

    /**
     * Every tag is set to visible or gone on each bind, because row views are recycled and would
     * otherwise keep tags from an earlier dish.
     */
    fun showFlag(
        bean: DetailListBean,
        tvZS: TextView,
        tvDis: TextView,
        tvBag: TextView,
        tvTc: TextView,
        tvUrge: TextView,
        tvHang: TextView
    ) {
        if (bean.presentflag == 1) {
            tvZS.toVisible()
        } else {
            tvZS.toGone()
        }
        // A member discount from 1 to 99 always shows the tag; otherwise the tag shows only for a
        // dish discount strictly between 0 and 100, e.g. member 100 with dish 88 shows it, and
        // dish 100 hides it.
        if (memberBean != null) {
            if (1 <= memberBean!!.discount && memberBean!!.discount <= 99) {
                tvDis.toVisible()
            } else {
                if (0 < bean.discount && bean.discount < 100) tvDis.toVisible() else tvDis.toGone()
            }
        } else {
            if (0 < bean.discount && bean.discount < 100) tvDis.toVisible() else tvDis.toGone()
        }

        if (bean.isBag) {
            tvBag.toVisible()
        } else {
            tvBag.toGone()
        }
        // The same presentflag 2 that makes the row negative in onBind also shows this tag.
        if (bean.presentflag == 2) {
            tvTc.toVisible()
        } else {
            tvTc.toGone()
        }
        if (bean.urgeflag == 1) {
            tvUrge.toVisible()
        } else {
            tvUrge.toGone()
        }
        if (bean.hangflag == 1) {
            tvHang.toVisible()
        } else {
            tvHang.toGone()
        }
    }

    /**
     * Shows loading, then asks the model; the result comes back through the tableInfo observer,
     * and any uiStatus emission hides the loading again.
     */
    private fun getTableInfo(saleid: String = "") {
        showLoding()
        model.getTableInfo(saleid)
    }

    private fun initObserve() {
        model.uiStatus.observe(this) {
            // Both branches hide loading, so any status value dismisses the indicator.
            if (it === UIStatus.HIDE_LODING) {
                hideLoding()
            } else {
                hideLoding()
            }
        }
        model.tableInfo.observe(this) {
            // The field is stored before showData because getPlacedListBean reads the field, not
            // the argument.
            placedOrderBean = it
            showData(it)
        }
    }

    private fun showData(placedOrderBean: PlacedOrderBean?) {
        // A null bean or an empty detailList leaves the list that is already shown untouched.
        if (placedOrderBean == null) return
        if (placedOrderBean.detailList.isNullOrEmpty())
            return

        newList = getPlacedListBean()
        if (newList == null) {
            return
        }
        // Written back so that the emptiness check in showOperation and the bean passed to
        // PlaceOrderOperation see the same list as the adapter.
        placedOrderBean.newList = newList!!

        binding.rvOrder.bindingAdapter.models = newList
    }

    /**
     * Returns an empty list when no bean is loaded and null when detailList is null; otherwise it
     * returns the list that ShoppingCartUtil.test builds from detailList.
     */
    private fun getPlacedListBean(): List<DetailListBean>? {
        if (placedOrderBean == null) return mutableListOf()
        val list = placedOrderBean!!.detailList ?: return null
        return ShoppingCartUtil.test(list)
    }


    //已下单的 修改之后回调的结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlacedOperationEvent(event: PlacedOperationEvent) {
        // Only these four operation titles replace the list; an event with any other title returns
        // without changing anything.
        when (event.title) {
            "催菜", "打包", "赠送", "退菜" -> {}
            else -> return
        }
        newList = event.list
        // Assumes the tableInfo observer has already set placedOrderBean; the bean, the field and
        // the adapter then all share the event's list.
        placedOrderBean!!.newList = newList
        binding.rvOrder.models = newList
        refresh()
    }


    /**
     * Whole-order menu: the popup gets -1 as its position, while pos is passed on to the discount
     * popup and to PlaceOrderOperation.
     */
    private fun showOperation(pos: Int, name: String = "") {
        val popup = OperationPopup(
            getBaseActivity(),
            1,
            -1,
            object : OperationPopup.OperationListener {
                override fun onCallBack(title: String) {
                    when (title) {
                        "催菜" -> {
                            if (newList.isNullOrEmpty()) {
                                Toaster.show("无可操作商品")
                                return
                            }
                            // Changes are made on the local rows only after the server call
                            // succeeds; onFailure leaves the list unchanged and shows nothing, and
                            // the same holds for the "起菜" branch below.
                            OrderModel.updateAllDetailSign(
                                saleid, 0, 0, 1,
                                object : OnResultListener<String> {
                                    override fun onResult(t: String?) {
                                        newList?.forEach {
                                            it.urgeflag = 1
                                        }
                                        refresh()
                                    }

                                    override fun onFailure(code: Int, text: String) {
                                    }
                                })
                            return
                        }

                        "起菜" -> {
                            if (newList.isNullOrEmpty()) {
                                Toaster.show("无可操作商品")
                                return
                            }
                            OrderModel.updateAllDetailSign(saleid, 0, 1, 0,
                                object : OnResultListener<String> {
                                    override fun onResult(t: String?) {
                                        newList?.forEach {
                                            it.callflag = 1
                                        }
                                        refresh()
                                    }

                                    override fun onFailure(code: Int, text: String) {
                                    }
                                })
                            return
                        }
                        "预打",
                        -> {
                            // "预打" is accepted and does nothing.
                            return
                        }

                        "预结",
                        -> {
                            // Without a loaded bean nothing happens; otherwise the bean is marked
                            // with payStatus 1 and the screen closes.
                            val bean: PlacedOrderBean = placedOrderBean ?: return
                            bean.payStatus = 1
                            finish()
                            return
                        }

                        "整单折扣"-> {
                            if (newList.isNullOrEmpty()) {
                                Toaster.show("无可操作商品")
                                return
                            }
                            // With a negative pos, changeDiscount applies the rate to every row,
                            // not to a single one.
                            showDiscountPopup(pos,name)
                            return
                        }
                    }
                    // Any title not handled above goes to PlaceOrderOperation, which needs a
                    // loaded bean with a non-empty newList.
                    if (placedOrderBean == null || CollectionUtils.isEmpty(placedOrderBean?.newList)) {
                        Toaster.show("无可操作商品")
                        return
                    }
                    showPlacedOperation(title, pos, placedOrderBean!!)
                }

            })
        XPopup.Builder(context).moveUpToKeyboard(false)
            .isDestroyOnDismiss(false)
            .asCustom(popup)
            .show()
    }


    /**
     * Opens in view mode, cannot be dismissed by a touch outside it, and is destroyed on dismiss,
     * so each call builds a new operation view.
     */
    private fun showPlacedOperation(title: String, pos: Int, bean: PlacedOrderBean) {
        val operation = PlaceOrderOperation(
            this, title, pos, bean
        )
        XPopup.Builder(this)
            .moveUpToKeyboard(false)
            .isDestroyOnDismiss(true)
            .isViewMode(true)
            .dismissOnTouchOutside(false)
            .asCustom(operation)
            .show()
    }

    /**
     * 称重商品的时候 输入重量
     *
     */
    fun showTimePricePop(bean: DetailListBean) {
        // The starting value shown is sellprice; on confirm the entered number becomes weighNum
        // and qty is forced to 1.0, so entering 1.5 shows "x 1.5". The callback's second value is
        // ignored.
        val popup = NumberPopup(this.getBaseActivity(), bean.productname + "-重量",
            bean.sellprice, { num: Double, _: Double ->
                bean.weighNum = num
                bean.qty = 1.0
                refresh()
            })
        popup.setType(1)
        XPopup.Builder(this)
            .isRequestFocus(false)
            .autoFocusEditText(false) //是否让弹窗内的EditText自动获取焦点，默认是true
            .enableDrag(false)
            .moveUpToKeyboard(false)
            .isDestroyOnDismiss(false)
            .asCustom(popup).show()
    }

    /**
     * 商品点击操作
     */
    fun showSingleOperation(pos: Int, bean: DetailListBean) {
        // Per-dish menu: pos is the adapter position of the clicked row, and each branch checks
        // its own rules before it opens a popup or calls the server.
        val popup = OperationPopup(
            getBaseActivity(),
            1,
            pos,
            object : OperationPopup.OperationListener {
                override fun onCallBack(title: String) {
                    when (title) {
                        "赠送" -> {
                            showZSPop(pos, bean)
                        }

                        "价格" -> {
                            // Weighed dishes get weight entry in place of a price change.
                            if (bean.weighflag == 1) {
                                showTimePricePop(bean)
                            } else showChangePricePop(bean)
                        }

                        "菜品打折" -> {
                            // Checked in this order: the dish cannot be discounted, some of it was
                            // returned, or it is gifted; only a dish passing all three opens the
                            // discount popup for this row.
                            if (bean.dscflag == 0) {
                                Toaster.show("当前菜品不能打折")
                            } else if (bean.subqty > 0) {
                                Toaster.show("退菜商品不能打折")
                            } else if (bean.presentflag == 1) {
                                Toaster.show("赠送商品不能打折")
                            } else {
                                showDiscountPopup(pos, bean.productname)
                            }
                        }

                        "退菜" -> {
                            // The same exact double comparison as the row click: nothing left to
                            // return gives a toast.
                            if (bean.qty - bean.subqty == 0.0) {
                                Toaster.show("当前菜品已退完")
                            } else {
                                showReturnPop(pos, bean)
                            }
                        }

                        "起菜" -> {
                            // Only hung dishes can be called up; on success callflag 1 makes
                            // onBind hide the hang tag.
                            if (bean.hangflag == 1) {
                                OrderModel.updateDetailSign(saleid, bean.onlyid, 0, 1, 0, 0, 0,
                                    object : OnResultListener<String> {
                                        override fun onResult(t: String?) {
                                            bean.callflag = 1
                                            refresh()
                                        }

                                        override fun onFailure(code: Int, text: String) {
                                        }
                                    })
                            } else {
                                Toaster.show("商品未挂起，不能起菜")
                            }
                        }

                        "催菜" -> {
                            // Urging has no precondition; the flag is set locally only when the
                            // server call succeeds.
                            OrderModel.updateDetailSign(saleid, bean.onlyid, 0, 0, 1, 0, 0,
                                object : OnResultListener<String> {
                                    override fun onResult(t: String?) {
                                        bean.urgeflag = 1
                                        refresh()
                                    }

                                    override fun onFailure(code: Int, text: String) {
                                    }
                                })
                        }

                        "锁台" -> if (tableInfo == null) return else {
                            // By the menu titles, 1 locks the table and 0 unlocks it; both do
                            // nothing when no tableInfo was passed in.
                            model.postTableLock(tableInfo!!.tableid, 1)
                        }

                        "解锁" -> if (tableInfo == null) return else {
                            model.postTableLock(tableInfo!!.tableid, 0)
                        }

                        else -> return
                    }
                }
            })
        XPopup.Builder(this)
            .moveUpToKeyboard(false)
            .isDestroyOnDismiss(false)
            .asCustom(popup)
            .show()
    }

    fun showZSPop(pos: Int, bean: DetailListBean) {

        // propresentflag 0 blocks gifting, and so does any returned quantity.
        if (bean.propresentflag == 0) {
            Toaster.show("当前菜品不能赠送")
            return
        }
        if (bean.subqty > 0) {
            Toaster.show("退菜商品不能赠送")
            return
        }

        //商品已赠送再次点击取消赠送
        val popup = SingleGivePopup(
            getBaseActivity(),
            bean.presentflag == 1,
            bean.productname,
            bean.qty
        ) { mark: String? ->
            if (pos >= 0) {
                // The popup works as a toggle: confirming on a gifted dish clears every gift field
                // and the remark, otherwise the dish becomes its own gift at price 0 with the
                // entered mark as remark and changePrice reset; a negative pos makes the callback
                // do nothing.
                if (bean.presentflag == 1) {
                    bean.presentflag = 0
                    bean.presentid = ""
                    bean.presentname = ""
                    bean.presentprice = 0.0
                    bean.remark = ""
                } else {
                    bean.presentflag = 1
                    bean.presentid = bean.productid
                    bean.presentname = bean.productname
                    bean.presentprice = 0.0
                    bean.remark = mark
                    bean.changePrice = false
                }
                refresh()
            }
        }
        XPopup.Builder(getActivity())
            .enableDrag(false)
            .autoOpenSoftInput(true)
            .asCustom(popup).show()
    }


    /**
     * 弹出改价的键盘
     */
    fun showChangePricePop(bean: DetailListBean) {
        // Any returned quantity or a gift blocks a price change; the keypad starts at the current
        // rrprice.
        if (bean.subqty != 0.0) {
            Toaster.show("该商品已有退菜记录，不能改价了")
            return
        }
        if (bean.presentflag == 1) {
            Toaster.show("该商品已赠送，不能改价了")
            return
        }
        val popup = NumberPopup(
            getBaseActivity(),
            bean.productname,
            bean.rrprice
        ) { num: Double, _: Double ->
            if (num == bean.sellprice) {
                bean.changePrice = false
                bean.rrprice = num
                bean.presentprice = 0.0
                bean.rramt = num * bean.qty
            } else {
                bean.changePrice = true
                bean.rrprice = num
                bean.presentprice = num
                bean.rramt = num * bean.qty
            }
            refresh()
        }
        XPopup.Builder(this)
            .isRequestFocus(false)
            .autoFocusEditText(false) //是否让弹窗内的EditText自动获取焦点，默认是true
            .enableDrag(false)
            .moveUpToKeyboard(false)
            .isDestroyOnDismiss(false)
            .asCustom(popup)
            .show()
    }


    /**
     * 退菜操作
     */
    fun showReturnPop(pos: Int, bean: DetailListBean) {
        // The popup hands back a new row, which is inserted directly after the original at pos + 1
        // in the adapter's models.
        val popup = ReturnDishesPopup(
            getBaseActivity(),
            bean
        ) { mark: String, newBean: DetailListBean ->
            binding.rvOrder.addModels(arrayListOf(newBean),index = pos+1)
            refresh()
        }
        XPopup.Builder(this)
            .isRequestFocus(false)
            .autoFocusEditText(false) //是否让弹窗内的EditText自动获取焦点，默认是true
            .enableDrag(false)
            .moveUpToKeyboard(false)
            .isDestroyOnDismiss(false)
            .asCustom(popup).show()
    }

    fun showDiscountPopup(pos: Int, name: String = "") {
        // The callback's second value is ignored; b is the rate in percent and goes to
        // changeDiscount together with the same pos.
        val popup = DiscountPopup(
            getBaseActivity(),
            name,
            pos
        ) { mark: String, _: Int, b: Double ->
            changeDiscount(pos, mark, b)
        }
        XPopup.Builder(this).isRequestFocus(false)
            .autoFocusEditText(false) //是否让弹窗内的EditText自动获取焦点，默认是true
            .enableDrag(false)
            .moveUpToKeyboard(false)
            .isDestroyOnDismiss(false)
            .asCustom(popup)
            .show()
    }

    /**
     * 修改单品或全单折扣
     */
    private fun changeDiscount(pos: Int, mark: String, b: Double) {
        // Works on the adapter's models, not on newList; each entry is cast to DetailListBean, the
        // only row type registered.
        XLog.e("changeDiscount = 下标 = $pos 折扣原因 = $mark discount = $b")
        val models = binding.rvOrder.models
        if (models.isNullOrEmpty()) return
        // pos 0 or higher changes that one row; a negative pos, as the whole-order discount
        // passes, changes every row.
        if (pos >= 0) {
            val bean = models[pos] as DetailListBean
            updataDis(bean, mark, b)
        } else {
            for (bean in models) {
                updataDis(bean as DetailListBean, mark, b)
            }
        }
        refresh()

    }

    /**
     * 更新折扣
     */
    private fun updataDis(b: DetailListBean, mark: String, dis: Double) {
        // Rows with presentflag 1 or 2, or with dscflag other than 1, keep their price.
        if (b.presentflag == 2 || b.presentflag == 1 || b.dscflag != 1) return
        if (memberBean == null) {
            // Both branches compute the same thing: a rate above 99 restores full price with
            // discount 100, and any lower rate scales sellprice, e.g. sellprice 30, rate 85, qty 2
            // gives rrprice 25.5 and rramt 51; rate 0 gives price 0.
            if (dis > 99) {
                b.discount = 100.00
                b.rrprice = b.sellprice
                b.rramt = b.sellprice * b.qty
            } else {
                b.discount = dis
                b.rrprice = b.sellprice * (dis / 100)
                b.rramt = b.rrprice * b.qty
            }
        } else if (memberBean != null) {
                if (dis > 99) {
                    b.discount = 100.00
                    b.rrprice = b.sellprice
                    b.rramt = b.sellprice * b.qty
                } else {
                    b.discount = dis
                    b.rrprice = b.sellprice * (dis / 100)
                    b.rramt = b.rrprice * b.qty
                }
        }
    }

    /**
     * 刷新全单价格
     */
    fun refresh() {
        // notifyDataSetChanged rebinds every row, so flags and prices reflect beans that were
        // changed in place.
        fragment?.showAllPriceInfo("")
        binding.rvOrder.bindingAdapter.notifyDataSetChanged()
    }

    private fun showWaiterPasswordModel() {
        // Works as a toggle: a logged-in waiter is logged out, and WaiterLoginEvent(false) is
        // posted; otherwise the password popup opens, and it cannot be dismissed by a touch
        // outside it.
        if (SpUtils.isWaiterLogin) {
            SpUtils.putWaiterLogin(false)
            EventBus.getDefault().post(WaiterLoginEvent(false))
            Toaster.show("切换成功")
        } else {
            val popup = WaiterPassPopup(getBaseActivity(), tableInfo)
            XPopup.Builder(this)
                .isRequestFocus(false)
                .autoFocusEditText(false) //是否让弹窗内的EditText自动获取焦点，默认是true
                .enableDrag(false)
                .moveUpToKeyboard(false)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false) //不可以触摸外边
                .isViewMode(true)
                .asCustom(popup)
                .show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMemberLoginEvent(event: MemberLoginEvent) {
        // refresh re-runs showFlag, so discount tags follow the new member; row prices are not
        // recalculated here.
        memberBean = event.bean
        refresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun upMember(m: MemberDetailsBean.ListBean?) {
        // A null member clears the four vip fields to empty strings; nothing happens when
        // tableInfo or its tmp is missing.
        if (tableInfo == null || tableInfo!!.tmp == null) return
        val tmp = tableInfo!!.tmp
        tmp.vipid = m?.vipid ?: ""
        tmp.vipname = m?.vipname ?: ""
        tmp.vipno = m?.vipno ?: ""
        tmp.vipmobile = m?.mobile ?: ""

        // Only in store model type 2 is the change sent to the server, and loading is hidden on
        // success or failure; in every other model only the local tmp changes.
        if (SpUtils.getCurrentStoremodel() == SpUtils.STORE_MODEL_TYPE_2) {
            showLoding()
            OrderModel.updateMasterTmp(
                tableInfo!!,
                tableInfo!!.tableid,
                tmp.saleid,
                tmp.remark,
                tmp.personnum.toString(),
                tmp.tablecode,
                tableInfo!!.tmp!!.unitableid,
                tmp.serverid,
                tmp.servername,
                tmp.vipid,
                tmp.vipno,
                tmp.vipname,
                tmp.vipmobile,
                object : OnResultListener<RootResponse<Any>> {
                    override fun onResult(t: RootResponse<Any>?) {
                        hideLoding()
                    }

                    override fun onFailure(i: Int, text: String) {
                        hideLoding()
                    }
                })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the guarded registration in onCreate, so events stop reaching a destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun initTabInfo() {
    }
}
