/*
 * Shows a list of recommended products and lets staff add them to the shared cart kept by
 * ShoppingCartUtil. The list comes from a local query when SpUtils.netMode is not 2, and otherwise
 * from a paged request through ProductModel. Row taps go to handler objects. showSize sends a
 * product to a spec, set-meal, price or weight popup, and it stores that product in `bean` so that
 * popup results from ProductModel's LiveData refer to it. Every cart change is posted as a
 * ChangeCartEvent, and onChangeCart then redraws both the cart bar in the layout and the draggable
 * floating cart window built in showWindowView.
 */
package com.pelrenia.catering.ui.dishes.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import com.pelrenia.catering.R
import com.pelrenia.catering.databinding.ActivityRecommendBinding
import com.pelrenia.catering.event.ChangeCartEvent
import com.pelrenia.catering.event.WaiterLoginEvent
import com.pelrenia.catering.interf.SureCancelCallBack
import com.pelrenia.catering.room.bean.SetMealBean
import com.pelrenia.catering.room.bean.SpecProductBean
import com.pelrenia.catering.room.entity.ProductBean
import com.pelrenia.catering.ui.base.BaseActivity
import com.pelrenia.catering.ui.base.UIStatus
import com.pelrenia.catering.ui.dishes.bean.ProductListBean
import com.pelrenia.catering.ui.dishes.dialog.NumberPopup
import com.pelrenia.catering.ui.dishes.dialog.SetMealPopup
import com.pelrenia.catering.ui.dishes.dialog.ShoppingCartPopup
import com.pelrenia.catering.ui.dishes.dialog.SpecificationPopup
import com.pelrenia.catering.ui.dishes.dialog.WaiterPassPopup
import com.pelrenia.catering.ui.dishes.model.ProductModel
import com.pelrenia.catering.ui.settle.bean.MemberDetailsBean
import com.pelrenia.catering.ui.table.activity.TableInfoActivity
import com.pelrenia.catering.ui.table.bean.TableInfoBean
import com.pelrenia.catering.ui.table.dialog.TableOpenBottomV2Dialog
import com.pelrenia.catering.util.LogUtils
import com.pelrenia.catering.util.OnResultListener
import com.pelrenia.catering.util.PermissionUtil
import com.pelrenia.catering.util.ShoppingCartUtil
import com.pelrenia.catering.util.SpUtils
import com.pelrenia.catering.util.UIUtils
import com.pelrenia.catering.util.WriteErrorLogUtils
import com.pelrenia.catering.util.onClick
import com.pelrenia.catering.util.toGone
import com.pelrenia.catering.util.toVisible
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.hjq.toast.Toaster
import com.hjq.window.EasyWindow
import com.hjq.window.draggable.MovingDraggable
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 推荐商品页
 * 1. 添加商品、删除商品
 */
class RecommendActivity : BaseActivity() {
    private val binding: ActivityRecommendBinding by ActivityViewBinding(
        ActivityRecommendBinding::class.java, this
    )

    /**
     * In network mode this model runs the spec and set-meal requests; initObserve turns its
     * LiveData results into popups.
     */
    private val productModel: ProductModel by viewModels()
    /**
     * Overwritten by every server response; a value of 1 replaces the list and any other value
     * appends to it.
     */
    private var pageNum = 1
    private var pages = 1
    private var total = 1

    private lateinit var tvCartNum: TextView
    private lateinit var tvOPrice: TextView
    private lateinit var tvPrice: TextView
    private lateinit var tvGoOrder: TextView
    private lateinit var rlCart: View
    private lateinit var rlCartView: View
    /**
     * Product last passed to showSize. showSpecPop and showSetMealPop read it, so results arriving
     * later are shown for this product; nothing is shown while it is null.
     */
    internal var bean: ProductBean? = null

    /**
     * Created once in showWindowView and removed by TAG in onDestroy; it carries a second copy of
     * the cart count and price views.
     */
    private var easyWindow: EasyWindow<*>? = null
    private val TAG = "RecommendActivity"

    private var tableInfo: TableInfoBean? = null
    private var memberInfo: MemberDetailsBean.ListBean? = null

    private var isOpenDrawerLayout = false
    /**
     * True only between onResume and the next onPause or onStop; onWaiterLogin uses it so that
     * only a visible page reacts.
     */
    private var isVisible = false     //判断当前页面是否可见

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens before initView, but nothing shown here posts an event during
        // onCreate, so the lateinit views used by onChangeCart are assigned before any event
        // arrives.
        EventBus.getDefault().register(this)
        initView()
        binding.tvStoreName.text = SpUtils.getBusinessName + "-"
        binding.tvNo.text = "设备号：${SpUtils.getMachNo}"
        initObserve()
        getData()
    }

    fun initView() {
        // Must run first: it assigns tvGoOrder and rlCart, and the click setup below would throw
        // UninitializedPropertyAccessException without them.
        showWindowView()
        if (SpUtils.isWaiterLogin()) {
            binding.ivMore.toVisible()
        } else {
            binding.ivMore.toGone()
        }

        // Swiping cannot open the drawer; it opens only through openDrawer from ivMore, which is
        // shown only after a waiter login.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                isOpenDrawerLayout = true
            }

            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                isOpenDrawerLayout = false
                // Posting isShow = false makes onChangeCart show the floating cart view again,
                // which ivMore hid when the drawer opened.
                EventBus.getDefault().post(ChangeCartEvent().apply {
                    isShow = false
                })
            }
        })

        // The in-layout bar and the floating window both have an order button and a cart button,
        // and each pair leads to the same handler.
        binding.includedCart.tvGoOrder.onClick {
            goActivity()
        }

        binding.tvOperTable.onClick {
            showWaiterPasswordModel()
        }

        tvGoOrder.onClick {
            goActivity()
        }

        binding.ivMore.onClick {     //点击更多
            // isShow = true makes onChangeCart hide the floating cart view while the drawer is
            // open.
            EventBus.getDefault().post(ChangeCartEvent().apply {
                isShow = true
            })
            binding.drawerLayout.openDrawer(Gravity.END)
        }

        binding.includedCart.rlCart.onClick {   //点击购物车
            showCart()
        }

        rlCart.onClick {
            showCart()
        }

        binding.tvGoDishes.onClick {    //进入点菜
            // Passes the current tableInfo and memberInfo. This page stays on the back stack
            // unless a waiter is logged in.
            DishesHomeAct.startActivity(getBaseActivity(), tableInfo, memberInfo, null, 0)
            if (SpUtils.isWaiterLogin()) {
                finish()
            }
        }

        initRecycleView()
    }

    private fun showWaiterPasswordModel() {
        val iBasePopupView = WaiterPassPopup(getBaseActivity(), tableInfo)
        // Runs in view mode and is destroyed on dismiss; touching outside it does not close it.
        XPopup.Builder(this).isRequestFocus(false).autoFocusEditText(false).enableDrag(false)
            .moveUpToKeyboard(false)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .isViewMode(true)
            .asCustom(
                iBasePopupView
            ).show()

    }

    private fun openTable(tableInfoBean: TableInfoBean?) {
        // Whatever table the dialog confirms replaces tableInfo, which is later passed to
        // DishesHomeAct and OrderConfirmationActivity; a null result keeps the old value.
        TableOpenBottomV2Dialog(this, tableInfoBean, "1", object : SureCancelCallBack<TableInfoBean> {
            override fun sure(result: TableInfoBean?) {
                result?.let {
                    tableInfo = it
                }
            }

            override fun cancel() {}
        }).show()
    }

    private fun getData() {
        // netMode 2 selects the server request; any other value runs the local query inside
        // lifecycleScope, so the query is cancelled when the activity is destroyed.
        if (SpUtils.netMode != 2) {
            lifecycleScope.launch {
                try {
                    binding.recyclerView.models = async {
                        getRecommendProducts()
                    }.await()
                    // Runs only after the models are set, so the empty check sees the new item
                    // count.
                    isEmptyShow()
                } catch (e: Exception) {
                    // A failed query shows a toast and writes an error log, and the list and empty
                    // state stay as they were.
                    XLog.e("本地数据查询失败：${e.message}")
                    Toaster.show("本地数据查询失败：${e.message}")
                    WriteErrorLogUtils.writeErrorLog(
                        null, "点菜页商品列表", "查询商品", "异常：${e.message}"
                    )
                }
            }
        } else {
            // Requests a page of up to 500 items starting at pageNum; the string "1" is passed
            // unchanged as the third filter.
            productModel.getList("",
                "",
                "1",
                "",
                "",
                pageNum,
                500,
                object : OnResultListener<ProductListBean> {
                    override fun onResult(bean1: ProductListBean?) {
                        bean1?.let { bean ->
                            total = bean.total
                            // The server's page number decides how the list is updated. For
                            // example, an empty page 1 clears the list, while a page 2 with items
                            // is appended to the rows already shown.
                            pageNum = bean.pageNum
                            pages = bean.pages
                            if (bean.list.isNullOrEmpty()) {
                                //显示无数据
                                if (pageNum == 1) {
                                    binding.recyclerView.models = null
                                }
                                Toaster.show("没有数据")
                            } else {
                                if (pageNum == 1) {
                                    binding.recyclerView.models = bean.list
                                } else {
                                    binding.recyclerView.bindingAdapter.addModels(bean.list)
                                }
                            }
                            isEmptyShow()
                        }

                    }

                    // On failure the list is left unchanged and only the empty state is checked
                    // again.
                    override fun onFailure(i: Int, text: String) {
                        Toaster.show(text)
                        isEmptyShow()
                    }
                })
        }
    }

    private fun goActivity() {
        // The tap is logged before any check, so empty-cart taps are logged too.
        WriteErrorLogUtils.writeErrorLog(null, "点菜页", "点击下单按钮", "")
        if (ShoppingCartUtil.getCartNum() == 0) {
            Toaster.show("当前购物车没有商品，请先添加商品")
            return
        }
        // Only STORE_MODEL_TYPE_2 goes on to confirmation; under any other store model a non-empty
        // cart does nothing here.
        if (SpUtils.currentStoremodel == SpUtils.STORE_MODEL_TYPE_2) {
            toDetail()
        }
    }

    fun toDetail() {
        OrderConfirmationActivity.startActivity(this, tableInfo, memberInfo)
        // With a waiter logged in, this page closes when confirmation opens.
        if (SpUtils.isWaiterLogin()) {
            finish()
        }
    }

    private fun isEmptyShow() {
        // Shows the list when the adapter has at least one row, and otherwise shows the no-data
        // layout and its no-product image.
        if (binding.recyclerView.bindingAdapter.itemCount > 0) {
            binding.recyclerView.toVisible()
            binding.llIncludedNotData.toGone()
        } else {
            binding.recyclerView.toGone()
            binding.llIncludedNotData.toVisible()
            binding.includedNotData.ivNoProduct.toVisible()
        }
    }

    private fun initRecycleView() {
        // Every row is a ProductBean. The add, minus and size handlers are built on each click
        // with this activity and are invoked with the row holder and the clicked view id.
        binding.recyclerView.linear().setup {
            addType<ProductBean>(R.layout.item_recommend_product)
            onCreate {
                initItemSize(this, it)
            }
            onBind {
                bindItem(this)
            }

            //选择规格
            onClick(R.id.img_add) {
                IncreaseClickHandler(this@RecommendActivity)(this, it)
            }

            onClick(R.id.img_minus) {
                DecreaseClickHandler(this@RecommendActivity)(this, it)
            }

            onClick(R.id.tv_size) {
                ShowSizeClickHandler(this@RecommendActivity)(this, it)
            }

            onClick(R.id.ll_image) {
                EmptyClickHandler(this, it)
            }
        }
    }

    private fun initObserve() {
        productModel.apply {
            // Results of the network requests started in checkSpec and checkComb arrive here and
            // reach the same popup methods as the local path.
            specList.observe(this@RecommendActivity) {
                showSpecPop(it)
            }
            setMealList.observe(this@RecommendActivity) {
                showSetMealPop(it)
            }
            uiStatus.observe(this@RecommendActivity) {
                // Every status except SHOW_LODING hides the loading view, including the one shown
                // before getProductCookSpec and getProductComb.
                when (it) {
                    UIStatus.HIDE_LODING -> hideLoding()
                    UIStatus.SHOW_LODING -> showLoding()
                    UIStatus.SUCCESS -> hideLoding()
                    else -> {
                        hideLoding()
                    }
                }
            }
        }
    }

    fun showSize(b: ProductBean?) {
        if (b == null) {
            return
        }
        bean = b
        // Checks run in a fixed order: spec or cook flag, then combo flag, then current price,
        // then weight. For example, a product with curflag 1 and weighflag 1 gets only the price
        // popup, and a product with no flag only updates `bean`.
        if (b.specflag == 1 || b.cookflag == 1) {//有规格，展示规格弹框
            checkSpec(b)
            return
        } else if (b.combflag == 1) {//有套餐，展示套餐选择弹框
            checkComb(b)
            return
        }
        //时价
        if (b.curflag == 1) {
            showTimePricePop(b.name + "-价格", 0, b)
            return
        }
        //称重
        if (b.weighflag == 1) {
            showTimePricePop(b.name + "-重量", 1, b)
            return
        }
    }

    /**
     * 查询商品详情
     */
    private fun checkSpec(productBean: ProductBean) {
        // Only an explicit false blocks the action; the toast text comes from permissionMsg under
        // the same key.
        if (PermissionUtil.checkPermission("规格/做法") == false) {
            Toaster.show(PermissionUtil.permissionMsg["规格/做法"])
            return
        }
        // A specBean already on the product skips both queries. Neither path shown here stores the
        // result back on the product.
        if (productBean.specBean == null) {
            if (SpUtils.netMode != 2) {
                lifecycleScope.launch {
                    try {
                        val specBean = async { checkSpecProduct(productBean) }.await()
                        LogUtils.e("规格长度 = ${specBean.specdata?.size}")
                        LogUtils.e("做法长度 = ${specBean.cookdata?.size}")
                        showSpecPop(specBean)
                    } catch (e: Exception) {
                        Toaster.show("查询详情失败" + e.message)
                        WriteErrorLogUtils.writeErrorLog(
                            null,
                            e,
                            "查询规格做法详情",
                            " name = ${productBean.name} id = ${productBean.productid}",
                            "查询本地数据库失败${e.message}"
                        )
                    }
                }
            } else {
                // The loading view stays up until uiStatus reports a status other than
                // SHOW_LODING.
                getBaseActivity().showLoding()
                productModel.getProductCookSpec(productBean.productid, "1", "1")
            }
        } else {
            showSpecPop(productBean.specBean!!)
        }
    }

    /**
     * 查询套餐详情
     */
    private fun checkComb(productBean: ProductBean) {
        // A set meal already on the product is reused. showSetMealPop stores a fresh result there,
        // so later taps skip the query.
        if (productBean.setMealBean == null) {

            if (SpUtils.netMode != 2) {
                lifecycleScope.launch {
                    try {
                        val specBean = async { checkCombProduct(productBean) }.await()
                        showSetMealPop(specBean)
                    } catch (e: Exception) {
                        Toaster.show("查询详情失败" + e.message)
                        WriteErrorLogUtils.writeErrorLog(
                            null,
                            e,
                            "查询规格做法详情",
                            " name = ${productBean.name} id = ${productBean.productid}",
                            "查询本地数据库失败"
                        )
                    }
                }
            } else {
                getBaseActivity().showLoding()
                productModel.getProductComb(productBean.productid)
            }

        } else {
            showSetMealPop(productBean.setMealBean!!)
        }
    }

    /**
     * 显示时价弹框
     * @param type 0纯数字选择，1重量
     */
    private fun showTimePricePop(title: String, type: Int, bean: ProductBean) {
        // Unlike the other popups, this one is not destroyed on dismiss.
        XPopup.Builder(this).isRequestFocus(false).autoFocusEditText(false).enableDrag(false)
            .moveUpToKeyboard(false).isDestroyOnDismiss(false).isViewMode(true).asCustom(
                NumberPopup(
                    getBaseActivity(), title, bean.sellprice
                ) { s, d ->
                    if (type == 0) {
                        // Type 0 takes a price and a quantity from the popup; isChangePrice marks
                        // the price as overridden.
                        bean.cPrice = s
                        bean.isChangePrice = true
                        bean.selectNum = d
                        ShoppingCartUtil.addProduct(bean)
                    } else {
                        // For weight, s is the weight and the quantity is fixed at 1.0. The cart
                        // gets the result of copyProduct, and then the original row product is
                        // passed to clearBean.
                        bean.weighNum = s
                        bean.selectNum = 1.0
                        ShoppingCartUtil.addProduct(ShoppingCartUtil.copyProduct(bean))
                        ShoppingCartUtil.clearBean(bean)
                    }
                    // Both branches post a ChangeCartEvent so that onChangeCart refreshes the cart
                    // count and prices.
                    EventBus.getDefault().post(ChangeCartEvent())
                }.apply { setType(type) }).show()
    }

    private fun showSpecPop(
        specProduct: SpecProductBean,
    ) {
        // Uses the product from showSize together with the spec data; if bean is null, no popup
        // opens.
        bean?.let { b ->
            XPopup.Builder(this).moveUpToKeyboard(false).isDestroyOnDismiss(true).enableDrag(false)
                .isViewMode(true).enableDrag(false).asCustom(
                    SpecificationPopup(this, b, specProduct)
                ).show()
        }
    }


    private fun showSetMealPop(b: SetMealBean) {
        bean?.let { bean ->
            bean.setMealBean = b
            XPopup.Builder(this).moveUpToKeyboard(false).isDestroyOnDismiss(true).enableDrag(false)
                .isViewMode(true).asCustom(SetMealPopup(this, bean)).show()
        }
    }

    //改变加减号
    fun changeAddMinus(
        num: Double,
        productBean: ProductBean,
        etNum: EditText,
        llView: LinearLayout
    ) {
        // A quantity above zero shows the minus and count area, and zero or less hides it.
        if (num > 0) {
            llView.toVisible()
        } else {
            llView.toGone()
        }
        etNum.setText("$num")
        XLog.e("点击减号 sendList =${productBean.name}${productBean.sendList}")
        XLog.e("购物车数量changeAddMinus 是否是赠送 = ${productBean.isGive}赠送数量 = ${productBean.zsNum}地址值 = ${productBean.cartKey}")
        // The quantity is replaced rather than added to, and any gift count is reset to zero
        // before the cart is updated. For example, setting 2 on a product with zsNum 1 stores 2
        // with no gift.
        productBean.selectNum = num
        productBean.isGive = false  //重置下赠送的信息
        productBean.zsNum = 0.0
        ShoppingCartUtil.addProduct(productBean)
        // The event carries the product and the mark "SelectProductFragment", and it also triggers
        // this page's own onChangeCart.
        EventBus.getDefault().post(ChangeCartEvent(productBean).apply { mark = "SelectProductFragment" })
        // Every change logs the whole product serialized as JSON.
        WriteErrorLogUtils.writeErrorLog(null, "点菜页", "操作后的商品", "当前商品数据 = ${Gson().toJson(productBean)}")
    }

    private fun showCart() {
        WriteErrorLogUtils.writeErrorLog(
            null, "点菜页", "点击购物车", "当前购物车商品数量 = ${ShoppingCartUtil.getCartNum()}"
        )
        // An empty or null cart list shows a toast, and the popup does not open.
        if (ShoppingCartUtil.getShoppingCartList().isNullOrEmpty()) {
            Toaster.show("当前购物车没有商品")
            return
        }
        // Hides the floating cart view before the cart popup slides in from the right.
        easyWindow?.setVisibility(R.id.ll_cart_view, View.GONE)

        XPopup.Builder(getContext()).popupPosition(PopupPosition.Right).hasStatusBar(true)
            .moveUpToKeyboard(false)
            .isDestroyOnDismiss(true).isViewMode(true).asCustom(ShoppingCartPopup(this, null))
            .show()
    }

    private fun showWindowView() {
        // The window is created only once, but its content view and lookups run again on each
        // call, which reassigns the lateinit views.
        if (easyWindow == null) {
            easyWindow = EasyWindow.with(this)
        }
        easyWindow?.apply {
            setContentView(R.layout.cart_btn_layout)
            setDraggable(MovingDraggable())
            setTag(TAG)
            setGravity(Gravity.RIGHT or Gravity.BOTTOM)
            setYOffset(20)
            tvCartNum = findViewById(R.id.tv_cart_num)
            tvOPrice = findViewById(R.id.tv_o_price)
            tvPrice = findViewById(R.id.tv_price)
            tvGoOrder = findViewById(R.id.tv_go_order)
            rlCart = findViewById(R.id.rl_cart)
            rlCartView = findViewById(R.id.ll_cart_view)
            show()
        }
        // The floating cart view starts hidden when the cart is empty.
        if (ShoppingCartUtil.getCartNum() <= 0) {
            easyWindow?.setVisibility(R.id.ll_cart_view, View.GONE)
        }
    }

    override fun onStop() {
        super.onStop()
        isVisible = false
    }

    override fun onPause() {
        super.onPause()
        isVisible = false
    }

    override fun onResume() {
        super.onResume()
        isVisible = true
    }

    /**
     * 这里接收到当前人登录成功的信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWaiterLogin(event: WaiterLoginEvent) {
        // Opens the table page only when the event reports a waiter login and this page is
        // visible, so a hidden page does not start it.
        if (event.isWarterLogin && isVisible) {
            TableInfoActivity.startActivity(getBaseActivity())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeCart(event: ChangeCartEvent) {
        // Floating view visibility is decided in steps. isShow true hides it, type 1 on a showing
        // window forces it visible, and an empty cart hides it regardless. For example, with 3
        // items and isShow false the view is visible and both counts read "3".
        val cartNum = ShoppingCartUtil.getCartNum()
        //是否显示购物车
        if (easyWindow != null) {
            if (event.isShow) {
                easyWindow?.setVisibility(R.id.ll_cart_view, View.GONE)
            } else {
                easyWindow?.setVisibility(R.id.ll_cart_view, View.VISIBLE)
            }
        }

        if (easyWindow?.isShowing == true && event.type == 1) {
            easyWindow?.setVisibility(R.id.ll_cart_view, View.VISIBLE)
        }

        // An empty cart hides both bars' counts and clears their texts, so old prices do not stay
        // on screen.
        if (cartNum == 0) {
            easyWindow?.setVisibility(R.id.ll_cart_view, View.GONE)
            binding.includedCart.llCartView.toGone()
            binding.includedCart.tvCartNum.toGone()
            binding.includedCart.tvCartNum.text = ""
            binding.includedCart.tvOPrice.text = ""
            binding.includedCart.tvPrice.text = ""
            tvCartNum.toGone()
            tvCartNum.text = ""
            tvOPrice.text = ""
            tvPrice.text = ""
        } else {
            if (!event.isShow) {
                easyWindow?.setVisibility(R.id.ll_cart_view, View.VISIBLE)
            }
            binding.includedCart.llCartView.toVisible()
            binding.includedCart.tvCartNum.toVisible()
            tvCartNum.toVisible()
            // d[0] fills the tvOPrice views and d[1] fills the tvPrice views in both bars, each
            // formatted by UIUtils.getDecimal into the rmb_value string.
            val d = ShoppingCartUtil.getTotalPrice()
            binding.includedCart.tvCartNum.text = "$cartNum"
            tvCartNum.text = "$cartNum"
            binding.includedCart.tvOPrice.text = getString(R.string.rmb_value, UIUtils.getDecimal(d[0]))
            tvOPrice.text = getString(R.string.rmb_value, UIUtils.getDecimal(d[0]))
            binding.includedCart.tvPrice.text = getString(R.string.rmb_value, UIUtils.getDecimal(d[1]))
            tvPrice.text = getString(R.string.rmb_value, UIUtils.getDecimal(d[1]))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the floating window by its tag and stops EventBus delivery to this destroyed
        // instance.
        EasyWindow.cancelByTag(TAG)
        EventBus.getDefault().unregister(this)
    }

}
