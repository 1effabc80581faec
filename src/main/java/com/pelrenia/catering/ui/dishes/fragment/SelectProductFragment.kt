/*
 * Shows one product category's products in a four-column grid, with an optional horizontal row of
 * subcategories, and lets the user add or remove items in the shared cart kept by
 * ShoppingCartUtil. Every load takes one of two paths chosen by SpUtils.getNetMode(): when it is
 * not 2, coroutines call local loaders and paging moves by offset and limit; when it is 2,
 * ProductModel is called and results come back through callbacks or through the LiveData observed
 * in initObserve, paging by pageNum and pages. After each list load, initList copies cart state
 * onto the matching rows so their counts show. Products flagged for spec, cooking method, set
 * meal, market price or weighing go through showSize, which picks a popup; plain products are
 * added at once. Cart changes are posted as ChangeCartEvent over EventBus, which is registered in
 * initView and unregistered in onDestroyView.
 */
package com.pelrenia.catering.ui.dishes.fragment

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.pelrenia.catering.R
import com.pelrenia.catering.databinding.DishesFragmentSelectProductBinding
import com.pelrenia.catering.event.ChangeCartEvent
import com.pelrenia.catering.event.ImageProductEvent
import com.pelrenia.catering.event.ShowEasyWindowEvent
import com.pelrenia.catering.room.bean.SetMealBean
import com.pelrenia.catering.room.bean.SpecProductBean
import com.pelrenia.catering.room.entity.ProductBean
import com.pelrenia.catering.room.entity.ProductType
import com.pelrenia.catering.ui.base.BaseFragment
import com.pelrenia.catering.ui.base.UIStatus
import com.pelrenia.catering.ui.dishes.bean.ProductListBean
import com.pelrenia.catering.ui.dishes.dialog.NumberPopup
import com.pelrenia.catering.ui.dishes.dialog.SetMealPopup
import com.pelrenia.catering.ui.dishes.dialog.ShowMaxImagePopup
import com.pelrenia.catering.ui.dishes.activity.ProductItemBinder
import com.pelrenia.catering.ui.dishes.dialog.SpecificationPopup
import com.pelrenia.catering.ui.dishes.model.ProductModel
import com.pelrenia.catering.ui.table.bean.TableInfoBean
import com.pelrenia.catering.util.LogUtils
import com.pelrenia.catering.util.OnResultListener
import com.pelrenia.catering.util.PermissionUtil
import com.pelrenia.catering.util.ShoppingCartUtil
import com.pelrenia.catering.util.SpUtils
import com.pelrenia.catering.util.WriteErrorLogUtils
import com.pelrenia.catering.util.onClick
import com.pelrenia.catering.util.toGone
import com.pelrenia.catering.util.toVisible
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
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

/**
 * Built through newInstance, which puts the category, the left list position and the optional
 * table info into the arguments that initData reads.
 */
class SelectProductFragment : BaseFragment(R.layout.dishes_fragment_select_product) {

    private val binding: DishesFragmentSelectProductBinding by FragmentViewBinding(DishesFragmentSelectProductBinding::class.java, this)
    /**
     * Scoped to this fragment; in network mode the list, spec and set-meal results arrive through
     * its LiveData.
     */
    private val productModel: ProductModel by viewModels()

    /**
     * Assigned only in initData when arguments exist; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var typeBean: ProductType //商品分类
    /**
     * Category id sent with every query. A tap in the top row replaces it with the subcategory id,
     * while typeName keeps the parent's name.
     */
    var typeId = ""
    var typeName = ""
    private var children = mutableListOf<ProductType>()
    /**
     * Local-mode page size. Reach-bottom loads more only when the adapter holds at least this many
     * rows, e.g. 300 rows advance offset to 300, while 120 rows load nothing.
     */
    var limit = 300                 //每次请求条数
    /**
     * Network-mode page, starting at 1 and overwritten by the server's pageNum. Page 1 replaces
     * the grid and any later page appends to it.
     */
    private var pageNum = 1
    private var index = 0
    /**
     * Page count from the last network response; reach-bottom stops asking once pageNum is no
     * longer below it.
     */
    private var pages = 1
    private var total = 1
    private var leftPosition = 0

    /**
     * Product whose popup is being prepared. showSize sets it, and showSpecPop and showSetMealPop
     * read it, possibly after an async load, so it always holds the last product tapped.
     */
    internal var bean: ProductBean? = null
    /**
     * Optional; handed to the spec and set-meal popups only when the store model is
     * STORE_MODEL_TYPE_2.
     */
    private var tableInfo: TableInfoBean?=null

    override fun initView(view: View, savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        binding.refresh.setColorSchemeResources(R.color.colorPrimary) //刷新圈动画颜色
        binding.refresh.setProgressBackgroundColorSchemeResource(R.color.white) //刷新圈背景色
        // Both counters are reset so that either mode replaces the grid instead of appending to
        // it.
        binding.refresh.setOnRefreshListener {
            pageNum = 1
            offset = 0
            getProductList(typeId)
        }
        binding.llImgDown.onClick {
            showTypePop()
        }
        // The empty-list image doubles as a retry button for the current category.
        binding.includedNotData.ivNoProduct.onClick {
            getData(typeId)
        }
        initTopRecycleView()
        initRightRecycleView()
    }

    override fun initData() {
        arguments?.let {
            typeBean = it.getSerializable("bean") as ProductType
            typeId = typeBean.typeid
            typeName = typeBean.name
            // With no children, the category itself is queried and the subcategory row is hidden.
            val typeBeans = typeBean.children
            if (typeBeans == null || typeBeans.size == 0) {
                typeId = typeBean.typeid
                typeName = typeBean.name
                binding.llType.toGone()
                XLog.e("当前一级分类ID = " + typeId)
            } else {                                        //[创建出“全部”分类，完成点餐类型分类菜品展示]
                // Synthetic first entry carrying the parent's typeid, pre-checked, so choosing it
                // queries the whole parent category. It is inserted into the deserialized children
                // list itself.
                val productType = ProductType()
                productType.typeid = typeId
                productType.name = "全部"
                productType.isCheck = true
                typeBeans.add(0, productType)
                binding.llType.toVisible()
                // Counts the synthetic entry, e.g. three real subcategories give four entries and
                // show the dropdown arrow.
                if (typeBeans.size > 3) {
                    binding.llImgDown.toVisible()
                } else {
                    binding.llImgDown.toGone()
                }
                children = typeBeans
                binding.rvTop.models = children
            }
            // newInstance may store a null TableInfoBean, so it is read only when present.
            if (it.getSerializable("TableInfoBean") != null) {
                tableInfo = it.getSerializable("TableInfoBean") as TableInfoBean
            }
            leftPosition = it.getInt("Position", 0) //接收数据

        }
        // With subcategories, typeId still holds the parent id here, which matches the pre-checked
        // synthetic entry.
        getData(typeId)
        WriteErrorLogUtils.writeErrorLog(null,"点菜页","二级分类","分类名称和ID = "+typeName+typeId)
    }

    /**
     * Local-mode start index. At 0 a result replaces the grid, and any other value appends to it.
     * Reach-bottom and image paging advance it by limit; refresh and subcategory switches reset
     * it.
     */
    internal var offset = 0
    internal var topPosition = 0

    /**
     * @param id 商品分类ID
     * @param isRefreshing 是否需要刷新
     */
    private fun getData(
        id: String = typeId,
        num: Int = pageNum,
        isRefreshing: Boolean = false
    ) {
        LogUtils.e("查询商品分类id = " + id)
        // When getNetMode() is not 2, the list comes from loadData. With 2 it comes
        // from productModel.
        if (SpUtils.getNetMode() != 2) {
            // The async block is awaited at once, so this acts as a suspended call on
            // lifecycleScope. Any exception is caught here: the spinner stops and the message is
            // shown and logged.
            lifecycleScope.launch {
                try {
                    val result = async {
                        loadData(this@SelectProductFragment)
                    }.await()

                    XLog.e(" 查询的商品")
                    // An empty result clears the grid only on the first chunk; an empty later
                    // chunk keeps the rows already shown.
                    if (result.isNotEmpty()) {
                        if (offset == 0) {
                            binding.rvRight.models = result
                        } else {
                            binding.rvRight.bindingAdapter.addModels(result)
                        }
                    } else {
                        if (offset == 0) {
                            binding.rvRight.models = null
                        }

                    }
                    // Runs for both full and empty results, so cart counts are reapplied and the
                    // empty view and spinner are updated.
                    initList()
                    // Only when the image viewer asked for the next page and is still showing are
                    // the new rows passed to it. The flag is then cleared so that later loads do
                    // not feed the viewer.
                    if (result.size > 0 && maxImagePop!=null && getImageList == true && maxImagePop!!.isShow) {
                        getImageList = false
                        maxImagePop!!.addData(result)
                    }

                } catch (e: Exception) {
                    binding.refresh.isRefreshing = false
                    XLog.e("本地数据查询失败：${e.message}")
                    Toaster.show("本地数据查询失败：${e.message}")
                    WriteErrorLogUtils.writeErrorLog(null,"点菜页商品列表","查询商品","异常：${e.message}")
                }
            }
        } else {
            // The spinner is shown before the request, and each callback turns it off.
            binding.refresh.isRefreshing = true
            // The one special category name sends "1" as the third argument; every other name
            // sends an empty string there.
            when (typeName) {
                "推荐菜" -> {
                    productModel.getList(
                        id, "", "1", "",
                        "", num, 0, object :
                            OnResultListener<ProductListBean> {
                            override fun onResult(t: ProductListBean?) {
                                binding.refresh.isRefreshing = false
                                if (t != null) {

                                    // Server paging fields overwrite the local counters, so the
                                    // response's pageNum decides between replacing and appending.
                                    total = t.total
                                    pageNum = t.pageNum
                                    pages = t.pages
                                    // An empty page clears the grid only when it is page 1, but
                                    // the no-data toast shows either way.
                                    if (t.list == null || t.list.size == 0) {
                                        if (pageNum == 1)
                                            binding.rvRight.models = null
                                        Toaster.show("没有数据")
                                    } else {
                                        if (pageNum == 1) {
                                            binding.rvRight.models = t.list
                                        } else {
                                            binding.rvRight.bindingAdapter.addModels(t.list)
                                        }
                                    }
                                    initList()
                                    if (getImageList == true) {
                                        getImageList = false
                                        if(maxImagePop!=null)
                                        maxImagePop!!.addData(t.list)
                                    }
                                }
                            }

                            // On failure the image flag is cleared too, so the next successful
                            // load does not feed a viewer that stopped waiting.
                            override fun onFailure(code: Int, text: String) {
                                binding.refresh.isRefreshing = false
                                getImageList = false
                            }
                        }
                    )
                }
                else -> {
                    productModel.getList(id, "", "", "", "", num, 0, object :
                        OnResultListener<ProductListBean> {
                        override fun onResult(t: ProductListBean?) {
                            binding.refresh.isRefreshing = false
                            if (t != null) {
                                total = t.total
                                pageNum = t.pageNum
                                pages = t.pages
                                if (t.list == null || t.list.size == 0) {
                                    if (pageNum == 1)
                                        binding.rvRight.models = null
                                    Toaster.show("没有数据")
                                } else {
                                    if (pageNum == 1) {
                                        binding.rvRight.models = t.list
                                    } else {
                                        binding.rvRight.bindingAdapter.addModels(t.list)
                                    }
                                }
                                initList()

                                if (getImageList == true) {
                                    getImageList = false
                                    if(maxImagePop!=null)
                                        maxImagePop!!.addData(t.list)
                                }

                            }
                        }

                        override fun onFailure(code: Int, text: String) {
                            binding.refresh.isRefreshing = false
                            getImageList = false
                        }
                    }
                    )
                }
            }
        }
    }

    /**
     * For each cart entry, every grid row with the same productid receives the cart data through
     * copyProduct. That costs cart size times row count, e.g. 10 cart lines and 300 rows make 3000
     * comparisons. With duplicate cart entries, the one copied last wins. isEmptyShow runs first
     * and also stops the spinner.
     */
    private fun initList() {
        isEmptyShow()
        val shoppingList = ShoppingCartUtil.getShoppingCartList()
        if (shoppingList.isNotEmpty()) {
            for (i in 0 until shoppingList.size) {
                val cart = shoppingList[i]
                var models = binding.rvRight.models
                if (models != null) {
                    for (o in models) {
                        // The cast holds because ProductBean is the only type registered on the
                        // grid.
                        val mBean = o as ProductBean
                        if(cart.productid == mBean.productid){
                            ShoppingCartUtil.copyProduct(mBean,cart)
                        }

                    }
                }
            }
        }
    }


    private fun initTopRecycleView() {
        binding.rvTop.linear(RecyclerView.HORIZONTAL).setup {
            addType<ProductType>(R.layout.dishes_item_home_top)
            onBind(TopBind(it))
            onClick(R.id.tv_name) {
                val model = getModel<ProductType>()
                // Keeps exactly one entry checked: all are cleared, the tapped one is set, and the
                // whole row is redrawn.
                for (type in children) {
                    type.isCheck = false
                }
                model.isCheck = true
                notifyDataSetChanged()
                // typeName is left as the parent's name, so the special-name branch still follows
                // the parent category.
                typeId = model.typeid
                pageNum = 1
                offset = 0
                getProductList(typeId)
            }
        }
    }

    /**
     * Shared reload path for refresh, subcategory taps and reach-bottom. In network mode it passes
     * no callback, so results land in the productListBean observer set up in initObserve.
     * isRefreshing sets the spinner only in network mode.
     */
    internal fun getProductList(
        typeId: String, isRefreshing: Boolean = true
    ) {
        XLog.e("分类id = " + typeId)
        if (SpUtils.getNetMode() != 2) {
            lifecycleScope.launch {
                try {

                    val result = async {
                        loadProductList(this@SelectProductFragment, typeId)
                    }.await()

                    // Same replace-or-append rule as getData, keyed on offset.
                    if (result.isNotEmpty()) {
                        if (offset == 0) {
                            binding.rvRight.models = result
                        } else {
                            binding.rvRight.bindingAdapter.addModels(result)
                        }
                    } else {
                        if (offset == 0) {
                            Toaster.show("没有数据")
                            binding.rvRight.models = null
                        }

                    }
                    initList()

                } catch (e: Exception) {
                    binding.refresh.isRefreshing = false
                    XLog.e("本地数据查询失败：${e.message}")
                    Toaster.show("本地数据查询失败：${e.message}")
                    WriteErrorLogUtils.writeErrorLog(null,"点菜页商品列表","查询商品","异常：${e.message}")

                }
            }
        } else {
            binding.refresh.isRefreshing = isRefreshing
            when (typeName) {
                "推荐菜" -> {
                    // The special category sends an empty id with "1", so its results are not
                    // limited to typeId.
                    productModel.getProductList("", "", "1", "", "", pageNum)
                }
                else -> {
                    productModel.getProductList(typeId, "", "", "", "", pageNum)
                }
            }
        }
    }

    private fun initRightRecycleView() {
        // Four columns; each cell is bound by ProductItemBinder, and the minus button shows only
        // while selectNum is above 0.
        binding.rvRight.grid(4)
            .setup {
                addType<ProductBean>(R.layout.dishes_item_home_right)
                onBind {
                    ProductItemBinder(this)
                    val model = getModel<ProductBean>()
                    val minus = findView<View>(R.id.img_minus)
                    if (model.selectNum > 0) minus.toVisible() else minus.toGone()
                }
                // A product with any of the five flags needs a choice first, so it goes to
                // showSize. Otherwise the count rises by 1 and is written through addProduct, the
                // row is redrawn and the cart is notified.
                onFastClick(R.id.img_add) {
                    val model = getModel<ProductBean>()
                    if (model.specflag == 1 || model.cookflag == 1 || model.combflag == 1 || model.curflag == 1 || model.weighflag == 1) {
                        showSize(model)
                    } else {
                        model.selectNum = model.selectNum + 1
                        ShoppingCartUtil.addProduct(model)
                        notifyItemChanged(modelPosition)
                        EventBus.getDefault().post(ChangeCartEvent(model))
                    }
                }
                // The guard keeps the count from going below 0 here. Decrements also go through
                // addProduct, which receives the new lower count.
                onFastClick(R.id.img_minus) {
                    val model = getModel<ProductBean>()
                    if (model.selectNum > 0) {
                        model.selectNum = model.selectNum - 1
                        ShoppingCartUtil.addProduct(model)
                        notifyItemChanged(modelPosition)
                        EventBus.getDefault().post(ChangeCartEvent(model))
                    }
                }
                onClick(R.id.tv_size) {
                    showSize(getModel<ProductBean>())
                }
                onClick(R.id.ll_image) {
                    showImageProduct(modelPosition)
                }
            }
        // Local mode compares the total row count, not the size of the last chunk. With 300 rows
        // the offset moves to 300; if 50 more arrive, 350 still passes and the offset moves to
        // 600, and an empty result at that offset leaves the grid unchanged.
        binding.rvRight.setOnReachBottomListener {
            if (SpUtils.getNetMode() != 2) {
                if (binding.rvRight.bindingAdapter.modelCount >= limit) {
                    offset += limit
                    getProductList(typeId, false)
                    WriteErrorLogUtils.writeErrorLog(
                        null,
                        "SelectProductFragment",
                        "加载更多，当前第 $pageNum" + "页，总页数" + pages,
                        ""
                    )
                }
            } else {
                // Network mode asks for the next page only while pageNum is below pages; the
                // default isRefreshing shows the spinner for it.
                if (pageNum < pages) {
                    XLog.e("1加载更多 pageNum = $pageNum")
                    ++pageNum
                    getProductList(typeId)
                    WriteErrorLogUtils.writeErrorLog(
                        null,
                        "SelectProductFragment",
                        "加载更多，当前第 $pageNum" + "页，总页数" + pages,
                        ""
                    )
                }
            }

        }
        // Observers are tied to viewLifecycleOwner, so they are removed with the view.
        initObserve()
    }

    /**
     * Last viewer created. It is built with isDestroyOnDismiss(false), and isShow is checked
     * before it is fed more rows.
     */
    var maxImagePop: ShowMaxImagePopup? = null
    /**
     * Set when the viewer asks for the next page, and consumed by the next load result or failure.
     */
    var getImageList = false
    /**
     * Copies the current grid rows into mList, cleared first, and opens a new viewer at pos over
     * that list. ShowEasyWindowEvent(false) is then posted. Any exception only produces a long
     * toast.
     */
    internal fun showImageProduct(pos: Int) {
        try {
            mList.clear()
            val arrayList = binding.rvRight.bindingAdapter.models
            if (arrayList != null) {
                for (o in arrayList) {
                    val mBean = o as ProductBean
                    mList.add(mBean)
                }
            }
            maxImagePop = ShowMaxImagePopup(baseActivity, pos, mList)
            XPopup.Builder(baseActivity).isRequestFocus(false)
                .enableDrag(false)
                .moveUpToKeyboard(false)
                .isDestroyOnDismiss(false) //销毁后不销毁事件
                .isViewMode(true)
                .asCustom(maxImagePop).show()
            EventBus.getDefault().post(ShowEasyWindowEvent(false))
        } catch (e: Exception) {
            Toaster.showLong("大图异常2 = " + e.message.toString())

        }


    }

    /**
     * Returns false when no viewer was ever created, otherwise the viewer's isShow.
     */
    fun isShowMaxImage(): Boolean? {
        if (maxImagePop == null) return false
        return maxImagePop?.isShow
    }

    private var mList: MutableList<ProductBean> = ArrayList()

    /**
     * type 0 is the market-price popup and type 1 the weight popup. For price, a goes into cPrice
     * with isChangePrice set and b becomes the count, and the grid bean itself is added. For
     * weight, a is stored as weighNum and the count is fixed at 1; a copy is added and the grid
     * bean is then cleared.
     */
    private fun showTimePricePop(title: String, type: Int, bean: ProductBean) {
        val pop = NumberPopup(baseActivity, title, bean.sellprice) { a, b ->
            if (type == 0) {
                bean.cPrice = a
                bean.isChangePrice = true
                bean.selectNum = b
                ShoppingCartUtil.addProduct(bean)
            } else {
                bean.weighNum = a
                bean.selectNum = 1.0
                ShoppingCartUtil.addProduct(ShoppingCartUtil.copyProduct(bean))
                ShoppingCartUtil.clearBean(bean)
            }
            // Posted without a product, unlike the add and minus buttons.
            EventBus.getDefault().post(ChangeCartEvent())

        }

        pop.setType(type)
        XPopup.Builder(context).isRequestFocus(false)
            .autoFocusEditText(false)
            .enableDrag(false)
            .moveUpToKeyboard(false)
            .isDestroyOnDismiss(false)
            .isViewMode(true)
            .asCustom(pop)
            .show()
    }


    /**
     * Shows the quantity controls only for a positive count. The text shows the whole-number part,
     * e.g. 2.5 becomes "2", while selectNum keeps 2.5. The gift state is reset before writing, so
     * a manual change drops isGive and zsNum. The event carries this fragment's mark so receivers
     * can tell where it came from.
     */
    internal fun changeAddMinus(num: Double, model: ProductBean, etNum: EditText, llView: LinearLayout) {
        if (num > 0) {
            llView.toVisible()
        } else {
            llView.toGone()
        }
        etNum.setText(num.toInt().toString())
        XLog.e("点击减号 sendList =" + model.name + model.sendList)
        XLog.e("购物车数量changeAddMinus 是否是赠送 = " + model.isGive + "赠送数量 = " + model.zsNum + "地址值 = " + model.cartKey)
        model.selectNum = num
        model.isGive = false
        model.zsNum = 0.0
        ShoppingCartUtil.addProduct(model)
        val event = ChangeCartEvent(model)
        event.mark = "SelectProductFragment"
        EventBus.getDefault().post(event)
        WriteErrorLogUtils.writeErrorLog(null,"点菜页","操作后的商品","当前商品数据 = "+Gson().toJson(model))

    }

    private fun showSpecPop(b: SpecProductBean) {
        // Does nothing when no product was chosen or the fragment is not attached to an activity.
        bean?.let {
            activity?.let { actv ->
                val pop = SpecificationPopup(actv, it, b)
                // In STORE_MODEL_TYPE_2 the table is passed to the popup; when it is missing, a
                // waiter gets a toast but the popup still opens.
                if(SpUtils.getCurrentStoremodel() == SpUtils.STORE_MODEL_TYPE_2){
                    if(tableInfo!=null) {
                        pop.setTabInfo(tableInfo!!)
                    }else{  //如果是服务员角色需要弹窗提示
                        if(SpUtils.isWaiterLogin())  Toaster.show("无台桌信息")  //是否为服务员角色
                    }
                }
                XPopup.Builder(actv)
                    .moveUpToKeyboard(false)
                    .isDestroyOnDismiss(true)
                    .enableDrag(false)
                    .isViewMode(true)
                    .enableDrag(false)
                    .asCustom(pop)
                    .show()
            }
        }
    }

    private fun showSetMealPop(b: SetMealBean) {
        if (bean != null&&activity!=null) {
            // Stored on the product, so a later checkComb shows it again without another load.
            bean!!.setMealBean = b
            if (b.combtype == 1) { //仅做为普通商品显示在购物车
                // Adds one copy stripped of its set meal and clears the grid bean, so the cart
                // holds a plain item and the row returns to its empty state.
                bean!!.selectNum = 1.0
                val newPro = ShoppingCartUtil.copyProduct(bean!!)
                newPro.setMealBean = null
                ShoppingCartUtil.addProduct(newPro)
                ShoppingCartUtil.clearBean(bean!!)
                EventBus.getDefault().post(ChangeCartEvent(newPro))
            } else {
                if(activity!=null) {
                    val pop = SetMealPopup(activity!!, bean!!)
                    if(SpUtils.getCurrentStoremodel() == SpUtils.STORE_MODEL_TYPE_2){
                        if(tableInfo!=null) {
                            pop.setTabInfo(tableInfo!!)
                        }else{  //如果是服务员角色需要弹窗提示
                            if(SpUtils.isWaiterLogin())  Toaster.show("无台桌信息")
                        }
                    }
                    XPopup.Builder(activity!!)
                        .moveUpToKeyboard(false)
                        .isDestroyOnDismiss(true)
                        .enableDrag(false)
                        .isViewMode(true)
                        .asCustom(pop)
                        .show()
                }
            }
        }
    }

    /**
     * Called from outside with a changed product. Every row with the same productid is refreshed,
     * duplicates included.
     */
    fun changeProductNum(b: ProductBean) {
        var models = binding.rvRight.bindingAdapter.models
        if (models != null && models.isNotEmpty()) {
            for (i in models.indices) {
                val mBean = models[i] as ProductBean
                if (b.productid == mBean.productid) {
                    changeitem(i, mBean, b)
                }
            }
        }
    }

    private fun changeitem(i: Int, a: ProductBean, b: ProductBean) {
        // Reads the count back from the cart instead of trusting b's own selectNum, and redraws
        // only row i, with a as payload.
        val num = ShoppingCartUtil.getProductNum(b)
        XLog.e("商品数量 = " + num)
        a.selectNum = num
        binding.rvRight.bindingAdapter.notifyItemChanged(i, a)
    }

    /**
     * Resets all cart-derived fields on every row, then redraws the whole grid.
     */
    fun initListData() {

        var models = binding.rvRight.bindingAdapter.models
        if (models != null && models.isNotEmpty()) {
            for (a in models) {
                var b = a as ProductBean
                b.selectNum = 0.0
                b.allMprice = 0.0
                b.allSellPrice = 0.0
                b.lastSpecContent = ""
                b.specContent = null
                b.specBean = null
                b.cartKey = ""
            }
            binding.rvRight.bindingAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 判断商品列表是否显示
     */
    private fun isEmptyShow() {
        // Switches between the grid and the empty image. It also stops the spinner, and this is
        // where local-mode loads end their refresh, since they never stop it directly on success.
        if (binding.rvRight.bindingAdapter.itemCount > 0) {
            binding.rvRight.toVisible()
            binding.includedNotData.ivNoProduct.toGone()
        } else {
            binding.rvRight.toGone()
            binding.includedNotData.ivNoProduct.toVisible()
        }
        if (binding.refresh.isRefreshing) {
            binding.refresh.isRefreshing = false
        }
    }

    private fun initObserve() {

        // Both branches do the same thing: any status hides the loading dialog and stops the
        // spinner.
        productModel.uiStatus.observe(viewLifecycleOwner) {
            if (it == UIStatus.HIDE_LODING) {
                baseActivity.hideLoding()
                binding.refresh.isRefreshing = false
            } else {
                binding.refresh.isRefreshing = false
                baseActivity.hideLoding()
            }
        }
        // Uses the same replace-or-append and empty rules as the callbacks in getData; this is
        // where getProductList results land in network mode.
        productModel.productListBean.observe(viewLifecycleOwner) {
            binding.refresh.isRefreshing = false
            total = it.total
            pageNum = it.pageNum
            pages = it.pages
            if (it.list == null || it.list.size == 0) {
                if (pageNum == 1)
                    binding.rvRight.models = null
                Toaster.show("没有数据")
            } else {
                if (pageNum == 1) {
                    binding.rvRight.models = it.list
                } else {
                    binding.rvRight.bindingAdapter.addModels(it.list)
                }
            }
            initList()
        }
        // Network results requested by checkSpec and checkComb open their popups here.
        productModel.specList.observe(viewLifecycleOwner) {
            showSpecPop(it)
        }
        productModel.setMealList.observe(viewLifecycleOwner) {
            showSetMealPop(it)
        }
    }

    internal fun showSize(b: ProductBean?) {
        // pb is stored in bean first because the popups read bean, even after an async load.
        // Priority is spec or cooking method, then set meal, then market price, then weight, e.g.
        // a product with both combflag and weighflag gets the set-meal popup. With no flag,
        // nothing happens.
        b?.let { pb ->
            bean = pb
            if (pb.specflag == 1 || pb.cookflag == 1) { //规格和做法
                checkSpec(pb)
            }  else if(pb.combflag == 1){
                XLog.e("套餐弹窗")
                checkComb(pb)
            } else if (pb.curflag == 1) {           //时价
                showTimePricePop(pb.name + "-价格", 0, pb)
            } else if (pb.weighflag == 1) {         //称重
                showTimePricePop(pb.name + "-重量", 1, pb)
            }
        }
    }

    /**
     * 查询规格做法详情（查询本地数据）
     * 并显示出来
     */
    private fun checkSpec(b: ProductBean) {
        // The permission check comes first; without permission, its message is shown and nothing
        // loads.
        if(PermissionUtil.checkPermission("规格/做法") == false){
            Toaster.show(PermissionUtil.permissionMsg["规格/做法"])
            return
        }
        // A specBean already stored on the product is reused. Otherwise it is loaded locally, or
        // in network mode requested with a loading dialog, and the result reaches showSpecPop
        // through the specList observer.
        if (b.specBean == null) {
            if (SpUtils.getNetMode() != 2) {
                lifecycleScope.launch {
                    try {
                        val specBean = async {
                            loadSpecInfo(b)
                        }.await()


                        val specdata = specBean.specdata
                        LogUtils.e("规格长度 = " + specdata?.size)
                        val cookdata = specBean.cookdata
                        LogUtils.e("做法长度 = " + cookdata?.size)

                        showSpecPop(specBean)
                    } catch (e: Exception) {
                        Toaster.show("查询详情失败" + e.message)
                        WriteErrorLogUtils.writeErrorLog(activity,e,"查询规格做法详情"," name = " + b.name+" id = "+b.productid,"查询本地数据库失败")
                    }
                }

            } else {                                //网络请求规格做法
                baseActivity.showLoding()
                productModel.getProductCookSpec(b.productid, "1", "1")
            }
        } else {                                  //显示规格做法弹窗
            showSpecPop(b.specBean!!)
        }
    }

    /**
     * Same flow as checkSpec without the permission check. The cached setMealBean comes from an
     * earlier showSetMealPop.
     */
    private fun checkComb(b: ProductBean) {
        if (b.setMealBean == null) {
            if (SpUtils.getNetMode() != 2) {
                lifecycleScope.launch {
                    try {
                        val specBean = async {
                            loadCombInfo(b)
                        }.await()
                        showSetMealPop(specBean)
                    } catch (e: Exception) {
                        Toaster.show("查询详情失败" + e.message)
                        WriteErrorLogUtils.writeErrorLog(activity,e,"查询规格做法详情"," name = " + b.name+" id = "+b.productid,"查询本地数据库失败")
                    }
                }

            } else {                                //网络请求套餐详情
                baseActivity.showLoding()
                productModel.getProductComb(b.productid)
            }
        }else{
            showSetMealPop(b.setMealBean!!)
        }
    }

    /**
     * Eventbus 主线程
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onImageProductEvent(msg: ImageProductEvent) {
    }

    /**
     * "type_0" from the viewer opens the choice popup for that product. "type_1" asks for the next
     * page: pageNum rises, the image flag is set, the offset advances by limit in local mode, and
     * getData runs with the current typeId and pageNum.
     */
    fun initImageProductEvent(event: ImageProductEvent) {
        if(event.type == "type_0"){
            showSize(event.bean)
        }else if(event.type == "type_1"){ //获取下一页
            pageNum++
            getImageList = true
            if(SpUtils.getNetMode() != 2){
                offset+=limit
            }
            getData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the registration in initView, so a recreated view registers again without
        // duplicate subscribers.
        EventBus.getDefault().unregister(this)
    }

    private fun showTypePop() {

    }

    companion object {
        // 静态方法用于创建 Fragment 并传递共享数据
        @JvmStatic
        fun newInstance(bean: ProductType, leftPosition: Int,tableInfo: TableInfoBean?): SelectProductFragment {
            // tableInfo may be null; initData checks for that before reading it.
            return SelectProductFragment().apply {
                val args = Bundle()
                args.putInt("Position", leftPosition)
                args.putSerializable("bean", bean)
                args.putSerializable("TableInfoBean", tableInfo)
                arguments = args
            }
        }

        /**
         * Builds a new Glide RequestOptions on each call, using the default image as both
         * placeholder and error image, with animation off.
         */
        fun options(): RequestOptions {
            val options = RequestOptions()
                .placeholder(R.drawable.img_def)
                .dontAnimate()
                .error(R.drawable.img_def)
            return options
        }

    }
}
