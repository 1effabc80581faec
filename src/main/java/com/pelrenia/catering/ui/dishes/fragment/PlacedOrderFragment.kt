/*
 * Shows the items already ordered for one table and lets staff gift, discount, reprice, return,
 * urge or start them. initView reads the saleid argument, builds the list and registers observers
 * and EventBus, then requests table info; the tableInfo result is handed to PlacedOrderLoader.
 * Single-item edits change a DetailListBean in place and then call refresh, which redraws the list
 * and posts ChangeCartEvent. Bulk actions arrive as PlacedOperationEvent and replace newList,
 * placedOrderBean.newList and the list models together. Returned items are recorded in
 * warnProductBeanList with their quantity negated.
 */
package com.pelrenia.catering.ui.dishes.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.pelrenia.catering.R
import com.pelrenia.catering.YCYApplication
import com.pelrenia.catering.bean.RootDataBean
import com.pelrenia.catering.databinding.DishesPlacedOrderFragmentBinding
import com.pelrenia.catering.event.ChangeCartEvent
import com.pelrenia.catering.event.PlacedOperationEvent
import com.pelrenia.catering.ui.base.BaseFragment
import com.pelrenia.catering.ui.base.UIStatus
import com.pelrenia.catering.ui.dishes.DishesHttpUtil
import com.pelrenia.catering.ui.dishes.activity.OrderConfirmationActivity
import com.pelrenia.catering.ui.dishes.bean.CheckUserDecBean
import com.pelrenia.catering.ui.dishes.bean.DetailListBean
import com.pelrenia.catering.ui.dishes.bean.PCMasterBean
import com.pelrenia.catering.ui.dishes.bean.PlacedOrderBean
import com.pelrenia.catering.ui.dishes.bean.WarnProductBean
import com.pelrenia.catering.ui.dishes.dialog.DiscountPopup
import com.pelrenia.catering.ui.dishes.dialog.NumberPopup
import com.pelrenia.catering.ui.dishes.dialog.OperationPopup2
import com.pelrenia.catering.ui.dishes.dialog.ReturnDishesPopup
import com.pelrenia.catering.ui.dishes.dialog.SingleGivePopup
import com.pelrenia.catering.ui.dishes.model.OrderModel
import com.pelrenia.catering.ui.dishes.model.ProductModel
import com.pelrenia.catering.util.Arith
import com.pelrenia.catering.util.PriceUtil
import com.pelrenia.catering.util.ShoppingCartUtil
import com.pelrenia.catering.util.SpUtils
import com.pelrenia.catering.util.WriteErrorLogUtils
import com.pelrenia.catering.util.onClick
import com.pelrenia.catering.util.toGone
import com.pelrenia.catering.util.toVisible
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.hi.dhl.binding.viewbind
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Must be hosted by OrderConfirmationActivity, because onAttach casts the context to it. EventBus
 * registration in initView is balanced by unregistering in onDestroyView.
 */
class PlacedOrderFragment : BaseFragment(R.layout.dishes_placed_order_fragment) {


    companion object {
        /**
         * Stores saleid under the "saleid" key, which initView reads back. The default is an empty
         * string.
         */
        @JvmStatic
        fun newInstance(saleid: String = "") =
            PlacedOrderFragment().apply {
                arguments = Bundle().apply {
                    putString("saleid", saleid)
                }
            }
    }

    /**
     * View binding for the fragment layout. rvPlace is the list that the edit methods below
     * change.
     */
    internal val binding by viewbind<DishesPlacedOrderFragmentBinding>()
    private val orderModel by viewModels<OrderModel>()

    /**
     * Set in onAttach. getTableInfo reads tabBean from it, and chcekDis reads dwonBean and tabBean
     * from it.
     */
    private lateinit var orderConfirmationActivity: OrderConfirmationActivity

    /**
     * The event handlers dereference this with !!, so they need table info to have been loaded
     * first.
     */
    internal var placedOrderBean: PlacedOrderBean? = null
    private var saleid = ""
    private val productModel by viewModels<ProductModel>()

    /**
     * The rows currently shown. Each bulk operation assigns it, placedOrderBean.newList and
     * rvPlace.models together, so all three hold the same list.
     */
    internal var newList: MutableList<DetailListBean>? = null


    /**
     * One entry per returned line, with the quantity negated. For example, returning 2 portions
     * adds an entry with qty -2.
     */
    val warnProductBeanList = mutableListOf<WarnProductBean>()
    /**
     * Collects the onlyid of each line created by a single-item return.
     */
    private val returnList = mutableListOf<String>()

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Tapping the empty-state image asks for the table data again.
        binding.includedNotData.ivNoProduct.onClick {
            initData()
        }
        // Registered on every view creation; onDestroyView unregisters it, so the calls stay
        // paired.
        EventBus.getDefault().register(this)
        initRecycleView()
        arguments?.let {
            saleid = it.getString("saleid").toString()
            XLog.e("当前台桌主id = $saleid")
        }
        // The observers are attached before initData issues the first request.
        initObserve()
        initData()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if any other activity hosts the fragment.
        orderConfirmationActivity = context as OrderConfirmationActivity
    }

    override fun initData() {
        getData(saleid)
    }


    private fun initRecycleView() {
        // Only DetailListBean rows are registered. The casts in changeDiscount rely on this.
        binding.rvPlace.linear().setup {
            addType<DetailListBean>(R.layout.dishes_item_await_one)
            onCreate(PlacedOrderAwaitOneCreator)
            onBind(PlacedOrderItemBinder(this@PlacedOrderFragment))

            onClick(R.id.ll_itemview, PlacedOrderItemClickListener(this@PlacedOrderFragment))
        }
    }

    /**
     * Sets each of the seven tags to VISIBLE or GONE on its own test. tvZS shows when presentflag
     * is 1, tvTc when it is 2, and tvUrge and tvHang when their flags are 1.
     */
    fun showFlag(
        bean: DetailListBean,
        tvZS: TextView,
        tvDis: TextView,
        tvBag: TextView,
        tvTc: TextView,
        tvUrge: TextView,
        tvHang: TextView,
        tvCu: TextView
    ) {
        if (bean.presentflag == 1) {
            tvZS.toVisible()
        } else {
            tvZS.toGone()
        }

        // The bounds are strict: a discount of 85 shows the tag, while 100 (full price) or 0 hides
        // it.
        if (bean.discount > 0 && bean.discount < 100) {
            tvDis.toVisible()
        } else {
            tvDis.toGone()
        }

        if (bean.isBag) {
            tvBag.toVisible()
        } else {
            tvBag.toGone()
        }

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

        // tvCu is hidden only for specpriceflag 0 or 4; any other value shows it.
        if (bean.specpriceflag == 0 || bean.specpriceflag == 4) {
            tvCu.toGone()
        } else {
            tvCu.toVisible()
        }

    }

    /**
     *商品   操作提交下单菜品item
     */
    internal fun showOperation(pos: Int, bean: DetailListBean) {
        // The listener gets the bean and its position. isDestroyOnDismiss(false) keeps the popup
        // instance after it closes.
        val popup = OperationPopup2(baseActivity, 1, pos, PlacedOrderOperationListener(bean, this, pos))
        XPopup.Builder(context)
            .moveUpToKeyboard(false)
            .isDestroyOnDismiss(false)
            .asCustom(popup).show()
    }

    /**记录数量变动的异常商品*/
    private fun updateQtywarnPro(newBean: DetailListBean) {
        // Builds the warning entry from the new line produced by a return. specid is copied only
        // when it is non-empty; otherwise WarnProductBean keeps its own default.
        val bean = WarnProductBean()
        bean.productid = newBean.productid
        bean.productname = newBean.productname
        if (!TextUtils.isEmpty(newBean.specid)) {
            bean.specid = newBean.specid
        }
        bean.qty = (-newBean.qty)
        warnProductBeanList.add(bean)
    }


    /**
     * 提交下单菜品item 操作--》赠送
     */
    internal fun showZSPop(pos: Int, bean: DetailListBean) {
        // The propresentflag check applies only when pcAlive is false; in PC mode every item
        // passes it.
        if (!YCYApplication.pcAlive) {
            if (bean.propresentflag == 0) {
                Toaster.show("当前菜品不能赠送")
                return
            }
        }
        // 赠送商品不能大于多少钱
        if ((Arith.mul(bean.sellprice, bean.qty) > SpUtils.proGiveAmt && SpUtils.proGiveAmt > 0)) {
            // Blocked when sellprice × qty is above a positive proGiveAmt. For example, 12.5 × 4 =
            // 50 is refused against a limit of 30. A limit of 0 turns the check off.
            Toaster.show("当前菜品赠送金额不能大于${SpUtils.proGiveAmt}")
            return
        }

        // Any returned quantity rules out gifting.
        if (bean.subqty > 0) {
            Toaster.show("退菜商品不能赠送")
            return
        }
        // The second argument tells the popup whether the item is already a gift. Confirming then
        // toggles the gift state.
        val pop = SingleGivePopup(
            baseActivity,
            bean.presentflag == 1,
            bean.productname,
            bean.qty
        ) { mark ->
            if ((pos >= 0)) {

                // Removing a gift restores opertype 1 with operamt set to rramt. Making a gift
                // sets opertype 3 with operamt 0, clears changePrice and points presentid and
                // presentname at the product itself.
                if (bean.presentflag == 1) {
                    bean.opertype = 1
                    bean.presentflag = 0 //0为非赠送，1为赠送，2为套餐内赠送
                    bean.presentid = ""
                    bean.presentname = ""
                    bean.presentprice = 0.0
                    bean.operremark = mark
                    bean.operamt = bean.rramt
                } else {
                    bean.opertype = 3
                    bean.operamt = 0.0
                    bean.changePrice = false
                    bean.presentflag = 1
                    bean.presentid = bean.productid
                    bean.presentname = bean.productname
                    bean.presentprice = 0.0
                    bean.operremark = mark
                }
                refresh()
            }

        }

        XPopup.Builder(activity)
            .isRequestFocus(false).autoFocusEditText(false).enableDrag(false)
            .moveUpToKeyboard(false)
            .isDestroyOnDismiss(false)
            .isViewMode(true)
            .dismissOnTouchOutside(false)
            .asCustom(pop).show()
    }

    /**
     *提交下单菜品item 操作--》 改时价/折扣/价格
     *
     */
    internal fun showTimePricePop(title: String, type: Int, bean: DetailListBean) {
        // Opens with the current sellprice. The callback replaces only sellprice; rrprice, rramt
        // and discount keep their values.
        val pop = NumberPopup(
            baseActivity,
            title,
            bean.sellprice
        ) { price, _ ->
            bean.sellprice = price
            refresh()
        }
        // The type is applied after construction and before the popup is shown.
        pop.setType(type)
        XPopup.Builder(context)
            .isRequestFocus(false).autoFocusEditText(false).enableDrag(false)
            .moveUpToKeyboard(false)
            .isDestroyOnDismiss(false)
            .asCustom(pop).show()
    }


    /**
     * 改价
     */
    private fun showChangePricePop(bean: DetailListBean) {
        // Rejects items that have any return record or that are already gifted.
        if (bean.subqty != 0.0) {
            Toaster.show("该商品已有退菜记录，不能改价了")
            return
        }

        if (bean.presentflag == 1) {
            Toaster.show("该商品已赠送，不能改价了")
            return
        }
    }


    /**
     * 退菜
     */
    internal fun showReturnPop(pos: Int, bean: DetailListBean) {
        // The callback receives the new return line. It is inserted at pos + 1, so it appears
        // directly under the row it came from.
        val popup = ReturnDishesPopup(baseActivity, bean) { _, bean ->
            val arrayList = arrayListOf(bean)
            returnList.add(bean.onlyid)
            binding.rvPlace.addModels(arrayList, index = pos + 1)
            // Cart listeners are notified so the totals follow the new return line.
            EventBus.getDefault().post(ChangeCartEvent())
            Toaster.show("操作成功")
            updateQtywarnPro(bean)
        }
        XPopup.Builder(context)
            .isRequestFocus(false).autoFocusEditText(true).enableDrag(false)
            .moveUpToKeyboard(true)
            .isDestroyOnDismiss(true)
            .isViewMode(true)
            .dismissOnTouchOutside(false)
            .asCustom(popup).show()
    }

    /**
     * A pos of -1 means the whole order, as changeDiscount treats any negative pos. With pcAlive
     * the discount is applied at once; otherwise it first goes through the chcekDis quota check.
     */
    internal fun showDiscountPopup(pos: Int, name: String = "", sellprice: Double) {
        val pop = DiscountPopup(
            baseActivity,
            name,
            pos
        ) { remark, _, discount ->
            if (YCYApplication.pcAlive) {
                changeDiscount(pos, remark, discount)
            } else {
                chcekDis(pos, remark, sellprice, discount)
            }
        }
        XPopup.Builder(context)
            .isRequestFocus(false).autoFocusEditText(false).enableDrag(false)
            .moveUpToKeyboard(false)
            .isDestroyOnDismiss(false)
            .dismissOnTouchOutside(false)
            .isViewMode(true)
            .asCustom(pop).show()
    }

    /**
     * Off-line quota check done before a discount is applied. It sums the reductions already in
     * the cart and adds this item's reduction. Opertype 3 (gift) adds the full unit sellprice.
     * Opertype 4 (discount) adds sellprice minus the discounted unit price. All other types add
     * nothing. Cart amounts are multiplied by qty.
     */
    fun chcekDis(pos: Int, mark: String = "", sellprice: Double, discount: Double) {
        // 购物车
        val dwonBean = orderConfirmationActivity.dwonBean
        // A separate OrderModel instance is created here, not the fragment's viewModels one; it is
        // used only to build the cart line list.
        val orderModel = OrderModel()
        val downOrderBean = orderModel.getDownOrderBean(orderConfirmationActivity.tabBean, dwonBean)
        var amt = 0.0
        XLog.e("检查每月额度 购物车 amt = $amt")
        downOrderBean.forEach {
            // Example: opertype 4, sellprice 20, discount 80, qty 2 gives (20 − 16) × 2 = 8.
            // Opertype 3 with sellprice 20 and qty 2 adds 40.
            amt += when (it.opertype) {
                3 -> {
                    Arith.mul(it.sellprice, it.qty)
                }
                4 -> {
                    Arith.mul(Arith.sub(it.sellprice, Arith.mul(it.sellprice, it.discount / 100)), it.qty)
                }
                else -> {
                    0.0
                }
            }
        }
        XLog.e("检查每月额度 已下单 amt = $amt")
        //  当前打折商品的
        val rramt = Arith.mul(sellprice, discount / 100)
        val sub = Arith.sub(sellprice, rramt)
        XLog.e("当前操作的商品打折 sellprice = $sellprice  rrPrice = $rramt  sellprice - rrPrice = $sub")
        amt = Arith.add(amt, sub)
        XLog.e("检查每月额度 总金额 amt = $amt")

        val map = LinkedHashMap<String, String>()
        // The server checks amt against the quota of the logged-in user.
        map["serverid"] = SpUtils.getUserId
        map["amt"] = amt.toString()
        DishesHttpUtil.checkUserDec(map, object : Callback<RootDataBean<CheckUserDecBean>> {
            override fun onResponse(
                call: Call<RootDataBean<CheckUserDecBean>>,
                response: Response<RootDataBean<CheckUserDecBean>>
            ) {
                // Only a body with retcode -1 blocks the discount. A null body or any other
                // retcode goes on to changeDiscount.
                if (response.body() != null && response.body()?.retcode == -1) {
                    Toaster.show(response.body()?.retmsg)
                } else {
                    changeDiscount(pos, mark, discount)
                }
            }

            // On a network failure the discount is not applied; the error is logged with the
            // endpoint path and the request parameters.
            override fun onFailure(call: Call<RootDataBean<CheckUserDecBean>>, t: Throwable) {
                Toaster.show(t.message)
                WriteErrorLogUtils.writeErrorLog(
                    t,
                    "YttSvr/app/user/checkUserDec",
                    map.toString(),
                    "校验角色额度失败"
                )
            }
        })

    }


    /**
     * For pos ≥ 0 only that row is changed, and only if dscflag is 1. For a negative pos every row
     * is changed except returned rows and rows with presentflag 1 or 2; offline, rows with dscflag
     * 0 are also skipped.
     */
    fun changeDiscount(pos: Int, mark: String, discount: Double) {
        XLog.e("changeDiscount = 下标 = $pos 折扣原因 = $mark discount = $discount")
        val list = binding.rvPlace.models
        // A null or empty list leaves everything unchanged.
        if (list != null && list.isNotEmpty()) {
            if (pos >= 0) {
                // The cast is valid because DetailListBean is the only row type registered in
                // initRecycleView.
                val bean = list[pos] as DetailListBean
                if (bean.dscflag == 1) {
                    updataDis(bean, mark, discount)
                } else {
                    Toaster.show("当前菜品不能打折")
                }
            } else {     // 整单打折
                for (i in 0 until list.size) {
                    val b = list[i] as DetailListBean
                    if (YCYApplication.pcAlive) {
                        if (b.subqty > 0 || b.presentflag == 2 || b.presentflag == 1) {
                            continue
                        }
                        updataDis(b, mark, discount)
                    } else {
                        if (b.dscflag == 0 || b.subqty > 0 || b.presentflag == 2 || b.presentflag == 1) {
                            continue
                        }
                        updataDis(b, mark, discount)
                    }
                }
            }

        }
    }


    /**
     * A discount outside (0, 99] resets the item to full price with opertype 1. Example within
     * range: sellprice 30, qty 3, dis 85 gives rrprice 25.5, rramt 76.5 and operamt 90 − 76.5 =
     * 13.5.
     */
    private fun updataDis(b: DetailListBean, remark: String, dis: Double) {
        if (dis > 99.0 || dis <= 0.0) {
            b.discount = 100.0
            b.rrprice = b.sellprice
            b.specpriceflag = 0
            b.opertype = 1
            b.rramt = PriceUtil.double2(b.sellprice * b.qty)
            b.operamt = b.rramt
        } else {
            b.discount = dis
            b.rrprice = PriceUtil.double2(b.sellprice * (dis / 100))
            b.rramt = PriceUtil.double2(b.rrprice * b.qty)
            b.specpriceflag = 0
            b.opertype = 4
            b.operamt = Arith.sub(Arith.mul(b.sellprice, b.qty), b.rramt)
        }
        b.operremark = remark
        // Called once per row, so a whole-order discount redraws and posts ChangeCartEvent once
        // for each changed row.
        refresh()
    }


    /**
     * Redraws the whole list and posts ChangeCartEvent, so cart listeners can recompute from the
     * beans that were just changed.
     */
    fun refresh() {
        binding.rvPlace.bindingAdapter.notifyDataSetChanged()
        EventBus.getDefault().post(ChangeCartEvent())
    }


    /**
     * The saleid passed in is forwarded to getTableInfo unchanged.
     */
    private fun getData(saleid: String = "") {
        getTableInfo(saleid)
    }

    /**
     * 获取台桌信息
     */
    private fun getTableInfo(saleid: String = "") {
        // 当前是pc点单还是 平板点单
        if (SpUtils.netMode != 2) {  // pc模式
            // When netMode is not 2, the request is a JSON PCMasterBean that carries only tmp from
            // the activity's tabBean. If tabBean is null, no request is made.
            val pcMaster = orderConfirmationActivity.tabBean
            pcMaster?.run {
                val pcm = PCMasterBean()
                pcm.tmp = this.tmp
                val json = Gson().toJson(pcm)
                XLog.e("获取pc台桌数据  = $json")
                orderModel.getTableInfo(json)
            }
        } else {
            // When netMode is 2, the table is requested by saleid.
            orderModel.getTableInfo(saleid)
        }
    }

    /**
     * 操作数据
     */
    private fun initObserve() {
        // Both branches hide the loading indicator, so every status value hides it.
        orderModel.uiStatus.observe(viewLifecycleOwner) {
            when (it) {
                UIStatus.HIDE_LODING -> {
                    baseActivity.hideLoding()
                }
                else -> {
                    baseActivity.hideLoding()
                }
            }
        }

        // newList is stored on placedOrderBean as well as shown in the list. placedBean hands
        // that bean out, so both must be kept in step.
        orderModel.tableInfo.observe(viewLifecycleOwner) { bean ->
            viewLifecycleOwner.lifecycleScope.launch {
                // The loader gets the fragment and runs in the view lifecycle scope, which is
                // cancelled when the view is destroyed.
                PlacedOrderLoader(bean, this@PlacedOrderFragment).load(this)
            }
        }
    }


    /**
     * Delivered on the main thread, so the list can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlacedOperationEvent(event: PlacedOperationEvent) {
        XLog.e("下标${event.pos}")
        // The action is chosen by the event's title string. "打包" does nothing here.
        when (event.title) {
            "赠送" -> {
                val list = event.list
                if (list != null) {
                    showGiveAllPop(list)
                }
            }
            "起菜" -> {
                // The flags are set on the rows of the previous list. The list is then swapped for
                // event.list.
                newList?.forEach {
                    it.callflag = 1
                    it.hangflag = 0
                }
                binding.rvPlace.bindingAdapter.notifyDataSetChanged()
                newList = event.list
                // Throws if table info has not been loaded.
                placedOrderBean!!.newList = newList
                binding.rvPlace.models = newList
            }
            "打包" -> {

            }
            "删除" -> {

                newList = event.list
                placedOrderBean!!.newList = newList
                binding.rvPlace.models = newList
            }
            "退菜" -> {
                // The whole-order return popup runs only when the event carries a list.
                event.list?.run {
                    showReturnAllPop(this, event.returnList)
                }
            }
            "催菜" -> {
                // Marks each row of the current list as urged, then swaps in event.list and
                // redraws it.
                newList?.run {
                    forEach {
                        it.urgeflag = 1
                    }
                }

                newList = event.list
                placedOrderBean!!.newList = newList
                binding.rvPlace.models = newList
                binding.rvPlace.bindingAdapter.notifyDataSetChanged()
            }

        }
    }

    /**
     * 退菜 --》整单退菜
     */
    private fun showReturnAllPop(list: MutableList<DetailListBean>, returnList: MutableList<DetailListBean>?) {
        // The popup gets no bean, and pos is set to -1 below to mark a whole-order return. On
        // confirm, the list prepared by the sender replaces the current one, and each returned
        // item is recorded with its quantity negated.
        val popup = ReturnDishesPopup(baseActivity, null) { _, _ ->
            newList = list
            placedOrderBean!!.newList = newList
            binding.rvPlace.models = newList
            EventBus.getDefault().post(ChangeCartEvent())  // 更新购物车

            // 记录退菜的异常商品
            if (returnList != null && returnList.size > 0) {
                returnList.forEach {
                    val bean = WarnProductBean()
                    bean.productid = it.productid
                    bean.productname = it.productname
                    if (!TextUtils.isEmpty(it.specid)) {
                        bean.specid = it.specid
                    }
                    bean.qty = (-it.qty)
                    warnProductBeanList.add(bean)
                }
            } else {
                XLog.e("沽清的商品长度 null")
            }
        }
        // 整单退菜
        popup.pos = -1
        // Built on baseActivity, and the instance is kept after it is dismissed.
        XPopup.Builder(baseActivity)
            .isRequestFocus(false).autoFocusEditText(false).enableDrag(false)
            .moveUpToKeyboard(false)
            .isDestroyOnDismiss(false)
            .asCustom(popup).show()
    }

    // 整单赠送
    private fun showGiveAllPop(list: MutableList<DetailListBean>) {
        // Only rows with isCheck set become gifts: opertype 3, operamt 0, presentflag 1. Unchecked
        // rows are kept unchanged in the new list.
        val popup = SingleGivePopup(
            baseActivity,
            false, "整单赠送", 0.0
        ) { remark ->
            list.forEach {
                if (it.isCheck) {  //当前商品被选定
                    it.operremark = remark
                    it.operamt = 0.0
                    it.opertype = 3
                    it.presentflag = 1
                    it.presentprice = 0.0
                }
                XLog.e("退菜信息 subqty = ${it.subqty}  qty = ${it.qty}")
            }
            newList = list
            placedOrderBean!!.newList = newList
            binding.rvPlace.models = newList
            EventBus.getDefault().post(ChangeCartEvent())
        }
        XPopup.Builder(activity)
            .isRequestFocus(false).autoFocusEditText(false).enableDrag(false)
            .moveUpToKeyboard(false)
            .isDestroyOnDismiss(false)
            .isViewMode(true)
            .asCustom(popup).show()
    }

    /**
     * Never returns null: an empty PlacedOrderBean is returned before table info has loaded.
     */
    val placedBean: PlacedOrderBean
        get() = placedOrderBean ?: PlacedOrderBean()

    // 整合后的已下单商品列表
    internal val placedListBean: MutableList<DetailListBean>?
        get() = placedOrderBean?.detailList?.run {
            // Null when there is no bean or no detailList. Otherwise it returns the result of
            // ShoppingCartUtil.test on that list.
            ShoppingCartUtil.test(this)
        }

    /**
     * Exposes the same list that rvPlace currently shows.
     */
    val newListBean: MutableList<DetailListBean>?
        get() = newList

    /**
     * Only triggers a full redraw of the list.
     */
    fun onWarterLogin(isWaiter: Boolean) {
        binding.rvPlace.bindingAdapter.notifyDataSetChanged()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in initView, so events stop reaching this fragment once its
        // view is gone.
        EventBus.getDefault().unregister(this)
    }


}
