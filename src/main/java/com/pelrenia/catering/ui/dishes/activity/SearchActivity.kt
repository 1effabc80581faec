/*
 * A product search page for taking an order. Non-empty text in the search field runs a query,
 * either on the local database or, when net mode is 2, through ProductModel in pages of 200. Each
 * result takes its selected quantity from the shopping cart map before it is shown in a
 * four-column grid. Tapping an item stores it in bean and opens a spec/cooking, set meal,
 * current-price or weighing popup; when the details come from the network, the ProductModel
 * observers open the popup. Cart changes travel as ChangeCartEvent over EventBus. The order button
 * goes to order confirmation, in store model type 1 only after a sales promotion check.
 */
package com.pelrenia.catering.ui.dishes.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.pelrenia.catering.R
import com.pelrenia.catering.databinding.ActivitySearchBinding
import com.pelrenia.catering.event.ChangeCartEvent
import com.pelrenia.catering.room.bean.SetMealBean
import com.pelrenia.catering.room.bean.SpecProductBean
import com.pelrenia.catering.room.entity.ProductBean
import com.pelrenia.catering.ui.base.BaseActivity
import com.pelrenia.catering.ui.base.UIStatus
import com.pelrenia.catering.ui.dishes.bean.DetailListBean
import com.pelrenia.catering.ui.dishes.bean.PlacedOrderBean
import com.pelrenia.catering.ui.dishes.bean.PrometionBean
import com.pelrenia.catering.ui.dishes.dialog.NumberPopup
import com.pelrenia.catering.ui.dishes.dialog.PrometionGivePopup
import com.pelrenia.catering.ui.dishes.dialog.SetMealPopup
import com.pelrenia.catering.ui.dishes.dialog.ShoppingCartPopup
import com.pelrenia.catering.ui.dishes.dialog.SpecificationPopup
import com.pelrenia.catering.ui.dishes.model.OrderModel
import com.pelrenia.catering.ui.dishes.model.ProductModel
import com.pelrenia.catering.ui.dishes.model.PrometionModel
import com.pelrenia.catering.ui.settle.bean.MemberDetailsBean
import com.pelrenia.catering.ui.table.bean.TableInfoBean
import com.pelrenia.catering.util.LogUtils
import com.pelrenia.catering.util.OnResultListener
import com.pelrenia.catering.util.PermissionUtil
import com.pelrenia.catering.util.ShoppingCartUtil
import com.pelrenia.catering.util.SpUtils
import com.pelrenia.catering.util.UIUtils
import com.pelrenia.catering.util.WriteErrorLogUtils
import com.pelrenia.catering.util.getTextTrim
import com.pelrenia.catering.util.onClick
import com.pelrenia.catering.util.toGone
import com.pelrenia.catering.util.toVisible
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.hjq.toast.Toaster
import com.hjq.window.EasyWindow
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Title:商品搜索页面
 */
class SearchActivity : BaseActivity() {

    val binding: ActivitySearchBinding by ActivityViewBinding(ActivitySearchBinding::class.java,this)
    private val productModel by viewModels<ProductModel>()
    /**
     * Product whose detail popup is being prepared. showSize sets it before a spec or set-meal
     * lookup starts, because showSpecPop and showSetMealPop read it, not a parameter, when the
     * local or network result arrives.
     */
    var bean: ProductBean? = null

    private var tableInfo: TableInfoBean? = null
    /**
     * One-based page of the online search. sendSearch resets it to 1 and loadData increments it;
     * the list observer replaces the grid on page 1 and appends on any later page.
     */
    private var pageNum = 1
    /**
     * Total row count reported by the last online page. loadData stops paging once the adapter
     * holds this many items.
     */
    private var total = 1
    private var member: MemberDetailsBean.ListBean? = null
    private val TAG = "DishesHomeAct"
    /**
     * When non-null, its cart view is hidden while the cart popup is open and made visible again
     * by a cart event of type 1.
     */
    private var easyWindow: EasyWindow<*>? = null

    companion object {
        /**
         * Puts both values as serializable extras under the keys "tableInfo" and "member", which
         * onCreate reads back with the same keys. A null argument leaves the matching field null
         * in the new page.
         */
        fun startActivity(
            context: Context,
            tableInfo: TableInfoBean?,
            Member: MemberDetailsBean.ListBean? = null
        ) {
            val intent = Intent(context, SearchActivity().javaClass)
            intent.putExtra("tableInfo", tableInfo)
            intent.putExtra("member", Member)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        showWindowView()
        //上个页面传过来的
        if (intent?.getSerializableExtra("tableInfo") != null) {
            tableInfo = intent.getSerializableExtra("tableInfo") as TableInfoBean
        }
        if (intent?.getSerializableExtra("member") != null) {
            member = intent.getSerializableExtra("member") as MemberDetailsBean.ListBean
        }

        binding.etSearch.isFocusable = true
        binding.etSearch.isFocusableInTouchMode = true
        binding.etSearch.requestFocus()

        // Pairs with the unregister in onDestroy; without it onChangeCart would get no cart events
        // from the popups or the add and minus buttons.
        EventBus.getDefault().register(this)
        initEdittext()
        initRightRecycleView()
        initObserve()

        binding.ivBack.onClick {
            finish()
        }
        binding.includedCart.tvGoOrder.onClick {
            goActivity()
        }
        binding.includedCart.rlCart.onClick {
            showCart()
        }

        binding.tvSearch.onClick {
            sendSearch()
        }

        binding.ivX.onClick {
            binding.etSearch.setText("")
        }

        // Both the search and next keys hide the keyboard and run the search. Returning true
        // consumes the action, and any other action falls through to the default handling.
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_SEARCH,EditorInfo.IME_ACTION_NEXT -> {
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(binding.etSearch.getWindowToken(), 0)
                    sendSearch()
                    true
                }

                else -> false
            }
        }

        binding.etSearch.requestFocus()
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.etSearch, InputMethodManager.SHOW_IMPLICIT)

        // Every edit runs a search, so the query follows each keystroke. Emptied text, for example
        // after the clear icon, empties the grid instead. Text of only spaces is not empty here,
        // so sendSearch trims it and shows its prompt toast.
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                if (!TextUtils.isEmpty(s.toString())) {
                    //搜索商品
                    sendSearch()
                } else {
                    binding.rvSearch.setModels(ArrayList<ProductBean>())
                }
            }
        })


        WriteErrorLogUtils.writeErrorLog(null, "进入菜品搜索页", "", "")
    }

    /**
     * Does nothing until the grid adapter exists, which initRightRecycleView creates earlier in
     * onCreate. Local results are shown directly from the coroutine; online results arrive later
     * through the productListBean observer.
     */
    private fun sendSearch() {
        val searchContent = getSearchContent()
        if (searchContent.isBlank()) {
            Toaster.show("请输入商品名称或者商品简码")
            return
        }
        if (binding.rvSearch.adapter != null) {
            if (SpUtils.getNetMode() != 2) {
                //本地数据库
                lifecycleScope.launch {
                    val list = async {
                        searchProductQuery(searchContent)
                    }.await()
                    if (list.isNotEmpty()) {
                        // For each result, cart entries without a spec bean and with the same
                        // product id copy their selectNum onto the row. If several such entries
                        // match, the last one visited wins.
                        list.forEachIndexed { index, item ->
                            var bean: ProductBean = item as ProductBean
                            val productid = bean.productid
                            ShoppingCartUtil.getShoppingCartMap()
                                .forEach {
                                    // return@forEach only skips this cart entry, because cart
                                    // lines with a spec bean are not matched by product id alone;
                                    // the loop goes on with the next entry.
                                    if (it.value.specBean != null) {
                                        return@forEach
                                    } else {
                                        if (productid == it.value.productid) {
                                            XLog.e("当前商品的下标 = $index")
                                            XLog.e("当前商品的名称 = ${it.value.name}")
                                            XLog.e("当前商品的数量 = ${it.value.selectNum}")
                                            bean.selectNum = it.value.selectNum
                                        }
                                    }
                                }
                        }
                        binding.rvSearch.setModels(list)
                    } else {
                        binding.rvSearch.setModels(ArrayList<ProductBean>())
                    }

                }
            } else {
                // 线上模式
                pageNum = 1
                productModel.getProductList("", searchContent, "", "", "", pageNum, 200)
            }
        }
    }

    /**
     * In store model type 1 the order is checked against sales promotions first, and that path
     * calls toDetail itself; any other model goes straight to confirmation.
     */
    private fun goActivity() {
        WriteErrorLogUtils.writeErrorLog(null, "搜索页点击下单按钮", "", "")
        //进入下一页
        if (SpUtils.getCurrentStoremodel() == SpUtils.STORE_MODEL_TYPE_1) {
            //快餐模式就是当前页面数据
            getSalesPromotionList()
        } else {
            toDetail()
        }
    }

    /***********************************右侧菜品详情************************************/
    private fun initRightRecycleView() {
        // Four columns with one item type. The add, minus and size views are each wired to a
        // handler built with this activity, and the image area has its own click handler.
        binding.rvSearch.grid(4).setup {
            addType<ProductBean>(R.layout.dishes_item_home_right)
            onBind(ProductItemBinder)
            onClick(R.id.img_add) { AddNumListener(this@SearchActivity)(this, it) }
            onClick(R.id.img_minus) { MinusNumListener(this@SearchActivity)(this, it) }
            onClick(R.id.tv_size) { ShowSizeListener(this@SearchActivity)(this, it) }
            onClick(R.id.ll_image, SearchInitRightRecycleViewClick)
        }
        // Reaching the end of the grid asks loadData for the next page, which is requested only
        // while fewer rows than total are loaded.
        binding.rvSearch.setOnReachBottomListener {
            XLog.e("列表数据到底部了")
            loadData()
        }
    }


    /*******************************多规格、组合套餐、时价、称重****************************************/

    fun showSize(product: ProductBean?) {
        if (product != null) {
            bean = product
            //规格、做法 先检查本地有没有，没有再请求接口
            if (product.specflag == 1 || product.cookflag == 1) {
                checkSpec(product)
            //套餐、打包商品
            } else if (product.combflag == 1) {// 套餐 查询本地还是 查询网络
                checkComb(product)
            } else if (product.curflag == 1) { // 时价
                showTimePricePop("${product.name}-价格", 0, product)
            } else if (product.weighflag == 1) { // 称重
                showTimePricePop("${product.name}-重量", 1, product)
            }
        }
    }


    /**
     * 规格做法 逻辑
     * @param product ProductBean
     */
    private fun checkSpec(product: ProductBean) {
            // Without the "规格/做法" permission only its message, looked up by the same label, is
            // shown and no lookup is made.
            if(PermissionUtil.checkPermission("规格/做法") == false){
                Toaster.show(PermissionUtil.getPermissionMsg()["规格/做法"])
            }else{
                // A spec bean already on the product is reused directly. Otherwise local mode
                // loads it in a coroutine and turns any exception into a toast and an error log,
                // while network mode shows loading and leaves the popup to the specList observer.
                if (product.specBean == null) {
                    // 本地数据库
                    if (SpUtils.getNetMode() != 2) {
                        lifecycleScope.launch {
                            try {
                                val spec = async {
                                    loadSpecInfo(product)
                                }.await()
                                LogUtils.e("规格长度 = ${spec.specdata?.size}")
                                LogUtils.e("做法长度 = ${spec.cookdata?.size}")
                                showSpecPop(spec)
                            } catch (e: Exception) {
                                Toaster.show("查询详情失败" + e.message)
                                WriteErrorLogUtils.writeErrorLog(null, e, "查询规格做法详情", " name = ${product.name} id = ${product.productid}", "查询本地数据库失败")
                            }
                        }
                        // 网络
                    } else {
                        getBaseActivity().showLoding()
                        productModel.getProductCookSpec(product.productid, "1", "1")
                    }
                } else {
                    showSpecPop(product.specBean!!)
                }
            }
    }

    // 检查套餐
    private fun checkComb(product: ProductBean) {
        // Same split as checkSpec. showSetMealPop writes the loaded set meal back onto the
        // product, so a second tap on it skips the lookup.
        if (product.setMealBean == null) {
            if (SpUtils.getNetMode() != 2) {
                lifecycleScope.launch {
                    try {
                        val setMeal = async {
                            loadCombInfo(product)
                        }.await()
                        showSetMealPop(setMeal)
                    } catch (e: Exception) {
                        Toaster.show("查询详情失败" + e.message)
                        WriteErrorLogUtils.writeErrorLog(null, e, "查询规格做法详情", " name = ${product.name} id = ${product.productid}", "查询本地数据库失败")
                    }
                }
            } else {
                getBaseActivity().showLoding()
                productModel.getProductComb(product.productid)
            }
        } else {
            showSetMealPop(product.setMealBean!!)
        }
    }

    /**
     * Takes the product from bean, so a null bean shows nothing. The set meal is stored on that
     * product before the popup is built from it.
     */
    private fun showSetMealPop(setMealBean: SetMealBean) {
        val product = bean
        if (product != null) {
            product.setMealBean = setMealBean
            val setMealPopup = SetMealPopup(this, product)
            XPopup.Builder(this).moveUpToKeyboard(false)
                .isDestroyOnDismiss(true)
                .enableDrag(false)
                .isViewMode(true).asCustom(setMealPopup).show()
        }
    }

    /**
     * For type 0 the first popup value becomes the changed price and the second the quantity, and
     * the bean itself goes into the cart. For type 1 the first value is the weight, the quantity
     * is fixed at 1.0, a copy of the bean is added and the bean is then passed to clearBean. The
     * event is posted without a product.
     */
    private fun showTimePricePop(title: String, type: Int, bean: ProductBean) {
        //type=1 称重，type=0 时价
        val numberPopup = NumberPopup(getBaseActivity(), title, bean.sellprice) { price, number ->
            if (type == 0) {
                bean.cPrice = price
                bean.isChangePrice = true
                bean.selectNum = number
                ShoppingCartUtil.addProduct(bean)
            } else {
                bean.weighNum = price
                bean.selectNum = 1.0
                ShoppingCartUtil.addProduct(ShoppingCartUtil.copyProduct(bean))
                ShoppingCartUtil.clearBean(bean)
            }
            EventBus.getDefault().post(ChangeCartEvent())
        }
        numberPopup.setType(type)

        XPopup.Builder(this).isRequestFocus(false).autoFocusEditText(false).enableDrag(false)
            .moveUpToKeyboard(false)
            .isDestroyOnDismiss(false).asCustom(numberPopup).show()

    }


    //****************************************************************************************************//
    private fun initObserve() {
        //商品列表
        productModel.productListBean.observe(this) { bean ->
            if (bean.list == null || bean.list.size == 0) {
                Toaster.show("没有数据")
            } else {
                this.total = bean.total
                bean.list.forEachIndexed { index, item ->
                    var bean: ProductBean = item
                    val productid = bean.productid
                    ShoppingCartUtil.getShoppingCartMap()
                        .forEach {
                            if (it.value.specBean != null) {
                                XLog.e("当前商品的数量 = ${1}")
                                return@forEach
                            } else {
                                if (productid == it.value.productid) {
                                    XLog.e("当前商品的下标 = $index")
                                    XLog.e("当前商品的名称 = ${it.value.name}")
                                    XLog.e("当前商品的数量 = ${it.value.selectNum}")
                                    bean.selectNum = it.value.selectNum
                                }
                            }
                        }
                }
                if (pageNum == 1) binding.rvSearch.setModels(bean.list) else binding.rvSearch.addModels(bean.list)
            }
        }

        //规格做法
        productModel.specList.observe(this) { bean ->
            //规格
            showSpecPop(bean)
        }
        //套餐
        productModel.setMealList.observe(this) { bean ->
            showSetMealPop(bean)
        }


        // SHOW_LODING shows the loading view; any other status hides it.
        productModel.uiStatus.observe(this) { status ->
            when (status) {
                UIStatus.SHOW_LODING -> {
                    showLoding()
                }
                else -> {
                    hideLoding()
                }
            }
        }
    }


    /**
     *  加减购物车
     */
    fun changeAddMinus(num: Double, model: ProductBean, etNum: EditText, llView: LinearLayout) {
        if (num > 0) llView.toVisible() else llView.toGone()
        etNum.setText(num.toString())
        model.selectNum = num
        ShoppingCartUtil.getProductPrice(model)
        //加入到购物车
        ShoppingCartUtil.addProduct(model)
        //通知外部UI刷新
        ChangeCartEvent(model).setMark("SelectProductFragment")
        EventBus.getDefault().post(ChangeCartEvent(model))

        WriteErrorLogUtils.writeErrorLog(null, "点菜页", "操作后的商品", "当前商品数据 = ${Gson().toJson(model)}")
    }

    /**
     * Pages only with a non-blank search. For example, with total 450 and pages of 200, pages 2
     * and 3 are requested; after page 3 the item count is 450, no longer below total, so paging
     * stops.
     */
    private fun loadData() {
        val searchContent = getSearchContent()
        if (searchContent.isBlank()) {
            return
        }
        if (binding.rvSearch.adapter != null && binding.rvSearch.adapter!!.itemCount < total) {
            pageNum++
            productModel.getProductList("", searchContent, "", "", "", pageNum, 200)
        }
    }

    private fun initEdittext() {

    }

    private fun showWindowView() {

    }

    /**
     * An empty or null cart list gives a toast and no popup. The floating cart view is hidden so
     * it does not show beside the popup.
     */
    private fun showCart() {
        if (ShoppingCartUtil.getShoppingCartList() == null || ShoppingCartUtil.getShoppingCartList().size == 0) {
            Toaster.show("当前购物车没有商品")
            return
        }
        if (easyWindow != null) {
            easyWindow!!.setVisibility(R.id.ll_cart_view,View.GONE)
        }
        val popup = ShoppingCartPopup(this, tableInfo)
        XPopup.Builder(getContext())
            .popupPosition(PopupPosition.Right)
            .hasStatusBar(true)
            .moveUpToKeyboard(false)
            .isDestroyOnDismiss(true)
            .isViewMode(true)
            .asCustom(popup)
            .show()
    }

    /**
     * Runs on the main thread because it changes views. It refreshes the cart bar from the cart
     * every time, and it rebinds rows only when the event carries a product.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeCart(event: ChangeCartEvent) {
        if (easyWindow != null && easyWindow!!.isShowing){
            //通知 悬浮窗口的显示
            if (event.type == 1){
                easyWindow!!.setVisibility(R.id.ll_cart_view,View.VISIBLE)
            }
        }
        // A count of 0 hides the badge and clears both prices. Otherwise index 0 of the total
        // price array fills tvOPrice and index 1 fills tvPrice, each formatted by getDecimal into
        // the rmb_value string.
        val num = ShoppingCartUtil.getCartNum()
        //刷新总价|
        if (num == 0) {
            binding.includedCart.tvCartNum.toGone()
            binding.includedCart.tvCartNum.text = ""
            binding.includedCart.tvOPrice.text = ""
            binding.includedCart.tvPrice.text = ""
        } else {
            binding.includedCart.tvCartNum.toVisible()
            val totalPrice = ShoppingCartUtil.getTotalPrice()
            binding.includedCart.tvCartNum.text = num.toString()
            binding.includedCart.tvOPrice.text = getString(R.string.rmb_value, UIUtils.getDecimal(totalPrice[0]))
            binding.includedCart.tvPrice.text = getString(R.string.rmb_value, UIUtils.getDecimal(totalPrice[1]))
        }
        //刷新ui
        val eventBean = event.bean
        if (eventBean != null) {
            val productNum = ShoppingCartUtil.getProductNum(eventBean)
            val models = binding.rvSearch.bindingAdapter.models
            if (models != null && models.isNotEmpty()) {
                // Only the changed rows are rebound: matching product ids get the new cart
                // quantity, or the event's spec bean for rows with a spec bean.
                models.forEachIndexed { index, any ->
                    any as ProductBean
                    if (any.specBean == null) {
                        if (any.productid == eventBean.productid) {
                            any.selectNum = productNum
                            binding.rvSearch.bindingAdapter.notifyItemChanged(index, any)
                        }
                    } else if (any.productid == eventBean.productid) {
                        any.specBean = eventBean.specBean
                        binding.rvSearch.bindingAdapter.notifyItemChanged(index, any)
                    }
                }
            }
        }
    }


    /**
     * Needs bean to be set by showSize; if it is null, the spec result is dropped without a popup.
     */
    private fun showSpecPop(specProduct: SpecProductBean) {
        if (bean != null){
            //显示规格
            val specPopup = SpecificationPopup(getActivity(), bean!!, specProduct)
            XPopup.Builder(getContext())
                .moveUpToKeyboard(false)
                .isDestroyOnDismiss(false)
                .enableDrag(false)
                .asCustom(specPopup)
                .show()
        }
    }

    /**
     * 获取搜索的内容
     */
    private fun getSearchContent(): String {
        return binding.etSearch.getTextTrim()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration made in onCreate, so no event reaches a destroyed page.
        EventBus.getDefault().unregister(this)
    }



    /*************************************快餐模式领取促销*****************************************************/
    fun getSalesPromotionList(){
        //所有可选的赠送类商品
        val sendList = ArrayList<DetailListBean>()
        //存放已选商品
        val bean = PlacedOrderBean()
        val detailList = OrderModel().getFastFoodBean("")
        // With no order lines the page stays as it is and no promotion query is made.
        if (detailList.size == 0){
            Toaster.show("请添加商品")
            return
        }
        bean.detailList = detailList
        bean.newList = ShoppingCartUtil.test(detailList)
        val downListMemberPrice = ShoppingCartUtil.getDownListMemberPrice(detailList, null)
        ShoppingCartUtil.getTotalPrice()
        var totalNum = 0.0
        // totalNum adds the qty of every line, gift lines included; the query receives it as a
        // string.
        detailList.forEach {
            totalNum += it.qty
            if (it.bxxpxxflag == 1){
                XLog.e("促销id = ${it.cxmbillid}  赠送商品名称 + ${it.productname}赠送的数量 = ${it.qty}")
                sendList.add(it)
            }
        }
        XLog.e("商品详情String = ${Gson().toJson(detailList)}")
        showLoding()
        PrometionModel.getSalesPromotionList(
            "",
            downListMemberPrice[0],
            totalNum.toString(),
            Gson().toJson(detailList),
            2,
            object : OnResultListener<PrometionBean> {
                override fun onResult(result: PrometionBean?) {

                    hideLoding()
                    // A null result only hides the loading view and leaves the page open.
                    if (result != null) {
                        //判断有效活动是否赠送完，赠送完，就删除购物车里面的赠品
                        if ( result.data != null && result.data!!.size > 0) {
                            // A gift line is removed from the cart when its promotion id matches
                            // no returned promotion. The loop breaks on a match and removes only
                            // at the last index. For example, returned ids [A, B] and a gift from
                            // C reach index 1 without a match, so the gift is removed.
                            if (sendList.size > 0) {
                                sendList.forEach { shop ->
                                    for ((ind, data) in result.data!!.withIndex()) {
                                        if (shop.cxmbillid == data.billid) {
                                            break
                                        }
                                        if (ind == result.data!!.size - 1) {
                                            ShoppingCartUtil.removeProduct(shop.getCartKey())
                                        }
                                    }
                                }
                            }
                            var sendNum = false

                            //循环赠送活动，赠送类活动可不做处理可以选择的，其他活动需要选择
                            result.data!!.forEach() { promotion ->
                                val giveId = promotion.billid
                                var maxNum = promotion.giveqty   //总共可选择多少
                                if (promotion.billtype == 4) {
                                    maxNum = promotion.sumgiveqty
                                }
                                XLog.e("活动名称 = ${promotion.name}  最大可选数量 = $maxNum 类型 = ${promotion.billtype}")
                                var itemSendNum = 0.0  //当前商品赠送了多少
                                if (sendList.size > 0) {
                                    sendList.forEach { shop ->
                                        if (giveId == shop.cxmbillid) {
                                            itemSendNum += shop.getQty()
                                        }
                                    }
                                    promotion.givenum = itemSendNum
                                } else {
                                    promotion.givenum = 0.0
                                }
                                XLog.e("当前活动名称 = ${promotion.name}，已赠数量 = $itemSendNum，活动id  = ${promotion.billid}，可赠总数量 sumgiveqty = $maxNum")
                                if (itemSendNum < maxNum) {
                                    sendNum = true
                                }
                            }
                            XLog.e("当前活动名称 = $sendNum")
                            //要弹出选择赠送弹窗
                            if (sendNum) {
                                // The popup gets the promotions, the current gift lines and a
                                // callback holding the order lines and this activity. Touching
                                // outside does not dismiss it, so the gift choice must be finished
                                // or cancelled inside it.
                                val pupop = PrometionGivePopup(
                                    getBaseActivity(),
                                    "促销活动",
                                    result.data,
                                    sendList,
                                    PromotionCallback(sendList, detailList, this@SearchActivity)
                                )
                                XPopup.Builder(getBaseActivity())
                                    .moveUpToKeyboard(false)
                                    .isDestroyOnDismiss(false)
                                    .enableDrag(false)
                                    .dismissOnTouchOutside(false)
                                    .asCustom(pupop)
                                    .show()
                            } else {
                                toDetail()
                            }
                        }else{
                            //清理没用的赠品
                            val shoppingCart = ShoppingCartUtil.shoppingCart
                            val keySetIterator = shoppingCart.keys.iterator()
                            while (keySetIterator.hasNext()) {
                                val key = keySetIterator.next()
                                if (shoppingCart[key]!!.bxxpxxflag == 1) {
                                    keySetIterator.remove()
                                }
                            }
                            toDetail()
                        }
                    }
                }

                // On failure the loading view is hidden and the error is shown; the page stays open.
                override fun onFailure(code: Int, text: String) {
                    hideLoding()
                    Toaster.show(text)
                }
            })
    }
    /**
     * Opens order confirmation with the same table and member and finishes this page, so going
     * back from confirmation does not return to the search.
     */
    fun toDetail(){
        OrderConfirmationActivity.startActivity(this, tableInfo, member)
        finish()
    }
}
