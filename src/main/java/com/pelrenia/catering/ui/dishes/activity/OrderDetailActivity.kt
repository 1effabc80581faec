/*
 * Shows one table's placed order as a list, with a SettleFragment for totals and payment, and lets
 * the user edit single lines from OperationPopup or act on the whole table from OperationPopup2.
 * Intent extras supply the table and the member; initTabInfo and getTableInfo ask OrderModel for
 * the order, and OrderModel's tableInfo LiveData fills placedOrderBean and the list. Every edit
 * changes DetailListBean objects in place. refresh then redraws the totals and the rows, and
 * postInfo rebuilds the order from tableInfo and placedOrderBean and sends it through OrderModel
 * with a printtype. All of these paths share placedOrderBean, newList, tableInfo and memberBean,
 * and EventBus events update the member, switch waiter mode or close the screen.
 */
package com.pelrenia.catering.ui.dishes.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.pelrenia.catering.R
import com.pelrenia.catering.YCYApplication
import com.pelrenia.catering.base.BaseEvent
import com.pelrenia.catering.bean.RootDataBean
import com.pelrenia.catering.databinding.ActivityOrderDetailBinding
import com.pelrenia.catering.enu.TickerTypeEnum
import com.pelrenia.catering.event.ChangeCartEvent
import com.pelrenia.catering.event.FinishSettlemEvent
import com.pelrenia.catering.event.MemberLoginEvent
import com.pelrenia.catering.event.PlacedOperationEvent
import com.pelrenia.catering.event.WaiterLoginEvent
import com.pelrenia.catering.interf.SureCancelCallBack
import com.pelrenia.catering.ui.base.BaseActivity
import com.pelrenia.catering.ui.base.UIStatus
import com.pelrenia.catering.ui.dishes.DishesHttpUtil
import com.pelrenia.catering.ui.dishes.bean.CheckUserDecBean
import com.pelrenia.catering.ui.dishes.bean.DetailListBean
import com.pelrenia.catering.ui.dishes.bean.PCMasterBean
import com.pelrenia.catering.ui.dishes.bean.PlacedOrderBean
import com.pelrenia.catering.ui.dishes.bean.WarnProductBean
import com.pelrenia.catering.ui.dishes.dialog.DiscountPopup
import com.pelrenia.catering.ui.dishes.dialog.NumberPopup
import com.pelrenia.catering.ui.dishes.dialog.OperationPopup
import com.pelrenia.catering.ui.dishes.dialog.OperationPopup2
import com.pelrenia.catering.ui.dishes.dialog.PlaceOrderOperation
import com.pelrenia.catering.ui.dishes.dialog.ReturnDishesPopup
import com.pelrenia.catering.ui.dishes.dialog.SingleGivePopup
import com.pelrenia.catering.ui.dishes.dialog.WaiterPassPopup
import com.pelrenia.catering.ui.dishes.fragment.SettleFragment
import com.pelrenia.catering.ui.dishes.model.OrderModel
import com.pelrenia.catering.ui.set.print.CommPrintUtils
import com.pelrenia.catering.ui.set.print.PrintVOBean
import com.pelrenia.catering.ui.settle.bean.MemberDetailsBean
import com.pelrenia.catering.ui.table.activity.TableInfoActivity
import com.pelrenia.catering.ui.table.bean.TableInfoBean
import com.pelrenia.catering.ui.table.dialog.TableCancelBottomDialog
import com.pelrenia.catering.ui.table.dialog.TableChangeBottomDialog
import com.pelrenia.catering.ui.table.dialog.TableUnitBottomDialog
import com.pelrenia.catering.ui.table.dialog.TipDialog
import com.pelrenia.catering.util.Arith
import com.pelrenia.catering.util.CollectionUtils
import com.pelrenia.catering.util.GetServiceAmountUtils
import com.pelrenia.catering.util.LogUtils
import com.pelrenia.catering.util.MMKVUtil
import com.pelrenia.catering.util.NetworkUtils2
import com.pelrenia.catering.util.PermissionUtil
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
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * 订单详情
 */
class OrderDetailActivity : BaseActivity() {
    internal val binding: ActivityOrderDetailBinding by viewbind()
    private val model by viewModels<OrderModel>()
    private val fragmentManager: FragmentManager = supportFragmentManager
    /**
     * Created once in setFragment. refresh asks it to recompute totals, and onActivityResult
     * forwards scan results to it; both skip it while it is null.
     */
    var fragment: SettleFragment? = null
    /**
     * chcekDis adds up the order's existing gifts and discounts only when this is 1. The
     * whole-order discount in showOperation sets 1, and the line discount in showSingleOperation
     * sets 0.
     */
    private var disType = 0  //0 菜品打折 1整单打折
    private var isOpen = false
    private var isShow = false
    /**
     * Read from the "tableInfo" extra. initTabInfo copies table-type pricing fields onto this same
     * object, and postInfo, the table dialogs and the service-fee calculations all read it.
     */
    var tableInfo: TableInfoBean? = null
    /**
     * Set by the tableInfo LiveData observer. Several popup callbacks dereference it with !!, so
     * they expect the order to be loaded before the user confirms.
     */
    var placedOrderBean: PlacedOrderBean? = null
    var memberBean: MemberDetailsBean.ListBean? = null
    /**
     * Working copy of the order lines. commit and showReturnAllPop assign it together with
     * placedOrderBean.newList and the adapter models, and the whole-order discount refuses to open
     * while it is null or empty.
     */
    var newList:List<DetailListBean>?=null
    /**
     * Taken from tableInfo.tmp in initTabInfo. getTableInfo uses it as its default argument, but
     * the id is only sent when SpUtils.netMode is 2.
     */
    var saleid = ""

    /**
     * 事件处理
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    fun onDataSynEvent(event: BaseEvent) {
        // Subscribed with priority 100 on the main thread. Every BaseEvent arrives here, but only
        // FinishSettlemEvent closes the screen.
        if (event is FinishSettlemEvent) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration is guarded by isRegistered and is paired with the matching check in
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding.ivBack.onClick {
            finish()
        }
        binding.tvLoginModel.onClick {
            showWaiterPasswordModel()
        }
        binding.tvAllOrder.onClick {
            // The whole-table menu opens only when there is a network connection.
            // showOperation(-1) means that no single line is selected.
            if (NetworkUtils2.getNetType() == NetworkUtils2.TYPE_NOT_CONNECTED) {
                Toaster.show(getString(R.string.not_network_hint))
            } else {
                showOperation(-1)
            }
        }
        binding.tvToTable.onClick {
            finish()
        }
        binding.tvYd.onClick {
            if (PermissionUtil.checkPermission("预打") == false)
                return@onClick Toaster.show(PermissionUtil.permissionMsg["预打"])
            // The permission is checked first. The stored print type, "蓝牙打印" by default, picks the
            // route: "云打印" posts the order with printtype "8", "PC打印" calls the ydPC path when
            // YCYApplication.pcAlive and otherwise also posts "8", and any other value prints a
            // pre-settlement ticket locally.
            val printType =
                MMKVUtil.instance.decodeString("PRITER_TYPE", "蓝牙打印")

            if ("云打印".contains(printType)) {
                postInfo("8")
            } else if ("PC打印".contains(printType)) {
                if (YCYApplication.pcAlive) {
                    postInfo(isPcYD = true)
                } else {
                    postInfo("8")
                }
            } else {
                // Only this button path hands the current order, table and member to the fragment
                // before local printing. The same menu entry in showOperation prints without doing
                // this.
                fragment?.setData(placedOrderBean, tableInfo, memberBean)
                CommPrintUtils.getInstance(context)
                    .printPreSellBill(
                        PrintVOBean(
                            TickerTypeEnum.TICKER_PRE_JS, placedOrderBean, tableInfo
                        ), null
                    )
            }
        }

        // Opens DishesHomeAct with the current table, member and order, then closes this screen.
        // Unlike tvAddDishes, it does not check tableInfo first.
        binding.tvAdd.onClick {
            //转菜单下单
            DishesHomeAct.startActivity(this, tableInfo, memberBean, placedOrderBean)
            finish()
        }
        binding.tvAddDishes.onClick {
            if (tableInfo == null) {
                Toaster.show("台桌信息为空")
            } else {
               DishesHomeAct.startActivity(
                   baseActivity,
                   tableInfo,
                   memberBean,
                   placedOrderBean
               )
                finish()
            }
        }
        binding.tvPay.onClick {
            // Sets payStatus to 0 on the loaded order object and closes the screen. When no order
            // is loaded, the button does nothing.
            placedOrderBean?.let {
                it.payStatus = 0
                finish()
            }
        }
        // Observers and the list adapter are set up before the extras are read and any load
        // starts, so the first LiveData result is observed.
        initObserve()
        initRecycleView()
        showWaiterPermission()
        val intent = intent
        // memberBean is read before setFragment, so the fragment is created with it. tableInfo is
        // read afterwards, so SettleFragment.newInstance receives a null table and a null order at
        // this point.
        if (null != intent?.getSerializableExtra("memberInfo")) {
            memberBean =
                intent.getSerializableExtra("memberInfo") as MemberDetailsBean.ListBean
        }
        setFragment()
        // initTabInfo runs only when a table was passed in, and it is what starts the order load.
        if (null != intent?.getSerializableExtra("tableInfo")) {
            tableInfo = intent.getSerializableExtra("tableInfo") as TableInfoBean
            initTabInfo()
        }
    }

    /**
     * Runs in lifecycleScope. When SpUtils.netMode is not 2, it waits for loadTableType and copies
     * the minimum-spend and service-charge fields onto tableInfo, which postInfo later passes to
     * GetServiceAmountUtils. It then fills the header and, only when tmp exists, stores saleid and
     * calls getTableInfo.
     */
    private fun initTabInfo() {
        tableInfo?.run {
            lifecycleScope.launch {
                if (SpUtils.netMode != 2) {
                    // async followed directly by await runs loadTableType to completion before the
                    // header is drawn. A null result leaves the table's existing pricing fields
                    // unchanged.
                    val tableType = async {
                        loadTableType(this@run)
                    }.await()
                    tableType?.let {
                        minsalesamtflag = it.minsalesamtflag
                        lowamt = it.lowamt
                        servicetype = it.servicetype
                        serviceamt = it.serviceamt
                        lowtype = it.lowtype
                    }
                }
                binding.includedTab.tvTabName.text = "台桌：$name"
                tmp?.let {
                    binding.includedTab.tvMark.text = "整单备注：${it.remark}"
                    XLog.e("整单备注 = ${it.remark}")
                    binding.includedTab.tvPeopleNum.text = "就餐人数：${it.personnum}"
                    binding.includedTab.tvTabTime.text = "开台时间：${it.createtime}"
                    saleid = it.saleid
                    XLog.e("saleid = 获取 = $saleid")
                    getTableInfo(saleid)
                }
                XLog.e("台桌信息 = ${this@OrderDetailActivity.tableInfo}")
            }
        } ?: Toaster.show("台桌信息为空")
    }

    /**
     * One view type. Creating, binding and handling clicks on ll_itemview are delegated to
     * OrderItemOnCreate, OrderItemOnBind and OrderItemOnClick, and the last two receive this
     * activity.
     */
    private fun initRecycleView() {
        binding.rvOrder.linear(scrollEnabled = true).setup {
            addType<DetailListBean>(R.layout.item_drder_detail)
            onCreate {
                OrderItemOnCreate(this, it)
            }
            onBind {
                OrderItemOnBind(this@OrderDetailActivity)(this)
            }
            onClick(R.id.ll_itemview) {
                OrderItemOnClick(this@OrderDetailActivity)(this, it)
            }
        }
    }

    /**
     * Toggles the badge views of one row from its flags. presentflag 1 shows tvZS and presentflag
     * 2 shows tvTc; specpriceflag 0 or 4 hides tvCu and any other value shows it.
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
        if (bean.presentflag == 1) tvZS.toVisible() else tvZS.toGone()

        // With a member, a member discount between 1 and 99 shows the discount badge on every row;
        // otherwise the row's own discount must be in 1.0..99.0. Without a member the upper bound
        // is 99.99, so a row at 99.5 shows the badge only when no member is set.
        memberBean?.let {
            if (it.discount in 1..99) {
                tvDis.toVisible()
            } else {
                if (bean.discount in 1.0..99.0) {
                    tvDis.toVisible()
                } else {
                    tvDis.toGone()
                }
            }
        } ?: run {
            if (bean.discount in 1.0..99.99) {
                tvDis.toVisible()
            } else {
                tvDis.toGone()
            }
        }
        if (bean.isBag) tvBag.toVisible() else tvBag.toGone()
        if (bean.presentflag == 2) tvTc.toVisible() else tvTc.toGone()
        if (bean.urgeflag == 1) tvUrge.toVisible() else tvUrge.toGone()
        if (bean.hangflag == 1) tvHang.toVisible() else tvHang.toGone()
        if (bean.specpriceflag == 0 || bean.specpriceflag == 4) tvCu.toGone() else tvCu.toVisible()
    }

    /**
     * Shows the loading state, which the uiStatus observer hides. When SpUtils.netMode is not 2,
     * the request is a PCMasterBean JSON holding only tableInfo.tmp and tableId is ignored; when
     * it is 2, the id is sent as is.
     */
    fun getTableInfo(tableId: String = saleid) {
        showLoding()
        if (SpUtils.netMode != 2) {
            tableInfo?.run {
                val pcMasterBean = PCMasterBean()
                pcMasterBean.tmp = tmp
                XLog.e("台桌ID2 = ${pcMasterBean.tmp?.saleid}")
                val json = Gson().toJson(pcMasterBean)
                model.getTableInfo(json)
            }
        } else {
            model.getTableInfo(tableId)
        }

    }

    private fun initObserve() {
        // Both branches hide the loading view, so any status the model posts, not only
        // HIDE_LODING, ends it.
        model.uiStatus.observe(this) { uiStatus: UIStatus? ->
            when (uiStatus) {
                UIStatus.HIDE_LODING -> {
                    hideLoding()
                }
                else -> {
                    hideLoding()
                }
            }
        }
        // Each result replaces placedOrderBean before showData runs, so later edits work on the
        // newest order.
        model.tableInfo.observe(this) { bean: PlacedOrderBean? ->
            placedOrderBean = bean
            showData(bean)
        }
    }

    /**
     * A null result is ignored and an empty detailList leaves the list as it was. Otherwise
     * updateDetailList runs in lifecycleScope with the list and this activity.
     */
    private fun showData(p: PlacedOrderBean?) {
        if (p == null) return
        placedOrderBean = p
        placedOrderBean?.detailList?.let { detailList ->
                if (detailList.size > 0) {
                    XLog.e("获取台桌详情 = ${detailList.size}")
                    lifecycleScope.launch {
                        updateDetailList(detailList, this@OrderDetailActivity)
                    }
                }
            }

    }

    /**
     * Has three outcomes: an empty list when no order is loaded, null when the order has no
     * detailList, and otherwise the result of ShoppingCartUtil.test on that list.
     */
    val placedListBean: MutableList<DetailListBean>?
        get() {
            if (placedOrderBean == null) return ArrayList()
            val orderBeans = placedOrderBean!!.detailList ?: return null
            return ShoppingCartUtil.test(orderBeans)
        }

    /**
     * Handles table-wide results by the event's title. "催菜" and "起菜" go through commit with
     * printtype "5" and "7", "赠送" and "退菜" open a confirm popup first, and "打包" does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlacedOperationEvent(event: PlacedOperationEvent) {
        val title = event.title
        when (title) {
            "催菜" -> {
                commit("5", event)
            }
            "赠送" -> {
                event.list?.let {
                    showGiveAllPop(it)
                }
            }
            "起菜" -> {
                commit("7", event)
            }
            "打包" -> {}
            "退菜" -> {
                event.list?.let {
                    showReturnAllPop(it, event.returnList)
                }

                // The adapter is redrawn as soon as the event arrives, before the return popup is
                // confirmed.
                binding.rvOrder.bindingAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Puts the event's list into newList, placedOrderBean.newList and the adapter, then redraws
     * the totals and posts. placedOrderBean must already be loaded, and a null event list leaves
     * all three null.
     */
    private fun commit(printtype: String = "-1", event: PlacedOperationEvent?) {
        if (event?.title == "起菜" || event?.title == "催菜") Toaster.show("操作成功")
        newList = event?.list
        placedOrderBean!!.newList = newList
        binding.rvOrder.models = newList
        refresh("commit")
        postInfo(printtype)
    }

    /**
     * Works asynchronously in lifecycleScope, so callers return before anything is sent. printtype
     * goes through to postTableInfo unchanged. isPcYD sends the PC body to ydPC instead, and that
     * call takes no printtype.
     */
    fun postInfo(printtype: String = "-1", isPcYD: Boolean = false) {
        lifecycleScope.launch {
            tableInfo?.tmp?.let {
                XLog.e("台桌ID = ${it.saleid}")
            }
            val downOrderBean = model.getDownOrderBean(tableInfo, placedOrderBean)

            if (SpUtils.netMode != 2) {
                // Only when SpUtils.netMode is not 2: each line waits in turn for its product
                // lookup and takes minsaleflag, labelflag and printflag from it. A line with
                // callflag 1 and hangflag 0 is then given hascallflag 99.
                downOrderBean.forEach {
                    val productBean = this.async {
                        loadProductForPost(it)
                    }.await()
                    productBean?.let { bean ->
                        it.minsaleflag = bean.minsaleflag
                        it.labelflag = bean.labelflag
                        it.printflag = bean.printflag
                        XLog.e("商品金额-1 == ${it.minsaleflag} name = ${it.productname}")
                    }
                    if (it.callflag == 1 && it.hangflag == 0) {
                        it.hascallflag = 99
                    }
                    XLog.e("提交商品信息-1 == ${it.saleid}" + "商品名称 = ${it.productname}")
                }
            }
            var cookAddAmt=0.00
            var hangFlag = 0
            // Sums cookaddamt over all lines; for example, 2.0 and 3.5 give 5.5. It also sets
            // hangFlag to 1 if any line has hangflag 1, and hangFlag is used only in the netMode 2
            // branch.
            downOrderBean.forEach {
                XLog.e("提交订单 = 加价金额 = ${it.cookaddamt}"+it.productname)
                cookAddAmt+=it.cookaddamt
                if (it.hangflag == 1) {
                    hangFlag = 1
                }
            }
            // Stops here when either the order or the table is missing, so nothing is sent; the !!
            // calls below rely on this check. realPrice comes from placedOrderBean.newList and
            // memberBean, its element 1 is the base for the table service charge, and the
            // minimum-spend figure also uses the down-order lines and that charge.
            if (placedOrderBean == null || tableInfo == null) return@launch
            //获取订单折扣
            val realPrice = ShoppingCartUtil.getDownListMemberPrice(placedOrderBean!!.newList, memberBean)
            //获取服务费
            val serviceAmount =
                GetServiceAmountUtils.calcTableServiceMoney(tableInfo!!, realPrice[1])
            //获取最低消费金额
            val lowAmount =
                GetServiceAmountUtils.getMinSalemoney(tableInfo!!, downOrderBean, serviceAmount,memberBean)

            // Both branches send the master data and the line list as JSON, with the last argument
            // 1. When SpUtils.netMode is not 2, the master is wrapped in a PCMasterBean whose
            // detailList holds the lines prepared above.
            if (SpUtils.netMode != 2 ) {
                //pc下单
                val masterBeanPC = model.getMasterBeanPC(
                    tableInfo,
                    realPrice,
                    lowAmount,
                    serviceAmount,
                    cookAddAmt,
                    placedOrderBean!!.remark ?: ""
                )

                val pcMasterBean = PCMasterBean()
                pcMasterBean.tableMaster=masterBeanPC
                pcMasterBean.detailList = downOrderBean
                val downOrderBean = model.getDownOrderBean(tableInfo, placedOrderBean)
                if (isPcYD) {
                    val json = Gson().toJson(pcMasterBean)
                    model.ydPC(json)
                } else {
                    val json = Gson().toJson(pcMasterBean)
                    val json1 = Gson().toJson(downOrderBean)
                    model.postTableInfo(json, json1, printtype,1)
                }

            } else {
                val masterBean = model.getMasterBean(
                    tableInfo,
                    realPrice,
                    lowAmount,
                    serviceAmount,
                    cookAddAmt,
                    placedOrderBean!!.remark ?: ""
                )
                // The master bean carries hangflag 1 when any line is hung, as summed above.
                masterBean.hangflag = hangFlag
                val downOrderBean = model.getDownOrderBean(tableInfo, placedOrderBean)
                val json = Gson().toJson(masterBean)
                val json1 = Gson().toJson(downOrderBean)
                XLog.e("下单数据" + json1)
                model.postTableInfo(json, json1, printtype,1)
            }
        }

    }

    private fun yd() {}

    //退菜
    private fun showReturnAllPop(list: MutableList<DetailListBean>, returnList: MutableList<DetailListBean>?) {
        // On confirm, the event's list becomes the working list, ChangeCartEvent is posted and the
        // order is sent with printtype "4". Each returned line is then reported to
        // updateQtywarnPro with its quantity negated (qty 2 becomes -2), and specid is copied only
        // when it is not empty. Nothing is reported when returnList is null or empty.
        val popup = ReturnDishesPopup(
            baseActivity,
            null
        ) { remark, checkbox ->
            newList=list
            placedOrderBean!!.newList = newList
            binding.rvOrder.models = newList
            EventBus.getDefault().post(ChangeCartEvent())
            postInfo("4")
            if (returnList != null && returnList.size > 0) {
                val newBean = ArrayList<WarnProductBean>()
                for (detailListBean in returnList) {
                    val bean = WarnProductBean()
                    bean.productid = detailListBean.productid
                    bean.productname = detailListBean.productname
                    if (!TextUtils.isEmpty(detailListBean.specid))
                        bean.specid = detailListBean.specid
                    bean.qty = -detailListBean.qty
                    newBean.add(bean)
                }
                if (newBean.size > 0) {
                    updateQtywarnPro(newBean)
                    XLog.e("沽清的商品长度${newBean.size}")
                } else {
                    XLog.e("沽清的商品长度 0")
                }
            } else {
                XLog.e("沽清的商品长度 null")
            }
        }
        // pos is set to -1, the same value the whole-table menu uses when no line is selected; the
        // popup was also created without a line.
        popup.pos = -1
        XPopup.Builder(baseActivity)
            .isRequestFocus(false) //默认弹窗的时候会弹出软键盘，设置为false后不弹出软键盘了
            .autoFocusEditText(false) //是否让弹窗内的输入框获取焦点
            .enableDrag(false)
            .moveUpToKeyboard(false)
            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
            .dismissOnTouchOutside(false)
            .isViewMode(true)
            .asCustom(popup)
            .show()
    }

    /**
     * Wraps one returned line into a single WarnProductBean with a negated qty and passes it to
     * the list overload.
     */
    private fun updateQtywarnPro(newBean: DetailListBean) {
        val newBeans = ArrayList<WarnProductBean>()
        val bean = WarnProductBean()
        bean.productid = newBean.productid
        bean.productname = newBean.productname
        if (!TextUtils.isEmpty(newBean.specid))
            bean.specid = newBean.specid
        bean.qty = -newBean.qty
        newBeans.add(bean)
        updateQtywarnPro(newBeans)
    }

    /**
     * Sends the list as JSON through OrderModel.updateQtywarnPro, and WarnProductClearCallback
     * receives the same list for the response.
     */
    private fun updateQtywarnPro(warnProductBeanList: MutableList<WarnProductBean>) {
        val json = Gson().toJson(warnProductBeanList)
        XLog.e("打印的长度 = $json")
        OrderModel.updateQtywarnPro(json, WarnProductClearCallback(warnProductBeanList))
    }

    //赠送
    private fun showGiveAllPop(list: MutableList<DetailListBean>) {
        // Only rows with isCheck get the remark, opertype 2 and operamt 0.0, but the whole list,
        // checked rows or not, becomes placedOrderBean.newList and the adapter models before the
        // order is posted with printtype "4". The newList field is not reassigned here.
        val popup: BasePopupView = SingleGivePopup(
            baseActivity,
            false,
            "整单赠送",
            0.0
        ) { remark ->
            for (bean in list) {
                if (bean.isCheck) {
                    bean.operremark = remark
                    bean.opertype = 2
                    bean.operamt = 0.0
                }
                XLog.e("退菜信息 subqty = ${bean.subqty}  qty = ${bean.qty}")
            }
            placedOrderBean!!.newList = list
            binding.rvOrder.bindingAdapter.models = placedOrderBean!!.newList
            postInfo("4")
            EventBus.getDefault().post(ChangeCartEvent())
        }
        // isDestroyOnDismiss(false) keeps this popup object after it is dismissed, unlike the
        // other popups on this screen.
        XPopup.Builder(this)
            .isRequestFocus(false) //默认弹窗的时候会弹出软键盘，设置为false后不弹出软键盘了
            .autoFocusEditText(false) //是否让弹窗内的输入框获取焦点
            .enableDrag(false)
            .dismissOnTouchOutside(false) //点击外部是否取消弹窗
            .moveUpToKeyboard(false)
            .isDestroyOnDismiss(false)
            .asCustom(popup)
            .show()
    }


    /**
     * The table-wide menu; pos and name pass through to the discount popup. Each labelled action
     * checks its permission first. Any label without its own case opens PlaceOrderOperation, but
     * only when placedOrderBean.newList has lines.
     */
    private fun showOperation(pos: Int, name: String = "") {
        val operationPopup2 =
            OperationPopup2(baseActivity, 1, -1, object : OperationPopup2.OperationListener {
                override fun onCallBack(type: String) {
                    when (type) {
                        "预打" -> {
                            if (PermissionUtil.checkPermission("预打") == false)
                                return Toaster.show(PermissionUtil.permissionMsg["预打"])
                            val printType =
                                MMKVUtil.instance.decodeString("PRITER_TYPE", "蓝牙打印")
                            if ("云打印".contains(printType)) {
                                postInfo("8")
                            } else if ("PC打印".contains(printType)) {
                                if (YCYApplication.pcAlive) {
                                    postInfo(isPcYD = true)
                                } else {
                                    postInfo("8")
                                }
                            } else {
                                CommPrintUtils.getInstance(context)
                                    .printPreSellBill(
                                        PrintVOBean(
                                            TickerTypeEnum.TICKER_PRE_JS, placedOrderBean, tableInfo
                                        ), null
                                    )
                            }
                        }
                        "并台" -> {
                            if (PermissionUtil.checkPermission("并台") == false)
                                return Toaster.show(PermissionUtil.permissionMsg["并台"])
                            bt()
                        }
                        "消台" -> {
                            if (PermissionUtil.checkPermission("消台") == false)
                                return Toaster.show(PermissionUtil.permissionMsg["消台"])
                            xt()
                        }
                        "转台" -> {
                            if (PermissionUtil.checkPermission("转台") == false)
                                return Toaster.show(PermissionUtil.permissionMsg["转台"])
                            zt()
                        }
                        "整单折扣" -> {
                            // disType 1 makes chcekDis add the gifts and discounts already on the
                            // order to the quota total. Passing sellprice 0.0 below means the new
                            // whole-order discount adds nothing more to that total.
                            disType = 1
                            if (PermissionUtil.checkPermission("整单折扣") == false)
                                return Toaster.show(PermissionUtil.permissionMsg["整单折扣"])
                            val listBeans = newList
                            if (listBeans == null || listBeans.size == 0) {
                                Toaster.show("无可操作商品")
                                return
                            }
                            showDiscountPopup(pos, name, 0.0)
                        }
                        else -> {
                            val bean = placedOrderBean
                            // Checks placedOrderBean.newList, not the newList field that the
                            // whole-order discount checks.
                            if (bean != null && !CollectionUtils.isEmpty(bean.newList)) {
                                showPlacedOperation(type, pos, bean)
                            } else {
                                Toaster.show("无可操作商品")
                            }

                        }
                    }
                }
            })
        operationPopup2.isShowTable(true);
        XPopup.Builder(context).dismissOnTouchOutside(false).moveUpToKeyboard(false)
            .isDestroyOnDismiss(true).isViewMode(true)
            .asCustom(operationPopup2).show()

    }

    /**
     * Opens TableChangeBottomDialog for the current table and goes to TableInfoActivity on sure.
     * Without a table, nothing happens.
     */
    fun zt() {
        tableInfo?.let {
            TableChangeBottomDialog(
                this,
                it,
                object : SureCancelCallBack<Any?> {
                    override fun sure(result: Any?) {
                        TableInfoActivity.startActivity(baseActivity)

                    }

                    override fun cancel() {}
                }).show()
        }
    }

    /**
     * Opens TableUnitBottomDialog for the current table; on sure it shows a toast and goes to
     * TableInfoActivity. Without a table, nothing happens.
     */
    fun bt() {
        tableInfo?.let {
            TableUnitBottomDialog(
                baseActivity, it,
                object : SureCancelCallBack<Any?> {
                    override fun sure(result: Any?) {
                        Toaster.show("并台成功！")
                        TableInfoActivity.startActivity(baseActivity)
                    }

                    override fun cancel() {}
                }).show()
        }

    }

    /**
     * Needs both tableInfo and its tmp. Only tablestatus 1 opens TableCancelBottomDialog; any
     * other status shows "不能消台".
     */
    fun xt() {

        val tableInfo = tableInfo ?: return Toaster.show("台桌信息获取失败")
        val tableDetailBean = tableInfo.tmp ?: return Toaster.show("台桌信息tmp获取失败")
        if (tableDetailBean.tablestatus == 1) {
            TableCancelBottomDialog(
                baseActivity,
                tableInfo,
                object : SureCancelCallBack<Boolean?> {
                    override fun sure(result: Boolean?) {
                        TableInfoActivity.startActivity(baseActivity)
                    }

                    override fun cancel() {}
                }).show()
        } else {
            Toaster.show("不能消台")
        }
    }

    /**
     * Passes the menu label, the position and the whole order to PlaceOrderOperation, shown in a
     * popup that does not close on an outside touch.
     */
    private fun showPlacedOperation(
        title: String,
        pos: Int,
        bean: PlacedOrderBean
    ) {
        val operation = PlaceOrderOperation(this, title, pos, bean)
        XPopup.Builder(this).moveUpToKeyboard(false)
            .isDestroyOnDismiss(true)
            .isViewMode(true)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(true)
            .isViewMode(true)
            .asCustom(operation)
            .show()
    }

    /**
     * NumberPopup opens with type 1 and the line's sell price. On confirm, its first value is
     * stored as weighNum and qty is forced to 1.0; for example, entering 0.75 gives weighNum 0.75
     * and qty 1.0. The totals are then redrawn and the order posted.
     */
    private fun showTimePricePop(bean: DetailListBean) {
        val popup = NumberPopup(
            baseActivity,
            bean.productname + "-重量",
            bean.sellprice
        ) { price, count ->
            bean.weighNum = price
            bean.qty = 1.0
            refresh()
            postInfo()
        }
        popup.setType(1)
        XPopup.Builder(this)
            .isRequestFocus(false) //默认弹窗的时候会弹出软键盘，设置为false后不弹出软键盘了
            .autoFocusEditText(false) //是否让弹窗内的输入框获取焦点
            .enableDrag(false)
            .dismissOnTouchOutside(false) //点击外部是否取消弹窗
            .moveUpToKeyboard(false)
            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
            .isViewMode(true)
            .asCustom(popup)
            .show()
    }

    /**
     * The menu for the one row at pos. Editing branches change bean in place and call refresh
     * before postInfo, so the list shows the change before the server answers.
     */
    fun showSingleOperation(pos: Int, bean: DetailListBean) {
        val operationPopup =
            OperationPopup(baseActivity, 1, pos, object : OperationPopup.OperationListener {
                override fun onCallBack(type: String) {
                    when (type) {
                        "菜品打折" -> {
                            disType = 0
                            // When the PC is alive, applyDiscountOperation takes dscflag from the local
                            // product first and skips the permission check.
                            if (YCYApplication.pcAlive) {
                                lifecycleScope.launch {
                                    applyDiscountOperation(bean, this@OrderDetailActivity, pos)
                                }
                            } else {
                                if (PermissionUtil.checkPermission("菜品打折") == false)
                                    return Toaster.show(PermissionUtil.permissionMsg["菜品打折"])
                                // Without the PC, the checks run in this order: dscflag 0, then
                                // any returned quantity, then presentflag 1. Only a line that
                                // passes all three opens the discount popup, with its own
                                // sellprice used for the quota check.
                                if (bean.dscflag == 0) {
                                    Toaster.show("当前菜品不能打折")
                                } else if (bean.subqty > 0) {
                                    Toaster.show("退菜商品不能打折")
                                } else if (bean.presentflag == 1) {
                                    Toaster.show("赠送商品不能打折")
                                } else {
                                    showDiscountPopup(pos, bean.productname,bean.sellprice)
                                }
                            }
                        }
                        "起菜" -> {
                            if (PermissionUtil.checkPermission("起菜") == false)
                                return Toaster.show(PermissionUtil.permissionMsg["起菜"])
                            // Only a hung line can be called up. It becomes callflag 1, hangflag 0
                            // and hascallflag 99, and the order is posted with printtype "7".
                            if (bean.hangflag == 1) {
                                bean.callflag = 1
                                bean.hangflag = 0
                                bean.hascallflag = 99
                                refresh()
                                postInfo("7")
                            } else {
                                Toaster.show("商品未挂起，不能起菜")
                            }
                        }
                        "退菜" -> {
                            if (PermissionUtil.checkPermission("退菜") == false)
                                return Toaster.show(PermissionUtil.permissionMsg["退菜"])
                            // The remaining quantity is qty minus subqty. For example, qty 3 with
                            // subqty 3 leaves 0, so the line counts as fully returned.
                            if (bean.qty - bean.subqty <= 0) {
                                Toaster.show("当前菜品已退完")
                            } else {
                                showReturnPop(pos, bean)
                            }
                        }
                        "锁台" -> {
                            val tableinfo = tableInfo?:return
                            // Lock and unlock send tableid with 1 and 0 respectively and change no
                            // line.
                            model.postTableLock(tableinfo.tableid, 1)
                        }
                        "解锁" -> {
                            val tableinfo = tableInfo?:return
                            model.postTableLock(tableinfo.tableid, 0)
                        }
                        "价格" -> {
                            if (PermissionUtil.checkPermission("价格") == false)
                                return Toaster.show(PermissionUtil.permissionMsg["价格"])
                            // weighflag 1 opens the weight popup; any other value opens the price
                            // popup.
                            if (bean.weighflag == 1) {
                                showTimePricePop(bean)
                            } else {
                                showChangePricePop(bean)
                            }
                        }
                        "赠送" -> {
                            if (PermissionUtil.checkPermission("赠送") == false)
                                return Toaster.show(PermissionUtil.permissionMsg["赠送"])
                            // applyGiftOperation runs on the IO dispatcher, not the main thread.
                            lifecycleScope.launch(Dispatchers.IO) {
                                applyGiftOperation(bean, this@OrderDetailActivity, pos)

                            }
                        }
                        "催菜" -> {
                            if (PermissionUtil.checkPermission("催菜") == false)
                                return Toaster.show(PermissionUtil.permissionMsg["催菜"])
                            // Sets urgeflag 1 and hasurgeflag 99, then posts with printtype "5",
                            // the same value the table-wide "催菜" passes to commit.
                            bean.urgeflag = 1
                            bean.hasurgeflag = 99
                            refresh()
                            postInfo("5")
                        }
                    }
                }
            })

        XPopup.Builder(this).moveUpToKeyboard(false)
            .isDestroyOnDismiss(true)
            .isViewMode(true)
            .dismissOnTouchOutside(false)
            .asCustom(operationPopup)
            .show()

    }

    /**
     * Refuses, in this order: lines with propresentflag 0, gifts above the configured cap, and
     * lines with returns. The cap applies only when SpUtils.getProGiveAmt() is above 0; with a cap
     * of 50, sellprice 30 and qty 2 give 60, so the gift is refused.
     */
    fun showZSPop(pos: Int, bean: DetailListBean) {
        if (bean.propresentflag == 0) {
            Toaster.show("当前菜品不能赠送")
            return
        }
        if (Arith.mul(bean.sellprice, bean.qty) > SpUtils.getProGiveAmt() && SpUtils.getProGiveAmt() > 0) {
            Toaster.show("当前菜品赠送金额不能大于" + SpUtils.getProGiveAmt())
            return
        }
        if (bean.subqty > 0) {
            Toaster.show("退菜商品不能赠送")
            return
        }
        // The popup's mode depends on whether the line is already a gift (presentflag 1).
        val type = bean.presentflag == 1
        val popup: BasePopupView = SingleGivePopup(
            baseActivity, type, bean.productname, bean.qty
        ) { remark ->
            if (pos >= 0) {
                if (bean.presentflag == 1) {
                    bean.presentflag = 0
                    bean.presentid = ""
                    bean.presentname = ""
                    bean.presentprice = 0.0
                    bean.operremark = remark
                    bean.operamt = bean.rramt
                    bean.opertype = 1
                } else {
                    bean.presentflag = 1
                    bean.presentid = bean.productid
                    bean.presentname = bean.productname
                    bean.presentprice = 0.0
                    bean.operremark = remark
                    bean.opertype = 3
                    bean.operamt = 0.0
                    bean.isChangePrice = false
                }
                refresh()
            }
            postInfo()
        }
        XPopup.Builder(activity).enableDrag(false) // 是否可以拖拽
            .autoOpenSoftInput(true) // 如果是输入框，是否自动打开输入法，默认false
            .isDestroyOnDismiss(true) // 是否在消失的时候调用onDismiss并销毁弹窗
            .dismissOnTouchOutside(false) // 点击外部是否关闭弹窗，默认为true
            .isViewMode(true)
            .asCustom(popup)
            .show()
    }

    /**
     * The price can change only on a line with no returns that is not a gift. On confirm, rrprice,
     * sellprice and presentprice all take the new price and rramt becomes qty times price; for
     * example, qty 2 at 12.5 gives 25.0. The change is logged through WriteErrorLogUtils before
     * refresh and postInfo.
     */
    private fun showChangePricePop(bean: DetailListBean) {
        if (bean.subqty != 0.0) {
            Toaster.show("该商品已有退菜记录，不能改价了")
        } else if (bean.presentflag == 1) {
            Toaster.show("该商品已赠送，不能改价了")
        } else {
            val popup = NumberPopup(
                baseActivity,
                bean.productname,
                bean.rrprice
            ) { price, count ->
                bean.isChangePrice = true
                bean.rrprice = price
                bean.sellprice = price
                bean.presentprice = price
                bean.rramt = bean.qty * price
                //写入订单详情页-改价日志
                WriteErrorLogUtils.writeErrorLog(
                    null, "订单详情页-改价", "金额：$price", ""
                )
                refresh()
                postInfo()
            }
            XPopup.Builder(this)
                .isRequestFocus(false) //默认弹窗的时候会弹出软键盘，设置为false后不弹出软键盘了
                .autoFocusEditText(false) //是否让弹窗内的输入框获取焦点
                .enableDrag(false)
                .dismissOnTouchOutside(false) //点击外部是否取消弹窗
                .moveUpToKeyboard(false)
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                .isViewMode(true)
                .asCustom(popup)
                .show()
        }
    }

    /**
     * ReturnDishesPopup hands back a new line, which is inserted at pos + 1, directly below the
     * original row. The order is then posted with printtype "4", and that line's quantity is
     * reported negated to updateQtywarnPro.
     */
    private fun showReturnPop(pos: Int, bean: DetailListBean) {
        val popup = ReturnDishesPopup(
            baseActivity,
            bean
        ) { remark, newBean ->
            val list = ArrayList<DetailListBean>()
            list.add(newBean)
            binding.rvOrder.addModels(list, index = pos + 1)
            refresh()
            postInfo("4")
            updateQtywarnPro(newBean)
        }
        XPopup.Builder(this)
            .isRequestFocus(false) //默认弹窗的时候会弹出软键盘，设置为false后不弹出软键盘了
            .autoFocusEditText(false) //是否让弹窗内的输入框获取焦点
            .enableDrag(false)
            .dismissOnTouchOutside(false) //点击外部是否取消弹窗
            .moveUpToKeyboard(false)
            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
            .isViewMode(true)
            .asCustom(popup)
            .show()
    }



    /**
     * When YCYApplication.pcAlive, the chosen discount is applied at once; otherwise chcekDis
     * checks the quota on the server first. sellprice is the line's price for a single line and
     * 0.0 from the whole-order menu.
     */
    fun showDiscountPopup(pos: Int, name: String = "",sellprice: Double) {

        val popup: BasePopupView = DiscountPopup(
            baseActivity,
            name,
            pos
        ) { discountRemark, discountNo, discount ->
            if (YCYApplication.pcAlive) {
                changeDiscount(pos, discountRemark, discount)
                return@DiscountPopup
            }
            chcekDis(pos, discountRemark,sellprice,discount)
        }
        XPopup.Builder(this)
            .isRequestFocus(false) //默认弹窗的时候会弹出软键盘，设置为false后不弹出软键盘了
            .autoFocusEditText(false) //是否让弹窗内的输入框获取焦点
            .enableDrag(false)
            .moveUpToKeyboard(false)
            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
            .dismissOnTouchOutside(false)
            .isViewMode(true)
            .asCustom(popup)
            .show()
    }

    /**
     * Checks the whole discount against the user's quota on the server before applying it. With
     * disType 1 (whole order), it adds up amounts already on the order: the full sellprice for
     * opertype 3 lines, and the reduction sellprice - sellprice * discount / 100 for opertype 4
     * lines, each times its qty. Other lines are skipped. With disType 0 the loop adds nothing.
     */
    fun chcekDis(pos:Int,mark:String="",sellprice: Double,discount: Double) {
        val orderModel = OrderModel()
        val downOrderBean = orderModel.getDownOrderBean(
            tableInfo, placedOrderBean
        )
        var amt = 0.0
        var amount = amt
        //当前操作的商品金额
        XLog.e("检查每月额度 购物车 amt = $amt")
        // For example, with disType 1, an opertype 4 line with sellprice 50, discount 80 and qty 2
        // adds (50 - 40) × 2 = 20, and an opertype 3 line with sellprice 30 and qty 1 adds 30, so
        // amount is 50.
        for (bean in downOrderBean) {
            if (disType == 1) {
                when (bean.opertype) {
                    3 -> { //赠送
                        amt = Arith.mul(bean.sellprice, bean.qty)
                    }
                    4 -> { //打折
                        amt = bean.sellprice?.let {
                            Arith.mul(Arith.sub(
                                it, Arith.mul(
                                    it,
                                    bean.discount / 100)), bean.qty)

                        }?:0.0
                    }
                    else -> {
                        continue
                    }
                }
                amount += amt
            }

        }
        XLog.e("检查每月额度 已下单 amt = $amount")
        // For the new discount, sellprice 20 at discount 80 gives discountMoney 16 and res 4, so
        // with amount 50 the request carries a total of 54. From the whole-order menu sellprice is
        // 0.0, so res is 0 and the total equals amount.
        val discountMoney = Arith.mul(sellprice, discount / 100)
        val res = Arith.sub(sellprice, discountMoney)
        XLog.e("当前操作的商品打折 sellprice = $sellprice  rrPrice = $discountMoney  sellprice - rrPrice = $res")
        val total = Arith.add(amount, res)
        XLog.e("检查每月额度 总金额 amt = $total")
        // The request holds the user id and the total as a string, and a LinkedHashMap keeps that
        // field order.
        val map: MutableMap<String, String> = LinkedHashMap()
        map["serverid"] = SpUtils.getUserId
        map["amt"] = total.toString()
        DishesHttpUtil.checkUserDec(map, object : Callback<RootDataBean<CheckUserDecBean?>?> {
            override fun onResponse(
                call: Call<RootDataBean<CheckUserDecBean?>?>,
                response: Response<RootDataBean<CheckUserDecBean?>?>
            ) {
                // retcode -1 shows the server message and stops. Any other answer, including a
                // null body, applies the discount through changeDiscount.
                if (response.body()?.retcode == -1) {
                    Toaster.show(response.body()?.retmsg)
                } else {
                    changeDiscount(pos, mark, discount)
                }
            }

            override fun onFailure(
                call: Call<RootDataBean<CheckUserDecBean?>?>,
                t: Throwable
            ) {
                // On a network failure the error is shown and logged together with the request
                // map, and the discount is not applied.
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
     * Reads rows from the adapter models, not from newList. A pos of 0 or more targets that row
     * and refuses it unless dscflag is not 0, nothing is returned and presentflag is neither 1 nor
     * 2. A negative pos applies the discount to every row that passes. Afterwards the order is
     * posted and redrawn; with an empty list neither happens.
     */
    private fun changeDiscount(pos: Int, mark: String, discount: Double) {
        XLog.e("changeDiscount = 下标 = $pos 折扣原因 = $mark discount = $discount")
        val beans = binding.rvOrder.models
        if (!beans.isNullOrEmpty()) {
            if (pos >= 0) {
                val bean = beans[pos] as DetailListBean
                if (bean.dscflag != 0 && bean.subqty <= 0 && bean.presentflag != 2 && bean.presentflag != 1) {
                    updataDis(bean, mark, discount)
                } else {
                    Toaster.show("当前菜品不能打折")
                }
            } else {
                for (s in beans.indices) {
                    val bean = beans[s] as DetailListBean

                    // PC 在线时不校验 dscflag
                    if (YCYApplication.pcAlive) {
                        // Only this whole-order loop skips the dscflag check. The single-row path
                        // above checks dscflag even when the PC is alive.
                        if (bean.subqty > 0 || bean.presentflag == 2 || bean.presentflag == 1) {
                            continue
                        }
                        updataDis(bean, mark, discount)
                    } else {
                        if (bean.dscflag != 0 && bean.subqty <= 0 && bean.presentflag != 2 && bean.presentflag != 1) {
                            updataDis(bean, mark, discount)
                        }
                    }

                }
            }
            postInfo()
            refresh()
        }
    }

    /**
     * A discount above 99, or at or below 0, resets the line to full price. For example, with
     * sellprice 20 and qty 2, dis 80 gives rrprice 16, rramt 32, opertype 4 and operamt 40 - 32 =
     * 8, while dis 100 gives rrprice 20, rramt 40 and operamt 40.
     */
    private fun updataDis(b: DetailListBean, mark: String, dis: Double) {
        // Without a member, a reset uses opertype 1 and clears specpriceflag. With a member, it
        // uses opertype 0 and leaves specpriceflag as it is, and a real discount clears
        // specpriceflag only when there is no member.
        if (memberBean == null) {
            if (dis > 99 || dis <= 0.0) {
                b.discount = 100.0
                b.rrprice = b.sellprice
                b.rramt = b.sellprice * b.qty
                b.opertype = 1
                b.operremark = mark
                b.operamt = b.rramt
                b.specpriceflag = 0
            } else {
                b.discount = dis
                b.rrprice = b.sellprice * (dis / 100)
                b.rramt = b.rrprice * b.qty
                b.opertype = 4
                b.operamt = Arith.sub(Arith.mul(b.sellprice, b.qty), b.rramt)
                b.operremark = mark
                b.specpriceflag = 0
            }
        } else {
            if (dis > 99 || dis <= 0.0) {
                b.discount = 100.0
                b.rrprice = b.sellprice
                b.rramt = b.sellprice * b.qty
                b.opertype = 0
                b.operremark = mark
                b.operamt = b.rramt
            } else {
                b.discount = dis
                b.rrprice = b.sellprice * (dis / 100)
                b.rramt = b.rrprice * b.qty
                b.opertype = 4
                b.operremark = mark
                b.operamt = Arith.sub(Arith.mul(b.sellprice, b.qty), b.rramt)
            }
        }
    }



    /**
     * Asks the settle fragment to recompute totals, passing tag, and redraws every row. Changes
     * made directly on DetailListBean objects appear only after this call.
     */
    private fun refresh(tag: String = "默认值") {
        if (fragment != null) {
            fragment!!.showAllPriceInfo(tag)
        }
        binding.rvOrder.bindingAdapter.notifyDataSetChanged()
    }

    /**
     * 在服务员模式与客人模式之间切换
     */
    private fun showWaiterPasswordModel() {
        // In waiter mode, a confirm dialog switches to guest mode, stores that, posts
        // WaiterLoginEvent(false), which this activity also receives, and opens RecommendActivity.
        // Outside waiter mode, WaiterPassPopup is shown with the current table.
        if (SpUtils.isWaiterLogin()) {
            TipDialog(
                this,
                "是否切换到客人模式？",
                "",
                "取消",
                "确认"
            ) {
                SpUtils.putWaiterLogin(false)
                EventBus.getDefault().post(WaiterLoginEvent(false))
                Toaster.show("切换成功")
                startActivity(Intent(this, RecommendActivity::class.java))
            }
                .show()
        } else {
            val popup: BasePopupView = WaiterPassPopup(baseActivity, tableInfo)
            XPopup.Builder(this)
                .isRequestFocus(false) //默认弹窗的时候会弹出软键盘，设置为false后不弹出软键盘了
                .autoFocusEditText(false) //是否让弹窗内的输入框获取焦点
                .enableDrag(false)
                .moveUpToKeyboard(false)
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                .dismissOnTouchOutside(false)
                .isViewMode(true)
                .asCustom(popup)
                .show()
        }
    }

    /**
     * Adds a new SettleFragment into settle_fragment with the values present at call time.
     * commitAllowingStateLoss lets the commit go through even after state has been saved. Calling
     * this again would add another fragment and replace the reference.
     */
    fun setFragment() {
        val beginTransaction = fragmentManager.beginTransaction()
        fragment = SettleFragment.newInstance(placedOrderBean, tableInfo, memberBean)
        beginTransaction.add(R.id.settle_fragment, fragment!!)
        beginTransaction.commitAllowingStateLoss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMemberLoginEvent(event: MemberLoginEvent) {
        // A null member clears memberBean but leaves the vip fields on tmp. A non-null member
        // copies vipno, mobile, vipname and vipid onto tableInfo.tmp. Either way the totals are
        // redrawn and the order is posted again with the current member.
        memberBean = event.bean
        if (memberBean != null) {
            tableInfo?.tmp?.let {
                it.vipno = memberBean!!.vipno
                it.vipmobile = memberBean!!.mobile
                it.vipname = memberBean!!.vipname
                it.vipid = memberBean!!.vipid
            }
        }
        refresh("onMemberLoginEvent")
        postInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWaiterLogin(event: WaiterLoginEvent) {
        // Stores the mode carried by the event before redrawing, so the WaiterLoginEvent posted by
        // this activity's own mode switch lands here as well.
        SpUtils.putWaiterLogin(event.isWarterLogin)
        showWaiterPermission()
    }

    /**
     * Waiter mode shows the table card, the whole-order menu button and the pre-print button;
     * guest mode hides all three.
     */
    private fun showWaiterPermission() {
        if (SpUtils.isWaiterLogin()) {
            binding.tvLoginModel.text = "服务员模式"
            binding.includedTab.cvTab.toVisible()
            binding.tvAllOrder.toVisible()
            binding.tvYd.toVisible()
        } else {
            binding.tvLoginModel.text = "客户模式"
            binding.includedTab.cvTab.toGone()
            binding.tvAllOrder.toGone()
            binding.tvYd.toGone()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only REQUEST_SCAN_CODE_PAYMENT_ with result 3 carries a scan result. data must be
        // non-null for it.
        if (requestCode == SettleFragment.REQUEST_SCAN_CODE_PAYMENT_ && resultCode == 3) {
            //处理扫描结果
            val result = data!!.getStringExtra("SCAN_RESULT")
            val payid = data.getStringExtra("payid")
            LogUtils.e("result===$result")
            LogUtils.e("payid===$payid")
            // Forwards the scan result and payid to the settle fragment; nothing happens if the
            // fragment was never created.
            fragment?.setScan(result, payid)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate, so the bus keeps no reference to this activity
        // after destroy.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }


    companion object {
        /**
         *  打开订单详情页
         * @param context
         */
        @JvmStatic
        fun startActivity(
            context: BaseActivity,
            tableInfo: TableInfoBean?,
            m: MemberDetailsBean.ListBean?,
            code:Int = 0
        ) {
            // Puts the table and member into extras that onCreate reads back as Serializable under
            // the same keys. code is the request code and defaults to 0.
            val intent = Intent(context, OrderDetailActivity::class.java)
            intent.putExtra("tableInfo", tableInfo)
            intent.putExtra("memberInfo", m)
            context.startActivityForResult(intent, code)
        }
    }
}
