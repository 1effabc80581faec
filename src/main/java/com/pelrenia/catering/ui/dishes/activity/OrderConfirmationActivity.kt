/*
 * Drives a table's order confirmation screen, where a waiter reviews unsent cart items and already
 * placed items, applies operations and discounts, and submits the cart as an order. Two fragments
 * sit in a ViewPager and are reached by fixed position: index 0 holds the cart and index 1 the
 * placed items, while the activity keeps the shared table, member and must-order state. Submitting
 * runs tvDown, then an optional stock check in guQing, then the must-order check in downData, then
 * the promotion lookup in getSalesPromotionList with a possible gift popup, and finally
 * postTableInfo, which hands JSON to OrderModel. When OrderModel publishes its result, stock
 * quantities are pushed back, and the screen either prints a ticket or clears the cart and returns
 * to the table list. EventBus events for cart, waiter, member and settlement changes keep totals
 * and labels current between the registration in onCreate and onDestroy.
 */
package com.pelrenia.catering.ui.dishes.activity

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.pelrenia.catering.R
import com.pelrenia.catering.YCYApplication
import com.pelrenia.catering.base.BaseEvent
import com.pelrenia.catering.bean.RootDataListBean
import com.pelrenia.catering.bean.RootResponse
import com.pelrenia.catering.databinding.ActivityOrderConfirmationBinding
import com.pelrenia.catering.enu.TickerTypeEnum
import com.pelrenia.catering.event.ChangeCartEvent
import com.pelrenia.catering.event.FinishSettlemEvent
import com.pelrenia.catering.event.MemberLoginEvent
import com.pelrenia.catering.event.WaiterLoginEvent
import com.pelrenia.catering.interf.SureCancelCallBack
import com.pelrenia.catering.ui.base.BaseActivity
import com.pelrenia.catering.ui.base.BaseFragment
import com.pelrenia.catering.ui.base.UIStatus
import com.pelrenia.catering.ui.dishes.DishesHttpUtil
import com.pelrenia.catering.ui.dishes.bean.DetailListBean
import com.pelrenia.catering.ui.dishes.bean.GuQingBean
import com.pelrenia.catering.ui.dishes.bean.MustBean
import com.pelrenia.catering.ui.dishes.bean.PCMasterBean
import com.pelrenia.catering.ui.dishes.bean.PlacedOrderBean
import com.pelrenia.catering.ui.dishes.bean.PrometionBean
import com.pelrenia.catering.ui.dishes.bean.ReasonList
import com.pelrenia.catering.ui.dishes.bean.WarnProductBean
import com.pelrenia.catering.ui.dishes.dialog.AwaitOperation
import com.pelrenia.catering.ui.dishes.dialog.DiscountPopup
import com.pelrenia.catering.ui.dishes.dialog.OperationPopup
import com.pelrenia.catering.ui.dishes.dialog.PlaceOrderOperation
import com.pelrenia.catering.ui.dishes.dialog.PrometionGivePopup
import com.pelrenia.catering.ui.dishes.dialog.WaiterPassPopup
import com.pelrenia.catering.ui.dishes.fragment.AwaitOrderFragment
import com.pelrenia.catering.ui.dishes.fragment.PlacedOrderFragment
import com.pelrenia.catering.ui.dishes.model.DishesModel
import com.pelrenia.catering.ui.dishes.model.OrderModel
import com.pelrenia.catering.ui.dishes.model.PrometionModel
import com.pelrenia.catering.ui.set.print.CommPrintUtils
import com.pelrenia.catering.ui.set.print.PrintVOBean
import com.pelrenia.catering.ui.settle.activity.SearchMemberActivity
import com.pelrenia.catering.ui.settle.bean.MemberDetailsBean
import com.pelrenia.catering.ui.table.activity.TableInfoActivity
import com.pelrenia.catering.ui.table.bean.TableInfoBean
import com.pelrenia.catering.ui.table.dialog.TableOpenBottomV2Dialog
import com.pelrenia.catering.ui.table.dialog.TipDialog
import com.pelrenia.catering.util.Arith
import com.pelrenia.catering.util.GetServiceAmountUtils
import com.pelrenia.catering.util.MMKVUtil
import com.pelrenia.catering.util.MustUtil
import com.pelrenia.catering.util.NetworkUtils2
import com.pelrenia.catering.util.OnResultListener
import com.pelrenia.catering.util.PermissionUtil
import com.pelrenia.catering.util.ShoppingCartUtil
import com.pelrenia.catering.util.SpUtils
import com.pelrenia.catering.util.UIUtils
import com.pelrenia.catering.util.getTextTrim
import com.pelrenia.catering.util.onClick
import com.pelrenia.catering.util.toGone
import com.pelrenia.catering.util.toVisible
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.hi.dhl.binding.viewbind.ActivityViewBinding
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
import java.io.Serializable

/**
 * Holds the current table, member and must-order data for one confirmation session and coordinates
 * the two order fragments, the popups and OrderModel. It is started through the companion
 * startActivity with Serializable extras.
 */
class OrderConfirmationActivity : BaseActivity() {
    val binding: ActivityOrderConfirmationBinding by ActivityViewBinding(ActivityOrderConfirmationBinding::class.java, this)
    /**
     * Activity-scoped OrderModel. Its bean LiveData fires after a submission and its uiStatus
     * LiveData drives the loading view; both are observed in onCreate.
     */
    private val orderModel: OrderModel by viewModels()

    private val fragmentManager: FragmentManager
        get() = supportFragmentManager
    /**
     * Filled in onCreate with exactly two pages. Code throughout casts fragments[0] to
     * AwaitOrderFragment and fragments[1] to PlacedOrderFragment, and several places index it by
     * tabIndex, so the order and count must stay as they are or the casts fail.
     */
    private val fragments: MutableList<BaseFragment> = ArrayList()//fragment页面集合
    /**
     * Sale id read from the table's tmp data in onCreate, before PlacedOrderFragment is created
     * with it. It stays empty when there is no table or no tmp.
     */
    private var saleid = ""
    /**
     * Last stock-warning list loaded by guQing. updateQtywarnPro matches against it, and while it
     * is still empty, net modes other than 2 send no stock update.
     */
    var guQingBean: List<GuQingBean.DataBean> = ArrayList()
    /**
     * These totals are overwritten by getPlacedOrderBean and its overload each time they run with
     * a table; onChangeCart keeps its own locals instead.
     */
    var payMoney = 0.0
    var disMoney = 0.0
    /**
     * Read anew from the placed-items fragment on each access, so it is null until that fragment
     * holds a placed bean. getSalesPromotionList asserts it is non-null.
     */
    val dwonBean: PlacedOrderBean?
        get() = (fragments[1] as PlacedOrderFragment).placedBean
    /**
     * 0 means the cart page and 1 the placed page. It also serves directly as the index into
     * fragments when operations and discounts are routed.
     */
    var tabIndex = 0
    /**
     * Kept so onActivityResult can hand member data back to the open dialog.
     */
    var tableOpenBottomDialog: TableOpenBottomV2Dialog? = null
    var allPrice = 0.0
    var serviceMoney = 0.0
    var minSalemoney = 0.0
    /**
     * Set by onChangeCart to the cart sell total plus the placed sell total, the same value
     * tvPayPrice shows.
     */
    private var allMPrice = 0.0//商品最终售价
    /**
     * Set by onChangeCart to the cart original total plus the placed original total.
     */
    private var allOPrice = 0.0//商品原价总价格
    private var memberBean: MemberDetailsBean.ListBean? = null
    /**
     * Must-order rules from the intent or from getMust. While null, downData skips the must-order
     * check.
     */
    private var mustBean: RootDataListBean<MustBean>? = null
    /**
     * Copy of the hangflag argument of the last postTableInfo call.
     */
    private var payType = false
    val tabBean: TableInfoBean?
        get() = tableInfo
    /**
     * Diner count from the table's tmp data, which MustUtil.mustHint checks the must-order rules
     * against. It stays 0 without table data.
     */
    private var personnum = 0
    private var tableInfo: TableInfoBean? = null
    /**
     * Order matters here. EventBus is registered first so the MemberLoginEvent from getMemberData
     * reaches this activity. The extras are read before the table fields are used, and saleid is
     * known before the fragments are created. Login mode and tab styling are applied last, once
     * views and fragments exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        intent?.let {
            // A member is taken from the extras only when one was passed; otherwise memberBean
            // stays null.
            if (it.getSerializableExtra("memberInfo") != null) {
                memberBean = it.getSerializableExtra("memberInfo") as MemberDetailsBean.ListBean
            }
            // tableInfo has not been read from the extras yet at this point, so this call only
            // fills the member views and leaves the table's vip fields untouched.
            setMemberInfo(memberBean)
            if (it.getSerializableExtra("tableInfo") != null) {
                tableInfo = it.getSerializableExtra("tableInfo") as TableInfoBean?
            }
            if (it.getSerializableExtra("mustBean") != null) {
                mustBean = it.getSerializableExtra("mustBean") as RootDataListBean<MustBean>?
            }
            // getMust reads tableInfo, which the lines above have already set. It is only called
            // when the caller passed no must-order data.
            if (mustBean == null) {
                getMust()
            }
            tableInfo?.let { table ->
                binding.includedTab.tvTabName.text = "台桌：${table.name}"
                table.tmp?.let { tmp ->
                    personnum = tmp.personnum
                    binding.includedTab.tvMark.text = "整单备注：${tmp.remark}"
                    binding.includedMark.etMarkInfo.setText(if (tmp.remark != null) tmp.remark else "")
                    binding.includedTab.tvPeopleNum.text = "就餐人数：${tmp.personnum}"
                    binding.includedTab.tvTabTime.text = "开台时间：${table.createtime}"
                    // Must be set before PlacedOrderFragment.newInstance below, which receives it.
                    saleid = tmp.saleid
                    //会员为空 但是台桌信息中有会员
                    if ((!TextUtils.isEmpty(tmp.vipmobile) || !TextUtils.isEmpty(tmp.vipno)) && memberBean == null) {
                        getMemberData(if (!TextUtils.isEmpty(tmp.vipno)) tmp.vipno else tmp.vipmobile ?: "")
                    }
                }
            }
        }
        initRemark()
        binding.apply {
            // Without a usable network or a table the member bar is hidden, so member login is
            // only offered for a known table.
            if (!NetworkUtils2.isNetworkUseful() || tableInfo==null) {
                includedMTop.llMember.toGone()
            }
            // Acts as a toggle keyed on both memberBean and the label. With no member and no
            // logout text it opens member search. Otherwise it clears the member, blanks the four
            // vip fields on the table's tmp data and passes the table and a null member to
            // OrderModel.upMember. Guest mode or a missing member-login permission only shows a
            // message.
            includedMTop.tvLoginMember.onClick {
                if (SpUtils.isWaiterLogin()) {
                    if (PermissionUtil.checkPermission("会员登录") == false) {
                        Toaster.show(PermissionUtil.getPermissionMsg()["会员登录"])
                        return@onClick
                    }
                    // The label holds the logout text only after setMemberInfo has shown a member,
                    // so this branch means there is nobody to log out.
                    if (memberBean == null && !includedMTop.tvLoginMember.text.contains("退出")) {
                        SearchMemberActivity.startActivity(baseActivity,tableInfo,false)
                        return@onClick
                    }
                    memberBean = null
                    tableInfo?.let {
                        it.tmp?.apply {
                            vipno = ""
                            vipmobile = ""
                            vipid = ""
                            vipname = ""
                        }
                    }
                    OrderModel.upMember(tableInfo, memberBean)
                } else {
                    Toaster.show("请联系服务员")
                }
            }
            tvOperation.onClick {
                showOperation(-1)
            }
            // After confirmation the cart is emptied and the cart page redraws. ChangeCartEvent
            // then makes onChangeCart recompute the labels and totals.
            tvClear.onClick {
                val onClick = TipDialog.Onclick {
                    ShoppingCartUtil.clearCart()
                    (fragments[0] as AwaitOrderFragment).refresh()
                    EventBus.getDefault().post(ChangeCartEvent())
                }
                TipDialog(this@OrderConfirmationActivity, "是否清空购物车？", "提示", "取消", "确认", onClick).show()
            }
            // Hands the table, the member and the placed-order bean, which may be null, to the
            // dish screen with 100 as its last argument, then closes this screen.
            tvAddDishes.onClick {
                val statusBean = (fragments[1] as PlacedOrderFragment).placedBean
                DishesHomeAct.startActivity(baseActivity, tableInfo, memberBean, statusBean, 100)
                finish()
            }
            // Strikes through the original price text. The flags are assigned rather than added,
            // so anti-aliasing is set here explicitly.
            tvOPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            tvLoginModel.onClick {
                showWaiterPasswordModel()
            }
            // Back warns only when the cart holds items and the waiter is logged in; confirming
            // empties the cart first. In guest mode or with an empty cart the screen simply closes
            // and the cart stays as it is.
            ivBack.onClick {
                if (ShoppingCartUtil.getShoppingCartMap().size > 0 && SpUtils.isWaiterLogin()) {
                    val onClick = TipDialog.Onclick {
                        ShoppingCartUtil.clearCart()
                        EventBus.getDefault().post(ChangeCartEvent())
                        finish()
                    }
                    TipDialog(this@OrderConfirmationActivity, "当前有未下单的商品,返回将会清空未下单商品，是否返回？", "提示", "取消", "返回", onClick).show()
                } else {
                    finish()
                }
            }
            // Entry to ordering. Without a table the open-table screen starts, and
            // onActivityResult resumes the flow with the table it returns. With a table, a running
            // PC side goes through the guQing stock check first; otherwise downData runs directly.
            // Guest mode only shows a message.
            tvDown.onClick {
                if (SpUtils.isWaiterLogin()) {
                    if (tableInfo == null) {
                        OrderOpenTableActivity.startActivity(baseActivity)
                    } else {
                        if (YCYApplication.pcAlive) {
                            guQing()
                        } else {
                            downData()
                        }
                    }
                } else {
                    Toaster.show("请联系服务员")
                }
            }
        }
        // Created only now, after saleid has been read. The click lambdas above that index
        // fragments run later, when both pages are present.
        fragments.add(AwaitOrderFragment.newInstance(tableInfo))
        fragments.add(PlacedOrderFragment.newInstance(saleid))
        // Tab clicks and page swipes both go through chageTab and keep tabIndex equal to the
        // visible page, which the operation popups rely on.
        binding.tvTabLeftName.onClick {
            tabIndex = 0
            chageTab(tabIndex)
            binding.vp.currentItem = tabIndex
        }
        binding.tvTabRightName.onClick {
            tabIndex = 1
            chageTab(tabIndex)
            binding.vp.currentItem = tabIndex
        }
        // With two pages, a limit of 1 keeps the other page's fragment attached while one is
        // shown.
        binding.vp.offscreenPageLimit = 1
        binding.vp.adapter = MyPagerAdapter(fragmentManager, fragments)
        binding.vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                tabIndex = position
                chageTab(tabIndex)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // Fires after the order model publishes its bean. Stock-warning quantities are updated
        // first. The local customer ticket is printed only in store model 2, with the box ticked,
        // when the printer is neither cloud nor PC. Those two printer types get printkdflag in the
        // request instead. Otherwise the cart is cleared and the screen returns to the table list;
        // in the print branch PrintResultCallBack does that once the ticket is printed or declined.
        orderModel.bean.observe(this) {
            updateQtywarnPro((fragments[1] as PlacedOrderFragment).warnProductBeanList)
            // The printer type falls back to the Bluetooth value when none is stored. Each
            // contains check is true when the stored text is part of the cloud or PC type text.
            val printerType = MMKVUtil.instance.decodeString("PRITER_TYPE", "蓝牙打印")
            if (binding.cbPrintKd.isChecked && !"云打印".contains(printerType) && !"PC打印".contains(printerType)
                && SpUtils.getCurrentStoremodel() == SpUtils.STORE_MODEL_TYPE_2
            ) {
                // The ticket prices are built by priceInfo from the cart's current lines.
                val bluetoothBean = priceInfo()
                val printBean = PrintVOBean(TickerTypeEnum.TICKER_KE_DAN, bluetoothBean, tableInfo)
                CommPrintUtils.getInstance(getContext())
                    .printKeDan(printBean, PrintResultCallBack(this))
            } else {
                ShoppingCartUtil.clearCart()
                TableInfoActivity.startActivity(baseActivity)
                finish()
            }
        }
        // SHOW_LODING shows the loading view; every other status hides it.
        orderModel.uiStatus.observe(this, {
            when (it) {
                UIStatus.SHOW_LODING -> showLoding()
                else -> hideLoding()
            }
        })
        // Mode-dependent views are set once here and again on each WaiterLoginEvent. chageTab()
        // with its default 0 styles the cart tab as selected.
        setLoginModel()
        chageTab()
    }

    /**
     * Builds the price bean for the customer ticket from the cart alone, because getDownOrderBean
     * gets neither a table nor a placed bean. From getDownListMemberPrice, element 0 becomes both
     * allPrice and dishesPrice, element 1 payMoney and element 3 disMoney. No service charge or
     * minimum spend is added here.
     */
    private fun priceInfo(): PlacedOrderBean {
        val statusBean = PlacedOrderBean()
        val downOrderBean = orderModel.getDownOrderBean(null, null)
        val moneys = ShoppingCartUtil.getDownListMemberPrice(
            ShoppingCartUtil.test(downOrderBean),
            null
        )
        statusBean.detailList = downOrderBean
        statusBean.allPrice = moneys[0]
        statusBean.disMoney = moneys[3]
        statusBean.payMoney = moneys[1]
        statusBean.dishesPrice = moneys[0]
        return statusBean
    }


    /**
     * Checks the must-order rules, then continues to the promotion lookup. MustUtil.mustHint
     * returns ok when every rule is met. Any other text is shown in a dialog whose continue button
     * proceeds anyway. With no must-order data the check is skipped. In every path the next step
     * runs only in waiter mode.
     */
    fun downData(){
        if(mustBean!=null){
            // The rules are checked against the order lines built from the table and the placed
            // bean, not against the cart alone.
            val newBean = OrderModel().getDownOrderBean(
                tableInfo,
                dwonBean
            )
            val untreatedMessage = MustUtil.mustHint(mustBean, personnum, newBean)
            if ("ok" == untreatedMessage) {
                if (SpUtils.isWaiterLogin()) {
                    getSalesPromotionList()
                } else {
                    Toaster.show("请联系服务员下单")
                }
            } else {
                //初始化信息提示弹窗
                val dialog =
                    TipDialog(baseActivity, untreatedMessage, "提示", "取消", "继续下单") {
                        if (SpUtils.isWaiterLogin()) {
                            getSalesPromotionList()
                        } else {
                            Toaster.show("请联系服务员下单")
                        }
                    }
                dialog.setTextLeft(3)
                dialog.show()
            }
        }else {
            if (SpUtils.isWaiterLogin()) {
                getSalesPromotionList()
            } else {
                Toaster.show("请联系服务员下单")
            }
        }
    }

    /**
     * Loads must-order rules for the current table. Store model 2 queries by the table's area id
     * with an empty type; other models query with no area and type 7. Net mode 2 uses
     * OrderModel.yxMust; other modes use loadMustProduct in a coroutine tied to this lifecycle.
     * Either result arrives later and replaces mustBean, so an order started before then skips the
     * check. In the yxMust path a failure or null result leaves mustBean as it was.
     */
    private fun getMust() {
        var areaid = ""
        var type = ""
        if (SpUtils.getCurrentStoremodel() == SpUtils.STORE_MODEL_TYPE_2) {
            // With no table, toString on the null area id yields the text null rather than an
            // empty string.
            areaid = tableInfo?.areaid.toString()
            type = ""
        } else {
            areaid = ""
            type = "7"
        }
        if (SpUtils.getNetMode() != 2) {
            lifecycleScope.launch {
                // The async is awaited at once, so it behaves like a plain suspending call inside
                // the launched coroutine.
                mustBean = async {
                    loadMustProduct(areaid)
                }.await() as RootDataListBean<MustBean>?
            }
        } else {
            OrderModel.yxMust(areaid, type, object : OnResultListener<RootDataListBean<MustBean>> {
                override fun onResult(t: RootDataListBean<MustBean>?) {
                    t?.let {
                        mustBean = it
                    }
                }

                override fun onFailure(code: Int, text: String) {
                }
            })
        }
    }

    /**
     * Fetches the remark presets for code 01 and shows them in a three-column grid through
     * RemarkAdapterSetup. A failure or null result leaves the grid empty.
     */
    private fun initRemark() {
        OrderModel.getRemarkList("01", object : OnResultListener<ReasonList> {
            override fun onResult(t: ReasonList?) {
                t?.let {
                    var dataList = t.list
                    binding.includedMark.rvMark.grid(3, scrollEnabled = true)
                        .setup(RemarkAdapterSetup(this@OrderConfirmationActivity))
                        .setModels(dataList)
                }
            }

            override fun onFailure(code: Int, text: String) {
            }
        })
    }

    /**
     * 提交下单数据
     */
    fun postTableInfo(hangflag: Boolean, p: PlacedOrderBean?) {
        if (tableInfo != null) {
            payType = hangflag
            val shoppingCartList = ShoppingCartUtil.getShoppingCartList()
            if ((shoppingCartList == null || shoppingCartList.size == 0) && (p == null || p.detailList == null || p.detailList.size == 0)) {
                Toaster.show("没有可支付的商品")
                return
            }
            val newBean =
                orderModel.getDownOrderBean(tableInfo, p)

            val listPrice = ShoppingCartUtil.getDownListMemberPrice(
                p!!.newList, null
            )
            // Service money is based on the cart's element 0 total plus the placed lines' element
            // 1 total: cart 80 and placed 120 give calcTableServiceMoney a base of 200.
            var serviceMoney = GetServiceAmountUtils.calcTableServiceMoney(
                tableInfo!!,
                ShoppingCartUtil.getTotalPrice()[0] + listPrice[1]
            )
            XLog.e("提交订单 = 服务费 = $serviceMoney")
            var addtotalamt = 0.0
            // A local flag separate from the hangflag parameter. It becomes 1 when any line is
            // hung, and this value, not the parameter, is written into the master bean below.
            var hangflag = 0
            newBean.forEach {
                val qty = it.qty
                XLog.e("提交订单 = 加价金额 = ${it.cookaddamt}${it.productname}")
                // Add-on amounts of all lines are summed: lines with cookaddamt 2.0 and 3.5 give
                // addtotalamt 5.5.
                addtotalamt += it.cookaddamt
                if (it.hangflag == 1) {
                    hangflag = 1
                    //判断是否是挂起单  挂起单的billid 为0
                    it.id = 0
                }
                // Lines flagged for calling that are not hung get hascallflag 99.
                if (it.callflag == 1 && it.hangflag == 0) {
                    it.hascallflag = 99
                }
            }
            XLog.e("提交订单 = 加价总金额 = $addtotalamt")
           val minSalemoney = GetServiceAmountUtils.getMinSalemoney(
                tableInfo!!,
                newBean,
                serviceMoney,
               null
            )
            // Only the trimmed remark input reaches the request; the text read from tvMark is
            // replaced straight away.
            var remark: String = binding.tvMark.text.toString()
            remark = binding.includedMark.etMarkInfo.getTextTrim()
            XLog.e("备注 = $remark")
            // Net modes other than 2 send a PCMasterBean wrapping the master bean and the detail
            // lines, and always pass 3 and 1 to OrderModel. Net mode 2 sends the master bean alone
            // and adds those two arguments only when the cpd box is ticked.
            if (SpUtils.getNetMode() != 2) {
                XLog.e("提交订单 = 低消差 = $minSalemoney")
                val masterBean = orderModel.getMasterBeanPC(
                    tableInfo,
                    listPrice,
                    minSalemoney,
                    serviceMoney,
                    addtotalamt,
                    remark
                )
                val type = MMKVUtil.instance.decodeString("PRITER_TYPE", "蓝牙打印")
                // Only the box and the printer type decide this flag. The store model is not
                // checked here, unlike the local-print branch in onCreate.
                if (binding.cbPrintKd.isChecked && ("PC打印".contains(type) || "云打印".contains(
                        type
                    ))
                ) {
                    masterBean.tmp.printkdflag = 1
                } else {
                    masterBean.tmp.printkdflag = 0
                }
                if (binding.cbPrintCpd.isChecked) {
                    masterBean.tmp.printcpdflag = 1
                } else {
                    masterBean.tmp.printcpdflag = 0
                }
                masterBean.hangflag = hangflag
                val data = PCMasterBean()
                data.tableMaster = masterBean
                data.detailList = newBean
                // A second detail list is built from the same table and p. It goes as the second
                // argument, next to the wrapped one.
                val downOrderBean = orderModel.getDownOrderBean(tableInfo, p)
                XLog.json("下单数据" + Gson().toJson(data))
                //打印厨单标记  1 标记打印，0不打印
                orderModel.postTableInfo(
                    Gson().toJson(data),
                    Gson().toJson(downOrderBean),
                    "3",
                    1
                )
            } else {
                val masterBean = orderModel.getMasterBean(
                    tableInfo,
                    listPrice,
                    minSalemoney,
                    serviceMoney,
                    addtotalamt,
                    remark
                )
                //hangflag//是否是挂起   0 = 否 cookstatus 1 = 挂起
                masterBean.hangflag = hangflag
                val downOrderBean = orderModel.getDownOrderBean(tableInfo, p)
                XLog.json("下单数据" + Gson().toJson(downOrderBean))
                if (binding.cbPrintCpd.isChecked) {
                    //打印厨单标记  1 标记打印，0不打印
                    orderModel.postTableInfo(
                        Gson().toJson(masterBean),
                        Gson().toJson(downOrderBean),
                        "3",
                        1
                    )
                } else {
                    orderModel.postTableInfo(
                        Gson().toJson(masterBean),
                        Gson().toJson(downOrderBean)
                    )
                }
            }
        } else {
            Toaster.show("台桌信息为空")
        }
    }

    /**
     * Stock check run before ordering when the PC side is alive. It loads the warning list and
     * stores it in guQingBean for updateQtywarnPro, then compares every cart line with every entry
     * of the same productid. Only when no line is short does it go on to downData. Otherwise the
     * shortages are listed in a dialog whose confirm action does nothing, so ordering stops there.
     * A null result does nothing and a failure shows its message.
     */
    private fun guQing() {
        val dishesModel = DishesModel()
        dishesModel.getProductWarnList(object : OnResultListener<List<GuQingBean.DataBean>> {
            override fun onResult(t: List<GuQingBean.DataBean>?) {
                t?.let {
                    guQingBean = it
                    if (guQingBean.isNotEmpty()) {
                        val sb = StringBuilder()
                        val dataCartBeans = ShoppingCartUtil.getShoppingCartList()
                        for (dataCartBean in dataCartBeans) {
                            guQingBean.forEach { data ->
                                if (dataCartBean.productid == data.productid) {
                                    // A line is short when its selected count is above leftqty,
                                    // for example 3 selected with 2 left; entries with a spec id
                                    // also name the spec. Entries are matched on productid only,
                                    // so a product with several spec entries is checked against
                                    // each of them.
                                    if (dataCartBean.selectNum > data.leftqty && TextUtils.isEmpty(
                                            data.specid
                                        )
                                    ) {
                                        sb.append(
                                            "商品:${dataCartBean.name}数量不足，剩余${data.leftqty}\n"
                                        )
                                    } else if (dataCartBean.selectNum > data.leftqty && !TextUtils.isEmpty(
                                            data.specid
                                        )
                                    ) {
                                        sb.append(
                                            "商品:${dataCartBean.name}" + " 规格 ${data.specname},数量不足，剩余${data.leftqty}\n"
                                        )
                                    }
                                }
                            }
                        }
                        if (sb.isNotEmpty()) {
                            TipDialog(baseActivity, sb.toString(), "提示", "取消", "确定") {
                            }.apply {
                                setTextLeft(3)
                            }.show()
                        }else{
                            downData()
                        }
                    } else {
                        downData()
                    }
                }
            }

            override fun onFailure(code: Int, text: String) {
                Toaster.show(text)
            }

        })
    }

    /**
     * 更新沽清商品
     */
    private fun updateQtywarnPro(list: MutableList<WarnProductBean>) {
        //添加沽清商品
        val dataCartBeans = ShoppingCartUtil.getShoppingCartList()
        dataCartBeans.forEach {
            if (SpUtils.getNetMode() != 2) {
                val warnProductBean = WarnProductBean()
                warnProductBean.productid = it.productid
                warnProductBean.productname = it.name
                // Spec ids are filled only for lines with specflag 1; other lines leave the field
                // unset.
                if (it.specflag == 1) {
                    warnProductBean.specid = ShoppingCartUtil.getSpecID(it)
                }
                warnProductBean.id = it.id
                warnProductBean.qty = it.selectNum
                list.add(warnProductBean)
            } else {
                if (it.sellclearflag == 1) {
                    val warnProductBean = WarnProductBean()
                    warnProductBean.productid = it.productid
                    warnProductBean.productname = it.name
                    if (it.specflag == 1) {
                        warnProductBean.specid = ShoppingCartUtil.getSpecID(it)
                    }
                    warnProductBean.id = it.id
                    warnProductBean.qty = it.selectNum
                    list.add(warnProductBean)
                }
            }
        }
        XLog.e("沽清数量跟新 = ${guQingBean.size}")
        if (list.size > 0) {
            if (SpUtils.getNetMode() != 2) {
                // Without a warning list from guQing there is nothing to match, so no update is
                // sent in this mode.
                if (guQingBean.size > 0) {
                    val params: MutableMap<String, String> = LinkedHashMap()
                    val updateBean: MutableList<GuQingBean.DataBean?> = ArrayList()
                    list.forEach {
                        // Each pair with the same productid gives one row. A product with two
                        // warning entries therefore yields two rows, each moved by the same qty,
                        // and list entries with no match are dropped.
                        guQingBean.forEach { data ->
                            if (it.productid == data.productid) {
                                val bean = GuQingBean.DataBean()
                                bean.spid = SpUtils.getSPID
                                bean.sid = SpUtils.getSID
                                bean.warnqty = data.warnqty
                                // Sold goes up and remaining goes down by the ordered qty; a
                                // returned dish's negative qty takes them back. For example,
                                // saleqty 5, leftqty 10 and qty 2 become 7 and 8.
                                bean.saleqty = data.saleqty + it.qty
                                bean.leftqty = data.leftqty - it.qty
                                bean.productid = data.productid
                                bean.specid = data.specid
                                bean.id = data.id
                                bean.status = 1
                                updateBean.add(bean)
                            }
                        }
                    }
                    val requestBean = Gson().toJson(updateBean)
                    // The rows go as one JSON string under productwarnlist, and
                    // ReplaceWarnListResultListener receives the same string.
                    params["productwarnlist"] = requestBean
                    XLog.e("更新沽清数据 = $requestBean")
                    val dishesModel = DishesModel()
                    dishesModel.replaceProductWarnList(
                        params,
                        ReplaceWarnListResultListener(requestBean)
                    )
                }
            } else {
                val str = Gson().toJson(list)
                XLog.e("沽清数据详情 = $str")
                OrderModel.updateQtywarnPro(str, WarnProductClearCallback(list))
            }
        }
    }

    /**
     * 弹出密码弹窗
     */
    private fun showWaiterPasswordModel() {
        if (SpUtils.isWaiterLogin()) {
            TipDialog(this, "是否切换到客人模式？", "提示", "取消", "确认") {
                SpUtils.putWaiterLogin(false)
                EventBus.getDefault().post(WaiterLoginEvent(false))
                Toaster.show("切换成功")
            }.show()

        } else {
            val popup = WaiterPassPopup(baseActivity, tableInfo)
            XPopup.Builder(this).isRequestFocus(false)
                .autoFocusEditText(false).enableDrag(false)
                .moveUpToKeyboard(false)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .isViewMode(true)
                .asCustom(popup)
                .show()
        }
    }

    /**
     * Recomputes the price fields for the given lines. The bean returned by getPlacedOrderBean is
     * discarded, so only the activity fields change.
     */
    private fun showAllPriceInfo(list: List<DetailListBean>) {
        if (tableInfo == null) {
            Toaster.show( "台桌信息为空")
            return
        }
        getPlacedOrderBean(list)
    }

    /**
     *  所有价格重新计算 已落单下单
     */
    private fun getPlacedOrderBean(list: List<DetailListBean>): PlacedOrderBean {
        val statusBean = PlacedOrderBean()
        tableInfo?.let {
            //底部栏位金额详情
            val newList = ShoppingCartUtil.test(list)
            val moneys = ShoppingCartUtil.getDownListMemberPrice(
                newList,
                null)
            allPrice = moneys[0]
            disMoney = moneys[3]
            serviceMoney = GetServiceAmountUtils.calcTableServiceMoney(it, moneys[1])
            minSalemoney = GetServiceAmountUtils.getMinSalemoney(it, newList, serviceMoney, null)
            payMoney = if (minSalemoney == 0.0) {
                if (it.minsalesamtflag == 0) moneys[1] + serviceMoney else moneys[1]
            } else {
                if (it.minsalesamtflag == 0) GetServiceAmountUtils.calcLowMoney(it) + serviceMoney else GetServiceAmountUtils.calcLowMoney(it)
            }
            statusBean.detailList = list
            statusBean.newList = newList
            statusBean.print = true
            statusBean.allPrice = allPrice
            statusBean.serviceMoney = serviceMoney
            statusBean.minSalemoney = minSalemoney
            statusBean.disMoney = disMoney
            statusBean.payMoney = payMoney
        }
        return statusBean
    }
    /**
     *  所有价格重新计算 已落单下单
     */
    private fun getPlacedOrderBean(list: List<DetailListBean>, statusBean: PlacedOrderBean): PlacedOrderBean {
        tableInfo?.let {
            //底部栏位金额详情
            val newList = ShoppingCartUtil.test(list)
            val moneys = ShoppingCartUtil.getDownListMemberPrice(
                newList,
                null)
            allPrice = moneys[0]
            disMoney = moneys[3]
            serviceMoney = GetServiceAmountUtils.calcTableServiceMoney(it, moneys[1])
            minSalemoney = GetServiceAmountUtils.getMinSalemoney(it, newList, serviceMoney, null)
            payMoney = if (minSalemoney == 0.0) moneys[1] + serviceMoney else GetServiceAmountUtils.calcLowMoney(it) + serviceMoney
            statusBean.detailList = list
            statusBean.newList = newList
            statusBean.print = true
            statusBean.allPrice = allPrice
            statusBean.serviceMoney = serviceMoney
            statusBean.minSalemoney = minSalemoney
            statusBean.disMoney = disMoney
            statusBean.payMoney = payMoney
        }
        return statusBean
    }

    /**
     * 改变购物车数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeCart(event: ChangeCartEvent) {
        // The remark text goes into the fast-food bean; the return value of getDownListMemberPrice
        // on it is not used.
        val fastFoodBean = OrderModel().getFastFoodBean(binding.includedMark.etMarkInfo.getTextTrim())
        ShoppingCartUtil.getDownListMemberPrice(
            fastFoodBean,
            memberBean
        )
        // For the cart, the count is the number of lines, not the summed quantity.
        var num = ShoppingCartUtil.getShoppingCartList().size
        var disPrice = 0.0
        var tempOriPrice = 0.0
        var tempSellPrice = 0.0
        if (num > 0) {
            val result: DoubleArray = ShoppingCartUtil.getTotalPrice()
            disPrice += result[2] + 0
            tempOriPrice = result[3]
            tempSellPrice = result[0]
            val well = "(" + getString(R.string.rmb_value, UIUtils.getDecimal(tempSellPrice))
            val ttt = ShoppingCartUtil.getShoppingCartList().size.toString()
            val mount = "共$ttt" + "份)"
            //未落单
            val syncTais = well + "  " + mount
            binding.tvTabLeftName.text = "未落单(" + ShoppingCartUtil.getShoppingCartList().size + ")"
        } else {
            binding.tvTabLeftName.text = "未落单"
        }
        XLog.e("购物车总价 tempOprice = $tempOriPrice")
        XLog.e("购物车总价 tempSellprice = $tempSellPrice")
        //已落单
        val placedFragment = fragments[1] as PlacedOrderFragment
        if (placedFragment.placedBean != null) {
            val newListBean = placedFragment.newListBean
            val moneyPlaced = ShoppingCartUtil.getDownListMemberPrice(
                newListBean,
                memberBean
            )
            //已优惠+原来优惠
            disPrice += moneyPlaced[3]
            // A placed element 0 of 0 or less leaves the totals and count unchanged and the right
            // tab without a number.
            if (moneyPlaced[0] > 0) {
                var bMoney = moneyPlaced[0]
                var sPrice = moneyPlaced[1]
                tempOriPrice += bMoney
                tempSellPrice += sPrice
                num += moneyPlaced[2].toInt()
                val mCount = "(" + getString(R.string.rmb_value, UIUtils.getDecimal(sPrice))
                val mountTwo = "共" + moneyPlaced[2].toInt() + "份)"
                var syncTaisTwo = mCount + "  " + mountTwo
                binding.tvTabRightName.text = "已落单(" + moneyPlaced[2].toInt() + ")"
            } else {
                binding.tvTabRightName.text = "已落单"
            }

        } else {
            binding.tvTabRightName.text = "已落单"
        }
        allOPrice = tempOriPrice
        allMPrice = tempSellPrice
        binding.tvDisPrice.text = "优惠：" + getString(R.string.rmb_value,UIUtils.getDecimal(disPrice))
        binding.tvPayPrice.text  = getString(R.string.rmb_value,UIUtils.getDecimal(allMPrice))
        binding.tvNum.text = "共${num}份菜品,小计"
        //刷新待下单列表
        (fragments[0] as AwaitOrderFragment).refresh()
    }

    /**
     * 切换员工登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWaiterLogin(event: WaiterLoginEvent) {
        val isWarterLogin = event.isWarterLogin
        SpUtils.putWaiterLogin(isWarterLogin)
        setLoginModel()
        (fragments[0] as AwaitOrderFragment).onWarterLogin(isWarterLogin)
        (fragments[1] as PlacedOrderFragment).onWarterLogin(isWarterLogin)
    }

    /**
     * Waiter mode shows the table card, the operation button and the print options; guest mode
     * hides all three.
     */
    private fun setLoginModel() {
        if (SpUtils.isWaiterLogin()) {
            binding.tvLoginModel.text = "服务员模式"
            binding.includedTab.cvTab.toVisible()
            binding.tvOperation.toVisible()
            binding.cvPrint.toVisible()
        } else {
            binding.cvPrint.toGone()
            binding.tvLoginModel.text = "客人模式"
            binding.tvOperation.toGone()
            binding.includedTab.cvTab.toGone()
        }
    }

    /**
     * 检查是否有可操作的商品
     */
    fun checkList() {
        if (tabIndex == 0) {
            val isCheck = ShoppingCartUtil.getShoppingCartMap().size
            if (isCheck == 0) {
                Toaster.show("待下单无可操作商品")
                return
            }
        } else {
            val statusBean = (fragments[tabIndex] as PlacedOrderFragment).placedBean
            if (statusBean == null || statusBean.detailList == null || statusBean.detailList.size == 0) {
                Toaster.show("已下单无可操作商品")
                return
            }
        }
    }

    /**
     * Opens the operation menu for the current tab. Whole-order discount, lock and unlock are
     * handled first on either tab; lock and unlock send the table id with 1 or 0 and do nothing
     * without a table. Any other choice needs items on the current tab: a non-empty cart opens
     * AwaitOperation, and a placed bean with lines in newList opens PlaceOrderOperation. pos and
     * name are only passed on to the discount popup.
     */
    private fun showOperation(pos: Int, name: String = "") {
        val popup = OperationPopup(baseActivity, tabIndex, -1,
            object : OperationPopup.OperationListener {
                override fun onCallBack(type: String) {
                    when (type) {
                        "整单折扣" -> {
                            if (PermissionUtil.checkPermission("整单折扣") == false) {
                                Toaster.show(PermissionUtil.getPermissionMsg()["整单折扣"])
                                return
                            }
                            // On the placed tab the discount check looks at detailList, while the
                            // generic branch below looks at newList.
                            if (tabIndex == 0) {
                                val isCheck = ShoppingCartUtil.getShoppingCartMap().size
                                if (isCheck == 0) {
                                    Toaster.show("待下单无可操作商品")
                                    return
                                }
                            } else {
                                val statusBean =
                                    (fragments[tabIndex] as PlacedOrderFragment).placedBean
                                if (statusBean == null || statusBean.detailList == null || statusBean.detailList.size == 0) {
                                    Toaster.show("已下单无可操作商品")
                                    return
                                }
                            }
                            showDiscountPopup(pos, name)
                            return
                        }
                        "锁台" -> {
                            tableInfo?.let {
                                orderModel.postTableLock(it.tableid, 1)
                            }
                            return
                        }
                        "解锁" -> {
                            tableInfo?.let {
                                orderModel.postTableLock(it.tableid, 0)
                            }
                            return
                        }
                    }
                    if (tabIndex == 0) {
                        val isCheck = ShoppingCartUtil.getShoppingCartMap().size
                        if (isCheck == 0) {
                            Toaster.show("待下单无可操作商品")
                            return
                        }
                        showAwaitOperation(type, pos)
                    } else {
                        val statusBean = (fragments[tabIndex] as PlacedOrderFragment).placedBean
                        if (statusBean == null || statusBean.newList == null || statusBean.newList.size == 0) {
                            Toaster.show("已下单无可操作商品")
                            return
                        }
                        showPlacedOperation(type, pos, statusBean)
                    }
                }
            })
        XPopup.Builder(getContext())
            .moveUpToKeyboard(false)
            .isDestroyOnDismiss(true)
            .isViewMode(true)
            .asCustom(popup)
            .show()
    }

    /**
     * 待下单操作
     */
    private fun showAwaitOperation(title: String, pos: Int) {
        val operation = AwaitOperation(this, title, pos)
        XPopup.Builder(this).moveUpToKeyboard(false)
            .isDestroyOnDismiss(true)
            .isViewMode(true)
            .dismissOnTouchOutside(false)
            .asCustom(operation)
            .show()
    }

    /**
     * 已落单操作
     */
    private fun showPlacedOperation(title: String, pos: Int, bean: PlacedOrderBean) {
        val operation = PlaceOrderOperation(this, title, pos, bean)
        XPopup.Builder(this).moveUpToKeyboard(false)
            .isDestroyOnDismiss(true)
            .isViewMode(true)
            .dismissOnTouchOutside(false)
            .asCustom(operation)
            .show()
    }

    /**
     * The popup's result goes to the fragment on the current tab. With the PC side alive it is
     * applied through changeDiscount; otherwise through chcekDis with 0.00 as the third argument.
     * The middle callback value is unused, and the popup is not destroyed on dismiss.
     */
    private fun showDiscountPopup(pos: Int, name: String = "") {
        val discountPopup =
            DiscountPopup(this, name, pos) { value, i, discount ->
                if (tabIndex == 0) {
                    if (YCYApplication.pcAlive) {
                        (fragments[tabIndex] as AwaitOrderFragment).changeDiscount(
                            pos,
                            value,
                            discount
                        )
                    } else {
                        (fragments[tabIndex] as AwaitOrderFragment).chcekDis(
                            pos, value, 0.00, discount
                        )
                    }
                } else {
                    if (YCYApplication.pcAlive) {
                        (fragments[tabIndex] as PlacedOrderFragment).changeDiscount(
                            pos,
                            value,
                            discount
                        )
                    } else {
                        (fragments[tabIndex] as PlacedOrderFragment).chcekDis(
                            pos, value, 0.00, discount
                        )
                    }
                }
            }
        XPopup.Builder(getContext())
            .isRequestFocus(false)
            .autoFocusEditText(false)
            .enableDrag(false)
            .moveUpToKeyboard(false)
            .isDestroyOnDismiss(false)
            .dismissOnTouchOutside(false)
            .isViewMode(true)
            .asCustom(discountPopup)
            .show()
    }
    /**
     * Last step before submitting: asks PrometionModel which promotions apply to the whole order.
     * Without tmp data on the table, the screen goes back to the table list. Lines with bxxpxxflag
     * 1 form the gift list, and saleqty sums the qty of every line. The amount sent adds the
     * cart's element 3 total to the placed element 0 total, so 40 and 60 give 100. When promotions
     * come back and giveNum finds gifts still open, the gift popup opens; every other success
     * posts the order directly with hangflag false.
     */
    fun getSalesPromotionList() {
        val tmp = tableInfo?.tmp
        if (tmp == null) {
            TableInfoActivity.startActivity(baseActivity)
            finish()
            return
        }
        val saleId = tmp.saleid
        //转赠商品-只有赠商品-没有等价的赠项目和活动
        val sendList: MutableList<DetailListBean> = ArrayList()
        // The placed bean is read once, so the popup and postTableInfo all work on the same
        // instance; the !! throws when the placed fragment has no bean.
        val dwonBean = dwonBean!!
        //卖价总价
        val moneyPlaced = ShoppingCartUtil.getDownListMemberPrice(
            dwonBean.newList,
            null
        )//moneyPlaced[1] 已落单现价总计
        val allNewMoney = ShoppingCartUtil.getTotalPrice()
        var saleqty = 0.0
        val newBean = OrderModel().getDownOrderBean(tableInfo, dwonBean)
        for (detailListBean in newBean) {
            saleqty += detailListBean.qty
            if (detailListBean.bxxpxxflag == 1) {
                XLog.e(
                    "促销id = ${detailListBean.cxmbillid}" + "  赠送商品名称 + "
                            + detailListBean.productname + "赠送的数量 = " + detailListBean.qty
                )
                sendList.add(detailListBean)
            }
        }
        XLog.e("商品详情String = ${Gson().toJson(newBean)}")
        //用于计算赠送活动
        showLoding()
        PrometionModel.getSalesPromotionList(
            saleId,
            Arith.add(allNewMoney[3], moneyPlaced[0]),
            saleqty.toString(),
            Gson().toJson(newBean),
            2,
            object : OnResultListener<PrometionBean> {
                override fun onResult(t: PrometionBean?) {
                    hideLoding()
                    //可以进行销售活动
                    if (t != null && t.data != null &&  t.data.size > 0) {
                        val promotionList = t.data
                        promotionList?.let { data ->
                            if (data.size > 0) {
                                if (giveNum(data, sendList)) {
                                    showGivePop(data, sendList, dwonBean)
                                } else {
                                    postTableInfo(false, dwonBean)
                                }
                            } else {
                                postTableInfo(false, dwonBean)
                            }
                        } ?: postTableInfo(false, dwonBean)
                    } else {
                        postTableInfo(false, dwonBean)
                    }
                }

                // On failure the loading view is hidden, the error is shown and nothing is posted.
                override fun onFailure(code: Int, text: String) {
                    hideLoding()
                    Toaster.show(text)
                }
            })
    }
    /**活动弹窗点击事件
     */
    fun showPrometionGivePopup(
        downBean: PlacedOrderBean?,
        data: List<PrometionBean.DataBean>,
        sendList: List<DetailListBean>
    ) {
        var type = false//false是不弹出提示 true是可点击数量还有剩余 提示赠送
        for ((i, dataBean) in data.withIndex()) {
            val cxmbillid= dataBean.billid
            var qty = dataBean.giveqty
            if (dataBean.billtype == 4){
                qty = dataBean.sumgiveqty
            }
            XLog.e("活动名称 = ${dataBean.name}" +"  最大可选数量 = ${qty} 类型 = ${dataBean.billtype}")
            //赠项目
            var allNum = 0.0 //给定的全部数量
            if (sendList.isNotEmpty()) {
                for (detailListBean in sendList){
                    if (cxmbillid == detailListBean.cxmbillid){
                        allNum += detailListBean.qty
                    }
                }
                //已经赠送数量
                dataBean.givenum = allNum
            } else {
                //已经赠送数量
                dataBean.givenum = 0.0
            }
            // A single promotion with fewer gifts than its limit is enough to show the popup.
            if (allNum < qty) {
                type = true
            }
        }
        XLog.e("当前活动名称 = $type")
        if (type) {
            //需要执行活动
            val givePopup =
                PrometionGivePopup(
                    baseActivity,
                    "促销活动",
                    data,
                    sendList,
                    PrometionGiveListener(sendList,downBean,this)
                )
            XPopup.Builder(baseActivity).moveUpToKeyboard(false)
                .isDestroyOnDismiss(false)
                .enableDrag(false)
                .dismissOnTouchOutside(false)
                .asCustom(givePopup)
                .show()
        } else {
            //不需要执行活动
            postTableInfo(false, downBean)
        }
    }
    /**
     * Returns true when at least one promotion still allows more gifts than the gift lines already
     * carry. The limit is giveqty, or sumgiveqty when billtype is 4. Gift quantities are summed
     * over lines whose cxmbillid equals the promotion's billid and stored in givenum. For example,
     * giveqty 2 with one gift of qty 1 gives true; an empty promotion list gives false.
     */
    private fun giveNum(
        data: List<PrometionBean.DataBean>,
        sendList: List<DetailListBean>
    ): Boolean {
        var type = false//false是不弹出提示 true是可点击数量还有剩余 提示赠送
        for ((i, dataBean) in data.withIndex()) {
            val cxmbillid= dataBean.billid
            var qty = dataBean.giveqty
            if (dataBean.billtype == 4){
                qty = dataBean.sumgiveqty
            }
            XLog.e("活动名称 = ${dataBean.name}" +"  最大可选数量 = ${qty} 类型 = ${dataBean.billtype}")
            //赠项目
            var allNum = 0.0 //给定的全部数量

                for (detailListBean in sendList){
                    if (cxmbillid == detailListBean.cxmbillid){
                        allNum += detailListBean.qty
                    }
                }
                //已经赠送数量
                dataBean.givenum = allNum
            XLog.e("当前活动名称 = ${dataBean.name}，已赠数量 = $allNum，活动id  = ${dataBean.billid}，可赠总数量 sumgiveqty = $qty")
                if (allNum < qty) {
                type = true
            }
        }
        return type
    }

    /**
     * 展示赠送弹窗
     */
    private fun showGivePop(data: List<PrometionBean.DataBean>, sendList: List<DetailListBean>,dwonBean: PlacedOrderBean) {
        val givePopup =
            PrometionGivePopup(
                baseActivity,
                "促销活动",
                data,
                sendList,
                GivePopListener(sendList,dwonBean,this)
            )
        XPopup.Builder(baseActivity).moveUpToKeyboard(false)
            .isDestroyOnDismiss(false)
            .enableDrag(false)
            .dismissOnTouchOutside(false)
            .asCustom(givePopup)
            .show()
    }
    /**
     * Serves the fixed fragment list by position. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only
     * the visible page reaches the resumed state.
     */
    open class MyPagerAdapter(fragmentManager: FragmentManager, var fragments: List<BaseFragment>) :
        FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): BaseFragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }

    /**
     * Styles the selected tab red and the other gray, then refreshes the selected tab's count. The
     * cart tab shows the number of cart lines; the placed tab shows element 2 of
     * getDownAllListPrice over the placed lines. When no placed bean exists, the right label keeps
     * its text.
     */
    private fun chageTab(index: Int = 0) {
        if (index == 0) {
            binding.tvTabLeftName.setBackgroundResource(R.drawable.com_shape_left_red)
            binding.tvTabLeftName.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.white,
                    null
                )
            )
            binding.tvTabRightName.setBackgroundResource(R.drawable.com_shape_r_gray)
            binding.tvTabRightName.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.text_black,
                    null
                )
            )
            binding.tvTabLeftName.text =
                "未落单(" + ShoppingCartUtil.getShoppingCartList().size + ")"
        } else {
            binding.tvTabLeftName.setBackgroundResource(R.drawable.com_shape_left_gray)
            binding.tvTabLeftName.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.text_black,
                    null
                )
            )
            binding.tvTabRightName.setBackgroundResource(R.drawable.com_shape_r_red)
            binding.tvTabRightName.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.white,
                    null
                )
            )
            val statusBean = (fragments[1] as PlacedOrderFragment).placedBean
            statusBean?.let {
                val result: DoubleArray = ShoppingCartUtil.getDownAllListPrice(
                    (fragments[1] as PlacedOrderFragment).newListBean
                )
                binding.tvTabRightName.text ="已落单(" + result[2].toInt() + ")"
            }
        }
    }

    /**
     * Looks up a member by number or mobile with cardstatus 1 and sids 0. The first match becomes
     * memberBean and is posted as MemberLoginEvent. This activity also receives that event, so
     * onMemberLoginEvent fills the views and refreshes both fragments. A missing body, data or
     * list, an empty list, or a failed call changes nothing.
     */
    private fun getMemberData(s: String = "") {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["cardstatus"] = "1"
        params["cond"] = s
        params["sids"] = "0"
        DishesHttpUtil.getVipList(params, object: Callback<RootResponse<MemberDetailsBean>> {
                override fun onResponse(
                    call: Call<RootResponse<MemberDetailsBean>>,
                    response: Response<RootResponse<MemberDetailsBean>>
                ) {
                    val body = response.body() ?: return
                    val bean = body.data  ?: return
                    val list = bean.list ?: return
                    if (list.size > 0) {
                        memberBean = list[0]
                        EventBus.getDefault().post(MemberLoginEvent(memberBean))
                    }
                }

                override fun onFailure(call: Call<RootResponse<MemberDetailsBean>>, t: Throwable) {}
            })
    }
    /**
     * 会员信息显示
     */
    private fun setMemberInfo(m: MemberDetailsBean.ListBean?) {
        binding.apply {
            memberBean = m
            if (memberBean == null) {
                tableInfo?.let {
                    it.tmp?.apply {
                        vipmobile = ""
                        vipno = ""
                        vipname  = ""
                        vipid  = ""
                    }
                }
                includedMTop.tvMemberNO.text = "****"
                includedMTop.tvMemberGrade.text = "****"
                includedMTop.tvMemberMoble.text = "****"
                includedMTop.tvLoginMember.text = "登录会员"
            } else {
                tableInfo?.let {
                    it.tmp?.apply {
                        vipno = memberBean!!.vipno
                        vipmobile = memberBean!!.mobile
                        vipname  = memberBean!!.vipname
                        vipid  = memberBean!!.vipid
                    }
                }
                includedMTop.tvMemberNO.text = memberBean!!.vipno
                includedMTop.tvMemberGrade.text = memberBean!!.typename
                includedMTop.tvMemberMoble.text = memberBean!!.mobile
                includedMTop.tvLoginMember.text = "退出会员"
            }
        }
    }

    /**
     * Handles a member login from search or from getMemberData. Both pages are refreshed after the
     * member views are updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMemberLoginEvent(event: MemberLoginEvent) {
        memberBean = event.bean
        setMemberInfo(memberBean)
        (fragments[0] as AwaitOrderFragment).refresh()
        (fragments[1] as PlacedOrderFragment).refresh()
    }
    /**
     * Unregistering pairs with the registration in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Subscribes to every BaseEvent at priority 100 but acts only on FinishSettlemEvent, which
     * closes the screen; other events are ignored here.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    fun onDataSynEvent(event: BaseEvent) {
        if (event is FinishSettlemEvent) {
            finish()
        }
    }

    /**
     * Opens the table open dialog for the current table. A confirmed table replaces tableInfo,
     * while a null result or cancel keeps it. The dialog is kept in tableOpenBottomDialog so
     * onActivityResult can pass it member data.
     */
    private fun showChangeTablePop() {
        val tableOpenBottomPopup =
            TableOpenBottomV2Dialog(
                baseActivity, tableInfo,
                object : SureCancelCallBack<TableInfoBean?> {
                    override fun sure(result: TableInfoBean?) {
                        //切换成功后 需要更改对应的台桌信息
                        result?.let {
                            tableInfo =result
                        }
                    }

                    override fun cancel() {}
                })
        tableOpenBottomDialog = tableOpenBottomPopup
        tableOpenBottomDialog?.show()
    }


    /**
     * Two results are handled. resultCode 10010 with a table extra adopts that table and runs the
     * same guQing or downData branch as tvDown. requestCode 100 with resultCode 100 forwards the
     * vip id, name, number and mobile to the open table dialog, if one exists. Other results are
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 10010) {
            var newTableInfo: TableInfoBean? = null
            data?.let {
                newTableInfo = it.getSerializableExtra("table") as TableInfoBean?
            }
            newTableInfo?.let {
                tableInfo = it
                if (YCYApplication.pcAlive) {
                    guQing()
                } else {
                    downData()
                }
            }
        }else if (requestCode==100 && resultCode == 100){
            data?.let {
                val vipid = it.getStringExtra("vipid")
                val vipname = it.getStringExtra("vipname")
                val vipno = it.getStringExtra("vipno")
                val vipmobile  = it.getStringExtra("vipmobile")
                tableOpenBottomDialog?.setMemberNo(vipid,vipname,vipno,vipmobile)
            }
        }
    }

    companion object {
        /**
         * 打开订单确认页面
         * @param m 会员
         * @param mustBean 必点数据
         */
        fun startActivity(context: Context, tableInfo: TableInfoBean?, m: MemberDetailsBean.ListBean?, mustBean:RootDataListBean<MustBean>?=null) {
            val intent = Intent(context, OrderConfirmationActivity::class.java)
            intent.putExtra("tableInfo", tableInfo as Serializable?)
            intent.putExtra("memberInfo", m as Serializable?)
            intent.putExtra("mustBean", mustBean as Serializable?)
            context.startActivity(intent)
        }
    }

}
